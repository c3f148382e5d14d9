/*
 * Shows a shop screen with a category menu, a flat product list, a banner, a search box and a cart
 * bar, and shows those parts only when the stored or located city matches a fixed name. init
 * builds both lists, then asks the presenter for products, banners, the service contact and, for a
 * logged-in user, the cart totals; the presenter answers through the on* callbacks. onGetProduct
 * flattens the categories into header rows and product rows and records each header's position in
 * indexMap, so menu taps and list scrolling keep each other in step. Cart changes go to the
 * presenter, and each success is answered by fetching fresh totals.
 */
package com.pelritec.cooking.ui.main;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.helper.navigation.KeyboardHelper;
import com.aries.ui.widget.action.sheet.UIActionSheetDialog;
import com.baidu.location.BDLocation;
import com.pelritec.cooking.R;
import com.pelritec.cooking.adapter.ImgBannerAdapter;
import com.pelritec.cooking.adapter.MallMenuAdapter;
import com.pelritec.cooking.adapter.MallProductAdapter;
import com.pelritec.cooking.common.Constant;
import com.pelritec.cooking.mvp.contract.MallContract;
import com.pelritec.cooking.mvp.presenter.MallPresenterImp;
import com.pelritec.cooking.ui.mall.MallCommitOrderActivity;
import com.pelritec.cooking.ui.mall.ProductDetailActivity;
import com.pelritec.cooking.ui.system.WebviewActivity;
import com.pelritec.cooking.util.IntentUtils;
import com.pelritec.cooking.util.RecycleViewUtils;
import com.pelritec.cooking.util.UiManager;
import com.pelritec.cooking.util.UserInfoManager;
import com.pelritec.cooking.widget.ShoppingCarDialog;
import com.pelritec.lib_common.base.BaseLazyFragment;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.entity.BannerBean;
import com.pelritec.lib_common.entity.BannerEntity;
import com.pelritec.lib_common.entity.CarProductBean;
import com.pelritec.lib_common.entity.CustomerServiceBean;
import com.pelritec.lib_common.entity.MallProductBean;
import com.pelritec.lib_common.entity.ShoppingCarInfoBean;
import com.pelritec.lib_common.utils.AppBigDecimal;
import com.pelritec.lib_common.utils.BaseEvent;
import com.pelritec.lib_common.utils.DoubleUtils;
import com.pelritec.lib_common.utils.PreferenceTool;
import com.pelritec.lib_common.utils.RecycleViewDivider;
import com.pelritec.lib_common.utils.ToastUtil;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own presenter view: createView returns this, and enableEventBus returning true lets
 * onMainEvent receive bus events.
 */
