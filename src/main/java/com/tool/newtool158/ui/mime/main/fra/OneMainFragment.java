/*
 * Drives the main tools page and the floating menu it can raise. Taps on the page's rows toggle
 * the floating window, open the wallpaper and settings screens, or add a home-screen shortcut.
 * Actions picked in the floating menu come back through onFloatClickListener to take a screenshot,
 * lock the screen or open accessibility settings. initView builds the popup menu and the
 * ScreenRecordManager, seeds the default gesture preferences once, and restores the floating
 * window if it was left on. A screenshot first needs a media-projection grant, and
 * isRequestMediaProjection records it so later captures go straight to capture.
 */
package com.tool.newtool158.ui.mime.main.fra;

import android.Manifest;
import android.app.Activity;
import android.app.admin.DeviceAdminReceiver;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.ixsatro.auto.core.AccessibilityApi;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzf.easyfloat.permission.PermissionUtils;
import com.pribevia.mediaprojectionlibrary.callback.RecordCallback;
import com.pribevia.mediaprojectionlibrary.callback.RecordingListener;
import com.pribevia.mediaprojectionlibrary.utils.MediaProjectionHelper;
import com.tool.newtool158.screenrecord.manager.ScreenRecordManager;
import com.tool.newtool158.floatmenu.FloatWindowManager;
import com.tool.newtool158.floatmenu.MenuClickListener;
import com.tool.newtool158.floatmenu.MenuWindowCallback;
import com.tool.newtool158.popup.AppPopupMenu;
import com.tool.newtool158.dialog.ConfirmDialog;
import com.tool.newtool158.common.App;
import com.tool.newtool158.databinding.FraMain01Binding;
import com.tool.newtool158.receiver.AdminReceiver;
import com.tool.newtool158.ui.mime.main.MineActivity;
import com.tool.newtool158.ui.setting.FloatingActionSettingActivity;
import com.tool.newtool158.ui.setting.FloatingViewSettingActivity;
import com.tool.newtool158.ui.setting.NotificationSettingActivity;
import com.tool.newtool158.ui.setting.OtherSettingActivity;
import com.tool.newtool158.ui.wallpaper.WallpaperActivity;
import com.tool.newtool158.utils.AppUtils;
import com.tool.newtool158.utils.PackageInfoManager;
import com.tool.newtool158.utils.ShortcutPermission;
import com.tool.newtool158.utils.VTBStringUtils;
import com.viterbi.basecore.BaseCoreManager;
import com.viterbi.basecore.PageKey;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.VTBApplication;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.util.ImageSaveHelper;
import com.viterbi.common.util.PermissionHelper;
import com.viterbi.common.widget.dialog.ConfirmDialogListener;
import com.viterbi.common.widget.dialog.DialogUtils;
import com.wcxj.flztx.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class OneMainFragment extends BaseFragment<FraMain01Binding, BasePresenter> {


    /**
     * Created in initView; onClickCallback and showTitleMenu both use it, so they depend on
     * initView having run first.
     */
    private AppPopupMenu pop;

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.item1:
                changeFloatingWindow();
                break;
            case R.id.item2:
                WallpaperActivity.start(mContext, 1, "壁纸");
                break;
            case R.id.item3:
                // Without notification-listener access the settings page is not opened; the app is
                // brought to the front and the popup explains the permission instead, and return
                // skips the break.
                if (!AppUtils.notificationListenerEnable(mContext.getApplicationContext())) {
                    AppUtils.topMainActivity();
                    pop.showNotificationPermissionDialog(mContext);
                    return;
                }
                skipAct(NotificationSettingActivity.class);
                break;
            case R.id.item4: // 设置点击事件
                skipAct(FloatingActionSettingActivity.class);
                break;
            case R.id.item5: // 悬浮窗设置
                skipAct(FloatingViewSettingActivity.class);
                break;
            case R.id.item6: // 其他设置
                skipAct(OtherSettingActivity.class);
                break;
            case R.id.item7: { // 添加桌面快捷方式
                // When isVivo is true the check result is forced to granted, so the code goes
                // straight to addShortcut and relies on its return value to detect a refusal.
                int result = ShortcutPermission.check(mContext.getApplicationContext());
                if (ShortcutPermission.isVivo()) {
                    result = PackageManager.PERMISSION_GRANTED;
                }
                if (result == PackageManager.PERMISSION_GRANTED) {
                    // A false return from addShortcut leads to the same toast and app-details
                    // screen as a failed permission check.
                    if(!PackageInfoManager.addShortcut(mContext, mContext.getPackageName(), "快捷悬浮窗", R.mipmap.aa_launch)){
                        ToastUtils.showShort("请授予桌面快捷方式权限");
                        ShortcutPermission.launchAppDetailsSettings(VTBApplication.getAppContext());
                    }
                } else {
                    ToastUtils.showShort("请授予桌面快捷方式权限");
                    ShortcutPermission.launchAppDetailsSettings(VTBApplication.getAppContext());
                }
                break;
            }
            case R.id.iv_title_more:
                showTitleMenu(v);
                break;
        }
    }

    // 展示右上角的菜单
    private void showTitleMenu(View view) {
        // The menu hands back a value whose toString is compared with fixed ids; a value matching
        // none of the five does nothing.
        pop.showMainMenu(view, v -> {
            String id = v.toString();
            if (TextUtils.equals("tv_01", id)) { // 意见反馈
                skipAct(FeedbackActivity.class);
                return;
            }
            if (TextUtils.equals("tv_02", id)) { // 隐私条款
                Intent intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.Type.privacy.name());
                intent.putExtra("replayCompanyName", "Example Studio");
                intent.putExtra("replayAppName", "EasyTouch");
                intent.putExtra("channelType", App.channel);
                intent.putExtra("app_privacy", App.privacyUrl);
                startActivity(intent);
                return;
            }
            if (TextUtils.equals("tv_03", id)) { // 用户条款
                Intent intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.Type.agreement.name());
                intent.putExtra("replayCompanyName", "Example Studio");
                intent.putExtra("replayAppName", "EasyTouch");
                intent.putExtra("app_terms", App.termsUrl);
                startActivity(intent);
                return;
            }
            if (TextUtils.equals("tv_04", id)) { // 关于我们
                skipAct(AboutActivity.class);
                return;
            }
            if (TextUtils.equals("tv_05", id)) {
                skipAct(MineActivity.class);
                return;
            }
        });
    }

    // 改变悬浮窗的状态
    private void changeFloatingWindow() {
        // 查看是否展示悬浮窗
        boolean show = FloatWindowManager.INSTANCE.isWindowShown();
        if (show) {
            FloatWindowManager.INSTANCE.hideFloatingWindow();
        } else {
            showFloatingWindow();
        }
        // Stores the newly requested state, which initSpSetting reads on the next start to decide
        // whether to restore the window.
        SPUtils.getInstance().put("key_floating_window", !show);
        // Refreshes the check icon at once; the callbacks in showFloatingWindow refresh it again
        // when the window actually attaches, shows, dismisses or detaches.
        setFloatingStatus();
    }

    /**
     * Receives the floating menu's action strings; any type other than the three checked here is
     * ignored.
     */
    private MenuClickListener onFloatClickListener = new MenuClickListener() {
        @Override
        public void onClick(String type) {
            if (TextUtils.equals("capture", type)) {
                // The first capture asks for a media-projection grant through launcher with code
                // 10087. The launcher callback then sets isRequestMediaProjection and runs
                // capture, so later taps call capture directly.
                if (!isRequestMediaProjection) {
                    mScreenRecordingPresenter.startServiceWithLauncher(launcher, 10087);
                } else {
                    capture();
                }
                return;
            }
            if (TextUtils.equals("lock_screen", type)) {
                lockScreen();
                return;
            }
            if (TextUtils.equals("jumpAccessibility", type)) {
                boolean isForeground = AppUtils.isRunningForeground(mContext);
                // A background app is moved to the top first. The dialog then waits 1000 ms
                // instead of 100 ms, so it is shown after the activity has been brought forward.
                if (!isForeground) {
                    AppUtils.setTopApp(mContext);
                }
                AppUtils.topMainActivity();
                AndroidSchedulers.mainThread().scheduleDirect(() -> {
                    showAccessibilityDialog();
                }, isForeground ? 100 : 1000, TimeUnit.MILLISECONDS);
            }
        }
    };

    // 锁屏
    private void lockScreen() {
        DevicePolicyManager policyManager = (DevicePolicyManager) mContext.getApplicationContext().getSystemService(Context.DEVICE_POLICY_SERVICE);
        //判断是否具备DeviceAdmin权限
        boolean isAdminActive = policyManager.isAdminActive(new ComponentName(mContext, AdminReceiver.class));
        if (isAdminActive) {
            policyManager.lockNow();
        } else {
            // The receiver is registered before the grant screen can be opened, so the enabled and
            // disabled broadcasts that follow are already being listened for.
            registerAdminReceiver();
            boolean isForeground = AppUtils.isRunningForeground(mContext);
            if (!isForeground) {
                AppUtils.setTopApp(mContext);
            }
            AppUtils.topMainActivity();
            AndroidSchedulers.mainThread().scheduleDirect(() -> {
                DialogUtils.showConfirm(mContext, "", "实现锁屏功能需要获取设备管理器权限，点击确定按钮去授予权限", new ConfirmDialogListener.ConfirmCallback() {
                    @Override
                    public void cancel() {
                    }

                    @Override
                    public void onConfirm() {
                        Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
                        ComponentName componentName = new ComponentName(mContext, AdminReceiver.class);
                        intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, componentName);
                        // Uses the older startActivityForResult with request code 1;
                        // onActivityResult below acts only on 10086 and 10087, so this result just
                        // goes to the superclass.
                        startActivityForResult(intent, 1);
                    }
                });
            }, isForeground ? 100 : 1000, TimeUnit.MILLISECONDS);

        }
    }

    // 显示悬浮窗
    private void showFloatingWindow() {
        // Each show, attach, dismiss and detach callback re-reads the window state, which keeps
        // item1's icon in step with the window however it changes.
        FloatWindowManager.INSTANCE.show(mContext, new MenuWindowCallback() {
            @Override
            public void onShown(boolean success, @Nullable String restore, @Nullable View widget) {
                super.onShown(success, restore, widget);
                setFloatingStatus();
            }

            @Override
            public void onAttached(@NonNull View parent) {
                super.onAttached(parent);
                setFloatingStatus();
            }

            @Override
            public void dismiss() {
                super.dismiss();
                setFloatingStatus();
            }

            @Override
            public void onDetached(@NonNull View parent) {
                super.onDetached(parent);
                setFloatingStatus();
            }
        }, onFloatClickListener);

    }

    private void setFloatingStatus() {//悬浮窗开关
        // Reads the live state from FloatWindowManager rather than the saved key_floating_window
        // preference.
        boolean show = FloatWindowManager.INSTANCE.isWindowShown();
        binding.item1.setImageRight(show ? R.mipmap.ic_checked : R.mipmap.ic_check_un);
    }

    private void initSpSetting() {
        // 初始化click_action手势设置
        boolean hasActionSet = SPUtils.getInstance().getBoolean("key_init_click_action", false);
        // The defaults are written only once: key_init_click_action, set last, stops later starts
        // from overwriting values changed afterwards.
        if (!hasActionSet) {
            SPUtils.getInstance().put("key_single_click_action", "action_show_floating");
            SPUtils.getInstance().put("key_single_click_action_name", "悬浮面板");
            SPUtils.getInstance().put("key_double_click_action", "action_none");
            SPUtils.getInstance().put("key_double_click_action_name", "空");
            SPUtils.getInstance().put("key_triple_click_action", "action_back");
            SPUtils.getInstance().put("key_triple_click_action_name", "返回");
            SPUtils.getInstance().put("key_long_click_action", "action_camera");
            SPUtils.getInstance().put("key_long_click_action_name", "相机");
            SPUtils.getInstance().put("key_init_click_action", true);
        }
        // Defaults to false, so a fresh install does not show the window.
        boolean floating = SPUtils.getInstance().getBoolean("key_floating_window", false);
        // The window is restored only when the saved preference is on and the overlay permission check
        // on the application context also passes.
        if (floating && PermissionUtils.checkPermission(mContext.getApplicationContext())) {
            showFloatingWindow();
        }

    }

    @Override
    public void initView() {
        pop = new AppPopupMenu(mContext);
        // Starts unchecked; onResume and the window callbacks later set the real state.
        binding.item1.setImageRight(R.mipmap.ic_check_un);
        binding.item8.setTextRight(com.blankj.utilcode.util.AppUtils.getAppVersionName());
        // A saved recording is copied into the gallery by its absolute path; the other listener
        // methods add nothing beyond the base behaviour.
        mScreenRecordingPresenter = new ScreenRecordManager(mContext, new RecordingListener() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onProgress(long time) {
                super.onProgress(time);
            }

            @Override
            public void onSaved(File file) {
                ImageSaveHelper.saveToGallery(mContext, file.getAbsolutePath());
            }

            @Override
            public void onStop() {
            }
        });
        initSpSetting();

        BaseCoreManager.getInstance().showAd(getActivity(),binding.container5);

    }

    /**
     * Requests read and write external storage. The given callback runs only when the helper
     * reports isOpen as true; otherwise a toast is shown and the action stops there.
     */
    private void requestPermission(PermissionHelper.PermissionCallback callback) {
        PermissionHelper.requestPermissions(this,
                true, true,
                "",
                "当前功能需要使用存储权限, 点击确定查看授权详细信息和服务的具体功能用途",
                true,
                VTBStringUtils.getPersmissionsPrompt(mContext),
                new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onResult(boolean isOpen) {
                        if (isOpen) {
                            callback.onResult(isOpen);
                        } else {
                            ToastUtils.showShort("请授予权限");
                        }
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 申请录屏权限并持续录屏
     */
    private ScreenRecordManager mScreenRecordingPresenter;

    /**
     * Set to true when a projection grant arrives, either in the launcher callback or in
     * onActivityResult; nothing in this class sets it back to false.
     */
    private boolean isRequestMediaProjection = false;
    /**
     * Registered as a field initialiser, because registerForActivityResult has to be called before
     * the fragment is created.
     */
    private ActivityResultLauncher<Intent> launcher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            isRequestMediaProjection = true;
                            // Code 10087 matches the code passed to startServiceWithLauncher. A
                            // missing data intent leaves the flag unset, so the next tap asks for
                            // the grant again.
                            MediaProjectionHelper.getInstance().createVirtualDisplay(
                                    10087,
                                    result.getResultCode(),
                                    data,
                                    true,
                                    true
                            );
                            AndroidSchedulers.mainThread().scheduleDirect(() -> {
                                capture();
                            }, 100, TimeUnit.MILLISECONDS);
                        }
                    }
                }
            }
    );

    private void capture() {
        requestPermission(ok -> {
            // 判断悬浮窗是否展示
            FloatWindowManager floatWindowManager = FloatWindowManager.INSTANCE;
            boolean visible = floatWindowManager.isWindowShown();
            if (visible) {
                floatWindowManager.hideFloatingWindow();
            }
            // 保存屏幕截图
            long time = SPUtils.getInstance().getInt("key_capture_screen_delay", 0) + 100L;
            AndroidSchedulers.mainThread()
                    .scheduleDirect(() -> {
                        mScreenRecordingPresenter.captureScreen(new RecordCallback() {
                            @Override
                            public void onStarted() {
                                super.onStarted();
                            }

                            @Override
                            public void onFrame(Bitmap bitmap) {
                                super.onFrame(bitmap);
                            }
                        });
                        // captureScreen is started while the window is hidden. The window is shown
                        // again right after that call returns, and only if it was visible before.
                        if (visible) {
                            showFloatingWindow();
                        }
                    }, time, TimeUnit.MILLISECONDS);
        });
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
        setFloatingStatus();
        BaseCoreManager.getInstance().recordPageResume(getActivity(), PageKey.MAIN_ONE);
    }

    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for 10086 and 10087 are handled, and both mark the projection as granted
        // and create the virtual display. 10086 then passes the grant on to the recording manager,
        // while 10087 repeats the delayed capture used by the launcher path.
        if (resultCode == Activity.RESULT_OK && (requestCode == 10086 || requestCode == 10087)) {
            isRequestMediaProjection = true;
            MediaProjectionHelper.getInstance().createVirtualDisplay(requestCode, resultCode, data, true, true);
            if (requestCode == 10086) {
                mScreenRecordingPresenter.requestPermissions(isRequestMediaProjection);
            } else if (requestCode == 10087) {
                AndroidSchedulers.mainThread().scheduleDirect(() -> {
                    capture();
                }, 100, TimeUnit.MILLISECONDS);
            }
        }
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_01;
    }

    private AdminReceiver adminReceiver;

    public void registerAdminReceiver() {
        // Runs each time lockScreen finds the admin inactive, before the grant dialog appears; one
        // receiver is kept until the page goes.
        if (adminReceiver != null) {
            return;
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_ENABLED);   //激活Device Admin
        intentFilter.addAction(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_DISABLED);  //禁止Device Admin
        adminReceiver = new AdminReceiver();
        mContext.registerReceiver(adminReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        if (adminReceiver != null) {
            // Nulled after unregistering, so a later call does not unregister twice and
            // registerAdminReceiver can register a new receiver.
            mContext.unregisterReceiver(adminReceiver);
            adminReceiver = null;
        }
        super.onDestroy();
    }

    private void showAccessibilityDialog() {
        ConfirmDialog dialog = new ConfirmDialog(mContext);
        dialog.setConfirmListener(v -> {
            // Opens the system accessibility settings for the AccessibilityApi service, using the
            // application context rather than the fragment's.
            cn.ixsatro.auto.core.utils.AccessibilitySettings.open(AccessibilityApi.class, VTBApplication.getAppContext());
        });
        dialog.show();
    }


}
