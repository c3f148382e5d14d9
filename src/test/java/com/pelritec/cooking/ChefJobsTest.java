/*
 * Drives the chef-facing screens and the recruiting forms through their views, then checks the
 * toasts, dialogs, list rows and reflected fields each action leaves behind. Each test signs in
 * first. Set-up for the other party goes straight through the common API before the screens open:
 * a consumer publishing or booking orders, or a second chef accepting one. Dish names are matched
 * by text, and some tests append System.nanoTime() so their rows are not confused with rows left
 * by other runs. The private helpers at the end find fragments and number pickers, wait for
 * toasts, and build the order maps posted to the server.
 */
package com.pelritec.cooking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelritec.cooking.bean.ApplyChefBean;
import com.pelritec.cooking.bean.ChefAuthenticationBean;
import com.pelritec.cooking.ui.login.LoginActivity;
import com.pelritec.cooking.ui.main.MainActivity;
import com.pelritec.cooking.ui.order.ChefOrderDetailActivity;
import com.pelritec.cooking.ui.order.ChefOrderFragment;
import com.pelritec.cooking.ui.order.OrderDetailActivity;
import com.pelritec.cooking.ui.recruit.ApplyAgentFragment;
import com.pelritec.cooking.ui.recruit.ApplyChefFragment;
import com.pelritec.cooking.ui.user.ChefAuthenticationActivity;
import com.pelritec.cooking.ui.user.ChefCoverActivity;
import com.pelritec.cooking.ui.user.ChefDishesActivity;
import com.pelritec.cooking.ui.user.EditChefServiceActivity;
import com.pelritec.cooking.ui.user.EditIntroductActivity;
import com.pelritec.cooking.ui.user.UserInfoActivity;
import com.pelritec.cooking.widget.SwitchButton;
import com.pelritec.lib_common.entity.ChefUserInfoBean;
import com.pelritec.lib_common.api.BaseApi;
import com.pelritec.lib_common.net.ServerUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The chef's side: needs and booked orders, profile, dishes, qualification; recruiting. */
@Config(qualifiers = "h1600dp")
public class ChefJobsTest extends JobSupport {
    /**
     * Seeded consumer account, used to sign orders in and as the contact mobile in every order map
     * built by order().
     */
    private static final String CONSUMER = "13800000001";
    /** Seeded chef 李秀梅 (石家庄市, verified, ￥128, books a day ahead). */
    private static final String CHEF = "13900000002";
    /**
     * Sent as chefId by book(), so the test relies on this id belonging to the CHEF account that
     * signs in to find the bookings.
     */
    private static final int CHEF_ID = 102;

