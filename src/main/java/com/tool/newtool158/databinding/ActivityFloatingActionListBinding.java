/*
 * Typed holder for the floating action list layout: an included title bar, a recycler view, and a
 * bindable click listener that the subclass applies only to the title bar. The static inflate and
 * bind helpers all lead to the library using the fixed floating action list layout. The concrete
 * subclass implements the abstract setter and keeps the listener in the shared field.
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
import androidx.recyclerview.widget.RecyclerView;

import com.wcxj.flztx.R;

public abstract class ActivityFloatingActionListBinding extends ViewDataBinding {
  /**
   * Null until the subclass setter runs; the subclass reads it each time it rebinds.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  @NonNull
  public final LayoutTitleBarBinding includeTitleBar;

  @NonNull
  public final RecyclerView rv;

  /**
   * Stores the views the subclass has already mapped; the field count is passed straight to the
   * base class.
   */
  protected ActivityFloatingActionListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutTitleBarBinding includeTitleBar, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitleBar = includeTitleBar;
    this.rv = rv;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityFloatingActionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFloatingActionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards the caller's parent choice unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFloatingActionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated views.
    return ViewDataBinding.<ActivityFloatingActionListBinding>inflateInternal(inflater, R.layout.activity_floating_action_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFloatingActionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFloatingActionListBinding>inflateInternal(inflater, R.layout.activity_floating_action_list, null, false, component);
  }

  public static ActivityFloatingActionListBinding bind(@NonNull View view) {
    // For a view already inflated from the floating action list layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFloatingActionListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityFloatingActionListBinding)bind(component, view, R.layout.activity_floating_action_list);
  }
}
