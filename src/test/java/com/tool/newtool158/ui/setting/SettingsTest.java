/*
 * Drives the settings screens and the main page items that lead to them. It checks that each
 * choice is stored in SPUtils under its key, is shown back on the screen, and reaches the floating
 * ball or panel where it applies. Before each test the floating window state is reset, preferences
 * are cleared, overlay drawing is allowed and the float window is shown with a menu callback, so
 * the ball exists for the assertions. Helpers open activities, answer the latest choice dialog,
 * read ItemView text and map a drawable back to its resource id, so icons are compared by id.
 */
package com.tool.newtool158.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.Settings;
import android.service.notification.NotificationListenerService;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.enums.SidePattern;
import com.tool.newtool158.floatmenu.FloatWindowManager;
import com.tool.newtool158.floatmenu.FloatWindowTest;
import com.tool.newtool158.floatmenu.MenuWindowCallback;
import com.tool.newtool158.service.NotificationListener;
import com.tool.newtool158.ui.mime.main.MainActivity;
import com.tool.newtool158.utils.VTBStringUtils;
import com.tool.newtool158.widget.view.ItemView;
import com.wcxj.flztx.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.List;
import java.util.stream.Collectors;

/** The settings screens: each choice is stored under its key, shown back, and reaches the floating ball. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        FloatWindowTest.reset();
        SPUtils.getInstance().clear();
        // Overlay drawing is allowed before show so the floating ball can be added.
        ShadowSettings.setCanDrawOverlays(true);
        FloatWindowManager.INSTANCE.show(app, new MenuWindowCallback(), null);
    }

    static <A extends Activity> A open(Class<A> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Clicks a row of the latest dialog, then one of its buttons. */
    static void choose(int row, int button) {
        // The dialog is captured first, and idle(100) lets its posted setup run before its row and
        // button are clicked.
        Dialog dialog = ShadowDialog.getLatestDialog();
        FloatWindowTest.idle(100);
        dialog.findViewById(row).performClick();
        dialog.findViewById(button).performClick();
    }

    static String text(Activity activity, int item) {
        return ((ItemView) activity.findViewById(item)).getText();
    }

    /**
     * getCreatedFromResId gives the resource id a drawable was loaded from, so the checked and
     * unchecked icons are told apart by id.
     */
    static int icon(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    /** The main page, its item clicked. */
    static MainActivity clickMain(int item) {
        MainActivity main = open(MainActivity.class);
        // idle(0) runs work already posted by the main page's setup before the item is clicked.
        FloatWindowTest.idle(0);
        main.findViewById(item).performClick();
        return main;
    }

    @Test
    public void notificationItemAsksForListenerAccessUntilGivenThenTheToggleIsStored() {
        // Without listener access the item brings MainActivity to the front with REORDER_TO_FRONT
        // and shows a dialog whose confirm opens the notification-listener settings.
        clickMain(R.id.item3);
        Intent front = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), front.getComponent().getClassName());
        assertTrue((front.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());

        // The manifest must declare NotificationListener for the listener service interface in
        // this package.
        ComponentName listener = new ComponentName(app, NotificationListener.class);
        assertEquals(listener, app.getPackageManager().queryIntentServices(
                new Intent(NotificationListenerService.SERVICE_INTERFACE).setPackage(app.getPackageName()), 0).get(0).serviceInfo.getComponentName());
        // Writing the component into the secure setting grants access, so the same item now opens
        // the notification settings screen.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", listener.flattenToString());
        clickMain(R.id.item3);
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(NotificationSettingActivity.class.getName(), settings.getComponent().getClassName());
        NotificationSettingActivity page = open(NotificationSettingActivity.class);
        TextView toggle = page.findViewById(R.id.tv_enable);
        // The toggle's end drawable, index 2 of the compound drawables, switches from unchecked to
        // checked on click, and the key is stored as true.
        assertEquals(R.mipmap.ic_check_un, icon(toggle.getCompoundDrawables()[2]));
        toggle.performClick();
        assertTrue(SPUtils.getInstance().getBoolean("key_notification_enable"));
        assertEquals(R.mipmap.ic_checked, icon(toggle.getCompoundDrawables()[2]));
    }

    @Test
    public void shortcutItemPinsTheLauncherShortcutOrSendsToAppDetailsWhenRefused() {
        // With pinning supported, the item pins one shortcut whose intent targets the app's
        // launcher activity.
        clickMain(R.id.item7);
        List<ShortcutInfo> pinned = app.getSystemService(ShortcutManager.class).getPinnedShortcuts();
        assertEquals("快捷悬浮窗", pinned.get(0).getShortLabel().toString());
        assertEquals(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent(), pinned.get(0).getIntent().getComponent());

        // When pinning is unsupported, the item toasts a request and opens this app's details
        // settings, and the pinned count stays at one.
        shadowOf(app.getSystemService(ShortcutManager.class)).setIsRequestPinShortcutSupported(false);
        ShadowSettings.setCanDrawOverlays(false); // else ToastUtils shows its text in an overlay window, not a Toast
        clickMain(R.id.item7);
        FloatWindowTest.idle(500);
        assertEquals("请授予桌面快捷方式权限", ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString());
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals(Uri.parse("package:" + app.getPackageName()), details.getData());
        assertEquals(1, app.getSystemService(ShortcutManager.class).getPinnedShortcuts().size());
    }

    @Test
    public void otherSettingsFlipTheirKeysAndTheBallSideFollows() {
        OtherSettingActivity activity = open(OtherSettingActivity.class);
        String[] keys = {"key_notification_bar_show", "key_show_search_enable", "key_floating_window_show_mode", "key_lock_screen_show",
                "key_avoid_keyboard", "key_optional_position", "key_floating_window_anim", "key_full_screen_hide"};
        int[] items = {R.id.item1, R.id.item2, R.id.item3, R.id.item4, R.id.item5, R.id.item6, R.id.item7, R.id.item8};
        for (int i = 0; i < keys.length; i++) {
            // The default comes from isBooleanSettingKey, so before is the value the screen starts
            // from. Each click must invert the stored key and set the matching icon: for example,
            // before false gives stored true and the checked icon.
            boolean before = SPUtils.getInstance().getBoolean(keys[i], SettingKeysKt.isBooleanSettingKey(keys[i]));
            activity.findViewById(items[i]).performClick();
            assertEquals(keys[i], !before, SPUtils.getInstance().getBoolean(keys[i]));
            ImageView shown = activity.findViewById(items[i]).findViewById(R.id.iv_right);
            assertEquals(keys[i], before ? R.mipmap.ic_check_un : R.mipmap.ic_checked, icon(shown.getDrawable()));
        }
        // The ball starts with the DEFAULT side pattern. After it is moved to (100, 300), toggling
        // item6 again sets RESULT_SIDE and snaps the ball to x 0.
        assertEquals(SidePattern.DEFAULT, EasyFloat.INSTANCE.getConfig("RECORD_FLOAT_WINDOW").getSidePattern());
        EasyFloat.INSTANCE.updateFloat("RECORD_FLOAT_WINDOW", 100, 300);
        activity.findViewById(R.id.item6).performClick();
        assertEquals(SidePattern.RESULT_SIDE, EasyFloat.INSTANCE.getConfig("RECORD_FLOAT_WINDOW").getSidePattern());
        assertEquals(0, (int) EasyFloat.INSTANCE.getConfig("RECORD_FLOAT_WINDOW").getLocationInScreen().getFirst());

        activity.findViewById(R.id.item9).performClick();
        assertEquals(CaptureScreenSettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // item10 opens a dialog. Choosing its second row and confirming stores the lock-screen
        // mode as true and shows the root label.
        activity.findViewById(R.id.item10).performClick();
        choose(R.id.item2, R.id.btn_confirm);
        assertTrue(SPUtils.getInstance().getBoolean("key_lock_screen_mode"));
        assertEquals("Root锁屏", text(activity, R.id.item10));
    }

    @Test
    public void aGestureIsChosenFromTheActionListAndShownBack() {
        ActivityController<FloatingActionSettingActivity> controller = Robolectric.buildActivity(FloatingActionSettingActivity.class).setup();
        FloatingActionSettingActivity settings = controller.get();
        // item2 opens the action list with the double-click key in actionKey, which is the key the
        // list then writes.
        settings.findViewById(R.id.item2).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals("key_double_click_action", intent.getStringExtra("actionKey"));

        FloatingActionListActivity list = Robolectric.buildActivity(FloatingActionListActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv);
        // Clicking row 1 stores action_show_floating under that key and finishes the list. Pausing
        // and resuming the settings screen makes it show the new label.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(list.isFinishing());
        assertEquals("action_show_floating", SPUtils.getInstance().getString("key_double_click_action"));
        controller.pause().resume();
        assertEquals("悬浮面板", text(settings, R.id.item2));
    }

    @Test
    public void captureSettingsAreStoredOnConfirmOnlyAndShown() {
        CaptureScreenSettingActivity activity = open(CaptureScreenSettingActivity.class);
        // item1 is a toggle that is stored at once; items 2 to 4 store their value only through a
        // dialog's confirm.
        activity.findViewById(R.id.item1).performClick();
        assertTrue(SPUtils.getInstance().getBoolean("key_capture_screen_sound_switch"));
        assertEquals(R.mipmap.ic_checked, shadowOf(((ImageView) activity.findViewById(R.id.item1).findViewById(R.id.iv_right)).getDrawable()).getCreatedFromResId());
        activity.findViewById(R.id.item2).performClick();
        // Cancel leaves the mode at its default of 0, while confirming row item3 stores 2 and
        // shows that row's label.
        choose(R.id.item3, R.id.btn_cancel);
        assertEquals(0, SPUtils.getInstance().getInt("key_capture_screen_mode", 0));
        activity.findViewById(R.id.item2).performClick();
        choose(R.id.item3, R.id.btn_confirm);
        assertEquals(2, SPUtils.getInstance().getInt("key_capture_screen_mode"));
        assertEquals("电源键 + 音量减键", text(activity, R.id.item2));
        activity.findViewById(R.id.item3).performClick();
        choose(R.id.item2, R.id.btn_confirm);
        assertEquals(VTBStringUtils.getBaseFilePath("DCIM/Screenshots"), SPUtils.getInstance().getString("key_capture_screen_save_path"));
        assertEquals(VTBStringUtils.getBaseFilePath("DCIM/Screenshots"), text(activity, R.id.item3));
        activity.findViewById(R.id.item4).performClick();
        // Row item3 of the delay dialog stores 3000 ms and is shown back as seconds.
        choose(R.id.item3, R.id.btn_confirm);
        assertEquals(3000, SPUtils.getInstance().getInt("key_capture_screen_delay"));
        assertEquals("3秒钟", text(activity, R.id.item4));
    }

    /** Moves a slider as a finger does, then lifts it when release is true. */
    static void slide(SeekBar bar, int value, boolean release) {
        // setProgressInternal is called by reflection with fromUser true so the listener sees a
        // user change. onStopTrackingTouch runs only on release.
        ReflectionHelpers.callInstanceMethod(bar, "setProgressInternal", ClassParameter.from(int.class, value),
                ClassParameter.from(boolean.class, true), ClassParameter.from(boolean.class, false));
        if (release) shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    @Test
    public void slidersChangeThePreviewAsTheyMoveAndAreStoredOnReleaseForTheBallAndPanel() {
        // The floating window is shown first so the menu view exists for the alpha check at the
        // end.
        FloatWindowManager.INSTANCE.showFloatingWindow(app);
        FragmentActivity activity = open(FloatingViewSettingActivity.class);
        FloatWindowTest.idle(100);
        // The screen holds two FloatingViewSettingFragment pages: the first has the button size
        // and alpha sliders, the second the menu alpha slider.
        List<Fragment> pages = activity.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof FloatingViewSettingFragment).collect(Collectors.toList());
        SeekBar size = pages.get(0).requireView().findViewById(R.id.seekBar_btn_size);
        // Moving without release resizes the preview to 60 dp but does not store the key, and the
        // ball keeps its 40 dp width.
        slide(size, 60, false);
        assertEquals(SizeUtils.dp2px(60), pages.get(0).requireView().findViewById(R.id.iv_center).getLayoutParams().width);
        assertFalse(SPUtils.getInstance().contains("key_floating_btn_size"));
        assertEquals(SizeUtils.dp2px(40), FloatWindowTest.ball().getLayoutParams().width);
        slide(size, 60, true);
        slide(pages.get(0).requireView().findViewById(R.id.seekBar_btn_alpha), 50, true);
        slide(pages.get(1).requireView().findViewById(R.id.seekBar_menu_alpha), 40, true);
        // After release the values are stored, and each alpha percentage becomes a fraction: 50
        // gives 0.5 on the ball and 40 gives 0.4 on the menu layout. The ball also takes the 60 dp
        // width.
        assertEquals(60, SPUtils.getInstance().getInt("key_floating_btn_size"));
        assertEquals(50, SPUtils.getInstance().getInt("key_floating_btn_alpha"));
        assertEquals(40, SPUtils.getInstance().getInt("key_floating_menu_alpha"));
        assertEquals(SizeUtils.dp2px(60), FloatWindowTest.ball().getLayoutParams().width);
        assertEquals(0.5f, FloatWindowTest.ball().getAlpha(), 0);
        assertEquals(0.4f, EasyFloat.INSTANCE.getFloatView("MENU_FLOAT_WINDOW").findViewById(R.id.layout).getAlpha(), 0.001);
    }
}
