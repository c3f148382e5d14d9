// Stands in for the app's backend server (a replacement, not the real one): in-memory state, seed data and
// the rules the areas share (SMS codes, reviews, payments, bills, coupons, notices).
package backend;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.Signature;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

final class Data {
    static final long DAY = 86400000L;
    private static final SecureRandom RND = new SecureRandom();
    private static KeyPair alipayKey;

    static final class Review {
        int id, userId, status;
        long at;
        String kind = "", reason = "";
        Map<String, String> form = new HashMap<>();
    }

    static final class User {
        int userId, userType, cityId, sex, appointType, serviceCatId, stopReceive = 2, jifen, monthNum, vipSetId;
        String mobile = "", password = "", payPassword = "", city = "", headPhoto = "", vipName = "", realName = "";
        String identityNum = "", chefName = "", chefPic = "", simpleDesc = "", healthCardPic = "";
        double balance, chefPrice, avgPrice, lat, lon;
        long vipUntil, blockedUntil;
        Review auth, chefApply, proxy;
        Map<String, String> binds = new HashMap<>();
        List<Integer> coupons = new ArrayList<>();
        List<Dish> dishes = new ArrayList<>();
        List<Comment> comments = new ArrayList<>();
        List<Long> cancels = new ArrayList<>();
    }

    static final class Dish {
        int dishesId, chefId;
        String dishesName = "", dishesPic = "";
    }

    static final class Comment {
        int commentId, orderId, star;
        String userName = "", headPhoto = "", comment = "", commentTags = "", commentPic = "", commentTime = "";
    }

    static final class Region {
        int regionId;
        String regionName;
    }

    static final class City {
        int cityId;
        String cityName;
        List<Region> regions = new ArrayList<>();
    }

    static final class Province {
        int provinceId;
        String provinceName;
        List<City> cities = new ArrayList<>();
    }

    static final class ServiceType {
        int serviceCatId;
        String serviceName;
        List<ServiceType> styles = new ArrayList<>();
    }

    static final class Goods {
        int goodsId, remainNum;
        String goodsName, goodsPic, specification, unit, brand;
        double price;
    }

    static final class Category {
        String catName;
        List<Goods> goods = new ArrayList<>();
    }

    static final class Banner {
        String adName = "", adPic = "", adLink = "";
    }

    static final class Coupon {
        int couponId, jifen;
        double money, couponMoney;
        String expireTime;
    }

    static final class UserCoupon {
        int userCouponId, couponId;
        double money, couponMoney;
        String expireTime;
        transient int userId;
        transient boolean used;
    }

    static final class VipSet {
        int setId, vipType, days;
        String vipName, privileges;
        double chargeMoney, discount;
    }

    static final class Text {
        String protocolName, protocolContent;
    }

    static final class Service {
        int setId;
        String platformMobile, platformQQ;
    }

    static final class Message {
        int messageId;
        String title, content, publishTime;
        transient int userId;
    }

    static final class Bill {
        int billId, type;
        String title, createTime;
        double amount;
        transient int userId;
    }

    static final class Withdraw {
        int recordId;
        double amount, actualAmount, chargeAmount;
        String transferDate, transferType, status, account, accountName;
        transient int userId;
    }

    static final class Order {
        int orderId, orderType, orderStatus, agentBuy, chefId, serviceCatId, cancelApply, isComment;
        String orderNo, appointTime, address, addressDetail, chefDishes, mobile, contactName, remark;
        String serviceCat = "", cancleReason = "", chefName = "", chefPic = "", city = "", createTime;
        double orderPrice, chargePrice, platGet, lat, lon, distance;
        transient int userId;
        transient boolean userDel, chefDel;
        transient double paid;
        transient long created;
    }

    static final class CartRow {
        int carGoodsId, goodsId, goodsNum;
    }

    static final class MallOrder {
        int orderId, orderStatus;
        String orderNo, province, city, area, detail, expectTime, mobile, contactName, createTime;
        double orderPrice;
        List<Map<String, Object>> goodsInfo = new ArrayList<>();
        transient int userId;
        transient boolean del;
        transient double paid;
    }

    static final class Seed {
        List<Province> provinces;
        List<ServiceType> serviceTypes;
        List<User> users;
        List<String> commentTags;
        List<Category> categories;
        List<Banner> banners;
        List<Coupon> coupons;
        List<VipSet> vipSets;
        List<Message> messages;
        Map<String, Text> protocols;
        Service customerService;
        String csPhone;
        double platformRate, withdrawCommission, postPrice;
        int cancelTimes, unsealDays;
    }

