/*
 * Typed handle on the pop_app_details layout. It exposes twelve views as final fields: three
 * images (icon, more, collect) and nine text views covering the name, a second name, the package
 * name, the size and the action labels. The constructor sets each field once. Views come from
 * inflating the layout or from binding an existing root, both through ViewDataBinding with the
 * default component.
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

public abstract class PopAppDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvAppInfo;

  @NonNull
  public final TextView tvAppShare;

  @NonNull
  public final TextView tvExport;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName02;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvUninstall;

  /**
   * The view parameters follow the alphabetical order of the field names, not where the views sit
   * on screen. The subclass must pass its mapped views in exactly this order, or fields will
   * receive the wrong views.
   */
  protected PopAppDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCollect, ImageView ivIcon, ImageView ivMore, TextView tvAppInfo, TextView tvAppShare, TextView tvExport, TextView tvName, TextView tvName02, TextView tvOpen, TextView tvPackageName, TextView tvSize, TextView tvUninstall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCollect = ivCollect;
    this.ivIcon = ivIcon;
    this.ivMore = ivMore;
    this.tvAppInfo = tvAppInfo;
    this.tvAppShare = tvAppShare;
    this.tvExport = tvExport;
    this.tvName = tvName;
    this.tvName02 = tvName02;
    this.tvOpen = tvOpen;
    this.tvPackageName = tvPackageName;
    this.tvSize = tvSize;
    this.tvUninstall = tvUninstall;
  }

  @NonNull
  public static PopAppDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller decides where the root goes, for
    // example a popup's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAppDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the DataBindingUtil default component, so binding adapters supplied through it apply to
    // this layout.
    return ViewDataBinding.<PopAppDetailsBinding>inflateInternal(inflater, R.layout.pop_app_details, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static PopAppDetailsBinding bind(@NonNull View view) {
    // Looks the binding up by this layout's id, so the view must be the root of a pop_app_details
    // tree.
    return (PopAppDetailsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pop_app_details);
  }
}
