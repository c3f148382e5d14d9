// Stands in for the app's backend server (a replacement, not the real one): chef discovery and comments,
// booking a chef, published needs and the chef-service order life cycle for both roles.
package backend;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;
import backend.Data.Order;
import backend.Data.User;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static backend.BackendServer.ONCE;
import static backend.BackendServer.OPEN;
import static backend.BackendServer.m;
import static backend.BackendServer.raw;
import static backend.Data.r2;

final class Orders {
    private Orders() {
    }

    static void register(BackendServer s) {
        Data d = s.data;
        s.on("indexChefs", OPEN, q -> {
            String key = q.s("keyWord");
            List<Map<String, Object>> r = cards(d, q.s("city"), c -> (q.i("type") != 3 || c.sex == 2) && (key.isEmpty()
                    || (c.chefName + Data.name(d.cat(c.serviceCatId)[0]) + Data.name(d.cat(c.serviceCatId)[1])).contains(key)
                    || c.dishes.stream().anyMatch(x -> x.dishesName.contains(key))));
            sort(r, q.i("type") == 2 ? "commentStar" : "monthNum", true);
            return raw("chefs", r.subList(0, Math.min(r.size(), q.i("limit") > 0 ? q.i("limit") : 10)));
        });
        s.on("chefs", OPEN, q -> {
            List<Map<String, Object>> r = cards(d, q.s("city"), c -> {
                Data.ServiceType[] cat = d.cat(c.serviceCatId);
                return cat[0] != null && cat[0].serviceCatId == q.i("catId") && (!q.p.containsKey("serviceCatId") || c.serviceCatId == q.i("serviceCatId"));
            });
            if (q.i("asc") == 1 || q.i("asc") == 2) sort(r, "chefPrice", q.i("asc") == 2);
            else if (q.i("type") == 2 || q.i("type") == 3) sort(r, q.i("type") == 2 ? "monthNum" : "commentStar", true);
            return r;
        });
        s.on("getServiceCatId", OPEN, q -> {
            List<Object> r = new ArrayList<>();
            for (Data.ServiceType t : d.seed.serviceTypes) {
                if (!q.p.containsKey("catId")) r.add(m("serviceCatId", t.serviceCatId, "serviceName", t.serviceName));
                else if (t.serviceCatId == q.i("catId")) for (Data.ServiceType x : t.styles) {
                    r.add(m("serviceCatId", x.serviceCatId, "serviceName", x.serviceName, "tagId", x.serviceCatId, "tagName", x.serviceName));
                }
            }
            return r;
        });
        s.on("chefDetail", OPEN, q -> {
            User c = d.chef(q.i("chefId"));
            Map<String, Object> r = card(d, c);
            r.putAll(m("simpleDesc", c.simpleDesc, "authStatus", d.status(c.auth), "healthCardPic", c.healthCardPic, "dishes", c.dishes));
            return r;
        });
        s.on("commentCountInfo", OPEN, q -> {
            User c = d.chef(q.i("chefId"));
            Map<String, Integer> tags = new LinkedHashMap<>();
            int good = 0;
            for (Data.Comment x : c.comments) {
                if (x.star >= 4) good++;
                for (String t : x.commentTags.split(",")) if (!t.trim().isEmpty()) tags.merge(t.trim(), 1, Integer::sum);
            }
            int n = c.comments.size();
            return raw("total", n, "goodPercent", (n == 0 ? 100 : Math.round(good * 100.0 / n)) + "%", "data", tags);
        });
        s.on("chefComments", OPEN, q -> Data.page(d.chef(q.i("chefId")).comments, q));
        s.on("commentTags", 0, q -> raw("data", d.seed.commentTags));

        s.on("submitOrder", ONCE, q -> {
            if (d.status(q.u.auth) != 2) throw new Fail(2, "您尚未实名认证，暂时不可下单");
            User c = d.chef(q.i("chefId"));
            if (!d.listed(c)) throw new Fail(1, "该厨师暂不接单");
            Order o = order(q, c.appointType);
            o.orderType = 1;
            o.chefId = c.userId;
            o.chefName = c.chefName;
            o.chefPic = c.chefPic;
            o.serviceCatId = c.serviceCatId;
            o.serviceCat = Data.name(d.cat(c.serviceCatId)[1]);
            o.city = c.city;
            return place(d, q, o, c.chefPrice + Math.max(0, q.d("orderExtraPrice")), "预约厨师");
        });
        s.on("publishChefNeed", ONCE, q -> {
            if (d.status(q.u.auth) != 2) throw new Fail(2, "您尚未实名认证，暂时不可下单");
            Order o = order(q, 0);
            o.orderType = 2;
            o.serviceCatId = q.i("serviceCatId");
            o.serviceCat = q.need("serviceCat", "请选择菜系");
            o.chefDishes = q.need("chefDishes", "请输入菜品内容");
            o.city = q.need("city", "请选择服务地址");
            o.lat = q.d("lat");
            o.lon = q.d("lon");
            if (q.d("orderPrice") <= 0) throw new Fail(1, "请输入正确的金额");
            return place(d, q, o, q.d("orderPrice"), "发布需求");
        });
        s.on("publishInfos", 0, q -> {
            List<Order> r = new ArrayList<>();
            String key = q.s("keyword");
            boolean located = q.d("lat") != 0 || q.d("lon") != 0;
            double lat = located ? q.d("lat") : q.u.lat, lon = located ? q.d("lon") : q.u.lon;
            for (Order o : d.orders) {
                if (o.orderType != 2 || o.orderStatus != 1 || o.chefId != 0 || !Data.sameCity(q.s("city"), o.city)) continue;
                if (!key.isEmpty() && !(o.chefDishes + o.serviceCat + o.address + o.addressDetail).contains(key)) continue;
                o.distance = distance(lat, lon, o.lat, o.lon);
                r.add(o);
            }
            r.sort(Comparator.comparingDouble(o -> o.distance < 0 ? Double.MAX_VALUE : o.distance));
            return Data.page(r, q);
        });
        s.on("chefGetOrder", ONCE, q -> {
            User c = Data.chef(q);
            Order o = find(d, q);
            if (o.orderType != 2 || o.orderStatus != 1 || o.chefId != 0) throw new Fail(3, "手慢了，该需求已被抢或已失效");
            canServe(d, c);
            o.chefId = c.userId;
            o.chefName = c.chefName;
            o.chefPic = c.chefPic;
            o.orderStatus = 2;
            d.notify(o.userId, "需求已被接单", "您发布的需求 " + o.orderNo + " 已由厨师" + c.chefName + "接单。");
            return null;
        });
        s.on("chefAcceptOrder", ONCE, q -> {
            User c = Data.chef(q);
            Order o = find(d, q);
            if (o.chefId != c.userId || o.orderStatus != 1) throw new Fail(3, "订单状态已变更");
            canServe(d, c);
            o.orderStatus = 2;
            d.notify(o.userId, "厨师已接单", "您的订单 " + o.orderNo + " 已由厨师" + c.chefName + "接单。");
            return null;
        });
        s.on("chefOrders", 0, q -> list(d, q, o -> o.chefId == Data.chef(q).userId && !o.chefDel));
        s.on("userChefOrders", 0, q -> list(d, q, o -> o.userId == q.u.userId && !o.userDel));
        s.on("infoDetail", 0, q -> {
            Order o = find(d, q);
            if (o.chefId != q.u.userId && !(o.orderType == 2 && o.orderStatus == 1 && o.chefId == 0)) throw new Fail(1, "订单不存在");
            return o;
        });
        s.on("userChefOrderDetail", 0, q -> mine(d, q));
        s.on("updateChefOrderPhone", 0, q -> {
            Order o = mine(d, q);
            if (o.orderStatus > 2) throw new Fail(1, "当前订单不可修改");
            if (!q.s("phone").matches("\\d[\\d-]{6,12}")) throw new Fail(1, "请输入正确的电话号码");
            o.mobile = q.s("phone");
            return null;
        });
        s.on("cancleOrder", ONCE, q -> {
            Order o = find(d, q);
            if (o.userId == q.u.userId && o.orderStatus == 2) {
                o.cancelApply = 1;
                o.cancleReason = q.s("cancleReason");
                d.notify(o.chefId, "取消申请", "订单 " + o.orderNo + " 的顾客申请取消：" + o.cancleReason);
                return null;
            }
            if (o.userId != q.u.userId && o.chefId != q.u.userId) throw new Fail(1, "订单不存在");
            if (o.orderStatus > 2 || o.chefId == q.u.userId && o.orderStatus < 1) throw new Fail(1, "当前订单不可取消");
            if (o.chefId == q.u.userId) {
                if (remain(d, q.u) == 0) q.u.blockedUntil = System.currentTimeMillis() + d.seed.unsealDays * Data.DAY;
                q.u.cancels.add(System.currentTimeMillis());
            }
            cancel(d, o, q.s("cancleReason"));
            return null;
        });
        s.on("chefAgreeCancel", ONCE, q -> {
            Order o = find(d, q);
            if (o.chefId != Data.chef(q).userId || o.cancelApply != 1 || o.orderStatus != 2) throw new Fail(1, "该订单没有待处理的取消申请");
            cancel(d, o, o.cancleReason);
            return null;
        });
        s.on("cancleOrderSurplusTimes", 0, q -> {
            User c = Data.chef(q);
            long left = c.blockedUntil - System.currentTimeMillis();
            return m("remainTimes", remain(d, c), "unsealDayNum", left > 0 ? (int) ((left + Data.DAY - 1) / Data.DAY) : d.seed.unsealDays);
        });
        s.on("finishOrder", ONCE, q -> {
            Order o = find(d, q);
            if (o.userId != q.u.userId && o.chefId != q.u.userId) throw new Fail(1, "订单不存在");
            if (o.orderStatus != 2) throw new Fail(1, "订单尚未开始服务或已结束");
            o.orderStatus = 3;
            o.cancelApply = 0;
            d.credit(o.chefId, r2(o.paid - o.platGet), "订单收入");
            d.notify(o.userId == q.u.userId ? o.chefId : o.userId, "订单已完成", "订单 " + o.orderNo + " 已完成。");
            return null;
        });
        s.on("complaintOrder", ONCE, q -> {
            Order o = find(d, q);
            if (o.userId != q.u.userId && o.chefId != q.u.userId) throw new Fail(1, "订单不存在");
            d.feedback.add(m("orderId", o.orderId, "userId", q.u.userId, "complaint", q.need("content", "请输入投诉内容"), "time", Data.now()));
            return null;
        });
        s.on("delChefOrder", ONCE, q -> {
            Order o = find(d, q);
            if (o.orderStatus < 3) throw new Fail(1, "当前订单不可删除");
            if (o.userId == q.u.userId) o.userDel = true;
            else if (o.chefId == q.u.userId) o.chefDel = true;
            else throw new Fail(1, "订单不存在");
            return null;
        });
        s.on("commentOrder", ONCE, q -> {
            Order o = mine(d, q);
            if (o.orderStatus != 3) throw new Fail(1, "订单完成后才能评价");
            if (o.isComment == 1) throw new Fail(1, "该订单已评价");
            Data.Comment x = new Data.Comment();
            x.comment = q.need("comment", "请输入评价内容");
            x.commentTags = q.need("commentTags", "请选择评价标签");
            x.commentPic = q.s("commentPic");
            x.commentId = d.next("comment");
            x.orderId = o.orderId;
            x.star = (int) Math.max(1, Math.min(5, Math.round(q.d("star"))));
            x.headPhoto = q.u.headPhoto;
            x.userName = q.u.realName.isEmpty() ? q.u.mobile.substring(0, 3) + "****" + q.u.mobile.substring(7) : q.u.realName.charAt(0) + "**";
            x.commentTime = Data.now();
            User c = d.users.get(o.chefId);
            if (c != null) c.comments.add(0, x);
            o.isComment = 1;
            return null;
        });
        s.on("chefLocation", 0, q -> {
            User c = Data.chef(q);
            if (!q.s("city").isEmpty()) c.city = q.s("city");
            c.lat = q.d("lat");
            c.lon = q.d("lon");
            return null;
        });
    }

