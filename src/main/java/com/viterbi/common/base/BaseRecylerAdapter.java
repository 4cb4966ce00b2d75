/*
 * Rows are inflated from layoutId in the adapter's context, and subclasses fill them in convert
 * through the holder's cached view lookups. The data list is shared, not copied: addAllAndClear
 * empties and refills that same list, then redraws every row.
 */
package com.viterbi.common.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over mDatas, one row of layoutId per item. A row tap reports the item to the
 * listener; convert may give a row a listener of its own instead.
 */
public abstract class BaseRecylerAdapter<T> extends RecyclerView.Adapter<MyRecylerViewHolder> {
    protected Context mContext;
    protected List<T> mDatas;
    protected int layoutId;
    private OnItemClickListener2<T> onItemClickListener;

    public BaseRecylerAdapter(Context context, List<T> datas, int layoutId) {
        this.mContext = context;
        // A null list becomes an empty, modifiable one, so getItemCount and addAllAndClear never
        // meet null.
        this.mDatas = datas == null ? new ArrayList<>() : datas;
        this.layoutId = layoutId;
    }

    public abstract void convert(MyRecylerViewHolder holder, int position);

    @NonNull
    @Override
    public MyRecylerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MyRecylerViewHolder holder = new MyRecylerViewHolder(LayoutInflater.from(mContext).inflate(layoutId, parent, false));
        // The listener is set once per holder, not on every bind, so it reads the holder's current
        // position at the moment of the tap.
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            // NO_POSITION (-1) comes back while the row is removed or pending a data change; taps
            // in that state are dropped.
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(v, position, mDatas.get(position));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyRecylerViewHolder holder, int position) {
        convert(holder, position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public T getItem(int position) {
        return mDatas.get(position);
    }

    public void addAllAndClear(List<T> datas) {
        mDatas.clear();
        // Passing null just empties the list.
        if (datas != null) {
            mDatas.addAll(datas);
        }
        // A full refresh, so no per-item animations run.
        notifyDataSetChanged();
    }

    public void setOnItemClickLitener(OnItemClickListener2<T> listener) {
        this.onItemClickListener = listener;
    }

    public abstract static class OnItemClickListener2<T> {
        public abstract void onItemClick(View view, int position, T item);
    }

    public interface OnButtonClickListener<T> {
        void onButtonClick(View view, int position, T item);
    }
}
