package app.sdk.dynamic.template.cards;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns a list's scrolling and item taps into list events: the scrolled offset, the range of items
 * in view when it changes, reaching the last item, and a tap on an item with its position.
 */
public abstract class ListEventAdapter extends RecyclerView.OnScrollListener
        implements RecyclerView.OnChildAttachStateChangeListener {
    private int first = -1;
    private int last = -1;

    public ListEventAdapter(ScrollConfig config) {
    }

    @Override
    public void onScrolled(RecyclerView list, int dx, int dy) {
        if (dx != 0 || dy != 0) {
            onScrollChanged(list, dx + dy);
        }
        int count = list.getChildCount();
        if (count == 0) {
            return;
        }
        int start = list.getChildAdapterPosition(list.getChildAt(0));
        int end = list.getChildAdapterPosition(list.getChildAt(count - 1));
        if (start == first && end == last) {
            return;
        }
        first = start;
        last = end;
        onRangeChanged(start, end);
        if (end == list.getAdapter().getItemCount() - 1) {
            onReachEnd();
        }
    }

    @Override
    public void onChildViewAttachedToWindow(View item) {
        item.setOnClickListener(v -> onItemClick(((RecyclerView) v.getParent()).getChildAdapterPosition(v), v));
    }

    @Override
    public void onChildViewDetachedFromWindow(View item) {
    }

    public abstract void onReachEnd();

    public abstract void onScrollChanged(RecyclerView recyclerView, int offset);

    public abstract void onItemClick(int position, View view);

    public abstract void onRangeChanged(int start, int end);
}