    /**
     * Three needs are published by the consumer. The chef grabs one from the list, accepts another
     * from its detail page, and then fails to accept the third, which a second chef took through
     * the API in the meantime.
     */
    @Test
    public void chefSearchesNeedsAndGrabsThemFromListAndDetail() throws Exception {
        // Only the third need's id is kept, because it is the one the competing chef accepts
        // directly through the API.
        String consumer = token(CONSUMER, 2);
        publish(consumer, "抢单测试红烧肉", "20");
        publish(consumer, "抢单测试清蒸鱼", "20");
        int taken = publish(consumer, "抢单测试炖排骨", "20");
        signIn(CHEF, "123456", 1);
        MainActivity main = openLocatedMain().get();
        View home = tabFragment(main, 0).getView();
        RecyclerView list = home.findViewById(R.id.rcv_common);
        EditText search = home.findViewById(R.id.et_search);
        // The first load of nearby needs has to show rows before the search runs, so the later
        // assertions are made against the search result and not the initial page.
        waitForAdvancingClock("needs near the located chef", () -> list.getAdapter().getItemCount() > 0);
        search.setText("抢单测试");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Called without a click, row() serves as a check that the first need is listed under the
        // search term.
        row(list, "抢单测试红烧肉");
        click(row(list, "抢单测试清蒸鱼"));
        ChefOrderDetailActivity detail = open(ChefOrderDetailActivity.class, shadowOf(main).getNextStartedActivity());
        View page = rootView(detail);
        waitForAdvancingClock("need detail", () -> shows(page, "长安区中山路1号"));
        assertTrue(shows(page, "￥20.0"));
        // order() sends agentBuy as 1, which the detail page is expected to render as yes.
        assertEquals("是", text(detail, R.id.tv_agent_buy));
        // Tapping the dish count opens a dialog that shows the dish text, which answer() confirms
        // and closes.
        click(detail.findViewById(R.id.tv_dishes_count));
        answer("抢单测试清蒸鱼", "确定");
        // The third need's detail is opened now but acted on only at the end, after the competing
        // chef has taken it.
        click(row(list, "抢单测试炖排骨"));
        ChefOrderDetailActivity late = open(ChefOrderDetailActivity.class, shadowOf(main).getNextStartedActivity());

        // Grabs straight from the list row's own button, not from a detail page.
        click(row(list, "抢单测试红烧肉").findViewById(R.id.tv_catch_order));
        answer("抢单成功", "确定");
        waitForAdvancingClock("grabbed need gone", () -> !shows(list, "抢单测试红烧肉"));
        click(detail.findViewById(R.id.btn_accept));
        // A successful accept from the detail hides its accept button, so GONE is the sign that
        // the request went through.
        waitForAdvancingClock("accepted from the detail", () -> detail.findViewById(R.id.btn_accept).getVisibility() == View.GONE);
        waitForAdvancingClock("event 2017 reloads the list", () -> !shows(list, "抢单测试清蒸鱼"));

        // another chef was quicker
        assertEquals(0, api().acceptUserNeedOrder(token("13900000003", 1), taken).blockingFirst().getCode());
        // The stale detail still offers accept. Pressing it has to raise the too-slow toast and
        // leave the button visible.
        click(late.findViewById(R.id.btn_accept));
        toast("手慢了，该需求已被抢或已失效");
        assertEquals(View.VISIBLE, late.findViewById(R.id.btn_accept).getVisibility());
    }

