// Stand-in for the ad SDK's UGen widget framework (the SDK's own renderer, not rebuilt): a container
// component, with its children and its events by type.
package com.bytedance.adsdk.ugeno.component;

import com.bytedance.adsdk.ugeno.event.UGenEvent;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UGenGroup extends UGenComponent {
    public final Map<Integer, UGenEvent> events = new HashMap<>();
    private final List<UGenComponent> children = new ArrayList<>();

    public UGenGroup(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        return new FrameLayout(context);
    }

    public void addChild(UGenComponent child) {
        child.parent = this;
        children.add(child);
        ((ViewGroup) view).addView(child.view);
    }

    @Override
    public void applyAttributes() {
        for (UGenComponent child : children) {
            child.applyAttributes();
        }
    }

    /** Whether an event of this type is set. */
    public boolean hasEvent(int type) {
        return events.containsKey(type);
    }

    @Override
    public UGenComponent findById(String id) {
        UGenComponent found = super.findById(id);
        for (int i = 0; found == null && i < children.size(); i++) {
            found = children.get(i).findById(id);
        }
        return found;
    }
}
