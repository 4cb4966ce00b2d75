/*
 * Dialog with three rows for choosing how a screenshot is taken. The rows are marked and confirmed
 * through OptionDialog, the stored index decides which row starts marked, and confirming writes
 * the chosen row back.
 */
package com.tool.newtool158.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SPUtils;
import com.tool.newtool158.databinding.DialogCaptureModeBinding;

/**
 * Picks how a screenshot is taken; the index is stored under "key_capture_screen_mode".
 */
public class CaptureModeDialog extends OptionDialog {
    public CaptureModeDialog(@NonNull Context context, OnViewClickListener callback) {
        super(context, callback);
        DialogCaptureModeBinding binding = DialogCaptureModeBinding.inflate(LayoutInflater.from(context));
        binding.setOnClickListener(this::handleClick);
        // The stored index defaults to 0, the first label when nothing has been saved yet. The
        // labels fill item1, item2 and item3 in that order, so index i means label i.
        setOptions(binding.getRoot(), SPUtils.getInstance().getInt("key_capture_screen_mode", 0),
                new String[]{"默认截屏", "电源键 + 主屏键", "电源键 + 音量减键"}, binding.item1, binding.item2, binding.item3);
    }

    @Override
    protected void save(int index) {
        // The index is the row position, 0 to 2, that OptionDialog passes on confirm.
        SPUtils.getInstance().put("key_capture_screen_mode", index);
    }
}