    /**
     * Two orders are booked with the seeded chef. The chef accepts both, agrees to the consumer's
     * cancellation of the first, cancels the second with a reason, and then deletes only the
     * second from the cancelled list.
     */
    @Test
    public void chefAcceptsAgreesToCancelCancelsAndDeletesBookedOrders() throws Exception {
        String consumer = token(CONSUMER, 2);
        // The nanoTime suffix keeps these dish names unique across runs, so row() finds this run's
        // orders only.
        String first = "接单测试甲" + System.nanoTime(), second = "接单测试乙" + System.nanoTime();
        // Only the first booking's id is kept, because the consumer later asks to cancel it
        // through the API.
        int agreed = book(consumer, first);
        book(consumer, second);
        signIn(CHEF, "123456", 1);
        MainActivity main = openLocatedMain().get();
        // Tab index 3 is the orders tab; the page at index 1 of the chef's order pager holds
        // orders waiting to be accepted.
        clickTab(main.findViewById(R.id.common_tab), 3);
        RecyclerView waiting = orderPage(main, ChefOrderFragment.class, 1).findViewById(R.id.rcv_common);
        for (String dish : new String[]{first, second}) {
            click(row(waiting, dish));
            Intent intent = shadowOf(main).getNextStartedActivity();
            // Bookings waiting for acceptance are opened with status extra 1.
            assertEquals(1, intent.getIntExtra("status", 0));
            OrderDetailActivity detail = open(OrderDetailActivity.class, intent);
            waitForAdvancingClock("order detail", () -> shows(detail.findViewById(R.id.btn_operate), "接单"));
            // The contact phone is read-only for a chef, which the toast confirms.
            click(detail.findViewById(R.id.tv_left_phone));
            toast("厨师不可修改");
            click(detail.findViewById(R.id.tv_dishes_count));
            answer(dish, "确定");
            // Accepting shows a success toast and finishes the detail activity.
            click(detail.findViewById(R.id.btn_operate));
            toast("接单成功");
            assertTrue(detail.isFinishing());
        }
        waitForAdvancingClock("accepted orders leave 待接单", () -> !shows(waiting, first) && !shows(waiting, second));

        // The consumer's cancellation request goes through the API, so the in-progress list can
        // then offer agree-to-cancel on the first order.
        api().cancelOrder(consumer, String.valueOf(agreed), "临时有事").blockingFirst();
        // Sub-tab 1 switches to the pager page at index 2, which holds accepted orders in
        // progress.
        clickTabInPage(main, 3, 1);
        RecyclerView going = orderPage(main, ChefOrderFragment.class, 2).findViewById(R.id.rcv_common);
        // An order in progress cannot be deleted, so the refusal toast is expected instead of a
        // confirm dialog.
        click(row(going, second).findViewById(R.id.tv_del));
        toast("当前订单不可删除");
        click(row(going, first).findViewById(R.id.tv_agree_cancel));
        answer("同意取消订单？", "确定");
        // the agreed order is checked under 已取消 below; the list's own reload is not waited for here,
        // as it is sometimes dropped while another refresh of the page runs (see the issue note)
        orderPage(main, ChefOrderFragment.class, 2);

        // A chef's own cancellation goes through two dialogs: one showing remaining cancellations,
        // then a reason box that rejects empty input before accepting a reason.
        click(row(going, second).findViewById(R.id.tv_cancel_order));
        View times = dialog("取消次数");
        assertTrue(shows(times, "您还有"));
        clickText(times, "确定");
        View reason = dialog("取消订单");
        clickText(reason, "确定");
        toast("请输入内容！");
        ((EditText) reason.findViewById(R.id.et_dialog_msg)).setText("食材不足");
        clickText(reason, "确定");
        answer("订单取消成功", "确定");
        waitForAdvancingClock("cancelled by chef", () -> !shows(going, second));

        // Sub-tab 2 switches to the pager page at index 4, the cancelled orders, where both orders
        // must now appear.
        clickTabInPage(main, 3, 2);
        RecyclerView cancelled = orderPage(main, ChefOrderFragment.class, 4).findViewById(R.id.rcv_common);
        row(cancelled, first);
        // Only the second order is deleted; the last assertion checks that the first stays listed.
        click(row(cancelled, second).findViewById(R.id.tv_del));
        answer("删除订单？", "确定");
        waitForAdvancingClock("deleted", () -> !shows(cancelled, second));
        assertTrue(shows(cancelled, first));
    }

    /**
     * A second seeded chef accepts 11 needs through the API, one more than the first page shows,
     * so the in-progress list must load a second page on demand.
     */
    @Test
    public void chefOrderListLoadsItsNextPage() throws Exception {
        String consumer = token(CONSUMER, 2), chef = token("13900000003", 1);
        for (int i = 0; i < 11; i++) {
            assertEquals(0, api().acceptUserNeedOrder(chef, publish(consumer, "翻页测试" + i, "1")).blockingFirst().getCode());
        }
        signIn("13900000003", "123456", 1);
        MainActivity main = openLocatedMain().get();
        clickTab(main.findViewById(R.id.common_tab), 3);
        clickTabInPage(main, 3, 1);
        View going = orderPage(main, ChefOrderFragment.class, 2);
        RecyclerView list = going.findViewById(R.id.rcv_common);
        // Exactly 10 rows mark a full first page; with 11 orders, loading more has something to
        // fetch.
        waitForAdvancingClock("a full first page", () -> list.getAdapter().getItemCount() == 10);
        // autoLoadMore() returns true when it starts a load, and refreshDone then marks its end.
        assertTrue(((SmartRefreshLayout) going.findViewById(R.id.smart_layout)).autoLoadMore());
        waitForAdvancingClock("the next page loaded", () -> refreshDone(going));
        assertTrue(list.getAdapter().getItemCount() > 10);
    }

