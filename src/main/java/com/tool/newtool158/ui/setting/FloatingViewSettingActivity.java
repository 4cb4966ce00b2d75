/*
 * Shows a settings screen with two tabs, each page a FloatingViewSettingFragment built with index
 * 0 or 1 inside a ViewPager2. initView sets the title and calls initTabs, which builds the adapter
 * and tab-colour listener once and gives the screen fresh, empty title and fragment lists. It then
 * calls getData, which fills both lists and passes them to setData to load the adapter and rebuild
 * the TabLayoutMediator. The two lists must stay parallel, because the mediator labels tab i with
 * mTitle.get(i).
 */
package com.tool.newtool158.ui.setting;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;
import com.tool.newtool158.databinding.ActivityFloatingViewSettingBinding;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;
import com.wcxj.flztx.R;

import io.reactivex.rxjava3.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

public class FloatingViewSettingActivity extends BaseActivity<ActivityFloatingViewSettingBinding, BasePresenter> {

    /**
     * Created on the first initTabs call only, so later calls reuse the same adapter and listener.
     */
    private ViewPager2Adapter v2Adapter;
    /**
     * Kept so setData can detach the previous mediator before attaching a new one.
     */
    private TabLayoutMediator mMediator;

    List<String> mTitle;
    List<Fragment> mFragmentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_floating_view_setting);

        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    private void initTabs() {
        if (v2Adapter == null) {
            v2Adapter = new ViewPager2Adapter(this);
            // A limit of 2 keeps up to two pages on each side alive, so with two tabs neither page
            // is destroyed while swiping.
            binding.viewPager.setOffscreenPageLimit(2);
            binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Every tab gets an item_tab custom view in onConfigureTab, so getCustomView
                    // is set by the time the tab is selected.
                    TextView tv = tab.getCustomView().findViewById(R.id.tv);
                    tv.setTextColor(Color.WHITE);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    TextView tv = tab.getCustomView().findViewById(R.id.tv);
                    // Unselected tabs turn opaque grey, and the selected one turns white.
                    tv.setTextColor(0xFF999999);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            binding.viewPager.setAdapter(v2Adapter);
        }
        // Clearing first means a repeat call cannot leave old pages behind. Both lists are
        // replaced here, so getData must not run before initTabs or it finds them null.
        v2Adapter.clearAllFragment();
        mTitle = new ArrayList<>();
        mFragmentList = new ArrayList<>();
    }

    private void setData() {
        for (Fragment fragment : mFragmentList) {
            v2Adapter.addFragment(fragment);
        }
        // Detaching removes the old mediator's tabs and listeners, so only one mediator builds the
        // tab strip.
        if (mMediator != null) {
            mMediator.detach();
        }
        mMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {

            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                String title = mTitle.get(position);
                View customView = LayoutInflater.from(mContext).inflate(R.layout.item_tab, null, false);
                TextView tv = customView.findViewById(R.id.tv);
                tv.setText(title);
                tab.setCustomView(customView);
            }
        });
        // attach creates one tab per adapter page and calls onConfigureTab with each position.
        mMediator.attach();
        v2Adapter.notifyDataSetChanged();
    }

    /**
     * Index 0 goes with the first title and index 1 with the second, matching the tab order.
     */
    public void getData() {
        mTitle.clear();
        mFragmentList.clear();
        mTitle.add("悬浮按钮");
        mTitle.add("悬浮面板");
        mFragmentList.add(FloatingViewSettingFragment.Companion.newInstance(0));
        mFragmentList.add(FloatingViewSettingFragment.Companion.newInstance(1));
        setData();
    }


    @Override
    public void initView() {
        binding.includeTitleBar.setTitleStr("显示设置");
        initTabs();
        getData();
        CoreManager.getInstance()
                .attach(this);
    }

    @Override
    public void onClickCallback(View v) {
        // Only the title-bar back button is handled, and it closes the screen.
        switch (v.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            default:
                break;
        }
    }

}
