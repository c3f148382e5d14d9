// Stands in for the app's backend server (a replacement, not the real one): accounts, third-party login,
// profiles, dishes, security settings, reviews and applications, addresses, texts and messages.
package backend;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;
import backend.Data.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static backend.BackendServer.ONCE;
import static backend.BackendServer.OPEN;
import static backend.BackendServer.m;
import static backend.BackendServer.raw;

final class Accounts {
    private Accounts() {
    }

    static void register(BackendServer s) {
        Data d = s.data;
        s.on("sendRegSms", OPEN | ONCE, q -> {
            if (d.find(q.s("mobile"), type(q)) != null) throw new Fail(1, "该手机号已注册");
            d.sendSms(q.s("mobile"), "reg");
            return null;
        });
        s.on("register", OPEN | ONCE, q -> {
            String mobile = q.s("mobile"), password = q.need("password", "请输入密码");
            Data.mobile(mobile);
            if (d.find(mobile, type(q)) != null) throw new Fail(1, "该手机号已注册");
            if (d.cityName(q.i("cityId")) == null) throw new Fail(1, "请选择注册地址");
            d.checkSms(mobile, "reg", q.s("smsCode"));
            d.newUser(mobile, type(q), password, q.i("cityId"));
            return null;
        });
        s.on("login", OPEN, q -> {
            d.decideReviews();
            User u = d.find(q.s("mobile"), type(q));
            if (u == null || u.password.isEmpty() || !u.password.equals(q.s("password"))) throw new Fail(1, "手机号或密码错误");
            return login(d, u);
        });
        s.on("thirdAuth", OPEN, q -> {
            User u = bound(d, type(q), authType(q), q.need("authCode", "授权失败"));
            if (u == null) throw new Fail(1, "请先绑定手机号");
            return login(d, u);
        });
        s.on("sendBandSms", OPEN | ONCE, q -> {
            type(q);
            authType(q);
            d.sendSms(q.s("mobile"), "bind");
            return null;
        });
        s.on("thirdBind", OPEN | ONCE, q -> {
            String mobile = q.s("mobile"), uid = q.need("authCode", "授权失败");
            int type = type(q), authType = authType(q);
            User u = d.find(mobile, type);
            if (u == null && d.cityName(q.i("cityId")) == null) throw new Fail(1, "请选择地址");
            User other = bound(d, type, authType, uid);
            if (other != null && other != u) throw new Fail(1, "该第三方账号已绑定其他手机号");
            d.checkSms(mobile, "bind", q.s("smsCode"));
            if (u == null) u = d.newUser(mobile, type, "", q.i("cityId"));
            u.binds.put(String.valueOf(authType), uid);
            return login(d, u);
        });
        s.on("userBand", ONCE, q -> {
            String uid = q.need("authCode", "授权失败");
            int authType = authType(q);
            User other = bound(d, q.u.userType, authType, uid);
            if (other != null && other != q.u) throw new Fail(1, "该第三方账号已绑定其他用户");
            q.u.binds.put(String.valueOf(authType), uid);
            return null;
        });
        s.on("forgetPassSms", OPEN | ONCE, q -> {
            if (d.find(q.s("mobile"), type(q)) == null) throw new Fail(1, "该手机号未注册");
            d.sendSms(q.s("mobile"), "forget");
            return null;
        });
        s.on("resetPass", OPEN | ONCE, q -> {
            User u = d.find(q.s("mobile"), type(q));
            if (u == null) throw new Fail(1, "该手机号未注册");
            String password = q.need("password", "请输入新密码");
            d.checkSms(u.mobile, "forget", q.s("smsCode"));
            u.password = password;
            return null;
        });
        s.on("resetPassword", ONCE, q -> {
            if (!q.u.password.equals(q.s("oldPassword"))) throw new Fail(1, "原密码错误");
            String password = q.need("newPassWord", "请输入新密码");
            if (!password.equals(q.s("confirmPassWord"))) throw new Fail(1, "两次输入的密码不一致");
            q.u.password = password;
            return null;
        });
        s.on("setPayPassword", 0, q -> {
            if (!q.s("payPassword").matches("\\d{6}")) throw new Fail(1, "支付密码须为6位数字");
            q.u.payPassword = q.s("payPassword");
            return null;
        });
        s.on("checkPayPassword", 0, q -> {
            d.checkPay(q.u, q.s("payPassword"));
            return null;
        });
        s.on("sendOldPhoneSms", ONCE, q -> {
            if (!q.u.mobile.equals(q.s("mobile"))) throw new Fail(1, "与当前绑定的手机号不一致");
            d.sendSms(q.u.mobile, "old");
            return null;
        });
        s.on("sendNewPhoneSms", ONCE, q -> {
            if (d.find(q.s("mobile"), q.u.userType) != null) throw new Fail(1, "该手机号已注册");
            d.sendSms(q.s("mobile"), "new");
            return null;
        });
        s.on("updatePhone", ONCE, q -> {
            String mobile = q.s("newPhone");
            if (!q.u.mobile.equals(q.s("oldMobile"))) throw new Fail(1, "原手机号不正确");
            Data.mobile(mobile);
            if (d.find(mobile, q.u.userType) != null) throw new Fail(1, "该手机号已注册");
            d.checkSms(q.u.mobile, "old", q.s("oldCode"));
            d.checkSms(mobile, "new", q.s("newCode"));
            q.u.mobile = mobile;
            return null;
        });
        s.on("userCancel", ONCE, q -> {
            d.users.remove(q.u.userId);
            d.tokens.values().removeIf(u -> u == q.u);
            return null;
        });

        s.on("userInfo", 0, q -> m("userId", q.u.userId, "mobile", q.u.mobile, "headPhoto", q.u.headPhoto,
                "authStatus", d.status(q.u.auth), "vipName", vipName(q.u), "realName", q.u.realName));
        s.on("chefInfo", 0, q -> {
            User c = Data.chef(q);
            Data.ServiceType[] cat = d.cat(c.serviceCatId);
            return m("chefId", c.userId, "chefName", c.chefName, "mobile", c.mobile, "headPhoto", c.headPhoto,
                    "authStatus", d.status(c.auth), "vipName", vipName(c), "sex", c.sex, "chefPic", c.chefPic,
                    "appointType", c.appointType, "simpleDesc", c.simpleDesc, "serviceType", Data.name(cat[0]),
                    "serviceName", Data.name(cat[1]), "serviceCatId", c.serviceCatId, "chefPrice", c.chefPrice,
                    "stopReceive", c.stopReceive);
        });
        s.on("uploadPic", 0, q -> {
            byte[] b = q.files.get("pic");
            if (b == null || b.length == 0) throw new Fail(1, "请选择图片");
            String file = q.s("pic"), ext = file.contains(".") ? file.substring(file.lastIndexOf('.')).toLowerCase() : "";
            String path = "upload/" + UUID.randomUUID().toString().replace("-", "") + (ext.matches("\\.[a-z0-9]{1,5}") ? ext : ".jpg");
            d.uploads.put(path, b);
            return m("path", path, "showPath", "http://" + q.host + "/chef/" + path);
        });
        s.on("modChefHeadPhoto", 0, q -> {
            q.u.headPhoto = q.need("headPhoto", "请上传头像");
            return null;
        });
        s.on("modChefPic", 0, q -> {
            Data.chef(q).chefPic = q.need("chefPic", "请上传封面");
            return null;
        });
        s.on("modChefSex", 0, q -> {
            Data.chef(q).sex = range(q, "sex", 1, 2);
            return null;
        });
        s.on("modAppointType", 0, q -> {
            Data.chef(q).appointType = range(q, "appointType", 0, 3);
            return null;
        });
        s.on("chefStopReceive", 0, q -> {
            Data.chef(q).stopReceive = range(q, "stopReceive", 1, 2);
            return null;
        });
        s.on("modServiceCat", 0, q -> {
            User c = Data.chef(q);
            if (d.cat(q.i("serviceCatId"))[0] == null) throw new Fail(1, "请选择菜系");
            if (q.d("chefPrice") <= 0) throw new Fail(1, "请输入正确的服务价格");
            c.serviceCatId = q.i("serviceCatId");
            c.chefPrice = Data.r2(q.d("chefPrice"));
            return null;
        });
        s.on("modChefSimpleDesc", 0, q -> {
            Data.chef(q).simpleDesc = q.need("simpleDesc", "请输入简介");
            return null;
        });
        s.on("chefDishes", 0, q -> d.chef(q.i("chefId") > 0 ? q.i("chefId") : q.u.userId).dishes);
        s.on("addOrEditDishes", ONCE, q -> {
            User c = Data.chef(q);
            String name = q.need("dishesName", "请输入菜品名称"), pic = q.need("dishesPic", "请上传菜品图片");
            Data.Dish dish = null;
            for (Data.Dish x : c.dishes) if (x.dishesId == q.i("dishesId")) dish = x;
            if (dish == null && q.i("dishesId") > 0) throw new Fail(1, "菜品不存在");
            if (dish == null) {
                dish = new Data.Dish();
                dish.dishesId = d.next("dish");
                dish.chefId = c.userId;
                c.dishes.add(dish);
            }
            dish.dishesName = name;
            dish.dishesPic = pic;
            return null;
        });
        s.on("delDishes", ONCE, q -> {
            if (!Data.chef(q).dishes.removeIf(x -> x.dishesId == q.i("dishesId"))) throw new Fail(1, "菜品不存在");
            return null;
        });

        s.on("auditStatus", 0, q -> raw("status", d.status(q.u.auth), "reason", q.u.auth == null ? "" : q.u.auth.reason));
        s.on("userRealName", ONCE, q -> {
            q.u.auth = d.review(q.u, "实名认证", q.p, "realName", "identityNum", "identityCardPic", "handIdentityPic");
            return null;
        });
        s.on("chefRealName", ONCE, q -> {
            Data.chef(q).auth = d.review(q.u, "厨师资质认证", q.p, "realName", "identityNum", "chefCardPic", "handIdentityPic", "healthCardPic");
            return null;
        });
        s.on("chefApplyStatus", 0, q -> m("applyId", q.u.chefApply == null ? 0 : q.u.chefApply.id, "authStatus", d.status(q.u.chefApply)));
        s.on("applyChef", ONCE, q -> {
            if (q.u.userType == 1) throw new Fail(1, "您已经是厨师了");
            q.u.chefApply = d.review(q.u, "厨师申请", q.p, "chefName", "identityNum", "identityCardPic", "handIdentityCardPic",
                    "healthCardPic", "chefCardPic", "serviceCatId");
            return null;
        });
        s.on("proxyStatus", 0, q -> m("proxyId", q.u.proxy == null ? 0 : q.u.proxy.id, "authStatus", d.status(q.u.proxy)));
        s.on("applyProxy", ONCE, q -> {
            q.u.proxy = d.review(q.u, "代理申请", q.p, "province", "city", "mobile", "realName");
            return null;
        });

        s.on("getProvinces", OPEN, q -> {
            List<Object> r = new ArrayList<>();
            for (Data.Province p : d.seed.provinces) r.add(m("provinceId", p.provinceId, "provinceName", p.provinceName));
            return r;
        });
        s.on("getCityOrRegion", OPEN, q -> {
            List<Object> r = new ArrayList<>();
            for (Data.Province p : d.seed.provinces) {
                for (Data.City c : p.cities) {
                    if (q.i("type") == 1 && p.provinceId == q.i("proIdOrCityId")) r.add(m("cityId", c.cityId, "cityName", c.cityName));
                    if (q.i("type") == 2 && c.cityId == q.i("proIdOrCityId")) r.addAll(c.regions);
                }
            }
            return raw("data", r);
        });
        s.on("banners", OPEN, q -> raw("data", d.seed.banners));
        s.on("getCsPhone", OPEN, q -> raw("phone", d.seed.csPhone));
        s.on("customerService", OPEN, q -> d.seed.customerService);
        s.on("getAgreement", OPEN, q -> text(d, "1"));
        s.on("getPrivacyPolicy", OPEN, q -> text(d, "2"));
        s.on("aboutus", OPEN, q -> text(d, "3"));
        s.on("getProtocol", OPEN, q -> text(d, q.s("protocolType")));
        s.on("notice", 0, q -> {
            List<Data.Message> r = new ArrayList<>();
            for (Data.Message x : d.messages) if (x.userId == 0 || x.userId == q.u.userId) r.add(x);
            return Data.page(r, q);
        });
        s.on("suggestion", ONCE, q -> {
            d.feedback.add(m("userId", q.u.userId, "suggestion", q.need("suggestion", "请输入反馈内容"), "time", Data.now()));
            return null;
        });
    }