    /**
     * A freshly registered chef starts with default service time, a placeholder introduction and
     * order taking on. Avatar, sex, service time and the order switch are changed, and a second
     * profile screen confirms the server kept them.
     */
    @Test
    public void chefEditsAvatarSexServiceTimeAndOrderSwitch() throws Exception {
        signInAsNewUser("13300000001", 1);
        MainActivity main = openLocatedMain().get();
        click(main.findViewById(R.id.iv_chef));
        UserInfoActivity info = open(UserInfoActivity.class, shadowOf(main).getNextStartedActivity());
        loaded(info);
        assertEquals("随时预约", text(info, R.id.tv_service_time));
        assertEquals("点击进行编辑", text(info, R.id.tv_introduce));
        SwitchButton taking = info.findViewById(R.id.btn_switch);
        assertTrue(taking.isChecked());

        pickPicture(info, info.findViewById(R.id.tv_change_avatar));
        toast("修改成功");
        click(info.findViewById(R.id.tv_sex));
        answer("选择性别", "女");
        toast("修改成功");
        click(info.findViewById(R.id.tv_service_time));
        answer("选择服务时间", "提前2天预约");
        toast("修改成功");
        click(taking);
        // Turning the switch off reloads the profile, so the wait reads the activity's private
        // bean until stopReceive is 1.
        waitForAdvancingClock("order taking off, reloaded", () -> ((ChefUserInfoBean) ReflectionHelpers.getField(info, "bean")).getStopReceive() == 1);
        assertFalse(taking.isChecked());

        // A new UserInfoActivity loads from the server again, so these assertions check what was
        // saved and not what the first screen cached.
        UserInfoActivity again = open(UserInfoActivity.class);
        ChefUserInfoBean kept = loaded(again);
        // An uploaded avatar is stored as a path beginning with upload/.
        assertTrue(kept.getHeadPhoto().startsWith("upload/"));
        assertEquals("女", text(again, R.id.tv_sex));
        assertEquals("提前2天预约", text(again, R.id.tv_service_time));
        assertFalse(((SwitchButton) again.findViewById(R.id.btn_switch)).isChecked());
    }

    /**
     * The cover label on the profile moves from unset to set after a picture is uploaded on the
     * cover screen, without reopening the profile.
     */
    @Test
    public void chefChangesCoverPicture() throws Exception {
        signInAsNewUser("13300000002", 1);
        UserInfoActivity info = open(UserInfoActivity.class);
        loaded(info);
        assertEquals("未设置", text(info, R.id.tv_cover));
        click(info.findViewById(R.id.rl_cover));
        ChefCoverActivity cover = open(ChefCoverActivity.class, shadowOf(info).getNextStartedActivity());
        pickPicture(cover, cover.findViewById(R.id.btn_change));
        toast("修改成功");
        waitForAdvancingClock("event 2014 reloads the profile", () -> "已设置".equals(text(info, R.id.tv_cover)));
    }

    /**
     * Service type, cuisine and price are checked in the order the form validates them: cuisine
     * needs a type, then cuisine is required, then price. The saved values then appear on the
     * profile.
     */
    @Test
    public void chefSetsServiceTypeCuisineAndPrice() {
        signInAsNewUser("13300000003", 1);
        UserInfoActivity info = open(UserInfoActivity.class);
        loaded(info);
        click(info.findViewById(R.id.tv_service_type));
        EditChefServiceActivity edit = open(EditChefServiceActivity.class, shadowOf(info).getNextStartedActivity());
        // Clicks before the service types have loaded would find nothing to pick, so the reflected
        // list must be non-empty first.
        waitForAdvancingClock("service types", () -> !((List<?>) ReflectionHelpers.getField(edit, "types")).isEmpty());
        click(edit.findViewById(R.id.rl_cook_style));
        toast("请先选择服务类型");
        click(edit.findViewById(R.id.btn_confirm));
        toast("请选择菜系");
        click(edit.findViewById(R.id.rl_service_type));
        answer("选择服务类型", "日料");
        click(edit.findViewById(R.id.rl_cook_style));
        answer("选择菜系", "寿司");
        click(edit.findViewById(R.id.btn_confirm));
        toast("请输入服务价格");
        type(edit, R.id.et_price, "299");
        click(edit.findViewById(R.id.btn_confirm));
        toast("修改成功");
        assertTrue(edit.isFinishing());
        // The profile shows the service type and the cuisine joined by a hyphen.
        waitForAdvancingClock("event 2014 reloads the profile", () -> "日料-寿司".equals(text(info, R.id.tv_service_type)));
        // A fresh profile screen reads the saved price of 299 back as a number, compared with a
        // delta of 0.
        assertEquals(299, loaded(open(UserInfoActivity.class)).getChefPrice(), 0);
    }