    final Path root;
    final Seed seed;
    final long reviewDelay = Long.getLong("backend.reviewDelay", 0) * 1000;
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<Integer, Goods> goods = new HashMap<>();
    final Map<String, User> tokens = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final Map<String, String> lastSms = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Long> smsAt = new HashMap<>();
    private final Map<String, Integer> counters = new HashMap<>();
    private final String wechatKey = UUID.randomUUID().toString().replace("-", "");
    final Map<Integer, List<CartRow>> carts = new HashMap<>();
    final List<Order> orders = new ArrayList<>();
    final List<MallOrder> mallOrders = new ArrayList<>();
    final List<UserCoupon> userCoupons = new ArrayList<>();
    final List<Bill> bills = new ArrayList<>();
    final List<Withdraw> withdraws = new ArrayList<>();
    final List<Message> messages = new ArrayList<>();
    final List<Map<String, Object>> feedback = new ArrayList<>();

    Data(Path seedFile) throws IOException {
        root = seedFile.toAbsolutePath().normalize().getParent();
        seed = new Gson().fromJson(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8), Seed.class);
        counters.put("user", 1000);
        counters.put("dish", 1000);
        counters.put("comment", 1000);
        counters.put("message", 1000);
        for (User u : seed.users) {
            users.put(u.userId, u);
            for (Dish d : u.dishes) d.chefId = u.userId;
            for (int id : u.coupons) issue(u, coupon(id));
            if (u.balance > 0) bill(u, "期初余额", u.balance, 1);
        }
        for (Category c : seed.categories) for (Goods g : c.goods) goods.put(g.goodsId, g);
        messages.addAll(seed.messages);
    }

    int next(String kind) {
        return counters.merge(kind, 1, Integer::sum);
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static String orderNo(int id) {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format("%04d", id % 10000);
    }

    static double num(String s) {
        try {
            return s == null ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double r2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static <T> List<T> page(List<T> all, Req q) {
        int limit = q.i("limit") > 0 ? q.i("limit") : 10, from = (Math.max(q.i("page"), 1) - 1) * limit;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit)));
    }

    static boolean sameCity(String want, String have) {
        return want.isEmpty() || !have.isEmpty() && (have.contains(want) || want.contains(have));
    }

    static void mobile(String m) throws Fail {
        if (!m.matches("1\\d{10}")) throw new Fail(1, "请输入正确的手机号");
    }

    static User chef(Req q) throws Fail {
        if (q.u.userType != 1) throw new Fail(1, "仅厨师账号可操作");
        return q.u;
    }

    User chef(int id) throws Fail {
        User c = users.get(id);
        if (c == null || c.userType != 1) throw new Fail(1, "厨师不存在");
        return c;
    }

    User find(String mobile, int userType) {
        for (User u : users.values()) if (u.userType == userType && u.mobile.equals(mobile)) return u;
        return null;
    }

    String cityName(int cityId) {
        for (Province p : seed.provinces) for (City c : p.cities) if (c.cityId == cityId) return c.cityName;
        return null;
    }

    User newUser(String mobile, int userType, String password, int cityId) {
        User u = new User();
        u.userId = next("user");
        u.userType = userType;
        u.mobile = mobile;
        u.password = password;
        u.cityId = cityId;
        u.city = cityName(cityId);
        users.put(u.userId, u);
        return u;
    }

    /** {service type, cook style} for a serviceCatId naming either; the missing parts are null. */
    ServiceType[] cat(int id) {
        for (ServiceType t : seed.serviceTypes) {
            if (t.serviceCatId == id) return new ServiceType[]{t, null};
            for (ServiceType s : t.styles) if (s.serviceCatId == id) return new ServiceType[]{t, s};
        }
        return new ServiceType[2];
    }

    static String name(ServiceType t) {
        return t == null ? "" : t.serviceName;
    }

    boolean listed(User c) {
        return c.userType == 1 && c.serviceCatId > 0 && c.chefPrice > 0 && c.stopReceive != 1
                && c.blockedUntil < System.currentTimeMillis() && status(c.auth) == 2;
    }

    void sendSms(String mobile, String purpose) throws Fail {
        mobile(mobile);
        String code = String.format("%06d", RND.nextInt(1000000));
        smsCodes.put(purpose + mobile, code);
        smsAt.put(purpose + mobile, System.currentTimeMillis());
        lastSms.put(mobile, code);
        System.out.println("[sms] " + mobile + " " + code);
    }

    void checkSms(String mobile, String purpose, String code) throws Fail {
        Long at = smsAt.get(purpose + mobile);
        if (at == null || System.currentTimeMillis() - at > 600000 || !smsCodes.get(purpose + mobile).equals(code)) {
            throw new Fail(1, "验证码错误或已过期");
        }
    }

    static boolean idValid(String id) {
        if (id == null || !id.matches("\\d{17}[\\dXx]")) return false;
        try {
            LocalDate.parse(id.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
        } catch (RuntimeException e) {
            return false;
        }
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    /** Stores a submission as under review, with the reviewer's finding kept until the review is due. */
    Review review(User u, String kind, Map<String, String> form, String... required) throws Fail {
        int st = status(kind.equals("厨师申请") ? u.chefApply : kind.equals("代理申请") ? u.proxy : u.auth);
        if (st == 1) throw new Fail(1, "资料审核中，请耐心等待");
        if (st == 2) throw new Fail(1, "已审核通过，无需重复提交");
        Review r = new Review();
        r.id = next("review");
        r.userId = u.userId;
        r.kind = kind;
        r.status = 1;
        r.at = System.currentTimeMillis();
        r.form = new HashMap<>(form);
        for (String k : required) if (r.form.getOrDefault(k, "").trim().isEmpty()) r.reason = "资料不完整，请补充后重新提交";
        if (r.reason.isEmpty() && form.containsKey("identityNum") && !idValid(form.get("identityNum"))) r.reason = "身份证号码有误";
        if (r.reason.isEmpty() && form.containsKey("serviceCatId") && cat((int) num(form.get("serviceCatId")))[0] == null) r.reason = "服务类型有误";
        if (r.reason.isEmpty() && form.containsKey("mobile") && !form.get("mobile").matches("1\\d{10}")) r.reason = "手机号码有误";
        return r;
    }

    /** Decides every review that is due, as the platform's reviewers do whether or not anyone asks. */
    void decideReviews() {
        for (User u : new ArrayList<>(users.values())) {
            status(u.auth);
            status(u.chefApply);
            status(u.proxy);
        }
    }

    int status(Review r) {
        if (r != null && r.status == 1 && System.currentTimeMillis() >= r.at + reviewDelay) {
            r.status = r.reason.isEmpty() ? 2 : 3;
            User u = users.get(r.userId);
            if (u == null) return r.status;
            if (r.status == 2) approve(u, r);
            notify(u.userId, r.kind + (r.status == 2 ? "审核通过" : "被驳回"), r.status == 2 ? "您提交的" + r.kind + "资料已审核通过。" : "驳回原因：" + r.reason);
        }
        return r == null ? 0 : r.status;
    }

    private void approve(User u, Review r) {
        Map<String, String> f = r.form;
        if (r.kind.equals("厨师申请")) {
            if (find(u.mobile, 1) != null) return;
            User c = newUser(u.mobile, 1, u.password, u.cityId);
            c.chefName = f.get("chefName");
            c.serviceCatId = (int) num(f.get("serviceCatId"));
            c.healthCardPic = f.get("healthCardPic");
            c.realName = f.get("chefName");
            c.identityNum = f.get("identityNum");
            c.auth = r;
            notify(u.userId, "欢迎加入", "您已成为平台厨师，请使用本手机号以厨师身份登录。");
        } else if (!r.kind.equals("代理申请")) {
            u.realName = f.get("realName");
            u.identityNum = f.get("identityNum");
            if (f.containsKey("healthCardPic")) u.healthCardPic = f.get("healthCardPic");
        }
    }

    void notify(int userId, String title, String content) {
        Message m = new Message();
        m.messageId = next("message");
        m.userId = userId;
        m.title = title;
        m.content = content;
        m.publishTime = now();
        messages.add(0, m);
    }

    void bill(User u, String title, double amount, int type) {
        Bill b = new Bill();
        b.billId = next("bill");
        b.userId = u.userId;
        b.title = title;
        b.amount = r2(amount);
        b.type = type;
        b.createTime = now();
        bills.add(0, b);
    }

    void checkPay(User u, String pass) throws Fail {
        if (u.payPassword.isEmpty()) throw new Fail(3, "请先设置支付密码");
        if (!u.payPassword.equals(pass)) throw new Fail(5, "支付密码错误");
    }

    /** Wallet (3) debits at once and answers null; Alipay (1) and WeChat (2) answer the SDK data and stay unpaid. */
    Object pay(User u, double amount, int payWay, String subject, String tradeNo) throws Fail {
        if (payWay == 1) return alipay(tradeNo, amount, subject);
        if (payWay == 2) return wechat(tradeNo);
        if (payWay != 3) throw new Fail(1, "请选择支付方式");
        if (u.payPassword.isEmpty()) throw new Fail(3, "请先设置支付密码");
        if (u.balance + 1e-9 < amount) throw new Fail(4, "余额不足");
        u.balance = r2(u.balance - amount);
        u.jifen += (int) amount;
        bill(u, subject, amount, 2);
        return null;
    }

    void credit(int userId, double amount, String title) {
        User u = users.get(userId);
        if (u == null || amount <= 0) return;
        u.balance = r2(u.balance + amount);
        bill(u, title, amount, 1);
    }

    /** Gives a wallet payment back, with the points it earned. */
    void refund(int userId, double amount, String title) {
        User u = users.get(userId);
        if (u != null && amount > 0) u.jifen = Math.max(0, u.jifen - (int) amount);
        credit(userId, amount, title);
    }

    /**
     * The order string is signed with an RSA key pair that this process generates on first use, so
     * the Alipay SDK, which checks the signature against the key the merchant registered with
     * Alipay, will not accept it; an order string from the real backend is signed with that
     * registered key.
     */
    private static String alipay(String tradeNo, double amount, String subject) {
        Map<String, String> p = new TreeMap<>();
        p.put("app_id", "2021000000000001");
        p.put("biz_content", new Gson().toJson(BackendServer.m("out_trade_no", tradeNo, "total_amount",
                String.format("%.2f", amount), "subject", subject, "product_code", "QUICK_MSECURITY_PAY")));
        p.put("charset", "utf-8");
        p.put("method", "alipay.trade.app.pay");
        p.put("sign_type", "RSA2");
        p.put("timestamp", now());
        p.put("version", "1.0");
        StringBuilder plain = new StringBuilder(), out = new StringBuilder();
        try {
            for (Map.Entry<String, String> e : p.entrySet()) {
                plain.append(plain.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
                out.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8")).append('&');
            }
            synchronized (Data.class) {
                if (alipayKey == null) alipayKey = KeyPairGenerator.getInstance("RSA").generateKeyPair();
            }
            Signature s = Signature.getInstance("SHA256withRSA");
            s.initSign(alipayKey.getPrivate());
            s.update(plain.toString().getBytes(StandardCharsets.UTF_8));
            return out + "sign=" + URLEncoder.encode(Base64.getEncoder().encodeToString(s.sign()), "UTF-8");
        } catch (GeneralSecurityException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The sign is an MD5 over the sorted fields plus a random key made when this Data is built, so
     * WeChat Pay, which checks it against the merchant's own API key, will reject it; the real
     * backend signs with that merchant key.
     */
    private Map<String, String> wechat(String tradeNo) {
        Map<String, String> p = new TreeMap<>();
        p.put("appid", "wx0000000000000001");
        p.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        p.put("package", "Sign=WXPay");
        p.put("partnerid", "1900000001");
        p.put("prepayid", "wx" + tradeNo);
        p.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : p.entrySet()) sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(sb.append("key=").append(wechatKey).toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : md5) hex.append(String.format("%02X", b));
            p.put("sign", hex.toString());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        return p;
    }

    Coupon coupon(int id) {
        for (Coupon c : seed.coupons) if (c.couponId == id) return c;
        return null;
    }

    void issue(User u, Coupon c) {
        UserCoupon uc = new UserCoupon();
        uc.userCouponId = next("userCoupon");
        uc.couponId = c.couponId;
        uc.userId = u.userId;
        uc.money = c.couponMoney;
        uc.couponMoney = c.money;
        uc.expireTime = c.expireTime;
        userCoupons.add(uc);
    }

    static boolean expired(String date) {
        return date.compareTo(LocalDate.now().toString()) < 0;
    }

    /** The user's coupon to apply to an order of the given amount; null when none is chosen. */
    UserCoupon useCoupon(User u, int id, double amount) throws Fail {
        if (id <= 0) return null;
        for (UserCoupon c : userCoupons) {
            if (c.userCouponId != id || c.userId != u.userId || c.used) continue;
            if (expired(c.expireTime)) throw new Fail(1, "优惠券已过期");
            if (amount < c.couponMoney) throw new Fail(1, "未达到优惠券使用门槛");
            return c;
        }
        throw new Fail(1, "优惠券不可用");
    }

    double vipRate(User u) {
        if (u == null || u.vipUntil < System.currentTimeMillis()) return 1;
        for (VipSet s : seed.vipSets) if (s.setId == u.vipSetId) return s.discount / 10;
        return 1;
    }
}
