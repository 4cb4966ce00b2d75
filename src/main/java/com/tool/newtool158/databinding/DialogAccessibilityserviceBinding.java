/*
 * Holds typed references to the accessibility service dialog layout: two AppCompatButton fields,
 * btnCancel and btnConfirm, and two TextView fields, tvContent and tvTitle. It declares no
 * bindable variable, so callers set text and click handling on these views directly. The static
 * inflate and bind methods create an instance, or attach one to an existing view, through the data
 * binding runtime with the default component.
 */
package com.tool.newtool158.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.wcxj.flztx.R;

public abstract class DialogAccessibilityserviceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  protected DialogAccessibilityserviceBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnCancel, AppCompatButton btnConfirm, TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogAccessibilityserviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccessibilityserviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the root only supplies layout params and is not given the new view.
    return ViewDataBinding.<DialogAccessibilityserviceBinding>inflateInternal(inflater, R.layout.dialog_accessibilityservice, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the runtime's bind result for the dialog_accessibilityservice layout to this type.
   */
  public static DialogAccessibilityserviceBinding bind(@NonNull View view) {
    return (DialogAccessibilityserviceBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_accessibilityservice);
  }
}
