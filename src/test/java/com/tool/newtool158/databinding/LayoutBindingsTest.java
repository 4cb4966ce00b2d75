package com.tool.newtool158.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevia.mediaprojectionlibrary.databinding.VbmpActivityScreenRecordingBinding;
import com.wcxj.flztx.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every layout of the app's and the media-projection library's mappers, inflated through
 * DataBindingUtil as the app does.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingsTest {
    private static final String TITLE = "iv_title_back tv_title_back tv_title_right iv_title_right";
    private static final String TB = "includeTitleBar:LayoutTitleBarBinding";

    /** layout; its binding's public fields as name:Type (a..n = a range); ids its click listener reaches, "-" = no listener. */
    private static final String[][] LAYOUTS = {
        {"activity_app_list", "include:LayoutTitleBarBinding llDelete:LinearLayout rv:RecyclerView tvDelete:TextView tvSelectedTip:TextView", TITLE + " tv_delete"},
        {"activity_capture_screen_setting", TB + " item1..4:ItemView", TITLE + " item1..4"},
        {"activity_floating_action_list", TB + " rv:RecyclerView", TITLE},
        {"activity_floating_action_setting", "container:FrameLayout " + TB + " item1..4:ItemView", TITLE + " item1..4"},
        {"activity_floating_view_setting", TB + " tabLayout:TabLayout viewPager:ViewPager2", TITLE},
        {"activity_launcher", "", "-"},
        {"activity_main", "", "-"},
        {"activity_mine", "", "-"},
        {"activity_notification_setting", TB + " tvEnable:TextView", TITLE + " tv_enable"},
        {"activity_other_setting", TB + " item1..10:ItemView", TITLE + " item1..10"},
        {"activity_wallpaper", TB + " tabLayout:TabLayout viewPager:ViewPager2", TITLE},
        {"activity_wallpaper_detail", TB + " iv:ImageView ivCollect:ImageView ivDown:ImageView ivEdit:ImageView ivPreview:ImageView",
            TITLE + " iv_collect iv_down iv_edit iv_preview"},
        {"activity_wallpaper_preview", "iv:ImageView ivBg:ImageView ivTitleBack:ImageView", "iv_title_back"},
        {"activity_web_view", "ivTitleBack:ImageView webView:WebView", "iv_title_back"},
        {"dialog_accessibilityservice", "btnCancel:AppCompatButton btnConfirm:AppCompatButton tvContent:TextView tvTitle:TextView", "-"},
        {"dialog_capture_delay", "btnCancel:AppCompatButton btnConfirm:AppCompatButton item1..4:ItemView", "btn_cancel btn_confirm item1..4"},
        {"dialog_capture_mode", "btnCancel:AppCompatButton btnConfirm:AppCompatButton item1..3:ItemView", "btn_cancel btn_confirm item1..3"},
        {"dialog_capture_save_path", "btnCancel:AppCompatButton btnConfirm:AppCompatButton item1..3:ItemView tvContent:LinearLayout tvTitle:MediumBoldTextView",
            "btn_cancel btn_confirm item1..3"},
        {"dialog_lock_mode", "btnCancel:AppCompatButton btnConfirm:AppCompatButton item1..2:ItemView tvContent:LinearLayout tvTitle:MediumBoldTextView",
            "btn_cancel btn_confirm item1..2"},
        {"fra_main_01", "container5:FrameLayout item1..8:ItemView ivTitleMore:ImageView statusBarView:StatusBarView vBg:View", "iv_title_more item1..8"},
        {"fra_main_02", "", ""},
        {"fra_main_03", "", ""},
        {"fra_main_my", "llMineAboutUs:LinearLayout llMineClear:LinearLayout llMineMessage:LinearLayout llMineTiaokuan:LinearLayout "
            + "llMineYinsi:LinearLayout stGxh:Switch tvCache:TextView", "ll_mine_clear ll_mine_yinsi ll_mine_message ll_mine_tiaokuan ll_mine_about_us"},
        {"fragment_floating_view_setting", "clBtn:ConstraintLayout clMenu:ConstraintLayout ivCenter:ImageView rvMenu:RecyclerView seekBarBtnAlpha:SeekBar "
            + "seekBarBtnSize:SeekBar seekBarMenuAlpha:SeekBar tvBtnAlpha:TextView tvMenuAlpha:TextView tvSearch:TextView tvSize:TextView", ""},
        {"fragment_wallpaper_list", "rv:RecyclerView", ""},
        {"item_floating_click_action", "iv:ImageView tv:TextView", "-"},
        {"item_floating_menu_action", "iv:ImageView tv:TextView", "-"},
        {"layout_item_view", "ivRight:ImageView tvLeft:TextView tvRight:TextView", "-"},
        {"layout_little_floating_window", "ivCenter:CustomButton", "-"},
        {"layout_menu_banner_item", "", "-"},
        {"layout_menu_floating_window", "bannerView:BannerView ivCenter:ImageView layout:LinearLayout tvSearch:TextView", "iv_center tv_search"},
        {"layout_title_bar", "ivTitleBack:ImageView ivTitleRight:ImageView tvTitle:TextView tvTitleBack:TextView tvTitleRight:TextView", TITLE},
        {"layout_wallpaper_list_item", "iv:ImageView", "-"},
        {"layout_wallpaper_list_item2", "iv:ImageView", "-"},
        {"layout_wallpaper_list_item3", "iv:ImageView", "-"},
        {"pop_app_details", "ivCollect:ImageView ivIcon:ImageView ivMore:ImageView tvAppInfo:TextView tvAppShare:TextView tvExport:TextView "
            + "tvName:TextView tvName02:TextView tvOpen:TextView tvPackageName:TextView tvSize:TextView tvUninstall:TextView", "-"},
        {"vbmp_activity_screen_recording", "con02..7:ConstraintLayout include2:ViewToolbarBinding start:ConstraintLayout swAudio:Switch swScrenn:Switch "
            + "textView:TextView textView10:TextView textView2:TextView textView9:TextView tvBit:TextView tvChannels:TextView tvFrame:TextView "
            + "tvSampling:TextView tvTime:TimerTextView", "con_04 con_05 con_06 con_07"},
    };

    /** The app theme, as the activities that inflate these layouts carry it. */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Flztx);

    private <T extends ViewDataBinding> T inflate(String layout) {
        int id = context.getResources().getIdentifier(layout, "layout", context.getPackageName());
        return DataBindingUtil.inflate(LayoutInflater.from(context), id, null, false);
    }

    /** "item1..3" -> item1 item2 item3, "con02..4" -> con02 con03 con04 (the ..n part keeps the width of the digits before it). */
    private static List<String> expand(String spec) {
        List<String> out = new ArrayList<>();
        for (String word : spec.trim().split("\\s+")) {
            if (word.isEmpty()) continue;
            String type = word.contains(":") ? word.substring(word.indexOf(':')) : "";
            String name = word.substring(0, word.length() - type.length());
            int dots = name.indexOf("..");
            if (dots < 0) { out.add(word); continue; }
            String head = name.substring(0, dots).replaceAll("\\d+$", "");
            String first = name.substring(head.length(), dots);
            for (int i = Integer.parseInt(first); i <= Integer.parseInt(name.substring(dots + 2)); i++) {
                out.add(head + String.format("%0" + first.length() + "d", i) + type);
            }
        }
        return out;
    }

    @Test
    public void everyLayoutBindsItsFieldsAndRoutesClicks() throws Exception {
        for (String[] row : LAYOUTS) {
            String layout = row[0];
            ViewDataBinding binding = inflate(layout);
            assertNotNull(layout, binding);
            TreeSet<String> fields = new TreeSet<>();
            for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (!Modifier.isPublic(m) || Modifier.isStatic(m)) continue;
                    fields.add(f.getName() + ":" + f.getType().getSimpleName());
                    assertTrue(layout + "." + f.getName(), f.getType().isInstance(f.get(binding)));
                }
            }
            assertEquals(layout, new TreeSet<>(expand(row[1])), fields);

            List<View> clicked = new ArrayList<>();
            boolean hasListener = binding.setVariable(1, (View.OnClickListener) clicked::add);
            assertEquals(layout + " has a click listener", !row[2].equals("-"), hasListener);
            binding.executePendingBindings();
            for (String idName : row[2].equals("-") ? List.<String>of() : expand(row[2])) {
                View view = binding.getRoot().findViewById(context.getResources().getIdentifier(idName, "id", context.getPackageName()));
                clicked.clear();
                assertTrue(layout + "/" + idName, view.performClick());
                assertEquals(layout + "/" + idName, List.of(view), clicked);
            }
        }
    }

    @Test
    public void titleBarShowsItsTitleAndTheShareIconOnlyOnTheWallpaperDetail() {
        ActivityCaptureScreenSettingBinding capture = inflate("activity_capture_screen_setting");
        capture.includeTitleBar.setTitleStr("截屏设置");
        capture.executePendingBindings();
        assertEquals("截屏设置", capture.includeTitleBar.tvTitle.getText().toString());
        assertEquals(View.GONE, capture.includeTitleBar.ivTitleRight.getVisibility());

        ActivityWallpaperDetailBinding detail = inflate("activity_wallpaper_detail");
        detail.executePendingBindings();
        assertEquals(View.VISIBLE, detail.includeTitleBar.ivTitleRight.getVisibility());
    }

    @Test
    public void recordingTimerCountsSecondsUntilStopped() {
        VbmpActivityScreenRecordingBinding binding = inflate("vbmp_activity_screen_recording");
        assertEquals(context.getString(R.string.vbmp_hint_01), binding.tvTime.getText().toString());
        binding.tvTime.startTimer();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(62_000));
        assertEquals("00:01:02", binding.tvTime.getText().toString());
        binding.tvTime.stopTimer();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("00:01:02", binding.tvTime.getText().toString());
        binding.tvTime.startTimer();
        assertFalse("00:01:02".equals(binding.tvTime.getText().toString()));
    }
}
