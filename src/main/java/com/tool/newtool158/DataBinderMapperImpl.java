/*
 * Resolves Android layout resource ids to the binding classes of 36 layouts, and answers the
 * reverse lookups the data binding library asks for. A lookup first turns a resource id into a
 * small internal number through INTERNAL_LAYOUT_ID_LOOKUP. A switch on that number then checks the
 * root view's tag against the one expected string and builds the matching binding. The same tag
 * strings key InnerLayoutIdLookup, which maps them back to resource ids, while InnerBrLookup turns
 * binding property ids into names. Every table is static, filled once in a static initializer and
 * only read afterwards, and three other mappers are reported as dependencies.
 */
package com.tool.newtool158;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tool.newtool158.databinding.ActivityAppListBindingImpl;
import com.tool.newtool158.databinding.ActivityCaptureScreenSettingBindingImpl;
import com.tool.newtool158.databinding.ActivityFloatingActionListBindingImpl;
import com.tool.newtool158.databinding.ActivityFloatingActionSettingBindingImpl;
import com.tool.newtool158.databinding.ActivityFloatingViewSettingBindingImpl;
import com.tool.newtool158.databinding.ActivityLauncherBindingImpl;
import com.tool.newtool158.databinding.ActivityMainBindingImpl;
import com.tool.newtool158.databinding.ActivityMineBindingImpl;
import com.tool.newtool158.databinding.ActivityNotificationSettingBindingImpl;
import com.tool.newtool158.databinding.ActivityOtherSettingBindingImpl;
import com.tool.newtool158.databinding.ActivityWallpaperBindingImpl;
import com.tool.newtool158.databinding.ActivityWallpaperDetailBindingImpl;
import com.tool.newtool158.databinding.ActivityWallpaperPreviewBindingImpl;
import com.tool.newtool158.databinding.ActivityWebViewBindingImpl;
import com.tool.newtool158.databinding.DialogAccessibilityserviceBindingImpl;
import com.tool.newtool158.databinding.DialogCaptureDelayBindingImpl;
import com.tool.newtool158.databinding.DialogCaptureModeBindingImpl;
import com.tool.newtool158.databinding.DialogCaptureSavePathBindingImpl;
import com.tool.newtool158.databinding.DialogLockModeBindingImpl;
import com.tool.newtool158.databinding.FraMain01BindingImpl;
import com.tool.newtool158.databinding.FraMain02BindingImpl;
import com.tool.newtool158.databinding.FraMain03BindingImpl;
import com.tool.newtool158.databinding.FraMainMyBindingImpl;
import com.tool.newtool158.databinding.FragmentFloatingViewSettingBindingImpl;
import com.tool.newtool158.databinding.FragmentWallpaperListBindingImpl;
import com.tool.newtool158.databinding.ItemFloatingClickActionBindingImpl;
import com.tool.newtool158.databinding.ItemFloatingMenuActionBindingImpl;
import com.tool.newtool158.databinding.LayoutItemViewBindingImpl;
import com.tool.newtool158.databinding.LayoutLittleFloatingWindowBindingImpl;
import com.tool.newtool158.databinding.LayoutMenuBannerItemBindingImpl;
import com.tool.newtool158.databinding.LayoutMenuFloatingWindowBindingImpl;
import com.tool.newtool158.databinding.LayoutTitleBarBindingImpl;
import com.tool.newtool158.databinding.LayoutWallpaperListItem2BindingImpl;
import com.tool.newtool158.databinding.LayoutWallpaperListItem3BindingImpl;
import com.tool.newtool158.databinding.LayoutWallpaperListItemBindingImpl;
import com.tool.newtool158.databinding.PopAppDetailsBindingImpl;
import com.wcxj.flztx.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static, so separate instances answer every query
 * identically and share the same lookup data.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 through 36 without gaps, one per layout, and none is 0 because
   * SparseIntArray.get returns 0 for a missing key, which getDataBinder reads as "layout not
   * handled here". Adding a layout takes a new constant, a put in the static block, a switch case
   * and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYAPPLIST = 1;

  private static final int LAYOUT_ACTIVITYCAPTURESCREENSETTING = 2;

  private static final int LAYOUT_ACTIVITYFLOATINGACTIONLIST = 3;

  private static final int LAYOUT_ACTIVITYFLOATINGACTIONSETTING = 4;

  private static final int LAYOUT_ACTIVITYFLOATINGVIEWSETTING = 5;

  private static final int LAYOUT_ACTIVITYLAUNCHER = 6;

  private static final int LAYOUT_ACTIVITYMAIN = 7;

  private static final int LAYOUT_ACTIVITYMINE = 8;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONSETTING = 9;

  private static final int LAYOUT_ACTIVITYOTHERSETTING = 10;

  private static final int LAYOUT_ACTIVITYWALLPAPER = 11;

  private static final int LAYOUT_ACTIVITYWALLPAPERDETAIL = 12;

  private static final int LAYOUT_ACTIVITYWALLPAPERPREVIEW = 13;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 14;

  /**
   * Dialog layouts take 15 to 19; these numbers only order the switch cases inside this class and
   * are never passed outside it.
   */
  private static final int LAYOUT_DIALOGACCESSIBILITYSERVICE = 15;

  private static final int LAYOUT_DIALOGCAPTUREDELAY = 16;

  private static final int LAYOUT_DIALOGCAPTUREMODE = 17;

  private static final int LAYOUT_DIALOGCAPTURESAVEPATH = 18;

  private static final int LAYOUT_DIALOGLOCKMODE = 19;

  /**
   * Ids 20 to 25 cover the fragment layouts; fra_main_01, 02, 03 and fra_main_my are separate
   * entries, each with its own binding class.
   */
  private static final int LAYOUT_FRAMAIN01 = 20;

  private static final int LAYOUT_FRAMAIN02 = 21;

  private static final int LAYOUT_FRAMAIN03 = 22;

  private static final int LAYOUT_FRAMAINMY = 23;

  private static final int LAYOUT_FRAGMENTFLOATINGVIEWSETTING = 24;

  private static final int LAYOUT_FRAGMENTWALLPAPERLIST = 25;

  /**
   * Ids 26 to 36 cover list items, floating windows, the title bar and the popup, so
   * LAYOUT_POPAPPDETAILS at 36 is both the highest id and the total count.
   */
  private static final int LAYOUT_ITEMFLOATINGCLICKACTION = 26;

  private static final int LAYOUT_ITEMFLOATINGMENUACTION = 27;

  private static final int LAYOUT_LAYOUTITEMVIEW = 28;

  private static final int LAYOUT_LAYOUTLITTLEFLOATINGWINDOW = 29;

  private static final int LAYOUT_LAYOUTMENUBANNERITEM = 30;

  private static final int LAYOUT_LAYOUTMENUFLOATINGWINDOW = 31;

  private static final int LAYOUT_LAYOUTTITLEBAR = 32;

  private static final int LAYOUT_LAYOUTWALLPAPERLISTITEM = 33;

  private static final int LAYOUT_LAYOUTWALLPAPERLISTITEM2 = 34;

  private static final int LAYOUT_LAYOUTWALLPAPERLISTITEM3 = 35;

  private static final int LAYOUT_POPAPPDETAILS = 36;

  /**
   * Keyed by R.layout resource id with the internal id as value. The initial capacity of 36 equals
   * the number of puts below, so the array does not have to grow while the static block runs.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(36);

  static {
    // Each put pairs one resource id with its own constant. If two layouts shared a constant, the
    // switch would build the wrong binding class, and a layout left out here falls to the null
    // return in getDataBinder even when a case exists for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_list, LAYOUT_ACTIVITYAPPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_capture_screen_setting, LAYOUT_ACTIVITYCAPTURESCREENSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_floating_action_list, LAYOUT_ACTIVITYFLOATINGACTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_floating_action_setting, LAYOUT_ACTIVITYFLOATINGACTIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_floating_view_setting, LAYOUT_ACTIVITYFLOATINGVIEWSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launcher, LAYOUT_ACTIVITYLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine, LAYOUT_ACTIVITYMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification_setting, LAYOUT_ACTIVITYNOTIFICATIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_other_setting, LAYOUT_ACTIVITYOTHERSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallpaper, LAYOUT_ACTIVITYWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallpaper_detail, LAYOUT_ACTIVITYWALLPAPERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallpaper_preview, LAYOUT_ACTIVITYWALLPAPERPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_accessibilityservice, LAYOUT_DIALOGACCESSIBILITYSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_capture_delay, LAYOUT_DIALOGCAPTUREDELAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_capture_mode, LAYOUT_DIALOGCAPTUREMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_capture_save_path, LAYOUT_DIALOGCAPTURESAVEPATH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_lock_mode, LAYOUT_DIALOGLOCKMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_01, LAYOUT_FRAMAIN01);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_02, LAYOUT_FRAMAIN02);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_03, LAYOUT_FRAMAIN03);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_my, LAYOUT_FRAMAINMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_floating_view_setting, LAYOUT_FRAGMENTFLOATINGVIEWSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallpaper_list, LAYOUT_FRAGMENTWALLPAPERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_floating_click_action, LAYOUT_ITEMFLOATINGCLICKACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_floating_menu_action, LAYOUT_ITEMFLOATINGMENUACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_view, LAYOUT_LAYOUTITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_little_floating_window, LAYOUT_LAYOUTLITTLEFLOATINGWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_menu_banner_item, LAYOUT_LAYOUTMENUBANNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_menu_floating_window, LAYOUT_LAYOUTMENUFLOATINGWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title_bar, LAYOUT_LAYOUTTITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_wallpaper_list_item, LAYOUT_LAYOUTWALLPAPERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_wallpaper_list_item2, LAYOUT_LAYOUTWALLPAPERLISTITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_wallpaper_list_item3, LAYOUT_LAYOUTWALLPAPERLISTITEM3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_app_details, LAYOUT_POPAPPDETAILS);
  }

  /**
   * Returns a new list each call holding mappers from three other libraries, so layouts they own
   * can still be resolved while this mapper returns null for them; the capacity of 3 matches the
   * three adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // This first mapper comes from the androidx data binding library itself; the other two come
    // from libraries this app depends on.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.pribevia.mediaprojectionlibrary.DataBinderMapperImpl());
    result.add(new com.viterbi.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Single-root path. It maps layoutId to an internal id, requires a non-null tag on the root view
   * and builds the binding only when the tag equals the expected string. Unknown layout ids return
   * null, but a known layout with a wrong tag throws IllegalArgumentException instead of returning
   * null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: layoutId R.layout.activity_main gives 7, while a resource id that was never put in
    // the table gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The > 0 test relies on 0 being the missing-key default; no constant is 0, so only layouts
    // registered in the static block get past here.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so roots of layouts not registered here
      // are never checked and may carry no tag at all.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag on a known layout's root is an error rather than "not handled", so the caller
        // gets an exception, not a null binding.
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with exactly one string literal. Since equals is called on the
      // literal, a tag that is not a String simply fails the match and reaches the throw, where
      // its toString ends up in the message.
      switch(localizedLayoutId) {
        // Trace: layoutId R.layout.activity_app_list gives 1 and lands here. The tag
        // "layout/activity_app_list_0" yields new ActivityAppListBindingImpl(component, view); any
        // other tag, such as "layout/activity_main_0", throws.
        case  LAYOUT_ACTIVITYAPPLIST: {
          if ("layout/activity_app_list_0".equals(tag)) {
            return new ActivityAppListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCAPTURESCREENSETTING: {
          if ("layout/activity_capture_screen_setting_0".equals(tag)) {
            return new ActivityCaptureScreenSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_capture_screen_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFLOATINGACTIONLIST: {
          if ("layout/activity_floating_action_list_0".equals(tag)) {
            return new ActivityFloatingActionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_floating_action_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFLOATINGACTIONSETTING: {
          if ("layout/activity_floating_action_setting_0".equals(tag)) {
            return new ActivityFloatingActionSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_floating_action_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFLOATINGVIEWSETTING: {
          if ("layout/activity_floating_view_setting_0".equals(tag)) {
            return new ActivityFloatingViewSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_floating_view_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAUNCHER: {
          if ("layout/activity_launcher_0".equals(tag)) {
            return new ActivityLauncherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
        }
        // Internal id 7. This tag literal must stay identical to the key in InnerLayoutIdLookup,
        // since getLayoutId maps the same string back to R.layout.activity_main.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINE: {
          if ("layout/activity_mine_0".equals(tag)) {
            return new ActivityMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATIONSETTING: {
          if ("layout/activity_notification_setting_0".equals(tag)) {
            return new ActivityNotificationSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOTHERSETTING: {
          if ("layout/activity_other_setting_0".equals(tag)) {
            return new ActivityOtherSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_other_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLPAPER: {
          if ("layout/activity_wallpaper_0".equals(tag)) {
            return new ActivityWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLPAPERDETAIL: {
          if ("layout/activity_wallpaper_detail_0".equals(tag)) {
            return new ActivityWallpaperDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallpaper_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLPAPERPREVIEW: {
          if ("layout/activity_wallpaper_preview_0".equals(tag)) {
            return new ActivityWallpaperPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallpaper_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        // The tag spells accessibilityservice as one word, the same as the layout name and binding
        // class, and equals needs that exact spelling.
        case  LAYOUT_DIALOGACCESSIBILITYSERVICE: {
          if ("layout/dialog_accessibilityservice_0".equals(tag)) {
            return new DialogAccessibilityserviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_accessibilityservice is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCAPTUREDELAY: {
          if ("layout/dialog_capture_delay_0".equals(tag)) {
            return new DialogCaptureDelayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_capture_delay is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCAPTUREMODE: {
          if ("layout/dialog_capture_mode_0".equals(tag)) {
            return new DialogCaptureModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_capture_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCAPTURESAVEPATH: {
          if ("layout/dialog_capture_save_path_0".equals(tag)) {
            return new DialogCaptureSavePathBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_capture_save_path is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOCKMODE: {
          if ("layout/dialog_lock_mode_0".equals(tag)) {
            return new DialogLockModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_lock_mode is invalid. Received: " + tag);
        }
        // fra_main_01, 02 and 03 put their own digits before the "_0" suffix, so their three tags
        // stay distinct and none can match another case.
        case  LAYOUT_FRAMAIN01: {
          if ("layout/fra_main_01_0".equals(tag)) {
            return new FraMain01BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_01 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAIN02: {
          if ("layout/fra_main_02_0".equals(tag)) {
            return new FraMain02BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_02 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAIN03: {
          if ("layout/fra_main_03_0".equals(tag)) {
            return new FraMain03BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_03 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINMY: {
          if ("layout/fra_main_my_0".equals(tag)) {
            return new FraMainMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFLOATINGVIEWSETTING: {
          if ("layout/fragment_floating_view_setting_0".equals(tag)) {
            return new FragmentFloatingViewSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_floating_view_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWALLPAPERLIST: {
          if ("layout/fragment_wallpaper_list_0".equals(tag)) {
            return new FragmentWallpaperListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallpaper_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFLOATINGCLICKACTION: {
          if ("layout/item_floating_click_action_0".equals(tag)) {
            return new ItemFloatingClickActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_floating_click_action is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFLOATINGMENUACTION: {
          if ("layout/item_floating_menu_action_0".equals(tag)) {
            return new ItemFloatingMenuActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_floating_menu_action is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMVIEW: {
          if ("layout/layout_item_view_0".equals(tag)) {
            return new LayoutItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLITTLEFLOATINGWINDOW: {
          if ("layout/layout_little_floating_window_0".equals(tag)) {
            return new LayoutLittleFloatingWindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_little_floating_window is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMENUBANNERITEM: {
          if ("layout/layout_menu_banner_item_0".equals(tag)) {
            return new LayoutMenuBannerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_menu_banner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMENUFLOATINGWINDOW: {
          if ("layout/layout_menu_floating_window_0".equals(tag)) {
            return new LayoutMenuFloatingWindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_menu_floating_window is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTITLEBAR: {
          if ("layout/layout_title_bar_0".equals(tag)) {
            return new LayoutTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_title_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWALLPAPERLISTITEM: {
          if ("layout/layout_wallpaper_list_item_0".equals(tag)) {
            return new LayoutWallpaperListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_wallpaper_list_item is invalid. Received: " + tag);
        }
        // The item2 and item3 variants differ from layout_wallpaper_list_item only by the digit
        // before "_0". A tag "layout/layout_wallpaper_list_item_0" under this case throws, because
        // equals compares whole strings.
        case  LAYOUT_LAYOUTWALLPAPERLISTITEM2: {
          if ("layout/layout_wallpaper_list_item2_0".equals(tag)) {
            return new LayoutWallpaperListItem2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_wallpaper_list_item2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWALLPAPERLISTITEM3: {
          if ("layout/layout_wallpaper_list_item3_0".equals(tag)) {
            return new LayoutWallpaperListItem3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_wallpaper_list_item3 is invalid. Received: " + tag);
        }
        // Last case, internal id 36. Each constant from 1 to 36 has a case here, so a positive
        // lookup result always ends in either a return or a throw.
        case  LAYOUT_POPAPPDETAILS: {
          if ("layout/pop_app_details_0".equals(tag)) {
            return new PopAppDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_app_details is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, meaning the layout id was not registered here; null
    // signals that this mapper has no binding for it.
    return null;
  }

  /**
   * Multi-root variant. A null or empty array returns null before any lookup; otherwise, for a
   * known layout, the tag of views[0] is checked the same way as in the single-view method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other elements of the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no case labels, so a known layout whose first view has a non-null tag falls
      // through to the null return. One whose first view has no tag still throws above.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from tag string to R.layout id. For example "layout/activity_main_0" gives
   * R.layout.activity_main, while "layout/activity_main_1", any other unknown tag or null gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null returns 0 at once, without touching InnerLayoutIdLookup, so a null tag never causes
    // that nested class to be loaded.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing key is turned into 0
    // before returning.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding property id to its name. Ids 0 to 3 are known, for example 2 gives
   * "titleRight"; for any other id SparseArray.get returns null, which is passed straight back.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Nested so its table is built only on first access to sKeys, following Java's rule that a class
   * initializes on first use of a static field.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Id 0 maps to "_all"; ids 1 to 3 are the property names onClickListener, titleRight and
      // titleStr, and the capacity of 4 matches the four puts.
      sKeys.put(0, "_all");
      sKeys.put(1, "onClickListener");
      sKeys.put(2, "titleRight");
      sKeys.put(3, "titleStr");
    }
  }

  /**
   * Tag string to resource id, built lazily on the first getLayoutId call with a non-null tag. A
   * requested capacity of 36 rounds up to 64 buckets with a resize threshold of 48 at the default
   * 0.75 load factor, so the 36 puts never trigger a resize.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(36);

    static {
      // Each key is "layout/" plus the layout name plus "_0" and maps to the same resource id used
      // in INTERNAL_LAYOUT_ID_LOOKUP. So getLayoutId(tag), then getDataBinder with that id and a
      // root carrying the same tag, builds the matching binding.
      sKeys.put("layout/activity_app_list_0", R.layout.activity_app_list);
      sKeys.put("layout/activity_capture_screen_setting_0", R.layout.activity_capture_screen_setting);
      sKeys.put("layout/activity_floating_action_list_0", R.layout.activity_floating_action_list);
      sKeys.put("layout/activity_floating_action_setting_0", R.layout.activity_floating_action_setting);
      sKeys.put("layout/activity_floating_view_setting_0", R.layout.activity_floating_view_setting);
      sKeys.put("layout/activity_launcher_0", R.layout.activity_launcher);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_mine_0", R.layout.activity_mine);
      sKeys.put("layout/activity_notification_setting_0", R.layout.activity_notification_setting);
      sKeys.put("layout/activity_other_setting_0", R.layout.activity_other_setting);
      sKeys.put("layout/activity_wallpaper_0", R.layout.activity_wallpaper);
      sKeys.put("layout/activity_wallpaper_detail_0", R.layout.activity_wallpaper_detail);
      sKeys.put("layout/activity_wallpaper_preview_0", R.layout.activity_wallpaper_preview);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      sKeys.put("layout/dialog_accessibilityservice_0", R.layout.dialog_accessibilityservice);
      sKeys.put("layout/dialog_capture_delay_0", R.layout.dialog_capture_delay);
      sKeys.put("layout/dialog_capture_mode_0", R.layout.dialog_capture_mode);
      sKeys.put("layout/dialog_capture_save_path_0", R.layout.dialog_capture_save_path);
      sKeys.put("layout/dialog_lock_mode_0", R.layout.dialog_lock_mode);
      sKeys.put("layout/fra_main_01_0", R.layout.fra_main_01);
      sKeys.put("layout/fra_main_02_0", R.layout.fra_main_02);
      sKeys.put("layout/fra_main_03_0", R.layout.fra_main_03);
      sKeys.put("layout/fra_main_my_0", R.layout.fra_main_my);
      sKeys.put("layout/fragment_floating_view_setting_0", R.layout.fragment_floating_view_setting);
      sKeys.put("layout/fragment_wallpaper_list_0", R.layout.fragment_wallpaper_list);
      sKeys.put("layout/item_floating_click_action_0", R.layout.item_floating_click_action);
      sKeys.put("layout/item_floating_menu_action_0", R.layout.item_floating_menu_action);
      sKeys.put("layout/layout_item_view_0", R.layout.layout_item_view);
      sKeys.put("layout/layout_little_floating_window_0", R.layout.layout_little_floating_window);
      sKeys.put("layout/layout_menu_banner_item_0", R.layout.layout_menu_banner_item);
      sKeys.put("layout/layout_menu_floating_window_0", R.layout.layout_menu_floating_window);
      sKeys.put("layout/layout_title_bar_0", R.layout.layout_title_bar);
      sKeys.put("layout/layout_wallpaper_list_item_0", R.layout.layout_wallpaper_list_item);
      sKeys.put("layout/layout_wallpaper_list_item2_0", R.layout.layout_wallpaper_list_item2);
      sKeys.put("layout/layout_wallpaper_list_item3_0", R.layout.layout_wallpaper_list_item3);
      // Last of 36 entries, one per internal id, so every layout the switch handles can also be
      // found again from its tag.
      sKeys.put("layout/pop_app_details_0", R.layout.pop_app_details);
    }
  }
}
