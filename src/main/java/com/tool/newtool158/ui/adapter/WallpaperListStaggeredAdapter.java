/*
 * Binds wallpaper entries to image tiles for a staggered grid, loading images with Glide and
 * giving the first tile a shorter height than the rest.
 */
package com.tool.newtool158.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.tool.newtool158.entitys.WallpaperEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.wcxj.flztx.R;

import java.util.List;

public class WallpaperListStaggeredAdapter extends BaseRecylerAdapter<WallpaperEntity> {
    private Context context;

    public WallpaperListStaggeredAdapter(Context context, List<WallpaperEntity> list, int layoutResId) {
        super(context, list, layoutResId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        WallpaperEntity item = mDatas.get(position);
        // Loads url when it is non-empty, otherwise the picture field.
        Glide.with(context).load(!TextUtils.isEmpty(item.getUrl()) ? item.getUrl() : item.getPicture()).into(holder.getImageView(R.id.iv));
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) holder.getView(R.id.iv).getLayoutParams();
        // Set on every bind so a recycled tile never keeps another position's height: position 0
        // gets 145dp, every other 218dp, converted to pixels.
        lp.height = SizeUtils.dp2px(position == 0 ? 145 : 218);
        holder.getView(R.id.iv).setLayoutParams(lp);
    }
}
