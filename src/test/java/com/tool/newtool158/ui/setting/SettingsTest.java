package com.tool.newtool158.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.SeekBar;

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

/** The settings screens: each choice is stored under its key, shown back, and reaches the floating ball. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        FloatWindowTest.reset();
        SPUtils.getInstance().clear();
        ShadowSettings.setCanDrawOverlays(true);
        FloatWindowManager.INSTANCE.show(app, new MenuWindowCallback(), null);
    }

    static <A extends Activity> A open(Class<A> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Clicks a row of the latest dialog, then one of its buttons. */
    static void choose(int row, int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        FloatWindowTest.idle(100);
        dialog.findViewById(row).performClick();
        dialog.findViewById(button).performClick();
    }

    static String text(Activity activity, int item) {
        return ((ItemView) activity.findViewById(item)).getText();
    }

    @Test
    public void otherSettingsFlipTheirKeysAndTheBallSideFollows() {
        OtherSettingActivity activity = open(OtherSettingActivity.class);
        String[] keys = {"key_notification_bar_show", "key_show_search_enable", "key_floating_window_show_mode", "key_lock_screen_show",
                "key_avoid_keyboard", "key_optional_position", "key_floating_window_anim", "key_full_screen_hide"};
        int[] items = {R.id.item1, R.id.item2, R.id.item3, R.id.item4, R.id.item5, R.id.item6, R.id.item7, R.id.item8};
        for (int i = 0; i < keys.length; i++) {
            boolean before = SPUtils.getInstance().getBoolean(keys[i], SettingKeysKt.isBooleanSettingKey(keys[i]));
            activity.findViewById(items[i]).performClick();
            assertEquals(keys[i], !before, SPUtils.getInstance().getBoolean(keys[i]));
        }
        assertEquals(SidePattern.DEFAULT, EasyFloat.INSTANCE.IL1Iii("RECORD_FLOAT_WINDOW").getSidePattern());
        activity.findViewById(R.id.item6).performClick();
        assertEquals(SidePattern.RESULT_SIDE, EasyFloat.INSTANCE.IL1Iii("RECORD_FLOAT_WINDOW").getSidePattern());

        activity.findViewById(R.id.item10).performClick();
        choose(R.id.item2, R.id.btn_confirm);
        assertTrue(SPUtils.getInstance().getBoolean("key_lock_screen_mode"));
        assertEquals("Root锁屏", text(activity, R.id.item10));
    }

    @Test
    public void aGestureIsChosenFromTheActionListAndShownBack() {
        ActivityController<FloatingActionSettingActivity> controller = Robolectric.buildActivity(FloatingActionSettingActivity.class).setup();
        FloatingActionSettingActivity settings = controller.get();
        settings.findViewById(R.id.item2).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals("key_double_click_action", intent.getStringExtra("actionKey"));

        FloatingActionListActivity list = Robolectric.buildActivity(FloatingActionListActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(list.isFinishing());
        assertEquals("action_show_floating", SPUtils.getInstance().getString("key_double_click_action"));
        controller.pause().resume();
        assertEquals("悬浮面板", text(settings, R.id.item2));
    }

    @Test
    public void captureSettingsAreStoredOnConfirmOnlyAndShown() {
        CaptureScreenSettingActivity activity = open(CaptureScreenSettingActivity.class);
        activity.findViewById(R.id.item1).performClick();
        assertTrue(SPUtils.getInstance().getBoolean("key_capture_screen_sound_switch"));
        assertEquals(R.mipmap.ic_checked, shadowOf(((ImageView) activity.findViewById(R.id.item1).findViewById(R.id.iv_right)).getDrawable()).getCreatedFromResId());
        activity.findViewById(R.id.item2).performClick();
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
        choose(R.id.item3, R.id.btn_confirm);
        assertEquals(3000, SPUtils.getInstance().getInt("key_capture_screen_delay"));
        assertEquals("3秒钟", text(activity, R.id.item4));
    }

    @Test
    public void ballSizeIsStoredOnReleaseAndAppliedToTheBall() {
        FragmentActivity activity = open(FloatingViewSettingActivity.class);
        FloatWindowTest.idle(100);
        Fragment page = activity.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof FloatingViewSettingFragment).findFirst().get();
        SeekBar size = page.requireView().findViewById(R.id.seekBar_btn_size);
        size.setProgress(60);
        shadowOf(size).getOnSeekBarChangeListener().onStopTrackingTouch(size);
        assertEquals(60, SPUtils.getInstance().getInt("key_floating_btn_size"));
        assertEquals(SizeUtils.dp2px(60), FloatWindowTest.ball().getLayoutParams().width);
    }
}
