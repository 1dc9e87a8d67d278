/*
 * Shows a web page inside the app. onCreate binds the views, sets the title from the "title"
 * extra, enables JavaScript, keeps navigation in the view and loads the "url" extra, while the
 * back view finishes the activity.
 */
package com.business.shake.ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.business.shake.base.BaseActivity;
import com.leqtech.musicCustomer.R;

/**
 * Shows the web page given under "url", titled with "title".
 */
public class WebActivity extends BaseActivity {
    @Bind(R.id.nav_title)
    TextView mTitleView;
    @Bind(R.id.web_view)
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_activity_layout);
        ButterKnife.bind(this);
        // A missing "title" extra gives null here, which the TextView shows as empty text.
        mTitleView.setText(getIntent().getStringExtra("title"));
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this screen, not in a browser.
        mWebView.setWebViewClient(new WebViewClient());
        // The page is loaded only after the WebViewClient is set, so redirects during the first
        // load also stay inside this view.
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @OnClick(R.id.nav_left)
    public void onClickLeft() {
        finish();
    }
}
