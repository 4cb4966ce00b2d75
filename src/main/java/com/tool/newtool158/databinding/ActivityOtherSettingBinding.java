/*
 * Gives typed access to the activity_other_setting layout: an included title bar binding and ten
 * ItemView rows, all fixed at construction, plus a bindable click listener. Instances come from
 * the static inflate overloads or bind, and the concrete subclass implements setOnClickListener so
 * one listener is shared by the title bar and every row.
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
import com.tool.newtool158.widget.view.ItemView;
import com.wcxj.flztx.R;

public abstract class ActivityOtherSettingBinding extends ViewDataBinding {
  /**
   * Shared listener for all rows and the title bar; null until one is set.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  @NonNull
  public final LayoutTitleBarBinding includeTitleBar;

  @NonNull
  public final ItemView item1;

  @NonNull
  public final ItemView item10;

  @NonNull
  public final ItemView item2;

  @NonNull
  public final ItemView item3;

  @NonNull
  public final ItemView item4;

  @NonNull
  public final ItemView item5;

  @NonNull
  public final ItemView item6;

  @NonNull
  public final ItemView item7;

  @NonNull
  public final ItemView item8;

  @NonNull
  public final ItemView item9;

  /**
   * Rows arrive in the order item1, item10, item2 up to item9, not numeric order, so the subclass
   * must pass its slots to match.
   */
  protected ActivityOtherSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutTitleBarBinding includeTitleBar, ItemView item1, ItemView item10, ItemView item2, ItemView item3, ItemView item4, ItemView item5, ItemView item6, ItemView item7, ItemView item8, ItemView item9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitleBar = includeTitleBar;
    this.item1 = item1;
    this.item10 = item10;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.item6 = item6;
    this.item7 = item7;
    this.item8 = item8;
    this.item9 = item9;
  }

  /**
   * Implemented by the subclass, which records the listener and requests a rebind.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityOtherSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller must add the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityOtherSettingBinding>inflateInternal(inflater, R.layout.activity_other_setting, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityOtherSettingBinding bind(@NonNull View view) {
    return (ActivityOtherSettingBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_other_setting);
  }
}
