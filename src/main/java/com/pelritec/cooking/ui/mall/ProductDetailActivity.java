/*
 * Shows one product's details and a cart summary bar, and lets the user add the product to the
 * cart, call customer service or go on to order submission. init reads the product id and current
 * cart quantity from the launching intent. It then asks the presenter for the product and, when
 * the user is logged in, for the cart; the presenter answers through the on* callbacks. The first
 * successful add sets isAddIntoCar, so later taps raise the quantity with updateCarNum instead.
 * Each successful cart change refetches the cart and posts MALL_UPDATE_CAR_NUM on EventBus so
 * other screens can refresh.
 */
package com.pelritec.cooking.ui.mall;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.title.TitleBarView;
import com.aries.ui.widget.action.sheet.UIActionSheetDialog;
import com.pelritec.cooking.R;
import com.pelritec.cooking.common.Constant;
import com.pelritec.cooking.mvp.contract.ProductDetailContract;
import com.pelritec.cooking.mvp.presenter.ProductDetailPresenterImp;
import com.pelritec.cooking.util.IntentUtils;
import com.pelritec.cooking.util.LogoManager;
import com.pelritec.cooking.util.UiManager;
import com.pelritec.cooking.util.UserInfoManager;
import com.pelritec.lib_common.base.BaseActivity;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.entity.ProductDetailBean;
import com.pelritec.lib_common.entity.ShoppingCarInfoBean;
import com.pelritec.lib_common.utils.AppBigDecimal;
import com.pelritec.lib_common.utils.BaseEvent;
import com.pelritec.lib_common.utils.DoubleUtils;
import com.pelritec.lib_common.utils.PreferenceTool;
import com.pelritec.lib_common.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class ProductDetailActivity extends BaseActivity<ProductDetailContract.View, ProductDetailPresenterImp> implements ProductDetailContract.View {

    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_stock_left)
    TextView tvStockLeft;
    @BindView(R.id.tv_shopping)
    TextView tvShopping;
    @BindView(R.id.tv_spec)
    TextView tvSpec;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.web_product)
    WebView webProduct;
    @BindView(R.id.tv_contact_saler)
    TextView tvContactSaler;
    @BindView(R.id.tv_product_count)
    TextView tvProductCount;
    @BindView(R.id.tv_car_amount)
    TextView tvCarAmount;
    @BindView(R.id.tv_delivery_info)
    TextView tvDeliveryInfo;
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.iv_product)
    ImageView ivProduct;
    /**
     * Product id from the intent, or -1 when the extra is absent.
     */
    private int goodsId;
    /**
     * Quantity of this product already in the cart as this screen knows it; it goes up by one
     * after each successful add or update.
     */
    private int count;
    /**
     * Picks between the add request and the update request in addIntoCar.
     */
    private boolean isAddIntoCar = false;

    @Override
    public ProductDetailContract.View createView() {
        return this;
    }

    @Override
    public ProductDetailPresenterImp createPresenter() {
        return new ProductDetailPresenterImp(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_product_detail;
    }

    @Override
    public void init() {
        // Tapping the left title text closes the screen.
        titleBar.setTitleMainText("商品详情")
                .setOnLeftTextClickListener(v -> ProductDetailActivity.this.finish());
        // 获取商品详情
        goodsId = getIntent().getIntExtra("goodsId", -1);
        count = getIntent().getIntExtra("count", -1);
        // A count of 0, or a missing extra (-1), means the product is not yet in the cart, so the
        // first tap adds it; a count of 3 gives true, and the first tap asks for quantity 4.
        isAddIntoCar = count > 0;
        getPresenter().getProductDetail(UserInfoManager.getToken(), goodsId);
        // Cart info is only requested for a logged-in user, so a guest's bottom bar keeps its
        // layout text.
        if (UserInfoManager.isUserLogin())
            getPresenter().getCarInfo(UserInfoManager.getToken());

    }


    @OnClick({R.id.tv_shopping, R.id.tv_contact_saler, R.id.tv_delivery_info})
    public void onViewClicked(View view) {
        // Drops a tap that follows the previous one too quickly, so one press can't send two cart
        // requests.
        if (DoubleUtils.isFastDoubleClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.tv_shopping:
                if (UserInfoManager.isUserLogin()){
                    // 添加至购物车中
                    addIntoCar();
                }else {
                    // A guest is sent to login and nothing is added to the cart.
                    UiManager.switchLogin(mContext);
                }

                break;
            case R.id.tv_contact_saler:
                // 调系统拨号功能，调用客服电话
                showCall(UserInfoManager.getServiceMobile());
                break;
            case R.id.tv_delivery_info:
                // 提交订单，进入订单界面，如果客户没登录 ，则跳转登录界面
                if (UserInfoManager.isUserLogin()){
                    // An empty cart shows a toast instead of the order screen, as on the mall tab.
                    if (Integer.parseInt(tvProductCount.getText().toString()) == 0) {
                        ToastUtil.initToast("您尚未添加任何商品");
                        return;
                    }
                    startActivity(new Intent(mContext, MallCommitOrderActivity.class));
                }else {
                    UiManager.switchLogin(mContext);
                }

                break;
        }
    }

    /**
     * Shows an action sheet whose only item is the given number; choosing it passes the number to
     * IntentUtils.call, and cancel just closes the sheet.
     */
    private void showCall(String tel) {
        new UIActionSheetDialog.ListIOSBuilder(mContext)
                .addItem(tel, R.drawable.ic_call_service)
                .setCancel("取消")
                .setOnItemClickListener((dialog, button, item) -> IntentUtils.call(tel))
                .create()
                .show();
    }

    private void addIntoCar() {
        // The token is read straight from preferences under "userToken", and is null when nothing
        // is stored.
        String token = PreferenceTool.getString("userToken", null);
        if (isAddIntoCar){
            // Sends the new quantity as an absolute number, one above the current count.
            getPresenter().updateCarNum(token,goodsId,count+1);
        } else {
            getPresenter().addIntoCar(token, goodsId);
        }
    }

    @Override
    public void onGetProductDetail(BaseResponse<ProductDetailBean> response) {
        ProductDetailBean productDetailBean = response.getData();
        // Name and specification are joined with no separator, so "Rice" and "5kg" give "Rice5kg".
        tvProductName.setText(productDetailBean.getGoodsName() + productDetailBean.getSpecification());
        tvStockLeft.setText("剩余" + productDetailBean.getRemainNum() + "份");
        tvSpec.setText(productDetailBean.getSpecification());
        tvUnit.setText(productDetailBean.getUnit());
        tvBrand.setText(productDetailBean.getBrand());
        LogoManager.setImageViewBitmap(mContext,productDetailBean.getGoodsPic(),ivProduct);
    }

    @Override
    public void onAddIntoCar() {
        // Later taps now go through updateCarNum; a screen opened with count 0 moves to 1 here, so
        // the next tap requests 2.
        isAddIntoCar = true;
        count++;
        // 加入购物车成功
        String token = PreferenceTool.getString("userToken", null);
        // Refetches so the bottom bar shows the server's totals rather than a local estimate.
        getPresenter().getCarInfo(token);
        // The event carries only a code, which subscribers use to refresh their own cart display.
        BaseEvent<String> refreshEvent = new BaseEvent<>();
        refreshEvent.setCode(Constant.MALL_UPDATE_CAR_NUM);
        EventBus.getDefault().post(refreshEvent);
    }

    @Override
    public void onUpdateCarNum() {
        // Keeps count equal to the quantity just sent, so the next tap again asks for one more.
        count++;
        String token = PreferenceTool.getString("userToken", null);
        getPresenter().getCarInfo(token);
        BaseEvent<String> refreshEvent = new BaseEvent<>();
        refreshEvent.setCode(Constant.MALL_UPDATE_CAR_NUM);
        EventBus.getDefault().post(refreshEvent);
    }

    @Override
    public void onGetCarInfo(BaseResponse<ShoppingCarInfoBean> response) {
        // 刷新底部
        ShoppingCarInfoBean shoppingCarInfoBean = response.getData();
        // 总金额
        tvCarAmount.setText("￥" + shoppingCarInfoBean.getTotalMoney());
        // 起送价
        tvDeliveryInfo.setText(getDeliveryInfo(shoppingCarInfoBean));
        // INVISIBLE rather than GONE keeps the badge's space when the cart is empty; its text is
        // still set to "0", which the submit check parses.
        tvProductCount.setVisibility(shoppingCarInfoBean.getNum() > 0 ? View.VISIBLE : View.INVISIBLE);
        // 数量
        tvProductCount.setText(String.valueOf(shoppingCarInfoBean.getNum()));
    }

    private String getDeliveryInfo(ShoppingCarInfoBean shoppingCarInfoBean) {
        // The shortfall is the minimum delivery price minus the cart total; 50 and 32.5 give 17.5
        // and the label "差17.5元起送".
        double shortfall = AppBigDecimal.substract(shoppingCarInfoBean.getPostPrice(),shoppingCarInfoBean.getTotalMoney());
        if (shortfall>0){
            return "差"+shortfall+"元起送";
        }else {
            return "提交订单";
        }
    }
}
