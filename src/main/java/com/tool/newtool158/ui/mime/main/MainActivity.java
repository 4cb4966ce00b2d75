/*
 * Main screen with three fragment pages in a ViewPager2 and a tab bar. TabLayoutMediator links the
 * tabs to the pages and labels each tab from TITLES by its position. The first page is also kept
 * in a field so that results for two request codes can be forwarded to it.
 */
package com.tool.newtool158.ui.mime.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayoutMediator;
import com.tool.newtool158.databinding.ActivityMainBinding;
import com.tool.newtool158.ui.mime.main.fra.OneMainFragment;
import com.tool.newtool158.ui.mime.main.fra.ThreeMainFragment;
import com.tool.newtool158.ui.mime.main.fra.TwoMainFragment;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;
import com.wcxj.flztx.R;

/**
 * The main screen: the tool page first, the two other pages behind their tabs.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, BasePresenter> {
    /**
     * Title i labels page i, so this order must match the order in which initView adds the
     * fragments.
     */
    private static final String[] TITLES = {"首页", "页面二", "页面三"};
    /**
     * Kept as a field, not only inside the adapter, so that onActivityResult can reach this exact
     * instance.
     */
    private final OneMainFragment oneMainFragment = OneMainFragment.newInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);
    }

    @Override
    public void initView() {
        ViewPager2Adapter adapter = new ViewPager2Adapter(this);
        adapter.addFragment(oneMainFragment);
        adapter.addFragment(TwoMainFragment.newInstance());
        adapter.addFragment(ThreeMainFragment.newInstance());
        binding.viewPager.setAdapter(adapter);
        // attach() links the tab bar to the pager. Each tab is labelled TITLES[position], so there
        // must be at least one title for each page added above.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> tab.setText(TITLES[position])).attach();
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void onClickCallback(View v) {
    }

    /** Screen-capture consent asked on this activity (10086, 10087) belongs to the tool page. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other request code go only to super; these two codes are passed on to
        // the tool page.
        if (requestCode == 10086 || requestCode == 10087) {
            oneMainFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
