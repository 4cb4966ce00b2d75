/*
 * Hosts a RecyclerView of template-driven cards inside the widget tree. Children added to it are
 * not shown as views but registered as templates keyed by the hashCode of their template key, and
 * apply builds a new CardListAdapter from the stored templates, cards, callbacks and listeners
 * each time it runs. After apply, addCards appends rows with a range insert, and updateItem
 * triggers a payload bind that reaches the ItemBindListener instead of a full render. Spacing and
 * the forwarding of scroll, range and click events to the ListEventListener are installed on the
 * first apply only.
 */
package app.sdk.dynamic.template.cards;

import app.widget.dynamic.core.util.DimenConverter;
import app.sdk.template.engine.core.LayoutTree;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import app.widget.view.EffectTarget;
import app.widget.view.ViewContainer;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CardListView extends ViewContainer<RecyclerView> {

    /**
     * Starts as a linear manager; setAttribute may replace it, and apply installs whichever one is
     * current.
     */
    private RecyclerView.LayoutManager layoutManager;

    private Map<Integer, LayoutTree.Node> templates;

    private CardListAdapter adapter;

    /**
     * Separate from the adapter's list: apply copies it into a new adapter, addCards appends to
     * both, and item clicks read this one.
     */
    private List<CardItem> cards;

    private CardEventListener eventListener;

    private CardListAdapter.ManagerConfig managerConfig;

    public CardListView(Context context) {
        super(context);
        templates = new HashMap<>();
        layoutManager = new LinearLayoutManager(context);
    }

    /**
     * 加载更多
     */
    @SuppressLint("NotifyDataSetChanged")
    public void addCards(List<CardItem> cards) {

        // Does nothing before the first apply or for a null or empty list.
        if (null != adapter && null != cards && !cards.isEmpty()) {

            if (null == this.cards) {
                this.cards = new ArrayList<>();
            }

            // Both lists receive the same items so positions match. With 3 existing cards and 2
            // added, startIndex is 3, endIndex is 5 and 2 items are inserted.
            int startIndex = this.cards.size();
            this.cards.addAll(cards);
            adapter.addCards(cards);

            int endIndex = this.cards.size();


            adapter.notifyItemRangeInserted(startIndex, endIndex - startIndex);

        }
    }

    public void setEventListener(CardEventListener eventListener) {
        this.eventListener = eventListener;
    }

    // 局部刷新特定的item
    public void updateItem(int index, Object key) {

        if (null != adapter) {
            // The adapter compares payloads with its payloadKey at bind time, so the key is stored
            // first; only the latest key is kept, so a still-pending payload from an earlier call
            // with another key no longer matches.
            adapter.setPayloadKey(key);
            adapter.notifyItemChanged(index, key);
        }
    }

    public void setCards(List<CardItem> cards) {
        // Only stored here; its rows appear at the next apply, and onItemClick looks cards up in
        // it.
        this.cards = cards;
    }

    public interface ListEventListener {
        void onReachEnd();

        void onRangeChanged(int start, int end);

        void onItemClick(int position, View view, CardItem card);

        void onScrollChanged(RecyclerView recyclerView, int offset);
    }

    private ListEventListener listEventListener;

    public void setListEventListener(ListEventListener listEventListener) {
        this.listEventListener = listEventListener;
    }

    @Override
    public void setData(JSONObject jsonObject) {
        super.setData(jsonObject);
    }

    @Override
    public void apply() {
        super.apply();

        // Each apply builds a fresh adapter from the current fields, so listeners, templates and
        // cards must be set before apply. The spacing and the list listener are added once.
        boolean firstApply = null == adapter;
        adapter = new CardListAdapter(context);
        adapter.setAttachCallback(attachCallback);
        adapter.setDispatcher(eventDispatcher);
        adapter.setTouchListener(touchListener);
        adapter.setEventListener(eventListener);
        adapter.setManagerConfig(managerConfig);
        adapter.setTemplates(templates);

        adapter.addCards(cards);



        ((RecyclerView)view).setLayoutManager(layoutManager);
        ((RecyclerView)view).setAdapter(adapter);
        // Later applies only swap in the new adapter, so the decoration and listeners are not
        // added twice.
        if (!firstApply) {
            return;
        }

        ((RecyclerView)view).addItemDecoration(new SpacingDecoration((int) DimenConverter.dpToPx(context, 10.0F)));

        // One object acts as scroll listener and child attach listener and forwards to whatever
        // ListEventListener is set at that moment, so that listener may be set after apply.
        ListEventAdapter listListener = new ListEventAdapter(new ScrollConfig()) {
            @Override public void onReachEnd() {
                if (null != listEventListener) {
                    listEventListener.onReachEnd();
                }
            }

            @Override public void onScrollChanged(RecyclerView recyclerView, int offset) {
                if (null != listEventListener) {
                    listEventListener.onScrollChanged(recyclerView, offset);
                }
            }

            @Override public void onItemClick(int position, View view) {
                // Positions outside the current cards list, such as negative ones, are dropped.
                if (null != listEventListener && position >= 0 && null != cards) {
                    if (position < cards.size()) {
                        CardItem card = cards.get(position);
                        listEventListener.onItemClick(position, view, card);
                    }

                }
            }

            @Override public void onRangeChanged(int start, int end) {
                if (null != listEventListener) {
                    listEventListener.onRangeChanged(start, end);
                }
            }
        };
        ((RecyclerView) view).addOnScrollListener(listListener);
        ((RecyclerView) view).addOnChildAttachStateChangeListener(listListener);
    }


    public void setItemBindListener(CardListAdapter.ItemBindListener listener) {
        // Goes to the current adapter only, so apply must have run first, and it has to be set
        // again after any later apply, which builds a new adapter.
        adapter.setBindListener(listener);
    }

    @Override
    public View createView() {
        return new RecyclerView(context);
    }

    /**
     * Adds spacing on the left, right and bottom of every item and on top of the first only, so
     * with spacing s the list has s above the first card and s between cards rather than 2s.
     */
    private static class SpacingDecoration extends RecyclerView.ItemDecoration implements CardListAdapter.CardHolderCallback {

        private int spacing;

        public SpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.left = spacing;
            outRect.right = spacing;
            outRect.bottom = spacing;

            // 第一项添加顶部间距
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = spacing;
            }
        }

        @Override public void onAttach() {

        }

        @Override public void onDetach() {

        }

        @Override public View getView() {
            return null;
        }
    }

    @Override
    public void addChild(EffectTarget child) {
        if (null == child) return;
        // Children without a template key stay in the list but register no template.
        children.add(child);

        // 以模板标识的哈希值作为视图类型
        if (null != child.getTemplateKey()) {
            // A later child whose key has the same hashCode replaces the earlier template.
            templates.put(child.getTemplateKey().hashCode(), child.getTemplateNode());
        }
    }

    @Override
    public void setAttribute(String key, String value) {
        super.setAttribute(key, value);

        switch (key) {
            // Only layoutType is handled; a replaced manager takes effect when apply next sets it
            // on the RecyclerView.
            case "layoutType":
                // 非 grid 时替换布局管理器
                if (!TextUtils.equals("grid", value)) {
                    layoutManager = new LinearLayoutManager(context);
                }
                break;
        }
    }

    @Override public void addChild(EffectTarget child, ViewGroup.LayoutParams params) {
        children.add(child);
        // Ignores params and registers the template under the key's hashCode, like
        // addChild(child).
        templates.put(child.getTemplateKey().hashCode(), child.getTemplateNode());
    }

    @Override public LayoutSpec createLayoutSpec() {
        // Returning null means renderCard applies no layout attributes for direct children of this
        // list.
        return null;
    }

    /**
     * Layout params set on this list are ignored.
     */
    @Override public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {

    }
}
