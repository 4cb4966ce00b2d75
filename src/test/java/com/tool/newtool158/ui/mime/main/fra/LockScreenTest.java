/*
 * Checks the floating ball's lock-screen action against device-admin state. With the ball shown
 * and the app not yet an active admin, two lock actions register only one AdminReceiver beyond
 * those the manifest declares, and they show a dialog whose confirm asks for admin rights for
 * AdminReceiver without locking. Once the shadow device policy manager marks that receiver active,
 * the action locks the keyguard. Destroying the activity unregisters the extra receiver.
 */
package com.tool.newtool158.ui.mime.main.fra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.pribevia.mediaprojectionlibrary.utils.MediaProjectionHelperTest;
import com.tool.newtool158.floatmenu.FloatWindowManager;
import com.tool.newtool158.floatmenu.FloatWindowTest;
import com.tool.newtool158.receiver.AdminReceiver;
import com.tool.newtool158.ui.mime.main.MainActivity;
import com.wcxj.flztx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Counts registered receivers that are AdminReceiver instances. The manifest's baseline is
     * read before any lock action runs.
     */
    private long adminReceivers() {
        return shadowOf(app).getRegisteredReceivers().stream().filter(w -> w.broadcastReceiver instanceof AdminReceiver).count();
    }

    @Test
    public void lockAsksForDeviceAdminWhileInactiveThenLocks() throws Exception {
        ActivityController<MainActivity> controller = MediaProjectionHelperTest.startWithBall();
        MainActivity main = controller.get();
        long declared = adminReceivers(); // the manifest's
        KeyguardManager keyguard = (KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE);
        FloatWindowManager.INSTANCE.performAction("action_lockscreen");
        // Each action is followed by FloatWindowTest.idle, so its work has run before the next
        // step or the count.
        FloatWindowTest.idle(1000);
        FloatWindowManager.INSTANCE.performAction("action_lockscreen");
        FloatWindowTest.idle(1000);
        assertEquals("one receiver of its own however often it asks", declared + 1, adminReceivers());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        Intent ask = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, ask.getAction());
        ComponentName admin = ask.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN);
        assertEquals(AdminReceiver.class.getName(), admin.getClassName());
        // The keyguard stays unlocked while the admin grant is missing.
        assertFalse(keyguard.isKeyguardLocked());

        shadowOf((DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE)).setActiveAdmin(admin);
        FloatWindowManager.INSTANCE.performAction("action_lockscreen");
        assertTrue(keyguard.isKeyguardLocked());
        controller.pause().stop().destroy();
        assertEquals(declared, adminReceivers());
    }
}
