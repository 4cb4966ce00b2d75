/*
 * Robolectric tests of Api33PermissionChecker with the target SDK set to 33. grant marks
 * permissions granted through the application shadow. rationale makes the package manager report
 * that a rationale should be shown. The checker answers isGranted, isPermanentlyDenied against an
 * Activity, and a settings Intent per permission.
 */
package app.permission.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.provider.Settings;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Api33PermissionCheckerTest {
    private static final String IMAGES = "android.permission.READ_MEDIA_IMAGES";
    private static final String VIDEO = "android.permission.READ_MEDIA_VIDEO";
    private static final String AUDIO = "android.permission.READ_MEDIA_AUDIO";
    private static final String READ = "android.permission.READ_EXTERNAL_STORAGE";
    private static final String WRITE = "android.permission.WRITE_EXTERNAL_STORAGE";
    private static final String SENSORS = "android.permission.BODY_SENSORS";
    private static final String SENSORS_BG = "android.permission.BODY_SENSORS_BACKGROUND";
    private static final String NOTIFY = "android.permission.POST_NOTIFICATIONS";
    private static final String CAMERA = "android.permission.CAMERA";

    private final Api33PermissionChecker checker = new Api33PermissionChecker();
    private Application app;
    private Activity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // This is set before the activity is built because the storage rules depend on it. A test
        // can lower it afterwards.
        app.getApplicationInfo().targetSdkVersion = 33;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void grant(String... permissions) {
        shadowOf(app).grantPermissions(permissions);
    }

    private void rationale(String permission) {
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
    }

    @Test
    public void checksAPermissionAndGivesItsSettings() {
        // A permission that is neither granted nor has a rationale to show counts as permanently
        // denied; once granted, it is not. Plain permissions open the app details screen with a
        // package: URI.
        assertFalse(checker.isGranted(app, CAMERA));
        assertTrue(checker.isPermanentlyDenied(activity, CAMERA));
        grant(CAMERA);
        assertTrue(checker.isGranted(app, CAMERA));
        assertFalse(checker.isPermanentlyDenied(activity, CAMERA));
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, checker.getSettingsIntent(app, CAMERA).getAction());
        assertEquals("package:com.wcxj.flztx", checker.getSettingsIntent(app, CAMERA).getDataString());
    }

    @Test
    public void readStorageNeedsAllThreeMediaPermissions() {
        // At target 33, READ_EXTERNAL_STORAGE maps to the three media permissions and needs all of
        // them; two of three are not enough.
        grant(IMAGES, VIDEO);
        assertFalse(checker.isGranted(app, READ));
        grant(AUDIO);
        assertTrue(checker.isGranted(app, READ));
    }

    @Test
    public void readStorageIsPermanentlyDeniedOnlyWhenNoMediaPermissionCanBeAsked() {
        // It stays permanently denied while no media permission shows a rationale. One, VIDEO
        // here, is enough to make it askable again.
        assertTrue(checker.isPermanentlyDenied(activity, READ));
        rationale(VIDEO);
        assertFalse(checker.isPermanentlyDenied(activity, READ));
    }

    @Test
    public void writeStorageCountsAsGrantedAndNeverDenied() {
        // With nothing granted, WRITE_EXTERNAL_STORAGE still counts as granted at target 33.
        assertTrue(checker.isGranted(app, WRITE));
        assertFalse(checker.isPermanentlyDenied(activity, WRITE));
    }

    @Test
    public void storageBelowTarget33FallsThroughToThePlainRules() {
        // At 32 the media grants no longer count. READ and WRITE are looked up as themselves, and
        // neither is granted. WRITE, with no rationale, is permanently denied.
        app.getApplicationInfo().targetSdkVersion = 32;
        grant(IMAGES, VIDEO, AUDIO);
        assertFalse(checker.isGranted(app, WRITE));
        assertFalse(checker.isGranted(app, READ));
        assertTrue(checker.isPermanentlyDenied(activity, WRITE));
    }

    @Test
    public void backgroundSensorsNeedForegroundSensors() {
        grant(SENSORS_BG);
        // A granted background permission alone is not enough; the foreground permission must be
        // granted too.
        assertFalse(checker.isGranted(app, SENSORS_BG));
        // Foreground missing: only its rationale decides.
        assertTrue(checker.isPermanentlyDenied(activity, SENSORS_BG));
        rationale(SENSORS);
        assertFalse(checker.isPermanentlyDenied(activity, SENSORS_BG));
        grant(SENSORS);
        assertTrue(checker.isGranted(app, SENSORS_BG));
        assertFalse(checker.isPermanentlyDenied(activity, SENSORS_BG));
    }

    @Test
    public void notificationsUseAPlainLookupAndTheirOwnSettings() {
        assertTrue(checker.isPermanentlyDenied(activity, NOTIFY));
        rationale(NOTIFY);
        assertFalse(checker.isPermanentlyDenied(activity, NOTIFY));
        grant(NOTIFY);
        assertTrue(checker.isGranted(app, NOTIFY));
        // Notifications get the app notification settings screen, with the package name as an
        // extra instead of a package: URI.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, checker.getSettingsIntent(app, NOTIFY).getAction());
        assertEquals("com.wcxj.flztx", checker.getSettingsIntent(app, NOTIFY).getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }
}
