/*
 * Typed holder for the capture screen setting layout: an included title bar, four item rows and
 * one bindable click listener. The static factories inflate that layout, or bind an existing view,
 * and return the concrete subclass. That subclass implements setOnClickListener by storing the
 * listener in the shared field and queuing a rebind. The rebind then gives the listener to the
 * title bar and to the four rows.
 */
package com.tool.newtool158.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tool.newtool158.widget.view.ItemView;
import com.wcxj.flztx.R;

public abstract class ActivityCaptureScreenSettingBinding extends ViewDataBinding {
  /**
   * Holds the most recently set listener, or null; the subclass reads it each time it rebinds.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  @NonNull
  public final LayoutTitleBarBinding includeTitleBar;

  @NonNull
  public final ItemView item1;

  @NonNull
  public final ItemView item2;

  @NonNull
  public final ItemView item3;

  @NonNull
  public final ItemView item4;

  /**
   * Views arrive already cast by the subclass constructor; _localFieldCount tells the base class
   * how many child bindings it watches.
   */
  protected ActivityCaptureScreenSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutTitleBarBinding includeTitleBar, ItemView item1,
      ItemView item2, ItemView item3, ItemView item4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitleBar = includeTitleBar;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityCaptureScreenSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the deprecated overload that uses a null parent, so the layout is inflated
    // standalone.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCaptureScreenSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCaptureScreenSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the fixed capture screen setting layout; the component may
    // be null.
    return ViewDataBinding.<ActivityCaptureScreenSettingBinding>inflateInternal(inflater, R.layout.activity_capture_screen_setting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCaptureScreenSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCaptureScreenSettingBinding>inflateInternal(inflater, R.layout.activity_capture_screen_setting, null, false, component);
  }

  public static ActivityCaptureScreenSettingBinding bind(@NonNull View view) {
    // Uses the library's default component, which is null unless the app has set one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCaptureScreenSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The returned binding is cast to this abstract type; the concrete instance is the subclass.
    return (ActivityCaptureScreenSettingBinding)bind(component, view, R.layout.activity_capture_screen_setting);
  }
}
