/*
 * Builds WebActivity with Robolectric, passing a "web" extra that names a page, and checks the
 * page URL under backend.url(), the title text and the version line. Each test waits until the
 * title or toast text matches before it asserts. The second test then calls refuse("misc/webpage",
 * ...) and opens the page again, expecting that message as a toast and the progress view gone.
 */
package com.norrolio.l4_clean.ui.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.norrolio.l4_clean.AppTest;
import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.util.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class WebActivityTest extends AppTest {

    @Test
    public void aboutPageLoadsItsLinkTitleAndVersion() {
        WebActivity web = Robolectric.buildActivity(WebActivity.class,
                new Intent().putExtra("web", Constants.GYWM)).setup().get();
        waitUntil(() -> "关于我们".contentEquals(web.getmTitle().getText()));
        WebView view = web.findViewById(R.id.webView);
        // The WebView shadow records the last URL passed to it; GYWM must map to the page/gywm
        // path.
        assertEquals(backend.url() + "page/gywm", shadowOf(view).getLastLoadedUrl());
        TextView version = web.findViewById(R.id.tv_web_version);
        assertEquals(View.VISIBLE, version.getVisibility());
        assertEquals("当前版本：v1.0", version.getText().toString());
    }

    @Test
    public void userAgreementLoadsWithoutTheVersion() {
        WebActivity web = Robolectric.buildActivity(WebActivity.class,
                new Intent().putExtra("web", Constants.YHXY)).setup().get();
        waitUntil(() -> "用户协议".contentEquals(web.getmTitle().getText()));
        assertEquals(backend.url() + "page/yhxy", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals(View.GONE, web.findViewById(R.id.tv_web_version).getVisibility());

        // The first activity was set up before this call, so a new one is built to open the same
        // page under the refusal.
        refuse("misc/webpage", "网络不可用");
        WebActivity offline = Robolectric.buildActivity(WebActivity.class,
                new Intent().putExtra("web", Constants.YHXY)).setup().get();
        waitUntil(() -> "网络不可用".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the progress view must be hidden.
        assertEquals(View.GONE, offline.findViewById(R.id.base_progress).getVisibility());
    }
}
