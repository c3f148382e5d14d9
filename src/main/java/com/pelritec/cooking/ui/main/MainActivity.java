/*
 * Runs the app's main screen: a four-tab bottom bar that switches cached fragments inside
 * fl_container, a title bar with city, message and avatar actions, and a left drawer. The drawer
 * header, drawer menu and home fragment are chosen from the user type stored in PreferenceTool.
 * init builds the title bar, tabs, drawer and fragments in that order. The fragment manager it
 * creates is used later by onNewIntent, onResume and the tab and drawer clicks. The city comes
 * from location after permission, or from the province picker; it is stored in PreferenceTool and
 * posted on EventBus. The presenter loads chef or consumer profile data and calls back
 * onGetChefInfo or onGetUserInfo, which fill the avatars, authentication label and VIP grade.
 */
package com.pelritec.cooking.ui.main;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.title.TitleBarView;
import com.aries.ui.widget.BasisDialog;
import com.aries.ui.widget.action.sheet.UIActionSheetDialog;
import com.baidu.location.BDLocation;
import com.pelritec.cooking.R;
import com.pelritec.cooking.bean.AddressBean;
import com.pelritec.cooking.bean.TabBean;
import com.pelritec.cooking.common.Constant;
import com.pelritec.cooking.mvp.contract.MainContract;
import com.pelritec.cooking.mvp.presenter.MainPresenterImp;
import com.pelritec.cooking.ui.addr.ChoseProvinceActivity;
import com.pelritec.cooking.ui.setting.AuthenticationActivity;
import com.pelritec.cooking.ui.system.MessageActivity;
import com.pelritec.cooking.ui.user.ChefAuthenticationActivity;
import com.pelritec.cooking.ui.user.SuggestionActivity;
import com.pelritec.cooking.ui.user.UserInfoActivity;
import com.pelritec.cooking.util.LocationUtils;
import com.pelritec.cooking.util.LogoManager;
import com.pelritec.cooking.util.UiManager;
import com.pelritec.cooking.util.UserInfoManager;
import com.pelritec.lib_common.base.BaseActivity;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.entity.ChefUserInfoBean;
import com.pelritec.lib_common.entity.ConsumerUserInfo;
import com.pelritec.lib_common.utils.BaseEvent;
import com.pelritec.lib_common.utils.DoubleUtils;
import com.pelritec.lib_common.utils.FragmentCacheManager;
import com.pelritec.lib_common.utils.PermissionUtils;
import com.pelritec.lib_common.utils.PreferenceTool;
import com.pelritec.lib_common.utils.ToastUtil;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as its own MVP view and as the shared click listener for the drawer header widgets, so
 * onClick dispatches on view id.
 */
