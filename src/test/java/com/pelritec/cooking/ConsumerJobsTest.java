/*
 * Drives the consumer-facing screens through their views: home search and filters, chef detail,
 * booking and paying with a coupon, publishing a need, order lists, rating, complaints, points and
 * coupons, and real-name checks. Most tests sign in as a seeded consumer. Set-up for the other
 * side, such as publishing a need, a chef taking it or counting unpaid orders, posts straight to
 * the server through callServer. Activities are opened one by one from the intents they start, so
 * results that a device would deliver are passed back by hand with receiveResult. The helpers at
 * the end launch activities with an early layout pass, pick filter entries, find order rows by
 * dish text and wait for authentication uploads.
 */
package com.pelritec.cooking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelritec.cooking.adapter.CookOrderAdapter;
import com.pelritec.cooking.adapter.UserCouponAdapter;
import com.pelritec.cooking.bean.ChefPreOrder;
import com.pelritec.cooking.bean.CustomPreOrder;
import com.pelritec.cooking.bean.UserAuthenticationBean;
import com.pelritec.cooking.ui.cook.CookCommentFragment;
import com.pelritec.cooking.ui.cook.CookDetailActivity;
import com.pelritec.cooking.ui.cook.CookIntroduceFragment;
import com.pelritec.cooking.ui.cook.CookPayActivity;
import com.pelritec.cooking.ui.cook.CookingFragment;
import com.pelritec.cooking.ui.cook.CouponActivity;
import com.pelritec.cooking.ui.cook.FillConsumerOrderActivity;
import com.pelritec.cooking.ui.cook.HomeServiceActivity;
import com.pelritec.cooking.ui.cook.HomeServicePayActivity;
import com.pelritec.cooking.ui.cook.PreOrderActivity;
import com.pelritec.cooking.ui.cook.CookListActivity;
import com.pelritec.cooking.ui.login.LoginActivity;
import com.pelritec.cooking.ui.main.MainActivity;
import com.pelritec.cooking.ui.order.CommentOrderActivity;
import com.pelritec.cooking.ui.order.CookOrderFragment;
import com.pelritec.cooking.ui.order.OrderDetailActivity;
import com.pelritec.cooking.ui.setting.AuthenticationActivity;
import com.pelritec.cooking.ui.setting.SettingPayPassActivity;
import com.pelritec.cooking.ui.user.IntegralActivity;
import com.pelritec.lib_common.entity.ChefDetailBean;
import com.pelritec.lib_common.entity.ChefOrderBean;
import com.pelritec.lib_common.entity.UserCouponBean;
import com.pelritec.lib_common.utils.PreferenceTool;
import com.pelritec.lib_common.utils.TimeUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import java.util.Date;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** A phone-sized screen, so that lists show more than their first rows. */
@Config(qualifiers = "w411dp-h891dp")
public class ConsumerJobsTest extends JobSupport {

    /**
     * While signed out, the home tab shows two banners and local chefs. Two searches narrow the
     * list, a chef from another city never appears, and clearing the search plus the female-chef
     * filter change it again. The first row opens a chef detail with a positive id.
     */
    @Test
    public void homeShowsBannersAndLocalChefsSearchesAndFilters() {
        MainActivity main = openLocatedMain().get();
        View home = tabFragment(main, 0).getView();
        waitFor("recommended chefs", () -> shows(home, "王建国"));
        Banner<?, ?> banner = home.findViewById(R.id.banner);
        assertEquals(2, banner.getRealCount());

        EditText search = home.findViewById(R.id.et_search);
        search.setText("饺子");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // a reply to an earlier load may still land: wait for the whole result
        waitFor("search result", () -> !shows(home, "王建国") && shows(home, "李秀梅"));
        search.setText("鸡");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("search result", () -> shows(home, "王建国") && shows(home, "李秀梅"));
        assertFalse("chef of another city", shows(home, "赵大勇"));

        // Clearing the text starts a reload, which has to finish before the filter click so the
        // two loads do not overlap.
        search.setText("");
        waitFor("search reload finished", () -> refreshDone(home));
        click(home.findViewById(R.id.rl_beauty_cook));
        waitFor("female chefs", () -> shows(home, "陈美玲") && shows(home, "李秀梅") && !shows(home, "王建国"));

        click(item(home.findViewById(R.id.rcv_cook), 0));
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(CookDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getIntExtra("chef_id", -1) > 0);
    }

