/*
 * Binds wallpaper entries to image rows, loading each picture with Glide and optionally forcing a
 * fixed row height given at construction.
 */
package com.tool.newtool158.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.tool.newtool158.entitys.WallpaperEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.wcxj.flztx.R;

import java.util.List;

public class WallpaperListAdapter extends BaseRecylerAdapter<WallpaperEntity> {

    /**
     * -1 keeps the layout's own height; only values above zero override it.
     */
    private int itemHeight = -1;
    private Context context;

    public WallpaperListAdapter(Context context, List<WallpaperEntity> list, int layoutResId) {
        super(context, list, layoutResId);
        this.context = context;
    }

    public WallpaperListAdapter(Context context, List<WallpaperEntity> list, int layoutResId, int itemHeight) {
        super(context, list, layoutResId);
        this.context = context;
        this.itemHeight = itemHeight;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        if (itemHeight > 0) {
            // The cast requires the iv view to sit inside a ConstraintLayout.
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) holder.getView(R.id.iv).getLayoutParams();
            lp.height = itemHeight;
            holder.getView(R.id.iv).setLayoutParams(lp);
        }
        WallpaperEntity item = mDatas.get(position);
        // Prefers the url and falls back to the picture field when url is null or empty.
        Glide.with(context).load(!TextUtils.isEmpty(item.getUrl()) ? item.getUrl() : item.getPicture()).into(holder.getImageView(R.id.iv));
    }
}
