/*
 * Runs the wallet screens end to end: balance and bills, recharge, withdrawal with its record, and
 * buying a VIP plan. It uses seeded accounts: 13900000005 as user type 1, whose wealth screen
 * offers withdrawal, and 13800000001 as type 2, whose screen does not. Replies arrive
 * asynchronously, so the tests poll with waitFor or run settle(), which turns the main looper and
 * sleeps so that work posted from other threads gets handled. The VIP test empties the server's
 * plan list by reflection and puts it back in a finally block.
 */
package com.pelritec.cooking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelritec.cooking.ui.main.MainActivity;
import com.pelritec.cooking.ui.user.ChargeActivity;
import com.pelritec.cooking.ui.user.OpenVipActivity;
import com.pelritec.cooking.ui.user.VipPayActivity;
import com.pelritec.cooking.ui.user.WealthActivity;
import com.pelritec.cooking.ui.user.WithDrawRecordActivity;
import com.pelritec.cooking.ui.user.WithdrawActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class WalletJobsTest extends JobSupport {

    @Test
    public void wealthShowsBalanceAndBills() {
        signIn("13900000005", "123456", 1);
        WealthActivity wealth = openFromDrawer(open(MainActivity.class), 0, WealthActivity.class);
        RecyclerView bills = wealth.findViewById(R.id.rcv_common);
        // Prefixing "0" keeps parsing from failing while the amount is still empty: "" becomes "0"
        // = 0.0, and "860.5" becomes "0860.5" = 860.5.
        waitFor("balance and bills", () -> Double.parseDouble("0" + text(wealth, R.id.tv_amount)) > 0 && shows(laidOut(bills), "期初余额"));
        assertTrue(shows(bills, "+860.0"));
        // The type-1 account sees the withdraw button; the type-2 account in the next test finds
        // it GONE.
        assertEquals(View.VISIBLE, wealth.findViewById(R.id.tv_withdraw).getVisibility());
    }

    @Test
    public void rechargeByAlipayOrWeChatStaysUnpaid() {
        signIn("13800000001", "123456", 2);
        WealthActivity wealth = openFromDrawer(open(MainActivity.class), 0, WealthActivity.class);
        waitFor("balance", () -> !text(wealth, R.id.tv_amount).isEmpty());
        // Kept as text so that the check after the refresh compares the exact display.
        String balance = text(wealth, R.id.tv_amount);
        assertEquals(View.GONE, wealth.findViewById(R.id.tv_withdraw).getVisibility());
        click(wealth.findViewById(R.id.tv_charge));
        ChargeActivity charge = open(ChargeActivity.class, started(ChargeActivity.class));
        click(charge.findViewById(R.id.btn_commit));
        waitForToast("请输入充值金额");
        type(charge, R.id.et_amount, "50");
        click(charge.findViewById(R.id.btn_commit));
        // Lets the first payment attempt finish before another way is picked.
        settle();
        click(item(charge.findViewById(R.id.rcv_common), 1));
        click(charge.findViewById(R.id.btn_commit));
        settle();
        // neither way pays: the screen stays with the amount, and the balance is unchanged
        assertFalse(charge.isFinishing());
        assertEquals("50", text(charge, R.id.et_amount));
        // The latest toast is still the empty-amount prompt, so neither payment attempt raised a
        // toast.
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        ((SmartRefreshLayout) wealth.findViewById(R.id.smart_layout)).autoRefresh();
        settle();
        // Read after a forced refresh, so an unchanged balance is not just a stale view.
        assertEquals(balance, text(wealth, R.id.tv_amount));
    }

    @Test
    public void chefWithdrawsToAlipayAndSeesTheRecord() {
        signIn("13900000005", "123456", 1);
        WealthActivity wealth = openFromDrawer(open(MainActivity.class), 0, WealthActivity.class);
        waitFor("balance", () -> !text(wealth, R.id.tv_amount).isEmpty());
        double balance = Double.parseDouble(text(wealth, R.id.tv_amount));
        click(wealth.findViewById(R.id.tv_withdraw));
        WithdrawActivity withdraw = open(WithdrawActivity.class, started(WithdrawActivity.class));
        // The expected total uses Java's text for the double, so a balance of 860.0 must show as
        // 可用提现金额860.0.
        waitFor("fund info", () -> "提现手续费1.0%".equals(text(withdraw, R.id.tv_rate))
                && ("可用提现金额" + balance).equals(text(withdraw, R.id.tv_total_amount)));
        click(withdraw.findViewById(R.id.btn_commit));
        waitForToast("请输入提现金额");
        type(withdraw, R.id.et_amount, "0.");
        click(withdraw.findViewById(R.id.btn_commit));
        // "0." is caught by the zero check, not by the empty-amount check.
        waitForToast("提现金额不可为0");
        type(withdraw, R.id.et_amount, "100");
        RecyclerView ways = withdraw.findViewById(R.id.rcv_common);
        click(item(ways, 1));
        click(withdraw.findViewById(R.id.btn_commit));
        // Way 1 is refused before any account dialog appears.
        waitForToast("暂不支持");
        click(item(ways, 0));
        click(withdraw.findViewById(R.id.btn_commit));
        // Confirming the account dialog with empty fields is checked one field at a time: the
        // account first, then the name.
        clickText(latestDialog(), "确定");
        waitForToast("请输入支付宝账号");
        // Each press opens a new dialog, so latestDialog() is fetched again and the fields are
        // refilled every time.
        click(withdraw.findViewById(R.id.btn_commit));
        ((TextView) latestDialog().findViewById(R.id.ret_account)).setText("zhao@example.com");
        clickText(latestDialog(), "确定");
        waitForToast("请输入姓名");
        click(withdraw.findViewById(R.id.btn_commit));
        ((TextView) latestDialog().findViewById(R.id.ret_account)).setText("zhao@example.com");
        ((TextView) latestDialog().findViewById(R.id.ret_name)).setText("赵大勇");
        clickText(latestDialog(), "确定");
        waitForToast("提现申请提交成功");
        // A successful request clears the amount field.
        assertEquals("", text(withdraw, R.id.et_amount));

        clickText(withdraw.findViewById(R.id.title_bar), "提现记录");
        WithDrawRecordActivity records = open(WithDrawRecordActivity.class, started(WithDrawRecordActivity.class));
        RecyclerView list = records.findViewById(R.id.rcv_common);
        // 100.0 is requested and 99.0 is paid out, because the 1.0% fee on 100 is 1.0.
        waitFor("record", () -> shows(laidOut(list), "100.0") && shows(list, "99.0") && shows(list, "审核中"));
        ((SmartRefreshLayout) wealth.findViewById(R.id.smart_layout)).autoRefresh();
        // String.valueOf(balance - 100) must match the display, e.g. 860.0 gives 760.0; the wealth
        // screen opened at the start is still alive and is refreshed just above.
        waitFor("balance after withdrawal", () -> text(wealth, R.id.tv_amount).equals(String.valueOf(balance - 100))
                && shows(laidOut(wealth.findViewById(R.id.rcv_common)), "-100.0"));
    }

    @Test
    public void vipIsBoughtFromTheBalanceAfterUnpaidAlipayAndWeChat() {
        signIn("13800000001", "123456", 2);
        MainActivity main = open(MainActivity.class);
        // with no plans on offer the screen stays up, empty
        Object seed = ReflectionHelpers.getField(ReflectionHelpers.getField(SERVER, "data"), "seed");
        List<?> offered = ReflectionHelpers.getField(seed, "vipSets");
        // The seed's vipSets is swapped for an empty list, so the plan screen gets no plans.
        ReflectionHelpers.setField(seed, "vipSets", new ArrayList<>());
        try {
            OpenVipActivity none = openFromDrawer(main, 1, OpenVipActivity.class);
            settle();
            assertEquals(0, ((RecyclerView) none.findViewById(R.id.rcv_common)).getAdapter().getItemCount());
        } finally {
            // Restored in finally, so a failed check cannot leave the server without plans for the
            // later steps.
            ReflectionHelpers.setField(seed, "vipSets", offered);
        }
        OpenVipActivity plans = openFromDrawer(main, 1, OpenVipActivity.class);
        RecyclerView grid = plans.findViewById(R.id.rcv_common);
        waitFor("plans", () -> shows(laidOut(grid), "年度会员") && shows(grid, "享受折扣：9.5"));
        // The info text follows the selected plan: plan 0 starts with the 9.5 discount, and plan 1
        // mentions a birthday coupon.
        assertTrue(text(plans, R.id.tv_vip_info).startsWith("商城购物享9.5折"));
        click(item(grid, 1));
        assertTrue(text(plans, R.id.tv_vip_info).contains("生日赠送优惠券"));
        click(item(grid, 0));
        click(plans.findViewById(R.id.btn_open_vip));
        Intent toPay = started(VipPayActivity.class);
        // Plan 0 is sent as setId 1, the same extras SecurityJobsTest uses to open this screen
        // directly.
        assertEquals(1, toPay.getIntExtra("setId", 0));
        VipPayActivity pay = open(VipPayActivity.class, toPay);
        assertEquals("￥30.0", text(pay, R.id.tv_order_amount));
        RecyclerView ways = pay.findViewById(R.id.rcv_common);
        click(pay.findViewById(R.id.btn_pay));
        // The first press uses the preselected way; both it and way 1 leave the screen open
        // without a success dialog.
        settle();
        click(item(ways, 1));
        click(pay.findViewById(R.id.btn_pay));
        settle();
        assertFalse(pay.isFinishing());
        assertNull(shownDialog("支付成功"));
        click(item(ways, 2));
        click(pay.findViewById(R.id.btn_pay));
        // Way 2 pays from the balance behind a pay password; 654321 is refused and 123456 is
        // accepted for this account.
        typePayPassword("654321");
        waitForToast("支付密码错误");
        click(pay.findViewById(R.id.btn_pay));
        typePayPassword("123456");
        waitForToast("会员购买成功");
        assertTrue(pay.isFinishing());
        View header = main.findViewById(R.id.rl_user);
        // The new grade reaches the drawer header of the MainActivity that was opened at the
        // start.
        waitFor("vip in the drawer header", () -> "月度会员".equals(text(header, R.id.tv_vip_grade)));
    }

    /** Lets background work (the billing stand-in) finish and its replies be handled. */
    private static void settle() {
        // Twenty rounds advance 2 s of looper time; the 50 ms real sleeps, about 1 s in all, give
        // other threads time to post their replies.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of silently cutting the wait short.
                throw new AssertionError(e);
            }
        }
    }

}
