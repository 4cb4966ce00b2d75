/*
 * Dialog with three rows for choosing the screenshot folder. The rows show the folder paths
 * themselves, marking and confirming go through OptionDialog, and confirming stores both the row
 * index and that row's path.
 */
package com.tool.newtool158.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SPUtils;
import com.tool.newtool158.databinding.DialogCaptureSavePathBinding;
import com.tool.newtool158.utils.VTBStringUtils;

/**
 * Picks the folder screenshots are saved in: its index goes under
 * "key_capture_screen_save_path_mode" and its path under "key_capture_screen_save_path".
 */
public class CapturePathDialog extends OptionDialog {
    /**
     * Row i shows paths[i] and save turns index i back into paths[i], so this array's order must
     * match item1 to item3.
     */
    private final String[] paths = {VTBStringUtils.getBaseFilePath("Pictures/Screenshots"),
            VTBStringUtils.getBaseFilePath("DCIM/Screenshots"), VTBStringUtils.getBaseFilePath("Download/Screenshots")};

    public CapturePathDialog(@NonNull Context context, OnViewClickListener callback) {
        super(context, callback);
        DialogCaptureSavePathBinding binding = DialogCaptureSavePathBinding.inflate(LayoutInflater.from(context));
        binding.tvTitle.setText("保存路径");
        binding.setOnClickListener(this::handleClick);
        setOptions(binding.getRoot(), SPUtils.getInstance().getInt("key_capture_screen_save_path_mode", 0), paths,
                binding.item1, binding.item2, binding.item3);
    }

    @Override
    protected void save(int index) {
        SPUtils.getInstance().put("key_capture_screen_save_path_mode", index);
        // Writes the path next to its index so that readers of the folder can use the stored path
        // directly. The path is stored as it was when chosen, and it is not recomputed later.
        SPUtils.getInstance().put("key_capture_screen_save_path", paths[index]);
    }
}
