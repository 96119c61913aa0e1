package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 后端替身的一个业务区：优惠券、邀请、订单、活动报名与支付的接口。
 * <p>
 * 优惠下可买的项目（BONUS_ITEM）和礼品券来自 seed-shop.json；订单、券、邀请码存在本类的字段里（内存）。
 * 积分支付和支付宝都是收费服务：替身只开一笔“未支付”的账单，
 * 订单（和报名）状态跟着账单走，只有测试自己调用 {@link #billingPaid(String)} 才会把账单记为已付。
 */
public final class ShopApi {

    // presenter 检查的成功码
    static final int INFO_ORDER_CREATED = 23503;   // IOrderSubmitPresenter.generateOrder
    static final int INFO_ORDER_NO_ITEM = 23504;   // 创建失败
    static final int INFO_ORDER_NO_STOCK = 23505;  // 库存不足
    static final int INFO_ORDER_EXPIRED = 23506;   // 福利未开始或已过期
    static final int INFO_ORDER_LIST = 23203;      // IFOrderBaseListPresenter
    static final int INFO_ORDER_DETAIL = 23303;    // IOrderDetailPresenter.netRequest
    static final int INFO_ORDER_CHANGED = 23802;   // 取消、删除订单
    static final int INFO_ALIPAY = 23703;          // IPaytypePresenter.alipay
    // 礼品券与邀请（CouponActivity、CouponDetailActivity、InviteActivity、InviteEmailActivity）
    static final int INFO_MY_GIFTS = 41003;
    static final int INFO_GIFT_LIST = 22983;
    static final int INFO_GIFT_DETAIL = 22993;
    static final int INFO_EXCHANGED = 41103;
    static final int INFO_EXCHANGE_DAILY = 41104;
    static final int INFO_EXCHANGE_NO_COUPON = 41105;
    static final int INFO_EXCHANGE_THRICE = 41106;
    static final int INFO_EXCHANGE_NO_STOCK = 41107;
    static final int INFO_MY_CODE = 22963;
    static final int INFO_CODE_SET = 22973;
    static final int INFO_CODE_NO_LOGIN = 22971;
    static final int INFO_CODE_INVALID = 22974;
    static final int INFO_CODE_NEWER = 22975;
    static final int INFO_CODE_AGAIN = 22976;
    static final int INFO_CODE_DAILY = 22977;
    static final int INFO_INVITE_SENT = 41203;
    // 活动报名（EnrollMsgActivity / EnrollPayActivity / MySportFragment / EnrollMemberFragment / EnrollCheckActivity / AddSportActivity）
    static final int INFO_ENROLLED = 22943;
    static final int INFO_ENROLL_INVALID = 22944;
    static final int INFO_ENROLL_AGAIN = 22945;
    static final int INFO_ENROLL_FULL = 22946;
    static final int INFO_MY_SPORTS = 41403;
    static final int INFO_MEMBERS = 41303;
    static final int INFO_CODE_CHECKED = 41603;
    static final int INFO_CODE_USED = 41604;
    static final int INFO_CODE_ENDED = 41606;
    static final int INFO_APPLIED = 41223;
    static final int INFO_APPLIED_BEFORE = 41225;
    /**
     * 运动（生活区根分类 1）
     */
    static final int ROOT_SPORT = 1;
    // 报名订单状态（DetailMySportActivity、MySportFragment1-4）：0 待付款，1 已付定金，2 未使用，4 已使用，5 已过期
    static final int SIGN_UNPAID = 0;
    static final int SIGN_DOWNPAY = 1;
    static final int SIGN_UNUSED = 2;
    static final int SIGN_USED = 4;
    static final int SIGN_EXPIRED = 5;

    /**
     * 一个邀请码一天最多被输入的次数
     */
    static final int CODE_DAILY_LIMIT = 10;

    // 订单状态（ListOrderAdapter / IOrderDetailPresenter）
    static final int UNPAID = 1;
    static final int PAID = 2;
    static final int USED = 4;
    static final int CANCELLED = 5;
    static final int DELETED = 6;
    /**
     * 生活区里优惠的根分类
     */
    static final int ROOT_DISCOUNT = 2;

    /**
     * 支付页的主机：PayActivity 认这个前缀
     */
    static final String PAY_HOST = "http://www.shop-portal.example";
    /**
     * 支付宝（收费服务）替身的收银台
     */
    static final String ALIPAY_GATEWAY = "https://alipay.billing.example/gateway.do";
    /**
     * 积分支付（收费服务）替身的收银台
     */
    static final String CREDIT_GATEWAY = "https://credit.billing.example/gateway.do";


    private final Store store;
    private final SokuBackend backend;
    /**
     * 优惠 id -> 优惠（TITLE、IMG_SRC、BONUS_ITEM）：生活区（LifeApi）里没有的优惠
     */
    private final Map<Integer, JsonObject> discounts = new LinkedHashMap<>();
    /**
     * 项目 id -> 项目（BonusEntity 的字段）
     */
    private final Map<Integer, JsonObject> items = new HashMap<>();
    /**
     * 订单，按创建先后
     */
    private final List<Order> orders = new ArrayList<>();
    /**
     * 积分支付和支付宝的账单：订单号 -> 是否已付
     */
    private final Map<String, Boolean> bills = new HashMap<>();
    private int lastOrderId = 7000;
    /**
     * 活动报名（DetailMySportEntity.OrderBean 的字段），按报名先后
     */
    private final List<JsonObject> signs = new ArrayList<>();
    /**
     * 活动文章（新闻详情页）的报名：ID、F_INFO_ID=文章、USER_ID、NAME、MOBILE、EMAIL、REMARK、imglist，按报名先后
     */
    private final List<JsonObject> articleSigns = new ArrayList<>();
    /**
     * 账单对应的报名要付到的状态（1 定金，2 全款）：报名订单号 -> 状态
     */
    private final Map<String, Integer> signBills = new HashMap<>();
    private int lastSignId = 8000;
    /**
     * 发布活动的认证：用户 id -> AUTH（1 已申请待审核，2 已认证）；种子 organisers 里的云帆用户名直接是已认证
     */
    private final Map<Integer, Integer> auth = new HashMap<>();
    private final List<String> organisers = new ArrayList<>();
    /**
     * 礼品 id -> 礼品（GiftListBean 的字段，USED_NUM 随兑换增加）
     */
    private final Map<Integer, JsonObject> gifts = new LinkedHashMap<>();
    /**
     * 用户 id -> 邀请码、礼品券数、领到的礼品
     */
    private final Map<Integer, Member> members = new HashMap<>();
    /**
     * 发出的邀请邮件：email、context、userid
     */
    private final List<Map<String, String>> invitations = new ArrayList<>();
    /**
     * 种子里组织者录入的活动 id -> 组织者的云帆用户名（还没认领，见 claim）
     */
    private final Map<Integer, String> eventOrganisers = new HashMap<>();

    ShopApi(SokuBackend backend) {
        this.store = backend.store();
        this.backend = backend;
        JsonObject seed = Store.readSeed("seed-shop.json");
        for (JsonElement element : seed.getAsJsonArray("discounts")) {
            JsonObject discount = element.getAsJsonObject();
            discounts.put(discount.get("BONUS_ID").getAsInt(), discount);
            for (JsonElement item : discount.getAsJsonArray("BONUS_ITEM")) {
                items.put(item.getAsJsonObject().get("ID").getAsInt(), item.getAsJsonObject());
            }
        }
        for (JsonElement element : seed.getAsJsonArray("gifts")) {
            gifts.put(element.getAsJsonObject().get("ID").getAsInt(), element.getAsJsonObject());
        }
        // 礼品券
        backend.route("/sk/user/giftList.do", this::giftList);
        backend.route("/sk/user/gift.do", this::giftDetail);
        backend.route("/sk/user/exchGift.do", this::exchangeGift);
        backend.route("/sk/user/myGift.do", this::myGifts);
        // 邀请
        backend.route("/sk/user/myCode.do", this::myCode);
        backend.route("/sk/user/inputCode.do", this::inputCode);
        backend.route("/sk/user/sendGift.do", this::sendInvitation);
        if (seed.has("organisers")) {
            for (JsonElement element : seed.getAsJsonArray("organisers")) {
                organisers.add(element.getAsString());
            }
        }
        // 组织者录入的活动（生活区 rootid 1）：日期按读种子时的现在算，START_IN_HOURS 小时后开始，持续 HOURS 小时
        LifeApi life = LifeApi.of(backend);
        if (seed.has("events") && life != null) {
            long now = System.currentTimeMillis();
            for (JsonElement element : seed.getAsJsonArray("events")) {
                JsonObject event = element.getAsJsonObject().deepCopy();
                long start = now / 1000 + event.remove("START_IN_HOURS").getAsLong() * 3600;
                event.addProperty("START_TIME", start);
                event.addProperty("END_TIME", start + event.remove("HOURS").getAsLong() * 3600);
                event.addProperty("SHOW_TIME", now / 1000);
                event.addProperty("PUB_TIME", now / 1000);
                event.addProperty("UPDATE_TIME", now);
                eventOrganisers.put(event.get("ID").getAsInt(), event.remove("ORGANISER").getAsString());
                event.addProperty("PUBLISHER", 0);
                life.addListing(ROOT_SPORT, event);
            }
        }
        // 活动详情（生活区的接口）：HAS_ACTV 按这个用户报没报过名
        SokuBackend.Endpoint detail = backend.endpoint("/sk/main/text.do");
        if (detail != null) {
            backend.route("/sk/main/text.do", call -> withEnrolment(call, detail));
        }
        // 活动报名
        backend.route("/sk/user/addActv.do", this::enrol);
        backend.route("/sk/user/queryActvOrderList.do", this::mySports);
        backend.route("/sk/user/queryActvOrder.do", this::mySport);
        backend.route("/sk/user/queryActvReg.do", this::members);
        backend.route("/sk/user/pepay.do", this::payEnrolByCredit);
        backend.route("/sk/user/alipaySend.do", this::payEnrolByAlipay);
        backend.route("/sk/user/verifyOrder.do", this::checkCode);
        backend.route("/sk/user/verifyActv.do", this::organiserAuth);
        backend.route("/sk/user/applyVerify.do", this::applyOrganiser);
        // 订单
        backend.route("/sk/seller/createMuch.do", this::createOrder);
        backend.route("/sk/seller/queryOrderList.do", this::orderList);
        backend.route("/sk/seller/queryOrder.do", this::orderDetail);
        backend.route("/sk/seller/aliorder.do", this::changeOrder);
        // 支付
        backend.route("/sk/seller/payMuch.do", this::payByCredit);
        backend.route("/sk/seller/aliMuchsend.do", this::payByAlipay);
        backend.route("/gateway.do", this::alipayGateway);
    }

    /**
     * 测试用：某个替身里的这一区
     */
    public static ShopApi of(SokuBackend backend) {
        return backend.area(ShopApi.class);
    }

    /**
     * 只给测试调用：收费服务通知该订单（或报名）的账单已付，订单随之变为已支付。没有这笔账单时返回 false
     */
    public synchronized boolean billingPaid(String orderId) {
        if (!bills.containsKey(orderId)) {
            return false;
        }
        bills.put(orderId, true);
        Order order = orderByNo(orderId);
        if (order != null && order.status == UNPAID) {
            pay(order);
        }
        JsonObject sign = signByNo(orderId);
        if (sign != null && signBills.containsKey(orderId)) {
            paySign(sign, signBills.remove(orderId));
        }
        return true;
    }

    /**
     * 报名多传的图片（PostApi 的批量上传，rootid 31、id=signid）：地址加到这个用户这个报名的 imglist。没有时 false
     */
    synchronized boolean addSignPictures(int uid, int signId, List<String> urls) {
        for (List<JsonObject> list : List.of(signs, articleSigns)) {
            for (JsonObject sign : list) {
                if (intOf(sign, "ID") == signId && intOf(sign, "USER_ID") == uid) {
                    for (String url : urls) {
                        sign.getAsJsonArray("imglist").add(url);
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 这个用户报过这篇活动文章没有（NewsApi 的详情回 has_join）
     */
    synchronized boolean joined(int uid, int articleId) {
        for (JsonObject sign : articleSigns) {
            if (intOf(sign, "F_INFO_ID") == articleId && intOf(sign, "USER_ID") == uid) {
                return true;
            }
        }
        return false;
    }

    // ---------------- 礼品券 ----------------

    /**
     * 一个用户在这一区的数据
     */
    private static final class Member {
        String code;
        String inputCode = "";
        int giftCount;
        /**
         * 今天（按天数）被输入了几次自己的邀请码
         */
        long codeDay;
        int codeUses;
        long exchangeDay = -1;
        final Map<Integer, Integer> exchanged = new HashMap<>();
        final List<JsonObject> myGifts = new ArrayList<>();
    }

    private Member member(Store.User user) {
        Member member = members.get(user.id);
        if (member == null) {
            member = new Member();
            // 8 位小写字母加数字（InviteActivity.checkCode），按用户 id 一一对应
            String code = Long.toString((user.id * 7919L + 123457L) % 2176782336L, 36);
            member.code = "sk" + "000000".substring(code.length()) + code;
            members.put(user.id, member);
        }
        return member;
    }

    private static long today() {
        return System.currentTimeMillis() / 86400000L;
    }

    /**
     * 可兑换的礼品（VCouponListModel，不要登录）：22983 + {giftList:[GiftListBean]}
     */
    private synchronized JsonObject giftList(Call call) {
        JsonArray list = new JsonArray();
        for (JsonObject gift : gifts.values()) {
            list.add(gift.deepCopy());
        }
        JsonObject data = new JsonObject();
        data.add("giftList", list);
        return SokuBackend.reply(INFO_GIFT_LIST, data);
    }

    /**
     * 一个礼品（VCouponDetailModel，参数 token、id）：22993 + {gift:[GiftBean]}
     */
    private synchronized JsonObject giftDetail(Call call) {
        if (store.userByToken(call.param("token")) == null) {
            return SokuBackend.refusal("请先登录");
        }
        JsonObject gift = gifts.get(call.intParam("id", -1));
        if (gift == null) {
            return SokuBackend.refusal("没有这个礼品");
        }
        JsonArray one = new JsonArray();
        one.add(gift.deepCopy());
        JsonObject data = new JsonObject();
        data.add("gift", one);
        return SokuBackend.reply(INFO_GIFT_DETAIL, data);
    }

    /**
     * 领取或兑换礼品（VCouponExchangeModel，参数 token、id）：花掉 REQUIRED 张礼品券，41103；
     * 每天只能兑换一次（41104）、券不够（41105）、同一礼品最多三次（41106）、没库存（41107）
     */
    private synchronized JsonObject exchangeGift(Call call) {
        Store.User user = store.userByToken(call.param("token"));
        if (user == null) {
            return SokuBackend.refusal("请先登录");
        }
        JsonObject gift = gifts.get(call.intParam("id", -1));
        if (gift == null) {
            return SokuBackend.refusal("没有这个礼品");
        }
        Member member = member(user);
        int id = gift.get("ID").getAsInt();
        int required = gift.get("REQUIRED").getAsInt();
        if (gift.get("TOTAL_NUM").getAsInt() <= gift.get("USED_NUM").getAsInt()) {
            return SokuBackend.reply(INFO_EXCHANGE_NO_STOCK, null);
        }
        if (member.exchangeDay == today()) {
            return SokuBackend.reply(INFO_EXCHANGE_DAILY, null);
        }
        if (member.giftCount < required) {
            return SokuBackend.reply(INFO_EXCHANGE_NO_COUPON, null);
        }
        if (member.exchanged.getOrDefault(id, 0) >= 3) {
            return SokuBackend.reply(INFO_EXCHANGE_THRICE, null);
        }
        member.giftCount -= required;
        member.exchangeDay = today();
        member.exchanged.merge(id, 1, Integer::sum);
        gift.addProperty("USED_NUM", gift.get("USED_NUM").getAsInt() + 1);
        JsonObject mine = gift.deepCopy();
        mine.addProperty("PRESENT_CODE", member.code.toUpperCase(java.util.Locale.ROOT) + "-" + id + "-"
                + gift.get("USED_NUM").getAsInt());
        mine.addProperty("EXCHANGE_TIME", (int) (System.currentTimeMillis() / 1000L));
        mine.addProperty("HAS_TAKE", 0);
        member.myGifts.add(0, mine);
        return SokuBackend.reply(INFO_EXCHANGED, null);
    }

    /**
     * 我的礼品券（VMyCouponModel，参数 token）：41003 + {mygift:[MygiftBean]}，新的在前
     */
    private synchronized JsonObject myGifts(Call call) {
        Store.User user = store.userByToken(call.param("token"));
        if (user == null) {
            return SokuBackend.refusal("请先登录");
        }
        JsonArray list = new JsonArray();
        for (JsonObject gift : member(user).myGifts) {
            list.add(gift.deepCopy());
        }
        JsonObject data = new JsonObject();
        data.add("mygift", list);
        return SokuBackend.reply(INFO_MY_GIFTS, data);
    }

    // ---------------- 邀请 ----------------

    /**
     * 我的邀请码（VInviteGetModel，参数 token）：22963 + {mycode, myInputcode（没输入过为 ""）, giftCount}
     */
    private synchronized JsonObject myCode(Call call) {
        Store.User user = store.userByToken(call.param("token"));
        if (user == null) {
            return SokuBackend.refusal("请先登录");
        }
        Member member = member(user);
        JsonObject data = new JsonObject();
        data.addProperty("mycode", member.code);
        data.addProperty("myInputcode", member.inputCode);
        data.addProperty("giftCount", member.giftCount);
        return SokuBackend.reply(INFO_MY_CODE, data);
    }

    /**
     * 输入邀请人的邀请码（VInviteSetModel，参数 token、code）：成功 22973，邀请人和自己各得一张礼品券；
     * 未登录 22971、无效 22974、邀请人比自己注册得晚 22975、输入过 22976、该码今天已达上限 22977
     */
    private synchronized JsonObject inputCode(Call call) {
        Store.User user = store.userByToken(call.param("token"));
        if (user == null) {
            return SokuBackend.reply(INFO_CODE_NO_LOGIN, null);
        }
        Member member = member(user);
        String code = call.param("code");
        Store.User inviter = null;
        for (Map.Entry<Integer, Member> entry : members.entrySet()) {
            if (entry.getValue().code.equals(code)) {
                inviter = store.user(entry.getKey());
            }
        }
        if (inviter == null || inviter.id == user.id) {
            return SokuBackend.reply(INFO_CODE_INVALID, null);
        }
        if (!member.inputCode.isEmpty()) {
            return SokuBackend.reply(INFO_CODE_AGAIN, null);
        }
        if (inviter.id > user.id) {
            return SokuBackend.reply(INFO_CODE_NEWER, null);
        }
        Member host = member(inviter);
        if (host.codeDay != today()) {
            host.codeDay = today();
            host.codeUses = 0;
        }
        if (host.codeUses >= CODE_DAILY_LIMIT) {
            return SokuBackend.reply(INFO_CODE_DAILY, null);
        }
        host.codeUses++;
        host.giftCount++;
        member.inputCode = code;
        member.giftCount++;
        return SokuBackend.reply(INFO_CODE_SET, null);
    }

    /**
     * 发邀请邮件（VInviteEmailModel，参数 token、email，context 是两次编码的正文）：记下来，41203
     */
    private synchronized JsonObject sendInvitation(Call call) {
        Store.User user = store.userByToken(call.param("token"));
        if (user == null) {
            return SokuBackend.refusal("请先登录");
        }
        String email = call.param("email");
        String context = call.text("context");
        if (email == null || !email.contains("@") || context == null || context.isEmpty()) {
            return SokuBackend.refusal("邮箱或内容不对");
        }
        Map<String, String> mail = new LinkedHashMap<>();
        mail.put("userid", String.valueOf(user.id));
        mail.put("email", email);
        mail.put("context", context);
        invitations.add(mail);
        return SokuBackend.reply(INFO_INVITE_SENT, null);
    }

    // ---------------- 活动报名 ----------------

    /**
     * 报名（IEnrollMsgtPresenter / VEnrollModel，参数 token、mobile，两次编码的 name、email、remark、rootid、
     * itemid=活动）：22943 + EnrollPayEntity.data {id, orderId, signid}；活动没有、已删或已结束 22944，
     * 报过 22945，满员（PERSON）22946。免费活动报上即“未使用”并有券码，收费的待付款。
     * rootid、itemid 都是 0 时是活动文章的报名（enrolArticle）
     */
    private synchronized JsonObject enrol(Call call) {
        Store.User user = store.userByToken(call.param("token"));
        if (user == null) {
            return SokuBackend.refusal("请先登录");
        }
        int rootId = call.text("rootid") == null ? ROOT_SPORT : parseInt(call.text("rootid"), ROOT_SPORT);
        int itemId = call.text("itemid") == null ? 0 : parseInt(call.text("itemid"), 0);
        if (rootId == 0 && itemId == 0) {
            return enrolArticle(call, user);
        }
        LifeApi life = LifeApi.of(backend);
        JsonObject event = life == null ? null : life.listing(rootId == 0 ? ROOT_SPORT : rootId, itemId);
        if (event == null || intOf(event, "STATUS") == 0
                || (intOf(event, "END_TIME") > 0 && intOf(event, "END_TIME") < System.currentTimeMillis() / 1000)) {
            return SokuBackend.reply(INFO_ENROLL_INVALID, null);
        }
        int count = 0;
        for (JsonObject sign : signs) {
            if (intOf(sign, "F_INFO_ID") == itemId) {
                if (intOf(sign, "USER_ID") == user.id) {
                    return SokuBackend.reply(INFO_ENROLL_AGAIN, null);
                }
                count++;
            }
        }
        if (intOf(event, "PERSON") > 0 && count >= intOf(event, "PERSON")) {
            return SokuBackend.reply(INFO_ENROLL_FULL, null);
        }
        long now = System.currentTimeMillis();
        JsonObject sign = newSign(call, user, itemId);
        int id = intOf(sign, "ID");
        boolean free = intOf(event, "IS_FREE") == 1;
        sign.addProperty("SIGN_ID", id);
        sign.addProperty("ORDER_ID", "SA" + now + id);
        sign.addProperty("CATEGORY_ROOT_ID", rootId == 0 ? ROOT_SPORT : rootId);
        sign.addProperty("CATEGORY_ITEM_ID", intOf(event, "CATEGORY_ID"));
        sign.addProperty("USER_NAME", user.name);
        sign.addProperty("IS_FREE", free ? 1 : 0);
        sign.addProperty("ORDER_PRICE", free ? 0f : event.get("PRICE").getAsFloat());
        sign.addProperty("TOTAL_PRICE", free ? 0f : event.get("PRICE").getAsFloat());
        sign.addProperty("COUNT", 1);
        sign.addProperty("USED_COUNT", 0);
        sign.addProperty("TYPE", 0);
        sign.addProperty("TITLE_MSG", event.get("TITLE").getAsString());
        sign.addProperty("SUBJECT", event.get("TITLE").getAsString());
        sign.addProperty("IMG_SRC", event.has("IMG_SRC") ? event.get("IMG_SRC").getAsString() : "");
        sign.addProperty("START_TIME", intOf(event, "START_TIME"));
        sign.addProperty("END_TIME", intOf(event, "END_TIME"));
        sign.addProperty("CREATE_TIME", (int) (now / 1000));
        sign.addProperty("UPDATE_TIME", (int) (now / 1000));
        sign.addProperty("ADD_TIME", String.valueOf(now));
        sign.addProperty("PAY_TIME", 0);
        sign.addProperty("USED_TIME", 0);
        // 要图片的活动（IS_ACTV_IMG 1）
        keepPictures(sign, call);
        sign.addProperty("STATUS", SIGN_UNPAID);
        sign.addProperty("ORDER_STATUS", SIGN_UNPAID);
        if (free) {
            paySign(sign, SIGN_UNUSED);
        }
        signs.add(sign);
        JsonObject data = new JsonObject();
        data.addProperty("id", id);
        data.addProperty("orderId", sign.get("ORDER_ID").getAsString());
        data.addProperty("signid", String.valueOf(id));
        return SokuBackend.reply(INFO_ENROLLED, data);
    }

    /**
     * 活动文章的报名（NewsCommonActivity / VEnrollModel，id=文章的 f_info_id）：22943 + data {id, signid}；
     * 文章不是活动（NewsApi.isEvent）22944，这个用户报过 22945
     */
    private JsonObject enrolArticle(Call call, Store.User user) {
        int articleId = call.intParam("id", 0);
        NewsApi news = backend.area(NewsApi.class);
        if (news == null || !news.isEvent(articleId)) {
            return SokuBackend.reply(INFO_ENROLL_INVALID, null);
        }
        if (joined(user.id, articleId)) {
            return SokuBackend.reply(INFO_ENROLL_AGAIN, null);
        }
        JsonObject sign = newSign(call, user, articleId);
        sign.addProperty("CREATE_TIME", (int) (System.currentTimeMillis() / 1000));
        keepPictures(sign, call);
        articleSigns.add(sign);
        JsonObject data = new JsonObject();
        data.addProperty("id", intOf(sign, "ID"));
        data.addProperty("signid", String.valueOf(intOf(sign, "ID")));
        return SokuBackend.reply(INFO_ENROLLED, data);
    }

    /**
     * 新的一条报名，带报名框填的：ID（新编号）、F_INFO_ID、USER_ID、NAME、MOBILE、EMAIL、REMARK
     */
    private JsonObject newSign(Call call, Store.User user, int infoId) {
        JsonObject sign = new JsonObject();
        sign.addProperty("ID", ++lastSignId);
        sign.addProperty("F_INFO_ID", infoId);
        sign.addProperty("USER_ID", user.id);
        sign.addProperty("NAME", call.text("name"));
        sign.addProperty("MOBILE", call.param("mobile"));
        sign.addProperty("EMAIL", call.text("email"));
        sign.addProperty("REMARK", call.text("remark"));
        return sign;
    }

    /**
     * 报名的 imglist：第一张图随报名传来（multipart 的 file），排在最前；其余的由批量上传（addSignPictures）加在后面
     */
    private void keepPictures(JsonObject sign, Call call) {
        sign.add("imglist", new JsonArray());
        for (byte[] file : call.files()) {
            sign.getAsJsonArray("imglist").add(backend.keepPicture("http://images.example/sign/" + intOf(sign, "ID")
                    + "/" + (sign.getAsJsonArray("imglist").size() + 1) + ".jpg", file));
        }
    }

    /**
     * 我的报名（VListMySportModel，参数 token、status（0 全部，1 已付定金，2 未使用，4 已使用，5 已过期）、
     * pagenumber、pagecount）：41403 + {all:[AllBean]}，新的在前。待付款的不列：我的活动的页面只认上面这几种状态
     */
    private synchronized JsonObject mySports(Call call) {
        Store.User user = store.userByToken(call.param("token"));
        if (user == null) {
            return SokuBackend.refusal("请先登录");
        }
        int status = call.intParam("status", 0);
        List<JsonObject> mine = new ArrayList<>();
        for (int i = signs.size() - 1; i >= 0; i--) {
            JsonObject sign = signs.get(i);
            if (intOf(sign, "USER_ID") == user.id && intOf(sign, "STATUS") != SIGN_UNPAID
                    && (status == 0 || intOf(sign, "STATUS") == status)) {
                mine.add(sign.deepCopy());
            }
        }
        JsonObject data = new JsonObject();
        data.add("all", page(mine, call));
        return SokuBackend.reply(INFO_MY_SPORTS, data);
    }

    /**
     * 我的一个报名（VDtailMySportModel，参数 token、id=报名 id 或活动 id）：{data:{order: OrderBean}}；和列表一样，待付款的没有
     */
    private synchronized JsonObject mySport(Call call) {
        Store.User user = store.userByToken(call.param("token"));
        if (user == null) {
            return SokuBackend.refusal("请先登录");
        }
        int id = call.intParam("id", -1);
        JsonObject found = null;
        for (JsonObject sign : signs) {
            if (intOf(sign, "USER_ID") == user.id && intOf(sign, "STATUS") != SIGN_UNPAID) {
                if (intOf(sign, "ID") == id) {
                    found = sign;
                    break;
                }
                // 付款页回来时带的是活动 id（EnrollPayActivity 传给付款的 id）：一个人一个活动只有一个报名
                if (found == null && intOf(sign, "F_INFO_ID") == id) {
                    found = sign;
                }
            }
        }
        if (found == null) {
            return SokuBackend.refusal("没有这个报名");
        }
        JsonObject data = new JsonObject();
        data.add("order", found.deepCopy());
        return SokuBackend.reply(SokuBackend.INFO_OK, data);
    }

    /**
     * 活动的报名者（VListEnrollMemberModel，参数 token、rootid、itemid=活动、status（0 全部，4 已使用，2 未使用）、
     * pagenumber、pagecount）：只给活动的发布者看，41303 + {all:[EnrollMemberActvBean], count}
     */
    private synchronized JsonObject members(Call call) {
        Store.User user = store.userByToken(call.param("token"));
        if (user == null) {
            return SokuBackend.refusal("请先登录");
        }
        int itemId = call.intParam("itemid", 0);
        claim(itemId, user);
        JsonObject event = event(call.intParam("rootid", ROOT_SPORT), itemId);
        if (event == null || intOf(event, "PUBLISHER") != user.id) {
            return SokuBackend.refusal("只有活动发布者可以查看报名");
        }
        int status = call.intParam("status", 0);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject sign : signs) {
            if (intOf(sign, "F_INFO_ID") == itemId && intOf(sign, "STATUS") != SIGN_UNPAID
                    && (status == 0 || intOf(sign, "STATUS") == status)) {
                list.add(sign.deepCopy());
            }
        }
        JsonObject data = new JsonObject();
        data.add("all", page(list, call));
        data.addProperty("count", list.size());
        return SokuBackend.reply(INFO_MEMBERS, data);
    }

    /**
     * 报名的积分支付（VSportPayModel，参数 token、order_id=报名订单号、order_status=1 定金 / 2 全款）：
     * 开一笔未支付的账单，data 为 EnrollPayTypeCreEntity {url=收银台, successUrl, failureUrl}；报名仍是待付款
     */
    private synchronized JsonObject payEnrolByCredit(Call call) {
        JsonObject sign = unpaidSign(call);
        if (sign == null) {
            return SokuBackend.refusal("没有待付款的报名");
        }
        String no = sign.get("ORDER_ID").getAsString();
        bills.putIfAbsent(no, false);
        signBills.put(no, call.intParam("order_status", SIGN_UNUSED) == SIGN_DOWNPAY ? SIGN_DOWNPAY : SIGN_UNUSED);
        JsonObject data = new JsonObject();
        data.addProperty("url", CREDIT_GATEWAY + "?out_trade_no=" + no + "&total_fee=" + sign.get("ORDER_PRICE").getAsString());
        data.addProperty("successUrl", PAY_HOST + "/Mobile/Pay/success?order_id=" + no);
        data.addProperty("failureUrl", PAY_HOST + "/Mobile/Pay/failure?order_id=" + no);
        return SokuBackend.reply(SokuBackend.INFO_OK, data);
    }

    /**
     * 报名的支付宝支付（参数同上）：开一笔未支付的账单，data 为 EnrollPayTypeAliEntity {url, merchant_url}
     */
    private synchronized JsonObject payEnrolByAlipay(Call call) {
        JsonObject sign = unpaidSign(call);
        if (sign == null) {
            return SokuBackend.refusal("没有待付款的报名");
        }
        String no = sign.get("ORDER_ID").getAsString();
        bills.putIfAbsent(no, false);
        signBills.put(no, call.intParam("order_status", SIGN_UNUSED) == SIGN_DOWNPAY ? SIGN_DOWNPAY : SIGN_UNUSED);
        JsonObject data = new JsonObject();
        data.addProperty("url", ALIPAY_GATEWAY + "?out_trade_no=" + no + "&total_fee=" + sign.get("ORDER_PRICE").getAsString());
        data.addProperty("merchant_url", PAY_HOST + "/Mobile/Pay/alipay?order_id=" + no);
        return SokuBackend.reply(SokuBackend.INFO_OK, data);
    }

    private JsonObject unpaidSign(Call call) {
        Store.User user = store.userByToken(call.param("token"));
        JsonObject sign = signByNo(call.param("order_id"));
        if (user == null || sign == null || intOf(sign, "USER_ID") != user.id || intOf(sign, "STATUS") != SIGN_UNPAID) {
            return null;
        }
        return sign;
    }

    /**
     * 发布者核对报名者出示的券码（VCheckEnrollModel，参数 token、id=活动、code）：41603 记为已使用；
     * 用过 41604，活动已结束 41606，码不对或不是自己的活动按失败
     */
    private synchronized JsonObject checkCode(Call call) {
        Store.User user = store.userByToken(call.param("token"));
        if (user == null) {
            return SokuBackend.refusal("请先登录");
        }
        int itemId = call.intParam("id", 0);
        claim(itemId, user);
        JsonObject event = event(ROOT_SPORT, itemId);
        if (event == null || intOf(event, "PUBLISHER") != user.id) {
            return SokuBackend.refusal("只有活动发布者可以验证");
        }
        if (intOf(event, "END_TIME") > 0 && intOf(event, "END_TIME") < System.currentTimeMillis() / 1000) {
            return SokuBackend.reply(INFO_CODE_ENDED, null);
        }
        String code = call.param("code");
        for (JsonObject sign : signs) {
            if (intOf(sign, "F_INFO_ID") == itemId && sign.has("RESERVATION_CODE")
                    && sign.get("RESERVATION_CODE").getAsString().equalsIgnoreCase(code)) {
                if (intOf(sign, "STATUS") == SIGN_USED) {
                    return SokuBackend.reply(INFO_CODE_USED, null);
                }
                sign.addProperty("STATUS", SIGN_USED);
                sign.addProperty("ORDER_STATUS", SIGN_USED);
                sign.addProperty("USED_COUNT", intOf(sign, "COUNT"));
                sign.addProperty("USED_TIME", (int) (System.currentTimeMillis() / 1000));
                return SokuBackend.reply(INFO_CODE_CHECKED, null);
            }
        }
        return SokuBackend.refusal("券码不对");
    }

    /**
     * 发布活动的权限（VSportCheckModel，参数 token）：data.AUTH 0 没申请过，1 已申请待审核，2 已认证
     */
    private synchronized JsonObject organiserAuth(Call call) {
        Store.User user = store.userByToken(call.param("token"));
        if (user == null) {
            return SokuBackend.refusal("请先登录");
        }
        JsonObject data = new JsonObject();
        data.addProperty("AUTH", organisers.contains(user.name) ? 2 : auth.getOrDefault(user.id, 0));
        return SokuBackend.reply(SokuBackend.INFO_OK, data);
    }

    /**
     * 申请发布活动（VSportApplyModel，参数 token）：记为待审核 41223；申请过或已认证 41225。审核由客服做，替身里不会通过
     */
    private synchronized JsonObject applyOrganiser(Call call) {
        Store.User user = store.userByToken(call.param("token"));
        if (user == null) {
            return SokuBackend.refusal("请先登录");
        }
        if (organisers.contains(user.name) || auth.containsKey(user.id)) {
            return SokuBackend.reply(INFO_APPLIED_BEFORE, null);
        }
        auth.put(user.id, 1);
        return SokuBackend.reply(INFO_APPLIED, null);
    }

    /**
     * 种子里的活动由组织者（云帆用户名）发布，他的应用用户 id 要等他第一次用应用才有：
     * 这个用户来看这个活动或它的报名者时，活动的 PUBLISHER 记成他
     */
    private void claim(int itemId, Store.User user) {
        String organiser = eventOrganisers.get(itemId);
        JsonObject event = event(ROOT_SPORT, itemId);
        if (organiser == null || user == null || !organiser.equals(user.name) || event == null) {
            return;
        }
        eventOrganisers.remove(itemId);
        synchronized (LifeApi.of(backend)) {
            event.addProperty("PUBLISHER", user.id);
        }
    }

    /**
     * 活动详情（参数 rootid、id、userid）：生活区的回复，HAS_ACTV 为 1 表示这个用户报过这个活动
     */
    private JsonObject withEnrolment(Call call, SokuBackend.Endpoint detail) {
        boolean sport = call.intParam("rootid", 0) == ROOT_SPORT;
        int itemId = call.intParam("id", 0);
        Store.User user = store.user(call.intParam("userid", 0));
        if (sport) {
            synchronized (this) {
                claim(itemId, user);
            }
        }
        JsonObject reply = detail.handle(call);
        if (sport && user != null && reply.has("data")) {
            boolean enrolled = false;
            synchronized (this) {
                for (JsonObject sign : signs) {
                    enrolled |= intOf(sign, "F_INFO_ID") == itemId && intOf(sign, "USER_ID") == user.id;
                }
            }
            reply.getAsJsonObject("data").addProperty("HAS_ACTV", enrolled ? 1 : 0);
        }
        return reply;
    }

    private JsonObject event(int rootId, int itemId) {
        LifeApi life = LifeApi.of(backend);
        return life == null ? null : life.listing(rootId == 0 ? ROOT_SPORT : rootId, itemId);
    }

    private JsonObject signByNo(String orderId) {
        for (JsonObject sign : signs) {
            if (sign.get("ORDER_ID").getAsString().equals(orderId)) {
                return sign;
            }
        }
        return null;
    }

    private void paySign(JsonObject sign, int status) {
        long now = System.currentTimeMillis();
        sign.addProperty("STATUS", status);
        sign.addProperty("ORDER_STATUS", status);
        sign.addProperty("PAY_TIME", (int) (now / 1000));
        if (!sign.has("RESERVATION_CODE")) {
            // EnrollCheckActivity 要 6 位以上的字母数字
            String code = Long.toString((intOf(sign, "ID") * 104729L + now) % 2176782336L, 36);
            sign.addProperty("RESERVATION_CODE", "000000".substring(Math.min(6, code.length())) + code);
        }
    }

    private static JsonArray page(List<JsonObject> items, Call call) {
        int count = Math.max(1, call.intParam("pagecount", 20));
        int from = Math.max(0, (call.intParam("pagenumber", 1) - 1) * count);
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(items.size(), from + count); i++) {
            page.add(items.get(i));
        }
        return page;
    }

    private static int intOf(JsonObject item, String name) {
        return item.has(name) && !item.get(name).isJsonNull() ? (int) item.get(name).getAsDouble() : 0;
    }

    private static int parseInt(String value, int def) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    // ---------------- 订单 ----------------

    private static final class Order {
        int id;
        String orderId;
        int userId;
        int bonusId;
        int status;
        String price;
        int count;
        String title;
        String titleMsg;
        String imgSrc;
        String email;
        int addressCode;
        /**
         * 下单时的收货地址（AddrOrderEntity 的字段）；没有时 null
         */
        JsonObject address;
        long created;
        long payTime;
        long updated;
        long expired;
        String code;
        /**
         * 每项：ITEM_ID、ITEM_NAME、ITEM_PRICE、COUNT、ATTRIBUTE
         */
        final List<JsonObject> lines = new ArrayList<>();
    }

    /**
     * 创建订单（IOrderSubmitPresenter.generateOrder，参数 token、array=[{id, bonus_id, num}]、address_code、
     * much、title=备注、email）：23503 + {id, orderId}；没有这些项目 23504，库存不够 23505，过期 23506
     */
    private synchronized JsonObject createOrder(Call call) {
        Store.User user = store.userByToken(call.param("token"));
        if (user == null) {
            return SokuBackend.refusal("请先登录");
        }
        JsonArray wanted;
        try {
            wanted = JsonParser.parseString(call.param("array")).getAsJsonArray();
        } catch (RuntimeException e) {
            return SokuBackend.reply(INFO_ORDER_NO_ITEM, null);
        }
        if (wanted.size() == 0) {
            return SokuBackend.reply(INFO_ORDER_NO_ITEM, null);
        }
        long now = System.currentTimeMillis();
        Order order = new Order();
        double total = 0;
        for (JsonElement element : wanted) {
            JsonObject line = element.getAsJsonObject();
            JsonObject item = item(line.get("bonus_id").getAsInt(), line.get("id").getAsInt());
            int num = line.get("num").getAsInt();
            if (item == null || num <= 0 || (order.bonusId != 0 && order.bonusId != item.get("BONUS_ID").getAsInt())) {
                return SokuBackend.reply(INFO_ORDER_NO_ITEM, null);
            }
            if (expiry(item) < now || item.get("STATUS").getAsInt() != 1) {
                return SokuBackend.reply(INFO_ORDER_EXPIRED, null);
            }
            if (item.get("TOTAL_NUM").getAsInt() - item.get("ORDER_NUM").getAsInt() < num) {
                return SokuBackend.reply(INFO_ORDER_NO_STOCK, null);
            }
            order.bonusId = item.get("BONUS_ID").getAsInt();
            long expired = expiry(item);
            order.expired = order.expired == 0 ? expired : Math.min(order.expired, expired);
            total += Double.parseDouble(item.get("ITEM_PRICE").getAsString()) * num;
            order.count += num;
            JsonObject copy = new JsonObject();
            copy.addProperty("ITEM_ID", item.get("ID").getAsInt());
            copy.addProperty("BONUS_ID", item.get("BONUS_ID").getAsInt());
            copy.addProperty("ITEM_NAME", item.get("ITEM_NAME").getAsString());
            copy.addProperty("ITEM_PRICE", item.get("ITEM_PRICE").getAsString());
            copy.addProperty("ATTRIBUTE", item.get("ATTRIBUTE").getAsInt());
            copy.addProperty("COUNT", num);
            order.lines.add(copy);
        }
        // 都检查过了才扣库存
        for (JsonObject line : order.lines) {
            sold(line, line.get("COUNT").getAsInt());
        }
        JsonObject discount = discount(order.bonusId);
        order.id = ++lastOrderId;
        order.orderId = "SK" + now + order.id;
        order.userId = user.id;
        order.status = UNPAID;
        order.price = price(total);
        order.title = discount.get("TITLE").getAsString();
        order.imgSrc = discount.get("IMG_SRC").getAsString();
        order.titleMsg = call.text("title");
        order.email = call.text("email") == null ? "" : call.text("email");
        order.addressCode = call.intParam("address_code", 0);
        // 按 address_code 找用户的地址（收货地址是账户区的），找不到时用默认地址（列表第一个）
        for (JsonObject address : backend.area(AccountApi.class).addressBook(user.id)) {
            if (order.address == null || intOf(address, "ID") == order.addressCode) {
                order.address = address.deepCopy();
            }
        }
        order.created = now;
        order.updated = now;
        orders.add(order);
        // 免费的直接算付过
        if (total == 0) {
            pay(order);
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", order.id);
        data.addProperty("orderId", order.orderId);
        return SokuBackend.reply(INFO_ORDER_CREATED, data);
    }

    /**
     * 订单列表（IFOrderBaseListPresenter，参数 token、status（0 全部）、pagenumber、pagecount）：
     * 23203 + {data:[OrderListEntity], total:{TOTAL}}，新的在前；删除了的不列
     */
    private synchronized JsonObject orderList(Call call) {
        Store.User user = store.userByToken(call.param("token"));
        if (user == null) {
            return SokuBackend.refusal("请先登录");
        }
        int status = call.intParam("status", 0);
        List<JsonObject> mine = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order order = orders.get(i);
            if (order.userId == user.id && order.status != DELETED && (status == 0 || order.status == status)) {
                mine.add(row(order));
            }
        }
        int count = Math.max(1, call.intParam("pagecount", 20));
        int from = Math.max(0, (call.intParam("pagenumber", 1) - 1) * count);
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(mine.size(), from + count); i++) {
            page.add(mine.get(i));
        }
        JsonObject total = new JsonObject();
        total.addProperty("TOTAL", mine.size());
        JsonObject data = new JsonObject();
        data.add("data", page);
        data.add("total", total);
        return SokuBackend.reply(INFO_ORDER_LIST, data);
    }

    /**
     * 订单详情（IOrderDetailPresenter，参数 token、id）：23303 + OrderDetailEntity {order, address（下单时的收货地址）, detailMap}
     */
    private synchronized JsonObject orderDetail(Call call) {
        Store.User user = store.userByToken(call.param("token"));
        if (user == null) {
            return SokuBackend.refusal("请先登录");
        }
        Order order = null;
        for (Order o : orders) {
            if (o.id == call.intParam("id", -1) && o.userId == user.id) {
                order = o;
            }
        }
        if (order == null) {
            return SokuBackend.refusal("没有这个订单");
        }
        JsonObject data = new JsonObject();
        data.add("order", row(order));
        if (order.address != null) {
            data.add("address", order.address.deepCopy());
        }
        JsonArray lines = new JsonArray();
        for (JsonObject line : lines(order)) {
            lines.add(line);
        }
        data.add("detailMap", lines);
        return SokuBackend.reply(INFO_ORDER_DETAIL, data);
    }

    /**
     * 取消（type 5，只对未支付的）或删除（type 6，只对已取消的）订单（参数 token、order_id=订单号、type）：23802。
     * 取消时退回库存
     */
    private synchronized JsonObject changeOrder(Call call) {
        Store.User user = store.userByToken(call.param("token"));
        if (user == null) {
            return SokuBackend.refusal("请先登录");
        }
        Order order = orderByNo(call.param("order_id"));
        if (order == null || order.userId != user.id) {
            return SokuBackend.refusal("没有这个订单");
        }
        int type = call.intParam("type", 0);
        if (type == CANCELLED && order.status == UNPAID) {
            for (JsonObject line : order.lines) {
                sold(line, -line.get("COUNT").getAsInt());
            }
            bills.remove(order.orderId);
        } else if (!(type == DELETED && order.status == CANCELLED)) {
            return SokuBackend.refusal(type == CANCELLED ? "只有未支付的订单可以取消" : "只有已取消的订单可以删除");
        }
        order.status = type;
        order.updated = System.currentTimeMillis();
        return SokuBackend.reply(INFO_ORDER_CHANGED, null);
    }

    // ---------------- 支付 ----------------

    /**
     * 积分支付（IPaytypePresenter.credit，参数 token、order_id=订单号）：和支付宝一样在收费服务替身开一笔
     * 未支付的账单，data 为 PayCreditEntity {url=收银台, successUrl}；订单仍是未支付
     */
    private synchronized JsonObject payByCredit(Call call) {
        Store.User user = store.userByToken(call.param("token"));
        if (user == null) {
            return SokuBackend.refusal("请先登录");
        }
        Order order = orderByNo(call.param("order_id"));
        if (order == null || order.userId != user.id) {
            return SokuBackend.refusal("没有这个订单");
        }
        if (order.status != UNPAID) {
            return SokuBackend.refusal("订单不是待支付状态");
        }
        bills.putIfAbsent(order.orderId, false);
        JsonObject data = new JsonObject();
        data.addProperty("url", CREDIT_GATEWAY + "?out_trade_no=" + order.orderId + "&total_fee=" + order.price);
        data.addProperty("successUrl", PAY_HOST + "/Mobile/Pay/success?order_id=" + order.orderId);
        return SokuBackend.reply(SokuBackend.INFO_OK, data);
    }

    /**
     * 支付宝支付（IPaytypePresenter.alipay，参数 token、order_id=订单号、action=new）：在收费服务替身开一笔
     * 未支付的账单，23703 + AliPayEntity {url=收银台, merchant_url=回跳地址}；订单仍是未支付
     */
    private synchronized JsonObject payByAlipay(Call call) {
        Store.User user = store.userByToken(call.param("token"));
        if (user == null) {
            return SokuBackend.refusal("请先登录");
        }
        Order order = orderByNo(call.param("order_id"));
        if (order == null || order.userId != user.id) {
            return SokuBackend.refusal("没有这个订单");
        }
        if (order.status != UNPAID) {
            return SokuBackend.refusal("订单不是待支付状态");
        }
        bills.putIfAbsent(order.orderId, false);
        JsonObject data = new JsonObject();
        data.addProperty("url", ALIPAY_GATEWAY + "?out_trade_no=" + order.orderId + "&total_fee=" + order.price);
        data.addProperty("merchant_url", PAY_HOST + "/Mobile/Pay/alipay?order_id=" + order.orderId);
        return SokuBackend.reply(INFO_ALIPAY, data);
    }

    /**
     * 积分支付和支付宝的收银台替身：只报告账单状态（收费服务替身一律是未支付，除非测试记过已付）
     */
    private synchronized JsonObject alipayGateway(Call call) {
        String orderId = call.param("out_trade_no");
        if (orderId == null || !bills.containsKey(orderId)) {
            return SokuBackend.refusal("没有这笔账单");
        }
        JsonObject data = new JsonObject();
        data.addProperty("out_trade_no", orderId);
        // Only WAIT_BUYER_PAY or TRADE_SUCCESS ever comes back here. Alipay's trade query can also
        // report TRADE_CLOSED and TRADE_FINISHED. Cancelling an order in changeOrder removes its
        // bill, so this stub refuses that order number instead of reporting the trade as closed.
        data.addProperty("trade_status", bills.get(orderId) ? "TRADE_SUCCESS" : "WAIT_BUYER_PAY");
        return SokuBackend.reply(SokuBackend.INFO_OK, data);
    }

    private void pay(Order order) {
        order.status = PAID;
        order.payTime = System.currentTimeMillis();
        order.updated = order.payTime;
        order.code = String.valueOf(10000000 + (order.id * 7919L + order.payTime) % 90000000);
    }

    // ---------------- 共用 ----------------

    /**
     * 优惠：生活区（LifeApi，rootid 2）的那条，没有时用本区种子里的
     */
    private JsonObject discount(int bonusId) {
        LifeApi life = LifeApi.of(backend);
        JsonObject listed = life == null ? null : life.listing(ROOT_DISCOUNT, bonusId);
        return listed != null ? listed : discounts.get(bonusId);
    }

    /**
     * 优惠下的一个项目：生活区优惠的 bonusList 里的（就是详情页给出的那个对象），或本区种子里的
     */
    private JsonObject item(int bonusId, int id) {
        LifeApi life = LifeApi.of(backend);
        JsonObject listed = life == null ? null : life.listing(ROOT_DISCOUNT, bonusId);
        if (listed != null && listed.has("bonusList")) {
            for (JsonElement element : listed.getAsJsonArray("bonusList")) {
                if (element.getAsJsonObject().get("ID").getAsInt() == id) {
                    return element.getAsJsonObject();
                }
            }
            return null;
        }
        JsonObject mine = items.get(id);
        return mine != null && mine.get("BONUS_ID").getAsInt() == bonusId ? mine : null;
    }

    /**
     * 项目的已售数加 count（退回时为负）；生活区的对象拿着它的锁改
     */
    private void sold(JsonObject line, int count) {
        JsonObject item = item(line.get("BONUS_ID").getAsInt(), line.get("ITEM_ID").getAsInt());
        if (item == null) {
            return;
        }
        Object lock = LifeApi.of(backend) == null ? this : LifeApi.of(backend);
        synchronized (lock) {
            item.addProperty("ORDER_NUM", item.get("ORDER_NUM").getAsInt() + count);
        }
    }

    /**
     * 项目的截止时间：EXPIRED 是毫秒数（OrderPreSubmitActivity 这样读）
     */
    private static long expiry(JsonObject item) {
        return Long.parseLong(item.get("EXPIRED").getAsString());
    }

    private Order orderByNo(String orderId) {
        for (Order order : orders) {
            if (order.orderId.equals(orderId)) {
                return order;
            }
        }
        return null;
    }

    /**
     * 订单的一行（OrderListEntity 的字段）
     */
    private static JsonObject row(Order order) {
        JsonObject row = new JsonObject();
        row.addProperty("ID", order.id);
        row.addProperty("ORDER_ID", order.orderId);
        row.addProperty("USER_ID", order.userId);
        row.addProperty("BONUS_ID", order.bonusId);
        row.addProperty("ITEM_ID", order.lines.get(0).get("ITEM_ID").getAsInt());
        row.addProperty("ITEM_NAME", order.lines.get(0).get("ITEM_NAME").getAsString());
        row.addProperty("ITEM_PRICE", order.lines.get(0).get("ITEM_PRICE").getAsString());
        row.addProperty("ATTRIBUTE", order.lines.get(0).get("ATTRIBUTE").getAsInt());
        row.addProperty("STATUS", order.status);
        row.addProperty("ORDER_PRICE", order.price);
        row.addProperty("COUNT", order.count);
        row.addProperty("USED_COUNT", order.status == USED ? order.count : 0);
        row.addProperty("TITLE", order.title);
        row.addProperty("TITLE_MSG", order.titleMsg);
        row.addProperty("IMG_SRC", order.imgSrc);
        row.addProperty("EMAIL", order.email);
        row.addProperty("ADDRESS_CODE", order.addressCode);
        row.addProperty("CREATE_TIME", order.created);
        row.addProperty("UPDATE_TIME", order.updated);
        row.addProperty("PAY_TIME", order.payTime);
        row.addProperty("EXPIRED", order.expired);
        if (order.code != null) {
            row.addProperty("RESERVATION_CODE", order.code);
        }
        return row;
    }

    /**
     * 订单明细（OrderListContentEntity 的字段）
     */
    private static List<JsonObject> lines(Order order) {
        List<JsonObject> result = new ArrayList<>();
        int n = 0;
        for (JsonObject line : order.lines) {
            JsonObject copy = line.deepCopy();
            copy.addProperty("ID", order.id * 100 + (++n));
            copy.addProperty("ORDER_ID", order.orderId);
            copy.addProperty("USER_ID", order.userId);
            copy.addProperty("STATUS", order.status);
            copy.addProperty("USED_COUNT", order.status == USED ? line.get("COUNT").getAsInt() : 0);
            copy.addProperty("CREATE_TIME", String.valueOf(order.created));
            copy.addProperty("PAY_TIME", String.valueOf(order.payTime));
            result.add(copy);
        }
        return result;
    }

    private static String price(double value) {
        String text = String.format(java.util.Locale.ROOT, "%.2f", value);
        return text.endsWith(".00") ? text.substring(0, text.length() - 3) : text;
    }
}
