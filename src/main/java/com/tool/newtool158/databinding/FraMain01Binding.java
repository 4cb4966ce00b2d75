/*
 * Data-binding base class for a main-screen page. It exposes a FrameLayout container, eight
 * ItemView entries, a title-bar "more" ImageView, a StatusBarView and a background View as public
 * final fields set once. A bindable click listener is declared, with its setter left to the
 * subclass. The static factories bind to or inflate the fra_main_01 layout, using the default
 * binding component when none is given.
 */
package com.tool.newtool158.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tool.newtool158.widget.view.ItemView;
import com.viterbi.common.widget.view.StatusBarView;
import com.wcxj.flztx.R;

public abstract class FraMain01Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container5;

  @NonNull
  public final ItemView item1;

  @NonNull
  public final ItemView item2;

  @NonNull
  public final ItemView item3;

  @NonNull
  public final ItemView item4;

  @NonNull
  public final ItemView item5;

  @NonNull
  public final ItemView item6;

  @NonNull
  public final ItemView item7;

  @NonNull
  public final ItemView item8;

  @NonNull
  public final ImageView ivTitleMore;

  @NonNull
  public final StatusBarView statusBarView;

  @NonNull
  public final View vBg;

  /**
   * The single listener meant for the clickable entries; it stays null until the subclass setter
   * stores it.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * The order here must match the subclass's casts from its bindings array, or views land in the
   * wrong fields.
   */
  protected FraMain01Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container5, ItemView item1, ItemView item2, ItemView item3, ItemView item4,
      ItemView item5, ItemView item6, ItemView item7, ItemView item8, ImageView ivTitleMore,
      StatusBarView statusBarView, View vBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container5 = container5;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.item6 = item6;
    this.item7 = item7;
    this.item8 = item8;
    this.ivTitleMore = ivTitleMore;
    this.statusBarView = statusBarView;
    this.vBg = vBg;
  }

  /**
   * The subclass stores the listener, marks it dirty and schedules a rebind, so it reaches the
   * views on the next pass.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public static FraMain01Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FraMain01Binding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of an inflated fra_main_01 layout, or the cast fails.
    return (FraMain01Binding)bind(component, view, R.layout.fra_main_01);
  }

  @NonNull
  public static FraMain01Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FraMain01Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FraMain01Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout params.
    return (FraMain01Binding)inflateInternal(inflater, R.layout.fra_main_01, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FraMain01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result has no parent, so the caller must attach it, for example as a fragment's view.
    return (FraMain01Binding)inflateInternal(inflater, R.layout.fra_main_01, null, false, component);
  }
}
