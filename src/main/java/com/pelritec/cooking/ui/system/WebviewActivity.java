/*
 * Shows a web page whose address comes in the intent under "url". JavaScript is turned on, and the
 * page title is copied into the title bar whenever WebChromeClient reports one. The screen has no
 * presenter or view contract, so both factory methods return null.
 */
package com.pelritec.cooking.ui.system;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.aries.ui.view.title.TitleBarView;
import com.pelritec.cooking.R;
import com.pelritec.lib_common.base.BaseActivity;
import com.pelritec.lib_common.base.BasePresenter;
import com.pelritec.lib_common.base.BaseViewImp;

/**
 * 网页：加载传入的 url（key 为 url），标题取网页标题
 */
public class WebviewActivity extends BaseActivity<BaseViewImp, BasePresenter<BaseViewImp>> {

    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    public void init() {
        titleBar.setOnLeftTextClickListener(v -> finish());
        // Set before the load so that scripts run on the first page.
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this screen instead of handing off to a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Called again for each page reached inside the view, so the title follows in-page
                // navigation.
                titleBar.setTitleMainText(title);
            }
        });
        // Loaded last, after both clients are set, so the first page's callbacks reach them.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public BasePresenter<BaseViewImp> createPresenter() {
        return null;
    }

    @Override
    public BaseViewImp createView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }
}
