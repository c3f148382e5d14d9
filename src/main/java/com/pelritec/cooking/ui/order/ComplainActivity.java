/*
 * Shows the activity_complain layout with no presenter, no view contract and an empty init, so it
 * adds nothing beyond what the base activity does.
 */
package com.pelritec.cooking.ui.order;

import com.pelritec.cooking.R;
import com.pelritec.lib_common.base.BaseActivity;
import com.pelritec.lib_common.base.BasePresenter;
import com.pelritec.lib_common.base.BaseViewImp;

public class ComplainActivity extends BaseActivity {
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseViewImp createView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_complain;
    }

    @Override
    public void init() {

    }
}