    /**
     * The first cuisine entry opens the chef list with cookStyle 1. Changing the sort, then two
     * cuisine filters, then a fee order, each reloads the list, and its first row ends up as chef
     * 101.
     */
    @Test
    public void cuisineListFiltersBySortFeeAndStyle() {
        MainActivity main = openLocatedMain().get();
        View home = tabFragment(main, 0).getView();
        click(item(home.findViewById(R.id.rcv_main_menu), 0));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(1, intent.getIntExtra("cookStyle", 0));
        CookListActivity list = open(CookListActivity.class, intent);
        View root = rootView(list);
        assertTrue(shows(root, "中餐"));
        waitFor("chefs of 中餐 in the located city", () -> shows(root, "王建国"));
        assertFalse(shows(root, "赵大勇"));
        assertFalse(shows(root, "李秀梅"));

        View group = list.findViewById(R.id.rg_filter);
        clickText(group, "好评");
        // The filter group is checked for being enabled again as well as for a finished refresh
        // before the next filter is picked.
        waitFor("re-sorted list", () -> group.isEnabled() && refreshDone(root));
        pickFilter(list, R.id.tv_cook_style, "粤菜");
        // The wait requires the refresh to be done, so an empty result is confirmed rather than
        // observed mid-load.
        waitFor("no 粤菜 chef here", () -> !shows(root, "王建国") && refreshDone(root));
        pickFilter(list, R.id.tv_cook_style, "川菜");
        waitFor("川菜 chef", () -> shows(root, "王建国"));
        pickFilter(list, R.id.tv_service_fee, "降序");
        assertTrue(shows(list.findViewById(R.id.tv_service_fee), "降序"));

        click(item(list.findViewById(R.id.rcv_cook), 0));
        assertEquals(101, shadowOf(list).getNextStartedActivity().getIntExtra("chef_id", -1));
    }

