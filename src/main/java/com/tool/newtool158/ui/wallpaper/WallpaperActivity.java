/*
 * Lists wallpapers in five category tabs inside a ViewPager2, under a title bar whose text comes
 * from the launching intent. initView reads the type and title extras, and initTabs creates the
 * adapter and tab-colour listener once and resets the lists. getData then makes one
 * WallpaperListFragment per category title, passing the type and the title as the fragment's kind.
 * setData loads those fragments into the adapter and rebuilds the TabLayoutMediator, which labels
 * tab i from mTitle.get(i). The two static start methods build the intent with the "type" and
 * "title" extras that initView expects.
 */
package com.tool.newtool158.ui.wallpaper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;
import com.tool.newtool158.databinding.ActivityWallpaperBinding;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.VTBApplication;
import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;
import com.wcxj.flztx.R;

import io.reactivex.rxjava3.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * description ：壁纸列表
 */
public class WallpaperActivity extends BaseActivity<ActivityWallpaperBinding, BasePresenter> {
    /**
     * Read from the "type" extra in initView, or -1 when it is absent, and given unchanged to
     * every page.
     */
    private int type;

    private ViewPager2Adapter v2Adapter;
    private TabLayoutMediator mMediator;

    /**
     * Parallel to mFragmentList: the title at index i labels page i and is also that page's kind.
     */
    List<String> mTitle;
    List<Fragment> mFragmentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_wallpaper);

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
            // With five pages, a limit of 2 keeps at most two neighbours on each side alive.
            binding.viewPager.setOffscreenPageLimit(2);
            binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Works only because onConfigureTab gives each tab an item_tab custom view
                    // holding R.id.tv.
                    TextView tv = tab.getCustomView().findViewById(R.id.tv);
                    tv.setTextColor(Color.WHITE);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    TextView tv = tab.getCustomView().findViewById(R.id.tv);
                    tv.setTextColor(0xFF999999);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            binding.viewPager.setAdapter(v2Adapter);
        }
        // Removes earlier pages so a repeat call starts empty. Both lists are recreated, so
        // getData must follow initTabs.
        v2Adapter.clearAllFragment();
        mTitle = new ArrayList<>();
        mFragmentList = new ArrayList<>();
    }

    private void setData() {
        for (Fragment fragment : mFragmentList) {
            v2Adapter.addFragment(fragment);
        }
        // Dropping the previous mediator keeps a single one driving the tab strip.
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
        // attach makes one tab per page, asking onConfigureTab for each position's label.
        mMediator.attach();
        v2Adapter.notifyDataSetChanged();
    }

    public void getData() {
        mTitle.clear();
        mFragmentList.clear();

        mTitle.add("最新");
        mTitle.add("风景");
        mTitle.add("彩虹");
        mTitle.add("小清新");
        mTitle.add("动物动漫壁纸");
        // Titles are added before this loop, so fragment i gets title i as its kind. For example,
        // the third title becomes the kind of page index 2.
        for (String title : mTitle) {
            mFragmentList.add(WallpaperListFragment.newInstance(type, title));
        }
        setData();
    }


    @Override
    public void initView() {
        // When the extra is missing, type is -1, and WallpaperListFragment treats any nonzero
        // type, including -1, as the staggered layout.
        type = getIntent().getIntExtra("type", -1);
        String title = getIntent().getStringExtra("title");
        binding.includeTitleBar.setTitleStr(title);
        initTabs();
        getData();
        CoreManager.getInstance()
                .attach(this);
    }

    /**
     * Only the back arrow is acted on.
     */
    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Starts the screen from the caller's own context, with no extra flags.
     */
    public static void start(Context context, int type, String title) {
        Intent intent = new Intent(context, WallpaperActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * For callers with no Activity at hand: starting an activity from the application context
     * needs FLAG_ACTIVITY_NEW_TASK.
     */
    public static void start(int type, String title) {
        Intent intent = new Intent(VTBApplication.getAppContext(), WallpaperActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        VTBApplication.getAppContext().startActivity(intent);
    }
}
