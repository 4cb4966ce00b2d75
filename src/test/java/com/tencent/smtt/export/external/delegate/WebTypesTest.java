package com.tencent.smtt.export.external.delegate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.tencent.smtt.export.external.session.SessionState;
import com.tencent.smtt.export.external.session.base.WrappingSession;
import com.tencent.smtt.export.external.webview.Callback;
import com.tencent.smtt.export.external.webview.WebView2;
import com.tencent.smtt.export.external.webview.WebViewClient;
import org.junit.Test;

public class WebTypesTest {
    @Test
    public void delegatesAndSessionsHandOnWhatTheyAreGiven() {
        WebViewClient client = new WebViewClient() { };
        assertSame(client, new WebViewClientDelegate(client) { }.delegate);
        Callback callback = new Callback() { };
        assertSame(callback, new DelegateBase(callback) { }.delegate);
        SessionState state = new SessionState() { };
        assertSame(state, new WrappingSession(state) {
            SessionState held() {
                return delegate;
            }
        }.held());
        assertEquals(0, new WebView2.HitTestData().getType());
    }
}
