/*
 * Typed handle for the fragment_floating_view_setting layout. It exposes two ConstraintLayouts, an
 * ImageView, a RecyclerView, three SeekBars and four TextViews as final fields, each set once in
 * the constructor. It also holds a click listener that subclasses set through setOnClickListener.
 * The static inflate and bind methods go through ViewDataBinding with the default component, and
 * callers receive the concrete subclass the framework builds for this layout id.
 */
package com.tool.newtool158.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.wcxj.flztx.R;

public abstract class FragmentFloatingViewSettingBinding extends ViewDataBinding {
  /**
   * Stored by the subclass's setOnClickListener, which also notifies property callbacks and
   * requests a rebind.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  @NonNull
  public final ConstraintLayout clBtn;

  @NonNull
  public final ConstraintLayout clMenu;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final SeekBar seekBarBtnAlpha;

  @NonNull
  public final SeekBar seekBarBtnSize;

  @NonNull
  public final SeekBar seekBarMenuAlpha;

  @NonNull
  public final TextView tvBtnAlpha;

  @NonNull
  public final TextView tvMenuAlpha;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSize;

  /**
   * Eleven views are assigned in parameter order; a subclass must cast its slots to match this
   * order, which differs from the layout's slot numbering.
   */
  protected FragmentFloatingViewSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clBtn, ConstraintLayout clMenu, ImageView ivCenter, RecyclerView rvMenu, SeekBar seekBarBtnAlpha, SeekBar seekBarBtnSize, SeekBar seekBarMenuAlpha, TextView tvBtnAlpha, TextView tvMenuAlpha, TextView tvSearch, TextView tvSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBtn = clBtn;
    this.clMenu = clMenu;
    this.ivCenter = ivCenter;
    this.rvMenu = rvMenu;
    this.seekBarBtnAlpha = seekBarBtnAlpha;
    this.seekBarBtnSize = seekBarBtnSize;
    this.seekBarMenuAlpha = seekBarMenuAlpha;
    this.tvBtnAlpha = tvBtnAlpha;
    this.tvMenuAlpha = tvMenuAlpha;
    this.tvSearch = tvSearch;
    this.tvSize = tvSize;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static FragmentFloatingViewSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFloatingViewSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The layout id chooses both the resource and the binding class that the framework
    // instantiates.
    return ViewDataBinding.<FragmentFloatingViewSettingBinding>inflateInternal(inflater, R.layout.fragment_floating_view_setting, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentFloatingViewSettingBinding bind(@NonNull View view) {
    return (FragmentFloatingViewSettingBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_floating_view_setting);
  }
}
