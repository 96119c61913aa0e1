package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * 后台替身的数据：编辑做的内容来自 seed.json（只读），用户产生的数据（用户、登录令牌、用户频道、
 * 通知、行为记录、广告曝光/点击数）只存在内存里，进程结束即丢。所有方法同步，服务线程并发调用安全。
 */
final class Store {

    /**
     * 找 seed.json 的顺序：系统属性 soku.seed 指的文件、工作目录下的 stubs/backend/seed.json、
     * 类路径上的 /backend/seed.json
     */
    static final String SEED_PROPERTY = "soku.seed";

    private final JsonObject seed;

    /**
     * 用户：id -> 用户
     */
    private final Map<Integer, User> users = new LinkedHashMap<>();
    /**
     * 登录令牌 -> 用户 id
     */
    private final Map<String, Integer> tokens = new HashMap<>();
    /**
     * 用户 id -> 选中的频道 id，逗号分隔（/news/setchannel.do 存，/news/getchannel.do 取）
     */
    private final Map<Integer, String> userChannels = new HashMap<>();
    /**
     * 用户 id -> 通知（NotificationEntity 的字段）
     */
    private final Map<Integer, List<JsonObject>> notifications = new HashMap<>();
    /**
     * /sk/user/action.do 上报的用户行为
     */
    private final List<Map<String, String>> actions = new ArrayList<>();
    private final Map<Integer, Integer> adViews = new HashMap<>();
    private final Map<Integer, Integer> adClicks = new HashMap<>();

    Store(JsonObject seed) {
        this.seed = seed;
    }

    static Store load() {
        return new Store(readSeed());
    }

    static JsonObject readSeed() {
        String property = System.getProperty(SEED_PROPERTY);
        if (property != null && !property.isEmpty()) {
            try {
                return parse(new File(property));
            } catch (IOException e) {
                throw new IllegalStateException(property + " 读取失败", e);
            }
        }
        return readSeed("seed.json");
    }

    /**
     * 读 stubs/backend/ 下（在项目根目录运行时）或类路径 /backend/ 下的种子文件，
     * 各业务区（*Api）的种子也用它读
     */
    static JsonObject readSeed(String name) {
        try {
            File file = new File("stubs/backend/" + name);
            if (file.isFile()) {
                return parse(file);
            }
            InputStream in = Store.class.getResourceAsStream("/backend/" + name);
            if (in != null) {
                try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    return JsonParser.parseReader(reader).getAsJsonObject();
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(name + " 读取失败", e);
        }
        throw new IllegalStateException("找不到 " + name + "（设系统属性 " + SEED_PROPERTY + "，或在项目根目录运行）");
    }

    private static JsonObject parse(File file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    /**
     * 种子数据的副本
     */
    synchronized JsonObject seed() {
        return seed.deepCopy();
    }

    // ---------------- 编辑内容 ----------------

    synchronized JsonArray channels() {
        return seed.getAsJsonArray("channels").deepCopy();
    }

    /**
     * 某频道的新闻，按种子里的顺序（去掉只给后台用的 channels 字段）
     */
    synchronized List<JsonObject> news(int channel) {
        return inChannel(seed.getAsJsonArray("news"), channel);
    }

    /**
     * 某频道的轮播
     */
    synchronized List<JsonObject> top(int channel) {
        return inChannel(seed.getAsJsonArray("top"), channel);
    }

    synchronized JsonArray weather() {
        return seed.has("weather") ? seed.getAsJsonArray("weather").deepCopy() : new JsonArray();
    }

    synchronized String rate() {
        return seed.has("rate") ? seed.get("rate").getAsString() : "";
    }

    /**
     * 某广告位的广告。带 channels 的广告只在请求带了其中一个 channelId 时给；不带 channels 的是全局广告，
     * 只在请求没带 channelId 时给
     */
    synchronized JsonArray adverts(String mark, Integer channelId) {
        JsonArray result = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("adverts")) {
            JsonObject ad = element.getAsJsonObject();
            if (!mark.equals(ad.get("mark").getAsString())) {
                continue;
            }
            boolean match;
            if (ad.has("channels")) {
                match = channelId != null && contains(ad.getAsJsonArray("channels"), channelId);
            } else {
                match = channelId == null;
            }
            if (match) {
                JsonObject copy = ad.deepCopy();
                copy.remove("mark");
                copy.remove("channels");
                result.add(copy);
            }
        }
        return result;
    }

    synchronized JsonObject section(String name) {
        return seed.has(name) ? seed.getAsJsonObject(name).deepCopy() : new JsonObject();
    }

    private static List<JsonObject> inChannel(JsonArray items, int channel) {
        List<JsonObject> result = new ArrayList<>();
        if (items == null) {
            return result;
        }
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            if (item.has("channels") && contains(item.getAsJsonArray("channels"), channel)) {
                JsonObject copy = item.deepCopy();
                copy.remove("channels");
                result.add(copy);
            }
        }
        return result;
    }

