package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * 后端替身的一个业务区：发布信息与管理自己的发布：发布、图片上传、我的发布、编辑、刷新、撤回的接口
 * <p>
 * 各类信息的发布接口（/sk/publish/pub*.do）都按同一个样子处理：用令牌认人，按当天已发条数执行发帖上限
 * （seed-post.json 的 postLimit，/sk/publish/pubCount.do 报告），把参数存成一条信息（键名大写，即列表、
 * 详情实体读的字段名），回发布页检查的成功码和 data.pub_id。带图片上传（multipart）的发布请求里那张图
 * 当主图，其余图片由 /sk/publish/batchImgUpload.do 按 pub_id 追加；上传的图片存进替身，图片地址回上传的内容。
 * 活动报名（rootid 31）多传的图片也走批量上传，按 signid 加到报名上（ShopApi）。发布的信息存在本类的字段里，
 * /sk/main/getPublish.do（我的发布）、/sk/publish/edit.do（编辑）、/sk/user/updatePubTime.do（擦亮）、
 * /sk/publish/updateStatus.do（删除/恢复）都改同一份。
 */
public final class PostApi {

    // 发布页、列表、详情检查的成功码
    static final int INFO_EDIT = 24962;         // 各 Add*Activity.success：编辑成功
    static final int INFO_IMAGES = 24602;       // UploadImgHelper 批量上传：这个码让发布页走“其它图片上传完成”
    static final int INFO_LIST = 21303;         // IFPostBaseListPresenter：有数据
    static final int INFO_LIST_EMPTY = 21302;   // IFPostBaseListPresenter：第一页没有数据
    static final int INFO_POLISHED = 22922;     // 擦亮成功
    static final int INFO_POLISH_LOGIN = 22921; // 擦亮：登录失效
    static final int INFO_POLISH_FAILED = 22923;
    static final int INFO_POLISH_TOO_SOON = 22924;
    static final int INFO_STATUS = 24802;       // IDetail*Presenter.contact：删除/恢复成功
    static final int INFO_STATUS_LOGIN = 24801; // 删除：登录失效

    /**
     * 活动报名（EnrollMsgActivity、VEnrollModel）批量上传图片时带的 rootid，id 为报名的 signid
     */
    static final int ROOT_SIGN = 31;
    static final int ROOT_SPORT = 1;

    private static final long ONE_DAY = 24L * 60 * 60 * 1000;


    /**
     * 一类信息的发布接口：根分类（列表、详情用的 rootid）和发布页检查的成功码
     */
    private static final class Kind {
        final int rootId;
        final int info;

        Kind(int rootId, int info) {
            this.rootId = rootId;
            this.info = info;
        }
    }

    /**
     * 发布接口 -> 信息类别。Volley 发的几个（pubRent、pubApply、pubJob、pubTalk）成功码由 presenter 检查，
     * 其余由 UploadImgHelper 的成功码表接受
     */
    private static final Map<String, Kind> KINDS = new LinkedHashMap<>();

    static {
        KINDS.put("/sk/publish/pubHouse.do", new Kind(7, 24902));    // 租房
        KINDS.put("/sk/publish/pubRent.do", new Kind(18, 24932));   // 求租（IAddForRentPresenter）
        KINDS.put("/sk/publish/pubCar.do", new Kind(4, 24102));      // 汽车
        KINDS.put("/sk/publish/pubJob.do", new Kind(8, 24502));     // 招聘（IAddRecuritPresenter）
        KINDS.put("/sk/publish/pubApply.do", new Kind(20, 24952));  // 求职（IAddJobPresenter）
        KINDS.put("/sk/publish/pubExchange.do", new Kind(6, 24202)); // 二手
        KINDS.put("/sk/publish/pubBiz.do", new Kind(17, 24302));     // 商务
        // 代聊：没有图时 IAddPresenter 用 Volley 发；有图时 AddChatActivity 用 UploadImgHelper 发同一个地址
        KINDS.put("/sk/publish/pubTalk.do", new Kind(16, 24912));
        KINDS.put("/sk/publish/pubBoom.do", new Kind(3, 24942));     // 看点
        KINDS.put("/sk/publish/pubService.do", new Kind(19, 24402)); // 服务
        KINDS.put("/sk/publish/pubActv.do", new Kind(1, 24002));     // 运动
        KINDS.put("/sk/publish/pubFate.do", new Kind(15, 24922));    // 交友
    }

