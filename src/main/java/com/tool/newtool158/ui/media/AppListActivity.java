/*
 * Shows the installed non-system apps, or in collect mode only the ones the user has collected, in
 * a list where tapping a row opens a popup to collect, copy the package name, open settings,
 * share, export, launch or uninstall that app. getData reads and filters the apps on an io thread
 * and replaces the adapter contents on the main thread. The collected package names live in a
 * SharedPreferences string set: storeCollected writes it and getData reads it. Sharing and
 * exporting first ask for storage permission, then copy the APK to a cache file through
 * getAppFilePath off the main thread. A package broadcast receiver hands uninstalls to removeItem
 * through a Handler that holds the activity weakly.
 */
package com.tool.newtool158.ui.media;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.CloseUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.tool.newtool158.popup.AppPopupMenu;
import com.tool.newtool158.databinding.ActivityAppListBinding;
import com.tool.newtool158.entitys.AppInfo;
import com.tool.newtool158.ui.adapter.AppAdm2Adapter;
import com.tool.newtool158.utils.VTBStringUtils;
import com.tool.newtool158.utils.VTBTimeUtils;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.VTBApplication;
import com.viterbi.common.popup.BasePopup;
import com.viterbi.common.utils.ShareUtils;
import com.viterbi.common.utils.PermissionUtils;
import com.viterbi.common.utils.ToastUtil;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.viterbi.common.widget.view.SimplePaddingDecoration;
import com.wcxj.flztx.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * app列表 界面
 */
public class AppListActivity extends BaseActivity<ActivityAppListBinding, BasePresenter> {

