/*
 * Displays one help entry's HTML content in a WebView, with the entry title in the toolbar.
 * onCreate sets the WebView for JavaScript, no zoom, single-column layout and a 14 default font
 * size. It then reads the "content" and "title" extras, wraps the content in a minimal html/body
 * shell and loads it.
 */
package com.norrolio.l4_clean.ui.help;

import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrolio.arad.support.log.KLog;
import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.ui.base.BaseActivity;

public class HelpOtherWebActivity extends BaseActivity {

    @BindView(R.id.wv_help)
    WebView wvHelp;

    private String mData;

    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_other_web);
        ButterKnife.bind(this);
        wvHelp.getSettings().setJavaScriptEnabled(true);// 支持js
        wvHelp.getSettings().setSupportZoom(false); // 不支持缩放
        wvHelp.getSettings().setBuiltInZoomControls(false); // 设置内置的缩放控件
        wvHelp.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wvHelp.getSettings().setDefaultFontSize(14);
        // Turns the escaped sequence "&amp;#39;" into a plain apostrophe before wrapping. A
        // missing "content" extra makes getStringExtra return null, and the replace call then
        // throws.
        mData = getIntent().getStringExtra("content").replace("&amp;#39;","'");

        title = getIntent().getStringExtra("title");
        KLog.d(mData);
        Log.i("aaa","data:"+mData);
        Log.i("aaa","title:"+title);
        String html = "<html><head>" + "</head>" + "<body>" + mData + "</body></html>";
        try {
            // Html.fromHtml parses the wrapped markup and toString keeps only its text, so the
            // WebView is handed that text as text/html. Any exception is printed and onCreate
            // carries on.
            wvHelp.loadDataWithBaseURL("", Html.fromHtml(html).toString(), "text/html", "utf-8", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean setupToolBarLeftButton(View leftButton) {
        ((ImageView) leftButton).setImageResource(R.drawable.arad_ic_back_yellow);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        return true;
    }

    @Override
    public String setupToolBarTitle() {
        return title;
    }
}