    /**
     * An introduction of spaces only is rejected. A real one is saved, the profile label turns to
     * view, and the editor is reopened with the saved text as its introduce extra.
     */
    @Test
    public void chefWritesIntroduction() {
        signInAsNewUser("13300000004", 1);
        UserInfoActivity info = open(UserInfoActivity.class);
        loaded(info);
        click(info.findViewById(R.id.rl_introduct));
        EditIntroductActivity edit = open(EditIntroductActivity.class, shadowOf(info).getNextStartedActivity());
        type(edit, R.id.et_introduct, "   ");
        click(edit.findViewById(R.id.btn_commit));
        toast("请输入厨师简介");
        String intro = "擅长湘菜与家宴" + System.nanoTime();
        type(edit, R.id.et_introduct, intro);
        click(edit.findViewById(R.id.btn_commit));
        toast("保存成功");
        assertTrue(edit.isFinishing());
        // the profile behind it follows, so the editor reopens with the saved text
        waitForAdvancingClock("profile reloaded", () -> intro.equals(loaded(info).getSimpleDesc()));
        assertEquals("点击查看", text(info, R.id.tv_introduce));

        UserInfoActivity again = open(UserInfoActivity.class);
        loaded(again);
        assertEquals("点击查看", text(again, R.id.tv_introduce));
        click(again.findViewById(R.id.rl_introduct));
        assertEquals(intro, shadowOf(again).getNextStartedActivity().getStringExtra("introduce"));
    }

    /**
     * A dish needs a name and then a picture before it saves. Editing replaces the row in place,
     * and a second dishes screen opened with the same intent shows the server copy, which is then
     * deleted.
     */
    @Test
    public void chefAddsEditsAndDeletesDishes() throws Exception {
        signInAsNewUser("13300000005", 1);
        UserInfoActivity info = open(UserInfoActivity.class);
        loaded(info);
        click(info.findViewById(R.id.rl_cook_style));
        Intent intent = shadowOf(info).getNextStartedActivity();
        ChefDishesActivity dishes = open(ChefDishesActivity.class, intent);
        RecyclerView list = dishes.findViewById(R.id.rcv_common);
        click(dishes.findViewById(R.id.btn_save));
        toast("请输入菜品名称");
        type(dishes, R.id.et_name, "剁椒鱼头");
        click(dishes.findViewById(R.id.btn_save));
        toast("请上传菜品图片");
        pickPicture(dishes, dishes.findViewById(R.id.iv_pic));
        // The picture is sent asynchronously, so saving is only tried after the private dishesPic
        // field is set.
        waitForAdvancingClock("picture uploaded", () -> ReflectionHelpers.getField(dishes, "dishesPic") != null);
        click(dishes.findViewById(R.id.btn_save));
        toast("保存成功");
        click(row(list, "剁椒鱼头").findViewById(R.id.tv_edit));
        assertEquals("剁椒鱼头", text(dishes, R.id.et_name));
        type(dishes, R.id.et_name, "小炒黄牛肉");
        click(dishes.findViewById(R.id.btn_save));
        toast("保存成功");
        row(list, "小炒黄牛肉");
        assertFalse(shows(list, "剁椒鱼头"));

        // Reusing the first intent opens the same chef's dishes in a new activity, so the list
        // comes from the server.
        ChefDishesActivity again = open(ChefDishesActivity.class, intent);
        RecyclerView kept = again.findViewById(R.id.rcv_common);
        click(row(kept, "小炒黄牛肉").findViewById(R.id.tv_del));
        // The delete confirmation names the dish being deleted.
        answer("确定删除小炒黄牛肉吗？", "确定");
        toast("删除成功");
        waitForAdvancingClock("deleted", () -> kept.getAdapter().getItemCount() == 0);
    }