    /**
     * Created in initView and used by bindEvent, so initView has to run before bindEvent or the
     * listener calls would hit a null adapter.
     */
    private AppAdm2Adapter adapter;
    private AppPopupMenu pop;
    /**
     * Read once from the "isCollect" extra; when true, getData keeps only collected apps and
     * setEditStatus shows the edit button.
     */
    boolean isCollect = false;
    /**
     * The row the popup or the uninstall dialog last acted on. The popup callback reads it, and
     * removeItem compares it with each uninstalled package name.
     */
    AppInfo appInfo;
    /**
     * The popup reports which of its views was tapped as a string, and each branch acts on the
     * appInfo chosen when the row was tapped.
     */
    BasePopup.Callback clickListener = new BasePopup.Callback() {
        @Override
        public void onResult(Object o) {
            String result = o.toString();
            if (TextUtils.equals(result, "iv_collect")) {
                //收藏 / 取消收藏
                storeCollected(appInfo, !appInfo.isCollected());
                // In collect mode the list is reloaded, so an app that was just uncollected drops
                // out at once; in the full list only the in-memory flag and the stored set change.
                if (isCollect) {
                    getData();
                }
            } else if (TextUtils.equals(result, "tv_package_name")) {
                //复制包名
                ClipboardUtils.copyText(appInfo.package_name);
                ToastUtil.show("已复制到剪切板");
            } else if (TextUtils.equals(result, "tv_app_info")) {
                //查看详情
                AppUtils.launchAppDetailsSettings(appInfo.getPackage_name());
            } else if (TextUtils.equals(result, "tv_app_share")) {
                //分享应用
                requestPersmission(this::shareSelectedApp);
            } else if (TextUtils.equals(result, "tv_export")) {
                //导出应用
                requestPersmission(this::exportSelectedApp);
            } else if (TextUtils.equals(result, "tv_open")) {
                //打开应用
                AppUtils.launchApp(appInfo.getPackage_name());
            } else if (TextUtils.equals(result, "tv_uninstall")) {
                //卸载应用
                DialogUtil.showConfirmDialog(mContext, "卸载app", "是否卸载" + appInfo.getLabel(), new ConfirmDialog.OnConfirmListener() {
                    // Uninstalling only starts the system flow; the row leaves the list later,
                    // when the removal broadcast reaches removeItem.
                    @Override
                    public void onConfirm() {
                        AppUtils.uninstallApp(appInfo.getPackage_name());
                    }

                    @Override
                    public void cancel() {
                    }
                });
            }
        }

        // Has the PermissionCallback shape (one boolean), so it can be passed as
        // this::exportSelectedApp; requestPersmission calls it only when every permission was
        // granted.
        private void exportSelectedApp(boolean aBoolean) {
            exportApp(appInfo);
        }

        private void shareSelectedApp(boolean aBoolean) {
            shareApp(appInfo);
        }
    };


    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // Replaces the popup with nothing while the adapter is in edit mode, so taps there only
        // select rows through the adapter.
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener2<AppInfo>() {
            @Override
            public void onItemClick(View view, int position, AppInfo entity) {
                if (adapter.isEdit()) {
                    //编辑状态 禁用条目点击
                    return;
                }
                // Stored before the popup opens, because the popup's callback only gets a view
                // name and works on this field.
                appInfo = adapter.getItem(position);
                pop.showAppDetails(view, entity, clickListener);
            }
        });
        adapter.setButtonClickListener(new BaseRecylerAdapter.OnButtonClickListener<AppInfo>() {
            @Override
            public void onButtonClick(View view, int position, AppInfo entity) {
                if (view.getId() == R.id.iv_select) {
                    // Updates the tip and the select-all title together.
                    setEditStatus(adapter.isEdit());
                } else if (view.getId() == R.id.tv_uninstall) {
                    //卸载app
                    DialogUtil.showConfirmDialog(mContext, "卸载app", "是否卸载" + adapter.getItem(position).getLabel(), new ConfirmDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // The row is picked up only on confirm, so cancelling leaves appInfo
                            // on the popup's last row and removeItem keeps matching that one.
                            appInfo = adapter.getItem(position);
                            AppUtils.uninstallApp(appInfo.getPackage_name());

                        }

                        @Override
                        public void cancel() {
                        }
                    });


                }
            }
        });


    }

    @Override
    public void initView() {
        // A missing extra gives false, which is what the String-only start method relies on for
        // the full list.
        isCollect = getIntent().getBooleanExtra("isCollect", false);

        final String dialogTitle = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(dialogTitle)) {
            binding.include.setTitleStr(dialogTitle);
        } else {
            binding.include.setTitleStr("应用列表");
        }
        //默认的item分割线
        binding.rv.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rv.addItemDecoration(new SimplePaddingDecoration(mContext, SizeUtils.dp2px(16)));
        // Built with no data; the rows arrive later from getData.
        adapter = new AppAdm2Adapter(mContext, null, R.layout.item_app_02);
        binding.rv.setAdapter(adapter);
        pop = new AppPopupMenu(mContext);
        // Set up before the receiver is registered, so a removal broadcast arriving right after
        // registration finds a handler to post to.
        handler = new AppListHandler(this);


        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        // Package broadcasts carry a "package:" URI, so without this data scheme the filter would
        // match none of them.
        filter.addDataScheme("package");

        receiver = new AppChangeReceiver();
        registerReceiver(receiver, filter);

        // Records one-time consent to read the installed app list. Until the dialog is confirmed
        // no data is loaded, and cancelling leaves the list empty for this visit.
        if (SPUtils.getInstance().getBoolean("is_request_package_list")) {
            getData();
        } else {
            DialogUtil.showConfirmDialog(mContext, "", "获取APK列表需要获取读取已安装应用列表权限", new ConfirmDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    SPUtils.getInstance().put("is_request_package_list", true);
                    getData();
                }

                @Override
                public void cancel() {

                }
            });

        }

    }

    /**
     * 导出apk
     *
     * @param appInfo
     */
    private void exportApp(AppInfo appInfo) {
        // The dialog is hidden again in onNext or onError, whichever arrives.
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<String>() {

            @Override
            public void subscribe(@io.reactivex.rxjava3.annotations.NonNull ObservableEmitter<String> emitter) throws Throwable {
                // Runs on an io thread because it may copy a whole APK; the result is "" when the
                // copy failed.
                String apkPath = getAppFilePath(appInfo);
                emitter.onNext(apkPath);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull String s) {
                        hideLoadingDialog();
                        //将apk导出到指定目录
                        String appFilePath = com.viterbi.common.utils.DirUtils.getPublicDirPath(mContext, getString(R.string.file_name))
                                + File.separator + appInfo.label + VTBTimeUtils.currentDateParserLong() + ".apk";
                        // An empty path means the cached copy failed; copy then answers false.
                        ToastUtil.show(FileUtils.copy(s, appFilePath) ? "已保存到该路径下" + appFilePath : "保存文件出现异常");

                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                        // The loading dialog is still closed here, but no message is shown to the
                        // user.
                        e.printStackTrace();
                        hideLoadingDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 更新界面
     */
    private AppListHandler handler;
    AppChangeReceiver receiver;
    /**
     * Message code shared by the receiver that posts it and the handler that matches it.
     */
    private static final int REMOVE_APP = 101;
    /**
     * SharedPreferences key of the string set of collected package names.
     */
    private static final String KEY_COLLECTED = "collected_apps";

    /**
     * An inner class, so it reaches the activity's handler field directly; only removals lead to
     * any change on screen.
     */
    public class AppChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }

            Uri data = intent.getData();
            if (data == null) {
                return;
            }

            // For a URI such as "package:com.example.app" the scheme-specific part is
            // "com.example.app".
            String packageName = data.getSchemeSpecificPart();
            switch (action) {
                case Intent.ACTION_PACKAGE_ADDED:
                    Log.d("AppChangeReceiver", "App installed: " + packageName + ", replacing: " + intent.getBooleanExtra(Intent.EXTRA_REPLACING, false));
                    break;
                case Intent.ACTION_PACKAGE_REMOVED:
                    // EXTRA_REPLACING is logged but not checked, so a removal that is part of an
                    // update also posts REMOVE_APP.
                    Log.d("AppChangeReceiver", "App uninstalled: " + packageName + ", replacing: " + intent.getBooleanExtra(Intent.EXTRA_REPLACING, false));
                    // 发送消息，通知界面需要更新
                    if (handler != null) {
                        // Message.obtain takes a pooled message; the package name travels in obj
                        // and is cast back to String in handleMessage.
                        Message message = Message.obtain();
                        message.what = REMOVE_APP;
                        message.obj = packageName;
                        handler.sendMessage(message);
                    }
                    break;
                case Intent.ACTION_PACKAGE_REPLACED:
                    Log.d("AppChangeReceiver", "App updated: " + packageName);
                    break;
            }
        }
    }

    /**
     * Static, so it holds no implicit reference to the activity; the WeakReference lets a finished
     * activity be collected even while messages are queued.
     */
    public static class AppListHandler extends Handler {
        WeakReference<AppListActivity> activityRef;

        public AppListHandler(AppListActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // The activity may already be collected, or be finishing or destroyed, when a queued
            // message runs; in each case the message is dropped.
            if (activityRef.get() == null) {
                return;
            }
            AppListActivity activity = activityRef.get();
            if (activity.isDestroyed() || activity.isFinishing()) {
                return;
            }
            switch (msg.what) {
                case REMOVE_APP:
                    activity.removeItem((String) msg.obj);

                    break;

            }
        }
    }

    /**
     * Only the app last chosen through the popup or the uninstall dialog is removed; removals of
     * other packages leave the list unchanged.
     */
    public void removeItem(String packageName) {
        if (this.appInfo != null && TextUtils.equals(appInfo.getPackage_name(), packageName)) {
            // Leaves edit mode before removing, so the selection count and title buttons are
            // refreshed from a non-edit state.
            if (adapter.isEdit()) {
                adapter.isEdit = false;
                setEditStatus(false);
            }
            adapter.remove(appInfo);
            ToastUtil.show("卸载完成");
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_title_back:
                // Turns edit mode off in the adapter, then setEditStatus(false) restores the back
                // arrow and hides the delete bar.
                if (adapter.isEdit()) {
                    adapter.changeEditStatus();
                }
                setEditStatus(false);
                break;

            case R.id.tv_title_right:
                if (adapter.isEdit()) {
                    // For example with 4 rows and 4 selected, the tap clears the selection; with 4
                    // rows and 2 selected, it selects all four.
                    if (adapter.getSelectedData().size() == adapter.getItemCount()) {
                        //已经全选了 执行全不选
                        adapter.selectedAll(false);

                    } else {
                        adapter.selectedAll(true);
                    }

                } else {
                    adapter.changeEditStatus();
                }

                // Reads the adapter's flag after the switch, so the title text follows the new
                // state ("全选", "全不选" or "编辑").
                setEditStatus(adapter.isEdit);


                break;
            case R.id.tv_delete:
                List<AppInfo> selectedData = adapter.getSelectedData();
                // Each selected app is removed from the stored collected set, then getData reloads
                // the list, which in collect mode drops those rows and leaves edit mode.
                if (!selectedData.isEmpty()) {
                    for (AppInfo selectedDatum : selectedData) {
                        storeCollected(selectedDatum, false);
                    }
                    ToastUtil.show("删除成功");
                    getData();
                } else {
                    ToastUtil.show("请选择文件");
                }


                break;

        }
    }

    /**
     * Copies filePath to fullName and returns fullName on success or "" on any exception, which
     * getAppFilePath passes on to its callers.
     */
    private String downLocalApk(String filePath, String fullName) {
        String saveFilePath = "";
        InputStream input = null;// 输入流
        BufferedOutputStream bufferedOutputStream = null;// 缓冲流
        try {
            //本地下载
            // The source is opened first, so a missing APK leaves no empty copy behind.
            input = new FileInputStream(filePath);
            FileOutputStream output = new FileOutputStream(fullName);// 输出流
            bufferedOutputStream = new BufferedOutputStream(output);
            // Copies in 10 KB chunks; read returns -1 at end of file, and the last chunk writes
            // only the caches bytes it filled.
            byte[] data = new byte[1024 * 10];// 数据块
            int caches = 0;
            while ((caches = input.read(data)) != -1) {
                bufferedOutputStream.write(data, 0, caches);
            }
            bufferedOutputStream.flush();
            // Closed here on success; the finally block closes again quietly, which also covers
            // the path where an exception skipped these lines.
            input.close();
            bufferedOutputStream.close();
            saveFilePath = fullName;

        } catch (Exception e) {
            e.printStackTrace();
            // A part-written copy is not kept, so it is never taken for a whole one.
            new File(fullName).delete();
        } finally {
            CloseUtils.closeIOQuietly(input, bufferedOutputStream);
        }

        return saveFilePath;
    }

    /**
     * 获取应用安装包
     *
     * @param appInfo
     */
    private String getAppFilePath(AppInfo appInfo) {
        // The cached copy is named after the package, for example "com.example.app" gives
        // ".../com.example.appv.apk". If that file already exists with the installed APK's size and
        // is not older than it, it is returned as is and not copied again.
        String cacheDir = com.viterbi.common.utils.DirUtils.getCacheDirPath(mContext, "dearxy", false);
        String fullName = cacheDir + "/" + appInfo.getPackage_name() + "v.apk";
        File file = new File(fullName);
        // sourceDir is the installed base APK, recorded by getAllAppInfo; its length and
        // modification time decide whether the cached copy can be reused.
        File source = new File(appInfo.getSourceDir());
        if (file.exists() && file.length() == source.length() && file.lastModified() >= source.lastModified()) {
            return fullName;
        }

        String apkLocalPath = appInfo.getSourceDir();
        // On a failed copy the empty string from downLocalApk is returned, so callers receive ""
        // instead of a path, and report it on the main thread.
        return downLocalApk(apkLocalPath, fullName);

    }

    /**
     * 分享应用文件
     *
     * @param appInfo
     */
    private void shareApp(AppInfo appInfo) {
        // The dialog is hidden in onNext or onError, and onNext reports an empty path as a save
        // error instead of sharing.
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<String>() {

            @Override
            public void subscribe(@io.reactivex.rxjava3.annotations.NonNull ObservableEmitter<String> emitter) throws Throwable {
                String apkPath = getAppFilePath(appInfo);
                emitter.onNext(apkPath);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull String apkPath) {
                        hideLoadingDialog();
                        if (TextUtils.isEmpty(apkPath)) {
                            ToastUtil.show("保存文件出现异常");
                            return;
                        }
                        ShareUtils.shareFile(mContext, "com.wcxj.flztx.fileProvider", apkPath);
                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                        e.printStackTrace();
                        hideLoadingDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void getData() {
        showLoadingDialog();
        // just(1) only starts the chain; the map body runs on the io thread chosen by subscribeOn,
        // and the list reaches onNext on the main thread.
        Observable.just(1).map(new Function<Integer, List<AppInfo>>() {

            @Override
            public List<AppInfo> apply(Integer integer) throws Throwable {
                // Always true here, so apps with FLAG_SYSTEM are never listed on this screen.
                boolean ignoreBuildApp = true;
                // Marks the collected apps; the collect list keeps only those.
                Set<String> collected = SPUtils.getInstance().getStringSet(KEY_COLLECTED);
                List<AppInfo> shown = new ArrayList<>();
                for (AppInfo app : getAllAppInfo(mContext, ignoreBuildApp)) {
                    // The flag is rebuilt from the stored set on every load; with nothing stored,
                    // SPUtils returns an empty set and no app is marked collected.
                    app.setCollected(collected.contains(app.getPackage_name()));
                    if (!isCollect || app.isCollected()) {
                        shown.add(app);
                    }
                }
                return shown;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<AppInfo>>() {
                    @Override
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull List<AppInfo> appInfos) {
                        //刷新adapter
                        if (adapter.isEdit()) {
                            // The field is cleared directly before the new data goes in, so the
                            // adapter is never in edit mode with rows it did not select.
                            adapter.isEdit = false;
                            setEditStatus(false);
                        }
                        adapter.addAllAndClear(appInfos);
                        // The edit button ("编辑") is shown only in collect mode and only when the list
                        // has rows.
                        setEditStatus(false);


                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                        e.printStackTrace();
                        hideLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        // The loading dialog is closed here and in onError, not in onNext.
                        hideLoadingDialog();
                    }
                });

    }

    /**
     * Sets the app's collected flag and keeps the package names of the collected apps in
     * SharedPreferences, where the collect list reads them.
     */
    private static void storeCollected(AppInfo info, boolean collected) {
        info.setCollected(collected);
        // The stored set is copied into a new HashSet, since SharedPreferences does not allow
        // changes to the set it returns; adding twice or removing a name not present leaves the
        // set unchanged.
        Set<String> packages = new HashSet<>(SPUtils.getInstance().getStringSet(KEY_COLLECTED));
        if (collected) {
            packages.add(info.getPackage_name());
        } else {
            packages.remove(info.getPackage_name());
        }
        SPUtils.getInstance().put(KEY_COLLECTED, packages);
    }

    private void sendFile() {

    }

    /**
     * 获取已安装应用列表
     *
     * @param context
     * @param ignoreBuildInApp 是否过滤系统应用
     * @return 应用信息列表
     */
    public static ArrayList<AppInfo> getAllAppInfo(Context context, boolean ignoreBuildInApp) {
        // Reads every installed package, fills an AppInfo for each, and drops system apps when
        // ignoreBuildInApp is true.
        ArrayList<AppInfo> installedApps = new ArrayList<AppInfo>();
        PackageManager pm = context.getPackageManager();

        int uid = 0;
        for (PackageInfo packageInfo : pm.getInstalledPackages(0)) {
            final AppInfo app = new AppInfo();

            // The counter grows for every package, skipped ones included, so with user A, system B
            // and user C the kept apps get uid 0 and uid 2.
            app.setUid(uid++);
            Drawable drawable = packageInfo.applicationInfo.loadIcon(pm);
            app.setIcon(VTBStringUtils.drawableToBitmap(drawable));
            app.setLabel(pm.getApplicationLabel(packageInfo.applicationInfo).toString());
            app.setPackage_name(packageInfo.applicationInfo.packageName);
            app.setClassname(packageInfo.applicationInfo.name);
            app.setVersionName(packageInfo.versionName);
            app.setVersionCode(packageInfo.versionCode);
            app.setSourceDir(packageInfo.applicationInfo.sourceDir);
            // The size is the length of the APK file at sourceDir, turned into display text by
            // VTBStringUtils.getFileSize.
            long fileSize = com.tool.newtool158.utils.FileUtils.getFileOrFolderSize(new File(packageInfo.applicationInfo.sourceDir));
            app.setSize(VTBStringUtils.getFileSize(fileSize));

            // 过滤系统应用
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0
                    && ignoreBuildInApp) {
                continue;
            }

            installedApps.add(app);
        }
        return installedApps;
    }

    /**
     * The callback passed in runs only when every requested permission is granted; otherwise the
     * user sees a toast and nothing else happens.
     */
    private void requestPersmission(PermissionUtils.PermissionCallback persmission) {
        PermissionUtils.requestPermissions(this,
                true, true,
                "",
                "当前功能需要使用存储权限, 点击确定查看授权详细信息和服务的具体功能用途",
                true,
                VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onPermissionResult(boolean isAllGranted) {
                        if (isAllGranted) {
                            persmission.onPermissionResult(isAllGranted);
                        } else {
                            ToastUtil.show("请授予权限");
                        }
                    }
                },
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE

        );
    }

    /**
     * 根据显示的字段逻辑， 更新界面
     *
     * @param isEditStatus
     */
    private void setEditStatus(boolean isEditStatus) {
        // In edit mode the back arrow hides and the text back button shows; INVISIBLE keeps the
        // arrow's space in the title layout.
        binding.include.ivTitleBack.setVisibility(isEditStatus ? View.INVISIBLE : View.VISIBLE);
        binding.include.tvTitleBack.setVisibility(isEditStatus ? View.VISIBLE : View.INVISIBLE);
        binding.include.tvTitleRight.setVisibility(isCollect && adapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
        binding.llDelete.setVisibility(isEditStatus ? View.VISIBLE : View.GONE);
        // The tip is always updated, even outside edit mode, where the delete bar holding it is
        // hidden.
        binding.tvSelectedTip.setText(MessageFormat.format("你已选择{0}个文件", adapter.getSelectedData().size()));

        // For example in edit mode with 3 rows and 3 selected the right button reads "全不选", with 2
        // of 3 it reads "全选"; outside edit mode it reads "编辑".
        if (adapter.isEdit()) {
            if (adapter.getSelectedData().size() == adapter.getItemCount()) {
                binding.include.tvTitleRight.setText("全不选");
            } else {
                binding.include.tvTitleRight.setText("全选");
            }
        } else {
            binding.include.tvTitleRight.setText("编辑");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_app_list);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)  // 状态栏使用浅色字体
                .init();
    }


    /**
     * Opens the list from any context; isCollect picks the collected-only mode and the title
     * replaces the default "应用列表" when not empty.
     */
    public static void start(Context context, boolean isCollect, String dialogTitle) {
        Intent intent = new Intent(context, AppListActivity.class);
        intent.putExtra("isCollect", isCollect);
        intent.putExtra("title", dialogTitle);
        context.startActivity(intent);
    }

    public static void start(String dialogTitle) {
        // Starts from the application context, which is why FLAG_ACTIVITY_NEW_TASK is added; with
        // no isCollect extra it opens the full list.
        Intent intent = new Intent(VTBApplication.getContext(), AppListActivity.class);
        intent.putExtra("title", dialogTitle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        VTBApplication.getContext().startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in initView. This screen's handler is cleared so later
        // broadcasts post nothing to it; another open list keeps its own.
        unregisterReceiver(receiver);
        handler = null;
    }
}
