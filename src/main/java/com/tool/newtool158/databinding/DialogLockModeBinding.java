/*
 * Data-binding base class for a lock-mode dialog with cancel and confirm buttons, two ItemView
 * rows, a content LinearLayout and a title. The constructor fills the public view fields once. A
 * bindable click listener is declared here and written only by the subclass setter. All static
 * factories target the dialog_lock_mode layout and delegate to the library with the default
 * component when none is passed.
 */
package com.tool.newtool158.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tool.newtool158.widget.view.ItemView;
import com.viterbi.common.widget.view.MediumBoldTextView;
import com.wcxj.flztx.R;

public abstract class DialogLockModeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final ItemView item1;

  @NonNull
  public final ItemView item2;

  @NonNull
  public final LinearLayout tvContent;

  @NonNull
  public final MediumBoldTextView tvTitle;

  /**
   * The shared listener for every wired view; it is null until set and returned as is by the
   * getter.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * The subclass supplies these views by casting fixed slots of its bindings array, so the
   * parameter order must match that slot mapping.
   */
  protected DialogLockModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnCancel, AppCompatButton btnConfirm, ItemView item1, ItemView item2,
      LinearLayout tvContent, MediumBoldTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.item1 = item1;
    this.item2 = item2;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  /**
   * Implemented in the subclass, which records the listener and defers applying it to the next
   * binding pass.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public static DialogLockModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLockModeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting succeeds only when the view is the root of an inflated dialog_lock_mode layout.
    return (DialogLockModeBinding)bind(component, view, R.layout.dialog_lock_mode);
  }

  @NonNull
  public static DialogLockModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLockModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLockModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent is used for layout params, and the view is attached to it only when attachToRoot
    // is true.
    return (DialogLockModeBinding)inflateInternal(inflater, R.layout.dialog_lock_mode, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogLockModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the caller to attach the returned root.
    return (DialogLockModeBinding)inflateInternal(inflater, R.layout.dialog_lock_mode, null, false, component);
  }
}
