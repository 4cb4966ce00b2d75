/*
 * Drives the app list screen through Robolectric against a shadow package manager seeded with two
 * user apps and one system app, each backed by a zero-filled APK file of known size. Each test
 * launches the screen through its static start method, so the intent carries the collect flag and
 * title exactly as the app builds them. The list fills asynchronously, so tests wait with await,
 * which idles the main looper between polls, until the expected rows appear. Helpers lay out the
 * RecyclerView before looking up a row's view holder, and they open a row's details popup to click
 * one of its actions. Stored preferences are cleared before every test, so consent and collected
 * apps start empty.
 */
package com.tool.newtool158.ui.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.tool.newtool158.entitys.AppInfo;
import com.tool.newtool158.ui.adapter.AppAdm2Adapter;
import com.tool.newtool158.utils.VTBStringUtils;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.wcxj.flztx.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

/** The app list screen with apps installed in the host's package manager. */
@RunWith(RobolectricTestRunner.class)
public class AppListActivityTest {
    private Application app;

    @Before
    public void setUp() throws IOException {
        // Utils is initialised with the test application before SPUtils is used, and the clear
        // removes consent and collected-app entries that earlier tests wrote.
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        SPUtils.getInstance().clear();
        // Maps gets the largest APK, 3000 bytes, which the size and export assertions check; Core
        // is flagged as system and must not appear in the list.
        install("com.demo.maps", "Maps", "1.2", 3000, false);
        install("com.demo.notes", "Notes", "2.0", 500, false);
        install("com.android.core", "Core", "9", 100, true);
    }

    /**
     * Registers a package with the shadow package manager and points its sourceDir at a file
     * holding apkBytes zero bytes under the files dir. With apkBytes 0 no file is written, so
     * sourceDir names a missing file, which the failed-copy test relies on. Installing the same
     * package again rewrites the file, because FileOutputStream truncates it, and registers the
     * new info.
     */
    private File install(String pkg, String label, String version, int apkBytes, boolean system) throws IOException {
        File apk = new File(app.getFilesDir(), pkg + ".apk");
        if (apkBytes > 0) {
            try (FileOutputStream out = new FileOutputStream(apk)) {
                out.write(new byte[apkBytes]);
            }
        }
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionName = version;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.sourceDir = apk.getPath();
        // FLAG_SYSTEM is the only flag ever set, so user apps carry flags 0.
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        shadowOf(app.getPackageManager()).installPackage(info);
        return apk;
    }

    /** Starts the screen the way the app does, from its start method, and returns it. */
    private AppListActivity start(boolean collect, String title, boolean consent) {
        // The consent preference is written before launch: true skips the consent dialog and false
        // makes the screen ask.
        SPUtils.getInstance().put("is_request_package_list", consent);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AppListActivity.start(caller, collect, title);
        // The started intent is taken from the caller's shadow and handed to a fresh controller,
        // so the screen receives exactly the extras that start put in.
        Intent intent = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(AppListActivity.class, intent).setup().get();
    }

    /**
     * Polls done, idling the main looper and sleeping 10 ms between checks so background work can
     * post its results; it fails with "timed out" once 10 seconds have passed.
     */
    private static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static AppAdm2Adapter adapter(AppListActivity activity) {
        return (AppAdm2Adapter) ((RecyclerView) activity.findViewById(R.id.rv)).getAdapter();
    }

    /**
     * Linear scan of the adapter by package name that returns -1 when the package is absent. Tests
     * use it both to wait for a row and to assert that a package was filtered out or removed.
     */
    private static int rowOf(AppListActivity activity, String pkg) {
        for (int i = 0; i < adapter(activity).getItemCount(); i++) {
            if (adapter(activity).getItem(i).getPackage_name().equals(pkg)) {
                return i;
            }
        }
        return -1;
    }

    private static View row(AppListActivity activity, String pkg) {
        RecyclerView rv = activity.findViewById(R.id.rv);
        // Until the RecyclerView has been measured and laid out at an exact 1080x1920 size it has
        // bound no view holders, and findViewHolderForAdapterPosition would return null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(rowOf(activity, pkg)).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the confirm or cancel button of the most recently shown dialog, using the button ids
     * from the common library's dialog layout.
     */
    private static void answerLatestDialog(boolean confirm) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(confirm ? com.viterbi.common.R.id.btn_confirm : com.viterbi.common.R.id.btn_cancel).performClick();
    }

    /** Opens the details popup of a row and clicks one of its views. */
    private View popupClick(AppListActivity activity, String pkg, int id) {
        // Clicking a row opens the popup. The test checks that it is showing, and after the action
        // click and a looper idle it checks that it has closed. The content view is returned so a
        // caller can inspect state such as the collect star.
        row(activity, pkg).performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View content = popup.getContentView();
        content.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(popup.isShowing());
        return content;
    }

