/*
 * Tests the floating ball and its menu panel as views added to the shadow window manager. Tests
 * share the FloatWindowManager and FloatMenuWindow singletons and the SPUtils store, so setUp
 * clears cached statics by reflection, advances the clock and rewrites the four click-action
 * settings. Taps, drags and long presses are built as raw touch events on the window view, with
 * main-looper time advanced so the tap-counting and long-press timers can fire. Results are read
 * from the heard list, the windows present and the activities started.
 */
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
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.ixsatro.auto.core.AccessibilityApi;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.lzf.easyfloat.EasyFloat;
import com.tool.newtool158.ui.mime.main.MainActivity;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The floating ball and its menu panel, in the WindowManager through the EasyFloat stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FloatWindowTest {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Collects the action names that the ball passes to the listener given in showBall.
     */
    final List<String> heard = new ArrayList<>();

    /** The windows, the floats and the cached objects of an earlier test are gone. */
    public static void reset() throws Exception {
        // Each Robolectric test gets a fresh application, so the utilities are bound to it again
        // before SPUtils is used.
        Utils.init(RuntimeEnvironment.getApplication());
        // The static window map outlives a test, so it is emptied to drop floats registered by an
        // earlier one.
        Field windows = EasyFloat.class.getDeclaredField("windows");
        windows.setAccessible(true);
        ((Map<?, ?>) windows.get(null)).clear();
        Field flash = FloatWindowManager.class.getDeclaredField("flashUtils");
        flash.setAccessible(true);
        // The cached flashUtils is nulled so the next use builds it afresh.
        flash.set(null, null);
    }

    @Before
    public void setUp() throws Exception {
        reset();
        // CustomButton compares tap times with 0 before its first taps; the device clock is far past that.
        idle(10_000);
        // Every test starts from the same four actions; tests that need another one overwrite a
        // single key afterwards.
        SPUtils.getInstance().clear();
        SPUtils.getInstance().put("key_single_click_action", "action_capture");
        SPUtils.getInstance().put("key_double_click_action", "action_lockscreen");
        SPUtils.getInstance().put("key_triple_click_action", "action_back");
        SPUtils.getInstance().put("key_long_click_action", "action_home");
    }

    public static void idle(long ms) {
        // idleFor runs every task due within ms and moves the looper clock forward by that much.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static List<View> windows() {
        ShadowWindowManagerImpl wm = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE));
        return wm.getViews();
    }

    /** The floating ball's button. */
    public static View ball() {
        // The first window holding an iv_center view; get() throws if no such window exists.
        return windows().stream().<View>map(window -> window.findViewById(R.id.iv_center)).filter(view -> view != null).findFirst().get();
    }

    View showBall() {
        ShadowSettings.setCanDrawOverlays(true);
        FloatWindowManager.INSTANCE.show(app, new MenuWindowCallback(), heard::add);
        // idle(0) runs the posted work that adds the float window before the checks.
        idle(0);
        assertTrue(FloatWindowManager.INSTANCE.isWindowShown());
        // Index 0 assumes the ball is the first window added in this test.
        return windows().get(0);
    }

    /** A finger down on the ball, moved down by dy at once (the ball follows it), held for holdMs and lifted. */
    static void touch(View window, long holdMs, float dy) {
        long down = SystemClock.uptimeMillis();
        // The finger lands at (10, 10) in the window's own coordinates.
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        for (int action : new int[]{MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // Only the lift waits holdMs; the move is sent right after the down.
            if (action == MotionEvent.ACTION_UP) idle(holdMs);
            // The event is built at y 10 + dy, then offsetLocation moves only the local y back to
            // 10, so the screen position moves by dy while the touch stays on the same spot of the
            // view.
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, 10, 10 + dy, 0);
            event.offsetLocation(0, -dy);
            window.dispatchTouchEvent(event);
        }
        idle(0);
    }

    static void tap(View window) {
        touch(window, 0, 0);
    }

    /** The latest activity started; the earlier ones are dropped. */
    Intent lastStarted() {
        // The first pop is the one returned; the loop empties the rest so later calls see only new
        // starts. Null means nothing was started.
        Intent latest = shadowOf(app).getNextStartedActivity();
        while (shadowOf(app).getNextStartedActivity() != null) {
            continue;
        }
        return latest;
    }

    static int checkIcon(Activity main) {
        // The check icon is identified by the resource id its drawable was created from.
        return shadowOf(((ImageView) main.findViewById(R.id.item1).findViewById(R.id.iv_right)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theMainPageTurnsTheBallOnAndOffAndItComesBackAtTheNextStart() {
        ShadowSettings.setCanDrawOverlays(true);
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        // Opening the main page has replaced the single-click setting from setUp.
        assertEquals("action_show_floating", SPUtils.getInstance().getString("key_single_click_action"));
        // Three clicks toggle the ball on, off and on; the shown state, the saved flag and the
        // icon must follow each click.
        for (boolean on : new boolean[]{true, false, true}) {
            first.get().findViewById(R.id.item1).performClick();
            idle(0);
            assertEquals(on, FloatWindowManager.INSTANCE.isWindowShown());
            assertEquals(on, SPUtils.getInstance().getBoolean("key_floating_window"));
            assertEquals(on ? R.mipmap.ic_checked : R.mipmap.ic_check_un, checkIcon(first.get()));
        }
        // Set back so the end of the test can check that the second start leaves an existing
        // setting alone.
        SPUtils.getInstance().put("key_single_click_action", "action_capture");
        first.pause().stop().destroy(); // the process ends: its windows go with it
        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        // Every window is removed, so only the saved flag can bring the ball back at the next
        // start.
        new ArrayList<>(windows()).forEach(wm::removeViewImmediate);
        assertFalse(FloatWindowManager.INSTANCE.isWindowShown());

        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(0);
        assertTrue(ball().isShown());
        assertEquals(R.mipmap.ic_checked, checkIcon(next));
        assertEquals("action_capture", SPUtils.getInstance().getString("key_single_click_action"));
    }

    @Test
    public void withoutTheOverlayPermissionTheUserIsAskedFirst() {
        ShadowSettings.setCanDrawOverlays(false);
        SPUtils.getInstance().put("key_floating_window", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // No dialog appears until the item is clicked.
        assertNull(ShadowDialog.getLatestDialog());
        main.findViewById(R.id.item1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // Confirming the dialog opens the system overlay-permission screen, and no ball window is
        // added.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, lastStarted().getAction());
        assertTrue(windows().stream().noneMatch(window -> window.findViewById(R.id.iv_center) != null));
        assertEquals(R.mipmap.ic_check_un, checkIcon(main));
    }

    @Test
    public void eachTapCountRunsItsOwnActionOnly() {
        View ball = showBall();
        tap(ball);
        // The single-tap action waits for further taps: nothing has been heard at 250 ms, but by
        // 350 ms the capture action has run once.
        idle(250);
        assertEquals(List.of(), heard);
        idle(100);
        assertEquals(List.of("capture"), heard);

        heard.clear();
        tap(ball);
        idle(250);
        // Two taps 250 ms apart count as one double tap, so only the lock-screen action runs.
        tap(ball);
        idle(1000);
        assertEquals(List.of("lock_screen"), heard);

        heard.clear();
        // Three taps 150 ms apart make a triple tap; its back action is heard as
        // jumpAccessibility, since no accessibility service is created in this test.
        for (int i = 0; i < 3; i++) {
            tap(ball);
            idle(150);
        }
        idle(1000);
        assertEquals(List.of("jumpAccessibility"), heard);

        // Held for 1000 ms, the touch is a long press: the listener hears nothing new, and the
        // home screen is started.
        touch(ball, 1000, 0);
        idle(1000);
        assertEquals(List.of("jumpAccessibility"), heard);
        assertTrue(lastStarted().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void aDragOfTheBallIsNoTapNorLongPress() {
        View ball = showBall();
        int y = ((WindowManager.LayoutParams) ball.getLayoutParams()).y;
        tap(ball);
        idle(100);
        // The drag comes 100 ms after a tap but is not counted with it: the pending single tap
        // still runs capture once.
        touch(ball, 0, 200);
        idle(1000);
        assertEquals(List.of("capture"), heard);
        // The drag moves the window down by exactly dy.
        assertEquals(y + 200, ((WindowManager.LayoutParams) ball.getLayoutParams()).y);

        // A drag held for a second is not a long press either, so no activity is started.
        touch(ball, 1000, 200);
        idle(1000);
        assertEquals(List.of("capture"), heard);
        assertNull(lastStarted());
    }

    @Test
    public void theBallTakesItsSizeAlphaAndSideFromTheSettings() {
        SPUtils.getInstance().put("key_floating_btn_size", 60);
        SPUtils.getInstance().put("key_floating_btn_alpha", 50);
        View window = showBall();
        // The stored size of 60 is taken as dp, and an alpha of 50 becomes 0.5.
        assertEquals(SizeUtils.dp2px(60), ball().getLayoutParams().width);
        assertEquals(0.5f, ball().getAlpha(), 0);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
        // The starting x is kept to place the ball near that side later.
        int right = params.x;
        params.x = 100;
        touch(window, 0, 50);
        assertEquals(0, params.x); // dropped nearer the left edge: it rests there

        SPUtils.getInstance().put("key_optional_position", true);
        // With key_optional_position set and the side pattern refreshed, the ball stays where it
        // is dropped instead of snapping to an edge.
        FloatWindowManager.INSTANCE.updateSidePattern();
        params.x = right - 100;
        touch(window, 0, 50);
        assertEquals(right - 100, params.x);
    }

    @Test
    public void thePanelStandsInForTheBallUntilAnItemIsChosen() {
        SPUtils.getInstance().put("key_single_click_action", "action_show_floating");
        // In this mode the panel is placed around the ball.
        SPUtils.getInstance().put("key_floating_window_show_mode", true); // the panel is placed around the ball
        View ball = showBall();
        tap(ball);
        idle(1000);
        assertTrue(FloatMenuWindow.INSTANCE.isShowing());
        // While the panel is open, the ball counts as hidden.
        assertFalse(FloatWindowManager.INSTANCE.isWindowShown());
        // The ball's window stays at index 0 while hidden; the panel is the second window.
        View panel = windows().get(1);
        WindowManager.LayoutParams place = (WindowManager.LayoutParams) panel.getLayoutParams();
        int x = place.x, y = place.y;
        assertTrue(y + panel.getHeight() <= app.getResources().getDisplayMetrics().heightPixels); // whole on the screen
        // A touch outside the panel closes it and brings the ball back.
        panel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
        assertFalse(FloatMenuWindow.INSTANCE.isShowing());
        assertTrue(FloatWindowManager.INSTANCE.isWindowShown());

        tap(ball);
        idle(1000);
        // Reopening places the panel exactly where it was the first time.
        assertEquals(List.of(x, y), List.of(place.x, place.y));
        ViewGroup banner = panel.findViewById(R.id.banner_view);
        // The banner holds two pages; the grid on the first page lists nine actions.
        assertEquals(2, banner.getChildCount());
        RecyclerView grid = (RecyclerView) ((ViewGroup) banner.getChildAt(0)).getChildAt(0);
        assertEquals(9, grid.getAdapter().getItemCount());
        grid.findViewHolderForAdapterPosition(4).itemView.performClick(); // 截屏
        idle(0);
        // Choosing a grid item runs its action once, closes the panel and shows the ball again.
        assertEquals(List.of("capture"), heard);
        assertFalse(FloatMenuWindow.INSTANCE.isShowing());
        assertTrue(FloatWindowManager.INSTANCE.isWindowShown());

        tap(ball);
        idle(1000);
        panel.findViewById(R.id.tv_search).performClick();
        assertFalse(FloatMenuWindow.INSTANCE.isShowing());
        // The search field closes the panel and opens the web view activity.
        assertEquals("com.tool.newtool158.ui.web.WebViewActivity", lastStarted().getComponent().getClassName());
    }

    Intent started(String action) {
        // performAction runs the action directly, without any touch.
        FloatWindowManager.INSTANCE.performAction(action);
        return lastStarted();
    }

    @Test
    public void actionsOpenTheirScreens() {
        // The ball is shown first so the manager has its context and callback before actions run.
        showBall();
        assertTrue(started("action_home").hasCategory(Intent.CATEGORY_HOME));
        // The top-app action opens this app's own launcher activity.
        assertEquals(new ComponentName(app, "com.tool.newtool158.ui.mime.main.LauncherActivity"), started("action_topApp").getComponent());
        assertEquals("com.tool.newtool158.ui.wallpaper.WallpaperActivity", started("action_wallpaper").getComponent().getClassName());
        assertEquals("com.tool.newtool158.ui.media.AppListActivity", started("action_app_list").getComponent().getClassName());
        // The notification action carries this app's package name as the settings extra.
        assertEquals(app.getPackageName(), started("action_notification").getStringExtra(Settings.EXTRA_APP_PACKAGE));

        // With no contacts app installed nothing starts; once an activity with MAIN, LAUNCHER and
        // APP_CONTACTS is registered, that activity is started.
        assertNull(started("action_contacts"));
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
        // A camera with id 0 gives the torch something to switch; each flashlight action toggles
        // it.
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        showBall();
        FloatWindowManager.INSTANCE.performAction("action_flashlight");
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        FloatWindowManager.INSTANCE.performAction("action_flashlight");
        assertFalse(shadowOf(cameras).getTorchMode("0"));
    }

    @Test
    public void backAndRecentsAskForTheAccessibilityServiceThenGoThroughIt() {
        ShadowSettings.setCanDrawOverlays(true);
        SPUtils.getInstance().put("key_floating_window", true);
        Robolectric.buildActivity(MainActivity.class).setup();
        // With no accessibility service running, recents shows a dialog, and its confirm button
        // opens the accessibility settings.
        FloatWindowManager.INSTANCE.performAction("action_recents");
        idle(1000);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, lastStarted().getAction());

        // Once the service is created, back and recents go through it as global actions, in the
        // order they were asked for.
        AccessibilityApi service = Robolectric.buildService(AccessibilityApi.class).create().get();
        FloatWindowManager.INSTANCE.performAction("action_back");
        FloatWindowManager.INSTANCE.performAction("action_recents");
        assertEquals(List.of(AccessibilityService.GLOBAL_ACTION_BACK, AccessibilityService.GLOBAL_ACTION_RECENTS),
                shadowOf(service).getGlobalActionsPerformed());
        service.onDestroy();
    }
}
