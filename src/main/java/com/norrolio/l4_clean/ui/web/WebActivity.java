/*
 * Shows one of several server-supplied web pages in a WebView, chosen by the integer extra "web".
 * onCreate starts the Web request in httpGetWeb, then initData reads the extra into mFrom and
 * configures the WebView. When the response arrives, onNext stores it in mWeb and from() maps
 * mFrom to one entry of that response, loading its link and setting the toolbar title. mFrom, mWeb
 * and mTitle carry state between these steps, so from() depends on initData having already run.
 * The toolbar hooks supply a back button and a placeholder title while the request is pending.
 */
package com.norrolio.l4_clean.ui.web;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrolio.arad.Arad;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.base.RxHelper;
import com.norrolio.l4_clean.model.api.APIFactory;
import com.norrolio.l4_clean.model.bean.Web;
import com.norrolio.l4_clean.ui.base.BaseActivity;
import com.norrolio.l4_clean.util.Constants;

import rx.Subscriber;

public class WebActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_web_version)
    TextView tvWebVersion;

    /**
     * Page id from the intent extra, matched against the Constants page ids in from(); it is 0
     * until initData runs, and 0 matches no case.
     */
    private int mFrom;
    /**
     * Link of the chosen entry, passed to WebView.loadUrl.
     */
    private String mContent;
    /**
     * Title of the chosen entry; setupToolBarTitle fills it with a placeholder while it is still
     * empty.
     */
    private String mTitle;
    /**
     * Response holding one title and link entry per page id; assigned only in onNext.
     */
    private Web mWeb;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        // The request starts before initData reads the extra, and from() uses mFrom, so the right
        // page is chosen only when onNext is delivered after initData returns.
        httpGetWeb();
        initData();
    }

    private void initData() {
        // getExtras() must be non-null here; Bundle.getInt returns 0 when "web" is absent, which
        // leaves from() without a matching case.
        mFrom = getIntent().getExtras().getInt("web");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setDefaultFontSize(14);
        // Each followed link is passed to loadUrl on the same view, and the default WebViewClient
        // decision is then returned.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        getVersion();
    }

    private String getVersion() {
        return Arad.app.deviceInfo.getVersionName();
    }

    /**
     * Picks the mWeb getter that matches mFrom, copies that entry's title and link into mTitle and
     * mContent, and loads the link; for example, mFrom = 4 (FWTK) uses getFwtk() and also logs the
     * URL. It needs mWeb to be non-null, which is why it is called only from onNext.
     */
    private void from() {
        switch (mFrom) {
            case Constants.YHXY:
                mTitle = mWeb.getYhxy().getTitle();
                mContent = mWeb.getYhxy().getLinkurl();
                webView.loadUrl(mContent);
                break;
            case Constants.HZSJ:
                mTitle = mWeb.getHzsj().getTitle();
                mContent = mWeb.getHzsj().getLinkurl();
                webView.loadUrl(mContent);
                break;
            case Constants.CZSM:
                mTitle = mWeb.getCzsm().getTitle();
                mContent = mWeb.getCzsm().getLinkurl();
                webView.loadUrl(mContent);
                break;
            case Constants.CZXY:
                mTitle = mWeb.getCzxy().getTitle();
                mContent = mWeb.getCzxy().getLinkurl();
                webView.loadUrl(mContent);
                break;
            case Constants.FWTK:
                mTitle = mWeb.getFwtk().getTitle();
                mContent = mWeb.getFwtk().getLinkurl();
                webView.loadUrl(mContent);
                Log.i("loadUrl", mContent);
                break;
            // Only this page also reveals tvWebVersion; a version name of 1.2 gives the text
            // 当前版本：v1.2.
            case Constants.GYWM:
                mTitle = mWeb.getGywm().getTitle();
                mContent = mWeb.getGywm().getLinkurl();
                webView.loadUrl(mContent);
                tvWebVersion.setText("当前版本：v" + getVersion());
                tvWebVersion.setVisibility(View.VISIBLE);
                break;
            case Constants.YJSM:
                mTitle = mWeb.getYjsm().getTitle();
                mContent = mWeb.getYjsm().getLinkurl();
                webView.loadUrl(mContent);
                break;
            case Constants.TKSM:
                mTitle = mWeb.getTksm().getTitle();
                mContent = mWeb.getTksm().getLinkurl();
                webView.loadUrl(mContent);
                break;
            case Constants.YHQSYSM:
                mTitle = mWeb.getYhq_sysm().getTitle();
                mContent = mWeb.getYhq_sysm().getLinkurl();
                webView.loadUrl(mContent);
                break;
            case Constants.XYGZJX:
                mTitle = mWeb.getXy_gzjx().getTitle();
                mContent = mWeb.getXy_gzjx().getLinkurl();
                webView.loadUrl(mContent);
                break;
            case Constants.ZBDC:
                mTitle = mWeb.getZbdc().getTitle();
                mContent = mWeb.getZbdc().getLinkurl();
                webView.loadUrl(mContent);
                break;
            case Constants.SYSM:
                mTitle = mWeb.getSysm().getTitle();
                mContent = mWeb.getSysm().getLinkurl();
                webView.loadUrl(mContent);
                break;
            case Constants.SYBZ:
                mTitle = mWeb.getSybz().getTitle();
                mContent = mWeb.getSybz().getLinkurl();
                webView.loadUrl(mContent);
                break;

        }
        // Runs after every case, and also when no case matches, in which case mTitle keeps its
        // earlier value.
        getmTitle().setText(mTitle);
    }


    /**
     * The page is chosen in onNext, after the Web response arrives, not in onCreate. Progress is
     * hidden in onCompleted or onError.
     */
    private void httpGetWeb() {
        showProgress();
        APIFactory.getApiInstance()
                .web()
                .compose(RxHelper.handleResult())
                .subscribe(new Subscriber<Web>() {
                    @Override
                    public void onCompleted() {
                        hideProgress();

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        // On failure nothing is loaded and the title is not updated; only the
                        // error message is shown as a short toast.
                        MessageUtils.showShortToast(WebActivity.this, e.getMessage());
                    }

                    @Override
                    public void onNext(Web web) {
                        // Must be assigned before from() reads it.
                        mWeb = web;
                        from();
                    }
                });
    }

    @Override
    public boolean setupToolBarLeftButton(View leftButton) {
        ((ImageView) leftButton).setImageResource(R.drawable.arad_ic_back_yellow);
        // Makes the left toolbar button behave like the system back key.
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        return true;
    }

    /**
     * Returns the placeholder 加载中 while mTitle is empty and stores it in mTitle, so later reads
     * see the same text until from() replaces it.
     */
    @Override
    public String setupToolBarTitle() {
        if (TextUtils.isEmpty(mTitle))
            mTitle = "加载中";
        return mTitle;
    }
}