    private static boolean contains(JsonArray array, int value) {
        for (JsonElement element : array) {
            if (element.getAsInt() == value) {
                return true;
            }
        }
        return false;
    }

    // ---------------- 用户 ----------------

    /**
     * 一个注册用户。登录成功时发新令牌（见 newToken）
     */
    static final class User {
        final int id;
        String name;
        String email;
        int emailStatus;
        int gender;
        String imgSrc;
        String comment;
        String hobby;
        boolean hasPwd;

        User(int id) {
            this.id = id;
        }
    }

    private int lastUserId = 1000;

    /**
     * 新建一个用户（注册、第三方登录都经过这里），id 从 1001 起
     */
    synchronized User addUser(String name) {
        User user = new User(++lastUserId);
        user.name = name;
        users.put(user.id, user);
        return user;
    }

    synchronized User userByToken(String token) {
        if (token == null) {
            return null;
        }
        Integer id = tokens.get(token);
        return id == null ? null : users.get(id);
    }

    synchronized User user(int id) {
        return users.get(id);
    }

    /**
     * 作废旧令牌，给用户发一个新令牌
     */
    synchronized String newToken(User user, String oldToken) {
        if (oldToken != null) {
            tokens.remove(oldToken);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.id);
        return token;
    }

    synchronized String userChannels(int uid) {
        return userChannels.get(uid);
    }

    synchronized void setUserChannels(int uid, String channels) {
        userChannels.put(uid, channels);
    }

    /**
     * 用户的通知：STATUS 1 未读、2 已读（应用的 NotificationManager 按 1 数未读）。status 参数 0 表示
     * 未读的（应用总是这样取），别的值按 STATUS 相同取；（给了 showTime 时）只要创建时间晚于 showTime 的，最多 count 条
     */
    synchronized List<JsonObject> notifications(int uid, int status, long showTime, int page, int count) {
        List<JsonObject> all = notifications.getOrDefault(uid, new ArrayList<>());
        List<JsonObject> matched = new ArrayList<>();
        int wanted = status == 0 ? 1 : status;
        for (JsonObject n : all) {
            if (n.get("STATUS").getAsInt() != wanted) {
                continue;
            }
            if (showTime > 0 && n.has("CREATE_MILLIS") && n.get("CREATE_MILLIS").getAsLong() <= showTime) {
                continue;
            }
            JsonObject copy = n.deepCopy();
            copy.remove("CREATE_MILLIS");
            matched.add(copy);
        }
        int from = Math.max(0, (page - 1) * count);
        int to = Math.min(matched.size(), from + count);
        return from >= to ? new ArrayList<>() : new ArrayList<>(matched.subList(from, to));
    }

    private int lastNotificationId = 0;

    /**
     * 给用户发一条通知（未读）：各业务区在别人回复、点赞、处理举报等时调用。CREATE_TIME 是毫秒数的文字，
     * 应用拿它当下次取通知的 show_time。返回通知 id
     */
    synchronized int addNotification(int uid, String title, String context, int senderId, int targetId) {
        long now = System.currentTimeMillis();
        JsonObject n = new JsonObject();
        n.addProperty("ID", ++lastNotificationId);
        n.addProperty("SENDER_ID", senderId);
        n.addProperty("TARGET_ID", targetId);
        n.addProperty("TITLE", title);
        n.addProperty("CONTEXT", context);
        n.addProperty("STATUS", 1);
        n.addProperty("CREATE_TIME", String.valueOf(now));
        n.addProperty("CREATE_MILLIS", now);
        notifications.computeIfAbsent(uid, k -> new ArrayList<>()).add(n);
        return lastNotificationId;
    }

