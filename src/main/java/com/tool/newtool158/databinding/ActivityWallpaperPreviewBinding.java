/*
 * Holds typed references to the wallpaper preview layout, which has three image views, iv, ivBg
 * and ivTitleBack, and one bindable click listener. The static inflate and bind methods create an
 * instance, or attach one to an existing view, through the data binding runtime with the default
 * component. ActivityWallpaperPreviewBindingImpl fills the fields and attaches the listener to
 * ivTitleBack alone.
 */
package com.tool.newtool158.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.wcxj.flztx.R;

public abstract class ActivityWallpaperPreviewBinding extends ViewDataBinding {
  /**
   * Stays null until setOnClickListener runs; the getter returns it as stored.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivTitleBack;

  protected ActivityWallpaperPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iv, ImageView ivBg, ImageView ivTitleBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.ivBg = ivBg;
    this.ivTitleBack = ivTitleBack;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityWallpaperPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallpaperPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityWallpaperPreviewBinding>inflateInternal(inflater, R.layout.activity_wallpaper_preview, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches to a view already inflated from the preview layout instead of inflating a new one,
   * and casts the runtime's result.
   */
  public static ActivityWallpaperPreviewBinding bind(@NonNull View view) {
    return (ActivityWallpaperPreviewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_wallpaper_preview);
  }
}