    /**
     * 只用于签名、认人的参数，不存进信息
     */
    private static final Set<String> NOT_STORED = new HashSet<>(Arrays.asList(
            "token", "userid", "device", "version", "platform", "sign", "show_time", "rootid", "id"));

    /**
     * 发布参数名和列表/详情字段名不一样的（其余参数名转大写即字段名）
     */
    private static final Map<String, String> RENAMED = new HashMap<>();

    static {
        RENAMED.put("company", "COMPANY_NAME");
        RENAMED.put("x1", "LONGITUDE");
        RENAMED.put("y1", "LATITUDE");
    }

    /**
     * 发布接口里用 URL 编码两次的文字参数（SortUtil.getUrl 的 contentMap）
     */
    private static final Set<String> TEXT_PARAMS = new HashSet<>(Arrays.asList(
            "title", "context", "mobile", "name", "company", "address", "email", "wechat", "work_time",
            "major", "job", "resume", "car_type", "gas_volume", "person", "eqpt", "agerange"));

    private final SokuBackend backend;
    private final Store store;
    /**
     * 同一个后台的生活区：发布的信息经它的 addListing 进生活列表和详情（同一个对象），改动要拿着它的锁做
     */
    private final LifeApi life;
    private final int postLimit;
    private final String imageBase;
    /**
     * rootid -> 分类 ID -> 分类名（生活区的分类，seed-life.json）
     */
    private final Map<Integer, Map<Integer, String>> categories = new HashMap<>();

    /**
     * 发布的信息：ID -> 信息（列表、详情实体的字段，另有 imgList 为主图以外的图片）
     */
    private final Map<Integer, JsonObject> posts = new LinkedHashMap<>();
    private int lastPostId;
    private int lastImageId;

    PostApi(SokuBackend backend) {
        this.backend = backend;
        store = backend.store();
        life = LifeApi.of(backend);
        JsonObject seed = Store.readSeed("seed-post.json");
        postLimit = seed.get("postLimit").getAsInt();
        lastPostId = seed.get("firstPostId").getAsInt();
        lastImageId = lastPostId * 10;
        imageBase = seed.get("imageBase").getAsString();
        JsonObject lifeSeed = Store.readSeed("seed-life.json");
        for (Map.Entry<String, JsonElement> root : lifeSeed.getAsJsonObject("categories").entrySet()) {
            Map<Integer, String> names = new HashMap<>();
            for (JsonElement category : root.getValue().getAsJsonArray()) {
                JsonObject c = category.getAsJsonObject();
                names.put(c.get("ID").getAsInt(), c.get("GROUP_NAME").getAsString());
            }
            categories.put(Integer.parseInt(root.getKey()), names);
        }

        for (String path : KINDS.keySet()) {
            backend.route(path, call -> publish(KINDS.get(path), call));
        }
        backend.route("/sk/user/excuse.do", this::excuse);
        backend.route("/sk/publish/pubCount.do", this::postCount);
        backend.route("/sk/publish/batchImgUpload.do", this::uploadImages);
        backend.route("/sk/main/getPublish.do", this::myPosts);
        backend.route("/sk/publish/edit.do", this::edit);
        backend.route("/sk/user/updatePubTime.do", this::polish);
        backend.route("/sk/publish/updateStatus.do", this::changeStatus);
    }

    /**
     * 测试用：某个替身里的这一区
     */
    public static PostApi of(SokuBackend backend) {
        return backend.area(PostApi.class);
    }

    /**
     * 只给测试调用：替身的时钟不能拨，把标题为 title 的信息的发布、显示、更新时间往前挪 millis（当作那么久以前发的）。
     * 返回挪了几条
     */
    public synchronized int postedEarlier(String title, long millis) {
        int moved = 0;
        synchronized (listingLock()) {
            for (JsonObject item : posts.values()) {
                if (item.has("TITLE") && title.equals(item.get("TITLE").getAsString())) {
                    for (String time : new String[]{"PUB_TIME", "SHOW_TIME", "UPDATE_TIME"}) {
                        setTime(item, time, millis(item, time) - millis);
                    }
                    moved++;
                }
            }
        }
        return moved;
    }

    // ---------------- 发布 ----------------