    /**
     * 把用户的通知标成已读：id 为 0 时全部，否则那一条。返回标了几条
     */
    synchronized int readNotifications(int uid, int id) {
        int count = 0;
        for (JsonObject n : notifications.getOrDefault(uid, new ArrayList<>())) {
            if ((id == 0 || n.get("ID").getAsInt() == id) && n.get("STATUS").getAsInt() == 1) {
                n.addProperty("STATUS", 2);
                count++;
            }
        }
        return count;
    }

    /**
     * 被暂停发帖、评论的用户（编辑处理举报后设的）：用户 id -> {COMMENT 原因, INTERVAL_TIME 期限的说明}
     */
    private final Map<Integer, String[]> forbidden = new HashMap<>();

    synchronized void forbid(int uid, String comment, String intervalTime) {
        forbidden.put(uid, new String[]{comment, intervalTime});
    }

    /**
     * 用户被暂停时的 {原因, 期限}，没被暂停为 null
     */
    synchronized String[] forbidden(int uid) {
        return forbidden.get(uid);
    }

    /**
     * 发出的邮件：收件地址 -> 正文，最近的在后（替身不真发信，测试从这里读验证码）
     */
    private final Map<String, List<String>> mails = new HashMap<>();

    synchronized void sendMail(String to, String text) {
        mails.computeIfAbsent(to.toLowerCase(Locale.ROOT), k -> new ArrayList<>()).add(text);
    }

    /**
     * 发到这个地址的最近一封邮件，没有时为 null
     */
    synchronized String lastMail(String to) {
        List<String> box = mails.get(to.toLowerCase(Locale.ROOT));
        return box == null || box.isEmpty() ? null : box.get(box.size() - 1);
    }

    /**
     * 用户 id -> 浏览记录种类（"news" 资讯、"life" 生活）-> 看过的条目，最近的在前
     */
    private final Map<Integer, Map<String, List<JsonObject>>> histories = new HashMap<>();

    /**
     * 记一条浏览记录：新闻、生活区的详情接口在登录用户打开详情时调用（kind 为 "news" 或 "life"，
     * item 是列表条目的字段，资讯要有 f_info_id，生活要有 ID）。同一条再看一次就挪到最前
     */
    synchronized void addHistory(int uid, String kind, JsonObject item) {
        List<JsonObject> list = histories.computeIfAbsent(uid, k -> new HashMap<>())
                .computeIfAbsent(kind, k -> new ArrayList<>());
        String key = "news".equals(kind) ? "f_info_id" : "ID";
        list.removeIf(old -> old.has(key) && item.has(key) && old.get(key).equals(item.get(key)));
        list.add(0, item.deepCopy());
    }

    /**
     * 浏览记录的一页（page 从 1 起）
     */
    synchronized List<JsonObject> history(int uid, String kind, int page, int count) {
        List<JsonObject> list = histories.getOrDefault(uid, new HashMap<>()).getOrDefault(kind, new ArrayList<>());
        int from = Math.max(0, (page - 1) * count);
        int to = Math.min(list.size(), from + count);
        List<JsonObject> result = new ArrayList<>();
        for (int i = from; i < to; i++) {
            result.add(list.get(i).deepCopy());
        }
        return result;
    }

    // ---------------- 统计 ----------------

    synchronized void addAction(Map<String, String> action) {
        actions.add(new LinkedHashMap<>(action));
    }

    synchronized int actionCount() {
        return actions.size();
    }

    /**
     * 收到的用户行为上报（各自的参数，副本），按收到的先后
     */
    synchronized List<Map<String, String>> actions() {
        List<Map<String, String>> copies = new ArrayList<>();
        for (Map<String, String> action : actions) {
            copies.add(new LinkedHashMap<>(action));
        }
        return copies;
    }

    synchronized int countAdView(int adId) {
        return adViews.merge(adId, 1, Integer::sum);
    }

    synchronized int countAdClick(int adId) {
        return adClicks.merge(adId, 1, Integer::sum);
    }
}
