/*
 * Exercises two shared screens. FeedbackActivity's submit either rejects blank text with a toast
 * or hands content plus contact to FeedbackService and closes; UserPrivacyOrAgreementActivity
 * loads a caller-given URL into its WebView or falls back to bundled HTML built from the app name
 * and channel. Both screens are built through open, which applies an AppCompat theme first.
 */
package com.viterbi.common.baseUi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.viterbi.basecore.FeedbackService;
import com.viterbi.common.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class BaseUiTest {
    /**
     * The theme is set on the not-yet-created activity so onCreate inflates its layout under an
     * AppCompat theme; setup then runs create, start and resume.
     */
    private static <A extends Activity> A open(Class<A> type, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(type, intent);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        return controller.setup().get();
    }

    @Test
    public void feedbackRefusesAnEmptyEntryAndHandsOnAFilledOne() {
        FeedbackActivity activity = open(FeedbackActivity.class, null);
        // The list is taken once, before any submit, and read again at the end, so the assertions
        // rely on it reflecting later submissions.
        List<String> received = FeedbackService.getInstance().getReceived();
        ((EditText) activity.findViewById(R.id.et_content)).setText("   ");
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertTrue(received.isEmpty());
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.et_content)).setText("悬浮球太大");
        ((EditText) activity.findViewById(R.id.et_contact)).setText("qq 10001");
        activity.findViewById(R.id.btn_submit).performClick();
        // A filled entry is sent as the content followed by the contact in parentheses, after
        // which the screen finishes.
        assertEquals(List.of("悬浮球太大 (qq 10001)"), received);
        assertTrue(activity.isFinishing());
    }

    /**
     * Builds the page with a type, an app name and one extra under key, then returns the shadow of
     * its web_view so the loaded URL or HTML can be read.
     */
    private static ShadowWebView page(String type, String key, String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserPrivacyOrAgreementActivity.class)
                .putExtra("type", type).putExtra("replayAppName", "EasyTouch").putExtra(key, url);
        return shadowOf((WebView) open(UserPrivacyOrAgreementActivity.class, intent).findViewById(R.id.web_view));
    }

    @Test
    public void privacyAndTermsShowThePageTheirCallersSend() {
        assertEquals("https://example.org/p.html", page("privacy", "app_privacy", "https://example.org/p.html").getLastLoadedUrl());
        assertEquals("https://example.org/t.html", page("agreement", "app_terms", "https://example.org/t.html").getLastLoadedUrl());
        // With no URL extra the privacy page renders bundled HTML through loadDataWithBaseURL,
        // naming the passed app name in its title and including the channelType value.
        String shipped = page("privacy", "channelType", "huawei").getLastLoadDataWithBaseURL().data;
        assertTrue(shipped, shipped.contains("EasyTouch 隐私政策") && shipped.contains("发布渠道：huawei"));
        // A URL under app_privacy does not apply to the agreement page, which falls back to its
        // bundled text.
        assertTrue(page("agreement", "app_privacy", "https://example.org/p.html").getLastLoadDataWithBaseURL().data.contains("EasyTouch 用户协议"));
    }
}
