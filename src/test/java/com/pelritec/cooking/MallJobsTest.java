/*
 * Drives the mall's consumer jobs through the real screens: browsing and searching goods, filling
 * the cart from rows, the product page and the cart dialog, checking out through delivery info to
 * the pay screen, and handling the resulting orders. Each test opens MainActivity with location
 * granted and switches to the mall tab, then works against the in-process backend from JobSupport.
 * The private helpers chain in a fixed order: the cart is filled, the commit screen opened, the
 * delivery form filled and its result handed back by hand, and only then is the pay screen
 * started. Tests that change a cart or place an order first register a fresh consumer, so no two
 * of them share server state.
 */
package com.pelritec.cooking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelritec.cooking.ui.login.LoginActivity;
import com.pelritec.cooking.ui.main.MainActivity;
import com.pelritec.cooking.ui.main.MallFragment;
import com.pelritec.cooking.ui.mall.FillDeliveryInfoActivity;
import com.pelritec.cooking.ui.mall.MallCommitOrderActivity;
import com.pelritec.cooking.ui.mall.MallOrderFragment;
import com.pelritec.cooking.ui.mall.MallPayActivity;
import com.pelritec.cooking.ui.mall.ProductDetailActivity;
import com.pelritec.cooking.ui.order.MallOrderDetailActivity;
import com.pelritec.cooking.widget.ShoppingCarDialog;
import com.youth.banner.Banner;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class MallJobsTest extends JobSupport {
    /**
     * Counter behind newConsumer's mobiles; it is pre-incremented, so the first call yields
     * 13600000001 and each later call a number not yet used by this class.
     */
    private static int registered;

    @Test
    public void mallTabListsGoodsByCategorySearchesAndCallsTheSeller() {
        MainActivity main = mallTab().get();
        View mall = fragment(main, MallFragment.class).getView();
        RecyclerView goods = mall.findViewById(R.id.rcv_product);
        // Goods arrive over the network, so the list is laid out again on each poll until its rows
        // are bound.
        waitFor("goods", () -> shows(laidOut(goods), "有机西兰花"));
        assertTrue(shows(goods, "肉禽蛋品") && shows(goods, "￥39.9") && shows(laidOut(mall.findViewById(R.id.rcv_menu)), "粮油调味"));
        Banner<?, ?> banner = mall.findViewById(R.id.banner);
        // Waits for the banner data to load; exactly one banner is expected.
        waitFor("mall banner", () -> banner.getRealCount() == 1);
        // the banner has no link: a tap opens nothing
        click(item((RecyclerView) banner.getViewPager2().getChildAt(0), banner.getViewPager2().getCurrentItem()));
        // Null means the tap started no activity at all.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        TextView search = mall.findViewById(R.id.et_search);
        search.setText("五花");
        // Action 3 is EditorInfo.IME_ACTION_SEARCH, the search key that makes the page query the
        // server.
        search.onEditorAction(3);
        waitFor("search result", () -> !shows(laidOut(goods), "有机西兰花"));
        assertTrue(shows(goods, "精品五花肉"));
        click(mall.findViewById(R.id.tv_contact_saler));
        // The seller's number is shown in a dialog; tapping it must start a dial intent.
        clickText(latestDialog(), "0311-88886666");
        assertEquals("tel:0311-88886666", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        // signed out, a cart button sends the user to sign in
        click(item(goods, 1).findViewById(R.id.iv_plus));
        // No user is signed in yet in this test, so the row's plus button has to start
        // LoginActivity.
        started(LoginActivity.class);
        // a category header opens nothing
        click(item(goods, 0));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        click(item(goods, 1));
        Intent detail = started(ProductDetailActivity.class);
        // Position 0 is a category header, so position 1 is the first product; its goodsId is
        // expected to be 3.
        assertEquals(3, detail.getIntExtra("goodsId", 0));
    }

    @Test
    public void mallIsShownOnlyInShijiazhuang() {
        // Overrides the located city so the mall hides its goods and cart and shows only the
        // support panel.
        System.setProperty("location.city", "保定市");
        try {
            MainActivity main = mallTab().get();
            View mall = fragment(main, MallFragment.class).getView();
            assertEquals(View.VISIBLE, mall.findViewById(R.id.rl_support).getVisibility());
            assertEquals(View.GONE, mall.findViewById(R.id.rl_mall_product).getVisibility());
            assertEquals(View.GONE, mall.findViewById(R.id.rl_car).getVisibility());
        } finally {
            // Cleared in finally so later tests locate 石家庄市 again, even if an assertion above
            // fails.
            System.clearProperty("location.city");
        }
    }

    @Test
    public void productPageAddsOneUnitPerTap() {
        newConsumer();
        MainActivity main = mallTab().get();
        View mall = fragment(main, MallFragment.class).getView();
        RecyclerView goods = mall.findViewById(R.id.rcv_product);
        waitFor("goods", () -> shows(laidOut(goods), "有机西兰花"));
        click(item(goods, 1));
        ProductDetailActivity detail = open(ProductDetailActivity.class, started(ProductDetailActivity.class));
        View page = rootView(detail);
        waitFor("product", () -> shows(page, "有机西兰花500g") && shows(page, "剩余50份") && shows(page, "绿源农场"));
        // With an empty cart, the delivery button only shows a toast and opens nothing.
        clickForToast(detail, R.id.tv_delivery_info, "您尚未添加任何商品");
        for (int n = 1; n <= 3; n++) {
            String count = String.valueOf(n);
            // Each tap adds one unit; waiting for the count after each tap keeps a tap from being
            // taken before the last one is counted.
            click(detail.findViewById(R.id.tv_shopping));
            waitFor("cart count " + n, () -> count.equals(text(detail, R.id.tv_product_count)));
        }
        // Three units at ￥12.8 each: 3 × 12.8 = 38.4.
        assertEquals("￥38.4", text(detail, R.id.tv_car_amount));
        // the mall tab follows the cart
        waitFor("mall row count", () -> "3".equals(text(item(goods, 1), R.id.tv_count)) && "3".equals(text(mall, R.id.tv_product_count)));
    }

    @Test
    public void cartChangesFromRowsAndDialogAndClears() {
        newConsumer();
        MainActivity main = mallTab().get();
        View mall = fragment(main, MallFragment.class).getView();
        RecyclerView goods = mall.findViewById(R.id.rcv_product);
        waitFor("goods", () -> shows(laidOut(goods), "有机西兰花"));
        plus(mall, goods, 1, "1");
        // One unit of row 1 costs ￥12.8, and the footer shows the shortfall from the delivery
        // minimum: 12.8 + 26.2 = 39.
        assertEquals("￥12.8", text(mall, R.id.tv_car_amount));
        assertEquals("差26.2元起送", text(mall, R.id.tv_delivery_info));
        plus(mall, goods, 1, "2");
        plus(mall, goods, 2, "3");
        // Row 2 costs 35.5 − 2 × 12.8 = 9.9.
        assertEquals("￥35.5", text(mall, R.id.tv_car_amount));
        click(item(goods, 1).findViewById(R.id.iv_reduce));
        waitFor("reduced", () -> "2".equals(text(mall, R.id.tv_product_count)));
        // Removing one unit of row 1 leaves 12.8 + 9.9 = 22.7.
        assertEquals("￥22.7", text(mall, R.id.tv_car_amount));

        ShoppingCarDialog first = cartDialog(mall);
        RecyclerView carRows = first.findViewById(R.id.rcv_product);
        assertTrue(shows(laidOut(carRows), "有机西兰花") && shows(carRows, "精选番茄"));
        assertEquals("￥22.7", text(first.getWindow().getDecorView(), R.id.tv_car_amount));
        // Same minimum of 39: 22.7 + 16.3 = 39.
        assertEquals("差16.3元起送", text(first.getWindow().getDecorView(), R.id.tv_delivery_info));
        // The dialog's first row is row 1's product; the goods row shows the new count of 2 once
        // the dialog is closed.
        click(item(carRows, 0).findViewById(R.id.iv_plus));
        waitFor("dialog plus", () -> "3".equals(text(mall, R.id.tv_product_count)));
        // closed, the dialog's change shows in the goods row
        first.cancel();
        waitFor("row follows the dialog", () -> "2".equals(text(item(goods, 1), R.id.tv_count)));
        ShoppingCarDialog car = cartDialog(mall);
        click(car.findViewById(R.id.tv_clear_car));
        // Cleared means the footer badge is hidden and reset to 0, not merely hidden.
        waitFor("cleared", () -> mall.findViewById(R.id.tv_product_count).getVisibility() != View.VISIBLE
                && "0".equals(text(mall, R.id.tv_product_count)));
        // The goods list reloads after clearing, so row 1's count badge hides too.
        waitFor("rows reloaded", () -> item(goods, 1).findViewById(R.id.tv_count).getVisibility() != View.VISIBLE);
        click(mall.findViewById(R.id.tv_delivery_info));
        waitForToast("您尚未添加任何商品");
    }

    @Test
    public void checkoutPaysFromBalanceWithThePayPassword() {
        // A seeded consumer (user type 2 picks the consumer radio button) whose pay password is
        // 123456.
        signIn("13800000001", "123456", 2);
        ActivityController<MainActivity> home = mallTab();
        MallPayActivity pay = toPayScreen(home.get(), 4);
        assertEquals("￥39.9", text(pay, R.id.tv_order_amount));
        click(pay.findViewById(R.id.btn_pay));
        typePayPassword("654321");
        // The wrong password is rejected by the server and the pay screen stays open for a second
        // try.
        waitForToast("支付密码错误");
        click(pay.findViewById(R.id.btn_pay));
        typePayPassword("123456");
        answer("支付成功", "确定");
        // After payment the app restarts MainActivity with an intent that selects the orders tab.
        View orders = mallOrders(home, started(MainActivity.class));
        RecyclerView list = orders.findViewById(R.id.rcv_common);
        waitFor("paid order", () -> shows(laidOut(list), "已支付"));
        click(item(list, 0).findViewById(R.id.tv_del));
        // A paid order cannot be deleted; the server's refusal comes back as this toast.
        waitForToast("当前订单不可删除");
    }

    @Test
    public void checkoutChecksDeliveryInfoAndPayPassword() {
        newConsumer();
        MainActivity main = mallTab().get();
        View mall = fragment(main, MallFragment.class).getView();
        RecyclerView goods = mall.findViewById(R.id.rcv_product);
        waitFor("goods", () -> shows(laidOut(goods), "精品五花肉"));
        plus(mall, goods, 4, "1");
        click(mall.findViewById(R.id.tv_delivery_info));
        MallCommitOrderActivity commit = open(MallCommitOrderActivity.class, started(MallCommitOrderActivity.class));
        click(commit.findViewById(R.id.btn_commit_order));
        waitForToast("请补充配送信息");
        click(commit.findViewById(R.id.tv_delivery_info));
        FillDeliveryInfoActivity fill = open(FillDeliveryInfoActivity.class, started(FillDeliveryInfoActivity.class));
        // The located address is filled in for the user before any other field.
        waitFor("located", () -> "河北省石家庄市长安区".equals(text(fill, R.id.tv_addr)));
        click(fill.findViewById(R.id.btn_commit));
        waitForToast("请输入详细地址");
        type(fill, R.id.et_addr_detail, "中山路1号");
        click(fill.findViewById(R.id.btn_commit));
        waitForToast("请选择配送时间");
        pickTime(fill);
        // The form already holds a phone number, so it is cleared to reach the phone check, which
        // comes before the name check.
        type(fill, R.id.et_phone, "");
        click(fill.findViewById(R.id.btn_commit));
        waitForToast("请输入收货人电话");
        type(fill, R.id.et_phone, "13600000000");
        click(fill.findViewById(R.id.btn_commit));
        waitForToast("请输入收货人姓名");
        type(fill, R.id.et_name, "李四");
        click(fill.findViewById(R.id.btn_commit));
        // the wallet asks a user without a pay password to set one first
        MallPayActivity pay = payScreen(commit, fill);
        click(pay.findViewById(R.id.btn_pay));
        // A freshly registered consumer has no pay password, so paying from the balance asks to
        // set one.
        dialog("您尚未设置支付密码，去设置");
        // WeChat stays unpaid: the order is placed and the cart emptied, the pay screen stays
        click(item(pay.findViewById(R.id.rcv_common), 1));
        click(pay.findViewById(R.id.btn_pay));
        // The cart badge drops to 0 because the order is already placed, even though it stays
        // unpaid.
        waitFor("cart emptied", () -> "0".equals(text(mall, R.id.tv_product_count)));
        assertFalse(pay.isFinishing());
    }

    @Test
    public void unpaidOrderIsListedThenChangedCancelledAndDeleted() {
        newConsumer();
        ActivityController<MainActivity> home = mallTab();
        MallPayActivity pay = toPayScreen(home.get(), 4);
        RecyclerView ways = pay.findViewById(R.id.rcv_common);
        // This pay way makes the backend answer unpaid, which leaves an order to cancel and
        // delete.
        click(item(ways, 2));
        click(pay.findViewById(R.id.btn_pay));
        // the billing stand-in answers unpaid: the app goes on to its orders tab
        View orders = mallOrders(home, started(MainActivity.class));
        RecyclerView list = orders.findViewById(R.id.rcv_common);
        waitFor("unpaid order", () -> shows(laidOut(list), "待支付") && shows(list, "河北省石家庄市长安区"));
        click(item(list, 0));
        MallOrderDetailActivity detail = open(MallOrderDetailActivity.class, started(MallOrderDetailActivity.class));
        View page = rootView(detail);
        waitFor("detail", () -> shows(page, "待支付") && shows(page, "精品五花肉") && shows(page, "李四") && shows(page, "￥39.9"));
        click(detail.findViewById(R.id.tv_customer_mobile));
        View input = dialog("请输入手机号");
        clickText(input, "确定");
        // An empty input is refused locally with a toast and the dialog stays open.
        waitForToast("手机号不可为空");
        ((TextView) input.findViewById(R.id.ret_input)).setText("13600008888");
        clickText(input, "确定");
        waitFor("phone changed", () -> "13600008888".equals(text(detail, R.id.tv_customer_mobile)));
        click(detail.findViewById(R.id.btn_cancel));
        dialog("订单取消成功");
        assertEquals("已取消", text(detail, R.id.tv_order_state));
        // INVISIBLE rather than GONE: the button keeps its place in the layout.
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.btn_cancel).getVisibility());

        // The orders list from the tab is still attached, so its first row, now cancelled, can be
        // deleted.
        click(item(list, 0).findViewById(R.id.tv_del));
        clickText(latestDialog(), "确定");
        // Moves the main looper clock two seconds so delayed work posted after the confirm runs
        // before the wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor("deleted", () -> list.getAdapter().getItemCount() == 0);
    }

    /** From the mall tab: one unit of the goods row into the cart, checkout, delivery info, pay screen. */
    private static MallPayActivity toPayScreen(MainActivity main, int goodsRow) {
        View mall = fragment(main, MallFragment.class).getView();
        RecyclerView goods = mall.findViewById(R.id.rcv_product);
        waitFor("goods", () -> shows(laidOut(goods), "精品五花肉"));
        plus(mall, goods, goodsRow, "1");
        // One unit of row 4 costs ￥39.9, at or above the 39 minimum, so the footer offers to
        // submit the order instead of a shortfall.
        assertEquals("提交订单", text(mall, R.id.tv_delivery_info));
        click(mall.findViewById(R.id.tv_delivery_info));
        MallCommitOrderActivity commit = open(MallCommitOrderActivity.class, started(MallCommitOrderActivity.class));
        waitFor("order goods", () -> shows(laidOut(commit.findViewById(R.id.rcv_common)), "精品五花肉"));
        click(commit.findViewById(R.id.tv_delivery_info));
        FillDeliveryInfoActivity fill = open(FillDeliveryInfoActivity.class, started(FillDeliveryInfoActivity.class));
        waitFor("located", () -> "河北省石家庄市长安区".equals(text(fill, R.id.tv_addr)));
        // The phone number is not typed here; the form already holds one, and the commit below
        // depends on it.
        type(fill, R.id.et_addr_detail, "中山路1号");
        pickTime(fill);
        type(fill, R.id.et_name, "李四");
        click(fill.findViewById(R.id.btn_commit));
        // A valid form finishes the delivery screen with its result set.
        assertTrue(fill.isFinishing());
        return payScreen(commit, fill);
    }

    private static MallPayActivity payScreen(MallCommitOrderActivity commit, FillDeliveryInfoActivity fill) {
        // Hands the delivery form's result back to the commit screen, since the test process does
        // not deliver it on its own; the commit button checks for this data.
        shadowOf(commit).receiveResult(new Intent(commit, FillDeliveryInfoActivity.class), Activity.RESULT_OK, shadowOf(fill).getResultIntent());
        assertEquals("已填写", text(commit, R.id.tv_delivery_info));
        click(commit.findViewById(R.id.btn_commit_order));
        return open(MallPayActivity.class, started(MallPayActivity.class));
    }

    private static void pickTime(FillDeliveryInfoActivity fill) {
        click(fill.findViewById(R.id.tv_delivery_time));
        clickText(fill.findViewById(R.id.rl_parent), "确定");
        assertFalse(text(fill, R.id.tv_delivery_time).isEmpty());
    }

    /** Follows the app's switch to the orders tab and opens its mall-orders page. */
    private static View mallOrders(ActivityController<MainActivity> home, Intent toMain) {
        // Tab index 3 of MainActivity is the orders tab; newIntent delivers the app's intent to
        // the open activity, and position 4 of that page's own tab layout is the mall orders.
        assertEquals(3, toMain.getIntExtra("pos", 0));
        home.newIntent(toMain);
        idle();
        clickTabInPage(home.get(), 3, 4);
        return fragment(home.get(), MallOrderFragment.class).getView();
    }

    private static ShoppingCarDialog cartDialog(View mall) {
        Dialog before = ShadowDialog.getLatestDialog();
        click(mall.findViewById(R.id.rl_car));
        // Comparing with the dialog shown before keeps an earlier cart dialog from passing for the
        // new one.
        waitFor("cart dialog", () -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof ShoppingCarDialog);
        return (ShoppingCarDialog) ShadowDialog.getLatestDialog();
    }

    private static void plus(View mall, RecyclerView goods, int position, String count) {
        click(item(goods, position).findViewById(R.id.iv_plus));
        // The count string is the whole cart's expected total, not the row's own count.
        waitFor("cart count " + count, () -> count.equals(text(mall, R.id.tv_product_count)));
    }

    private static ActivityController<MainActivity> mallTab() {
        ActivityController<MainActivity> home = openLocatedMain();
        // Position 2 of the bottom tabs is the mall page.
        clickTab(home.get().findViewById(R.id.common_tab), 2);
        return home;
    }

    /** A new consumer (mobiles 1360…), registered on the server and signed in through the app. */
    private static void newConsumer() {
        // User type 2 is a consumer; the counter keeps each mobile unused on the server.
        signInAsNewUser(String.format("1360%07d", ++registered), 2);
    }
}
