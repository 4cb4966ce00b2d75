/*
 * Gives typed access to the views of the activity_floating_view_setting layout: an included title
 * bar binding, a TabLayout and a ViewPager2, all fixed at construction. Callers get an instance
 * from one of the static inflate methods or from bind on a view already inflated from that layout.
 * The concrete subclass supplies the click listener setter, which stores the listener and later
 * pushes it into the views.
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
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.wcxj.flztx.R;

public abstract class ActivityFloatingViewSettingBinding extends ViewDataBinding {
  /**
   * Holds the listener last passed to setOnClickListener, null until one is set; the subclass
   * reads it when bindings execute.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  @NonNull
  public final LayoutTitleBarBinding includeTitleBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  protected ActivityFloatingViewSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutTitleBarBinding includeTitleBar, TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitleBar = includeTitleBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityFloatingViewSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFloatingViewSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component; the layout resource id decides which concrete binding is
    // built for the inflated views.
    return ViewDataBinding.<ActivityFloatingViewSettingBinding>inflateInternal(inflater, R.layout.activity_floating_view_setting, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFloatingViewSettingBinding bind(@NonNull View view) {
    return (ActivityFloatingViewSettingBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_floating_view_setting);
  }
}
