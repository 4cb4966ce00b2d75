package com.bytedance.sdk.openadsdk.core.ugeno.component;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.bytedance.adsdk.ugeno.event.UGenEvent;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import com.bytedance.adsdk.ugeno.widget.text.IL1Iii;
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

    private static String text(IL1Iii component) {
        return ((TextView) component.m_3).getText().toString();
    }

    @Test
    public void textComponentsShowTheirLabels() {
        SkipComponent skip = new SkipComponent(context);
        skip.ip();
        assertEquals("跳过", text(skip));
        skip.ad("text", "5s");
        skip.ip();
        assertEquals("5s", text(skip));

        PrefixSuffixTextComponent count = new PrefixSuffixTextComponent(context);
        count.ad("before", "(");
        count.ad("after", "null");
        count.ip();
        assertEquals("(　　", text(count));
        count.f("3");
        assertEquals("(3", text(count));
    }

    @Test
    public void actionFrameShowsNodesWhenTheirTimeComes() throws Exception {
        ActionFrameComponent frame = new ActionFrameComponent(context);
        IL1Iii node = new IL1Iii(context);
        node.ad("id", "tip");
        node.a(View.GONE);
        frame.addChild(node);
        frame.ov.put(12, new UGenEvent(new JSONObject(
                "{\"actions\":[{\"type\":\"onShow\",\"progress\":2,\"nodeId\":\"tip\"}]}")));

        frame.triggerOnShowActions(1000, 5000);
        assertEquals(View.GONE, node.m_3.getVisibility());
        frame.triggerOnShowActions(2000, 5000);
        assertEquals(View.VISIBLE, node.m_3.getVisibility());
    }

    @Test
    public void interactWebLoadsItsSourceOrTheDefault() {
        InteractWebComponent web = new InteractWebComponent(context);
        web.ad("src", "https://example.org/game");
        web.ip();
        assertEquals("https://example.org/game", shadowOf((WebView) web.m_3).getLastLoadedUrl());

        InteractWebComponent fallback = new InteractWebComponent(context);
        fallback.ad("src", "file:///x");
        fallback.ip();
        assertEquals("https://cdn.example/playable-component/index.html",
                shadowOf((WebView) fallback.m_3).getLastLoadedUrl());
    }
}
