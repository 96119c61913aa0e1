package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's own servers (not to be had: the code names them only by placeholder hosts
 * such as api.portal.example, account.portal.example, data.example, auth.example, ad.portal.example).
 * A small working HTTP server on loopback that the app reaches through the JVM proxy settings
 * (http.proxyHost=127.0.0.1, http.proxyPort=端口), so every HttpURLConnection (Volley 的 HurlStack、
 * Glide、Universal Image Loader) lands here with the absolute URL the code wrote; https goes through
 * https.proxyHost/https.proxyPort to the same port, and the app side trusts {@link #clientTls()}.
 * <p>
 * 按路径分派（主机不看）；参数按应用发的样子读（见 Call）；回复是各 entity / presenter 读的 JSON：
 * {@code info} 为成功码（presenter 检查的那几个），{@code info:-1} 加 {@code errMessage} 是拒绝
 * （DataRequest 把 errMessage 弹成 toast）。编辑做的内容来自 seed.json，用户产生的数据存在内存（见 Store）。
 * 任何图片地址回一张生成的 PNG（见 Png）。没实现的路径回 404，并在 stderr 记一行。
 * <p>
 * 单独运行：{@code java -cp <classes>:<gson.jar> backend.SokuBackend [端口]}，在项目根目录运行（找 seed.json）。
 */
public class SokuBackend {

    /**
     * 新闻列表一页的条数：NewsFragment 收到不足 18 条就认为没有更多
     */
    static final int NEWS_PAGE = 18;

    // presenter 检查的成功码
    static final int INFO_NEWS_RCMD = 31003;   // IFNewsPresenter.recommand
    static final int INFO_GUIDE = 21141;       // IFNewsPresenter.recommandGuide
    static final int INFO_LIFE = 21131;        // IFSecondPresenter / IFThirdPresenter.recommand
    static final int INFO_AUTO_LOGIN = 12206;  // MainAutoPresenter
    static final int INFO_USER_INFO = 14104;   // MainSignPresenter
    static final int INFO_NOTIFY_NEW = 21603;  // MainMsgPresenter：有通知
    static final int INFO_NOTIFY_NONE = 21602; // MainMsgPresenter：没有新通知
    /**
     * 调用方不看具体成功码的接口（只要不是 -1）用这个
     */
    static final int INFO_OK = 1;
    static final int INFO_REFUSED = -1;

    interface Endpoint {
        JsonObject handle(Call call);
    }

    private final Store store;
    private final Map<String, Endpoint> routes = new HashMap<>();
    /**
     * 被关掉的接口：路径 -> 拒绝时给的 errMessage
     */
    private final Map<String, String> refusals = new ConcurrentHashMap<>();
    private final Map<String, byte[]> pictures = new ConcurrentHashMap<>();
    /**
     * 业务区登记的原样文件（不是 JSON 的回复，例如更新包）：路径 -> 内容
     */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /**
     * 各业务区（*Api），按类
     */
    private final Map<Class<?>, Object> areas = new ConcurrentHashMap<>();
    private final AtomicInteger served = new AtomicInteger();
    private final AtomicInteger inFlight = new AtomicInteger();
    private final AtomicLong lastRequestAt = new AtomicLong();
    private final boolean log = Boolean.getBoolean("soku.backend.log");

    private HttpServer server;
    private Front front;
    private ExecutorService executor;

    public SokuBackend() {
        this(Store.load());
    }

    SokuBackend(Store store) {
        this.store = store;
        // 新闻
        routes.put("/news/channel.do", this::newsChannels);
        routes.put("/news/getchannel.do", this::userChannelsGet);
        routes.put("/news/setchannel.do", this::userChannelsSet);
        routes.put("/news/adv.do", this::splashAdvert);
        // 生活、导航、版本
        routes.put("/sk/main/shop.do", this::guidePage);
        routes.put("/sk/main/life.do", this::lifePage);
        routes.put("/sk/main/version.do", this::version);
        routes.put("/sk/main/notify.do", this::notifications);
        routes.put("/sk/user/action.do", this::userAction);
        // 广告
        routes.put("/ad/engine/find/", this::adverts);
        routes.put("/ad/engine/viewNum/", this::advertView);
        routes.put("/ad/engine/clickNum/", this::advertClick);
        // 账户（auth.example）
        routes.put("/user/login/auto.do", this::autoLogin);
        routes.put("/user/profile/info.do", this::userInfo);
        // 各业务区的接口
        // 生活区先建：新闻区把专栏文章交给它
        addArea(new LifeApi(this));
        addArea(new NewsApi(this));
        addArea(new PostApi(this));
        addArea(new AccountApi(this));
        addArea(new ChatApi(this));
        addArea(new ShopApi(this));
        addArea(new AppApi(this));
    }

    private void addArea(Object area) {
        areas.put(area.getClass(), area);
    }

    /**
     * 这个替身里的某一业务区（业务区之间、测试用），还没建时为 null
     */
    <T> T area(Class<T> type) {
        return type.cast(areas.get(type));
    }

    /**
     * 业务区（*Api）登记自己的路径
     */
    void route(String path, Endpoint endpoint) {
        routes.put(path, endpoint);
    }

    Store store() {
        return store;
    }

    /**
     * 已登记的接口（业务区要在别区的接口外面包一层时用），没有时为 null
     */
    Endpoint endpoint(String path) {
        return routes.get(path);
    }

    /**
     * 测试直接登录用：建一个用户并发令牌，返回令牌（用户 id 用 userIdOf 取）
     */
    public String addSignedInUser(String name) {
        return store.newToken(store.addUser(name), null);
    }

    public int userIdOf(String token) {
        return store.userByToken(token).id;
    }

    /**
     * 上传来的图片：以后这个图片地址（按路径）回上传的内容，而不是生成的图。返回 url
     */
    String keepPicture(String url, byte[] data) {
        pictures.put(URI.create(url).getPath(), data);
        return url;
    }

    /**
     * 以后这个路径原样回 data（application/octet-stream）
     */
    void keepFile(String path, byte[] data) {
        files.put(path, data);
    }

    // ---------------- 服务 ----------------

    /**
     * 在 127.0.0.1 的空闲端口上启动，返回端口
     */
    public synchronized int start() throws IOException {
        return start(0);
    }

    public synchronized int start(int port) throws IOException {
        if (server != null) {
            return front.port();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "soku-backend");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        server.start();
        // 应用连的是门口（见 Front），它再转给 server
        front = new Front(port, server.getAddress().getPort(), executor);
        return front.port();
    }

    public synchronized void stop() {
        if (server != null) {
            front.close();
            server.stop(0);
            executor.shutdownNow();
            server = null;
            executor = null;
        }
    }

    /**
     * 只信任替身证书的 TLS 上下文，给应用一端当 HttpsURLConnection 的默认
     */
    public static SSLContext clientTls() throws IOException, GeneralSecurityException {
        return Front.clientTls();
    }

    public synchronized int getPort() {
        return server == null ? -1 : front.port();
    }

    /**
     * 关掉一个接口：之后对该路径的请求都回 {info:-1, errMessage}，直到 allow
     */
    public void refuse(String path, String errMessage) {
        refusals.put(path, errMessage);
    }

    public void allow(String path) {
        refusals.remove(path);
    }

    public void allowAll() {
        refusals.clear();
    }

    /**
     * seed.json 的内容（副本）
     */
    public JsonObject seed() {
        return store.seed();
    }

    /**
     * 编辑发的系统通知（后台的人工操作）：给用户 uid 一条未读通知，返回通知 id
     */
    public int sendNotice(int uid, String title, String context) {
        return store.addNotification(uid, title, context, 0, 0);
    }

    /**
     * 编辑暂停用户发帖、评论（如处理了对他的举报）：之后发布/评论权限检查回 STATUS 1 和这两段话
     */
    public void forbid(int uid, String comment, String intervalTime) {
        store.forbid(uid, comment, intervalTime);
    }

    /**
     * 替身"发"到这个地址的最近一封邮件（验证码等），没有时为 null
     */
    public String lastMail(String to) {
        return store.lastMail(to);
    }

    /**
     * 收到的意见反馈（userid、device、rootid、id、comment），按收到的顺序
     */
    public List<Map<String, String>> feedbacks() {
        return area(NewsApi.class).feedbacks();
    }

    /**
     * 已回复的请求数
     */
    public int served() {
        return served.get();
    }

    /**
     * 正在处理的请求数
     */
    public int inFlight() {
        return inFlight.get();
    }

    /**
     * 距最近一次收到请求的毫秒数
     */
    public long millisSinceLastRequest() {
        return System.currentTimeMillis() - lastRequestAt.get();
    }

    private void serve(HttpExchange exchange) throws IOException {
        inFlight.incrementAndGet();
        lastRequestAt.set(System.currentTimeMillis());
        try {
            Call call = Call.read(exchange);
            if (log) {
                System.out.println("[backend] " + call);
            }
            if (isPicture(call.path)) {
                byte[] png = pictures.computeIfAbsent(call.path, Png::picture);
                send(exchange, 200, "image/png", png);
                return;
            }
            byte[] file = files.get(call.path);
            if (file != null) {
                send(exchange, 200, "application/octet-stream", file);
                return;
            }
            Endpoint endpoint = routes.get(call.path);
            if (endpoint == null) {
                System.err.println("[backend] 404 " + call.method + " " + call.host + call.path);
                send(exchange, 404, "application/json; charset=utf-8",
                        refusal("没有这个接口: " + call.path).toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            String refused = refusals.get(call.path);
            JsonObject reply = refused != null ? refusal(refused) : endpoint.handle(call);
            send(exchange, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "application/json; charset=utf-8",
                    refusal("服务器内部错误").toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            served.incrementAndGet();
            lastRequestAt.set(System.currentTimeMillis());
            inFlight.decrementAndGet();
        }
    }

    private static boolean isPicture(String path) {
        String p = path.toLowerCase(Locale.ROOT);
        return p.endsWith(".png") || p.endsWith(".jpg") || p.endsWith(".jpeg") || p.endsWith(".gif")
                || p.endsWith(".webp") || p.endsWith(".bmp")
                // 头像：Constant.IMGURL、FourthFragment
                || p.equals("/user/profile/imgsrc.do");
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.getResponseHeaders().set("Cache-Control", "no-cache");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static JsonObject reply(int info, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("info", info);
        reply.addProperty("status", 1);
        if (data != null) {
            reply.add("data", data);
        }
        return reply;
    }

    static JsonObject refusal(String errMessage) {
        JsonObject reply = new JsonObject();
        reply.addProperty("info", INFO_REFUSED);
        reply.addProperty("status", 0);
        reply.addProperty("errMessage", errMessage);
        return reply;
    }

    static JsonArray array(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        for (JsonObject item : items) {
            array.add(item);
        }
        return array;
    }

    // ---------------- 新闻 ----------------

    /**
     * 频道列表（NewsChannelModel，FirstFragment.success 读 data.channel[].ID/GROUP_NAME/AUTH/URL）
     */
    private JsonObject newsChannels(Call call) {
        JsonObject data = new JsonObject();
        data.add("channel", store.channels());
        return reply(INFO_OK, data);
    }

    /**
     * 用户保存的频道（NewsChannelGetModel，参数 token；data.channel 为逗号分隔的频道 id）
     */
    private JsonObject userChannelsGet(Call call) {
        Store.User user = store.userByToken(call.param("token"));
        if (user == null) {
            return refusal("请先登录");
        }
        JsonObject data = new JsonObject();
        String channels = store.userChannels(user.id);
        data.addProperty("channel", channels == null ? "" : channels);
        return reply(INFO_OK, data);
    }

    /**
     * 保存用户的频道（NewsChannelSetModel，参数 token、name=逗号分隔的频道 id）
     */
    private JsonObject userChannelsSet(Call call) {
        Store.User user = store.userByToken(call.param("token"));
        if (user == null) {
            return refusal("请先登录");
        }
        store.setUserChannels(user.id, call.param("name") == null ? "" : call.param("name"));
        return reply(INFO_OK, null);
    }

    /**
     * 开屏广告（SplashModel，参数 modelid=5、id=1）：data 为一条广告
     */
    private JsonObject splashAdvert(Call call) {
        JsonArray data = new JsonArray();
        JsonObject splash = store.section("splash");
        if (splash.size() > 0) {
            data.add(splash);
        }
        return reply(INFO_OK, data);
    }

    // ---------------- 导航、生活、版本 ----------------

    /**
     * 导航页（IFNewsPresenter.recommandGuide）：data 为 GuidePageEntity {rcmd, time, read}
     */
    private JsonObject guidePage(Call call) {
        JsonObject guide = store.section("guide");
        JsonObject data = new JsonObject();
        JsonObject rcmd = guide.has("rcmd") ? guide.getAsJsonObject("rcmd") : new JsonObject();
        for (String key : new String[]{"TOP", "MIDDLE", "NEWS"}) {
            if (!rcmd.has(key)) {
                rcmd.add(key, new JsonArray());
            }
        }
        data.add("rcmd", rcmd);
        data.add("time", guide.has("time") ? guide.get("time") : new JsonArray());
        data.add("read", guide.has("read") ? guide.get("read") : new JsonArray());
        return reply(INFO_GUIDE, data);
    }

    /**
     * 生活页（IFSecondPresenter / IFThirdPresenter.recommand）：data 为 LifePageEntity {group, rcmd}
     */
    private JsonObject lifePage(Call call) {
        JsonObject life = store.section("life");
        JsonObject group = life.has("group") ? life.getAsJsonObject("group") : new JsonObject();
        for (String key : new String[]{"FOOD", "ENTERTAIN", "TRIP", "LIFE", "BONUS"}) {
            if (!group.has(key)) {
                group.add(key, new JsonArray());
            }
        }
        JsonObject rcmd = life.has("rcmd") ? life.getAsJsonObject("rcmd") : new JsonObject();
        for (String key : new String[]{"TOP", "MIDDLE", "BONUS", "SHOP"}) {
            if (!rcmd.has(key)) {
                rcmd.add(key, new JsonArray());
            }
        }
        JsonObject data = new JsonObject();
        data.add("group", group);
        data.add("rcmd", rcmd);
        return reply(INFO_LIFE, data);
    }

    /**
     * 版本信息：data 为 AppVersionEntity
     */
    private JsonObject version(Call call) {
        return reply(INFO_OK, store.section("version"));
    }

    /**
     * 通知（VMainMsgModel，参数 token、userid、status、show_time、pagenumber、pagecount）：
     * 有就 21603 + data {data:[NotificationEntity], total:{TOTAL}}，没有就 21602
     */
    private JsonObject notifications(Call call) {
        Store.User user = store.userByToken(call.param("token"));
        if (user == null) {
            return refusal("请先登录");
        }
        long showTime = 0;
        try {
            showTime = call.param("show_time") == null ? 0 : Long.parseLong(call.param("show_time"));
        } catch (NumberFormatException ignored) {
            // 没给或不是数字：不设下限
        }
        List<JsonObject> list = store.notifications(user.id, call.intParam("status", 0), showTime,
                call.intParam("pagenumber", 1), call.intParam("pagecount", 100));
        if (list.isEmpty()) {
            return reply(INFO_NOTIFY_NONE, null);
        }
        JsonObject data = new JsonObject();
        data.add("data", array(list));
        JsonObject total = new JsonObject();
        total.addProperty("TOTAL", list.size());
        data.add("total", total);
        return reply(INFO_NOTIFY_NEW, data);
    }

    /**
     * 用户行为上报（PPBaseActivity / PPBaseFragment.userTrack）：记下来
     */
    private JsonObject userAction(Call call) {
        store.addAction(call.params());
        return reply(INFO_OK, null);
    }

    // ---------------- 广告 ----------------

    /**
     * 广告（AdvertModel，参数 mark=逗号分隔的广告位、locationCode、nf/nsc 时还有 channelId）：
     * data 为 [{data: 广告位, value: [ValueBean]}]，按请求里广告位的顺序，没有广告的广告位不列
     */
    private JsonObject adverts(Call call) {
        String marks = call.param("mark");
        Integer channelId = call.param("channelId") == null ? null : call.intParam("channelId", 0);
        JsonArray data = new JsonArray();
        if (marks != null) {
            for (String mark : marks.split(",")) {
                JsonArray value = store.adverts(mark.trim(), channelId);
                if (value.size() > 0) {
                    JsonObject slot = new JsonObject();
                    slot.addProperty("data", mark.trim());
                    slot.add("value", value);
                    data.add(slot);
                }
            }
        }
        return reply(INFO_OK, data);
    }

    /**
     * 广告曝光（ActionModel.exposoureRequest，参数 adId）
     */
    private JsonObject advertView(Call call) {
        JsonObject data = new JsonObject();
        data.addProperty("count", store.countAdView(call.intParam("adId", 0)));
        return reply(INFO_OK, data);
    }

    /**
     * 广告点击（ActionModel.netRequest，参数 adId）
     */
    private JsonObject advertClick(Call call) {
        JsonObject data = new JsonObject();
        data.addProperty("count", store.countAdClick(call.intParam("adId", 0)));
        return reply(INFO_OK, data);
    }

    // ---------------- 账户 ----------------

    /**
     * 自动登录（LoginAutoAccountRequest，参数 token、appkey、device）：令牌有效时换新令牌，
     * 12206 + data LoginRequestEntity {isnew, haspwd, userid, millsec, token}；令牌无效就拒绝
     */
    private JsonObject autoLogin(Call call) {
        String token = call.param("token");
        Store.User user = store.userByToken(token);
        if (user == null) {
            return refusal("登录已失效，请重新登录");
        }
        JsonObject data = new JsonObject();
        data.addProperty("isnew", false);
        data.addProperty("haspwd", user.hasPwd);
        data.addProperty("userid", String.valueOf(user.id));
        data.addProperty("millsec", System.currentTimeMillis());
        data.addProperty("token", store.newToken(user, token));
        return reply(INFO_AUTO_LOGIN, data);
    }

    /**
     * 用户资料（UserInfoAccountRequest，参数 device、token、userid、type）：
     * 14104 + data UserInfoRequestEntity {bind:{EMAIL, EMAIL_STATUS}, info:{GENDER, IMG_SRC, USER_NAME, COMMENT, HOBBY}}
     */
    private JsonObject userInfo(Call call) {
        Store.User user = store.userByToken(call.param("token"));
        if (user == null || user.id != call.intParam("userid", -1)) {
            return refusal("请先登录");
        }
        JsonObject bind = new JsonObject();
        bind.addProperty("EMAIL", user.email);
        bind.addProperty("EMAIL_STATUS", user.emailStatus);
        JsonObject info = new JsonObject();
        info.addProperty("GENDER", user.gender);
        info.addProperty("IMG_SRC", user.imgSrc);
        info.addProperty("USER_NAME", user.name);
        info.addProperty("COMMENT", user.comment);
        info.addProperty("HOBBY", user.hobby);
        JsonObject data = new JsonObject();
        data.add("bind", bind);
        data.add("info", info);
        return reply(INFO_USER_INFO, data);
    }

    // ---------------- 单独运行 ----------------

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        SokuBackend backend = new SokuBackend();
        int bound = backend.start(port);
        System.out.println("SokuBackend listening on 127.0.0.1:" + bound
                + "  (run the app with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + bound
                + " -Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort=" + bound
                + ", trusting the certificate in stubs/backend/backend.p12)");
        Runtime.getRuntime().addShutdownHook(new Thread(backend::stop));
        try {
            Thread.currentThread().join();
        } catch (InterruptedException ignored) {
            backend.stop();
        }
    }
}
