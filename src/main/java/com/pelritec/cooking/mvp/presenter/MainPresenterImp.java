/*
 * Builds the main screen's side-drawer menu and sends the main screen's account requests. initDraw
 * connects a RecyclerView to a DrawMenuAdapter backed by the shared list field. showCustomerMenu
 * or showChefMenu then refills that list with one of two menus, so initDraw has to run first:
 * menuAdapter is assigned only there. A tap reads the tapped item's target class and passes it to
 * openActivity, which checks login state before starting anything. The three network methods share
 * one pattern: send the stored token, retry, bind to the view, and branch on the response code to
 * a view callback, the login screen or a toast.
 */
package com.pelritec.cooking.mvp.presenter;

import android.content.Context;
import android.content.Intent;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aries.ui.util.ResourceUtil;
import com.pelritec.cooking.R;
import com.pelritec.cooking.adapter.DrawMenuAdapter;
import com.pelritec.cooking.bean.MenuItem;
import com.pelritec.cooking.mvp.contract.MainContract;
import com.pelritec.cooking.ui.cook.CouponActivity;
import com.pelritec.cooking.ui.login.LoginActivity;
import com.pelritec.cooking.ui.setting.AboutAppActivity;
import com.pelritec.cooking.ui.setting.AuthenticationActivity;
import com.pelritec.cooking.ui.setting.SettingActivity;
import com.pelritec.cooking.ui.system.ContactUsActivity;
import com.pelritec.cooking.ui.user.CommonQuestionActivity;
import com.pelritec.cooking.ui.user.IntegralActivity;
import com.pelritec.cooking.ui.user.OpenVipActivity;
import com.pelritec.cooking.ui.user.SecurityCenterActivity;
import com.pelritec.cooking.ui.user.WealthActivity;
import com.pelritec.cooking.util.UiManager;
import com.pelritec.cooking.util.UserInfoManager;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.entity.ChefUserInfoBean;
import com.pelritec.lib_common.entity.ConsumerUserInfo;
import com.pelritec.lib_common.net.ServerUtils;
import com.pelritec.lib_common.net.callback.RequestCallback;
import com.pelritec.lib_common.net.callback.RxErrorHandler;
import com.pelritec.lib_common.utils.PreferenceTool;
import com.pelritec.lib_common.utils.RetryWithDelay;
import com.pelritec.lib_common.utils.RxUtils;
import com.pelritec.lib_common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MainPresenterImp extends MainContract.Presenter {

    /**
     * Shared by the adapter and the click listener. Each show method clears and refills this list,
     * so a clicked position is always read against the menu shown most recently.
     */
    private List<MenuItem> list = new ArrayList<>();
    private DrawMenuAdapter menuAdapter;
    private Context context;
    private ResourceUtil resourceUtil;

    public MainPresenterImp(Context context){
        this.context = context;
        resourceUtil = new ResourceUtil(context);
    }

    @Override
    public void initDraw(DrawerLayout drawerLayout, RecyclerView rvList) {
        rvList.setLayoutManager(new LinearLayoutManager(context));
        ((LinearLayoutManager)rvList.getLayoutManager()).setOrientation(LinearLayoutManager.VERTICAL);
        menuAdapter = new DrawMenuAdapter(list);
        rvList.setAdapter(menuAdapter);
        // The listener reads list at click time rather than capturing an item, so it still works
        // after the list is refilled. It closes all drawers after routing the tap, including when
        // openActivity redirects to login.
        menuAdapter.setOnItemClickListener((adapter, view, position) -> {
            openActivity(list.get(position).getClazz());
            drawerLayout.closeDrawers();
        });
    }

    @Override
    public void showCustomerMenu() {
        list.clear();
        // The i-th name, icon and target class together form one menu item, so the string array's
        // order must match the two arrays below. For example, index 0 pairs the first string with
        // ic_main_wealth and WealthActivity.
        final String[] menuName = resourceUtil.getStringArray(R.array.mainMenuConsumer);
        final Integer[] menuPicture = new Integer[]{
                R.drawable.ic_main_wealth
                , R.drawable.ic_main_vip_center
                , R.drawable.ic_main_authentication
                , R.drawable.ic_main_integral
                , R.drawable.ic_main_coupon
                , R.drawable.ic_main_common_question
                , R.drawable.ic_main_setting
                , R.drawable.ic_main_customer_service,
        };
        final Class[] clazz = new Class[]{
                WealthActivity.class
                ,OpenVipActivity.class
                , AuthenticationActivity.class
                , IntegralActivity.class
                , CouponActivity.class
                , CommonQuestionActivity.class
                , SettingActivity.class
                , ContactUsActivity.class,
        };
        // The loop runs over the number of names loaded from resources, so menuPicture and clazz
        // need at least that many entries or the indexing throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < menuName.length; i++) {
            list.add(new MenuItem(menuName[i],menuPicture[i],clazz[i]));
        }
        menuAdapter.setNewInstance(list);
    }

    @Override
    public void showChefMenu() {
        list.clear();
        // The chef menu uses a different string array and six icons and targets. Its last target,
        // LoginActivity, is not started by openActivity but handed to the view's onClickCustom.
        final String[] menuName = resourceUtil.getStringArray(R.array.mainMenuServer);
        final Integer[] menuPicture = new Integer[]{
                R.drawable.ic_main_wealth
                , R.drawable.ic_main_vip_center
                , R.drawable.ic_main_authentication
                , R.drawable.ic_main_about_us
                , R.drawable.ic_main_customer_service
                , R.drawable.ic_main_login_out,
        };
        final Class[] clazz = new Class[]{
                WealthActivity.class
                ,OpenVipActivity.class
                , SecurityCenterActivity.class
                , AboutAppActivity.class
                , ContactUsActivity.class
                , LoginActivity.class,
        };
        for (int i = 0; i < menuName.length; i++) {
            list.add(new MenuItem(menuName[i],menuPicture[i],clazz[i]));
        }
        menuAdapter.setNewInstance(list);
    }

    @Override
    public void getChefInfo() {
        // retryWhen sits before lifecycle binding and scheduler switching, so a failed call is
        // resubscribed, meaning re-requested, as RetryWithDelay decides before any error reaches
        // RequestCallback.
        ServerUtils.getCommonApi()
                .getChefInfo(getToken())
                .retryWhen(new RetryWithDelay(3,2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<ChefUserInfoBean>>(context, RxErrorHandler.getInstance(),false,false) {
                    @Override
                    public void onNext(BaseResponse<ChefUserInfoBean> response) {
                        // The super call runs RequestCallback's own handling before the code is
                        // checked. Code 0 passes the whole response to the view, 402 switches to
                        // login without a toast, and any other code shows the server's message.
                        super.onNext(response);
                        if (response.getCode()==0){
                            getView().onGetChefInfo(response);
                        }else if (response.getCode()==402){
                            UiManager.switchLogin(context);
                        }else {
                            ToastUtil.initToast(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void getUserInfo() {
        // Same flow as getChefInfo, but for the consumer profile, which is delivered through
        // onGetUserInfo.
        ServerUtils.getCommonApi()
                .getUserInfo(getToken())
                .retryWhen(new RetryWithDelay(3,2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<ConsumerUserInfo>>(context, RxErrorHandler.getInstance(),false,false) {
                    @Override
                    public void onNext(BaseResponse<ConsumerUserInfo> response) {
                        super.onNext(response);
                        if (response.getCode()==0){
                            getView().onGetUserInfo(response);
                        }else if (response.getCode()==402){
                            UiManager.switchLogin(context);
                        }else {
                            ToastUtil.initToast(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void saveChefLocation(String city,double lat,double lng) {
        // Sends the city and coordinates exactly as received. Success carries no payload, so the
        // view is only told that the save finished.
        ServerUtils.getCommonApi()
                .saveChefLocation(getToken(),city,lat,lng)
                .retryWhen(new RetryWithDelay(3,2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(),false,false) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        if (baseResponse.getCode() == 0) {
                            getView().onSaveChefLocation();
                        } else if (baseResponse.getCode() == 402) {
                            UiManager.switchLogin(context);
                        } else {
                            ToastUtil.initToast(baseResponse.getMsg());
                        }
                    }
                });
    }

    //打开activity
    private void openActivity(Class clazz){
        // Classes are matched by name. The LoginActivity entry never starts an activity here; the
        // view handles it through onClickCustom. Any other target requires UserInfoManager to
        // report a logged-in user, otherwise the login screen opens instead of the requested one.
        if (clazz.getName().equals(LoginActivity.class.getName())){
            getView().onClickCustom();
        }else {
            if (!UserInfoManager.isUserLogin()){
                UiManager.switchLogin(context);
            }else {
                context.startActivity(new Intent(context, clazz));
            }
        }
    }

    private String getToken(){
     // Returns null when no token is stored, and that null is passed unchanged to all three
     // requests above.
     return  PreferenceTool.getString("userToken",null);
    }
}
