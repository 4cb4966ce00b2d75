/*
 * Binds installed-app entries to list rows showing icon, name with version, package name and size,
 * plus an edit mode in which rows can be ticked. Ticks live in a map keyed by row position, so
 * calls that reload or shift rows wipe it, and getSelectedData reads it back against the current
 * list. The tick icon and the uninstall view both report to the one button listener.
 */
package com.tool.newtool158.ui.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import com.tool.newtool158.entitys.AppInfo;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.wcxj.flztx.R;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppAdm2Adapter extends BaseRecylerAdapter<AppInfo> {
    public boolean isEdit;
    private BaseRecylerAdapter.OnButtonClickListener<AppInfo> buttonClickListener;
    private int seIndex = -1;
    /**
     * Position to ticked flag; a missing key counts as unticked, which is why every read checks
     * for null before unboxing.
     */
    private Map<Integer, Boolean> mMap = new HashMap<>();

    public AppAdm2Adapter(Context context, List<AppInfo> list, int layoutResId) {
        super(context, list, layoutResId);
    }

    @Override
    public void addAllAndClear(List<AppInfo> datas) {
        // A fresh list leaves edit mode with nothing ticked, since old positions no longer match
        // the same apps.
        isEdit = false;
        mMap.clear();
        super.addAllAndClear(datas);
    }

    public boolean changeEditStatus() {
        isEdit = !isEdit;
        // Toggling the mode drops all ticks, and the full refresh shows or hides the tick icon on
        // every row.
        mMap.clear();
        notifyDataSetChanged();
        return isEdit;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setImageBitmap(R.id.iv_icon, mDatas.get(position).icon);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(MessageFormat.format("{0}({1})", mDatas.get(position).label, mDatas.get(position).versionName));
        ForegroundColorSpan span = new ForegroundColorSpan(0xff999999);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(12, true);
        // Grey and 12dp size run from the end of the label to the end: label "Mail" with version
        // "2.1" gives "Mail(2.1)", styled from 4 to 9.
        spannableStringBuilder.setSpan(span, mDatas.get(position).label.length(), spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(absoluteSizeSpan, mDatas.get(position).label.length(), spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        holder.getTextView(R.id.tv_name).setText(spannableStringBuilder);
        holder.setText(R.id.tv_count, "包名 : " + mDatas.get(position).package_name);
        holder.setText(R.id.tv_size, mDatas.get(position).getSize());
        ImageView imageView = holder.getImageView(R.id.iv_select);
        imageView.setVisibility(isEdit ? View.VISIBLE : View.INVISIBLE);
        imageView.setImageResource(mMap.get(position) != null && mMap.get(position) ? R.mipmap.ic_selected : R.mipmap.ic_unchecked);
        imageView.setOnClickListener(v -> {
                    // Redraws only this icon rather than refreshing the list; the listener is told
                    // after the map is updated.
                    boolean selected = !(mMap.get(position) != null && mMap.get(position));
                    mMap.put(position, selected);
                    imageView.setImageResource(selected ? R.mipmap.ic_selected : R.mipmap.ic_unchecked);
                    if (buttonClickListener != null) {
                        buttonClickListener.onButtonClick(v, position, mDatas.get(position));
                    }
                }
        );
        // Shares the tick icon's listener, so the receiver must check the view to tell an
        // uninstall from a tick.
        holder.getView(R.id.tv_uninstall).setOnClickListener(view -> {
            if (buttonClickListener != null) {
                buttonClickListener.onButtonClick(view, position, mDatas.get(position));
            }
        });
    }

    public int getSeIndex() {
        return seIndex;
    }

    /**
     * Keeps positions flagged true in list order, not tick order; empty when nothing is ticked.
     */
    public List<AppInfo> getSelectedData() {
        List<AppInfo> list = new ArrayList<>();
        for (int i = 0; i < mDatas.size(); i++) {
            if (mMap.get(i) != null && mMap.get(i)) {
                list.add(mDatas.get(i));
            }
        }
        return list;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void remove(AppInfo remove) {
        mDatas.remove(remove);
        // Removal shifts later positions down, so all ticks are dropped rather than left on the
        // wrong apps.
        mMap.clear();
        notifyDataSetChanged();
    }

    public void selectedAll(boolean isSelect) {
        for (int i = 0; i < mDatas.size(); i++) {
            // Writes a flag for every position, so deselecting stores false entries instead of
            // emptying the map.
            mMap.put(i, isSelect);
        }
        notifyDataSetChanged();
    }

    public void setButtonClickListener(BaseRecylerAdapter.OnButtonClickListener<AppInfo> buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

    public void setSeIndex(int seIndex) {
        // Stores the index and redraws; convert never reads it.
        this.seIndex = seIndex;
        notifyDataSetChanged();
    }
}
