/*
 * Loads the URL passed in the "htmlurl" intent extra into an X5 WebView and sends some kinds of
 * links to other apps. initView reads the extras, then initWebViewSetting sets up the clients and
 * settings before it loads the page. MyWebViewClient decides for each link: tel links open through
 * an ACTION_VIEW intent, port-808 links go to an outside browser, mapapp links are consumed, and
 * all others load in place. MyChromeWebClient swaps the web view for a full-screen custom view and
 * back again. The back key walks the page history before leaving, and onDestroy tears the web view
 * down.
 */
package com.teldalia.play0974.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.teldalia.play0974.R;
import com.teldalia.play0974.ui.base.BaseActivity;
import com.teldalia.play0974.ui.utils.L;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.x5_web_view)
    WebView x5WebView;

    private String htmlurl;
    private String titletext;

    @Override
    public View getLayoutView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_web;
    }

    @Override
    public void initView() {
        titletext = getIntent().getStringExtra("titletext");
        htmlurl = getIntent().getStringExtra("htmlurl");
        initWebViewSetting();
    }

    private void initWebViewSetting() {
        x5WebView.setWebViewClient(new MyWebViewClient());
        x5WebView.setWebChromeClient(new MyChromeWebClient());
        WebSettings webSettings = x5WebView.getSettings();
        webSettings.setAllowFileAccess(true);
        // The layout algorithm is set again near the end, and that later SINGLE_COLUMN value is
        // the one that stays; setSupportZoom is likewise called twice.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setAllowContentAccess(true);
        // Pages loaded from file URLs may not read other files or other origins, even though file
        // access itself stays on.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setSupportZoom(true);
        // Fixes text scaling at 100 percent for loaded pages.
        webSettings.setTextZoom(100);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        x5WebView.loadUrl(htmlurl);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the page has history, the back key goes back instead of closing the activity, and
        // returning true consumes the key. The cache mode is switched to LOAD_NO_CACHE first and
        // stays that way for later loads.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && x5WebView.canGoBack()) {
            x5WebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            x5WebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Clients are cleared first so no callbacks run during teardown. A blank page is loaded
        // and the history cleared before destroy, and the null check guards against tearing down
        // twice.
        super.onDestroy();
        if (x5WebView != null) {
            x5WebView.setWebViewClient(null);
            x5WebView.setWebChromeClient(null);
            x5WebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            x5WebView.clearHistory();
            x5WebView.destroy();
            x5WebView = null;
        }
    }

    public class MyChromeWebClient extends WebChromeClient {

        /**
         * Holds the swapped-out web view, the full-screen view and its callback so
         * onHideCustomView can restore the layout.
         */
        View myNormalView;
        View myVideoView;
        IX5WebChromeClient.CustomViewCallback callback;


        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
            // Casts the parent to ViewGroup, takes the web view out and puts the full-screen view
            // in its place.
            ViewGroup parent = (ViewGroup) x5WebView.getParent();
            parent.removeView(x5WebView);

            parent.addView(view);

            this.myVideoView = view;
            this.myNormalView = x5WebView;
            this.callback = customViewCallback;
        }

        @Override
        public void onHideCustomView() {
            // Tells the player its view was hidden, then nulls the callback so a repeated hide
            // does not signal again.
            if (this.callback != null) {
                this.callback.onCustomViewHidden();
                this.callback = null;
            }
            // Puts the web view back into whichever parent now holds the full-screen view.
            if (this.myVideoView != null) {
                ViewGroup parent = (ViewGroup) myVideoView.getParent();
                parent.removeView(this.myVideoView);
                parent.addView(this.myNormalView);
            }
        }

        @Override
        public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
            return super.onJsAlert(null, s, s1, jsResult);
        }
    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.trim().startsWith("mapapp://")) {// 地图连接
                // mapapp links fall through to return true, so nothing is loaded or opened for
                // them.
                url.replace("mapapp://", "");

            } else if (url.trim().startsWith("tel")) {// 拨打电话连接

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);

            } else {
                // getPort is -1 when the URL has no explicit port, so only an explicit 808
                // matches.
                String port = String.valueOf(Uri.parse(url).getPort());
                if (port.equals("808")) {
                    // 端口为 808 的网址交给外部浏览器打开
                    Intent browser = new Intent(Intent.ACTION_VIEW);
                    browser.setData(Uri.parse(url));
                    startActivity(browser);
                } else {
                    return false;
                }

            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // Cancelling stops any page with a certificate error from loading.
            sslErrorHandler.cancel();
        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(webView, request, error);
            L.i("zc", error.toString());
        }
    }

}