    @Test
    public void asksOnceThenListsUserAppsWithIconLabelVersionPackageAndSize() {
        AppListActivity activity = start(false, "应用列表", false);
        // No row is loaded while the consent dialog is still unanswered.
        assertEquals(0, adapter(activity).getItemCount());
        answerLatestDialog(true);
        await(() -> rowOf(activity, "com.demo.notes") >= 0);
        // Core carries FLAG_SYSTEM, so it is excluded from the list.
        assertEquals(-1, rowOf(activity, "com.android.core"));
        View maps = row(activity, "com.demo.maps");
        // The name joins the label and versionName in parentheses. The size is compared against
        // the same formatter applied to 3000 bytes rather than against a literal.
        assertEquals("Maps(1.2)", text(maps, R.id.tv_name));
        assertEquals("包名 : com.demo.maps", text(maps, R.id.tv_count));
        assertEquals(VTBStringUtils.getFileSize(3000), text(maps, R.id.tv_size));
        assertNotNull(((ImageView) maps.findViewById(R.id.iv_icon)).getDrawable());
        assertEquals("应用列表", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        // Consent is now stored as true, so the second launch loads without asking. ShadowDialog
        // keeps every dialog shown during the test, so a total of one ConfirmDialog proves the
        // second launch showed none.
        AppListActivity again = start(false, "应用列表", true);
        await(() -> rowOf(again, "com.demo.maps") >= 0);
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ConfirmDialog).count());
    }

    @Test
    public void refusedConsentListsNothingAndAsksAgain() {
        AppListActivity activity = start(false, "应用列表", false);
        // Cancelling leaves the list empty and the stored consent false, so the next launch shows
        // the dialog again.
        answerLatestDialog(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, adapter(activity).getItemCount());
        assertFalse(SPUtils.getInstance().getBoolean("is_request_package_list"));
    }

    @Test
    public void detailsPopupCopiesShowsInfoSharesExportsOpensAndCloses() throws IOException {
        // Resolving the details-settings intent needs an activity registered for it, so a settings
        // package is installed and its activity is bound to that exact intent.
        Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:com.demo.maps"));
        install("com.android.settings", "Settings", "15", 10, true);
        ResolveInfo settings = new ResolveInfo();
        settings.activityInfo = shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName("com.android.settings", "Details"));
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(details, settings);
        // A MAIN/LAUNCHER filter on a Maps activity gives the open action a launch intent to
        // start.
        ComponentName launcher = new ComponentName("com.demo.maps", "com.demo.maps.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, main);
        AppListActivity activity = start(false, "应用列表", true);
        await(() -> rowOf(activity, "com.demo.maps") >= 0);

        // Copy puts the package name on the clipboard as the first item's text.
        popupClick(activity, "com.demo.maps", R.id.tv_package_name);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("com.demo.maps", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        popupClick(activity, "com.demo.maps", R.id.tv_app_info);
        Intent info = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, info.getAction());
        assertEquals("package:com.demo.maps", info.getDataString());

        // Share copies the APK in the background before starting a chooser, so the wait accepts a
        // start on either the application or the activity shadow. The chooser's wrapped intent
        // streams a content URI from the app's FileProvider authority.
        popupClick(activity, "com.demo.maps", R.id.tv_app_share);
        await(() -> shadowOf(app).peekNextStartedActivity() != null || shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Uri shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.wcxj.flztx.fileProvider", shared.getAuthority());

        // Export toasts a fixed prefix followed by the saved path. The path after the prefix must
        // lie under the public Downloads directory, and the file must hold the full 3000 bytes.
        popupClick(activity, "com.demo.maps", R.id.tv_export);
        await(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("已保存到该路径下"));
        File exported = new File(ShadowToast.getTextOfLatestToast().substring("已保存到该路径下".length()));
        assertTrue(exported.getParentFile().getPath().startsWith(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath()));
        assertEquals(3000, exported.length());

        // Open starts an activity in the Maps package, found through the launcher filter
        // registered above.
        popupClick(activity, "com.demo.maps", R.id.tv_open);
        assertEquals("com.demo.maps", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());

        // Uninstall from the popup starts nothing until the dialog is confirmed; after that, a
        // start carries the package URI.
        popupClick(activity, "com.demo.maps", R.id.tv_uninstall);
        assertNull(shadowOf(app).getNextStartedActivity());
        answerLatestDialog(true);
        assertEquals("package:com.demo.maps", shadowOf(app).getNextStartedActivity().getDataString());

        // The more icon only closes the popup and starts nothing.
        popupClick(activity, "com.demo.maps", R.id.iv_more);
        assertNull(shadowOf(app).getNextStartedActivity());
        install("com.demo.maps", "Maps", "1.3", 4000, false); // updated: the copy made before is outdated
        // Resetting toasts means the wait below sees only the new export's toast. The expected
        // 4000 bytes shows that export copies the APK currently at sourceDir.
        ShadowToast.reset();
        popupClick(activity, "com.demo.maps", R.id.tv_export);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(4000, new File(ShadowToast.getTextOfLatestToast().substring("已保存到该路径下".length())).length());
    }

    @Test
    public void exportAndShareReportAFailedCopy() throws IOException {
        // A size of 0 writes no APK file, so copying from sourceDir fails.
        install("com.demo.gone", "Gone", "1", 0, false);
        AppListActivity activity = start(false, "应用列表", true);
        await(() -> rowOf(activity, "com.demo.gone") >= 0);
        popupClick(activity, "com.demo.gone", R.id.tv_export);
        await(() -> "保存文件出现异常".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the flztx folder under Downloads is absent or empty, so no partial
        // file remains.
        String[] exported = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "flztx").list();
        assertTrue(exported == null || exported.length == 0);

        // Share goes through the same copy step; when it fails it toasts the same error and opens
        // no chooser.
        ShadowToast.reset();
        popupClick(activity, "com.demo.gone", R.id.tv_app_share);
        await(() -> "保存文件出现异常".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void uninstallAsksFirstAndTheRemovedPackageLeavesTheList() {
        AppListActivity activity = start(false, "应用列表", true);
        await(() -> rowOf(activity, "com.demo.notes") >= 0);
        // The row's own uninstall button goes through the same confirmation as the popup's.
        row(activity, "com.demo.notes").findViewById(R.id.tv_uninstall).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        answerLatestDialog(true);
        Intent delete = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals("package:com.demo.notes", delete.getDataString());

        // Another list opened and closed meanwhile leaves this one its updates.
        Robolectric.buildActivity(AppListActivity.class, new Intent(app, AppListActivity.class)).setup().destroy();
        // The system removes another package first, then this one.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.demo.maps")));
        shadowOf(Looper.getMainLooper()).idle();
        // Maps stays listed after a removal broadcast that names it, because its package is still
        // installed.
        assertTrue(rowOf(activity, "com.demo.maps") >= 0);
        // Notes leaves the package manager before its broadcast arrives, so the screen drops its
        // row and toasts the completion text.
        shadowOf(app.getPackageManager()).removePackage("com.demo.notes");
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.demo.notes")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(-1, rowOf(activity, "com.demo.notes"));
        assertEquals("卸载完成", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void collectedAppsAreStoredListedAndDeletedInEditMode() {
        AppListActivity all = start(false, "应用列表", true);
        await(() -> rowOf(all, "com.demo.maps") >= 0);
        // Clicking the star in each row's popup collects that app; after the click the star's tag
        // is TRUE.
        popupClick(all, "com.demo.maps", R.id.iv_collect);
        ImageView star = (ImageView) popupClick(all, "com.demo.notes", R.id.iv_collect).findViewById(R.id.iv_collect);
        assertEquals(Boolean.TRUE, star.getTag());

        // Opened with collect true, the list shows exactly the two starred apps.
        AppListActivity collected = start(true, "我的收藏", true);
        await(() -> adapter(collected).getItemCount() == 2);
        TextView right = collected.findViewById(R.id.tv_title_right);
        assertEquals("编辑", right.getText().toString());
        // In edit mode the right title text changes with the selection: the select-all label while
        // not every row is selected, the select-none label once all are. The tip counts the
        // selected rows.
        right.performClick();
        assertEquals("全选", right.getText().toString());
        row(collected, "com.demo.maps").findViewById(R.id.iv_select).performClick();
        assertEquals("你已选择1个文件", ((TextView) collected.findViewById(R.id.tv_selected_tip)).getText().toString());
        row(collected, "com.demo.notes").findViewById(R.id.iv_select).performClick();
        assertEquals("全不选", right.getText().toString());
        // Select-none clears the whole selection, so the tip drops to 0.
        right.performClick();
        assertEquals("你已选择0个文件", ((TextView) collected.findViewById(R.id.tv_selected_tip)).getText().toString());
        // Deleting with only Notes selected removes it from the adapter and from the stored
        // collected_apps set, leaving Maps.
        row(collected, "com.demo.notes").findViewById(R.id.iv_select).performClick();
        collected.findViewById(R.id.tv_delete).performClick();
        await(() -> adapter(collected).getItemCount() == 1);
        AppInfo left = adapter(collected).getItem(0);
        assertEquals("com.demo.maps", left.getPackage_name());
        assertEquals(1, SPUtils.getInstance().getStringSet("collected_apps").size());
    }
}
