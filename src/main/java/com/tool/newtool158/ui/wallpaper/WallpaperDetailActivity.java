/*
 * Shows one wallpaper full size, with buttons to share, favourite, save to storage or open a
 * preview. initView reads the image url and an optional WallpaperEntity from the intent. Glide
 * downloads the url into a cached file, records its path in localPath and draws that file;
 * localPath stays null until the load finishes, and sharing and saving both wait on it. When an
 * entity is present, getData reloads its row by id on an IO thread so the favourite icon shows the
 * stored flag. The favourite toggle flips the flag in memory and writes the entity back through
 * the DAO's insert.
 */
package com.tool.newtool158.ui.wallpaper;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gyf.immersionbar.ImmersionBar;
import com.tool.newtool158.dao.DatabaseManager;
import com.tool.newtool158.databinding.ActivityWallpaperDetailBinding;
import com.tool.newtool158.entitys.WallpaperEntity;
import com.tool.newtool158.utils.BitmapUtils;
import com.tool.newtool158.utils.VTBStringUtils;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.helper.FileShareHelper;
import com.viterbi.common.helper.PermissionHelper;
import com.wcxj.flztx.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

public class WallpaperDetailActivity extends BaseActivity<ActivityWallpaperDetailBinding, BasePresenter> {

    /**
     * Null when no "data" extra was sent, and then the favourite and database steps are skipped.
     * getData may swap in the database copy.
     */
    private WallpaperEntity entity;
    //图片地址
    private String url;
    //本地图片地址
    private String localPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_wallpaper_detail);

        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.includeTitleBar.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        binding.includeTitleBar.getRoot().setBackground(null);
        url = getIntent().getStringExtra("url");
        entity = (WallpaperEntity) getIntent().getSerializableExtra("data");
        if (!TextUtils.isEmpty(url)) {
            // Loading asFile gives a local copy of the download, which sharing and saving both
            // need. The same file is then drawn into the view. DATA keeps that copy for the
            // images the app ships too, not only for remote ones.
            Glide.with(this).asFile().diskCacheStrategy(DiskCacheStrategy.DATA).load(url).into(new CustomTarget<File>() {
                @Override
                public void onResourceReady(@NonNull File file, @Nullable Transition<? super File> transition) {
                    //本地地址
                    localPath = file.getAbsolutePath();
                    // Draws from the local file just obtained, so the image is not fetched from
                    // the url a second time.
                    Glide.with(mContext).load(file).into(binding.iv);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
        }
        // Without an entity the favourite icon is never refreshed from the database.
        if (entity != null) {
            getData();
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.iv_title_right:
                // A tap before the download has finished does nothing, because there is no file to
                // share yet.
                if (!TextUtils.isEmpty(localPath)) {
                    CoreManager.getInstance()
                            .execute(this, new CoreManager.ActionCallback() {
                                @Override
                                public void onAction() {
                                    // Sharing uses the cached local file, not the remote url.
                                    FileShareHelper
                                            .shareFile(WallpaperDetailActivity.this, getPackageName()+".fileProvider", localPath);
                                }
                            });
                }
                break;
            case R.id.iv_collect:
                CoreManager.getInstance()
                        .execute(this, new CoreManager.ActionCallback() {
                            @Override
                            public void onAction() {
                                if (entity != null) {
                                    // The flag is flipped on the in-memory entity first, so the
                                    // icon, the stored row and the toast all reflect the new
                                    // state. The same insert call records both favouriting and
                                    // unfavouriting.
                                    entity.setCollect(!entity.isCollect());
                                    setCollectStatus(entity.isCollect());
                                    DatabaseManager.getInstance(getApplicationContext())
                                            .getWallpaperEntityDao()
                                            .insert(entity);
                                    ToastUtils.showShort(entity.isCollect() ? "收藏成功" : "取消收藏");
                                }
                            }
                        });
                break;
            case R.id.iv_down:
                CoreManager.getInstance()
                        .execute(this, new CoreManager.ActionCallback() {
                            @Override
                            public void onAction() {
                                // Saving goes through saveLocal, which asks for storage permission
                                // before copying anything.
                                saveLocal();
                            }
                        });
                break;
            case R.id.iv_edit:
                // With no local file yet, the handler returns early.
                if (TextUtils.isEmpty(localPath)) {
                    return;
                }
                break;
            case R.id.iv_preview:
                // The preview screen gets the url, not localPath, so it loads the image on its
                // own.
                Intent intent = new Intent(mContext, WallpaperPreviewActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * true shows the filled icon and false the outline one.
     */
    private void setCollectStatus(boolean isCollect) {
        binding.ivCollect.setImageResource(isCollect ? R.mipmap.ic_app_collected : R.mipmap.ic_app_collect);
    }

    /**
     * Looks up the entity's row by id on an IO thread and delivers it on the main thread.
     * Replacing entity there means later favourite toggles start from the stored flag, not the one
     * sent in the intent.
     */
    private void getData() {
        Observable.create(new ObservableOnSubscribe<WallpaperEntity>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<WallpaperEntity> emitter) throws Throwable {
                        WallpaperEntity stored = DatabaseManager.getInstance(getApplicationContext())
                                .getWallpaperEntityDao()
                                .findById(entity.getId());
                        // A missing row keeps the copy from the intent.
                        if (stored != null) {
                            emitter.onNext(stored);
                        }
                        // Completes whether or not a row was found, so a missing row just ends the
                        // stream with no update.
                        emitter.onComplete();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WallpaperEntity>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull WallpaperEntity wallpaperEntity) {
                        // From here on the database copy is the one the favourite button changes
                        // and saves.
                        entity = wallpaperEntity;
                        setCollectStatus(entity.isCollect());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A failed query is only logged, and the icon is left as it was.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //预览
    private void preview() {
        if (TextUtils.isEmpty(localPath)) {
            return;
        }
    }

    /**
     * Copies the cached download into the "wallpaper" folder under a name made from the current
     * time in milliseconds. For example, 123456789 gives ".../123456789.png". After a successful
     * copy the new path is passed to BitmapUtils.ablumUpdate.
     */
    private void saveLocal() {
        PermissionHelper.requestPermissions(this, true, true,
                "", "当前功能需要使用存储权限,点击确定获取", true,
                VTBStringUtils.getPersmissionsPrompt(mContext),
                new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onResult(boolean isRequestOk) {
                        // If the permission is refused, nothing happens and no toast is shown.
                        if (isRequestOk) {
                            // An unfinished download leaves localPath empty, so the callback ends
                            // without copying.
                            if (!TextUtils.isEmpty(localPath)) {
                                String newName = VTBStringUtils.getBaseFilePath("wallpaper") + File.separator + TimeUtils.getNowMills() + ".png";
                                // FileUtils.copy returns false when the copy fails, which shows
                                // the failure toast.
                                if (FileUtils.copy(localPath, newName)) {
                                    ToastUtils.showShort("保存成功");
                                    BitmapUtils.ablumUpdate(mContext, newName);
                                } else {
                                    ToastUtils.showShort("保存失败");
                                }
                            }
                        }
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