    private static List<Map<String, Object>> cards(Data d, String city, Predicate<User> keep) {
        List<Map<String, Object>> r = new ArrayList<>();
        for (User c : d.users.values()) if (d.listed(c) && Data.sameCity(city, c.city) && keep.test(c)) r.add(card(d, c));
        return r;
    }

    private static Map<String, Object> card(Data d, User c) {
        int n = c.monthNum, stars = 0;
        double sum = c.avgPrice * c.monthNum;
        for (Order o : d.orders) {
            if (o.chefId == c.userId && (o.orderStatus == 2 || o.orderStatus == 3) && o.created > System.currentTimeMillis() - 30 * Data.DAY) {
                n++;
                sum += o.orderPrice;
            }
        }
        for (Data.Comment x : c.comments) stars += x.star;
        Data.ServiceType[] cat = d.cat(c.serviceCatId);
        return m("chefId", c.userId, "chefName", c.chefName, "chefPic", c.chefPic, "headPhoto", c.headPhoto, "sex", c.sex,
                "city", c.city, "serviceCatId", c.serviceCatId, "serviceType", Data.name(cat[0]), "serviceName", Data.name(cat[1]),
                "chefPrice", c.chefPrice, "avgPrice", n == 0 ? c.chefPrice : r2(sum / n), "monthNum", n,
                "commentStar", c.comments.isEmpty() ? 0 : Math.round((float) stars / c.comments.size()), "appointType", c.appointType);
    }

