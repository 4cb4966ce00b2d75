/*
 * Starts the app as a launcher would. The application must be the app's own class, the package
 * manager's launch intent names the entry activity, and that activity must forward to the main
 * activity and finish itself. The main activity is then built from the forwarded intent and, once
 * the main looper has run, must show seven items plus an eighth whose right-hand text is the
 * version.
 */
package com.tool.newtool158;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.tool.newtool158.common.App;
import com.tool.newtool158.ui.mime.main.MainActivity;
import com.tool.newtool158.widget.view.ItemView;
import com.wcxj.flztx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherOpensTheMainPageWithItsItemsAndVersion() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof App);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The entry activity class is looked up by name from the launch intent, so the test
        // follows whatever the manifest declares as launcher.
        Activity launcher = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Running the looper lets posted work finish before the isShown checks.
        shadowOf(Looper.getMainLooper()).idle();
        int[] items = {R.id.item1, R.id.item2, R.id.item3, R.id.item4, R.id.item5, R.id.item6, R.id.item7};
        for (int id : items) {
            assertTrue(main.findViewById(id).isShown());
        }
        ItemView version = main.findViewById(R.id.item8);
        assertTrue(version.isShown());
        // The version item's right-hand text must read 1.0.
        assertEquals("1.0", ((TextView) version.findViewById(R.id.tv_right)).getText().toString());
    }
}
