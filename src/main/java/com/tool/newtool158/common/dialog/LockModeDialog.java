package com.tool.newtool158.common.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SPUtils;
import com.tool.newtool158.databinding.DialogLockModeBinding;
import com.tool.newtool158.dialog.OnViewClickListener;
import com.tool.newtool158.dialog.OptionDialog;

/**
 * Picks how the screen is locked: "key_lock_screen_mode" is true for Root, false for the normal lock.
 */
public class LockModeDialog extends OptionDialog {
    public LockModeDialog(@NonNull Context context, OnViewClickListener callback) {
        super(context, callback);
        DialogLockModeBinding binding = DialogLockModeBinding.inflate(LayoutInflater.from(context));
        binding.tvTitle.setText("锁屏方式");
        binding.setOnClickListener(this::handleClick);
        setOptions(binding.getRoot(), SPUtils.getInstance().getBoolean("key_lock_screen_mode") ? 1 : 0,
                new String[]{"普通锁屏", "Root锁屏"}, binding.item1, binding.item2);
    }

    @Override
    protected void save(int index) {
        SPUtils.getInstance().put("key_lock_screen_mode", index == 1);
    }
}
