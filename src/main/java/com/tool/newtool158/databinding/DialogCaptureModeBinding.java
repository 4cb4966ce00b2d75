/*
 * Typed handle for the dialog_capture_mode layout. It exposes the cancel and confirm buttons and
 * three ItemViews as final fields, plus a click listener that a concrete subclass gives to them.
 * The static inflate and bind methods go through ViewDataBinding with the default
 * DataBindingComponent, so callers get back whichever concrete subclass the framework builds for
 * this layout id.
 */
package com.tool.newtool158.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.tool.newtool158.widget.view.ItemView;
import com.wcxj.flztx.R;

public abstract class DialogCaptureModeBinding extends ViewDataBinding {
  /**
   * Read by the concrete subclass during a rebind; change it through setOnClickListener so that
   * the rebind is scheduled.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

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

  /**
   * Stores the views in the order the subclass passes them, so the subclass casts must follow this
   * parameter order.
   */
  protected DialogCaptureModeBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnCancel, AppCompatButton btnConfirm, ItemView item1, ItemView item2, ItemView item3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static DialogCaptureModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCaptureModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The layout id both selects the resource and tells the framework which binding class to
    // create.
    return ViewDataBinding.<DialogCaptureModeBinding>inflateInternal(inflater, R.layout.dialog_capture_mode, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogCaptureModeBinding bind(@NonNull View view) {
    return (DialogCaptureModeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_capture_mode);
  }
}