public class MallFragment extends BaseLazyFragment<MallContract.View, MallPresenterImp> implements MallContract.View {
    @BindView(R.id.rcv_menu)
    RecyclerView rcvMenu;
    @BindView(R.id.rcv_product)
    RecyclerView rcvProduct;
    @BindView(R.id.tv_contact_saler)
    TextView tvContactSaler;
    @BindView(R.id.tv_product_count)
    TextView tvProductCount;
    @BindView(R.id.tv_car_amount)
    TextView tvCarAmount;
    @BindView(R.id.tv_delivery_info)
    TextView tvDeliveryInfo;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ll_mall_top)
    LinearLayout llMallTop;
    @BindView(R.id.rl_mall_product)
    RelativeLayout rlMallProduct;
    @BindView(R.id.rl_car)
    RelativeLayout rlCar;
    @BindView(R.id.rl_support)
    RelativeLayout rlSupport;
    private MallMenuAdapter menuAdapter;
    private MallProductAdapter productAdapter;
    /**
     * Minimum order amount from the last cart totals; getDeliveryInfo sets it and the cart dialog
     * is given it, so it stays 0 until onGetCarNum has run once.
     */
    private double postPrice;
    /**
     * The menu adapter is built on this list; later category lists reach the adapter through
     * setList.
     */
    private List<MallProductBean> categories = new ArrayList<>();
    /**
     * Flat list behind the product adapter: each category adds one header row whose pos is the
     * category index, followed by its goods with pos -1, and every click and scroll callback
     * indexes into it by adapter position.
     */
    private List<MallProductBean.GoodsBean> products = new ArrayList<>();
    /**
     * Maps a category index to the row of its header in products; categories A with two goods and
     * B with one give {0→0, 1→3}.
     */
    private final Map<Integer, Integer> indexMap = new HashMap<>();
    /**
     * Latest search box text, updated on every edit; getProduct sends it only when it is
     * non-empty.
     */
    private String keyword = "";

    @Override
    public MallPresenterImp createPresenter() {
        return new MallPresenterImp(mContext);
    }

    @Override
    public void init(View v) {
        // Sets visibility from the city saved in preferences before any location event arrives;
        // with none saved the shop parts stay hidden.
        refreshView(PreferenceTool.getString("city", null));
        // Both adapters must exist before setListener attaches listeners to them and before any
        // presenter reply fills them.
        initMenu();
        initProduct();
        initData();
        initBanner();
        setListener();
    }

    private void initData() {
        getProduct();
        getPresenter().getBanner();
        // The phone number from this reply is stored by onGetServiceInfo and read back when the
        // contact text is tapped.
        getPresenter().getServiceContract(UserInfoManager.getToken());
        // Cart totals are fetched here only for a logged-in user, so for a guest onGetCarNum is
        // not triggered by init.
        if (UserInfoManager.isUserLogin()) {
            getPresenter().getCarNum(UserInfoManager.getToken());
        }
    }

    private void initBanner() {
        // Starts with an empty adapter; onGetBanner supplies the real list through setDatas.
        List<BannerBean> datas = new ArrayList<>();
        banner.addBannerLifecycleObserver(this)//设置轮播图的生命周期， 在onResume时重新开启轮播，在onPause时暂停轮播
                .setAdapter(new ImgBannerAdapter(datas))
                .setIndicator(new CircleIndicator(mContext))
                .start();
        // Opens a banner's link in the web page screen; a banner with a null or blank link does
        // nothing.
        banner.setOnBannerListener((data, position) -> {
            if (data instanceof BannerBean) {
                String adLink = ((BannerBean) data).getAdLink();
                if (adLink != null && !TextUtils.isEmpty(adLink.trim())) {
                    startActivity(new Intent(mContext, WebviewActivity.class).putExtra("url", adLink));
                }
            }
        });
    }

    /**
     * Builds the product query: token and user id only for a logged-in user, and the name filter
     * only for a non-empty keyword.
     */
    private void getProduct() {
        Map<String, Object> map = new HashMap<>();
        if (UserInfoManager.isUserLogin()) {
            map.put("token", UserInfoManager.getToken());
        }
        if (UserInfoManager.isUserLogin()) {
            map.put("userId", UserInfoManager.getUserId());
        }
        if (!TextUtils.isEmpty(keyword)) {
            map.put("name", keyword);
        }
        getPresenter().getProduct(map);
    }

    private void setListener() {
        // Highlights the tapped category, centres it in the menu and scrolls the product list so
        // its header is the top row; the position needs an entry in indexMap, since a missing one
        // cannot unbox to int.
        menuAdapter.setOnItemClickListener((adapter, view, position) -> {
            menuAdapter.selectItem(position, true);
            RecycleViewUtils.moveToMiddle(rcvMenu, position);
            ((LinearLayoutManager) rcvProduct.getLayoutManager()).scrollToPositionWithOffset(indexMap.get(position), 0);
        });
        // Keeps the menu in step while the list scrolls: when the first visible row is a header
        // its category is selected and centred, while product rows (pos -1) leave the menu as it
        // is.
        rcvProduct.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int index = ((LinearLayoutManager) rcvProduct.getLayoutManager()).findFirstVisibleItemPosition();
                if (products.get(index).getPos() != -1) {
                    RecycleViewUtils.moveToMiddle(rcvMenu, products.get(index).getPos());
                    menuAdapter.selectItem(products.get(index).getPos(), true);
                }
            }
        });

        // Minus and plus send the change to the server and update the row's count locally at once;
        // the totals bar follows when onAddIntoCar or onUpdateCarGoodsNum fetches new totals.
        // Guests are sent to login instead.
        productAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (!UserInfoManager.isUserLogin()) {
                UiManager.switchLogin(mContext);
                return;
            }
            MallProductBean.GoodsBean goodsBean = products.get(position);
            switch (view.getId()) {
                case R.id.iv_reduce:
                    // Sends the new count rather than a step, one below the row's count, so 3 is
                    // sent as 2.
                    getPresenter().updateCarNum(UserInfoManager.getToken(), goodsBean.getGoodsId(), goodsBean.getCarGoodsNum() - 1);
                    productAdapter.reduceCount(position);
                    break;
                case R.id.iv_plus:
                    // A product whose count is 0 is added through addIntoCar; otherwise the count
                    // sent is one higher, so 2 is sent as 3.
                    if (goodsBean.getCarGoodsNum() == 0) {
                        getPresenter().addIntoCar(UserInfoManager.getToken(), goodsBean.getGoodsId());
                    } else {
                        getPresenter().updateCarNum(UserInfoManager.getToken(), goodsBean.getGoodsId(), goodsBean.getCarGoodsNum() + 1);
                    }
                    productAdapter.addCount(position);
                    break;
            }
        });

        // Only afterTextChanged does anything: it keeps keyword in step with the box, while
        // searching waits for the keyboard's search action.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                keyword = etSearch.getText().toString();
            }
        });
        // On the search key the keyboard closes and products reload with the current keyword;
        // returning false leaves the action unconsumed.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardHelper.closeKeyboard(etSearch);
                getProduct();
            }
            return false;
        });
    }

    private void initMenu() {
        menuAdapter = new MallMenuAdapter(categories);
        rcvMenu.setLayoutManager(new LinearLayoutManager(mContext));
        rcvMenu.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, 5, 0));
        rcvMenu.setAdapter(menuAdapter);
    }

    /**
     * The adapter wraps the same products list that onGetProduct refills, so callback positions
     * index products directly.
     */
    private void initProduct() {
        productAdapter = new MallProductAdapter(products);
        rcvProduct.setLayoutManager(new LinearLayoutManager(mContext));
        rcvProduct.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, 30, 0));
        rcvProduct.setAdapter(productAdapter);

        productAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Drops rapid repeat taps so one tap opens one detail screen.
            if (DoubleUtils.isFastDoubleClick()) return;
            MallProductBean.GoodsBean goodsBean = products.get(position);
            // A category header is no product.
            if (goodsBean.isHeader()) return;
            Map<String, Object> map = new HashMap<>();
            map.put("goodsId", goodsBean.getGoodsId());
            // The current cart count goes along so the detail screen can start from it.
            map.put("count", goodsBean.getCarGoodsNum());
            UiManager.switcher(mContext, map, ProductDetailActivity.class);
        });
    }

    /**
     * Wired to three views by MallFragment_ViewBinding; repeat taps in quick succession are
     * dropped first.
     */
    @OnClick({R.id.tv_contact_saler, R.id.tv_delivery_info, R.id.rl_car})
    public void onViewClicked(View view) {
        if (DoubleUtils.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.tv_contact_saler:
                showCall(UserInfoManager.getServiceMobile());
                break;
            case R.id.tv_delivery_info:
                // Reads the cart count back from the badge text that onGetCarNum writes; at zero a
                // toast says no goods were added and the order screen stays closed.
                if (Integer.parseInt(tvProductCount.getText().toString()) == 0) {
                    ToastUtil.initToast("您尚未添加任何商品");
                    return;
                }
                startActivity(new Intent(mContext, MallCommitOrderActivity.class));
                break;
            // The cart needs a login; for a user the lines are fetched and the dialog opens in
            // onGetCarGoodsDetail.
            case R.id.rl_car:
                if (!UserInfoManager.isUserLogin()) {
                    UiManager.switchLogin(mContext);
                    return;
                }
                getShoppingCarProduct();
                break;
        }
    }

    private void getShoppingCarProduct() {
        getPresenter().getCarGoodsDetail(UserInfoManager.getToken());
    }

    @Override
    public void onGetBanner(BannerEntity info) {
        // Keeps only banners whose ad name contains the fixed marker text; the banner is replaced
        // whenever the server list is non-empty, even if nothing matched, and an empty server list
        // leaves the old banners shown.
        List<BannerBean> banners = info.getData();
        List<BannerBean> list = new ArrayList<>();
        for (BannerBean bannerBean : banners) {
            if (bannerBean.getAdName().contains("商城")) {
                list.add(bannerBean);
            }
        }
        if (banners.size() != 0) {
            banner.setDatas(list);
        }
    }

    @Override
    public void onGetProduct(BaseResponse<List<MallProductBean>> response) {
        // An empty reply leaves menu and products as they were. Otherwise the menu takes the
        // categories with the first selected, and products is rebuilt as one header per category,
        // carrying its index and name, then its goods marked non-header with pos -1; a null goods
        // list yields the header alone. Categories [Veg: a, b; Meat: c] give [H0, a, b, H1, c].
        List<MallProductBean> data = response.getData();
        if (data.size() == 0) {
            return;
        }
        menuAdapter.setList(data);
        menuAdapter.selectItem(0, true);
        products.clear();
        for (int i = 0; i < data.size(); i++) {
            MallProductBean.GoodsBean head = new MallProductBean.GoodsBean(true);
            head.setPos(i);
            head.setGoodsName(data.get(i).getCatName());
            products.add(head);
            List<MallProductBean.GoodsBean> child = data.get(i).getGoods();
            if (child != null) {
                for (int j = 0; j < child.size(); j++) {
                    MallProductBean.GoodsBean product = child.get(j);
                    product.setHeader(false);
                    product.setPos(-1);
                    products.add(product);
                }
            }
        }
        // Records each header's row so menu taps can scroll to it; for the example above, 0→0 and
        // 1→3.
        for (int i = 0; i < products.size(); i++) {
            if (products.get(i).isHeader()) {
                indexMap.put(products.get(i).getPos(), i);
            }
        }
        productAdapter.setList(products);
    }

    @Override
    public void onAddIntoCar() {
        // A successful add changes the totals, so they are fetched again.
        getPresenter().getCarNum(UserInfoManager.getToken());
    }

    @Override
    public void onUpdateCarGoodsNum() {
        // Same refresh after a count change from a row or from the cart dialog.
        getPresenter().getCarNum(UserInfoManager.getToken());
    }

    @Override
    public void onClearCar() {
        // Clearing resets every row's count, so the products reload along with the totals.
        getProduct();
        getPresenter().getCarNum(UserInfoManager.getToken());
    }

    @Override
    public void onGetCarNum(BaseResponse<ShoppingCarInfoBean> response) {
        ShoppingCarInfoBean data = response.getData();
        // Shows the total with a yuan sign; the badge is hidden at zero but still gets the number,
        // which the checkout tap reads back.
        tvCarAmount.setText("￥" + data.getTotalMoney());
        tvProductCount.setVisibility(data.getNum() == 0 ? View.INVISIBLE : View.VISIBLE);
        tvProductCount.setText(String.valueOf(data.getNum()));
        tvDeliveryInfo.setText(getDeliveryInfo(data));
    }

    private String getDeliveryInfo(ShoppingCarInfoBean data) {
        // Stores the minimum for the cart dialog, then compares it with the total: a positive
        // difference from AppBigDecimal.substract(postPrice, totalMoney) produces text stating
        // that shortfall before delivery, while zero or less gives the submit-order text.
        postPrice = data.getPostPrice();
        double totalMoney = data.getTotalMoney();
        double substract = AppBigDecimal.substract(postPrice, totalMoney);
        return substract > 0 ? ("差" + substract + "元起送") : "提交订单";
    }

    @Override
    public void onGetCarGoodsDetail(BaseResponse<List<CarProductBean>> response) {
        // A fresh dialog is built on every open with the current minimum and cart lines; its
        // clear, minus and plus send requests whose replies refresh the totals through onClearCar
        // and onUpdateCarGoodsNum.
        ShoppingCarDialog shoppingCarDialog = new ShoppingCarDialog(mContext);
        shoppingCarDialog
                .setPostAmount(postPrice)
                .setData(response.getData())
                .setOnShoppingCarOperate(new ShoppingCarDialog.OnShoppingCarOperate() {
                    @Override
                    public void onClear() {
                        getPresenter().clearCar(UserInfoManager.getToken());
                    }

                    @Override
                    public void onReduce(int count, int goodsId) {
                        // The dialog passes the new count itself, not a step, so it is sent
                        // unchanged; the same holds for onPlus.
                        getPresenter().updateCarNum(UserInfoManager.getToken(), goodsId, count);
                    }

                    @Override
                    public void onPlus(int count, int goodsId) {
                        getPresenter().updateCarNum(UserInfoManager.getToken(), goodsId, count);
                    }
                });
        // The rows reload when the dialog closes, so they follow its changes and their next +/-
        // sends the right count.
        shoppingCarDialog.setOnDismissListener(dialog -> getProduct());
        shoppingCarDialog.show();
    }

    @Override
    public void onGetServiceInfo(BaseResponse<CustomerServiceBean> response) {
        // Stores the platform phone so showCall can offer it later.
        UserInfoManager.saveServiceMobile(response.getData().getPlatformMobile());
    }

    /**
     * 弹出拨打客服电话的选项
     */
    private void showCall(String serviceMobile) {
        // The sheet has a single item, the number itself, and tapping it dials that same number
        // through IntentUtils.call.
        new UIActionSheetDialog.ListIOSBuilder(mContext)
                .addItem(serviceMobile, R.drawable.ic_call_service)
                .setCancel("取消")
                .setOnItemClickListener((dialog, view, index) -> IntentUtils.call(serviceMobile)).create()
                .show();
    }

    @Override
    public MallContract.View createView() {
        return this;
    }

    /**
     * Runs on the main thread. A location payload or a non-empty message re-checks the city, the
     * message last when both are present, and pay-success, cart-change or order-submitted codes
     * reload products and totals; one event can do both.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(BaseEvent event) {
        int code = event.getCode();
        Object data = event.getData();
        if (data instanceof BDLocation) {
            refreshView(((BDLocation) data).getCity());
        }
        String msg = event.getMsg();
        if (!TextUtils.isEmpty(msg)) {
            refreshView(msg);
        }
        if (code == Constant.MALL_PAY_SUCCESS || code == Constant.MALL_UPDATE_CAR_NUM || code == Constant.SUBMIT_ORDER) {
            getProduct();
            getPresenter().getCarNum(UserInfoManager.getToken());
        }
    }

    private void refreshView(String city) {
        // A null city counts as no match; a match shows the search bar, product area and cart bar,
        // while no match shows only the support panel.
        boolean mallCity = city != null && city.contains("石家庄");
        rlSupport.setVisibility(mallCity ? View.GONE : View.VISIBLE);
        llMallTop.setVisibility(mallCity ? View.VISIBLE : View.GONE);
        rlMallProduct.setVisibility(mallCity ? View.VISIBLE : View.GONE);
        rlCar.setVisibility(mallCity ? View.VISIBLE : View.GONE);
    }


    /**
     * Registers the fragment on the event bus so onMainEvent is called.
     */
    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mall;
    }
}
