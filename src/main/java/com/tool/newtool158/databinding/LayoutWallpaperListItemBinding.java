/*
 * Gives typed access to the single ImageView of the layout_wallpaper_list_item layout. The binding
 * is obtained by inflating the layout or by binding an existing root, both via ViewDataBinding and
 * the default component. The subclass sets the final iv field once from the views it maps.
 */
package com.tool.newtool158.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.wcxj.flztx.R;

public abstract class LayoutWallpaperListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  protected LayoutWallpaperListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
  }

  @NonNull
  public static LayoutWallpaperListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, leaving it to the caller to add the root to its
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWallpaperListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the DataBindingUtil default component, so binding adapters supplied through it also
    // apply here.
    return ViewDataBinding.<LayoutWallpaperListItemBinding>inflateInternal(inflater, R.layout.layout_wallpaper_list_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutWallpaperListItemBinding bind(@NonNull View view) {
    // Resolves the binding by this layout's id, so the view given should be the root of a
    // layout_wallpaper_list_item tree.
    return (LayoutWallpaperListItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_wallpaper_list_item);
  }
}