    /**
     * Chef 101's detail shows the introduction with its badges and three entries, a dish preview
     * opened at the tapped position, and comments with a summary line and refresh. Booking while
     * signed out leads to login.
     */
    @Test
    public void chefDetailShowsIntroductionDishesAndComments() {
        // launch() runs the first layout before any reply is handled, so the pager pages exist as
        // they would on a device.
        CookDetailActivity detail = launch(CookDetailActivity.class, new Intent().putExtra("chef_id", 101));
        View intro = fragment(detail, CookIntroduceFragment.class).getView();
        waitFor("introduction", () -> shows(intro, "王建国"));
        assertTrue(shows(intro, "从业十五年的川菜厨师"));
        assertTrue(shows(intro, "已实名"));
        assertTrue(shows(intro, "已上传健康证"));
        assertEquals(3, ((RecyclerView) intro.findViewById(R.id.rcv_common)).getAdapter().getItemCount());

        clickTab(detail.findViewById(R.id.common_tab), 1);
        RecyclerView dishes = fragment(detail, CookingFragment.class).getView().findViewById(R.id.rcv_common);
        click(item(dishes, 2));
        Intent preview = shadowOf(detail).getNextStartedActivity();
        // The preview is started with the tapped index, 2, as its pos extra.
        assertEquals(2, preview.getIntExtra("pos", -1));

        clickTab(detail.findViewById(R.id.common_tab), 2);
        View comments = fragment(detail, CookCommentFragment.class).getView();
        waitFor("comments", () -> shows(comments, "师傅手艺很好"));
        waitFor("comment summary", () -> shows(comments, "好评率"));
        // The summary must read as a good-review percentage followed by a total count, each of one
        // or more digits.
        assertTrue(((TextView) comments.findViewById(R.id.tv_comment_info)).getText().toString().matches("好评率\\d+%，共计\\d+条评价"));
        assertTrue(shows(comments, "味道好"));
        assertTrue(((SmartRefreshLayout) comments.findViewById(R.id.smart_layout)).autoRefresh());
        waitForAdvancingClock("comments refreshed", () -> refreshDone(comments));

        click(detail.findViewById(R.id.btn_appoint));
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Books chef 101, whose price is 198, fills in delivery details, applies the first coupon
     * whose threshold is at most 198, adds an extra fee of 2 and pays with the wallet password.
     * The new order row then shows 200 minus the coupon.
     */
    @Test
    public void bookingAChefWithACouponPaysFromTheWallet() {
        signIn("13800000001", "123456", 2);
        ActivityController<MainActivity> main = openLocatedMain();
        CookDetailActivity detail = launch(CookDetailActivity.class, new Intent().putExtra("chef_id", 101));
        waitFor("chef detail", () -> shows(rootView(detail), "从业十五年"));
        click(detail.findViewById(R.id.btn_appoint));
        PreOrderActivity pre = open(PreOrderActivity.class, started(PreOrderActivity.class));
        assertTrue(shows(rootView(pre), "￥198.0"));

        click(pre.findViewById(R.id.rl_fill_info));
        Intent fillRequest = started(FillConsumerOrderActivity.class);
        FillConsumerOrderActivity fill = open(FillConsumerOrderActivity.class, fillRequest);
        waitFor("located address", () -> shows(fill.findViewById(R.id.tv_addr), "河北省石家庄市长安区"));
        assertEquals("13800000001", text(fill, R.id.et_phone));
        String dishes = "回锅肉" + System.nanoTime();
        type(fill, R.id.et_addr_detail, "裕华路1号");
        type(fill, R.id.et_cook_style, dishes);
        type(fill, R.id.et_name, "张晓明");
        click(fill.findViewById(R.id.tv_appointment_time));
        clickText(rootView(fill), "确定");
        assertFalse(text(fill, R.id.tv_appointment_time).isEmpty());
        click(fill.findViewById(R.id.btn_commit));
        // The fill screen's result intent is handed to the pre-order screen by hand, as the two
        // activities are not connected by a real task stack.
        shadowOf(pre).receiveResult(fillRequest, Activity.RESULT_OK, shadowOf(fill).getResultIntent());
        assertEquals("配送信息已填写", text(pre, R.id.tv_order_info));

        click(pre.findViewById(R.id.rl_coupon));
        Intent couponRequest = started(CouponActivity.class);
        CouponActivity picker = open(CouponActivity.class, couponRequest);
        RecyclerView coupons = picker.findViewById(R.id.rcv_coupon);
        waitFor("my coupons", () -> coupons.getAdapter().getItemCount() > 0);
        List<UserCouponBean> mine = ((UserCouponAdapter) coupons.getAdapter()).getData();
        int usable = 0;
        while (mine.get(usable).getCouponMoney() > 198) usable++;
        double off = mine.get(usable).getMoney();
        click(item(coupons, usable));
        shadowOf(pre).receiveResult(couponRequest, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("￥" + off, text(pre, R.id.tv_coupon));
        type(pre, R.id.et_extra_fee, "2");
        click(pre.findViewById(R.id.btn_commit_order));

        CookPayActivity pay = open(CookPayActivity.class, started(CookPayActivity.class));
        click(pay.findViewById(R.id.btn_pay));
        typePayPassword("123456");
        answer("支付成功", "确定");
        // The intent the pay screen started for MainActivity is delivered to the existing main
        // activity as a new intent, which is expected to land on the order list.
        main.newIntent(started(MainActivity.class));
        View orders = orderPage(main.get(), CookOrderFragment.class, 1);
        View row = orderRow(orders, dishes);
        assertTrue(shows(row, "王建国"));
        // The amount is 198 plus the extra fee of 2, minus the coupon. A coupon of 20 would give
        // 180.0, printed with the decimal that double concatenation adds.
        assertTrue(shows(row, "￥" + (200 - off)));
    }

    /**
     * Eleven needs make the waiting list one row longer than its first page of 10, so loading more
     * must add rows. After recreating the activity, the orders tab must still show a full first
     * page.
     */
    @Test
    public void orderListLoadsItsNextPageAndIsRebuiltWithTheScreen() throws Exception {
        signIn("13800000001", "123456", 2);
        // Each need carries a nanoTime suffix, so repeated runs keep adding distinct orders
        // instead of duplicates.
        for (int i = 0; i < 11; i++) need("翻页测试" + System.nanoTime());
        ActivityController<MainActivity> main = openLocatedMain();
        clickTab(main.get().findViewById(R.id.common_tab), 3);
        View waiting = orderPage(main.get(), CookOrderFragment.class, 1);
        RecyclerView list = waiting.findViewById(R.id.rcv_common);
        waitFor("a full first page", () -> list.getAdapter().getItemCount() == 10);
        assertTrue(((SmartRefreshLayout) waiting.findViewById(R.id.smart_layout)).autoLoadMore());
        waitForAdvancingClock("the next page loaded", () -> refreshDone(waiting));
        assertTrue(list.getAdapter().getItemCount() > 10);

        // recreated (as on rotation), the orders tab shows its pages again, each for its own status
        main.recreate();
        // Switching to the home tab and back makes the recreated orders tab build its pages again.
        clickTab(main.get().findViewById(R.id.common_tab), 0);
        clickTab(main.get().findViewById(R.id.common_tab), 3);
        RecyclerView again = orderPage(main.get(), CookOrderFragment.class, 1).findViewById(R.id.rcv_common);
        waitFor("orders after recreation", () -> again.getAdapter().getItemCount() == 10);
    }

    /**
     * A need for a cuisine is filled in with address, time, type then cuisine, dishes, name and a
     * price of 1, then paid from the wallet. It appears as waiting for acceptance at 1.0.
     */
    @Test
    public void publishingANeedPaysFromTheWallet() {
        signIn("13800000001", "123456", 2);
        ActivityController<MainActivity> main = openLocatedMain();
        click(tabFragment(main.get(), 0).getView().findViewById(R.id.rl_service_on_call));
        HomeServiceActivity form = open(HomeServiceActivity.class, started(HomeServiceActivity.class));
        pickAddress(form.findViewById(R.id.rl_addr));
        assertEquals("河北省石家庄市长安区", text(form, R.id.tv_addr));
        click(form.findViewById(R.id.rl_time));
        clickText(rootView(form), "确定");
        click(form.findViewById(R.id.tv_cook_style));
        // Choosing the service type opens the cuisine dialog next, so both are answered in a row.
        answer("选择服务类型", "中餐");
        answer("选择菜系", "川菜");
        assertEquals("川菜", text(form, R.id.tv_cook_style));
        String dishes = "水煮鱼" + System.nanoTime();
        type(form, R.id.et_addr_detail, "裕华路2号");
        type(form, R.id.et_cook_content, dishes);
        type(form, R.id.et_name, "张晓明");
        type(form, R.id.et_afford, "1");
        click(form.findViewById(R.id.btn_commit));

        HomeServicePayActivity pay = open(HomeServicePayActivity.class, started(HomeServicePayActivity.class));
        assertEquals("￥1", text(pay, R.id.tv_order_amount));
        click(pay.findViewById(R.id.btn_pay));
        typePayPassword("123456");
        answer("支付成功", "确定");
        main.newIntent(started(MainActivity.class));
        View row = orderRow(orderPage(main.get(), CookOrderFragment.class, 1), dishes);
        assertTrue(shows(row, "待接单"));
        assertTrue(shows(row, "￥1.0"));
    }

    /**
     * Each form's first missing field is reported in turn: pre-order details, the fill screen's
     * address then time, and the home-service address then cuisine. A wrong pay password is
     * refused, and a consumer without one is sent to set it.
     */
    @Test
    public void bookingFormsAndPaymentShowTheirChecks() {
        signIn("13800000001", "123456", 2);
        ChefDetailBean chef = new ChefDetailBean();
        chef.setChefName("王建国");
        PreOrderActivity pre = open(PreOrderActivity.class, new Intent().putExtra("chef", chef));
        click(pre.findViewById(R.id.btn_commit_order));
        waitForToast("请补充订单信息");

        FillConsumerOrderActivity fill = open(FillConsumerOrderActivity.class, new Intent().putExtra("chefOrder", new ChefPreOrder()));
        waitFor("located address", () -> !text(fill, R.id.tv_addr).isEmpty());
        click(fill.findViewById(R.id.btn_commit));
        waitForToast("请输入详细地址");
        type(fill, R.id.et_addr_detail, "裕华路1号");
        click(fill.findViewById(R.id.btn_commit));
        waitForToast("请选择配送时间");

        HomeServiceActivity form = open(HomeServiceActivity.class);
        click(form.findViewById(R.id.btn_commit));
        waitForToast("请选择地址");
        pickAddress(form.findViewById(R.id.rl_addr));
        type(form, R.id.et_addr_detail, "裕华路2号");
        click(form.findViewById(R.id.btn_commit));
        waitForToast("请选择菜系");
        Intent last = shadowOf(form).peekNextStartedActivity();
        // A missing cuisine must stop the form before the home-service pay screen starts; an
        // unrelated started activity or none both pass.
        assertTrue("no pay screen without a cuisine", last == null || !last.getComponent().getClassName().endsWith("HomeServicePayActivity"));

        CookPayActivity pay = open(CookPayActivity.class, new Intent().putExtra("chefOrder", new ChefPreOrder()));
        click(pay.findViewById(R.id.btn_pay));
        typePayPassword("654321");
        waitForToast("支付密码错误");

        // This second seeded consumer is expected to have no pay password, which the dialog
        // checks.
        signIn("13800000002", "123456", 2);
        HomeServicePayActivity unset = open(HomeServicePayActivity.class, new Intent().putExtra("customOrder", new CustomPreOrder()));
        click(unset.findViewById(R.id.btn_pay));
        answer("您尚未设置支付密码，去设置", "确定");
        started(SettingPayPassActivity.class);
    }

    /**
     * A fresh need's row dials its phone. Its detail shows price, agent-buy and map fields, and
     * the contact phone is changed there. Cancelling with a reason then moves it from waiting to
     * cancelled, where it is deleted.
     */
    @Test
    public void consumerOrdersShowDetailChangePhoneCancelAndDelete() throws Exception {
        signIn("13800000001", "123456", 2);
        String dishes = "麻婆豆腐" + System.nanoTime();
        need(dishes);
        ActivityController<MainActivity> main = openLocatedMain();
        clickTab(main.get().findViewById(R.id.common_tab), 3);
        View waiting = orderPage(main.get(), CookOrderFragment.class, 1);
        View row = orderRow(waiting, dishes);
        click(row.findViewById(R.id.iv_call));
        assertEquals(Intent.ACTION_DIAL, shadowOf(main.get()).getNextStartedActivity().getAction());

        click(row);
        OrderDetailActivity detail = open(OrderDetailActivity.class, started(OrderDetailActivity.class));
        waitFor("order detail", () -> shows(rootView(detail), dishes));
        assertTrue(shows(rootView(detail), "1.0元"));
        // need() sends no agentBuy field, and the detail is expected to show no for it.
        assertEquals("否", text(detail, R.id.tv_agent_buy));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_map).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.rl_order_num).getVisibility());
        click(detail.findViewById(R.id.tv_left_phone));
        View input = dialog("请输入手机号");
        ((EditText) input.findViewById(R.id.ret_input)).setText("13811112222");
        clickText(input, "确定");
        waitForToast("修改成功");
        waitFor("new phone", () -> text(detail, R.id.tv_left_phone).equals("13811112222"));

