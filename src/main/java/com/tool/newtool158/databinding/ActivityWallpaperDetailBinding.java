/*
 * Holds typed references to the wallpaper detail layout: an included title bar binding, the image
 * view iv, and four more image views, ivCollect, ivDown, ivEdit and ivPreview. It also holds one
 * bindable click listener. The static inflate and bind methods create an instance, or attach one
 * to an existing view, through the data binding runtime with the default component.
 * ActivityWallpaperDetailBindingImpl fills the fields, calls setTitleRight(true) on the title bar,
 * and gives the title bar and the four image views the same listener.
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

public abstract class ActivityWallpaperDetailBinding extends ViewDataBinding {
  /**
   * After a binding pass the title bar and four image views all share this one listener, so it has
   * to tell clicks apart by the View it receives.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  @NonNull
  public final LayoutTitleBarBinding includeTitleBar;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivPreview;

  protected ActivityWallpaperDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutTitleBarBinding includeTitleBar, ImageView iv, ImageView ivCollect, ImageView ivDown, ImageView ivEdit, ImageView ivPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitleBar = includeTitleBar;
    this.iv = iv;
    this.ivCollect = ivCollect;
    this.ivDown = ivDown;
    this.ivEdit = ivEdit;
    this.ivPreview = ivPreview;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a root with attachToRoot false lets layout params come from that parent without adding
   * the view to it.
   */
  @NonNull
  public static ActivityWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityWallpaperDetailBinding>inflateInternal(inflater, R.layout.activity_wallpaper_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityWallpaperDetailBinding bind(@NonNull View view) {
    return (ActivityWallpaperDetailBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_wallpaper_detail);
  }
}
