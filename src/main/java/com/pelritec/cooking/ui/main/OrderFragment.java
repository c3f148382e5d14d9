/*
 * Builds an order screen of tabs over a pager holding one child fragment per title from a string
 * array. The last tab always holds the shop orders; each other tab holds a cook or chef order list
 * chosen by the stored user type and given its 1-based tab number. Selecting a tab moves the
 * pager, and the fragment has no presenter or view of its own.
 */
package com.pelritec.cooking.ui.main;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.pelritec.cooking.R;
import com.pelritec.cooking.adapter.CommonFragmentAdapter;
import com.pelritec.cooking.bean.TabBean;
import com.pelritec.cooking.ui.mall.MallOrderFragment;
import com.pelritec.cooking.ui.order.ChefOrderFragment;
import com.pelritec.cooking.ui.order.CookOrderFragment;
import com.pelritec.cooking.widget.NoScrollViewPager;
import com.pelritec.lib_common.base.BaseFragment;
import com.pelritec.lib_common.base.BasePresenter;
import com.pelritec.lib_common.base.BaseViewImp;
import com.pelritec.lib_common.utils.PreferenceTool;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class OrderFragment extends BaseFragment {
    @BindView(R.id.common_tab)
    CommonTabLayout commonTab;
    @BindView(R.id.vp_order)
    NoScrollViewPager vpOrder;
    private String[] titles;
    private ArrayList<CustomTabEntity> tabData = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public void init() {
        // User type 2 selects the cook lists; any other value, including the default 0 when none
        // is stored, selects the chef lists.
        int userType = PreferenceTool.getInt("userType", 0);
        titles = getResources().getStringArray(R.array.OrderUserTitle);
        for (int i = 0; i < titles.length; i++) {
            tabData.add(new TabBean(titles[i], 0, 0));
            // The last title gets the shop-order fragment whatever the user type, so titles [A, B,
            // C] give a type-2 user cook 1, cook 2 and shop orders.
            if (i == titles.length - 1) {
                fragments.add(new MallOrderFragment());
            } else if(userType == 2){
                fragments.add(CookOrderFragment.getInstance(i + 1));
            }else {
                fragments.add(ChefOrderFragment.getInstance(i + 1));
            }
        }
        // Tabs and pages are added in the same loop, so a tab position equals its page position.
        vpOrder.setAdapter(new CommonFragmentAdapter(getChildFragmentManager(), fragments));
        commonTab.setTabData(tabData);
        // Only selection is handled; reselecting a tab does nothing.
        commonTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpOrder.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

    }

    /**
     * No presenter or view is needed, so both factories return null.
     */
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
        return R.layout.fragment_order;
    }
}
