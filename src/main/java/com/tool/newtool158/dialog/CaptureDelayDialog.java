/*
 * Shows a centred dialog for choosing the delay before a screen capture: no delay, 1, 3 or 5
 * seconds, all kept in milliseconds. onCreate sizes the window, inflates the binding, routes
 * clicks to handleClick and loads the saved delay from SPUtils under key_capture_screen_delay. An
 * option click only changes selectedDelay and redraws the four items through updateOptions. The
 * confirm button writes selectedDelay back under the same key, notifies the callback and closes,
 * while cancel closes without writing.
 */
package com.tool.newtool158.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import com.wcxj.flztx.R;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.tool.newtool158.databinding.DialogCaptureDelayBinding;

import java.text.MessageFormat;

public class CaptureDelayDialog extends Dialog implements DialogInterface.OnDismissListener {
    private final Context context;
    private String title;
    /**
     * Notified only after a confirmed choice has been saved; it may be null.
     */
    private OnViewClickListener callback;
    private DialogCaptureDelayBinding binding;
    /**
     * Current choice in milliseconds, where 0 means no delay; updateOptions recognises only 0 or
     * one of the three option fields below.
     */
    private int selectedDelay;
    private int delayOption1s;
    private int delayOption3s;
    private int delayOption5s;

    public CaptureDelayDialog(@NonNull Context context, OnViewClickListener callback) {
        this(context, "", callback);
    }

    public CaptureDelayDialog(@NonNull Context context, String title, OnViewClickListener callback) {
        super(context);
        this.context = context;
        this.title = title;
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        Window dialogWindow = this.getWindow();
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //requestFeature()必须在setContentView之前调用，否则会报AndroidRuntime: FATAL EXCEPTION: requestFeature() must be called before adding content
        dialogWindow.requestFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // The dialog is 60dp narrower than the screen, 30dp on each side; on a 1080px screen at
        // density 3 this gives 1080 - 180 = 900px.
        params.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(60));  //设置宽度
        dialogWindow.setAttributes(params);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), com.wcxj.flztx.R.layout.dialog_capture_delay, null, false);
        this.setContentView(binding.getRoot());
        // The layout's click handler is bound to handleClick, which tells the clicked views apart
        // by their id.
        binding.setOnClickListener(this::handleClick);
        this.setOnDismissListener(this);

        selectedDelay = 0;
        delayOption1s = 1000;
        delayOption3s = 3000;
        delayOption5s = 5000;
        // Reads the last confirmed delay and falls back to 0 (no delay) when nothing has been
        // saved yet.
        selectedDelay = SPUtils.getInstance().getInt("key_capture_screen_delay", 0);
        updateOptions();
    }

    /**
     * Marks exactly one of the four items as selected to match selectedDelay and refreshes their
     * labels; a value other than 0, 1000, 3000 or 5000 leaves the selection marks as they were.
     */
    private void updateOptions() {
        if (selectedDelay == 0) {
            binding.item1.setImageSelected(true);
            binding.item2.setImageSelected(false);
            binding.item3.setImageSelected(false);
            binding.item4.setImageSelected(false);
        } else if (selectedDelay == delayOption1s) {
            binding.item1.setImageSelected(false);
            binding.item2.setImageSelected(true);
            binding.item3.setImageSelected(false);
            binding.item4.setImageSelected(false);
        } else if (selectedDelay == delayOption3s) {
            binding.item1.setImageSelected(false);
            binding.item2.setImageSelected(false);
            binding.item3.setImageSelected(true);
            binding.item4.setImageSelected(false);
        } else if (selectedDelay == delayOption5s) {
            binding.item1.setImageSelected(false);
            binding.item2.setImageSelected(false);
            binding.item3.setImageSelected(false);
            binding.item4.setImageSelected(true);
        }
        binding.item1.setText("不延迟");
        // Labels come from the millisecond values divided by 1000, so 3000 is shown as 3 seconds.
        binding.item2.setText(MessageFormat.format("{0}秒钟", delayOption1s / 1000));
        binding.item3.setText(MessageFormat.format("{0}秒钟", delayOption3s / 1000));
        binding.item4.setText(MessageFormat.format("{0}秒钟", delayOption5s / 1000));
    }

    public void handleClick(View view) {
        int id = view.getId();
        if (id == R.id.item1) {
            selectedDelay = 0;
            updateOptions();
        } else if (id == R.id.item2) {
            selectedDelay = delayOption1s;
            updateOptions();
        } else if (id == R.id.item3) {
            selectedDelay = delayOption3s;
            updateOptions();
        } else if(id == R.id.item4) {
            selectedDelay = delayOption5s;
            updateOptions();
        } else if (id == com.wcxj.flztx.R.id.btn_confirm) {
            // Only confirm persists the choice, so option clicks followed by cancel leave the
            // stored delay unchanged.
            SPUtils.getInstance().put("key_capture_screen_delay", selectedDelay);
            if (callback != null) {
                // The clicked confirm button is the view passed on to the receiver.
                callback.onClick(view);
            }
            dismiss();
        } else if (id == com.wcxj.flztx.R.id.btn_cancel) {
            dismiss();
        }
    }


    @Override
    public void onDismiss(DialogInterface dialogInterface) {

    }
}
