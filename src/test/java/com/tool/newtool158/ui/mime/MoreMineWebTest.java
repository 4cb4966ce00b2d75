/*
 * Exercises the screens reached from the main screen's title menu, the mine page and the in-app
 * web page, each built with Robolectric with the main looper idled after setup. The menu test
 * clicks the five popup items in turn and then opens the privacy and terms pages with the very
 * intents the menu sent, so the shown HTML is checked against the extras the menu put in. The mine
 * test writes a cache file, clears it through the confirm dialog and checks that the
 * recommendation switch persists into a new page. The web test feeds hand-made requests to the
 * page's WebViewClient and sends back presses against a seeded history.
 */
package com.tool.newtool158.ui.mime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.tool.newtool158.common.App;
import com.tool.newtool158.ui.mime.main.MainActivity;
import com.tool.newtool158.ui.mime.main.MineActivity;
import com.tool.newtool158.ui.web.WebViewActivity;
import com.tool.newtool158.ui.web.X5WebView;
import com.viterbi.basecore.BaseCoreManager;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.wcxj.flztx.R;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The title menu's screens, the mine page and the web page, reached as the app reaches them. */
@RunWith(RobolectricTestRunner.class)
public class MoreMineWebTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Idling after setup lets work posted during creation finish before any assertion.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void titleMenuOpensFeedbackPrivacyTermsAboutAndMine() {
        MainActivity main = open(MainActivity.class, null);
        // Items and screens are parallel arrays, and tv_02 and tv_03 both open the same
        // privacy-or-agreement screen class.
        int[] items = {R.id.tv_01, R.id.tv_02, R.id.tv_03, R.id.tv_04, R.id.tv_05};
        Class<?>[] screens = {FeedbackActivity.class, UserPrivacyOrAgreementActivity.class, UserPrivacyOrAgreementActivity.class,
                AboutActivity.class, MineActivity.class};
        Intent[] sent = new Intent[items.length];
        for (int i = 0; i < items.length; i++) {
            main.findViewById(R.id.iv_title_more).performClick();
            shadowOf(app).getLatestPopupWindow().getContentView().findViewById(items[i]).performClick();
            sent[i] = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), sent[i].getComponent().getClassName());
        }
        // Each sent intent is reused to open its page. The loaded HTML must contain the app-name
        // and company-name extras with no '{' left, which the test takes to mean every placeholder
        // was filled.
        for (Intent page : new Intent[] {sent[1], sent[2]}) {
            String shown = shownPage(open(UserPrivacyOrAgreementActivity.class, page));
            assertTrue(shown, shown.contains(page.getStringExtra("replayAppName"))
                    && shown.contains(page.getStringExtra("replayCompanyName")) && !shown.contains("{"));
        }
        // The privacy intent also carries the app's channel in channelType.
        assertEquals(App.channel, sent[1].getStringExtra("channelType"));
        AboutActivity about = open(AboutActivity.class, sent[3]);
        assertTrue(((TextView) about.findViewById(R.id.tv_version)).getText().toString().contains("1.0"));
    }

    /**
     * Returns the HTML from the last loadDataWithBaseURL call on the first WebView found under the
     * screen's decor view.
     */
    private static String shownPage(Activity screen) {
        return shadowOf(findWebView(screen.getWindow().getDecorView())).getLastLoadDataWithBaseURL().data;
    }

    /**
     * Depth-first search that returns the first WebView it finds, or null when the tree has none.
     */
    private static WebView findWebView(android.view.View v) {
        if (v instanceof WebView) return (WebView) v;
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            WebView found = findWebView(((android.view.ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void minePageClearsTheCacheAndKeepsTheRecommendationSwitch() throws Exception {
        // A 2048-byte file in the cache dir makes the shown cache size nonzero before the clear.
        File cached = new File(app.getCacheDir(), "page.bin");
        Files.write(cached.toPath(), new byte[2048]);
        MineActivity mine = open(MineActivity.class, null);
        TextView size = mine.findViewById(R.id.tv_cache);
        String before = size.getText().toString();
        mine.findViewById(R.id.ll_mine_clear).performClick();
        // Confirming the clear dialog deletes the file, and the size text drops to the formatted
        // zero "0.00B".
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        assertFalse(cached.exists());
        assertNotEquals(before, size.getText().toString());
        assertEquals("0.00B", size.getText().toString());

        ((CompoundButton) mine.findViewById(R.id.st_gxh)).setChecked(false);
        // Unchecking the switch disables BaseCoreManager for this context, and a new mine page
        // reads the unchecked state back.
        assertFalse(BaseCoreManager.getInstance().isEnabled(mine));
        MineActivity again = open(MineActivity.class, null);
        assertFalse(((CompoundButton) again.findViewById(R.id.st_gxh)).isChecked());

        // Each row id maps to the screen class it must start. Map.of has no fixed iteration order,
        // which does not matter here because each click is checked on its own.
        Map<Integer, Class<?>> rows = Map.of(R.id.ll_mine_yinsi, UserPrivacyOrAgreementActivity.class,
                R.id.ll_mine_tiaokuan, UserPrivacyOrAgreementActivity.class, R.id.ll_mine_message, FeedbackActivity.class,
                R.id.ll_mine_about_us, AboutActivity.class);
        for (Map.Entry<Integer, Class<?>> row : rows.entrySet()) {
            again.findViewById(row.getKey()).performClick();
            assertEquals(row.getValue().getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void webPageFollowsLinksInPlaceSendsOtherSchemesOutAndGoesBack() {
        // start launches from the application context, so the intent is taken from the
        // application's shadow.
        WebViewActivity.start("https://example.com/");
        WebViewActivity web = open(WebViewActivity.class, shadowOf(app).getNextStartedActivity());
        // X5WebView exposes a platform WebView through getView, and that is the view the shadow
        // inspects.
        WebView view = (WebView) ((X5WebView) web.findViewById(R.id.web_view)).getView();
        assertEquals("https://example.com/", shadowOf(view).getLastLoadedUrl());

        // An https link returns true and loads in the same view.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, request("https://example.com/next")));
        assertEquals("https://example.com/next", shadowOf(view).getLastLoadedUrl());
        // A tel link returns true and is handed off as ACTION_VIEW with the same URI.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, request("tel:10086")));
        Intent out = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("tel:10086", out.getDataString());
        shadowOf(app).checkActivities(true); // no app opens the next scheme: the link does nothing
        // The unhandled scheme is still reported as handled, and the view keeps the previous URL.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, request("weixin://dl/chat")));
        assertEquals("https://example.com/next", shadowOf(view).getLastLoadedUrl());

        // the engine keeps both pages in the history: back returns to the first, then leaves the page
        shadowOf(view).pushEntryToHistory("https://example.com/");
        shadowOf(view).pushEntryToHistory("https://example.com/next");
        // With two history entries the first back press calls goBack once and keeps the activity;
        // the second back press finishes it.
        pressBack(web);
        assertEquals(1, shadowOf(view).getGoBackInvocations());
        assertFalse(web.isFinishing());
        pressBack(web);
        assertTrue(web.isFinishing());
    }

    /**
     * Sends a down event and then an up event, as a hardware back key does.
     */
    private static void pressBack(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /**
     * A main-frame GET request with a gesture and no headers, carrying only the URL the client
     * reads.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }
}
