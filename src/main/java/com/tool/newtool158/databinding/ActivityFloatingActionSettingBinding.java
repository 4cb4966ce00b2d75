/*
 * Typed holder for the floating action setting layout. It holds a frame container, an included
 * title bar, four item rows and one bindable click listener. Callers get an instance from the
 * static inflate or bind methods, which resolve the fixed floating action setting layout through
 * the library and return the concrete subclass. setOnClickListener is abstract here. The subclass
 * implements it and stores the listener in mOnClickListener, which the getter returns.
 */
package com.tool.newtool158.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tool.newtool158.widget.view.ItemView;
import com.wcxj.flztx.R;

public abstract class ActivityFloatingActionSettingBinding extends ViewDataBinding {
  /**
   * Marked bindable, so the listener counts as an observable property of the binding; it is null
   * until set.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  @NonNull
  public final FrameLayout container;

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
   * The container and item fields are final and assigned once from views the subclass has already
   * located.
   */
  protected ActivityFloatingActionSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, LayoutTitleBarBinding includeTitleBar,
      ItemView item1, ItemView item2, ItemView item3, ItemView item4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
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
  public static ActivityFloatingActionSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload with the default component, a null parent and no
    // attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFloatingActionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the library's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFloatingActionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation paths end in this call with the fixed floating action setting layout.
    return ViewDataBinding.<ActivityFloatingActionSettingBinding>inflateInternal(inflater, R.layout.activity_floating_action_setting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFloatingActionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the inflated root has no layout parameters from a parent.
    return ViewDataBinding.<ActivityFloatingActionSettingBinding>inflateInternal(inflater, R.layout.activity_floating_action_setting, null, false, component);
  }

  public static ActivityFloatingActionSettingBinding bind(@NonNull View view) {
    // Binds an existing view from this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFloatingActionSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the library result to this type; the concrete object is the subclass.
    return (ActivityFloatingActionSettingBinding)bind(component, view, R.layout.activity_floating_action_setting);
  }
}
