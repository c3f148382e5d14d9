// Stands in for the app's backend server (a replacement, not the real one): mall goods, cart and orders,
// wallet, bills, recharge, withdrawals, VIP plans, coupons and points.
package backend;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;
import backend.Data.CartRow;
import backend.Data.Goods;
import backend.Data.MallOrder;
import backend.Data.User;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.ONCE;
import static backend.BackendServer.OPEN;
import static backend.BackendServer.m;
import static backend.BackendServer.raw;
import static backend.Data.r2;

final class Shop {
    private static final Gson GSON = new Gson();

    private Shop() {
    }

    static void register(BackendServer s) {
        Data d = s.data;
        s.on("catGoods", OPEN, q -> {
            List<Object> r = new ArrayList<>();
            for (Data.Category c : d.seed.categories) {
                List<Object> goods = new ArrayList<>();
                for (Goods g : c.goods) if (g.goodsName.contains(q.s("name")) || c.catName.contains(q.s("name"))) goods.add(goods(d, q.u, g));
                if (!goods.isEmpty()) r.add(m("catName", c.catName, "goods", goods));
            }
            return r;
        });
        s.on("goodsDetail", OPEN, q -> goods(d, q.u, goods(d, q.i("goodsId"))));
        s.on("carGoodsNum", 0, q -> {
            double total = 0;
            int num = 0;
            for (CartRow row : cart(d, q.u)) {
                total += d.goods.get(row.goodsId).price * row.goodsNum;
                num += row.goodsNum;
            }
            double rate = d.vipRate(q.u);
            return m("totalMoney", r2(total), "num", num, "postPrice", d.seed.postPrice, "discountPrice", rate < 1 ? r2(total * rate) : 0);
        });
        s.on("carGoodsDetail", 0, q -> {
            List<Object> r = new ArrayList<>();
            for (CartRow row : cart(d, q.u)) {
                Goods g = d.goods.get(row.goodsId);
                r.add(m("carGoodsId", row.carGoodsId, "goodsId", g.goodsId, "goodsName", g.goodsName, "goodsPic", g.goodsPic,
                        "specification", g.specification, "unit", g.unit, "price", g.price, "goodsNum", row.goodsNum,
                        "totalAmount", r2(g.price * row.goodsNum)));
            }
            return r;
        });
        s.on("addIntoCar", ONCE, q -> {
            Goods g = goods(d, q.i("goodsId"));
            if (row(d, q.u, g.goodsId) == null) setNum(d, q.u, g, Math.max(1, q.i("num")));
            return null;
        });
        s.on("updateGoodsNum", 0, q -> {
            setNum(d, q.u, goods(d, q.i("goodsId")), q.i("num"));
            return null;
        });
        s.on("clearShopCar", 0, q -> {
            cart(d, q.u).clear();
            return null;
        });
        s.on("submitShopCar", ONCE, q -> {
            List<String> ids = Arrays.asList(q.s("carGoodsId").split("\\s*,\\s*"));
            List<CartRow> rows = new ArrayList<>();
            for (CartRow row : cart(d, q.u)) if (ids.contains(String.valueOf(row.carGoodsId))) rows.add(row);
            if (rows.isEmpty()) throw new Fail(1, "购物车中没有要结算的商品");
            MallOrder o = new MallOrder();
            double total = 0;
            for (CartRow row : rows) {
                Goods g = d.goods.get(row.goodsId);
                if (row.goodsNum > g.remainNum) throw new Fail(1, g.goodsName + "库存不足");
                total += g.price * row.goodsNum;
                o.goodsInfo.add(m("goodsId", g.goodsId, "goodsName", g.goodsName, "goodsPic", g.goodsPic, "price", g.price, "goodsNum", row.goodsNum));
            }
            if (total < d.seed.postPrice) throw new Fail(1, "未达到起送金额" + d.seed.postPrice + "元");
            o.province = q.need("province", "请补充配送信息");
            o.city = q.need("city", "请补充配送信息");
            o.area = q.s("area");
            o.detail = q.need("detail", "请填写详细地址");
            o.expectTime = q.need("expectTime", "请选择配送时间");
            o.mobile = q.need("mobile", "请输入联系电话");
            o.contactName = q.need("contactName", "请输入联系人");
            double amount = r2(total * d.vipRate(q.u));
            Data.UserCoupon coupon = d.useCoupon(q.u, q.i("userCouponId"), amount);
            o.orderPrice = r2(Math.max(0, amount - (coupon == null ? 0 : coupon.money)));
            o.orderId = d.next("mallOrder");
            o.orderNo = Data.orderNo(o.orderId);
            o.userId = q.u.userId;
            o.createTime = Data.now();
            Object data = d.pay(q.u, o.orderPrice, q.i("payWay"), "商城订单", o.orderNo);
            if (coupon != null) coupon.used = true;
            for (CartRow row : rows) d.goods.get(row.goodsId).remainNum -= row.goodsNum;
            cart(d, q.u).removeAll(rows);
            if (q.i("payWay") == 3) {
                o.orderStatus = 1;
                o.paid = o.orderPrice;
            }
            d.mallOrders.add(0, o);
            return raw("data", data, "orderId", o.orderId, "orderNo", o.orderNo);
        });
        s.on("myOrders", 0, q -> {
            List<MallOrder> r = new ArrayList<>();
            for (MallOrder o : d.mallOrders) if (o.userId == q.u.userId && !o.del) r.add(o);
            return Data.page(r, q);
        });
        s.on("userOrderDetail", 0, q -> {
            JsonObject o = GSON.toJsonTree(mallOrder(d, q)).getAsJsonObject();
            o.addProperty("platformMobile", d.seed.customerService.platformMobile);
            return o;
        });
        s.on("cancleUserOrder", ONCE, q -> {
            MallOrder o = mallOrder(d, q);
            if (o.orderStatus > 2) throw new Fail(1, "当前订单不可取消");
            o.orderStatus = 4;
            for (Map<String, Object> g : o.goodsInfo) d.goods.get((Integer) g.get("goodsId")).remainNum += (Integer) g.get("goodsNum");
            d.refund(o.userId, o.paid, "商城订单退款");
            o.paid = 0;
            return null;
        });
        s.on("delOrder", ONCE, q -> {
            MallOrder o = mallOrder(d, q);
            if (o.orderStatus == 1 || o.orderStatus == 2) throw new Fail(1, "订单配送中，不可删除");
            o.del = true;
            return null;
        });
        s.on("updateShoppingPhone", 0, q -> {
            MallOrder o = mallOrder(d, q);
            if (o.orderStatus > 2) throw new Fail(1, "当前订单不可修改");
            if (!q.s("phone").matches("\\d[\\d-]{6,12}")) throw new Fail(1, "请输入正确的电话号码");
            o.mobile = q.s("phone");
            return null;
        });

        s.on("userBalance", 0, q -> m("balance", q.u.balance));
        s.on("userBill", 0, q -> {
            List<Data.Bill> r = new ArrayList<>();
            for (Data.Bill b : d.bills) if (b.userId == q.u.userId) r.add(b);
            return Data.page(r, q);
        });
        s.on("chargeBalance", ONCE, q -> {
            if (q.d("money") <= 0) throw new Fail(1, "请输入正确的金额");
            if (q.i("payWay") == 3) throw new Fail(1, "请选择支付方式");
            return raw("data", d.pay(q.u, r2(q.d("money")), q.i("payWay"), "零钱充值", "CZ" + Data.orderNo(d.next("charge"))));
        });
        s.on("findChefFund", 0, q -> {
            Map<String, Object> fund = m("withdrawCommission", d.seed.withdrawCommission, "balance", Data.chef(q).balance);
            return raw("date", fund, "data", fund);
        });
        s.on("fundTransfer", ONCE, q -> {
            User c = Data.chef(q);
            if (q.i("type") != 2) throw new Fail(1, "暂不支持微信提现");
            double amount = r2(q.d("amount"));
            Data.Withdraw w = new Data.Withdraw();
            w.account = q.need("account", "请输入支付宝账号");
            w.accountName = q.need("accountName", "请输入真实姓名");
            if (amount <= 0) throw new Fail(1, "请输入正确的提现金额");
            if (amount > c.balance) throw new Fail(4, "可提现金额不足");
            w.recordId = d.next("withdraw");
            w.userId = c.userId;
            w.amount = amount;
            w.chargeAmount = r2(amount * d.seed.withdrawCommission / 100);
            w.actualAmount = r2(amount - w.chargeAmount);
            w.transferDate = Data.now();
            w.transferType = "支付宝";
            w.status = "审核中";
            c.balance = r2(c.balance - amount);
            d.bill(c, "提现", amount, 2);
            d.withdraws.add(0, w);
            return null;
        });
        s.on("fundTransferInfo", 0, q -> {
            List<Data.Withdraw> r = new ArrayList<>();
            for (Data.Withdraw w : d.withdraws) if (w.userId == q.u.userId) r.add(w);
            return r;
        });

        s.on("vipSet", 0, q -> d.seed.vipSets);
        s.on("buyVip", ONCE, q -> {
            Data.VipSet set = null;
            for (Data.VipSet x : d.seed.vipSets) if (x.setId == q.i("setId")) set = x;
            if (set == null) throw new Fail(1, "会员套餐不存在");
            if (q.i("payWay") == 3) d.checkPay(q.u, q.s("paypass"));
            Object data = d.pay(q.u, set.chargeMoney, q.i("payWay"), "购买" + set.vipName, "VIP" + Data.orderNo(d.next("vip")));
            if (q.i("payWay") == 3) {
                q.u.vipUntil = Math.max(q.u.vipUntil, System.currentTimeMillis()) + set.days * Data.DAY;
                q.u.vipSetId = set.setId;
                q.u.vipName = set.vipName;
            }
            return raw("data", data);
        });
        s.on("discountCoupon", 0, q -> {
            List<Data.Coupon> r = new ArrayList<>();
            for (Data.Coupon c : d.seed.coupons) if (!Data.expired(c.expireTime)) r.add(c);
            return r;
        });
        s.on("userDiscountCoupon", 0, q -> {
            List<Data.UserCoupon> r = new ArrayList<>();
            for (Data.UserCoupon c : d.userCoupons) if (c.userId == q.u.userId && !c.used && !Data.expired(c.expireTime)) r.add(c);
            return r;
        });
        s.on("getDiscountCoupon", ONCE, q -> {
            Data.Coupon c = d.coupon(q.i("couponId"));
            if (c == null || Data.expired(c.expireTime)) throw new Fail(1, "优惠券不存在或已过期");
            if (q.u.jifen < c.jifen) throw new Fail(1, "积分不足");
            q.u.jifen -= c.jifen;
            d.issue(q.u, c);
            return null;
        });
        s.on("userJifen", 0, q -> m("jifen", q.u.jifen, "userId", q.u.userId));
    }

