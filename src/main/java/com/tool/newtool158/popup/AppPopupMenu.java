/*
 * Builds popups for an activity on top of BasePopup, reusing its inherited activity, contentView
 * and popupWindow fields for whichever popup was built last. showAppDetails fills a full-width
 * bottom sheet from an AppInfo and maps each action view to a handler that reports a fixed string
 * key to the caller's Callback and closes the sheet. showMainMenu does the same for five entries
 * in a drop-down under an anchor view. showNotificationPermissionDialog instead opens a
 * ConfirmDialog whose confirm button leads to the notification access settings.
 */
package com.tool.newtool158.popup;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.tool.newtool158.dialog.ConfirmDialog;
import com.tool.newtool158.databinding.PopAppDetailsBinding;
import com.tool.newtool158.entitys.AppInfo;
import com.tool.newtool158.utils.AppUtils;
import com.viterbi.common.popup.BasePopup;
import com.wcxj.flztx.R;

import java.text.MessageFormat;

public class AppPopupMenu extends BasePopup {
    public AppPopupMenu(Activity activity) {
        this.activity = activity;
    }

    /**
     * Views are filled after the popup is shown; label feeds both name fields, and the size line
     * shows whatever getSize returns.
     */
    public void showAppDetails(View view, AppInfo appInfo, Callback callback) {
        PopAppDetailsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.pop_app_details, null, false);
        contentView = binding.getRoot();
        // Full width with height fitted to content; the last argument makes the popup focusable so
        // it takes touches and the back key.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        show();
        // Placed at the bottom of the window that holds view; view only supplies that window.
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);


        binding.ivIcon.setImageBitmap(appInfo.getIcon());
        binding.tvName.setText(appInfo.label);
        binding.tvName02.setText(MessageFormat.format("名称：{0}", appInfo.label));
        binding.tvPackageName.setText(MessageFormat.format("包名：{0}", appInfo.package_name));
        binding.tvSize.setText(MessageFormat.format("大小：{0}", appInfo.getSize()));
        // The Boolean tag holds the collected state that onCollectClick flips, and the icon is
        // kept in step with it.
        binding.ivCollect.setTag(appInfo.isCollected());
        binding.ivCollect.setImageResource(appInfo.isCollected() ? R.mipmap.ic_app_collected : R.mipmap.ic_app_collect);

        binding.ivMore.setOnClickListener(v -> {
            onMoreClick(v);
        });

        binding.ivCollect.setOnClickListener(v -> {
            onCollectClick(callback, binding, v);
        });

        binding.tvPackageName.setOnClickListener(v -> {
            onPackageNameClick(callback, appInfo, v);
        });

        binding.tvAppInfo.setOnClickListener(v -> {
            onAppInfoClick(callback, appInfo, v);
        });

        binding.tvAppShare.setOnClickListener(v -> {
            onShareClick(callback, appInfo, v);
        });

        binding.tvExport.setOnClickListener(v -> {
            onExportClick(callback, appInfo, v);
        });

        binding.tvOpen.setOnClickListener(v -> {
            onOpenClick(callback, appInfo, v);
        });

        binding.tvUninstall.setOnClickListener(v -> {
            onUninstallClick(callback, appInfo, v);
        });
    }

    /**
     * Like the other action handlers below, it stores the AppInfo as the clicked view's tag,
     * reports its key and closes; with a null callback nothing happens and the popup stays open.
     */
    private void onUninstallClick(Callback callback, AppInfo data, View v) {
        if (callback != null) {
            v.setTag(data);
            callback.onResult("tv_uninstall");
            popupWindow.dismiss();
        }
    }

    /**
     * Runs only with a callback; otherwise the tag, icon and popup all stay unchanged.
     */
    private void onCollectClick(Callback callback, PopAppDetailsBinding binding, View v) {
        if (callback != null) {
            // ivCollect carries the app's collected state as a Boolean tag, set in showAppDetails.
            // The callback's receiver stores the flipped state.
            boolean tag = !(boolean) v.getTag();
            // Flipping both tag and icon keeps them consistent if the view is read again: a
            // collected app (true) becomes false and shows the uncollected icon.
            binding.ivCollect.setTag(tag);
            binding.ivCollect.setImageResource(tag ? R.mipmap.ic_app_collected : R.mipmap.ic_app_collect);
            callback.onResult("iv_collect");
            popupWindow.dismiss();
        }
    }

    private void onExportClick(Callback callback, AppInfo data, View v) {
        if (callback != null) {
            v.setTag(data);
            callback.onResult("tv_export");
            popupWindow.dismiss();
        }
    }

    private void onOpenClick(Callback callback, AppInfo data, View v) {
        if (callback != null) {
            v.setTag(data);
            callback.onResult("tv_open");
            popupWindow.dismiss();
        }
    }

    private void onShareClick(Callback callback, AppInfo data, View v) {
        if (callback != null) {
            v.setTag(data);
            callback.onResult("tv_app_share");
            popupWindow.dismiss();
        }
    }

    private void onAppInfoClick(Callback callback, AppInfo data, View v) {
        if (callback != null) {
            v.setTag(data);
            callback.onResult("tv_app_info");
            popupWindow.dismiss();
        }
    }

    private void onPackageNameClick(Callback callback, AppInfo data, View v) {
        if (callback != null) {
            v.setTag(data);
            callback.onResult("tv_package_name");
            popupWindow.dismiss();
        }
    }

    /**
     * The more button only closes the sheet and reports nothing.
     */
    private void onMoreClick(View v) {
        popupWindow.dismiss();
    }

    /**
     * 显示主菜单
     */
    public void showMainMenu(View view, Callback callback) {
        // Overwrites the inherited fields, so popupWindow from here on refers to this menu.
        contentView = LayoutInflater.from(activity).inflate(R.layout.pop_main_menu, null, false);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        show();

        // Shown directly below the anchor view, aligned to its left edge.
        popupWindow.showAsDropDown(view);

        TextView tv_01 = contentView.findViewById(R.id.tv_01);
        TextView tv_02 = contentView.findViewById(R.id.tv_02);
        TextView tv_03 = contentView.findViewById(R.id.tv_03);
        TextView tv_04 = contentView.findViewById(R.id.tv_04);
        TextView tv_05 = contentView.findViewById(R.id.tv_05);

        // callback is called in each entry without a null check, so showMainMenu needs a non-null
        // callback; the keys tv_01 to tv_05 match the view ids.
        tv_01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This entry closes the menu before reporting its key, while the other four report
                // first and then close.
                popupWindow.dismiss();
                callback.onResult("tv_01");
            }
        });
        tv_02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onResult("tv_02");
                popupWindow.dismiss();
            }
        });
        tv_03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onResult("tv_03");
                popupWindow.dismiss();
            }
        });
        tv_04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onResult("tv_04");
                popupWindow.dismiss();
            }
        });
        tv_05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onResult("tv_05");
                popupWindow.dismiss();
            }
        });
    }

    public void showNotificationPermissionDialog(Context context) {
        ConfirmDialog confirmDialog = new ConfirmDialog(context, "开启通知服务", "请开启通知服务，用来接收应用程序的通知");
        // The application context is handed to the settings helper, and the dialog closes after
        // the helper runs.
        confirmDialog.setConfirmListener(v -> {
            AppUtils.gotoNotificationAccessSetting(context.getApplicationContext());
        });
        confirmDialog.show();
    }
}
