/*
 * Gives typed access to the activity_notification_setting layout: an included title bar binding
 * and the tvEnable text view, both fixed at construction, plus a bindable click listener. The
 * static inflate overloads and bind produce instances, and the concrete subclass implements
 * setOnClickListener so the listener reaches the views.
 */
package com.tool.newtool158.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.wcxj.flztx.R;

public abstract class ActivityNotificationSettingBinding extends ViewDataBinding {
  /**
   * Last listener given to setOnClickListener, null before any is set; read when bindings execute.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  @NonNull
  public final LayoutTitleBarBinding includeTitleBar;

  @NonNull
  public final TextView tvEnable;

  protected ActivityNotificationSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutTitleBarBinding includeTitleBar, TextView tvEnable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitleBar = includeTitleBar;
    this.tvEnable = tvEnable;
  }

  /**
   * Implemented by the subclass, which stores the listener and schedules a rebind.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment; the caller adds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityNotificationSettingBinding>inflateInternal(inflater, R.layout.activity_notification_setting, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNotificationSettingBinding bind(@NonNull View view) {
    return (ActivityNotificationSettingBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_notification_setting);
  }
}
