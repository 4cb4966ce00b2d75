/*
 * Entry screen that starts MainActivity as soon as its view is set up and then finishes itself.
 */
package com.tool.newtool158.ui.mime.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tool.newtool158.databinding.ActivityLauncherBinding;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.wcxj.flztx.R;

/**
 * The launcher screen: opens the main screen and closes itself.
 */
public class LauncherActivity extends BaseActivity<ActivityLauncherBinding, BasePresenter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_launcher);
    }

    @Override
    public void initView() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes this screen from the back stack, so pressing Back on the main screen
        // does not return here.
        finish();
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void onClickCallback(View v) {
    }
}
