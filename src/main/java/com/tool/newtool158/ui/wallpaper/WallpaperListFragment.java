/*
 * One page of the wallpaper list. It takes a type and a category name (kind) from its arguments
 * and uses the type to choose the grid layout and the adapter. Each time the page resumes, it
 * reloads its items from the database on an IO thread and hands them to the adapter on the main
 * thread. The query looks up kind with findByClasses and falls back to searchByType with the same
 * string when that returns nothing. Tapping an item opens WallpaperDetailActivity with the item's
 * url and the entity itself.
 */
package com.tool.newtool158.ui.wallpaper;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.tool.newtool158.dao.DatabaseManager;
import com.tool.newtool158.dao.WallpaperDao;
import com.tool.newtool158.databinding.FragmentWallpaperListBinding;
import com.tool.newtool158.entitys.WallpaperEntity;
import com.tool.newtool158.ui.adapter.WallpaperListAdapter;
import com.tool.newtool158.ui.adapter.WallpaperListStaggeredAdapter;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.widget.view.GridSpacesItemDecoration;
import com.wcxj.flztx.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class WallpaperListFragment extends BaseFragment<FragmentWallpaperListBinding, BasePresenter> {

    /**
     * -1 when the argument is missing, which the nonzero check in initView sends to the staggered
     * layout.
     */
    private int type;
    /**
     * Used unchanged as the argument of both DAO lookups in getData.
     */
    private String kind;
    /**
     * Created in initView, so bindEvent and getData depend on initView having run first.
     */
    private BaseRecylerAdapter<WallpaperEntity> adapter;

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_wallpaper_list;
    }

    /**
     * Values go in the arguments bundle rather than fields, so a recreated fragment can read them
     * again in initView.
     */
    public static WallpaperListFragment newInstance(int type, String kind) {
        WallpaperListFragment fragment = new WallpaperListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("kind", kind);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);

        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener2<WallpaperEntity>() {
            @Override
            public void onItemClick(View view, int position, WallpaperEntity entity) {
                Intent intent = new Intent(mContext, WallpaperDetailActivity.class);
                intent.putExtra("url", entity.getUrl());
                // The entity travels as a Serializable extra. The detail screen reads it back with
                // getSerializableExtra and reloads it by id.
                intent.putExtra("data", entity);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            type = getArguments().getInt("type", -1);
            kind = getArguments().getString("kind");
        }
        // 14dp converted to pixels. For example, on a screen with density 3.0 it becomes 42px.
        int margin = SizeUtils.dp2px(14);
        // A nonzero type gets the two-column staggered grid; type 0 a plain grid of fixed-height items.
        binding.rv.addItemDecoration(new GridSpacesItemDecoration(2, margin, true));
        if (type != 0) {
            binding.rv.setLayoutManager(new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL));
            // Starts with no data; rows arrive from getData when the fragment resumes.
            adapter = new WallpaperListStaggeredAdapter(mContext, null, R.layout.layout_wallpaper_list_item);
        } else {
            binding.rv.setLayoutManager(new GridLayoutManager(mContext, 2));
            // Same item layout as the staggered branch; only the adapter class and layout manager
            // differ.
            adapter = new WallpaperListAdapter(mContext, null, R.layout.layout_wallpaper_list_item);
        }
        binding.rv.setAdapter(adapter);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume lets the list pick up database changes made while another
        // screen was in front.
        getData();
    }

    private void getData() {
        Observable.create(new ObservableOnSubscribe<List<WallpaperEntity>>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<List<WallpaperEntity>> emitter) throws Throwable {
                        // Runs on the IO thread, and uses the application context for the
                        // database.
                        WallpaperDao wallpaperDao = DatabaseManager.getInstance(requireContext().getApplicationContext())
                                .getWallpaperEntityDao();
                        List<WallpaperEntity> list = wallpaperDao.findByClasses(kind);
                        // Example: if findByClasses returns an empty list for the kind, the same
                        // kind is passed to searchByType, and whatever that returns, even an empty
                        // list, is shown.
                        if (list.isEmpty()) {
                            list = wallpaperDao.searchByType(kind);
                        }
                        emitter.onNext(list);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<WallpaperEntity>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull List<WallpaperEntity> wallpaperEntities) {
                        // Each resume passes the complete query result to addAllAndClear, not just
                        // the changes.
                        adapter.addAllAndClear(wallpaperEntities);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A failed load is only logged, and the adapter keeps its previous items.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
