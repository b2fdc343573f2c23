/*
 * One screen holding a WebView with JavaScript turned on. The page is loaded once in onCreate, and
 * the toolbar's back arrow leaves the screen.
 */
package com.norrolio.l4_clean.ui.web;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.ui.base.BaseActivity;

/**
 * Shows the page at the "url" extra under the "title" extra.
 */
public class Web2Activity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView rather than handing the
        // link to a browser app.
        webView.setWebViewClient(new WebViewClient());
        // A missing "url" extra passes null to loadUrl.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public String setupToolBarTitle() {
        return getIntent().getStringExtra("title");
    }

    @Override
    public boolean setupToolBarLeftButton(View leftButton) {
        ((ImageView) leftButton).setImageResource(R.drawable.arad_ic_back_yellow);
        // The back arrow acts as the system back key and does not step back through the WebView's
        // history.
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        return true;
    }
}
