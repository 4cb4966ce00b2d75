/*
 * Binds a list of CardItem records to RecyclerView rows, each row built from a layout template
 * chosen by the card's type. onCreateViewHolder looks up the template node for the view type,
 * builds a target tree with a new TemplateEngine and wraps its root view in a CardViewHolder, or
 * returns a blank EmptyViewHolder when no root comes back. onBindViewHolder then walks the tree
 * twice: bindData gives every target the card's JSON, and renderCard resolves each leaf's
 * attribute strings against that JSON and applies them. Partial updates arrive as payloads matched
 * against payloadKey; they skip rendering and call the ItemBindListener instead.
 */
package app.sdk.dynamic.template.cards;

import app.sdk.template.engine.core.AttachCallback;
import app.sdk.template.engine.core.EventDispatcher;
import app.sdk.template.engine.core.TemplateEngine;
import app.sdk.template.engine.core.LayoutTree;
import app.sdk.template.engine.core.TouchListener;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import app.template.macro.MacroResolver;
import app.widget.view.EffectTarget;
import app.widget.view.ViewContainer;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CardListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private EventDispatcher dispatcher;

    private ManagerConfig managerConfig;

    private TouchListener touchListener;

    private AttachCallback attachCallback;
    private ItemBindListener bindListener;

    /**
     * Compared by its toString with each incoming payload; only a match reaches the
     * ItemBindListener.
     */
    private Object payloadKey;
    /**
     * Template nodes keyed by view type; a card's type must equal one of these keys for
     * onCreateViewHolder to find its node.
     */
    private Map<Integer, LayoutTree.Node> templates;
    /**
     * Created by the first addCards call, even when that call gets null; getItemCount and the
     * position lookups rely on it existing.
     */
    private List<CardItem> cards;

    public CardListAdapter(Context context) {
        this.context = context;
    }

    private CardEventListener eventListener;

    /**
     * Cleared the first time position 0 is bound, so that bind reports onExpose only once for this
     * adapter instance.
     */
    private boolean firstBind = true;

    public void setEventListener(CardEventListener listener) {
        this.eventListener = listener;
    }

    /**
     * 递归绑定数据
     */
    public  void bindData(JSONObject dataObject, EffectTarget target) {
        // Sets the data on a container before its children, depth first, so every target in the
        // tree holds the same card JSON; a container without children stops after itself.
        if (null == target) return;

        if (target instanceof ViewContainer) {

            // 层级绑定数据
            target.setData(dataObject);

            List<EffectTarget> children = ((ViewContainer)target).getChildren();

            if (null == children || children.size() <= 0) {
                return;
            }

            for (EffectTarget child : children) {
                bindData(dataObject, child);
            }

        } else {
            target.setData(dataObject);
        }

    }

    /**
     * Containers only get the callbacks and are marked dirty and applied before their children are
     * rendered; leaves get each raw attribute passed through MacroResolver.resolve with the card
     * data and set back, so one template can show different values per card.
     */
    public void renderCard(Context context, JSONObject dataObject, EffectTarget target) {

        if (null == target) return;

        if (target instanceof ViewContainer) {

            target.setAttachCallback(attachCallback);
            target.setEventDispatcher(dispatcher);

            target.setDirty(true);
            target.apply();

            List<EffectTarget> children = ((ViewContainer)target).getChildren();

            if (null == children || children.size() <= 0) {
                return;
            }

            for (EffectTarget child : children) {
                renderCard(context, dataObject, child);
            }

        } else {
            JSONObject styleJsonObject = target.getAttributes();

            Iterator<String> iterator = styleJsonObject.keys();

            ViewContainer viewGroup = target.getParentContainer();

            // When the parent container offers a LayoutSpec, each resolved attribute is also
            // applied to it; a parent whose createLayoutSpec returns null, such as CardListView,
            // gets none.
            ViewContainer.LayoutSpec layoutSpec = null;
            if (null != viewGroup) {
                layoutSpec = viewGroup.createLayoutSpec();
            }

            target.setAttachCallback(attachCallback);
            target.setEventDispatcher(dispatcher);

            // 逐样式的对象进行渲染
            while (iterator.hasNext()) {
                String key = iterator.next();
                String value = MacroResolver.resolve(styleJsonObject.optString(key), dataObject);
                target.setAttribute(key, value);

                if (null != layoutSpec) {
                    layoutSpec.applyAttribute(context, key, value);
                }
            }

            target.setDirty(true);
            target.apply();

        }
    }

    public void setManagerConfig(ManagerConfig managerConfig) {
        this.managerConfig = managerConfig;
    }

    public void setBindListener(ItemBindListener listener) {
        this.bindListener = listener;
    }

    public void setDispatcher(EventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public void setPayloadKey(Object payloadKey) {
        this.payloadKey = payloadKey;
    }

    /**
     * The list is created on first call and only appended to afterwards, never replaced. A null
     * list (a view applied before it has cards) adds nothing.
     */
    public void addCards(List<CardItem> cards) {
        if (null == this.cards) {
            this.cards = new ArrayList<>();
        }

        if (null != cards) {
            this.cards.addAll(cards);
        }
    }

    public void setAttachCallback(AttachCallback callback) {
        this.attachCallback = callback;
    }

    public void setTouchListener(TouchListener listener) {
        this.touchListener = listener;
    }

    public void setTemplates(Map<Integer, LayoutTree.Node> templates) {
        this.templates = templates;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutTree.Node node = templates.get(viewType);

        // 每个视图类型创建独立的模板引擎
        TemplateEngine engine = new TemplateEngine(context);
        // Each created holder gets its own engine and target tree, kept on the holder so later
        // binds of recycled rows reuse them.
        EffectTarget<View> root = engine.buildRoot(node);

        engine.refreshData(root);


        if (null != root) {

            // The row's layout params take the root target's own width and height.
            root.setLayoutParams(new ViewGroup.LayoutParams(root.getWidth(), root.getHeight()));
            View feedView = root.getView();

            // 用于创建自定义ViewHolder
            CardViewHolder viewHolder = new CardViewHolder(feedView);
            viewHolder.setTarget(root);
            viewHolder.setEngine(engine);

            return viewHolder;
        }

        // Without a root the row is an empty plain View, and onBindViewHolder skips it because it
        // is not a CardViewHolder.
        return new EmptyViewHolder(new View(context));
    }

    /**
     * 分段布局
     */
    @Override
    public int getItemViewType(int position) {
        // The card's type is used directly as the view type, so a card whose type equals a
        // template key's hashCode maps to that template.
        CardItem item = cards.get(position);
        return item.getType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {

        // RecyclerView passes an empty payload list for a full bind; a non-empty one comes from
        // notifyItemChanged with a payload, as CardListView.updateItem sends.
        if (null != payloads && !payloads.isEmpty()) {
            for (Object payload : payloads) {
                if (null != payload && null != payloadKey) {
                    // Each payload that matches calls the listener once, so two matching payloads
                    // call it twice, and this path never re-renders the card.
                    boolean isHasKey = TextUtils.equals(payload.toString(), payloadKey.toString());
                    if (isHasKey && null != bindListener) {
                        bindListener.onBindItem(holder, position);
                    }
                }
            }

        } else {
            onBindViewHolder(holder, position);
        }
    }

    /**
     * 渲染数据
     */
    @Override
    public  void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (null == holder) return;

        // Holders are reused across positions, so the card is read again on every bind.
        CardItem card = cards.get(position);

        if (null != card && holder instanceof CardViewHolder) {
            JSONObject data = card.getData();
            CardViewHolder viewHolder = ((CardViewHolder)holder);
            viewHolder.target.setLayoutParams(new ViewGroup.LayoutParams(viewHolder.target.getWidth(), viewHolder.target.getHeight()));

            // bindData runs before renderCard so every target holds the card data before
            // attributes are resolved and applied.
            bindData(data, viewHolder.getTarget());
            renderCard(context, data, viewHolder.getTarget());

            // Only the first bind of position 0 reports exposure here; other exposure goes through
            // CardViewHolder.onAttach.
            if (0 == position && null != eventListener && firstBind) {
                firstBind = false;
                eventListener.onExpose(viewHolder.target);
            }
        }

    }

    @Override
    public int getItemCount() {
        // CardListView.apply calls addCards before setting the adapter, so this list exists by the
        // time RecyclerView asks.
        return cards.size();
    }

    /**
     * Lets a row report attach and detach and hand out its view.
     */
    public interface CardHolderCallback {
        void onAttach();

        void onDetach();

        View getView();

    }

    /**
     * Keeps the root target and engine from onCreateViewHolder; attach and detach go to the
     * adapter's CardEventListener as onExpose and onHide with the root target.
     */
    public class CardViewHolder extends RecyclerView.ViewHolder implements CardHolderCallback {
        EffectTarget target;
        TemplateEngine engine;

        CardViewHolder(View itemView) {
            super(itemView);
        }

        public EffectTarget getTarget() {
            return target;
        }

        public void setEngine(TemplateEngine engine) {
            this.engine = engine;
        }

        public void setTarget(EffectTarget target) {
            this.target = target;
        }

        @Override
        public void onAttach() {
            if (null != eventListener) {
                eventListener.onExpose(target);
            }
        }

        @Override
        public void onDetach() {
            if (null != eventListener) {
                eventListener.onHide(target);
            }

        }


        @Override
        public View getView() {
            return target.getView();
        }

    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Declares no methods; the adapter only stores it.
     */
    public interface ManagerConfig {
    }

    /**
     * Called from the payload path of onBindViewHolder when a payload matches payloadKey.
     */
    public interface ItemBindListener {
        void onBindItem(RecyclerView.ViewHolder viewHolder, int position);
    }
}
