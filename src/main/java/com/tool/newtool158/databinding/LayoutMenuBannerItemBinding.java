/*
 * Binds the layout_menu_banner_item layout, which exposes no child views, so the binding gives
 * access only to its root. The inflate overloads build the layout and bind it together, and bind
 * wraps a view already inflated from that layout.
 */
package com.tool.newtool158.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.wcxj.flztx.R;

public abstract class LayoutMenuBannerItemBinding extends ViewDataBinding {
  protected LayoutMenuBannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutMenuBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and attachToRoot false leave the root detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuBannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<LayoutMenuBannerItemBinding>inflateInternal(inflater, R.layout.layout_menu_banner_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutMenuBannerItemBinding bind(@NonNull View view) {
    return (LayoutMenuBannerItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_menu_banner_item);
  }
}
