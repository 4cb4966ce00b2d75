package app.sdk.template.engine.core;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A parsed template. A template is a node, {"type": …, "id": …, "attrs": {name: value…},
 * "children": [node…]}, or an object holding the root node under "main" with the item templates of a
 * RecyclerLayout without children under "items", the meta given to every view under "meta" and the
 * config handed to the renderer under "config". Attribute values may hold ${…} macros, which the
 * engine resolves against its data, so the tree itself does not depend on the data.
 */
public class LayoutTree {
    private final Node root;
    private final List<Node> listItems = new ArrayList<>();
    private final JSONObject meta;
    private final JSONObject templateConfig;

    public LayoutTree(JSONObject template, JSONObject data) {
        this(template, data, null);
    }

    /**
     * @param custom when given, the config handed to the renderer instead of the template's own
     */
    public LayoutTree(JSONObject template, JSONObject data, JSONObject custom) {
        JSONObject json = template == null ? new JSONObject() : template;
        JSONObject main = json.optJSONObject("main");
        root = new Node(main != null ? main : json);
        JSONArray items = json.optJSONArray("items");
        for (int i = 0; items != null && i < items.length(); i++) {
            if (items.optJSONObject(i) != null) {
                listItems.add(new Node(items.optJSONObject(i)));
            }
        }
        meta = json.optJSONObject("meta");
        templateConfig = custom != null ? custom : json.optJSONObject("config");
    }

    /**
     * A node can be built when it names a component type.
     */
    public static boolean isValid(Node node) {
        return node != null && !TextUtils.isEmpty(node.getType());
    }

    public Node getRoot() {
        return root;
    }

    public List<Node> getListItems() {
        return listItems;
    }

    public JSONObject getTemplateConfig() {
        return templateConfig;
    }

    public JSONObject getMeta() {
        return meta;
    }

    public static class Node {
        private final String type;
        private final String id;
        private final JSONObject attributes;
        private final List<Node> children = new ArrayList<>();

        Node(JSONObject json) {
            type = json.optString("type");
            id = json.optString("id");
            JSONObject attrs = json.optJSONObject("attrs");
            attributes = attrs != null ? attrs : new JSONObject();
            JSONArray array = json.optJSONArray("children");
            for (int i = 0; array != null && i < array.length(); i++) {
                if (array.optJSONObject(i) != null) {
                    children.add(new Node(array.optJSONObject(i)));
                }
            }
        }

        public String getType() {
            return type;
        }

        public String getId() {
            return id;
        }

        public JSONObject getAttributes() {
            return attributes;
        }

        public List<Node> getChildren() {
            return children;
        }
    }
}
