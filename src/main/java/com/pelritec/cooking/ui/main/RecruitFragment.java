/*
 * Shows a recruitment page with a header image and two tabs that swap an agent application form
 * and a chef application form inside one container. At startup it draws the image from a path
 * cached in preferences, then asks the presenter for banners, and onGetBanner replaces both the
 * image and the cached path when a matching banner arrives. The cache manager has to be set up and
 * both fragment classes registered before setCurrentFragment is called. The tab listener maps
 * position 0 to the agent form and every other position to the chef form.
 */
package com.pelritec.cooking.ui.main;

import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.pelritec.cooking.R;
import com.pelritec.cooking.bean.TabBean;
import com.pelritec.cooking.mvp.contract.BannerConstant;
import com.pelritec.cooking.mvp.presenter.BannerPresenterImp;
import com.pelritec.cooking.ui.recruit.ApplyAgentFragment;
import com.pelritec.cooking.ui.recruit.ApplyChefFragment;
import com.pelritec.cooking.util.LogoManager;
import com.pelritec.lib_common.base.BaseFragment;
import com.pelritec.lib_common.entity.BannerBean;
import com.pelritec.lib_common.entity.BannerEntity;
import com.pelritec.lib_common.utils.FragmentCacheManager;
import com.pelritec.lib_common.utils.PreferenceTool;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class RecruitFragment extends BaseFragment<BannerConstant.View, BannerPresenterImp> implements BannerConstant.View {
    /**
     * Cache keys for the two child fragments. Only the fact that they differ matters, because tab
     * positions are translated into them in the listener.
     */
    private static final int AGENT = 0x11;
    private static final int COOK = 0x12;
    @BindView(R.id.iv_recruit)
    ImageView ivRecruit;
    @BindView(R.id.common_tab)
    CommonTabLayout commonTab;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    /**
     * Tab labels in display order. Index 0 has to stay the agent label, since onTabSelect maps
     * position 0 to AGENT.
     */
    private String[] titles = {"申请成为代理", "申请成为厨师"};
    private ArrayList<CustomTabEntity> tabData = new ArrayList<>();
    private FragmentCacheManager manager;

    @Override
    public BannerPresenterImp createPresenter() {
        return new BannerPresenterImp(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recruit;
    }

    @Override
    public BannerConstant.View createView() {
        return this;
    }

    @Override
    public void init() {
        for (String title : titles) {
            tabData.add(new TabBean(title, 0, 0));
        }
        commonTab.setTabData(tabData);

        // Before any banner reply has been stored, nothing is cached and a null path is passed on;
        // onGetBanner fills the value later.
        String picPath = PreferenceTool.getString("recruit_pic", null);
        LogoManager.setImageViewBitmap(mContext, picPath, ivRecruit);
        getPresenter().getBanner();

        manager = new FragmentCacheManager();
        manager.setUp(this, R.id.fl_container);
        manager.addFragmentToCache(AGENT, ApplyAgentFragment.class);
        manager.addFragmentToCache(COOK, ApplyChefFragment.class);

        // Shows the agent form first, matching tab position 0.
        manager.setCurrentFragment(AGENT);

        commonTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Any position other than 0 selects the chef form.
                manager.setCurrentFragment(position == 0 ? AGENT : COOK);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    public void onGetBanner(BannerEntity data) {
        List<BannerBean> bannerData = data.getData();
        for (BannerBean bannerBean : bannerData) {
            // Every banner whose name contains the keyword is stored and drawn in turn. With
            // several matches, the last one is what stays in preferences and on screen.
            if (bannerBean.getAdName().contains("招募")) {
                // Caching the path lets the next init draw the image before the network reply
                // arrives.
                PreferenceTool.putString("recruit_pic", bannerBean.getAdPic());
                PreferenceTool.apply();
                LogoManager.setImageViewBitmap(mContext, bannerBean.getAdPic(), ivRecruit);
            }
        }
    }
}
