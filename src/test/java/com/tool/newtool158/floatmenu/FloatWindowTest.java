package com.tool.newtool158.floatmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import cn.ixsatro.auto.core.AccessibilityApi;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.lzf.easyfloat.EasyFloat;
import com.wcxj.flztx.R;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The floating ball and its menu panel, in the WindowManager through the EasyFloat stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FloatWindowTest {
    final Application app = RuntimeEnvironment.getApplication();
    final List<String> heard = new ArrayList<>();

    /** The windows, the floats and the cached objects of an earlier test are gone. */
    public static void reset() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        Field windows = EasyFloat.class.getDeclaredField("windows");
        windows.setAccessible(true);
        ((Map<?, ?>) windows.get(null)).clear();
        Field flash = FloatWindowManager.class.getDeclaredField("flashUtils");
        flash.setAccessible(true);
        flash.set(null, null);
    }

    @Before
    public void setUp() throws Exception {
        reset();
        // CustomButton compares tap times with 0 before its first taps; the device clock is far past that.
        idle(10_000);
        SPUtils.getInstance().put("key_single_click_action", "action_capture");
        SPUtils.getInstance().put("key_double_click_action", "action_lockscreen");
        SPUtils.getInstance().put("key_triple_click_action", "action_back");
        SPUtils.getInstance().put("key_long_click_action", "action_home");
    }

    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static List<View> windows() {
        ShadowWindowManagerImpl wm = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE));
        return wm.getViews();
    }

    /** The floating ball's button. */
    public static View ball() {
        return windows().stream().<View>map(window -> window.findViewById(R.id.iv_center)).filter(view -> view != null).findFirst().get();
    }

    View showBall() {
        ShadowSettings.setCanDrawOverlays(true);
        FloatWindowManager.INSTANCE.show(app, new MenuWindowCallback(), heard::add);
        idle(0);
        assertEquals(1, windows().size());
        assertTrue(FloatWindowManager.INSTANCE.isWindowShown());
        return windows().get(0);
    }

    /** A finger down on the ball, held, moved down by dy (the ball follows it) and lifted. */
    static void touch(View window, long holdMs, float dy) {
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        idle(holdMs);
        for (int action : new int[]{MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(down, down + holdMs, action, 10, 10 + dy, 0);
            event.offsetLocation(0, -dy);
            window.dispatchTouchEvent(event);
        }
        idle(0);
    }

    static void tap(View window) {
        touch(window, 0, 0);
    }

    @Test
    public void eachTapCountRunsItsOwnActionOnly() {
        View ball = showBall();
        tap(ball);
        idle(250);
        assertEquals(List.of(), heard);
        idle(100);
        assertEquals(List.of("capture"), heard);

        heard.clear();
        tap(ball);
        idle(250);
        tap(ball);
        idle(1000);
        assertEquals(List.of("lock_screen"), heard);

        heard.clear();
        for (int i = 0; i < 3; i++) {
            tap(ball);
            idle(150);
        }
        idle(1000);
        assertEquals(List.of("jumpAccessibility"), heard);

        touch(ball, 1000, 0);
        idle(1000);
        assertEquals(List.of("jumpAccessibility"), heard);
        assertTrue(shadowOf(app).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void aTouchThatDragsTheBallIsNoTap() {
        View ball = showBall();
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) ball.getLayoutParams();
        int y = params.y;
        touch(ball, 0, 200);
        idle(1000);
        assertEquals(List.of(), heard);
        assertEquals(y + 200, ((WindowManager.LayoutParams) ball.getLayoutParams()).y);

        tap(ball);
        idle(1000);
        assertEquals(List.of("capture"), heard);
    }

    @Test
    public void withoutTheOverlayPermissionTheUserIsAskedFirst() {
        ShadowSettings.setCanDrawOverlays(false);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FloatWindowManager.INSTANCE.show(activity, new MenuWindowCallback(), heard::add);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(windows().stream().noneMatch(window -> window.findViewById(R.id.iv_center) != null));
        assertFalse(FloatWindowManager.INSTANCE.isWindowShown());
        idle(0);
    }

    @Test
    public void thePanelStandsInForTheBallUntilAnItemIsChosen() {
        SPUtils.getInstance().put("key_single_click_action", "action_show_floating");
        View ball = showBall();
        tap(ball);
        idle(1000);
        assertEquals(2, windows().size());
        assertTrue(FloatMenuWindow.INSTANCE.isShowing());
        assertFalse(FloatWindowManager.INSTANCE.isWindowShown());

        View panel = windows().get(1);
        ViewGroup firstPage = (ViewGroup) ((ViewGroup) panel.findViewById(R.id.banner_view)).getChildAt(0);
        RecyclerView grid = (RecyclerView) firstPage.getChildAt(0);
        assertEquals(9, grid.getAdapter().getItemCount());
        grid.findViewHolderForAdapterPosition(4).itemView.performClick(); // 截屏
        idle(0);
        assertEquals(List.of("capture"), heard);
        assertFalse(FloatMenuWindow.INSTANCE.isShowing());
        assertTrue(FloatWindowManager.INSTANCE.isWindowShown());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    Intent started(String action) {
        FloatWindowManager.INSTANCE.performAction(action);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void actionsOpenTheirScreens() {
        showBall();
        assertTrue(started("action_home").hasCategory(Intent.CATEGORY_HOME));
        assertEquals(new ComponentName(app, "com.tool.newtool158.ui.mime.main.LauncherActivity"), started("action_topApp").getComponent());

        ComponentName contacts = new ComponentName("com.example.contacts", "com.example.contacts.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        filter.addCategory(Intent.CATEGORY_APP_CONTACTS);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(contacts);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(contacts, filter);
        assertEquals(contacts, started("action_contacts").getComponent());
    }

    @Test
    public void torchTurnsOnAndOff() {
        CameraManager cameras = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        showBall();
        FloatWindowManager.INSTANCE.performAction("action_flashlight");
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        FloatWindowManager.INSTANCE.performAction("action_flashlight");
        assertFalse(shadowOf(cameras).getTorchMode("0"));
    }

    @Test
    public void backAndRecentsGoThroughTheAccessibilityServiceOnceItRuns() {
        showBall();
        FloatWindowManager.INSTANCE.performAction("action_back");
        FloatWindowManager.INSTANCE.performAction("action_recents");
        assertEquals(List.of("jumpAccessibility", "jumpAccessibility"), heard);

        ServiceController<AccessibilityApi> service = Robolectric.buildService(AccessibilityApi.class).create();
        FloatWindowManager.INSTANCE.performAction("action_back");
        FloatWindowManager.INSTANCE.performAction("action_recents");
        assertEquals(List.of(AccessibilityService.GLOBAL_ACTION_BACK, AccessibilityService.GLOBAL_ACTION_RECENTS),
                shadowOf(service.get()).getGlobalActionsPerformed());
        service.destroy();
        assertEquals(2, heard.size());
    }
}