        click(orderRow(waiting, dishes).findViewById(R.id.tv_cancel_order));
        View reason = dialog("取消订单");
        ((EditText) reason.findViewById(R.id.et_dialog_msg)).setText("临时有事");
        clickText(reason, "确定");
        answer("订单申请已经提交", "确定");
        waitFor("cancelled order leaves 待接单", () -> !shows(waiting, dishes));

        // Sub-tab 2 shows the cancelled orders on pager page 4.
        clickTabInPage(main.get(), 3, 2);
        View cancelled = orderPage(main.get(), CookOrderFragment.class, 4);
        assertTrue(shows(orderRow(cancelled, dishes), "已取消"));
        click(orderRow(cancelled, dishes).findViewById(R.id.tv_del));
        answer("删除订单？", "确定");
        waitFor("deleted order", () -> !shows(cancelled, dishes));
    }

    /**
     * A need taken by chef 104 is completed and then rated. Tags are required, the fourth star
     * gives 4, and while a photo upload is pending both submit and photo delete are refused. The
     * comment then appears on that chef's page with both tags and the rating.
     */
    @Test
    public void completedOrderIsRatedWithTagsAndStars() throws Exception {
        signIn("13800000001", "123456", 2);
        String dishes = "寿司拼盘" + System.nanoTime();
        grab(need(dishes));
        ActivityController<MainActivity> main = openLocatedMain();
        clickTab(main.get().findViewById(R.id.common_tab), 3);
        clickTabInPage(main.get(), 3, 1);
        View serving = orderPage(main.get(), CookOrderFragment.class, 2);
        click(orderRow(serving, dishes).findViewById(R.id.tv_complete));
        answer("订单已完成？", "确定");

        CommentOrderActivity comment = open(CommentOrderActivity.class, started(CommentOrderActivity.class));
        waitFor("comment tags", () -> shows(rootView(comment), "准时到达"));
        String words = "刀工细致" + System.nanoTime();
        type(comment, R.id.et_comment, words);
        click(comment.findViewById(R.id.btn_commit));
        waitForToast("请选择评价标签");
        clickText(comment.findViewById(R.id.flow_tag), "准时到达");
        clickText(comment.findViewById(R.id.flow_tag), "菜品丰富");
        ViewGroup stars = comment.findViewById(R.id.rating_bar);
        // The rating bar's children are the stars in order, so the child at index 3 is the fourth
        // star.
        click(stars.getChildAt(3));
        // a photo is neither sent nor deleted before its upload has answered
        RecyclerView photos = comment.findViewById(R.id.rcv_photo);
        withRepliesHeld(() -> {
            pickPicture(comment, item(photos, 0).findViewById(R.id.rl_img));
            clickForToast(comment, R.id.btn_commit, "图片上传中，请稍候");
            // Clearing the first toast makes the second wait see a fresh toast from the delete
            // click and not the earlier one.
            ShadowToast.reset();
            click(item(photos, 0).findViewById(R.id.iv_del));
            waitForToast("图片上传中，请稍候");
        });
        waitFor("photo uploaded", () -> photos.getAdapter().getItemCount() == 2);
        click(comment.findViewById(R.id.btn_commit));
        waitForToast("评价成功");
        assertTrue(comment.isFinishing());

        CookDetailActivity chef = launch(CookDetailActivity.class, new Intent().putExtra("chef_id", 104));
        waitFor("chef detail", () -> shows(fragment(chef, CookIntroduceFragment.class).getView(), "张一鸣"));
        clickTab(chef.findViewById(R.id.common_tab), 2);
        View comments = fragment(chef, CookCommentFragment.class).getView();
        waitFor("the new comment", () -> shows(comments, words));
        View mine = (View) find(comments, words).getParent();
        // Chosen tags are shown joined by a comma in the order they were tapped.
        assertTrue(shows(mine, "准时到达,菜品丰富"));
        assertEquals(4f, ((RatingBar) mine.findViewById(R.id.rb_star)).getRating(), 0f);
    }

    /**
     * A need taken by chef 104 is complained about from the in-service list. An empty complaint is
     * rejected before the reason is sent.
     */
    @Test
    public void orderInServiceIsComplainedAbout() throws Exception {
        signIn("13800000001", "123456", 2);
        String dishes = "小炒肉" + System.nanoTime();
        grab(need(dishes));
        ActivityController<MainActivity> main = openLocatedMain();
        clickTab(main.get().findViewById(R.id.common_tab), 3);
        clickTabInPage(main.get(), 3, 1);
        View serving = orderPage(main.get(), CookOrderFragment.class, 2);
        click(orderRow(serving, dishes).findViewById(R.id.tv_complain));
        View complaint = dialog("订单投诉");
        clickText(complaint, "确定");
        waitForToast("请输入内容！");
        ((EditText) complaint.findViewById(R.id.et_dialog_msg)).setText("迟到一小时");
        clickText(complaint, "确定");
        waitForToast("投诉提交成功");
    }

    /**
     * Exchanging needs an offer selected. The second offer, usable from 200, costs 250 points, and
     * the reload clears the tick. The bought 30 coupon is last in the coupon list and is refused
     * by a picker for an amount of 128, below its threshold.
     */
    @Test
    public void pointsBuyACouponThatTheOrderPickerChecksAgainstItsThreshold() {
        signIn("13800000001", "123456", 2);
        IntegralActivity points = open(IntegralActivity.class);
        RecyclerView offers = points.findViewById(R.id.rcv_common);
        waitFor("points", () -> !text(points, R.id.tv_integral).isEmpty() && offers.getAdapter().getItemCount() == 3);
        // The balance is parsed before exchanging, so the expected balance afterwards is before
        // minus 250.
        int before = Integer.parseInt(text(points, R.id.tv_integral));
        click(points.findViewById(R.id.btn_exchange));
        waitForToast("请选择优惠券");
        click(item(offers, 1));
        assertTrue(shows(item(offers, 1), "满200.0元可用"));
        click(points.findViewById(R.id.btn_exchange));
        answer("兑换成功", "确定");
        waitFor("points spent", () -> text(points, R.id.tv_integral).equals(String.valueOf(before - 250)));
        // the reloaded offers show no tick: another exchange asks for a choice again
        waitFor("offers reloaded", () -> item(offers, 1).findViewById(R.id.iv_selected_tag).getVisibility() != View.VISIBLE);
        clickForToast(points, R.id.btn_exchange, "请选择优惠券");

        CouponActivity mine = open(CouponActivity.class);
        RecyclerView list = mine.findViewById(R.id.rcv_coupon);
        waitFor("my coupons", () -> shows(list, "满200.0元可用"));
        // The bought coupon is expected to be the last row, whose index is the count minus one.
        int bought = list.getAdapter().getItemCount() - 1;
        assertTrue(shows(item(list, bought), "￥30.0"));

        CouponActivity picker = open(CouponActivity.class, new Intent().putExtra("amount", 128.0));
        RecyclerView offered = picker.findViewById(R.id.rcv_coupon);
        // The picker lists the same coupons, so the count is bought + 1, and the bought one sits
        // at the same index.
        waitFor("coupons to pick", () -> offered.getAdapter().getItemCount() == bought + 1);
        click(item(offered, bought));
        waitForToast("此优惠券不可用");
        // A refused coupon leaves the picker open, since no result is returned.
        assertFalse(picker.isFinishing());
    }

    /**
     * A new unverified consumer is stopped at payment and sent to real-name authentication. That
     * form needs two photos and an 18-character ID number, with 17 characters rejected. After
     * approval, paying creates one unpaid order and no success dialog follows.
     */
    @Test
    public void unverifiedConsumerIsSentToRealNameAuthenticationBeforeBooking() throws Exception {
        String mobile = "13700000001";
        signInAsNewUser(mobile, 2);
        ChefPreOrder order = new ChefPreOrder();
        order.setChefId(101);
        order.setAmount(198);
        order.setAddress("河北省石家庄市长安区");
        order.setAddressDetail("裕华路3号");
        // 7200000 ms puts the appointment two hours from now.
        order.setAppointTime(TimeUtils.date2String(new Date(System.currentTimeMillis() + 7200000)));
        order.setChefDishes("夫妻肺片");
        order.setMobile(mobile);
        order.setContactName("李明");
        order.setRemark("");
        CookPayActivity pay = open(CookPayActivity.class, new Intent().putExtra("chefOrder", order));
        // Picks the entry at index 2 of the pay screen's method list before paying.
        click(item(pay.findViewById(R.id.rcv_common), 2));
        click(pay.findViewById(R.id.btn_pay));
        answer("您尚未实名认证，暂时不可下单，去实名？", "确定");

        AuthenticationActivity auth = open(AuthenticationActivity.class, started(AuthenticationActivity.class));
        waitFor("the form", () -> auth.findViewById(R.id.btn_complete).getVisibility() == View.VISIBLE);
        click(auth.findViewById(R.id.btn_complete));
        waitForToast("请上传身份证照片");
        photo(auth, R.id.rl_id_card);
        photo(auth, R.id.rl_hand_card);
        type(auth, R.id.et_name, "李明");
        type(auth, R.id.et_id_card, "13010219950315123");
        click(auth.findViewById(R.id.btn_complete));
        waitForToast("请输入正确的身份证号");
        type(auth, R.id.et_id_card, "13010219950315123X");
        click(auth.findViewById(R.id.btn_complete));
        answer("申请提交成功", "确定");
        assertTrue(auth.isFinishing());
        AuthenticationActivity status = open(AuthenticationActivity.class);
        waitFor("verified", () -> text(status, R.id.tv_auth_state).equals("已经实名认证"));

        click(pay.findViewById(R.id.btn_pay));
        String token = PreferenceTool.getString("userToken", "");
        // The server's unpaid list for this consumer must hold exactly one order, the one created
        // by the second pay click.
        waitFor("the order, unpaid", () -> unpaidOrders(token) == 1);
        // Gives half a second of wall-clock time in which a success dialog could appear. The test
        // asserts that none does and that the pay screen stays open.
        long until = System.currentTimeMillis() + 500;
        waitFor("Alipay's answer", () -> System.currentTimeMillis() > until);
        assertNull(shownDialog("支付成功"));
        assertFalse(pay.isFinishing());
    }

    /**
     * Starts an activity as a device does with a real network: its window's first layout pass (which
     * creates the ViewPager pages) runs before the first reply is handled.
     */
    private static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // The controller runs create through resume without making the window visible, so the
        // first layout has not happened yet.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).create().start().postCreate(null).resume();
        View decor = c.get().getWindow().getDecorView();
        // makeVisible adds mDecor to the window manager, so the field is set first. The decor's
        // parent is then the view root, whose traversal runs the first layout.
        ReflectionHelpers.setField(Activity.class, c.get(), "mDecor", decor);
        ReflectionHelpers.callInstanceMethod(Activity.class, c.get(), "makeVisible");
        ReflectionHelpers.callInstanceMethod(decor.getParent(), "doTraversal");
        // Finishes the lifecycle by marking the activity visible and top-resumed after the layout
        // has run.
        return c.visible().topActivityResumed(true).get();
    }

    /** Opens a CookList filter popup and picks the entry showing this text. */
    private static void pickFilter(CookListActivity list, int anchor, String text) {
        // The popup is read from the activity's private popupWindow field after the anchor is
        // clicked.
        click(list.findViewById(anchor));
        PopupWindow popup = ReflectionHelpers.getField(list, "popupWindow");
        RecyclerView entries = popup.getContentView().findViewById(R.id.rcv_common);
        waitFor("entry " + text, () -> find(entries, text) != null);
        // The loop has no bound: the wait above guarantees some row shows the text, and the loop
        // returns at the first row that does.
        for (int i = 0; ; i++) {
            View row = item(entries, i);
            if (find(row, text) != null) {
                click(row);
                return;
            }
        }
    }

    /** The row of the order whose dishes are these. */
    private static View orderRow(View page, String dishes) {
        // Scans the adapter data for an exact match on chefDishes, so the last matching index
        // wins. The row view is taken from that position once the data holds it.
        RecyclerView list = page.findViewById(R.id.rcv_common);
        int[] at = {-1};
        waitFor("order " + dishes, () -> {
            List<ChefOrderBean> data = ((CookOrderAdapter) list.getAdapter()).getData();
            for (int i = 0; i < data.size(); i++) if (dishes.equals(data.get(i).getChefDishes())) at[0] = i;
            return at[0] >= 0;
        });
        return item(list, at[0]);
    }

    /** Picks a photo in the gallery for an authentication slot and waits for its upload. */
    private static void photo(AuthenticationActivity auth, int slot) {
        UserAuthenticationBean bean = ReflectionHelpers.getField(auth, "authenticationBean");
        // The two picture paths are concatenated as a before-state. A null field contributes the
        // text null, so a first upload into either slot still changes the string.
        String before = bean.getHandIdentityPic() + bean.getIdentityCardPic();
        pickPicture(auth, auth.findViewById(slot));
        waitFor("uploaded photo", () -> !before.equals(bean.getHandIdentityPic() + bean.getIdentityCardPic()));
    }

    /** A need of ¥1 the signed-in consumer publishes and pays from the wallet (set-up, straight to the server). */
    private static int need(String dishes) throws Exception {
        // Posts a need paid with the shared test account's stored token, dated 86400000 ms (one
        // day) ahead, priced at 1 and without an agentBuy field. Code 0 is asserted and the new
        // orderId returned.
        JSONObject reply = callServer("publishChefNeed", "token", PreferenceTool.getString("userToken", ""),
                "appointTime", TimeUtils.date2String(new Date(System.currentTimeMillis() + 86400000)),
                "address", "河北省石家庄市长安区", "addressDetail", "裕华路9号", "chefDishes", dishes, "mobile", "13800000001",
                "contactName", "张晓明", "serviceCatId", "31", "serviceCat", "寿司", "city", "石家庄市", "orderPrice", "1", "payWay", "3");
        assertEquals(reply.toString(), 0, reply.getInt("code"));
        return reply.getInt("orderId");
    }

    /** Chef 张一鸣 (id 104) takes the need (the chef's side, straight to the server). */
    private static void grab(int orderId) throws Exception {
        // Signs in as a seeded chef with user type 1 and takes the order. Code 0 shows it was
        // taken, which puts it in the consumer's in-service list.
        String chef = callServer("login", "mobile", "13900000004", "password", "123456", "userType", "1").getString("token");
        assertEquals(0, callServer("chefGetOrder", "token", chef, "orderId", String.valueOf(orderId)).getInt("code"));
    }

    /**
     * Counts this consumer's first page of orders with status 0, at most 10. Checked exceptions
     * are wrapped in AssertionError, so the method can be used inside the wait condition at the
     * payment check.
     */
    private static int unpaidOrders(String token) {
        try {
            return callServer("userChefOrders", "token", token, "orderStatus", "0", "page", "1", "limit", "10").getJSONArray("data").length();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