    private static int type(Req q) throws Fail {
        if (q.i("userType") != 1 && q.i("userType") != 2) throw new Fail(1, "用户类型有误");
        return q.i("userType");
    }

    private static int authType(Req q) throws Fail {
        if (q.i("authType") != 1 && q.i("authType") != 2) throw new Fail(1, "授权类型有误");
        return q.i("authType");
    }

    private static int range(Req q, String key, int min, int max) throws Fail {
        int v = q.i(key);
        if (v < min || v > max || q.s(key).isEmpty()) throw new Fail(1, "参数有误");
        return v;
    }

    private static User bound(Data d, int userType, int authType, String uid) {
        for (User u : d.users.values()) if (u.userType == userType && uid.equals(u.binds.get(String.valueOf(authType)))) return u;
        return null;
    }

    private static Map<String, Object> login(Data d, User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        d.tokens.put(token, u);
        return raw("token", token, "userId", u.userId, "userType", u.userType, "payPassword", u.payPassword.isEmpty() ? "" : "1",
                "mobile", u.mobile, "cityId", u.cityId, "city", u.city, "wxStatus", u.binds.containsKey("1") ? 1 : 0,
                "qqStatus", u.binds.containsKey("2") ? 1 : 0);
    }

    static String vipName(User u) {
        return u.vipUntil > System.currentTimeMillis() ? u.vipName : "";
    }

    private static Data.Text text(Data d, String type) throws Fail {
        Data.Text t = d.seed.protocols.get(type);
        if (t == null) throw new Fail(1, "内容不存在");
        return t;
    }
}
