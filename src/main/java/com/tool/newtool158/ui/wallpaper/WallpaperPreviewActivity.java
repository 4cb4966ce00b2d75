/*
 * Shows a full-screen preview of one wallpaper. Glide loads the image named by the "url" extra
 * into the main view, and an optional drawable from the "bgId" extra fills the background. The
 * only click handled is the title back button, which closes the screen.
 */
package com.tool.newtool158.ui.wallpaper;

import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.tool.newtool158.databinding.ActivityWallpaperPreviewBinding;
import com.viterbi.basecore.BaseCoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.wcxj.flztx.R;

public class WallpaperPreviewActivity extends BaseActivity<ActivityWallpaperPreviewBinding, BasePresenter> {

    private String localPath;
    private String url;

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        url = getIntent().getStringExtra("url");

        // -1 marks a missing extra, so a caller that sends no background keeps whatever the layout
        // sets.
        int bgId = getIntent().getIntExtra("bgId", -1);
        if (bgId != -1) {
            binding.ivBg.setImageResource(bgId);
        }

        Glide.with(this).load(url).into(binding.iv);

        BaseCoreManager.getInstance().init(this);
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.iv_title_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_wallpaper_preview);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
    }


}
