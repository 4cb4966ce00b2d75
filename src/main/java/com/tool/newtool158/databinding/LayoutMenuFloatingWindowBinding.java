/*
 * Gives typed access to the menu floating window: a banner, a center image, an inner LinearLayout
 * and a search label, plus one bindable click listener. Callers set the listener through
 * setOnClickListener, which a subclass implements to store it and schedule a rebind, and
 * getOnClickListener returns the stored value. The static inflate and bind methods create the
 * layout or wrap an existing one.
 */
package com.tool.newtool158.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.tool.newtool158.widget.banner.BannerView;
import com.wcxj.flztx.R;

public abstract class LayoutMenuFloatingWindowBinding extends ViewDataBinding {
  /**
   * The setter and the rebind step share this field. It may be null, which leaves the bound views
   * without a click handler.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tvSearch;

  protected LayoutMenuFloatingWindowBinding(Object _bindingComponent, View _root, int _localFieldCount, BannerView bannerView, ImageView ivCenter, LinearLayout layout, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.ivCenter = ivCenter;
    this.layout = layout;
    this.tvSearch = tvSearch;
  }

  /**
   * The concrete binding implements this and also marks the listener dirty, so the next rebind
   * applies it to the bound views.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static LayoutMenuFloatingWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuFloatingWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<LayoutMenuFloatingWindowBinding>inflateInternal(inflater, R.layout.layout_menu_floating_window, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutMenuFloatingWindowBinding bind(@NonNull View view) {
    return (LayoutMenuFloatingWindowBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_menu_floating_window);
  }
}
