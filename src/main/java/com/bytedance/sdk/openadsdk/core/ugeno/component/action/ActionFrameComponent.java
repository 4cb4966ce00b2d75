/*
 * Frame-layout group component that, besides building its frame view, reveals other nodes of the
 * same tree at set playback moments. A caller passes the current position and total duration to
 * triggerOnShowActions, which reads the actions list from the config of event 12. For each onShow
 * action whose time matches the position exactly, it finds the root component and makes the node
 * named by nodeId visible. The lifecycle hooks at the end do nothing.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.component.action;

import com.bytedance.adsdk.ugeno.component.UGenComponent;
import com.bytedance.adsdk.ugeno.component.UGenGroup;
import com.bytedance.adsdk.ugeno.event.UGenEvent;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.adsdk.ugeno.widget.frame.UGFrameLayout;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Frame Layout
 */
public class ActionFrameComponent extends UGenGroup {

    public ActionFrameComponent(Context context) {
        super(context);
    }

    @Override
    public void applyAttributes() {
        super.applyAttributes();
    }

    @Override
    public View createView() {
        return createLayout();
    }

    public UGFrameLayout createLayout() {
        UGFrameLayout layout = new UGFrameLayout(this.context);
        // Links the new layout to this component before it is returned as the component's view.
        layout.bindComponent(this);
        return layout;
    }

    /**
     * position and duration must share the unit of the scaled progress, which is milliseconds
     * given the seconds-to-milliseconds scaling below. Nothing happens unless event 12 is
     * registered and has a config.
     */
    public void triggerOnShowActions(long position, long duration) {
        UGenEvent lottieEvent;
        if (hasEvent(12) && (lottieEvent = this.events.get(12)) != null) {
            JSONObject config = lottieEvent.getConfig();
            if (config == null) {
                return;
            }
            config.optString("type");
            JSONArray actions = config.optJSONArray("actions");
            if (actions != null && actions.length() > 0) {
                for (int i = 0; i < actions.length(); i++) {
                    JSONObject action = actions.optJSONObject(i);
                    if (action != null) {
                        String type = action.optString("type");
                        // Action time is given in seconds and capped at the duration
                        int progress = action.optInt("progress") * 1000;
                        // Example: progress 3 becomes 3000, and with duration 2500 it is cut to
                        // 2500, so an action timed past the end fires when position reaches the
                        // end.
                        if (((long) progress) > duration) {
                            progress = (int) duration;
                        }
                        // Exact equality means the action fires only if the caller passes a
                        // position equal to the scaled progress, so a position that skips past
                        // that value misses the action.
                        if (position == progress) {
                            if (TextUtils.equals(type, "onShow")) {
                                // The target is looked up from the tree's root, so nodeId may name
                                // any node in the tree, not only children of this frame.
                                UGenComponent root = findRoot(this);
                                String nodeId = action.optString("nodeId");
                                if (root != null) {
                                    root.findById(nodeId).setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public void onDetach() {

    }

    public void onPause() {

    }

    public void onResume() {

    }

    public void onStop() {

    }
}