    /**
     * Qualification needs a real name and an 18-character ID number, with a 17-digit one rejected,
     * and four document pictures. After submission the chef is sent on to complete the profile,
     * and reopening shows the verified state with the form hidden.
     */
    @Test
    public void chefSubmitsQualificationWithFourDocuments() throws Exception {
        signInAsNewUser("13300000006", 1);
        MainActivity main = openLocatedMain().get();
        click(main.findViewById(R.id.tv_authentication));
        Intent intent = shadowOf(main).getNextStartedActivity();
        ChefAuthenticationActivity auth = open(ChefAuthenticationActivity.class, intent);
        waitForAdvancingClock("form for status 0", () -> auth.findViewById(R.id.ll_auth).getVisibility() == View.VISIBLE);
        click(auth.findViewById(R.id.btn_commit));
        toast("请输入您的真实姓名");
        type(auth, R.id.et_name, "刘德福");
        type(auth, R.id.et_id_card, "13010219950315001");
        click(auth.findViewById(R.id.btn_commit));
        toast("请输入正确的身份证号");
        type(auth, R.id.et_id_card, "130102199503150018");
        ChefAuthenticationBean bean = ReflectionHelpers.getField(auth, "authenticationBean");
        // The slots are clicked in the same order as the bean getters listed in the wait below, so
        // index i of one matches index i of the other.
        int[] slots = {R.id.rl_id_card, R.id.rl_hand_card, R.id.rl_health, R.id.rl_chef};
        for (int i = 0; i < slots.length; i++) {
            pickPicture(auth, auth.findViewById(slots[i]));
            // The loop index is copied into an effectively final local so the lambda can capture
            // it.
            int slot = i;
            waitForAdvancingClock("document " + slot, () -> new String[]{bean.getChefCardPic(), bean.getHandIdentityPic(),
                    bean.getHealthCardPic(), bean.getChefCardPicTwo()}[slot] != null);
        }
        click(auth.findViewById(R.id.btn_commit));
        answer("认证信息提交成功！", "确定");
        // A second dialog follows the success one and leads to UserInfoActivity, checked through
        // the next started intent.
        answer("个人资料补充完整才能接单哦", "现在就去");
        assertEquals(UserInfoActivity.class.getName(), shadowOf(auth).getNextStartedActivity().getComponent().getClassName());
        assertTrue(auth.isFinishing());

        // Reopening with the original intent loads the status again; the form section is expected
        // to be GONE once verified.
        ChefAuthenticationActivity again = open(ChefAuthenticationActivity.class, intent);
        waitForAdvancingClock("reviewed", () -> "已经实名认证".equals(text(again, R.id.tv_auth_state)));
        assertEquals(View.GONE, again.findViewById(R.id.ll_auth).getVisibility());
    }

