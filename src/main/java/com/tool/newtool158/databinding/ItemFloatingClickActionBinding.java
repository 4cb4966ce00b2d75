/*
 * Gives typed access to the icon and label views of the item_floating_click_action layout. The
 * static inflate overloads create the layout and bind it in one step, while bind attaches to a
 * view that was already inflated. A subclass constructor passes in the two views once, and they
 * never change afterwards.
 */
package com.tool.newtool158.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.wcxj.flztx.R;

public abstract class ItemFloatingClickActionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tv;

  protected ItemFloatingClickActionBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iv, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.tv = tv;
  }

  @NonNull
  public static ItemFloatingClickActionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false inflates the row without parent layout params and
    // leaves it unattached, so the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFloatingClickActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemFloatingClickActionBinding>inflateInternal(inflater, R.layout.item_floating_click_action, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemFloatingClickActionBinding bind(@NonNull View view) {
    return (ItemFloatingClickActionBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_floating_click_action);
  }
}
