/*
 * Typed handle for the fragment_wallpaper_list layout. It exposes one RecyclerView field and holds
 * a click listener that subclasses set. The static inflate and bind methods go through
 * ViewDataBinding with the default component, so callers receive the concrete subclass built for
 * this layout id.
 */
package com.tool.newtool158.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.wcxj.flztx.R;

public abstract class FragmentWallpaperListBinding extends ViewDataBinding {
  /**
   * Changed through the subclass's setOnClickListener so that observers hear of it and a rebind is
   * requested.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  @NonNull
  public final RecyclerView rv;

  /**
   * The RecyclerView is stored once and cannot be replaced afterwards.
   */
  protected FragmentWallpaperListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static FragmentWallpaperListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWallpaperListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The layout id determines both the resource inflated and the binding class created.
    return ViewDataBinding.<FragmentWallpaperListBinding>inflateInternal(inflater, R.layout.fragment_wallpaper_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentWallpaperListBinding bind(@NonNull View view) {
    return (FragmentWallpaperListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_wallpaper_list);
  }
}
