/*
 * Opens the page given in the "web_path" extra inside an X5 WebView. The static start method
 * builds the intent from the application context. initView installs a client that keeps http and
 * https links in the view and hands every other scheme to the system, then loads the path. The
 * back key steps through the page history before it leaves the screen, and the view is destroyed
 * along with the screen.
 */
package com.tool.newtool158.ui.web;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tool.newtool158.databinding.ActivityWebViewBinding;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.VTBApplication;
import com.viterbi.common.utils.EventTracker;
import com.wcxj.flztx.R;

import java.util.HashMap;
import java.util.regex.Pattern;

public class WebViewActivity extends BaseActivity<ActivityWebViewBinding, BasePresenter> {
    private static final String TAG = "WebViewActivity";

    /**
     * Loads the path and returns true, or returns false without loading when the path is null or
     * empty, as happens when the extra is missing.
     */
    private boolean setWebVideo(String path) {
        if (path != null && path.length() > 0) {
            Pattern.compile("(mp4|flv|avi|rm|rmvb|wmv)").matcher(path).find();
            binding.webView.loadUrl(path);
            return true;
        } else {
            return false;
        }
    }

    public static void start(String path) {
        // The application context is not an activity, so startActivity needs the new-task flag to
        // succeed from it.
        Intent starter = new Intent(VTBApplication.getInstance(), WebViewActivity.class);
        starter.putExtra("web_path", path);
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        VTBApplication.getInstance().startActivity(starter);
    }

    private void insert(String s) {

    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        String path = getIntent().getStringExtra("web_path");
        // The client is set before setWebVideo loads the path, so links on the first page already
        // pass through it.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                EventTracker.logEvent("WebViewActivity", url);
                // Any scheme other than http and https, such as tel: or mailto:, is sent out as a
                // view intent instead of being loaded.
                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // No app opens this scheme: the link does nothing and the page stays.
                        e.printStackTrace();
                    }
                    return true;
                } else {
                    // Loaded here, so the view must not load it a second time.
                    view.loadUrl(url);
                    return true;
                }
            }
        });
        setWebVideo(path);
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.iv_title_back) {
            finish();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_web_view);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();

        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
    }

    @Override
    protected void onDestroy() {
        // The view is destroyed before super runs, while the binding can still reach it.
        if (binding.webView != null) {
            binding.webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first steps through the page history, and only when there is none does the key
            // fall through to the default handling.
            if (binding.webView != null && binding.webView.canGoBack()) {
                binding.webView.goBack();
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

}
