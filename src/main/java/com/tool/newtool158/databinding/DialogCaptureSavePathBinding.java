/*
 * Android data-binding base class for a dialog layout with a cancel and a confirm button, three
 * ItemView rows, a content LinearLayout and a title. The constructor sets each view reference once
 * as a public final field. A single bindable click listener is stored here, but setting it is left
 * to the concrete subclass. Every static bind and inflate factory resolves to the same
 * dialog_capture_save_path layout and casts the library's result to this type, supplying the
 * default binding component when the caller gives none.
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

public abstract class DialogCaptureSavePathBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final ItemView item1;

  @NonNull
  public final ItemView item2;

  @NonNull
  public final ItemView item3;

  @NonNull
  public final LinearLayout tvContent;

  @NonNull
  public final MediumBoldTextView tvTitle;

  /**
   * Holds the one listener shared by the clickable views; it is null until a subclass setter
   * writes it, and getOnClickListener returns it unchanged.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Arguments arrive in this fixed order from the subclass, which casts each one from a slot of
   * its mapped bindings array; a mismatch in order would put the wrong view into a field or throw
   * ClassCastException there.
   */
  protected DialogCaptureSavePathBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnCancel, AppCompatButton btnConfirm, ItemView item1, ItemView item2,
      ItemView item3, LinearLayout tvContent, MediumBoldTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation stores the listener, marks it dirty and schedules a rebind, so the views
   * pick it up on the next binding pass, not at once.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public static DialogCaptureSavePathBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCaptureSavePathBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated dialog_capture_save_path layout for this cast to
    // hold.
    return (DialogCaptureSavePathBinding)bind(component, view, R.layout.dialog_capture_save_path);
  }

  @NonNull
  public static DialogCaptureSavePathBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCaptureSavePathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCaptureSavePathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the returned view is left
    // unattached.
    return (DialogCaptureSavePathBinding)inflateInternal(inflater, R.layout.dialog_capture_save_path, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogCaptureSavePathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root view to a window or container
    // itself.
    return (DialogCaptureSavePathBinding)inflateInternal(inflater, R.layout.dialog_capture_save_path, null, false, component);
  }
}