    /**
     * 发布权限（ActionAccessManager.checkAccess，参数 token、isComment）：data.excuse.STATUS 为 0 表示允许。
     * 替身里没有被禁言的用户，登录了就允许
     */
    private JsonObject excuse(Call call) {
        Store.User user = store.userByToken(call.param("token"));
        if (user == null) {
            return SokuBackend.refusal("请先登录");
        }
        JsonObject excuse = new JsonObject();
        excuse.addProperty("STATUS", 0);
        excuse.addProperty("COMMENT", "");
        excuse.addProperty("INTERVAL_TIME", "");
        JsonObject data = new JsonObject();
        data.add("excuse", excuse);
        return SokuBackend.reply(SokuBackend.INFO_OK, data);
    }

    /**
     * 发帖次数（CHECK_POST_NUM，参数 token）：data {count: 今天已发条数, limit: 每天上限, left: 还能发的条数}
     */
    private JsonObject postCount(Call call) {
        Store.User user = store.userByToken(call.param("token"));
        if (user == null) {
            return SokuBackend.refusal("请先登录");
        }
        int count = postedToday(user.id);
        JsonObject data = new JsonObject();
        data.addProperty("count", count);
        data.addProperty("limit", postLimit);
        data.addProperty("left", Math.max(0, postLimit - count));
        return SokuBackend.reply(SokuBackend.INFO_OK, data);
    }

    /**
     * 发布一条信息（pub*.do，参数 token、rootid=所选分类、location_code、各类的字段，文字字段编码两次）。
     * 当天已发满 postLimit 条时拒绝。带文件上传的（UploadImgHelper）那张图作主图，没有图的主图为空。
     * 回 {info: 该类的成功码, data: {pub_id}}
     */
    private synchronized JsonObject publish(Kind kind, Call call) {
        Store.User user = store.userByToken(call.param("token"));
        if (user == null) {
            return SokuBackend.refusal("请先登录");
        }
        if (postedToday(user.id) >= postLimit) {
            return SokuBackend.refusal("今天已发布" + postLimit + "条信息，明天再来吧");
        }
        long now = System.currentTimeMillis();
        int id = ++lastPostId;
        JsonObject item = new JsonObject();
        item.addProperty("ID", id);
        item.addProperty("ROOT_ID", kind.rootId);
        for (Map.Entry<String, String> param : call.params().entrySet()) {
            String key = param.getKey();
            if (NOT_STORED.contains(key)) {
                continue;
            }
            String value = TEXT_PARAMS.contains(key) ? call.text(key) : param.getValue();
            put(item, field(kind.rootId, key), value);
        }
        int category = call.intParam("rootid", 0);
        item.addProperty("CATEGORY_ID", category);
        item.addProperty("GROUP_NAME", groupName(kind.rootId, category));
        if (!item.has("LOCATION_CODE")) {
            item.addProperty("LOCATION_CODE", 1);
        }
        if (kind.rootId == 7 && item.has("PRICE")) {
            // 租房的列表、详情读 RENT_PRICE
            item.add("RENT_PRICE", item.remove("PRICE"));
        }
        item.addProperty("PUBLISHER", user.id);
        item.addProperty("USER_NAME", user.name == null ? "" : user.name);
        item.addProperty("STATUS", 1);
        // 运动的列表、详情实体（PostListSportEntity、ListSportEntity、DetailSportDataItemBean）时间是 int：存秒
        long time = kind.rootId == ROOT_SPORT ? now / 1000 : now;
        item.addProperty("PUB_TIME", time);
        item.addProperty("SHOW_TIME", time);
        item.addProperty("UPDATE_TIME", time);
        for (String count : new String[]{"READ_COUNT", "AGREE_COUNT", "COMMENT_COUNT", "STORE_COUNT", "SHARE_COUNT",
                "REALREAD_COUNT", "IS_BONUS"}) {
            item.addProperty(count, 0);
        }
        List<byte[]> files = call.files();
        item.addProperty("IMG_SRC", files.isEmpty() ? "" : keepPicture(id, files.get(0)));
        item.add("imgList", new JsonArray());
        // 生活区的详情从 TEXT 读正文
        item.addProperty("TEXT", item.has("CONTEXT") ? item.get("CONTEXT").getAsString() : "");
        posts.put(id, item);
        if (life != null) {
            life.addListing(kind.rootId, item);
        }

        JsonObject data = new JsonObject();
        data.addProperty("pub_id", id);
        return SokuBackend.reply(kind.info, data);
    }

