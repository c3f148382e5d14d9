/*
 * Lets a chef edit the introduction text. The screen opens with the current text from the
 * launching intent. The commit button trims and checks the input, then sends it with the user
 * token to ChefIntroducePresenterImp. The presenter answers through onChangeIntroduct, which
 * notifies listeners over EventBus and closes the screen.
 */
package com.pelritec.cooking.ui.user;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.title.TitleBarView;
import com.pelritec.cooking.R;
import com.pelritec.cooking.mvp.contract.ChefIntroduceContract;
import com.pelritec.cooking.mvp.presenter.ChefIntroducePresenterImp;
import com.pelritec.cooking.util.UserInfoManager;
import com.pelritec.lib_common.base.BaseActivity;
import com.pelritec.lib_common.utils.BaseEvent;
import com.pelritec.lib_common.utils.DoubleUtils;
import com.pelritec.lib_common.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class EditIntroductActivity extends BaseActivity<ChefIntroduceContract.View, ChefIntroducePresenterImp>
        implements ChefIntroduceContract.View {


    @BindView(R.id.et_introduct)
    EditText etIntroduct;
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.btn_commit)
    Button btnCommit;


    @Override
    public ChefIntroducePresenterImp createPresenter() {
        return new ChefIntroducePresenterImp(this);
    }

    @Override
    public void init() {
        titleBar.setTitleMainText("厨师简介").setOnLeftTextClickListener(v->finish());
        // The extra may be absent, in which case the field starts empty.
        String introduce = getIntent().getStringExtra("introduce");
        etIntroduct.setText(introduce);
        // Guards against a missing extra before reading its length; for "abc" the cursor goes to
        // index 3, the end of the text.
        if (!TextUtils.isEmpty(introduce)){
            etIntroduct.setSelection(introduce.length());
        }
    }

    @Override
    public void onChangeIntroduct() {
        ToastUtil.initToast("保存成功");
        // UserInfoActivity reloads the chef profile, and with it the introduction, on 2014.
        BaseEvent event = new BaseEvent();
        event.setCode(2014);
        EventBus.getDefault().post(event);
        finish();
    }

    @Override
    public ChefIntroduceContract.View createView() {
        return this;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_introduct;
    }



    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        // Returns when isFastDoubleClick reports a repeat, on top of the binding's own debouncing.
        if (DoubleUtils.isFastDoubleClick())return;
        commitInfo();
    }

    private void commitInfo() {
        // Trimming makes whitespace-only input count as empty, so "  " is rejected before any
        // request is made.
        String introduct = etIntroduct.getText().toString().trim();
        if (TextUtils.isEmpty(introduct)){
            ToastUtil.initToast("请输入厨师简介");
            return;
        }
        getPresenter().changeIntroduct(UserInfoManager.getToken(),introduct);
    }
}
