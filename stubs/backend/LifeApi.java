package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * 后端替身的一个业务区：生活信息：分类、列表、详情、点赞收藏评分、评论、排行、搜索、地图的接口
 * <p>
 * 各类信息（租房 7、求租 18、求职 20、招聘 8、二手 6、汽车 4、服务 19、活动 1、优惠 2、抢拍 3、
 * 美食 5、导购文章 9（NewsApi 交来）、娱乐/出行/生活商家 11/12/13、交友 15、每日吐槽 16、商务 17……）按根分类 rootid 存成一行行记录（键名大写，
 * 即列表、详情实体读的字段名），共用的几个接口按 rootid 通用处理：
 * /sk/main/category.do（分类）、/sk/main/catelist.do（列表：分类、地区、排序、分页、地图范围）、
 * /sk/main/text.do（详情：dataItem、dataText、dataImg、评论、评分）。编辑/商家录入的信息来自
 * seed-life.json；用户发布的信息由 PostApi 经 {@link #addListing} 加进同一份。评论、点赞、收藏、评分存在本类字段里。
 */
final class LifeApi {

    // presenter / 页面检查的成功码
    static final int INFO_CATEGORY = 21102;     // 各 List*Presenter.getSort、ICategoryPresenter
    static final int INFO_LIST = 21104;         // 各列表页 setInitRequestSuccess、IFMapPresenter、排行
    static final int INFO_DETAIL = 21105;       // 各 IDetail*Presenter.init
    static final int INFO_COMMENTS = 21106;     // 排行评论（RankingBaseFragment）、我的评论（CommentListActivity）
    static final int INFO_STORE_LIST = 21203;   // IFTabBaseListPresenter：我的收藏
    static final int INFO_SEARCH = 21402;       // ISearchPresenter / ISearchOrangePresenter：搜索结果
    static final int INFO_KEYS = 21403;         // ISearchPresenter.getKey：热门搜索
    static final int INFO_MY_RATE_NONE = 21502; // ICommentNewPresenter.netRateStatus：还没评过
    static final int INFO_MY_RATE = 21503;      // 评过，data.data 为 UserRateEntity
    static final int INFO_SHOP_BONUS = 21504;   // IFDetailShopPresenter.relatives：商家的优惠
    static final int INFO_RATE_LOGIN = 22101;   // 评分：用户未登录
    static final int INFO_RATED = 22103;        // 评分成功
    static final int INFO_COMMENT_FAIL = 22202; // 评论失败
    static final int INFO_COMMENTED = 22203;    // 评论成功
    static final int INFO_AGREE_LOGIN = 22301;  // 点赞：未登录
    static final int INFO_AGREE_FAIL = 22302;   // 点赞失败（已赞过、没有这条）
    static final int INFO_AGREED = 22303;       // 点赞成功
    static final int INFO_STORE_FAIL = 22602;   // 收藏失败
    static final int INFO_STORED = 22603;       // 收藏成功，data.id.ID 为收藏号（取消收藏用它）
    static final int INFO_UNSTORE_FAIL = 22702; // 取消收藏失败
    static final int INFO_UNSTORED = 22703;     // 取消收藏成功
    static final int INFO_CANCEL_LOGIN = 22801; // 取消赞：未登录
    static final int INFO_CANCEL_FAIL = 22802;  // 取消赞失败
    static final int INFO_CANCELLED = 22803;    // 取消赞成功

    /**
     * 只给后台用、不进 dataItem 的字段
     */
    private static final String TEXT = "TEXT";
    /**
     * 优惠（福利）的根分类
     */
    private static final int ROOT_DISCOUNT = 2;
    /**
     * 我的收藏里“商家”一页的 rootid，合列这几类商家
     */
    private static final int ROOT_SHOPS = 5111213;
    private static final List<Integer> SHOP_ROOTS = Arrays.asList(5, 11, 12, 13);
    /**
     * 搜索页的类别号：几类合在一起的（商家 5111213、汽车和二手 46、租房和招聘 78），其余就是那一类
     */
    private static final Map<Integer, List<Integer>> ROOT_GROUPS = new HashMap<>();

    static {
        ROOT_GROUPS.put(ROOT_SHOPS, SHOP_ROOTS);
        ROOT_GROUPS.put(46, Arrays.asList(4, 6));
        ROOT_GROUPS.put(78, Arrays.asList(7, 8));
    }
    private static final String IMAGES = "imgList";

    private final SokuBackend backend;
    private final Store store;
    /**
     * rootid -> 分类（GroupEntity 的字段；PARENT_ID 0 为顶层）
     */
    private final Map<Integer, List<JsonObject>> categories = new HashMap<>();
    /**
     * rootid -> 信息（按加入顺序；列表按 sorttype 排）
     */
    private final Map<Integer, List<JsonObject>> listings = new LinkedHashMap<>();
    /**
     * "rootid:id" -> 评论（CommentEntity 的字段，回复在 COMMENT_LIST.data 里）
     */
    private final Map<String, List<JsonObject>> comments = new HashMap<>();
    /**
     * 评论 id -> 评论
     */
    private final Map<Integer, JsonObject> commentsById = new HashMap<>();
    /**
     * "uid:rootid:id" 已点赞的信息；"uid:c:评论id" 已点赞的评论
     */
    private final Set<String> agrees = new HashSet<>();
    /**
     * 收藏：{SHARE_ID, USER_ID, ROOT, ID, STORE_TIME}
     */
    private final List<JsonObject> stores = new ArrayList<>();
    /**
     * "rootid:id" -> 评分（UserRateEntity 的字段）
     */
    private final Map<String, List<JsonObject>> credits = new HashMap<>();
    private final JsonArray keys;

    private int lastCommentId = 70000;
    private int lastReplyId = 80000;
    private int lastShareId = 90000;
    private int lastCreditId = 60000;

    LifeApi(SokuBackend backend) {
        this.backend = backend;
        this.store = backend.store();
        JsonObject seed = Store.readSeed("seed-life.json");
        for (Map.Entry<String, JsonElement> entry : seed.getAsJsonObject("categories").entrySet()) {
            categories.put(Integer.parseInt(entry.getKey()), objects(entry.getValue().getAsJsonArray()));
        }
        for (Map.Entry<String, JsonElement> entry : seed.getAsJsonObject("listings").entrySet()) {
            listings.put(Integer.parseInt(entry.getKey()), objects(entry.getValue().getAsJsonArray()));
        }
        // 种子里的时间按种子写成的那一刻（SEED_TIME，毫秒）写：整体挪到替身启动的这一刻，种子什么时候跑都有效
        long moved = System.currentTimeMillis() - seed.get("SEED_TIME").getAsLong();
        for (List<JsonObject> items : listings.values()) {
            for (JsonObject item : items) {
                move(item, moved);
                for (JsonElement bonus : item.has("bonusList") ? item.getAsJsonArray("bonusList") : new JsonArray()) {
                    move(bonus.getAsJsonObject(), moved);
                }
            }
        }
        keys = seed.getAsJsonArray("keys");
        // 种子里已有的评论（CommentEntity 的字段，时间是秒），和用户写的存在一起
        for (JsonObject c : objects(seed.getAsJsonArray("comments"))) {
            move(c, moved);
            comments.computeIfAbsent(key(intOf(c, "CATEGORY_ROOT_ID"), intOf(c, "CATEGORY_ITEM_ID")), k -> new ArrayList<>()).add(c);
            commentsById.put(intOf(c, "ID"), c);
        }
        backend.route("/sk/main/category.do", this::category);
        backend.route("/sk/main/catelist.do", this::catelist);
        backend.route("/sk/main/text.do", this::detail);
        backend.route("/sk/main/bonus.do", this::shopBonus);
        backend.route("/sk/user/agree.do", this::agree);
        backend.route("/sk/user/agreeCancel.do", this::agreeCancel);
        backend.route("/sk/user/store.do", this::store);
        backend.route("/sk/user/cancelStore.do", this::cancelStore);
        backend.route("/sk/main/getStore.do", this::myStores);
        backend.route("/sk/user/credit.do", this::rate);
        backend.route("/sk/main/credit.do", this::myRate);
        backend.route("/sk/user/comment.do", this::comment);
        backend.route("/sk/user/commentClick.do", this::commentClick);
        backend.route("/sk/user/cancelClick.do", this::commentClickCancel);
        backend.route("/sk/main/commentList.do", this::rankingComments);
        backend.route("/sk/main/commentByUser.do", this::userComments);
        backend.route("/sk/main/key.do", this::hotKeys);
        backend.route("/sk/main/search.do", this::search);
    }

    /**
     * 种子里一条信息或评论的时间挪 moved 毫秒：小于 10^11 的是秒（活动、优惠的起止，评论时间），其余是毫秒；存成字符串的还是字符串
     */
    private static void move(JsonObject item, long moved) {
        for (String name : new String[]{"SHOW_TIME", "PUB_TIME", "UPDATE_TIME", "START_TIME", "END_TIME", "EXPIRED", "COMMENT_TIME"}) {
            if (item.has(name) && item.get(name).isJsonPrimitive() && item.get(name).getAsString().matches("\\d+")) {
                long time = item.get(name).getAsLong();
                time += time < 100000000000L ? moved / 1000 : moved;
                if (item.get(name).getAsJsonPrimitive().isString()) {
                    item.addProperty(name, String.valueOf(time));
                } else {
                    item.addProperty(name, time);
                }
            }
        }
    }

    /**
     * 同一个后台的生活区（PostApi 发布时用）
     */
    static LifeApi of(SokuBackend backend) {
        return backend.area(LifeApi.class);
    }

    /**
     * 加一条用户发布的信息（PostApi 调）：item 的键名是列表、详情实体读的大写字段名，至少有 ID；
     * 正文放在 TEXT，图片放在 imgList（[{ID, IMG_SRC, SORT_ID}]）。存的是这个对象本身（不复制），
     * 之后 PostApi 对它的修改（编辑、擦亮、改 STATUS）列表和详情都看得到。新发布的排在最前
     */
    synchronized void addListing(int rootId, JsonObject item) {
        listings.computeIfAbsent(rootId, k -> new ArrayList<>()).add(0, item);
    }

    /**
     * 某根分类下的一条信息（没有时 null）
     */
    synchronized JsonObject listing(int rootId, int id) {
        for (JsonObject item : listings.getOrDefault(rootId, new ArrayList<>())) {
            if (intOf(item, "ID") == id) {
                return item;
            }
        }
        return null;
    }

    // ---------------- 分类、列表、详情 ----------------

    /**
     * 分类（参数 rootid、id=上级分类，0 为顶层）：21102 + data {group: [GroupEntity]}
     */
    private synchronized JsonObject category(Call call) {
        int rootId = call.intParam("rootid", 0);
        int parent = call.intParam("id", 0);
        JsonArray group = new JsonArray();
        for (JsonObject cat : categories.getOrDefault(rootId, new ArrayList<>())) {
            if (intOf(cat, "PARENT_ID") == parent) {
                group.add(cat.deepCopy());
            }
        }
        JsonObject data = new JsonObject();
        data.add("group", group);
        return SokuBackend.reply(INFO_CATEGORY, data);
    }

    /**
     * 列表（参数 rootid、id=分类（0 全部，上级分类含其子分类）、location_code（0 全部，否则地区序号）、
     * sorttype、pagenumber、pagecount；地图另给 x1/y1/x2/y2 可见范围，经度按 0~360；汽车另给 range_key=字段、
     * range_value=“下限-上限”（一头可空）；商家另给 auth（0 全部，2 只列 STATUS 为 2 的认证商家））：
     * 21104 + data {data: [行], total: {TOTAL}}。STATUS 为 0（已删除）的不列
     */
    private synchronized JsonObject catelist(Call call) {
        int rootId = call.intParam("rootid", 0);
        int cat = call.intParam("id", 0);
        int location = call.intParam("location_code", 0);
        int auth = call.intParam("auth", 0);
        List<JsonObject> matched = new ArrayList<>();
        for (JsonObject item : listings.getOrDefault(rootId, new ArrayList<>())) {
            if (intOf(item, "STATUS") == 0) {
                continue;
            }
            if (cat != 0 && !inCategory(rootId, intOf(item, "CATEGORY_ID"), cat)) {
                continue;
            }
            if (location != 0 && intOf(item, "LOCATION_CODE") != location) {
                continue;
            }
            if (call.param("x1") != null && !inRegion(item, call)) {
                continue;
            }
            if (call.param("range_key") != null && !inRange(item, call.param("range_key"), call.text("range_value"))) {
                continue;
            }
            if (auth != 0 && intOf(item, "STATUS") != auth) {
                continue;
            }
            matched.add(item);
        }
        sort(matched, call.intParam("sorttype", 0));
        return SokuBackend.reply(INFO_LIST, page(rows(rootId, matched), call));
    }

    /**
     * 详情（参数 rootid、id）：21105 + data {dataItem, dataText:{ID, TEXT}, dataImg, dataClick（评论，赞多的在前）,
     * dataTime（新评论在前）, total:{TOTAL 评论数}, userCredit（评分）, HAS_ACTV, BONUS_ITEM}。每看一次阅读数加一
     */
    private synchronized JsonObject detail(Call call) {
        int rootId = call.intParam("rootid", 0);
        int id = call.intParam("id", 0);
        JsonObject item = listing(rootId, id);
        if (item == null) {
            return SokuBackend.refusal("信息不存在或已删除");
        }
        item.addProperty("READ_COUNT", intOf(item, "READ_COUNT") + 1);
        JsonObject dataItem = row(rootId, item);
        dataItem.remove(IMAGES);
        JsonObject text = new JsonObject();
        text.addProperty("ID", id);
        text.addProperty("TEXT", item.has(TEXT) ? item.get(TEXT).getAsString() : "");
        List<JsonObject> list = comments.getOrDefault(key(rootId, id), new ArrayList<>());
        List<JsonObject> byTime = new ArrayList<>(list);
        // 时间是秒：同一秒里的按评论 id，新的仍在前
        byTime.sort(Comparator.comparingLong((JsonObject c) -> Long.parseLong(c.get("COMMENT_TIME").getAsString()))
                .thenComparingInt(c -> intOf(c, "ID")).reversed());
        List<JsonObject> byClick = new ArrayList<>(byTime);
        byClick.sort(Comparator.comparingInt((JsonObject c) -> intOf(c, "COMMENT_CLICK")).reversed());
        JsonObject data = new JsonObject();
        data.add("dataItem", dataItem);
        data.add("dataText", text);
        data.add("dataImg", item.has(IMAGES) ? item.get(IMAGES).deepCopy() : new JsonArray());
        data.add("dataClick", copies(byClick));
        data.add("dataTime", copies(byTime));
        data.add("total", total(list.size()));
        JsonArray userCredit = new JsonArray();
        for (JsonObject credit : credits.getOrDefault(key(rootId, id), new ArrayList<>())) {
            JsonObject c = new JsonObject();
            c.addProperty("ID", intOf(credit, "ID"));
            c.addProperty("USER_CREDIT", (int) credit.get("USER_CREDIT").getAsFloat());
            c.add("CREDIT_TIME", credit.get("CREDIT_TIME"));
            userCredit.add(c);
        }
        data.add("userCredit", userCredit);
        data.addProperty("HAS_ACTV", 0);
        if (item.has("bonusList")) {
            data.add("BONUS_ITEM", item.get("bonusList").deepCopy());
        }
        return SokuBackend.reply(INFO_DETAIL, data);
    }

    /**
     * 商家的优惠（参数 rootid、id=商家）：21504 + data {data: [优惠（rootid 2）里 RELATE_SHOP_ID 为该商家的]}
     */
    private synchronized JsonObject shopBonus(Call call) {
        int shopId = call.intParam("id", 0);
        List<JsonObject> matched = new ArrayList<>();
        for (JsonObject item : listings.getOrDefault(ROOT_DISCOUNT, new ArrayList<>())) {
            if (intOf(item, "STATUS") != 0 && intOf(item, "RELATE_SHOP_ID") == shopId) {
                matched.add(item);
            }
        }
        sort(matched, 0);
        return SokuBackend.reply(INFO_SHOP_BONUS, page(rows(ROOT_DISCOUNT, matched), call));
    }

    // ---------------- 点赞、收藏、评分 ----------------

    /**
     * 给信息点赞（参数 token、userid、rootid、id）：22303；没登录 22301，已赞过或没有这条 22302
     */
    private synchronized JsonObject agree(Call call) {
        Store.User user = user(call);
        if (user == null) {
            return SokuBackend.reply(INFO_AGREE_LOGIN, null);
        }
        int rootId = call.intParam("rootid", 0);
        int id = call.intParam("id", 0);
        JsonObject item = listing(rootId, id);
        if (item == null || !agrees.add(user.id + ":" + key(rootId, id))) {
            return SokuBackend.reply(INFO_AGREE_FAIL, null);
        }
        item.addProperty("AGREE_COUNT", intOf(item, "AGREE_COUNT") + 1);
        return SokuBackend.reply(INFO_AGREED, null);
    }

    /**
     * 取消点赞（参数同上）：22803；没登录 22801，没赞过 22802
     */
    private synchronized JsonObject agreeCancel(Call call) {
        Store.User user = user(call);
        if (user == null) {
            return SokuBackend.reply(INFO_CANCEL_LOGIN, null);
        }
        int rootId = call.intParam("rootid", 0);
        int id = call.intParam("id", 0);
        JsonObject item = listing(rootId, id);
        if (item == null || !agrees.remove(user.id + ":" + key(rootId, id))) {
            return SokuBackend.reply(INFO_CANCEL_FAIL, null);
        }
        item.addProperty("AGREE_COUNT", Math.max(0, intOf(item, "AGREE_COUNT") - 1));
        return SokuBackend.reply(INFO_CANCELLED, null);
    }

    /**
     * 收藏（参数 token、userid、rootid、id）：22603 + data {id: {ID: 收藏号}}；同一条再收藏回原收藏号
     */
    private synchronized JsonObject store(Call call) {
        Store.User user = user(call);
        if (user == null) {
            return SokuBackend.refusal("请先登录");
        }
        int rootId = call.intParam("rootid", 0);
        int id = call.intParam("id", 0);
        JsonObject item = listing(rootId, id);
        if (item == null) {
            return SokuBackend.reply(INFO_STORE_FAIL, null);
        }
        JsonObject kept = null;
        for (JsonObject s : stores) {
            if (intOf(s, "USER_ID") == user.id && intOf(s, "ROOT") == rootId && intOf(s, "ID") == id) {
                kept = s;
            }
        }
        if (kept == null) {
            kept = new JsonObject();
            kept.addProperty("SHARE_ID", ++lastShareId);
            kept.addProperty("USER_ID", user.id);
            kept.addProperty("ROOT", rootId);
            kept.addProperty("ID", id);
            kept.addProperty("STORE_TIME", System.currentTimeMillis());
            stores.add(kept);
            item.addProperty("STORE_COUNT", intOf(item, "STORE_COUNT") + 1);
        }
        JsonObject shareId = new JsonObject();
        shareId.addProperty("ID", intOf(kept, "SHARE_ID"));
        JsonObject data = new JsonObject();
        data.add("id", shareId);
        return SokuBackend.reply(INFO_STORED, data);
    }

    /**
     * 取消收藏（参数 token、userid、id=收藏号）：22703；不是本人的收藏 22702
     */
    private synchronized JsonObject cancelStore(Call call) {
        Store.User user = user(call);
        if (user == null) {
            return SokuBackend.refusal("请先登录");
        }
        int shareId = call.intParam("id", 0);
        for (JsonObject s : stores) {
            if (intOf(s, "SHARE_ID") == shareId && intOf(s, "USER_ID") == user.id) {
                stores.remove(s);
                JsonObject item = listing(intOf(s, "ROOT"), intOf(s, "ID"));
                if (item != null) {
                    item.addProperty("STORE_COUNT", Math.max(0, intOf(item, "STORE_COUNT") - 1));
                }
                return SokuBackend.reply(INFO_UNSTORED, null);
            }
        }
        return SokuBackend.reply(INFO_UNSTORE_FAIL, null);
    }

    /**
     * 我的收藏（参数 token、userid、rootid、pagenumber、pagecount）：21203 + data {data: [行 + SHARE_ID、STORE_TIME]}，
     * 新收藏的在前。rootid 5111213 是商家页（Tab0ListFragment）：美食、娱乐、出行、生活四类商家合在一起，每行带 ROOT_ID
     */
    private synchronized JsonObject myStores(Call call) {
        Store.User user = user(call);
        if (user == null) {
            return SokuBackend.refusal("请先登录");
        }
        int rootId = call.intParam("rootid", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (int i = stores.size() - 1; i >= 0; i--) {
            JsonObject s = stores.get(i);
            int root = intOf(s, "ROOT");
            if (intOf(s, "USER_ID") != user.id || !inGroup(rootId, root)) {
                continue;
            }
            JsonObject item = listing(root, intOf(s, "ID"));
            if (item != null) {
                JsonObject row = row(root, item);
                row.addProperty("ROOT_ID", root);
                row.addProperty("SHARE_ID", intOf(s, "SHARE_ID"));
                row.add("STORE_TIME", s.get("STORE_TIME"));
                rows.add(row);
            }
        }
        return SokuBackend.reply(INFO_STORE_LIST, page(rows, call));
    }

    /**
     * 评分（参数 token、userid、credit=1~5、rootid、id）：22103；没登录 22101。同一人再评覆盖原分，
     * 信息的 CREDIT_COUNT 为平均分
     */
    private synchronized JsonObject rate(Call call) {
        Store.User user = user(call);
        if (user == null) {
            return SokuBackend.reply(INFO_RATE_LOGIN, null);
        }
        int rootId = call.intParam("rootid", 0);
        int id = call.intParam("id", 0);
        JsonObject item = listing(rootId, id);
        if (item == null) {
            return SokuBackend.refusal("信息不存在或已删除");
        }
        List<JsonObject> list = credits.computeIfAbsent(key(rootId, id), k -> new ArrayList<>());
        list.removeIf(c -> intOf(c, "USER_ID") == user.id);
        JsonObject credit = new JsonObject();
        credit.addProperty("ID", ++lastCreditId);
        credit.addProperty("USER_ID", user.id);
        credit.addProperty("CATEGORY_ROOT_ID", rootId);
        credit.addProperty("CATEGORY_ITEM_ID", id);
        credit.addProperty("USER_CREDIT", (float) call.intParam("credit", 0));
        credit.addProperty("CREDIT_TIME", String.valueOf(System.currentTimeMillis()));
        credit.addProperty("CREDIT_IP", "127.0.0.1");
        credit.addProperty("STATUS", 1);
        list.add(credit);
        float sum = 0;
        for (JsonObject c : list) {
            sum += c.get("USER_CREDIT").getAsFloat();
        }
        item.addProperty("CREDIT_COUNT", Math.round(sum / list.size() * 10) / 10f);
        return SokuBackend.reply(INFO_RATED, null);
    }

    /**
     * 我的评分（参数 token、userid、rootid、id）：评过 21503 + data {data: UserRateEntity}，没评过 21502
     */
    private synchronized JsonObject myRate(Call call) {
        Store.User user = user(call);
        if (user == null) {
            return SokuBackend.refusal("请先登录");
        }
        for (JsonObject c : credits.getOrDefault(key(call.intParam("rootid", 0), call.intParam("id", 0)), new ArrayList<>())) {
            if (intOf(c, "USER_ID") == user.id) {
                JsonObject data = new JsonObject();
                data.add("data", c.deepCopy());
                return SokuBackend.reply(INFO_MY_RATE, data);
            }
        }
        return SokuBackend.reply(INFO_MY_RATE_NONE, null);
    }

    // ---------------- 评论 ----------------

    /**
     * 评论（参数 token、userid、rootid、id、comment（文字参数）；回复评论时另有 targetid=评论 id、otheruid=被回复的人；
     * 点评另有 tag、price；带图的评论由 UploadImgHelper 以 multipart 发来，每个文件段存成一张图，地址进 IMG_LIST）：
     * 22203，信息的 COMMENT_COUNT 加一；没有这条信息或评论为空 22202
     */
    private synchronized JsonObject comment(Call call) {
        Store.User user = user(call);
        if (user == null) {
            return SokuBackend.refusal("请先登录");
        }
        String text = call.text("comment");
        int rootId = call.intParam("rootid", 0);
        int id = call.intParam("id", 0);
        int target = call.intParam("targetid", 0);
        if (text == null || text.trim().isEmpty()) {
            return SokuBackend.reply(INFO_COMMENT_FAIL, null);
        }
        // 评论、回复的时间是秒（NewsCommentListEntity 用 Integer.valueOf 读）
        String now = String.valueOf(System.currentTimeMillis() / 1000);
        if (target > 0) {
            JsonObject parent = commentsById.get(target);
            if (parent == null) {
                return SokuBackend.reply(INFO_COMMENT_FAIL, null);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("ID", ++lastReplyId);
            reply.addProperty("COMMENT_ID", target);
            reply.addProperty("COMMENT", text);
            reply.addProperty("USER_ID", user.id);
            reply.addProperty("USER_NAME", user.name);
            reply.addProperty("REPLY_ID", call.intParam("otheruid", 0));
            reply.addProperty("REPLY_TIME", now);
            reply.addProperty("REPLY_IP", "127.0.0.1");
            reply.addProperty("STATUS", 1);
            JsonObject replies = parent.getAsJsonObject("COMMENT_LIST");
            replies.getAsJsonArray("data").add(reply);
            replies.add("total", totals(replies.getAsJsonArray("data").size()));
            return SokuBackend.reply(INFO_COMMENTED, null);
        }
        JsonObject item = listing(rootId, id);
        if (item == null) {
            return SokuBackend.reply(INFO_COMMENT_FAIL, null);
        }
        item.addProperty("COMMENT_COUNT", intOf(item, "COMMENT_COUNT") + 1);
        JsonObject c = new JsonObject();
        c.addProperty("ID", ++lastCommentId);
        c.addProperty("USER_ID", user.id);
        c.addProperty("USER_NAME", user.name);
        c.addProperty("COMMENT", text);
        c.addProperty("COMMENT_TIME", now);
        c.addProperty("COMMENT_CLICK", 0);
        c.addProperty("CATEGORY_ROOT_ID", rootId);
        c.addProperty("CATEGORY_ITEM_ID", id);
        c.addProperty("STATUS", 1);
        c.addProperty("REPLY_ID", 0);
        c.addProperty("COMMENT_IP", "127.0.0.1");
        if (call.text("tag") != null) {
            c.addProperty("TAG", call.text("tag"));
        }
        if (call.param("price") != null) {
            c.addProperty("PRICE", call.param("price"));
        }
        for (JsonObject credit : credits.getOrDefault(key(rootId, id), new ArrayList<>())) {
            if (intOf(credit, "USER_ID") == user.id) {
                c.addProperty("USER_CREDIT", (int) credit.get("USER_CREDIT").getAsFloat());
            }
        }
        JsonArray images = new JsonArray();
        for (int i = 0; i < call.files().size(); i++) {
            images.add(backend.keepPicture("http://images.example/comment/" + intOf(c, "ID") + "/" + (i + 1) + ".jpg",
                    call.files().get(i)));
        }
        c.add("IMG_LIST", images);
        JsonObject replies = new JsonObject();
        replies.add("data", new JsonArray());
        replies.add("total", totals(0));
        c.add("COMMENT_LIST", replies);
        comments.computeIfAbsent(key(rootId, id), k -> new ArrayList<>()).add(c);
        commentsById.put(intOf(c, "ID"), c);
        return SokuBackend.reply(INFO_COMMENTED, null);
    }

    /**
     * 给评论点赞（参数 token、userid、clicktype、id=评论 id）：22303；已赞过或没有这条评论 22302
     */
    private synchronized JsonObject commentClick(Call call) {
        Store.User user = user(call);
        if (user == null) {
            return SokuBackend.reply(INFO_AGREE_LOGIN, null);
        }
        JsonObject c = commentsById.get(call.intParam("id", 0));
        if (c == null || !agrees.add(user.id + ":c:" + intOf(c, "ID"))) {
            return SokuBackend.reply(INFO_AGREE_FAIL, null);
        }
        c.addProperty("COMMENT_CLICK", intOf(c, "COMMENT_CLICK") + 1);
        return SokuBackend.reply(INFO_AGREED, null);
    }

    /**
     * 取消评论的赞（参数同上）：22803；没赞过 22802
     */
    private synchronized JsonObject commentClickCancel(Call call) {
        Store.User user = user(call);
        if (user == null) {
            return SokuBackend.reply(INFO_CANCEL_LOGIN, null);
        }
        JsonObject c = commentsById.get(call.intParam("id", 0));
        if (c == null || !agrees.remove(user.id + ":c:" + intOf(c, "ID"))) {
            return SokuBackend.reply(INFO_CANCEL_FAIL, null);
        }
        c.addProperty("COMMENT_CLICK", Math.max(0, intOf(c, "COMMENT_CLICK") - 1));
        return SokuBackend.reply(INFO_CANCELLED, null);
    }

    /**
     * 点评排行（参数 rootid（0 为全部）、sorttype（0 最新评论，2 热门评论：赞最多）、pagenumber、pagecount）；
     * 一条信息的评论列表另给 id：21106 + data {data: [RankingCommentEntity], total}，每条带 COMMENT_ITEM（被评的信息）
     */
    private synchronized JsonObject rankingComments(Call call) {
        int rootId = call.intParam("rootid", 0);
        int id = call.intParam("id", 0);
        List<JsonObject> list = new ArrayList<>();
        for (List<JsonObject> each : comments.values()) {
            for (JsonObject c : each) {
                if ((rootId == 0 || intOf(c, "CATEGORY_ROOT_ID") == rootId) && (id == 0 || intOf(c, "CATEGORY_ITEM_ID") == id)) {
                    list.add(c);
                }
            }
        }
        return commentPage(list, call.intParam("sorttype", 0) == 2, call);
    }

    /**
     * 某用户的评论（参数 userid、pagenumber、pagecount）：21106 + data {data: [RankingCommentEntity], total}，新的在前
     */
    private synchronized JsonObject userComments(Call call) {
        int uid = call.intParam("userid", 0);
        List<JsonObject> list = new ArrayList<>();
        for (List<JsonObject> each : comments.values()) {
            for (JsonObject c : each) {
                if (intOf(c, "USER_ID") == uid) {
                    list.add(c);
                }
            }
        }
        return commentPage(list, false, call);
    }

    private JsonObject commentPage(List<JsonObject> list, boolean byClick, Call call) {
        if (byClick) {
            list.sort(Comparator.comparingInt((JsonObject c) -> intOf(c, "COMMENT_CLICK")).reversed());
        } else {
            list.sort(Comparator.comparingInt((JsonObject c) -> intOf(c, "ID")).reversed());
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : list) {
            JsonObject row = c.deepCopy();
            JsonObject item = listing(intOf(c, "CATEGORY_ROOT_ID"), intOf(c, "CATEGORY_ITEM_ID"));
            if (item != null) {
                JsonObject commented = row(intOf(c, "CATEGORY_ROOT_ID"), item);
                commented.remove(IMAGES);
                row.add("COMMENT_ITEM", commented);
            }
            row.add("COMMENT_IMG", new JsonArray());
            rows.add(row);
        }
        return SokuBackend.reply(INFO_COMMENTS, page(rows, call));
    }

    // ---------------- 搜索 ----------------

    /**
     * 热门搜索（参数 rootid）：21403 + data {data: [{ID, KEY_WORDS}]}
     */
    private synchronized JsonObject hotKeys(Call call) {
        JsonObject data = new JsonObject();
        data.add("data", keys.deepCopy());
        return SokuBackend.reply(INFO_KEYS, data);
    }

    /**
     * 搜索（参数 rootid（0 为全部类别，合起来的类别号见 ROOT_GROUPS）、key（文字参数）、pagenumber、pagecount）：标题、正文、地址含 key 的信息，
     * 21402 + data {data: [行 + ROOTID], total}
     */
    private synchronized JsonObject search(Call call) {
        int rootId = call.intParam("rootid", 0);
        String key = call.text("key");
        String needle = key == null ? "" : key.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<Integer, List<JsonObject>> entry : listings.entrySet()) {
            if (rootId != 0 && !inGroup(rootId, entry.getKey())) {
                continue;
            }
            List<JsonObject> matched = new ArrayList<>();
            for (JsonObject item : entry.getValue()) {
                if (intOf(item, "STATUS") == 0 || needle.isEmpty()) {
                    continue;
                }
                String hay = (string(item, "TITLE") + " " + string(item, TEXT) + " " + string(item, "ADDRESS"))
                        .toLowerCase(Locale.ROOT);
                if (hay.contains(needle)) {
                    matched.add(item);
                }
            }
            sort(matched, 0);
            rows.addAll(rows(entry.getKey(), matched));
        }
        return SokuBackend.reply(INFO_SEARCH, page(rows, call));
    }

    // ---------------- 工具 ----------------

    /**
     * 类别号 group 包含根分类 root（就是它，或是含它的合并类别号）
     */
    private static boolean inGroup(int group, int root) {
        return group == root || ROOT_GROUPS.getOrDefault(group, new ArrayList<>()).contains(root);
    }

    private Store.User user(Call call) {
        Store.User user = store.userByToken(call.param("token"));
        if (user == null || (call.param("userid") != null && user.id != call.intParam("userid", -1))) {
            return null;
        }
        return user;
    }

    /**
     * 列表里的一行：信息的副本（不带正文），带 ROOTID、地区等通用字段
     */
    private static JsonObject row(int rootId, JsonObject item) {
        JsonObject row = item.deepCopy();
        row.remove(TEXT);
        if (!row.has("ROOTID")) {
            row.addProperty("ROOTID", rootId);
        }
        if (!row.has(IMAGES)) {
            row.add(IMAGES, new JsonArray());
        }
        return row;
    }

    private static List<JsonObject> rows(int rootId, List<JsonObject> items) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject item : items) {
            rows.add(row(rootId, item));
        }
        return rows;
    }

    /**
     * 分页：data {data: 第 pagenumber 页（每页 pagecount 条）, total: {TOTAL: 全部条数}}
     */
    private static JsonObject page(List<JsonObject> rows, Call call) {
        int count = Math.max(1, call.intParam("pagecount", 20));
        int from = Math.max(0, (call.intParam("pagenumber", 1) - 1) * count);
        JsonObject data = new JsonObject();
        data.add("data", copies(from >= rows.size() ? new ArrayList<>() : rows.subList(from, Math.min(rows.size(), from + count))));
        data.add("total", total(rows.size()));
        return data;
    }

    /**
     * 排序：0 最新发布、1/4 人气最高（阅读数）、2 地图（按地图找，同 0）、5 评价最高、6 年份最晚、
     * 7 公里数最低、8 价格最高、9 价格最低
     */
    private static void sort(List<JsonObject> items, int sortType) {
        Comparator<JsonObject> newest = Comparator.comparingDouble((JsonObject i) -> number(i, "SHOW_TIME")).reversed();
        Comparator<JsonObject> order;
        switch (sortType) {
            case 1:
            case 4:
                order = Comparator.comparingDouble((JsonObject i) -> number(i, "READ_COUNT")).reversed();
                break;
            case 5:
                order = Comparator.comparingDouble((JsonObject i) -> number(i, "CREDIT_COUNT")).reversed();
                break;
            case 6:
                order = Comparator.comparingDouble((JsonObject i) -> number(i, "BUY_TIME")).reversed();
                break;
            case 7:
                order = Comparator.comparingDouble((JsonObject i) -> number(i, "MILES"));
                break;
            case 8:
                order = Comparator.comparingDouble((JsonObject i) -> number(i, "PRICE")).reversed();
                break;
            case 9:
                order = Comparator.comparingDouble((JsonObject i) -> number(i, "PRICE"));
                break;
            default:
                order = newest;
                break;
        }
        items.sort(order.thenComparing(newest));
    }

    /**
     * 分类 cat 是 itemCat 本身，或是它的上级
     */
    private boolean inCategory(int rootId, int itemCat, int cat) {
        int current = itemCat;
        for (int depth = 0; depth < 5 && current != 0; depth++) {
            if (current == cat) {
                return true;
            }
            int parent = 0;
            for (JsonObject c : categories.getOrDefault(rootId, new ArrayList<>())) {
                if (intOf(c, "ID") == current) {
                    parent = intOf(c, "PARENT_ID");
                }
            }
            current = parent;
        }
        return false;
    }

    /**
     * 地图可见范围：纬度在 y1~y2 之间，经度（负的加 360）在 x1~x2 之间
     */
    private static boolean inRegion(JsonObject item, Call call) {
        if (!item.has("LATITUDE") || !item.has("LONGITUDE")) {
            return false;
        }
        double lat = number(item, "LATITUDE");
        double lng = number(item, "LONGITUDE");
        if (lng < 0) {
            lng += 360;
        }
        double y1 = parse(call.param("y1"));
        double y2 = parse(call.param("y2"));
        double x1 = parse(call.param("x1"));
        double x2 = parse(call.param("x2"));
        return lat >= Math.min(y1, y2) && lat <= Math.max(y1, y2) && lng >= Math.min(x1, x2) && lng <= Math.max(x1, x2);
    }

    /**
     * 字段 key 的值在 range（“5000-10000”；“-5000”、“30000- ”一头不限）里；range 不是这个样子（如“不限”）时不筛
     */
    private static boolean inRange(JsonObject item, String key, String range) {
        int dash = range == null ? -1 : range.indexOf('-');
        if (dash < 0) {
            return true;
        }
        String low = range.substring(0, dash).trim();
        String high = range.substring(dash + 1).trim();
        double value = number(item, key);
        return (low.isEmpty() || value >= parse(low)) && (high.isEmpty() || value <= parse(high));
    }

    private static double parse(String s) {
        try {
            return s == null ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double number(JsonObject item, String name) {
        if (!item.has(name) || item.get(name).isJsonNull()) {
            return 0;
        }
        try {
            return item.get(name).getAsDouble();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static int intOf(JsonObject item, String name) {
        return (int) number(item, name);
    }

    private static String string(JsonObject item, String name) {
        return item.has(name) && !item.get(name).isJsonNull() ? item.get(name).getAsString() : "";
    }

    private static String key(int rootId, int id) {
        return rootId + ":" + id;
    }

    private static JsonObject total(int n) {
        JsonObject total = new JsonObject();
        total.addProperty("TOTAL", n);
        return total;
    }

    private static JsonArray totals(int n) {
        JsonArray totals = new JsonArray();
        totals.add(total(n));
        return totals;
    }

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : array) {
            list.add(element.getAsJsonObject());
        }
        return list;
    }

    private static JsonArray copies(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        for (JsonObject item : items) {
            array.add(item.deepCopy());
        }
        return array;
    }
}
