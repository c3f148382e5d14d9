/*
 * Sends free-text feedback. The commit button checks for non-empty trimmed text and passes it with
 * the user's token to the presenter. A successful submit shows a thank-you toast and closes the
 * screen.
 */
package com.pelritec.cooking.ui.user;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.title.TitleBarView;
import com.pelritec.cooking.R;
import com.pelritec.cooking.mvp.contract.SuggestionContract;
import com.pelritec.cooking.mvp.presenter.SuggestionPresenterImp;
import com.pelritec.cooking.util.UserInfoManager;
import com.pelritec.lib_common.base.BaseActivity;
import com.pelritec.lib_common.utils.DoubleUtils;
import com.pelritec.lib_common.utils.ToastUtil;

/**
 * 意见反馈
 */
public class SuggestionActivity extends BaseActivity<SuggestionContract.View, SuggestionPresenterImp>
        implements SuggestionContract.View {

    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.et_content)
    EditText etContent;

    @Override
    public SuggestionPresenterImp createPresenter() {
        return new SuggestionPresenterImp(this);
    }

    @Override
    public SuggestionContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_suggestion;
    }

    @Override
    public void init() {
        titleBar.setTitleMainText("意见反馈")
                .setOnLeftTextClickListener(v -> finish());
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        // Drops a quick second tap so one tap sends at most one submission.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        // Trimming makes whitespace-only input count as empty.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.initToast("请输入反馈内容");
            return;
        }
        getPresenter().giveSuggestion(UserInfoManager.getToken(), content);
    }

    @Override
    public void onSuggest() {
        ToastUtil.initToast("提交成功，感谢您的反馈");
        // The screen closes only after the presenter reports success; otherwise the text stays for
        // another try.
        finish();
    }
}