    /**
     * A consumer applies to be an agent. The form checks mobile, then name, then address, clears
     * itself after a successful submit, and on a fresh main screen shows the application as
     * approved.
     */
    @Test
    public void userAppliesToBecomeAgent() {
        signInAsNewUser("13300000007", 2);
        MainActivity main = openLocatedMain().get();
        clickTab(main.findViewById(R.id.common_tab), 1);
        Fragment agent = recruit(main, ApplyAgentFragment.class);
        View form = agent.getView();
        waitForAdvancingClock("form for status 0", () -> form.findViewById(R.id.ll_apply).getVisibility() == View.VISIBLE);
        click(form.findViewById(R.id.btn_commit));
        toast("请输入正确手机号");
        ((EditText) form.findViewById(R.id.et_mobile)).setText("13300000077");
        click(form.findViewById(R.id.btn_commit));
        toast("其输入真是姓名");
        ((EditText) form.findViewById(R.id.et_name)).setText("周代理");
        click(form.findViewById(R.id.btn_commit));
        toast("请选择地址");

        pickAddress(form.findViewById(R.id.tv_addr));
        assertEquals("河北省石家庄市长安区", text(form, R.id.tv_addr));
        click(form.findViewById(R.id.btn_commit));
        answer("申请提交成功", "确定");
        // The name field is expected empty after submission, showing that the form resets.
        assertEquals("", text(form, R.id.et_name));

        // A new main activity reloads the recruit page, so the approved state comes from the
        // server.
        MainActivity reopened = openLocatedMain().get();
        clickTab(reopened.findViewById(R.id.common_tab), 1);
        View state = recruit(reopened, ApplyAgentFragment.class).getView();
        waitForAdvancingClock("application state", () -> shows(state, "审核通过"));
        assertEquals(View.GONE, state.findViewById(R.id.ll_apply).getVisibility());
    }

    /**
     * A consumer applies to become a chef. The form checks ID number, name, service type and
     * documents in turn, and after the application the same mobile can sign in as a chef, whose
     * page then says they already are one.
     */
    @Test
    public void consumerAppliesToBecomeChefThenSignsInAsChef() throws Exception {
        String mobile = "13300000008";
        signInAsNewUser(mobile, 2);
        MainActivity main = openLocatedMain().get();
        clickTab(main.findViewById(R.id.common_tab), 1);
        clickTabInPage(main, 1, 1);
        View form = recruit(main, ApplyChefFragment.class).getView();
        click(form.findViewById(R.id.btn_commit));
        toast("请输入正确的身份证号");
        ((EditText) form.findViewById(R.id.et_id_card)).setText("130104199207180020");
        click(form.findViewById(R.id.btn_commit));
        toast("请输入真是姓名");
        ((EditText) form.findViewById(R.id.et_name)).setText("孙大厨");
        click(form.findViewById(R.id.btn_commit));
        toast("请选择服务类型");
        click(form.findViewById(R.id.tv_service_type));
        // One-element array so the lambda can hand the found picker out of the wait.
        NumberPicker[] wheel = new NumberPicker[1];
        waitForAdvancingClock("service type picker", () -> (wheel[0] = picker(rootView(main))) != null);
        // Picker value 2 is expected to display the sushi-style service type asserted two lines
        // below.
        wheel[0].setValue(2);
        clickText((View) wheel[0].getParent(), "确定");
        assertEquals("日料", text(form, R.id.tv_service_type));
        click(form.findViewById(R.id.btn_commit));
        toast("请补充完整资料");

        // The bean is read through reflection from the currently visible fragment, so the upload
        // results can be checked field by field.
        ApplyChefBean bean = ReflectionHelpers.getField(recruit(main, ApplyChefFragment.class), "chefBean");
        // each document is picked before the uploads of the ones before it have answered
        withRepliesHeld(() -> {
            for (int slot : new int[]{R.id.rl_id_card, R.id.rl_hand_card, R.id.rl_health, R.id.rl_chef}) {
                pickPicture(main, form.findViewById(slot));
            }
        });
        waitForAdvancingClock("documents", () -> bean.getIdentityCardPic() != null && bean.getHandIdentityCardPic() != null
                && bean.getHealthCardPic() != null && bean.getChefCardPic() != null);
        click(form.findViewById(R.id.btn_commit));
        answer("申请提交成功", "确定");
        // The service type label is cleared after a successful application.
        assertEquals("", text(form, R.id.tv_service_type));
        click(form.findViewById(R.id.btn_be_chef));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // the approved application opened a chef account on the same mobile
        signIn(mobile, "123456", 1);
        MainActivity chef = openLocatedMain().get();
        clickTab(chef.findViewById(R.id.common_tab), 1);
        clickTabInPage(chef, 1, 1);
        click(recruit(chef, ApplyChefFragment.class).getView().findViewById(R.id.btn_be_chef));
        toast("您已经是厨师了");
    }