public class MainActivity extends BaseActivity<MainContract.View, MainPresenterImp> implements MainContract.View, View.OnClickListener {
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.common_tab)
    CommonTabLayout commonTab;
    @BindView(R.id.rl_user)
    RelativeLayout rlUser;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.tv_suggestion)
    TextView tvSuggestion;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.rl_home_menu)
    RelativeLayout rlHomeMenu;
    @BindView(R.id.rcv_draw_menu)
    RecyclerView rcvDrawMenu;
    @BindView(R.id.draw_main)
    DrawerLayout drawMain;

    /**
     * tvAddr is the title-bar city label from initTitleBar; the other three are found in the chef
     * header that initDraw inflates.
     */
    private TextView tvAddr, tvAuthen, tvVipGrade, tvServiceGrade;//实名认证
    private TextView tvCusAuthen, tvUserVipGrade;//消费者会员信息（头像、实名认证、会员等级）
    /**
     * ivAvatar is the title-bar avatar that opens the drawer; ivChef and ivUser sit in the two
     * headers, and each profile callback loads the same photo into ivAvatar as well.
     */
    private ImageView ivAvatar, ivChef, ivUser;
    /**
     * Both location permissions are requested together under request code 100 by
     * requestPermission.
     */
    private String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Created in initFragments; onNewIntent, onResume, the tab listener and onViewClicked all
     * index it by tab position 0 to 3.
     */
    private FragmentCacheManager manager;
    private ArrayList<CustomTabEntity> tabData = new ArrayList<>();
    /**
     * Empty or null means no city yet, which makes onResume ask for location permission.
     */
    private String city;
    /**
     * Time of the last back press that showed the exit toast, in milliseconds; starts at 0.
     */
    private long exitTime;
    /**
     * Last status from a profile callback, turned into a label by getAuthenticationInfo.
     */
    private int authStatus;
    /**
     * Indexed in step with the mainTabTitle string array in initTab, so that array can hold at
     * most four titles before the loop goes past these arrays.
     */
    private int[] tabSelectedResId = {R.drawable.ic_main_index_selected, R.drawable.ic_main_recruit_selected, R.drawable.ic_main_mall_selected, R.drawable.ic_main_order_selected};
    private int[] tabUnSelecteResId = {R.drawable.ic_main_index_unselected, R.drawable.ic_main_recruit_unselecte, R.drawable.ic_main_mall_unselecte, R.drawable.ic_main_order_unselecte};
    private int userType;
    /**
     * Set by the denial callback and cleared at the end of each onResume, so it lasts for exactly
     * one resume.
     */
    private boolean locationDenied;

    @Override
    public MainPresenterImp createPresenter() {
        return new MainPresenterImp(this);
    }

    /**
     * Moves to the tab given by the "pos" extra, or 0 when it is absent. The fragment and the tab
     * bar are set together so the highlighted tab matches the shown fragment.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            int pos = intent.getIntExtra("pos", 0);
            manager.setCurrentFragment(pos);
            commonTab.setCurrentTab(pos);
        }
    }

    //保存地址
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        // The city is put in before super, so it is written along with the rest of the saved
        // state.
        outState.putString("city", city);
        super.onSaveInstanceState(outState, outPersistentState);
    }

    //地址不为空，则不重新定位
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {
        // After reading the city back, it is posted as a message event, the same shape
        // onActivityResult posts after the province picker, so subscribers update the same way for
        // both.
        super.onRestoreInstanceState(savedInstanceState, persistentState);
        if (savedInstanceState != null) {
            city = savedInstanceState.getString("city");
            BaseEvent<String> event = new BaseEvent<>();
            event.setMsg(city);
            EventBus.getDefault().post(event);
        }
    }

    @Override
    public MainContract.View createView() {
        return this;
    }

    /**
     * initDraw and startLocation read the userType field, so it is set before any init step.
     */
    @Override
    public void init() {
        // Any value other than 2 makes initDraw attach the chef header. An unset type counts as a
        // consumer, as in initFragments.
        userType = PreferenceTool.getInt("userType", 2);
        initTitleBar();
        initTab();
        initDraw();
        initFragments();
        setListener();
    }

    @Override
    protected void onResume() {
        // Runs on every return to the screen, including the resume that follows the system
        // permission dialog.
        super.onResume();
        //无地址，则申请权限定位
        // The resume right after a denial (the permission dialog closing) does not ask again.
        if (TextUtils.isEmpty(city) && !locationDenied) {
            requestPermission();
        }
        // Cleared after the check, so only the one resume that follows a denial skips the request.
        locationDenied = false;
        // push_pos is a one-shot tab request. It is reset to -1 and applied before the switch, so
        // it is acted on once; for example, a value of 3 shows the order tab, and the next resume
        // reads -1 and does nothing.
        int push_pos = PreferenceTool.getInt("push_pos", -1);
        if (push_pos != -1) {
            PreferenceTool.putInt("push_pos", -1);
            PreferenceTool.apply();
            manager.setCurrentFragment(push_pos);
            commonTab.setCurrentTab(push_pos);
        }
    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }

    /**
     * Slot 0 holds the chef home for user type 1 or the consumer home for type 2, and slots 1 to 3
     * are shared. The presenter call for that type also fetches the profile, which for a consumer
     * happens only when logged in.
     */
    private void initFragments() {
        //初始化缓存管理器
        manager = new FragmentCacheManager();
        manager.setUp(this, R.id.fl_container);
        // Reads the preference again with the same default, so it matches the field set in init.
        int userType = PreferenceTool.getInt("userType", 2);
        if (userType == 1) {
            getPresenter().showChefMenu();
            //获取大厨信息，赋值头像等控件
            getPresenter().getChefInfo();
            manager.addFragmentToCache(0, ChefHomeFragment.class);
        } else if (userType == 2) {
            //消费者菜单
            getPresenter().showCustomerMenu();
            //如果登录，获取用户信息，赋值头像等控件
            if (UserInfoManager.isUserLogin()) {
                getPresenter().getUserInfo();
            }
            manager.addFragmentToCache(0, HomeFragment.class);
        }
        manager.addFragmentToCache(1, RecruitFragment.class);
        manager.addFragmentToCache(2, MallFragment.class);
        manager.addFragmentToCache(3, OrderFragment.class);
        // Starts on the home slot; commonTab starts on its first tab as well.
        manager.setCurrentFragment(0);
    }

    /**
     * Starts a location request and registers the listener. Each fix stores the city in
     * preferences and the title label, and reports the chef's coordinates to the presenter when
     * userType is 1. The full BDLocation is then posted as event data for EventBus subscribers.
     */
    private void startLocation() {
        LocationUtils utils = new LocationUtils(mContext);
        utils.getLocation();
        utils.setOnLocationListener(location -> {
            city = location.getCity();
            PreferenceTool.putString("city", city);
            PreferenceTool.apply();
            tvAddr.setText(city);
            if (userType == 1) getPresenter().saveChefLocation(city, location.getLatitude(), location.getLongitude());
            BaseEvent<BDLocation> event = new BaseEvent<>();
            event.setData(location);
            EventBus.getDefault().post(event);
        });
    }

    /**
     * Adds three custom actions. The center city label opens ChoseProvinceActivity with request
     * code 100, which onActivityResult handles. The right message icon needs login, and the left
     * avatar opens the drawer.
     */
    private void initTitleBar() {
        //中间
        View middleView = getLayoutInflater().inflate(R.layout.view_main_title, null, false);
        tvAddr = middleView.findViewById(R.id.tv_title);
        // The label is set only when a city is already known; otherwise it waits for startLocation
        // or the picker.
        if (!TextUtils.isEmpty(city)) tvAddr.setText(city);
        titleBar.addCenterAction(titleBar.new ViewAction(middleView, v -> {
            UiManager.switcher(this, ChoseProvinceActivity.class, 100);
        }));
        //右边
        View rightView = getLayoutInflater().inflate(R.layout.view_main_msg, null, false);
        titleBar.addRightAction(titleBar.new ViewAction(rightView, v -> {
            if (UserInfoManager.isUserLogin()) {
                startActivity(new Intent(mContext, MessageActivity.class));
            } else {
                UiManager.switchLogin(mContext);
            }
        }));
        //左边
        View leftView = getLayoutInflater().inflate(R.layout.view_main_avatar, null, false);
        ivAvatar = leftView.findViewById(R.id.iv_left_avatar);
        ivAvatar.setImageResource(R.drawable.ic_default_avatar);
        titleBar.addLeftAction(titleBar.new ViewAction(leftView, v -> drawMain.openDrawer(Gravity.LEFT)));
    }

    /**
     * Only the grant path starts location; denial sets the one-resume skip flag and shows the
     * library's tips dialog.
     */
    private void requestPermission() {
        PermissionUtils.requestPermissionsResult(this, 100, permissions, new PermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                startLocation();
            }

            @Override
            public void onPermissionDenied() {
                // Location is not started here, so city stays empty. The resume that closes the
                // permission dialog skips the request; a later resume asks again.
                locationDenied = true;
                PermissionUtils.showTipsDialog(MainActivity.this);
            }
        });
    }

    //初始化侧滑菜单
    private void initDraw() {
        //初始化侧滑
        getPresenter().initDraw(drawMain, rcvDrawMenu);
        // Both headers are inflated and their views are looked up every time, but only the one
        // that matches userType is added to rlUser. The other stays detached, and its fields still
        // exist, so the callbacks can set them.
        View consumerUserInfo = getLayoutInflater().inflate(R.layout.layout_user_info_consumer, null, false);
        View chefUserInfo = getLayoutInflater().inflate(R.layout.layout_user_info_chef, null, false);
        //找到控件
        ivUser = consumerUserInfo.findViewById(R.id.iv_user);
        tvCusAuthen = consumerUserInfo.findViewById(R.id.tv_customer_authentication);
        tvUserVipGrade = consumerUserInfo.findViewById(R.id.tv_vip_grade);
        ivChef = chefUserInfo.findViewById(R.id.iv_chef);
        tvAuthen = chefUserInfo.findViewById(R.id.tv_authentication);
        tvVipGrade = chefUserInfo.findViewById(R.id.tv_vip_grade);
        tvServiceGrade = chefUserInfo.findViewById(R.id.tv_serve_grade);
        //点击事件
        ivUser.setOnClickListener(this);
        tvCusAuthen.setOnClickListener(this);
        ivChef.setOnClickListener(this);
        tvAuthen.setOnClickListener(this);
        // rlUser has no case in onClick, so tapping it only sends a logged-out user to login.
        rlUser.setOnClickListener(this);

        //根据用户类型添加
        rlUser.removeAllViews();
        if (userType == 2) {
            rlUser.addView(consumerUserInfo);
            getPresenter().showCustomerMenu();
        } else {
            rlUser.addView(chefUserInfo);
            getPresenter().showChefMenu();
        }

        //侧滑出现时登录判断
        drawMain.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                if (!UserInfoManager.isUserLogin())
                    UiManager.switchLogin(mContext);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                if (UserInfoManager.isUserLogin())
                    getUserInfo();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });

    }

    private void setListener() {
        commonTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The order tab, position 3, needs login: when logged out the fragment is not
                // switched and the login screen opens instead.
                if (!UserInfoManager.isUserLogin() && position == 3) {
                    UiManager.switchLogin(mContext);
                    return;
                }
                manager.setCurrentFragment(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    private void initTab() {
        // Builds one TabBean per title, pairing it with the selected and unselected icons at the
        // same index.
        String titles[] = getResources().getStringArray(R.array.mainTabTitle);
        for (int i = 0; i < titles.length; i++) {
            tabData.add(new TabBean(titles[i], tabSelectedResId[i], tabUnSelecteResId[i]));
        }
        commonTab.setTabData(tabData);
    }

    @OnClick({R.id.tv_home, R.id.tv_suggestion, R.id.tv_share})
    public void onViewClicked(View view) {
        // Drops the click when DoubleUtils reports a fast repeat, so the drawer stays open in that
        // case.
        if (DoubleUtils.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.tv_home:
                manager.setCurrentFragment(0);
                commonTab.setCurrentTab(0);
                break;
            case R.id.tv_suggestion:
                if (UserInfoManager.isUserLogin()) {
                    startActivity(SuggestionActivity.class);
                } else {
                    UiManager.switchLogin(mContext);
                }
                break;
            case R.id.tv_share:
                showShare();
                break;
        }
        // Closes the drawer after every handled menu item, including share, which leaves its sheet
        // open.
        drawMain.closeDrawers();
    }

    //分享
    private void showShare() {
        // The sheet's item order sets the index that share passes to getshareType, so the two must
        // change together.
        new UIActionSheetDialog.GridBuilder(mContext)
                .setNumColumns(4)
                .setOnItemClickListener(new UIActionSheetDialog.OnItemClickListener() {
                    @Override
                    public void onClick(BasisDialog dialog, View cancelView, int which) {
                        share(which);
                    }
                })
                .addItem("微信", R.drawable.ic_login_wechat)
                .addItem("朋友圈", R.drawable.ic_login_wechat)
                .addItem("QQ", R.drawable.ic_login_qq)
                .addItem("QQ空间", R.drawable.ic_login_qq)
                .create().show();
    }

    //分享
    private void share(int which) {
        // Builds a web link with a title, a description and the app logo as thumbnail, then sends
        // it to the platform that matches the tapped sheet item.
        UMImage image = new UMImage(mContext, R.drawable.ic_app_logo);
        UMWeb web = new UMWeb("http://download.example/k7ve");
        web.setTitle("筷先锋");
        web.setDescription("足不出户，线上约厨！");
        web.setThumb(image);
        new ShareAction(this)
                .withMedia(web)
                .setPlatform(getshareType(which))
                .setCallback(umShareListener)
                .share();
    }

    /**
     * Shows a toast at each share stage: start, success, error and cancel.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            ToastUtil.initToast("即将进入分享界面，请稍候。。。");
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtil.initToast("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtil.initToast("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtil.initToast("分享取消");
        }
    };

    //根据第几个条目，判断发送到哪里
    private SHARE_MEDIA getshareType(int which) {
        // Maps the sheet order in showShare: 0 WeChat, 1 WeChat Moments, 2 QQ, 3 QQ Zone; any
        // other index leaves the value null.
        SHARE_MEDIA shareType = null;
        switch (which) {
            case 0:
                shareType = SHARE_MEDIA.WEIXIN;
                break;
            case 1:
                shareType = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case 2:
                shareType = SHARE_MEDIA.QQ;
                break;
            case 3:
                shareType = SHARE_MEDIA.QZONE;
                break;
        }
        return shareType;
    }

    /**
     * Starts the given activity class with a plain Intent from mContext.
     */
    public void startActivity(Class c) {
        startActivity(new Intent(mContext, c));
    }

    @Override
    public void onClickCustom() {
        if (UserInfoManager.isUserLogin()) {
            UiManager.switchLogin(mContext);
        } else {
            ToastUtil.initToast("用戶未登录");
        }
    }

    /**
     * Loads the head photo into the chef header and the title avatar, then saves authStatus
     * through UserInfoManager and shows its label. When the VIP name is empty, a fixed "no
     * membership" text is shown instead.
     */
    @Override
    public void onGetChefInfo(BaseResponse<ChefUserInfoBean> bean) {
        ChefUserInfoBean data = bean.getData();
        String headPhoto = data.getHeadPhoto();
        LogoManager.setCircleImage(mContext, headPhoto, ivChef, true);
        LogoManager.setCircleImage(mContext, headPhoto, ivAvatar, true);
        authStatus = data.getAuthStatus();
        UserInfoManager.saveAuthStatus(authStatus);
        tvAuthen.setText(getAuthenticationInfo(authStatus));
        tvVipGrade.setText(TextUtils.isEmpty(data.getVipName()) ? "未开通会员" : data.getVipName());

    }

    /**
     * The consumer version of onGetChefInfo; it sets the VIP name as returned, without the
     * empty-name fallback.
     */
    @Override
    public void onGetUserInfo(BaseResponse<ConsumerUserInfo> bean) {
        ConsumerUserInfo data = bean.getData();
        //获取头像
        String headPhoto = data.getHeadPhoto();
        LogoManager.setCircleImage(mContext, headPhoto, ivUser, true);
        LogoManager.setCircleImage(mContext, headPhoto, ivAvatar, true);
        authStatus = data.getAuthStatus();
        UserInfoManager.saveAuthStatus(authStatus);
        tvCusAuthen.setText(getAuthenticationInfo(authStatus));
        tvUserVipGrade.setText(data.getVipName());
    }

    @Override
    public void onBackPressed() {
        // Back press works in two steps: a press more than 2000 ms after the recorded time shows a
        // toast and records the time, and a press within 2000 ms finishes. For example, presses at
        // 0 and 1500 ms exit, while presses at 0 and 2500 ms only show the toast twice. Because
        // exitTime starts at 0, the first press always shows the toast.
        if (System.currentTimeMillis() - exitTime > 2000) {
            ToastUtil.initToast("再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // The fast-click guard and the login check run before the id switch, so every header
        // widget needs login.
        if (DoubleUtils.isFastDoubleClick()) return;
        if (!UserInfoManager.isUserLogin()) {
            UiManager.switchLogin(mContext);
            return;
        }
        switch (v.getId()) {
            case R.id.iv_user:
            // The chef and consumer avatars both open the same user info screen.
            case R.id.iv_chef:
                //头像的点击切换
                UiManager.switcher(mContext, UserInfoActivity.class);
                break;
            case R.id.tv_customer_authentication:
                //认证
                UiManager.switcher(mContext, AuthenticationActivity.class);
                break;
            case R.id.tv_authentication:
                UiManager.switcher(mContext, ChefAuthenticationActivity.class);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the province picker result, request code 100 with RESULT_OK. The chosen
        // city is stored, shown in the title and posted as a message event.
        if (resultCode == RESULT_OK && requestCode == 100) {
            AddressBean addressBean = (AddressBean) data.getSerializableExtra("address");
            String lastCity = addressBean.getCity();
            PreferenceTool.putString("city", lastCity);
            PreferenceTool.apply();
            tvAddr.setText(lastCity);
            //切换消息
            BaseEvent<String> event = new BaseEvent<>();
            event.setMsg(lastCity);
            EventBus.getDefault().post(event);
        }
    }

    //订阅消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(BaseEvent event) {
        // Reloads the profile after an authentication change, a VIP purchase or a login, so the
        // drawer header shows the new state.
        int code = event.getCode();
        if (code == Constant.AUTHEN_STATUS || code == Constant.OPEN_VIP_SUCCESS || code == Constant.USER_LOGIN) {
            getUserInfo();
        }
    }

    private void getUserInfo() {
        // Type 2 is treated as consumer, and any other value as chef.
        int type = UserInfoManager.getUserType();
        if (type == 2) {
            getPresenter().getUserInfo();
        } else {
            getPresenter().getChefInfo();
        }
    }

    @Override
    public void onSaveChefLocation() {
        //暂时无用
    }


    /**
     * Turns status 0 to 3 into labels: a prompt to verify, under review, verified, and rejected.
     * Any other value gives null.
     */
    private String getAuthenticationInfo(int authStatus) {
        String info = null;
        switch (authStatus) {
            case 0:
                info = "点击进行实名认证";
                break;
            case 1:
                info = "审核中";
                break;
            case 2:
                info = "已经实名认证";
                break;
            case 3:
                info = "审核驳回";
                break;
        }
        return info;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;

    }
}
