/*
 * Gives typed access to a row from layout_item_view with a left label, a right label and a
 * right-side image. The inflate overloads create and bind the layout together, and bind wraps an
 * already inflated view. A subclass constructor passes in the three views once.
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

public abstract class LayoutItemViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  protected LayoutItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivRight, TextView tvLeft, TextView tvRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRight = ivRight;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @NonNull
  public static LayoutItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent and attachToRoot false leaves the row detached and without parent
    // layout params, so the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<LayoutItemViewBinding>inflateInternal(inflater, R.layout.layout_item_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutItemViewBinding bind(@NonNull View view) {
    return (LayoutItemViewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_item_view);
  }
}