    private static Goods goods(Data d, int id) throws Fail {
        Goods g = d.goods.get(id);
        if (g == null) throw new Fail(1, "商品不存在");
        return g;
    }

    private static JsonObject goods(Data d, User u, Goods g) {
        JsonObject o = GSON.toJsonTree(g).getAsJsonObject();
        CartRow row = u == null ? null : row(d, u, g.goodsId);
        o.addProperty("carGoodsNum", row == null ? 0 : row.goodsNum);
        return o;
    }

    private static List<CartRow> cart(Data d, User u) {
        return d.carts.computeIfAbsent(u.userId, k -> new ArrayList<>());
    }

    private static CartRow row(Data d, User u, int goodsId) {
        for (CartRow row : cart(d, u)) if (row.goodsId == goodsId) return row;
        return null;
    }

    private static void setNum(Data d, User u, Goods g, int num) throws Fail {
        CartRow row = row(d, u, g.goodsId);
        if (num <= 0) {
            cart(d, u).remove(row);
            return;
        }
        if (num > g.remainNum) throw new Fail(1, "库存不足");
        if (row == null) {
            row = new CartRow();
            row.carGoodsId = d.next("cart");
            row.goodsId = g.goodsId;
            cart(d, u).add(row);
        }
        row.goodsNum = num;
    }

    private static MallOrder mallOrder(Data d, Req q) throws Fail {
        for (MallOrder o : d.mallOrders) if (o.orderId == q.i("orderId") && o.userId == q.u.userId && !o.del) return o;
        throw new Fail(1, "订单不存在");
    }
}
