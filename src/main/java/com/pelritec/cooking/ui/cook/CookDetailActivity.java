/*
 * Hosts a chef's detail screen: a header image, three tabs over a pager, and an appoint button.
 * init reads the chef id from the intent and asks the presenter for the detail. onGetChefDetail
 * stores the detail in one shared BaseEvent and posts it with code 0, which the introduce fragment
 * handles. Each tab selection reposts that same event with the tab index as code, so the comment
 * fragment loads on code 2 once the detail has been stored.
 */
package com.pelritec.cooking.ui.cook;

import android.content.Intent;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.title.TitleBarView;
import com.pelritec.cooking.R;
import com.pelritec.cooking.adapter.CommonFragmentAdapter;
import com.pelritec.cooking.bean.TabBean;
import com.pelritec.cooking.mvp.contract.ChefDetailContract;
import com.pelritec.cooking.mvp.presenter.ChefDetailPresenterImp;
import com.pelritec.cooking.util.LogoManager;
import com.pelritec.cooking.util.UiManager;
import com.pelritec.cooking.util.UserInfoManager;
import com.pelritec.cooking.widget.NoScrollViewPager;
import com.pelritec.cooking.widget.dialog.DialogManager;
import com.pelritec.cooking.widget.dialog.SimpleDialogCallback;
import com.pelritec.lib_common.base.BaseActivity;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.entity.ChefDetailBean;
import com.pelritec.lib_common.utils.BaseEvent;
import com.pelritec.lib_common.utils.DoubleUtils;
import com.pelritec.lib_common.utils.PreferenceTool;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CookDetailActivity extends BaseActivity<ChefDetailContract.View, ChefDetailPresenterImp> implements ChefDetailContract.View {

    @BindView(R.id.common_tab)
    CommonTabLayout commonTab;
    @BindView(R.id.title_bar)
    TitleBarView titleBar;

    @BindView(R.id.iv_chef)
    ImageView ivChef;
    @BindView(R.id.vp_chef)
    NoScrollViewPager vpChef;

    /**
     * One event instance is reused for every post: onGetChefDetail sets its data, and its code is
     * overwritten before each post. Posts made before the detail arrives carry null data, which
     * both fragments ignore.
     */
    private BaseEvent<ChefDetailBean> event = new BaseEvent<>();
    /**
     * Titles and fragments are added in the same order, so a tab index matches the pager page and
     * the event code the fragments check.
     */
    private String[] titles = {"简介", "菜品展示", "评价"};
    private ArrayList<CustomTabEntity> tabData = new ArrayList<>();
    private ChefDetailBean chefDetail;


    @Override
    public ChefDetailPresenterImp createPresenter() {
        return new ChefDetailPresenterImp(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cook_detail;
    }

    @Override
    public void init() {
        titleBar.setTitleMainText(R.string.str_chef_detail)
                .setOnLeftTextClickListener(v -> finish());

        for (String title : titles) {
            tabData.add(new TabBean(title, 0, 0));
        }
        commonTab.setTabData(tabData);

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new CookIntroduceFragment());
        fragments.add(new CookingFragment());
        fragments.add(new CookCommentFragment());

        vpChef.setAdapter(new CommonFragmentAdapter(getSupportFragmentManager(), fragments));

        int chefId = getIntent().getIntExtra("chef_id", -1);
        // -1 is the default for a missing "chef_id" extra; the dialog's positive button closes the
        // screen instead of requesting the detail.
        if (chefId == -1) {
            DialogManager.sureHintDialog(mContext, "", new SimpleDialogCallback() {
                @Override
                public void onClickPos(String s) {
                    super.onClickPos(s);
                    finish();
                }
            });
        } else {
            String token = PreferenceTool.getString("userToken", null);
            getPresenter().getChefDetail(token, chefId);
        }

        commonTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Keeps the pager on the page of the selected tab.
                vpChef.setCurrentItem(position);

                event.setCode(position);
                EventBus.getDefault().post(event);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }


    @Override
    public ChefDetailContract.View createView() {
        return this;
    }

    @Override
    public void onGetChefDetail(BaseResponse<ChefDetailBean> response) {
        chefDetail = response.getData();
        LogoManager.setImageViewBitmap(mContext, chefDetail.getChefPic(), ivChef);
        event.setData(chefDetail);
        // Code 0 targets the introduce fragment on the first tab.
        event.setCode(0);
        EventBus.getDefault().post(event);
    }


    @OnClick(R.id.btn_appoint)
    public void onViewClicked() {
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }

        // A user who is not logged in goes to login rather than to the booking screen.
        if (!UserInfoManager.isUserLogin()) {
            UiManager.switchLogin(mContext);
            return;
        }

        // Passes the loaded detail to PreOrderActivity under the "chef" extra.
        startActivity(new Intent(mContext, PreOrderActivity.class).putExtra("chef", chefDetail));
    }
}
