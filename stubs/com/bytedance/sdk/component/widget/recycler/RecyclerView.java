// Stand-in for the ad SDK's renamed RecyclerView fork (outside code, not served): each member hands on to
// androidx RecyclerView, which does the work.
package com.bytedance.sdk.component.widget.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {

    public RecyclerView(Context context) {
        super(context);
    }

    public void setLayoutManager(dx layoutManager) {
        setLayoutManager(layoutManager == null ? null : layoutManager.manager);
    }

    /** Adds an item decoration. */
    public void ad(fm decoration) {
        addItemDecoration(decoration);
    }

    /** Adds a listener of scrolling and of item views entering the list. */
    public void ad(ListListener listener) {
        addOnScrollListener(listener);
        addOnChildAttachStateChangeListener(listener);
    }

    /** The adapter position of an item view. */
    public int mw(View view) {
        return getChildAdapterPosition(view);
    }

    public abstract static class ListListener extends OnScrollListener implements OnChildAttachStateChangeListener {
    }

    /** A view holder. */
    public static class ha extends ViewHolder {
        public ha(View itemView) {
            super(itemView);
        }
    }

    /** A layout manager, handing on to an androidx one. */
    public static class dx {
        final LayoutManager manager;

        protected dx(LayoutManager manager) {
            this.manager = manager;
        }
    }

    /** The layout state passed to a decoration. */
    public static class z {
        public final State state;

        z(State state) {
            this.state = state;
        }
    }

    /** An item decoration: ad(…) gives the offsets around an item view. */
    public static class fm extends ItemDecoration {
        public void ad(Rect outRect, View view, RecyclerView parent, z state) {
            outRect.set(0, 0, 0, 0);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, androidx.recyclerview.widget.RecyclerView parent, State state) {
            ad(outRect, view, (RecyclerView) parent, new z(state));
        }
    }

    /**
     * An adapter: ad(parent, type) creates a holder, ad(position) gives the view type, ad(holder,
     * position[, payloads]) binds, ad() counts the items; ad(start, count) and ad(position, payload)
     * announce inserted and changed items.
     */
    public abstract static class ad<VH extends ha> extends Adapter<VH> {
        public abstract VH ad(ViewGroup parent, int viewType);

        public abstract int ad(int position);

        public abstract void ad(VH holder, int position);

        public void ad(VH holder, int position, List<Object> payloads) {
            ad(holder, position);
        }

        public abstract int ad();

        public final void ad(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart, itemCount);
        }

        public final void ad(int position, Object payload) {
            notifyItemChanged(position, payload);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            return ad(parent, viewType);
        }

        @Override
        public int getItemViewType(int position) {
            return ad(position);
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            ad(holder, position);
        }

        @Override
        public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
            ad(holder, position, payloads);
        }

        @Override
        public int getItemCount() {
            return ad();
        }
    }
}
