/*
 * Shows one server-provided text as the common-questions page. At init it asks the presenter for
 * protocol type "4". The response replaces the title with the protocol name and renders the
 * content as HTML.
 */
package com.pelritec.cooking.ui.user;

import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import butterknife.BindView;

import com.aries.ui.view.title.TitleBarView;
import com.pelritec.cooking.R;
import com.pelritec.cooking.mvp.contract.CommonQuestionContract;
import com.pelritec.cooking.mvp.presenter.CommonQuestionPresenterImp;
import com.pelritec.cooking.util.UserInfoManager;
import com.pelritec.lib_common.base.BaseActivity;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.entity.CommonQuestionBean;

/**
 * 常见问题：取协议类型 4 的文本，按 HTML 显示
 */
public class CommonQuestionActivity extends BaseActivity<CommonQuestionContract.View, CommonQuestionPresenterImp>
        implements CommonQuestionContract.View {

    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    public CommonQuestionPresenterImp createPresenter() {
        return new CommonQuestionPresenterImp(this);
    }

    @Override
    public CommonQuestionContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_question;
    }

    @Override
    public void init() {
        // This title only shows until the response arrives and replaces it.
        titleBar.setTitleMainText("常见问题")
                .setOnLeftTextClickListener(v -> finish());
        // The presenter sends its first argument as token and its second as protocolType.
        getPresenter().getQuestion(UserInfoManager.getToken(), "4");
    }

    @Override
    public void onGetQuestions(BaseResponse<CommonQuestionBean> msg) {
        CommonQuestionBean data = msg.getData();
        // The server's protocol name overrides the fixed title set in init.
        titleBar.setTitleMainText(data.getProtocolName());
        // Legacy mode separates block-level HTML elements with blank lines when converting to
        // styled text.
        tvContent.setText(HtmlCompat.fromHtml(data.getProtocolContent(), HtmlCompat.FROM_HTML_MODE_LEGACY));
    }
}