    /**
     * 其余图片（PUB_IMGS，参数 token、rootid、id=pub_id，multipart 的 file1..n）：每张追加到信息的 imgList，
     * 回 24602（UploadImgHelper 把它报成“其它图片上传完成”）。rootid 31 是活动报名多传的图片，id 为 signid：
     * 加到这个用户的这个报名上
     */
    private synchronized JsonObject uploadImages(Call call) {
        Store.User user = store.userByToken(call.param("token"));
        if (user == null) {
            return SokuBackend.refusal("请先登录");
        }
        if (call.intParam("rootid", 0) == ROOT_SIGN) {
            return uploadSignImages(user, call);
        }
        JsonObject item = posts.get(call.intParam("id", 0));
        if (item == null || item.get("PUBLISHER").getAsInt() != user.id) {
            return SokuBackend.refusal("信息不存在");
        }
        JsonArray images = item.getAsJsonArray("imgList");
        synchronized (listingLock()) {
            for (byte[] file : call.files()) {
                JsonObject image = new JsonObject();
                int imageId = ++lastImageId;
                image.addProperty("ID", imageId);
                image.addProperty("IMG_SRC", keepPicture(item.get("ID").getAsInt(), imageId, file));
                image.addProperty("SORT_ID", images.size() + 1);
                images.add(image);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("pub_id", item.get("ID").getAsInt());
        data.addProperty("count", images.size());
        return SokuBackend.reply(INFO_IMAGES, data);
    }

    /**
     * 报名多传的图片（rootid 31，id=signid）：存下每张，地址加到报名的 imglist（活动发布者看报名者详情时显示）
     */
    private JsonObject uploadSignImages(Store.User user, Call call) {
        int signId = call.intParam("id", 0);
        List<String> urls = new ArrayList<>();
        for (byte[] file : call.files()) {
            urls.add(backend.keepPicture(imageBase + "sign/" + signId + "/" + (++lastImageId) + ".jpg", file));
        }
        ShopApi shop = ShopApi.of(backend);
        if (shop == null || !shop.addSignPictures(user.id, signId, urls)) {
            return SokuBackend.refusal("报名不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("signid", signId);
        data.addProperty("count", urls.size());
        return SokuBackend.reply(INFO_IMAGES, data);
    }

    // ---------------- 我的发布 ----------------

    /**
     * 我的发布（POST_LIST，参数 token、rootid=类别（0 为全部）、status（1 在发布、0 已删除）、pagenumber、pagecount）：
     * 自己的、该类别该状态的信息，按显示时间新的在前。data.publish（全部）和 data.data（各类）是同一页；
     * data.total 为总条数。第一页没有时回 21302
     */
    private synchronized JsonObject myPosts(Call call) {
        Store.User user = store.userByToken(call.param("token"));
        if (user == null) {
            return SokuBackend.refusal("请先登录");
        }
        int root = call.intParam("rootid", 0);
        int status = call.intParam("status", 1);
        int page = Math.max(1, call.intParam("pagenumber", 1));
        int count = Math.max(1, call.intParam("pagecount", 20));
        synchronized (listingLock()) {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject item : posts.values()) {
                if (item.get("PUBLISHER").getAsInt() == user.id && item.get("STATUS").getAsInt() == status
                        && (root == 0 || item.get("ROOT_ID").getAsInt() == root)) {
                    mine.add(item);
                }
            }
            mine.sort((a, b) -> Long.compare(millis(b, "SHOW_TIME"), millis(a, "SHOW_TIME")));
            int from = (page - 1) * count;
            int to = Math.min(mine.size(), from + count);
            if (from >= to && page == 1) {
                return SokuBackend.reply(INFO_LIST_EMPTY, null);
            }
            List<JsonObject> rows = from >= to ? new ArrayList<>() : mine.subList(from, to);
            return SokuBackend.reply(INFO_LIST, pageData(rows, mine.size()));
        }
    }

    private static JsonObject pageData(List<JsonObject> items, int total) {
        JsonArray rows = new JsonArray();
        JsonArray publish = new JsonArray();
        for (JsonObject item : items) {
            JsonObject copy = item.deepCopy();
            copy.remove("TEXT");
            rows.add(copy);
            // Post0ListEntity 的时间字段是 int，放不下毫秒：“全部”一栏给秒
            JsonObject row = copy.deepCopy();
            for (String time : new String[]{"PUB_TIME", "SHOW_TIME", "UPDATE_TIME"}) {
                row.addProperty(time, millis(item, time) / 1000);
            }
            publish.add(row);
        }
        JsonObject totalRow = new JsonObject();
        totalRow.addProperty("TOTAL", total);
        JsonArray totalArray = new JsonArray();
        totalArray.add(totalRow);
        JsonObject data = new JsonObject();
        data.add("publish", publish);
        data.add("data", rows);
        data.add("total", totalArray);
        return data;
    }

    // ---------------- 编辑、擦亮、删除 ----------------

    /**
     * 编辑（EIDT_RENT，参数 token、rootid、id、updkey/updvalue=逗号分隔的字段和新值（文字编码两次；
     * IMG_SRC 为换上来的主图）、updPic=要删掉的图片 ID、context=说明）：回 24962。
     * 旧图全删光时发布页把第一张新图用 multipart 发到这里，它成为新主图
     */
    private synchronized JsonObject edit(Call call) {
        Store.User user = store.userByToken(call.param("token"));
        if (user == null) {
            return SokuBackend.refusal("请先登录");
        }
        JsonObject item = posts.get(call.intParam("id", 0));
        if (item == null || item.get("PUBLISHER").getAsInt() != user.id) {
            return SokuBackend.refusal("信息不存在");
        }
        synchronized (listingLock()) {
            String keys = call.param("updkey");
            String values = call.param("updvalue");
            if (keys != null && values != null) {
                String[] k = keys.split(",", -1);
                String[] v = values.split(",", -1);
                if (k.length != v.length) {
                    return SokuBackend.refusal("修改的字段和值对不上");
                }
                for (int i = 0; i < k.length; i++) {
                    String value = v[i].contains("%") ? decode(v[i]) : v[i];
                    put(item, k[i].trim().toUpperCase(Locale.ROOT), value);
                }
                if (item.has("CATEGORY_ID")) {
                    int root = item.get("ROOT_ID").getAsInt();
                    item.addProperty("GROUP_NAME", groupName(root, item.get("CATEGORY_ID").getAsInt()));
                }
            }
            String removed = call.param("updPic");
            if (removed != null && !removed.isEmpty()) {
                Set<Integer> ids = new HashSet<>();
                for (String s : removed.split(",")) {
                    try {
                        ids.add(Integer.parseInt(s.trim()));
                    } catch (NumberFormatException ignored) {
                        // 不是图片 ID 的跳过
                    }
                }
                JsonArray kept = new JsonArray();
                for (JsonElement image : item.getAsJsonArray("imgList")) {
                    if (!ids.contains(image.getAsJsonObject().get("ID").getAsInt())) {
                        kept.add(image);
                    }
                }
                item.add("imgList", kept);
            }
            if (call.param("context") != null) {
                item.addProperty("CONTEXT", call.text("context"));
                item.addProperty("TEXT", call.text("context"));
            }
            if (!call.files().isEmpty()) {
                item.addProperty("IMG_SRC", keepPicture(item.get("ID").getAsInt(), call.files().get(0)));
            }
            setTime(item, "UPDATE_TIME", System.currentTimeMillis());
        }
        JsonObject data = new JsonObject();
        data.addProperty("pub_id", item.get("ID").getAsInt());
        return SokuBackend.reply(INFO_EDIT, data);
    }

    /**
     * 擦亮（PUB_REFRESH，参数 token、rootid、id）：把显示时间提到现在，排到我的发布和生活列表的最前。
     * 发布或上次擦亮不到 24 小时回 22924，令牌无效回 22921，不是自己的或已删除的回 22923
     */
    private synchronized JsonObject polish(Call call) {
        Store.User user = store.userByToken(call.param("token"));
        if (user == null) {
            return SokuBackend.reply(INFO_POLISH_LOGIN, null);
        }
        int id = call.intParam("id", 0);
        JsonObject item = posts.get(id);
        if (item == null || item.get("PUBLISHER").getAsInt() != user.id || item.get("STATUS").getAsInt() != 1) {
            return SokuBackend.reply(INFO_POLISH_FAILED, null);
        }
        long now = System.currentTimeMillis();
        // SHOW_TIME 是发布或上次擦亮的时间
        if (now - millis(item, "SHOW_TIME") < ONE_DAY) {
            return SokuBackend.reply(INFO_POLISH_TOO_SOON, null);
        }
        synchronized (listingLock()) {
            setTime(item, "SHOW_TIME", now);
            setTime(item, "UPDATE_TIME", now);
        }
        return SokuBackend.reply(INFO_POLISHED, null);
    }

    /**
     * 删除/恢复（ALTER_PUBLISH，参数 token、rootid、id、status=新状态：0 删除、1 恢复）：回 24802，
     * 令牌无效回 24801
     */
    private synchronized JsonObject changeStatus(Call call) {
        Store.User user = store.userByToken(call.param("token"));
        if (user == null) {
            return SokuBackend.reply(INFO_STATUS_LOGIN, null);
        }
        JsonObject item = posts.get(call.intParam("id", 0));
        if (item == null || item.get("PUBLISHER").getAsInt() != user.id) {
            return SokuBackend.refusal("信息不存在");
        }
        int status = call.intParam("status", 0) == 1 ? 1 : 0;
        synchronized (listingLock()) {
            item.addProperty("STATUS", status);
            setTime(item, "UPDATE_TIME", System.currentTimeMillis());
        }
        JsonObject data = new JsonObject();
        data.addProperty("STATUS", status);
        return SokuBackend.reply(INFO_STATUS, data);
    }

    // ---------------- 工具 ----------------

    private int postedToday(int uid) {
        long since = System.currentTimeMillis() - ONE_DAY;
        int count = 0;
        synchronized (this) {
            for (JsonObject item : posts.values()) {
                if (item.get("PUBLISHER").getAsInt() == uid && millis(item, "PUB_TIME") > since) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * 信息的一个时间（毫秒）。运动的时间存的是秒：小于 10^11 的按秒算
     */
    private static long millis(JsonObject item, String field) {
        long value = item.get(field).getAsLong();
        return value < 100_000_000_000L ? value * 1000 : value;
    }

    /**
     * 按信息原来的单位（秒或毫秒）存一个时间
     */
    private static void setTime(JsonObject item, String field, long millis) {
        boolean seconds = item.get(field).getAsLong() < 100_000_000_000L;
        item.addProperty(field, seconds ? millis / 1000 : millis);
    }

    private String field(int rootId, String param) {
        if (rootId == 6 && "type".equals(param)) {
            // 二手：rootid 是分类，type 是交易类型
            return "TRADE_TYPE";
        }
        String renamed = RENAMED.get(param);
        return renamed != null ? renamed : param.toUpperCase(Locale.ROOT);
    }

    private String groupName(int rootId, int category) {
        String name = categories.getOrDefault(rootId, new HashMap<>()).get(category);
        return name == null ? "" : name;
    }

    /**
     * 生活区也在读这些信息：改动时拿着它的锁
     */
    private Object listingLock() {
        return life != null ? life : this;
    }

    private String keepPicture(int postId, byte[] file) {
        return keepPicture(postId, ++lastImageId, file);
    }

    /**
     * 存下一张上传的图片：替身以后对它的地址回这些字节。返回图片地址
     */
    private String keepPicture(int postId, int imageId, byte[] file) {
        return backend.keepPicture(imageBase + postId + "/" + imageId + ".jpg", file);
    }

    /**
     * 存一个字段：整数样子的存成数（0 开头的如电话号码除外），其余存成字符串
     */
    private static final Set<String> MONEY = new HashSet<>(Arrays.asList("RENT_PRICE", "SALARY"));

    private static void put(JsonObject item, String key, String value) {
        if (value == null) {
            return;
        }
        if (value.matches("-?(0|[1-9]\\d{0,8})")) {
            item.addProperty(key, Integer.parseInt(value));
        } else if (MONEY.contains(key) && value.matches("\\d{1,9}\\.\\d*")) {
            // 租金、薪资在各列表和详情的实体里是 int：服务器存整数
            item.addProperty(key, (int) Double.parseDouble(value));
        } else {
            item.addProperty(key, value);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8.name());
        } catch (IllegalArgumentException | java.io.UnsupportedEncodingException e) {
            return s;
        }
    }
}
