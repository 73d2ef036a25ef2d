/*
 * Hosts a WebView that loads the url extra with JavaScript enabled, keeps links inside the view
 * and puts each page title in the header. start places any URL in that extra. startPage looks a
 * key up in the pages map of the user cached in MyApplication and does nothing when the user, the
 * map or the key is missing. Both the header arrow and the system back key step back through the
 * WebView history first, and close the screen only when no history is left.
 */
package com.evritro.xlz.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.evritro.xlz.R;
import com.evritro.xlz.application.MyApplication;
import com.evritro.xlz.base.BaseActivity;
import com.evritro.xlz.entity.been.QxzUserBeen;

/**
 * Shows one page of the server, titled with the page's own title.
 */
public class WebActivity extends BaseActivity {
    WebView mWebView;

    public static void start(Context context, String url) {
        Intent starter = new Intent(context, WebActivity.class);
        starter.putExtra("url", url);
        context.startActivity(starter);
    }

    /**
     * Opens the page that the server names for the cached user under this key.
     */
    public static void startPage(Context context, String name) {
        QxzUserBeen userBeen = MyApplication.getInstance().getUserBeen();
        if (userBeen != null && userBeen.getPages() != null && userBeen.getPages().get(name) != null) {
            start(context, userBeen.getPages().get(name));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        final TextView title = findViewById(R.id.tv_activity_title);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mWebView = findViewById(R.id.web_view);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Setting a plain WebViewClient keeps link navigation inside this view instead of handing
        // it to a browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String text) {
                // Each title the page reports replaces the header text.
                title.setText(text);
            }
        });
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
