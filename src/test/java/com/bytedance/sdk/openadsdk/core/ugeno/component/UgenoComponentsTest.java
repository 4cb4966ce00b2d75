/*
 * Builds single template components in a Robolectric context and checks what their views show once
 * attributes are applied. Covered are the skip label, prefixed text, a node revealed by an onShow
 * action and the page a web component loads.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.component;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.bytedance.adsdk.ugeno.event.UGenEvent;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import com.bytedance.adsdk.ugeno.widget.text.TextComponent;
import com.bytedance.sdk.openadsdk.core.ugeno.component.action.ActionFrameComponent;
import com.bytedance.sdk.openadsdk.core.ugeno.component.interact.InteractWebComponent;
import com.bytedance.sdk.openadsdk.core.ugeno.component.skip.SkipComponent;
import com.bytedance.sdk.openadsdk.core.ugeno.component.text.PrefixSuffixTextComponent;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UgenoComponentsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Text components are expected to sit on a TextView; the cast fails for any other view.
     */
    private static String text(TextComponent component) {
        return ((TextView) component.view).getText().toString();
    }

    @Test
    public void textComponentsShowTheirLabels() {
        SkipComponent skip = new SkipComponent(context);
        // Applying with no text attribute shows the default label; a text attribute set later
        // replaces it on the next apply.
        skip.applyAttributes();
        assertEquals("跳过", text(skip));
        skip.setAttribute("text", "5s");
        skip.applyAttributes();
        assertEquals("5s", text(skip));

        PrefixSuffixTextComponent count = new PrefixSuffixTextComponent(context);
        // A suffix given as the string null is expected to add nothing. Before any text is set,
        // the view holds the prefix and two full-width spaces; after setText("3") it holds just
        // (3.
        count.setAttribute("before", "(");
        count.setAttribute("after", "null");
        count.applyAttributes();
        assertEquals("(　　", text(count));
        count.setText("3");
        assertEquals("(3", text(count));
    }

    @Test
    public void actionFrameShowsNodesWhenTheirTimeComes() throws Exception {
        ActionFrameComponent frame = new ActionFrameComponent(context);
        TextComponent node = new TextComponent(context);
        node.setAttribute("id", "tip");
        node.setVisibility(View.GONE);
        // The node starts hidden, and the onShow action finds it by its id tip; the event is
        // stored under key 12.
        frame.addChild(node);
        frame.events.put(12, new UGenEvent(new JSONObject(
                "{\"actions\":[{\"type\":\"onShow\",\"progress\":2,\"nodeId\":\"tip\"}]}")));

        // At 1000 of 5000 the action's progress of 2 is not yet reached and the node stays hidden;
        // at 2000 it is shown.
        frame.triggerOnShowActions(1000, 5000);
        assertEquals(View.GONE, node.view.getVisibility());
        frame.triggerOnShowActions(2000, 5000);
        assertEquals(View.VISIBLE, node.view.getVisibility());
    }

    @Test
    public void interactWebLoadsItsSourceOrTheDefault() {
        InteractWebComponent web = new InteractWebComponent(context);
        // An https source is loaded as given.
        web.setAttribute("src", "https://example.org/game");
        web.applyAttributes();
        assertEquals("https://example.org/game", shadowOf((WebView) web.view).getLastLoadedUrl());

        InteractWebComponent fallback = new InteractWebComponent(context);
        // A file: source is not what gets loaded; the component falls back to its default page.
        fallback.setAttribute("src", "file:///x");
        fallback.applyAttributes();
        assertEquals("https://cdn.example/playable-component/index.html",
                shadowOf((WebView) fallback.view).getLastLoadedUrl());
    }
}