    private static void sort(List<Map<String, Object>> r, String key, boolean desc) {
        Comparator<Map<String, Object>> c = Comparator.comparingDouble(x -> ((Number) x.get(key)).doubleValue());
        r.sort(desc ? c.reversed() : c);
    }

    private static Order order(Req q, int daysAhead) throws Fail {
        Order o = new Order();
        o.appointTime = q.need("appointTime", "请选择预约时间");
        o.address = q.need("address", "请选择服务地址");
        o.addressDetail = q.s("addressDetail");
        o.chefDishes = q.s("chefDishes");
        o.remark = q.s("remark");
        o.mobile = q.need("mobile", "请输入联系电话");
        o.contactName = q.need("contactName", "请输入联系人");
        o.agentBuy = q.i("agentBuy") == 1 ? 1 : 0;
        LocalDateTime t;
        try {
            t = LocalDateTime.parse(o.appointTime.substring(0, 16), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
        } catch (RuntimeException e) {
            throw new Fail(1, "预约时间格式有误");
        }
        if (t.isBefore(LocalDateTime.now())) throw new Fail(1, "预约时间已过，请重新选择");
        if (t.toLocalDate().isBefore(LocalDate.now().plusDays(daysAhead))) throw new Fail(1, "该厨师需提前" + daysAhead + "天预约");
        return o;
    }

    private static Map<String, Object> place(Data d, Req q, Order o, double amount, String subject) throws Fail {
        Data.UserCoupon coupon = d.useCoupon(q.u, q.i("userCouponId"), amount);
        o.orderPrice = r2(Math.max(0, amount - (coupon == null ? 0 : coupon.money)));
        o.orderId = d.next("order");
        o.orderNo = Data.orderNo(o.orderId);
        o.userId = q.u.userId;
        o.platGet = r2(o.orderPrice * d.seed.platformRate);
        o.createTime = Data.now();
        o.created = System.currentTimeMillis();
        Object data = d.pay(q.u, o.orderPrice, q.i("payWay"), subject, o.orderNo);
        if (coupon != null) coupon.used = true;
        if (q.i("payWay") == 3) {
            o.orderStatus = 1;
            o.paid = o.orderPrice;
            if (o.chefId > 0) d.notify(o.chefId, "新订单", "您有新的预约订单 " + o.orderNo + "，请及时接单。");
        }
        d.orders.add(0, o);
        return raw("data", data, "orderId", o.orderId, "orderNo", o.orderNo);
    }

    private static void cancel(Data d, Order o, String reason) {
        o.orderStatus = 4;
        o.cancelApply = 0;
        o.cancleReason = reason;
        o.chargePrice = o.paid;
        d.refund(o.userId, o.paid, "订单退款");
        o.paid = 0;
        d.notify(o.userId, "订单已取消", "订单 " + o.orderNo + " 已取消" + (o.chargePrice > 0 ? "，已退款" + o.chargePrice + "元至零钱。" : "。"));
        if (o.chefId > 0) d.notify(o.chefId, "订单已取消", "订单 " + o.orderNo + " 已取消。");
    }

    private static int remain(Data d, User c) {
        c.cancels.removeIf(t -> t < System.currentTimeMillis() - 30 * Data.DAY);
        return Math.max(0, d.seed.cancelTimes - c.cancels.size());
    }

    private static void canServe(Data d, User c) throws Fail {
        if (c.serviceCatId == 0 || c.chefPrice <= 0) throw new Fail(1, "请先完善服务类型和价格");
        if (d.status(c.auth) != 2) throw new Fail(2, "请先完成厨师资质认证");
        if (c.blockedUntil > System.currentTimeMillis()) throw new Fail(3, "取消次数过多，暂时无法接单");
    }

    private static Order find(Data d, Req q) throws Fail {
        for (Order o : d.orders) if (o.orderId == q.i("orderId")) return o;
        throw new Fail(1, "订单不存在");
    }

    private static Order mine(Data d, Req q) throws Fail {
        Order o = find(d, q);
        if (o.userId != q.u.userId) throw new Fail(1, "订单不存在");
        return o;
    }

    private interface OrderFilter {
        boolean keep(Order o) throws Fail;
    }

    private static List<Order> list(Data d, Req q, OrderFilter f) throws Fail {
        List<Order> r = new ArrayList<>();
        for (Order o : d.orders) if (o.orderStatus == q.i("orderStatus") && f.keep(o)) r.add(o);
        return Data.page(r, q);
    }

    private static double distance(double lat1, double lon1, double lat2, double lon2) {
        if (lat1 == 0 && lon1 == 0 || lat2 == 0 && lon2 == 0) return -1;
        double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lon2 - lon1) / 2), 2);
        return r2(12742 * Math.asin(Math.sqrt(a)));
    }
}
