/*
 * Builds a two-button confirmation dialog whose text defaults to a prompt to enable the app's
 * accessibility service. The constructor inflates and sizes the view straight away, so listeners
 * set later are read only when a button or back is pressed. Either button, and back, runs its
 * listener first and then dismisses the dialog.
 */
package com.tool.newtool158.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.tool.newtool158.databinding.DialogAccessibilityserviceBinding;
import com.wcxj.flztx.R;

public class ConfirmDialog extends Dialog {

    private String title, content;
    private View.OnClickListener cancelListener;
    private View.OnClickListener confirmListener;

    public ConfirmDialog(@NonNull Context context) {
        this(context, null, null);
    }

    public ConfirmDialog(@NonNull Context context, String title, String content) {
        super(context, R.style.NormalDialogStyle);
        this.title = title;
        this.content = content;
        initViews();
    }

    private void initViews() {
        DialogAccessibilityserviceBinding binding = DialogAccessibilityserviceBinding.inflate(LayoutInflater.from(getContext()), null, false);
        setContentView(binding.getRoot());
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Width is 80% of the screen, truncated to an int: a 1080px screen gives 864px.
        params.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        // Default message that includes the app name; it is replaced below when a non-empty
        // content was given.
        binding.tvContent.setText("此功能需要激活无障碍服务才能正常工作\n" +
                "请点击确定，然后在无障碍功能已安装列表中选择 \"" + AppUtils.getAppName() + "\" 并激活该服务");
        // An empty or null title leaves whatever text the layout supplies.
        if (!TextUtils.isEmpty(title)) {
            binding.tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            binding.tvContent.setText(content);
        }
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
                dismiss();
            }
        });
        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }
                dismiss();
            }
        });
    }

    /**
     * Runs before the dialog closes on confirm; the dialog dismisses itself afterwards whether or
     * not a listener is set.
     */
    public void setConfirmListener(View.OnClickListener listener) {
        this.confirmListener = listener;
    }

    @Override
    public void onBackPressed() {
        // Back is treated like cancel, but the listener receives a null view.
        if (cancelListener != null) {
            cancelListener.onClick(null);
        }
        dismiss();
    }
}
