/*
 * Shows one agreement or privacy text, passed in the intent as a serializable AgreeMentBean under
 * "agree". The bean's protocol name becomes the title, and its content is rendered as HTML into a
 * TextView. The screen has no presenter or view contract, so both factory methods return null.
 */
package com.pelritec.cooking.ui.system;

import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import butterknife.BindView;

import com.aries.ui.view.title.TitleBarView;
import com.pelritec.cooking.R;
import com.pelritec.lib_common.base.BaseActivity;
import com.pelritec.lib_common.base.BasePresenter;
import com.pelritec.lib_common.base.BaseViewImp;
import com.pelritec.lib_common.entity.AgreeMentBean;

/**
 * 协议/隐私政策：显示传入的 AgreeMentBean（key 为 agree），标题为协议名，正文为 HTML
 */
public class AgreeMentActivity extends BaseActivity<BaseViewImp, BasePresenter<BaseViewImp>> {

    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    public void init() {
        // Callers must put the bean under this key. Without it, bean is null and the title call
        // below fails.
        AgreeMentBean bean = (AgreeMentBean) getIntent().getSerializableExtra("agree");
        titleBar.setTitleMainText(bean.getProtocolName())
                .setOnLeftTextClickListener(v -> finish());
        // FROM_HTML_MODE_LEGACY separates block-level elements such as paragraphs with blank
        // lines.
        tvContent.setText(HtmlCompat.fromHtml(bean.getProtocolContent(), HtmlCompat.FROM_HTML_MODE_LEGACY));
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
        return R.layout.activity_agree_ment;
    }
}
