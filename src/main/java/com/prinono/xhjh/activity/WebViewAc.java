/*
 * Shows a page in a WebView that is built in code rather than in the layout. It is added to the
 * container frame, then removed and destroyed in onDestroy. init creates and configures the view,
 * then setData loads either the url extra or, for openType 2, the extra's text as HTML; openType
 * counts as 1 when the extra is absent. A chrome client drives the progress bar from load
 * progress.
 */
package com.prinono.xhjh.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.prinono.xhjh.R;
import com.prinono.xhjh.base.BaseTitleActivity;
import com.prinono.xhjh.widgets.TitleView;

/**
 * 网页（协议、banner）. Extras: title, url, openType (banner: 1 = openUrl link, 2 = openPage, the
 * page's own HTML).
 */
public class WebViewAc extends BaseTitleActivity {

    @BindView(R.id.pb_progress)
    ProgressBar pbProgress;
    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.container)
    FrameLayout fr;
    /**
     * Not bound by id. It exists only after init has run, so setData and onDestroy depend on that
     * order.
     */
    WebView webview;

    @Override
    protected void initTitle() {
        setTitleDefault(getIntent().getStringExtra("title"));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void init() {
        webview = new WebView(this);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setDefaultTextEncodingName("UTF-8");
        // Links open inside this page instead of an outside browser.
        webview.setWebViewClient(new WebViewClient());
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is hidden only at 100. A lower value such as 40 shows the bar and sets
                // its progress to 40.
                if (newProgress == 100) {
                    pbProgress.setVisibility(View.GONE);
                } else {
                    pbProgress.setVisibility(View.VISIBLE);
                    pbProgress.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        fr.addView(webview);
    }

    @Override
    protected void setData() {
        String url = getIntent().getStringExtra("url");
        if (getIntent().getIntExtra("openType", 1) == 2) {
            // With a null base URL, relative links and resources in the HTML have no page address
            // to resolve against.
            webview.loadDataWithBaseURL(null, url, "text/html", "UTF-8", null);
        } else {
            webview.loadUrl(url);
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onDestroy() {
        // Detaching the view from the frame before destroy keeps the destroyed WebView out of the
        // layout while the activity tears down.
        fr.removeView(webview);
        webview.destroy();
        super.onDestroy();
    }
}
