/*
 * Declares the typed view handles and the click-listener variable for the screen-recording layout,
 * plus static entry points that create the binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout. bind goes through ViewDataBinding.bind, which
 * reaches the concrete subclass via the module's mapper. The default component from
 * DataBindingUtil is used when none is passed. The subclass fills the final fields once in its
 * constructor and supplies setOnClickListener, while this class keeps the stored listener and its
 * getter.
 */
package com.pribevia.mediaprojectionlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevia.mediaprojectionlibrary.R;
import com.pribevia.mediaprojectionlibrary.widget.view.TimerTextView;
import com.viterbi.common.databinding.ViewToolbarBinding;

public abstract class VbmpActivityScreenRecordingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout con02;

  @NonNull
  public final ConstraintLayout con03;

  @NonNull
  public final ConstraintLayout con04;

  @NonNull
  public final ConstraintLayout con05;

  @NonNull
  public final ConstraintLayout con06;

  @NonNull
  public final ConstraintLayout con07;

  /**
   * Binding of the included toolbar layout rather than a view; the subclass forwards the lifecycle
   * owner to it and runs its bindings when this one executes.
   */
  @NonNull
  public final ViewToolbarBinding include2;

  @NonNull
  public final ConstraintLayout start;

  @NonNull
  public final Switch swAudio;

  @NonNull
  public final Switch swScrenn;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvBit;

  @NonNull
  public final TextView tvChannels;

  @NonNull
  public final TextView tvFrame;

  @NonNull
  public final TextView tvSampling;

  @NonNull
  public final TimerTextView tvTime;

  /**
   * Last listener passed to setOnClickListener, announced under BindingIds.ON_CLICK_LISTENER; null
   * until set.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Called only by the subclass, with views already taken from the mapped bindings array;
   * _localFieldCount sizes the base class's slots for observed fields.
   */
  protected VbmpActivityScreenRecordingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout con02, ConstraintLayout con03, ConstraintLayout con04,
      ConstraintLayout con05, ConstraintLayout con06, ConstraintLayout con07,
      ViewToolbarBinding include2, ConstraintLayout start, Switch swAudio, Switch swScrenn,
      TextView textView, TextView textView10, TextView textView2, TextView textView9, TextView tvBit,
      TextView tvChannels, TextView tvFrame, TextView tvSampling, TimerTextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.con02 = con02;
    this.con03 = con03;
    this.con04 = con04;
    this.con05 = con05;
    this.con06 = con06;
    this.con07 = con07;
    this.include2 = include2;
    this.start = start;
    this.swAudio = swAudio;
    this.swScrenn = swScrenn;
    this.textView = textView;
    this.textView10 = textView10;
    this.textView2 = textView2;
    this.textView9 = textView9;
    this.tvBit = tvBit;
    this.tvChannels = tvChannels;
    this.tvFrame = tvFrame;
    this.tvSampling = tvSampling;
    this.tvTime = tvTime;
  }

  /**
   * Implementations store the listener, mark it dirty and request a rebind, so views receive it
   * only when bindings execute.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static VbmpActivityScreenRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VbmpActivityScreenRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking an explicit component; root and attachToRoot act as in
   * LayoutInflater.inflate.
   */
  @Deprecated
  @NonNull
  public static VbmpActivityScreenRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VbmpActivityScreenRecordingBinding>inflateInternal(inflater, R.layout.vbmp_activity_screen_recording, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static VbmpActivityScreenRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VbmpActivityScreenRecordingBinding>inflateInternal(inflater, R.layout.vbmp_activity_screen_recording, null, false, component);
  }

  /**
   * Wraps an already inflated view. The view must carry this layout's root tag, or the mapper
   * throws.
   */
  public static VbmpActivityScreenRecordingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VbmpActivityScreenRecordingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (VbmpActivityScreenRecordingBinding)bind(component, view, R.layout.vbmp_activity_screen_recording);
  }
}
