/*
 * Shows a protocol text fetched from the server as the screen's content. init() sets a placeholder
 * title and asks the presenter for app info using the stored "userToken". The presenter then calls
 * back onGetAppInfo, which replaces the title with the protocol name and renders the protocol
 * content as HTML.
 */
package com.pelritec.cooking.ui.setting;

import android.os.Build;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import com.aries.ui.view.title.TitleBarView;
import com.pelritec.cooking.R;
import com.pelritec.cooking.mvp.contract.AboutUsContract;
import com.pelritec.cooking.mvp.presenter.AboutUsPresenterImp;
import com.pelritec.lib_common.base.BaseActivity;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.entity.AppInfoBean;
import com.pelritec.lib_common.utils.PreferenceTool;

public class AboutAppActivity extends BaseActivity<AboutUsContract.View, AboutUsPresenterImp>
        implements AboutUsContract.View {

    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    public AboutUsPresenterImp createPresenter() {
        return new AboutUsPresenterImp(this);
    }

    @Override
    public AboutUsContract.View createView() {
        return this;
    }

    @Override
    public void init() {
        titleBar.setTitleMainText(R.string.str_about_app)
                .setOnLeftTextClickListener(view -> {
                    finish();
                });
        // If no token is stored, null is passed through unchanged.
        getPresenter().getAppInfo(PreferenceTool.getString("userToken", null));

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_app;
    }


    @Override
    public void onGetAppInfo(BaseResponse<AppInfoBean> bean) {
        AppInfoBean data = bean.getData();
        // Overwrites the string-resource title set in init() with the name supplied by the server.
        titleBar.setTitleMainText(data.getProtocolName());
        // API 24 and above use the two-argument fromHtml with legacy mode. The one-argument form
        // is deprecated there but remains the only option below that level.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            tvContent.setText(Html.fromHtml(data.getProtocolContent(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            tvContent.setText(Html.fromHtml(data.getProtocolContent()));
        }
    }
}
