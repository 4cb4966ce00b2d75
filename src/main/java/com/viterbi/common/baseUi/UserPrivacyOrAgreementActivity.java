/*
 * Reads its choice from the launching intent. A given page address is loaded into the WebView as
 * it is. Otherwise the bundled HTML asset is read whole, its placeholders are filled from the
 * extras, and the result is loaded.
 */
package com.viterbi.common.baseUi;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.Scanner;

import com.viterbi.common.R;

/**
 * Shows the privacy policy ("type" privacy, page "app_privacy") or the user agreement (agreement,
 * "app_terms"). Without a page address it shows the page the app ships for that type, filled with
 * the "replayAppName", "replayCompanyName" and "channelType" extras.
 */
public class UserPrivacyOrAgreementActivity extends AppCompatActivity {
    public enum Type {
        privacy, agreement
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vtb_activity_privacy);
        // Any type other than exactly "agreement", including no type at all, shows the privacy
        // policy.
        boolean privacy = !Type.agreement.name().equals(getIntent().getStringExtra("type"));
        ((TextView) findViewById(R.id.tv_title)).setText(privacy ? R.string.vtb_privacy : R.string.vtb_agreement);
        findViewById(R.id.iv_title_back).setOnClickListener(v -> finish());
        WebView webView = findViewById(R.id.web_view);
        String url = getIntent().getStringExtra(privacy ? "app_privacy" : "app_terms");
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
            return;
        }
        // Each placeholder is replaced literally at every occurrence, and a missing extra puts an
        // empty string in its place.
        String page = readAsset(privacy ? "vtb_privacy.html" : "vtb_agreement.html")
                .replace("{appName}", extra("replayAppName"))
                .replace("{companyName}", extra("replayCompanyName"))
                .replace("{channel}", extra("channelType"));
        webView.loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }

    private String readAsset(String name) {
        try (Scanner scanner = new Scanner(getAssets().open(name), "UTF-8")) {
            // The \A delimiter matches only at the start of the input, so next() returns the whole
            // file as one token. An empty file makes next() throw NoSuchElementException.
            return scanner.useDelimiter("\\A").next();
        } catch (IOException e) {
            // A missing asset ends the page with an exception instead of showing it blank.
            throw new IllegalStateException("missing page " + name, e);
        }
    }

    private String extra(String name) {
        String value = getIntent().getStringExtra(name);
        return value == null ? "" : value;
    }
}
