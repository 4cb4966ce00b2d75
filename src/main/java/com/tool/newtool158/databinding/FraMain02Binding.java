/*
 * Data-binding base class for the fra_main_02 layout that exposes no view fields, only a bindable
 * click listener with an abstract setter and a getter. The static bind and inflate factories cast
 * the library's result for that layout, passing the default binding component when the caller
 * gives none.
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

import com.wcxj.flztx.R;

public abstract class FraMain02Binding extends ViewDataBinding {
  /**
   * Stays null until the subclass setter stores a listener; the getter returns it as is.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Passes only the component, root and observed-field count, because this binding holds no view
   * references.
   */
  protected FraMain02Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Left to the concrete subclass, which decides how the listener reaches the layout's views.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public static FraMain02Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FraMain02Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fra_main_02 layout for this cast to hold.
    return (FraMain02Binding)bind(component, view, R.layout.fra_main_02);
  }

  @NonNull
  public static FraMain02Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FraMain02Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FraMain02Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Here root only supplies layout params unless attachToRoot is true.
    return (FraMain02Binding)inflateInternal(inflater, R.layout.fra_main_02, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FraMain02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root.
    return (FraMain02Binding)inflateInternal(inflater, R.layout.fra_main_02, null, false, component);
  }
}