    // ---- helpers ----

    /** The chef profile once UserInfoActivity has loaded it. */
    private static ChefUserInfoBean loaded(UserInfoActivity info) {
        // The activity's private bean field stays null until the profile reply arrives, so it is
        // read again after the wait.
        waitForAdvancingClock("chef info", () -> ReflectionHelpers.getField(info, "bean") != null);
        return ReflectionHelpers.getField(info, "bean");
    }

    /**
     * Returns the visible fragment of the given type among the child fragments of the tab at index
     * 1. If several match, the last one in the manager's list wins.
     */
    private static Fragment recruit(MainActivity main, Class<? extends Fragment> type) {
        Fragment[] page = new Fragment[1];
        waitForAdvancingClock(type.getSimpleName(), () -> {
            for (Fragment f : tabFragment(main, 1).getChildFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.isVisible()) page[0] = f;
            }
            return page[0] != null;
        });
        return page[0];
    }

    /**
     * Depth-first search of the view tree that returns the first NumberPicker in child order, or
     * null if the tree has none.
     */
    private static NumberPicker picker(View root) {
        if (root instanceof NumberPicker) return (NumberPicker) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                NumberPicker p = picker(((ViewGroup) root).getChildAt(i));
                if (p != null) return p;
            }
        }
        return null;
    }

    private static BaseApi api() {
        return ServerUtils.getCommonApi();
    }

    /** A session token for a seeded account (setup of the other party only). */
    private static String token(String mobile, int userType) {
        // Signs in through the API with the shared test password and returns the token. This sets
        // up the other party without touching any screen.
        return api().userLogin(mobile, "123456", userType).blockingFirst().getToken();
    }

    /**
     * Formats now plus the given days as minutes-precision text; later(5) is five days from the
     * current local time.
     */
    private static String later(int days) {
        return LocalDateTime.now().plusDays(days).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }

    /**
     * Fields shared by published needs and chef bookings: token, pay way, address, appointment
     * five days ahead, dishes, contact and agentBuy 1. Callers add their own keys.
     */
    private static Map<String, Object> order(String token, String dishes) {
        Map<String, Object> m = new HashMap<>();
        m.put("token", token);
        m.put("payWay", 3);
        m.put("address", "河北省石家庄市长安区");
        m.put("addressDetail", "长安区中山路1号");
        m.put("appointTime", later(5));
        m.put("chefDishes", dishes);
        m.put("contactName", "张晓明");
        m.put("mobile", CONSUMER);
        m.put("agentBuy", 1);
        return m;
    }

    /** A consumer's published need, paid from the wallet (the consumer screens are another class's job). */
    private static int publish(String token, String dishes, String price) throws Exception {
        Map<String, Object> m = order(token, dishes);
        m.put("orderPrice", price);
        m.put("serviceCatId", 31);
        m.put("serviceCat", "寿司");
        m.put("city", "石家庄市");
        m.put("lat", 38.0477);
        m.put("lon", 114.5391);
        return reply(api().publishOrder(m).blockingFirst().string());
    }

    /** A consumer's booking of the seeded chef, paid from the wallet. */
    private static int book(String token, String dishes) throws Exception {
        // Books CHEF_ID at an amount of 128 with the shared fields, so the booking lands in the
        // signed-in chef's waiting list.
        Map<String, Object> m = order(token, dishes);
        m.put("chefId", CHEF_ID);
        m.put("amount", 128);
        return reply(api().submitChefOrder(m).blockingFirst().string());
    }

    /**
     * Fails with the whole reply body as the message unless code is 0, and otherwise returns
     * orderId. A JSON parse error propagates as an exception.
     */
    private static int reply(String body) throws Exception {
        JSONObject json = new JSONObject(body);
        assertEquals(body, 0, json.getInt("code"));
        return json.getInt("orderId");
    }

    private static void toast(String text) {
        // Resetting after the match means a later call for the same text cannot be satisfied by
        // this earlier toast.
        waitForAdvancingClock("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }
}
