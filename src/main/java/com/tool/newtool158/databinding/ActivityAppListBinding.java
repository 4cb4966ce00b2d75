/*
 * Typed holder for the app list layout. It exposes the layout's views as final fields and one
 * bindable click listener, and it has static factories that inflate or bind that layout and return
 * the concrete binding. The subclass implements the abstract setter: it stores the listener in the
 * shared field and schedules a rebind, and the getter here reads that field back. Each factory
 * passes a binding component to the library and uses the library default when the caller gives
 * none.
 */
package com.tool.newtool158.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wcxj.flztx.R;

public abstract class ActivityAppListBinding extends ViewDataBinding {
  /**
   * Written by the subclass setter and read by getOnClickListener and the subclass binding pass;
   * it is null until a listener is set.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  @NonNull
  public final LayoutTitleBarBinding include;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvSelectedTip;

  /**
   * The subclass has already located these views, so the fields stay fixed for the binding's
   * lifetime. _localFieldCount goes to the base class, which sizes its child-observer storage by
   * it.
   */
  protected ActivityAppListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBarBinding include, LinearLayout llDelete, RecyclerView rv, TextView tvDelete,
      TextView tvSelectedTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.llDelete = llDelete;
    this.rv = rv;
    this.tvDelete = tvDelete;
    this.tvSelectedTip = tvSelectedTip;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityAppListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with a null parent and does not
    // attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated views are added to root. With false, root only supplies
    // layout parameters, or none if root is null.
    return ViewDataBinding.<ActivityAppListBinding>inflateInternal(inflater, R.layout.activity_app_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAppListBinding>inflateInternal(inflater, R.layout.activity_app_list, null, false, component);
  }

  public static ActivityAppListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever the library returns for a view inflated from the app list layout.
    return (ActivityAppListBinding)bind(component, view, R.layout.activity_app_list);
  }
}
