/*
 * Gives typed access to the single CustomButton of the little floating window layout. The inflate
 * overloads create and bind the layout in one call, and bind wraps a view already inflated from
 * that layout. A subclass constructor sets the button reference once.
 */
package com.tool.newtool158.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.tool.newtool158.widget.view.CustomButton;
import com.wcxj.flztx.R;

public abstract class LayoutLittleFloatingWindowBinding extends ViewDataBinding {
  @NonNull
  public final CustomButton ivCenter;

  protected LayoutLittleFloatingWindowBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomButton ivCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCenter = ivCenter;
  }

  @NonNull
  public static LayoutLittleFloatingWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false the layout is left unattached, and the caller
    // places the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLittleFloatingWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<LayoutLittleFloatingWindowBinding>inflateInternal(inflater, R.layout.layout_little_floating_window, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutLittleFloatingWindowBinding bind(@NonNull View view) {
    return (LayoutLittleFloatingWindowBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_little_floating_window);
  }
}
