package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * 后端替身的一个业务区：新闻：频道列表、详情、点赞收藏、投票、评论、举报与不感兴趣、搜索、专栏与反馈的接口
 * <p>
 * 列表里的新闻来自 seed.json（Store.news）加上 seed-news.json 的 news，正文、图集、视频、投票、相关广告、
 * 热门搜索词和专栏文章来自 seed-news.json；用户做的事（阅读数、点赞、收藏、评论与回复、评论点赞、投票、举报、不感兴趣）存在本类的字段里。
 */
final class NewsApi {

    // presenter / activity 检查的成功码
    static final int INFO_DETAIL = 31303;          // NewsCommonActivity case 9 / 10
    static final int INFO_COMMENT = 31103;         // 评论、回复
    static final int INFO_COMMENT_DEL = 31113;     // 删除评论
    static final int INFO_COMMENT_LIST = 31203;    // NewsCommentListActivity
    static final int INFO_SEARCH_LIST = 31403;     // SearchBaseFragment
    static final int INFO_COMMENT_AGREE = 31603;   // NewsCommentDetailActivity case 9
    static final int INFO_COMMENT_UNAGREE = 31703; // NewsCommentDetailActivity case 8
    static final int INFO_AGREE = 31803;           // 资讯点赞
    static final int INFO_UNAGREE = 31903;         // 资讯取消点赞
    static final int INFO_STORE = 32203;           // 收藏
    static final int INFO_UNSTORE = 32303;         // 取消收藏
    static final int INFO_VOTE = 33203;            // 投票成功
    static final int INFO_VOTE_AGAIN = 33204;      // 已经投过
    static final int INFO_SEARCH = 21402;          // INewsSearchPresenter.getData
    static final int INFO_HOT_ARTICLES = 21111;    // ListHotArticlesActivity
    static final int INFO_COLUMNS = 21121;         // ListColumnsActivity
    static final int INFO_FEEDBACK = 22903;        // IFeedbackNewsPresenter.submit
    /**
     * 专栏文章一页的条数
     */
    static final int ARTICLE_PAGE = 10;

    private final SokuBackend backend;
    private final Store store;
    private final JsonObject seed;
    /**
     * 所有新闻（列表里的加上图集、视频），f_info_id -> 列表项字段
     */
    private final Map<Integer, JsonObject> items = new LinkedHashMap<>();
    /**
     * 新闻 -> 所在的第一个频道（详情的相关新闻从这个频道里挑）
     */
    private final Map<Integer, Integer> channelOf = new HashMap<>();

    // ---- 用户产生的数据 ----
    private final Map<Integer, Integer> views = new HashMap<>();
    private final Map<Integer, Set<Integer>> agrees = new HashMap<>();
    /**
     * 用户 -> 收藏的新闻，后收藏的在前
     */
    private final Map<Integer, List<Integer>> stores = new HashMap<>();
    private final List<Comment> comments = new ArrayList<>();
    private int lastCommentId = 5000;
    /**
     * 投票 id -> 选项 id -> 新增票数；投票 id -> 投过票的用户
     */
    private final Map<Integer, Map<Integer, Integer>> ballots = new HashMap<>();
    private final Map<Integer, Set<Integer>> voters = new HashMap<>();
    private final List<Map<String, String>> reports = new ArrayList<>();
    private final List<Map<String, String>> feedbacks = new ArrayList<>();
    /**
     * 设备 -> 不感兴趣的新闻（/news/black.do 只带设备号，不带令牌）
     */
    private final Map<String, Set<Integer>> blacks = new HashMap<>();

    /**
     * 一条评论或回复（回复的 parentId 是被回复的评论）
     */
    private static final class Comment {
        int id;
        int newsId;
        int parentId;
        int uid;
        String userName;
        String text;
        long time;
        int replyTo;
        final Set<Integer> likes = new HashSet<>();
        /**
         * 随评论上传的图片地址
         */
        final List<String> images = new ArrayList<>();
    }

    NewsApi(SokuBackend backend) {
        this.backend = backend;
        this.store = backend.store();
        this.seed = Store.readSeed("seed-news.json");
        loadItems();
        shareArticles();

        // 频道列表由本类给（代替 SokuBackend 里的）：加上 seed-news.json 的新闻，去掉这台设备不感兴趣的
        backend.route("/news/rcmd.do", this::recommend);
        backend.route("/news/newslist.do", this::more);

        backend.route("/news/text.do", this::detail);
        backend.route("/news/viewTotal.do", this::viewTotal);
        backend.route("/news/agree.do", call -> agree(call, true));
        backend.route("/news/agreeCancel.do", call -> agree(call, false));
        backend.route("/news/store.do", call -> keep(call, true));
        backend.route("/news/storeCancel.do", call -> keep(call, false));
        backend.route("/news/getstore.do", this::storeList);
        backend.route("/news/comment.do", this::comment);
        backend.route("/news/commentlist.do", this::commentList);
        backend.route("/news/commentclick.do", call -> commentAgree(call, true));
        backend.route("/news/commentclickCancel.do", call -> commentAgree(call, false));
        backend.route("/news/delComment.do", this::deleteComment);
        backend.route("/news/vote.do", this::vote);
        backend.route("/news/voteDetail.do", this::voteDetail);
        backend.route("/news/report.do", this::report);
        backend.route("/news/black.do", this::black);
        backend.route("/news/hot.do", this::hotKeys);
        backend.route("/news/search.do", this::search);
        // 导航频道的专栏和专栏文章
        backend.route("/sk/main/featureColumn.do", this::columns);
        backend.route("/sk/main/rcmdNews.do", this::columnArticles);
        // 意见反馈（“我的”页面和详情页的反馈）
        backend.route("/sk/user/feedback.do", this::feedback);
    }

    /**
     * 专栏文章的详情（DetailNewsActivity，rootid 9）和相关文章走生活区的 /sk/main/text.do、catelist.do：
     * 把种子里的文章作为 rootid 9 的信息交给生活区（SokuBackend 先建生活区）
     */
    private void shareArticles() {
        LifeApi life = LifeApi.of(backend);
        JsonArray articles = seed.getAsJsonArray("articles");
        // addListing 把新的放在最前：倒着交，顺序和种子一样
        for (int i = articles.size() - 1; i >= 0; i--) {
            JsonObject article = articles.get(i).getAsJsonObject();
            if (!article.has("STATUS")) {
                article.addProperty("STATUS", 1);
            }
            life.addListing(9, article);
        }
    }

    /**
     * 某频道的新闻：seed.json 的（Store.news）加上 seed-news.json 的 news 里属于该频道的
     */
    private List<JsonObject> channelNews(int channel) {
        List<JsonObject> list = store.news(channel);
        for (JsonElement element : seed.getAsJsonArray("news")) {
            JsonObject news = element.getAsJsonObject();
            if (news.getAsJsonArray("channels").contains(new JsonPrimitive(channel))) {
                JsonObject copy = news.deepCopy();
                copy.remove("channels");
                list.add(copy);
            }
        }
        return list;
    }

    private void loadItems() {
        for (JsonElement element : store.channels()) {
            int channel = element.getAsJsonObject().get("ID").getAsInt();
            for (JsonObject news : channelNews(channel)) {
                int id = news.get("f_info_id").getAsInt();
                items.putIfAbsent(id, news);
                channelOf.putIfAbsent(id, channel);
            }
        }
        for (JsonElement element : seed.getAsJsonArray("items")) {
            JsonObject item = element.getAsJsonObject();
            items.put(item.get("f_info_id").getAsInt(), item);
        }
    }

    // ---------------- 帮手 ----------------

    private static JsonObject reply(int info, JsonElement data) {
        return SokuBackend.reply(info, data);
    }

    private Store.User user(Call call) {
        return store.userByToken(call.param("token"));
    }

    private static String str(JsonObject o, String key, String def) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : def;
    }

    private static int num(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }

    // ---------------- 频道列表 ----------------

    /**
     * 频道首页（IFNewsPresenter.recommand，参数 modelid=频道 id、device）：31003 + data
     * NewsAllListEntity {top, news, weather, rate}，news 是这台设备能看的第一页
     */
    private JsonObject recommend(Call call) {
        int channel = call.intParam("modelid", 0);
        JsonObject data = new JsonObject();
        data.add("top", SokuBackend.array(store.top(channel)));
        data.add("news", SokuBackend.array(visibleAfter(channel, 0, call.param("device"))));
        data.add("weather", store.weather());
        data.addProperty("rate", store.rate());
        return reply(SokuBackend.INFO_NEWS_RCMD, data);
    }

    /**
     * 加载更多（IFNewsPresenter.getMore，参数 id=已显示的最后一条新闻、modelid=频道 id、device）：
     * 该频道里排在 id 之后、这台设备能看的一页；id 不在频道里时从头给
     */
    private JsonObject more(Call call) {
        JsonObject data = new JsonObject();
        data.add("top", new JsonArray());
        data.add("news", SokuBackend.array(visibleAfter(call.intParam("modelid", 0), call.intParam("id", 0),
                call.param("device"))));
        data.add("weather", new JsonArray());
        data.addProperty("rate", store.rate());
        return reply(SokuBackend.INFO_OK, data);
    }

    /**
     * 频道里排在 lastId 之后的一页（NEWS_PAGE 条），去掉这台设备标了不感兴趣的
     */
    private List<JsonObject> visibleAfter(int channel, int lastId, String device) {
        List<JsonObject> news = channelNews(channel);
        int from = 0;
        for (int i = 0; i < news.size(); i++) {
            if (news.get(i).get("f_info_id").getAsInt() == lastId) {
                from = i + 1;
                break;
            }
        }
        Set<Integer> blacked = blacked(device);
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject item : news.subList(from, news.size())) {
            if (page.size() < SokuBackend.NEWS_PAGE && !blacked.contains(item.get("f_info_id").getAsInt())) {
                page.add(item);
            }
        }
        return page;
    }

    // ---------------- 新闻条目 ----------------

    /**
     * 列表项（NewsFrontItemEntity / 搜索、收藏列表读的字段），计数是当前的
     */
    private synchronized JsonObject listItem(int id) {
        JsonObject source = items.get(id);
        JsonObject item = new JsonObject();
        for (String key : new String[]{"f_info_id", "modelid", "f_attribute_id", "f_title", "f_source",
                "f_small_image", "keywords", "img_size", "f_video", "f_video_name", "f_video_time"}) {
            if (source.has(key)) {
                item.add(key, source.get(key));
            }
        }
        if (!item.has("f_attribute_id")) {
            item.addProperty("f_attribute_id", "0");
        }
        item.addProperty("f_views", views(id));
        item.addProperty("f_comments", commentCount(id));
        item.addProperty("f_diggs", diggs(id));
        if (source.has("pics")) {
            item.add("img_list", imageList(id));
        }
        return item;
    }

    private JsonArray imageList(int id) {
        JsonArray list = new JsonArray();
        JsonArray pics = items.get(id).getAsJsonArray("pics");
        for (int i = 0; i < pics.size(); i++) {
            JsonObject pic = pics.get(i).getAsJsonObject();
            JsonObject image = new JsonObject();
            image.addProperty("f_info_id", id);
            image.addProperty("f_image", str(pic, "f_image", ""));
            image.addProperty("f_text", str(pic, "f_text", ""));
            image.addProperty("f_index", i);
            list.add(image);
        }
        return list;
    }

    private JsonObject text(int id) {
        JsonObject texts = seed.getAsJsonObject("texts");
        JsonObject text = texts.has(String.valueOf(id)) ? texts.getAsJsonObject(String.valueOf(id))
                : seed.getAsJsonObject("defaultText");
        return items.get(id).has("f_publish_date") ? items.get(id) : text;
    }

    private synchronized int views(int id) {
        return num(items.get(id), "f_views") + views.getOrDefault(id, 0);
    }

    private synchronized int diggs(int id) {
        return num(text(id), "f_diggs") + agrees.getOrDefault(id, new HashSet<>()).size();
    }

    private synchronized int commentCount(int id) {
        int count = num(items.get(id), "f_comments");
        for (Comment c : comments) {
            if (c.newsId == id && c.parentId == 0) {
                count++;
            }
        }
        return count;
    }

    /**
     * 相关新闻：seed-news.json 的 about（或图集、视频自己的 about），没有时取同频道的前几条
     */
    private List<Integer> related(int id) {
        List<Integer> ids = new ArrayList<>();
        JsonArray about = items.get(id).has("about") ? items.get(id).getAsJsonArray("about")
                : seed.getAsJsonObject("about").has(String.valueOf(id))
                ? seed.getAsJsonObject("about").getAsJsonArray(String.valueOf(id)) : null;
        if (about != null) {
            for (JsonElement e : about) {
                if (items.containsKey(e.getAsInt())) {
                    ids.add(e.getAsInt());
                }
            }
        } else if (channelOf.containsKey(id)) {
            for (JsonObject news : channelNews(channelOf.get(id))) {
                int other = news.get("f_info_id").getAsInt();
                if (other != id && ids.size() < 3) {
                    ids.add(other);
                }
            }
        }
        return ids;
    }

    // ---------------- 详情 ----------------

    /**
     * 新闻详情（NewsVideoModel / NewPicsModel / NewsCommonModel，参数 modelid、id、userid、可选 key）：
     * 每次打开记一次阅读。31303 + data {text:[..], about:[..], comment:[..], adv:[..], keywords, has_join=这个用户报过这篇活动}；
     * modelid 3 是普通新闻（text 一条，带正文和投票），4 是图集（text 每张图一条），8 是视频
     */
    private JsonObject detail(Call call) {
        int id = call.intParam("id", 0);
        if (!items.containsKey(id)) {
            return SokuBackend.refusal("这条资讯不存在或已下线");
        }
        synchronized (this) {
            views.merge(id, 1, Integer::sum);
        }
        JsonObject source = items.get(id);
        int model = num(source, "modelid");
        Store.User user = store.user(call.intParam("userid", 0));
        JsonObject data = new JsonObject();
        JsonArray text = new JsonArray();
        JsonArray about = new JsonArray();
        if (model == 4) {
            JsonArray pics = source.getAsJsonArray("pics");
            for (int i = 0; i < pics.size(); i++) {
                JsonObject page = header(id);
                JsonObject pic = pics.get(i).getAsJsonObject();
                page.addProperty("f_image", str(pic, "f_image", ""));
                page.addProperty("f_text", str(pic, "f_text", ""));
                page.addProperty("f_index", i);
                text.add(page);
            }
            // 相关图集：about[0].img_list 每项是一个图集（封面和 id）
            JsonObject group = new JsonObject();
            JsonArray covers = new JsonArray();
            for (int other : related(id)) {
                if (items.get(other).has("pics")) {
                    JsonObject cover = imageList(other).get(0).getAsJsonObject();
                    cover.addProperty("f_text", str(items.get(other), "f_title", ""));
                    covers.add(cover);
                }
            }
            group.addProperty("f_info_id", id);
            group.addProperty("modelid", 4);
            group.add("img_list", covers);
            about.add(group);
        } else {
            JsonObject one = header(id);
            JsonObject body = text(id);
            one.addProperty("f_value", str(body, "f_value", ""));
            one.addProperty("f_author", str(body, "f_author", ""));
            one.addProperty("f_link", "");
            one.addProperty("copyright_content", "");
            one.addProperty("f_is_allow_comment", "1");
            one.addProperty("f_isPcNews", 0);
            one.addProperty("f_is_active", num(body, "f_is_active"));
            one.addProperty("f_is_active_img", num(body, "f_is_active_img"));
            if (model == 8) {
                one.addProperty("f_video", str(source, "f_video", ""));
                one.addProperty("f_video_name", str(source, "f_video_name", ""));
                one.addProperty("f_video_time", str(source, "f_video_time", ""));
            }
            int voteId = num(body, "vote");
            if (voteId != 0) {
                one.addProperty("f_is_vote", 1);
                one.addProperty("f_vote_id", voteId);
                one.addProperty("has_vote", user != null && hasVoted(voteId, user.id) ? 1 : 0);
                one.add("voteDetail", voteDetailOf(voteId));
            } else {
                one.addProperty("f_is_vote", 0);
            }
            text.add(one);
            for (int other : related(id)) {
                about.add(listItem(other));
            }
        }
        data.add("text", text);
        data.add("about", about);
        data.add("comment", commentsOf(id, 1, 3));
        data.add("adv", seed.getAsJsonArray("adv").deepCopy());
        data.addProperty("keywords", str(source, "keywords", ""));
        data.addProperty("has_join", user != null && ShopApi.of(backend).joined(user.id, id) ? 1 : 0);
        return reply(INFO_DETAIL, data);
    }

    /**
     * 是活动的文章（正文种子里 f_is_active 为 1）：可以报名（ShopApi）
     */
    boolean isEvent(int id) {
        return items.containsKey(id) && num(text(id), "f_is_active") == 1;
    }

    /**
     * 详情里各种 text 共有的字段
     */
    private JsonObject header(int id) {
        JsonObject source = items.get(id);
        JsonObject body = text(id);
        JsonObject one = new JsonObject();
        one.addProperty("f_info_id", id);
        one.addProperty("modelid", num(source, "modelid"));
        one.addProperty("f_title", str(source, "f_title", ""));
        one.addProperty("f_source", str(source, "f_source", ""));
        one.addProperty("f_small_image", str(source, "f_small_image", ""));
        one.addProperty("f_publish_date", str(body, "f_publish_date", ""));
        one.addProperty("node_name", str(body, "node_name", ""));
        one.addProperty("f_meta_description", str(body, "f_meta_description", str(source, "f_title", "")));
        one.addProperty("f_key", str(source, "keywords", ""));
        one.addProperty("f_views", views(id));
        one.addProperty("f_diggs", diggs(id));
        one.addProperty("f_comments", commentCount(id));
        return one;
    }

    /**
     * 阅读量（NewsVideoModel.reqeuestViewCount，参数 infoId）：data {total}
     */
    private JsonObject viewTotal(Call call) {
        int id = call.intParam("infoId", 0);
        if (!items.containsKey(id)) {
            return SokuBackend.refusal("这条资讯不存在或已下线");
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", views(id));
        return reply(SokuBackend.INFO_OK, data);
    }

    // ---------------- 点赞、收藏 ----------------

    /**
     * 资讯点赞 / 取消（参数 token、id）：31803 / 31903
     */
    private JsonObject agree(Call call, boolean on) {
        Store.User user = user(call);
        if (user == null) {
            return SokuBackend.refusal("请先登录");
        }
        int id = call.intParam("id", 0);
        if (!items.containsKey(id)) {
            return SokuBackend.refusal("这条资讯不存在或已下线");
        }
        synchronized (this) {
            Set<Integer> who = agrees.computeIfAbsent(id, k -> new HashSet<>());
            if (on) {
                who.add(user.id);
            } else {
                who.remove(user.id);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("f_diggs", diggs(id));
        return reply(on ? INFO_AGREE : INFO_UNAGREE, data);
    }

    /**
     * 收藏 / 取消收藏（参数 token、id）：32203 / 32303
     */
    private JsonObject keep(Call call, boolean on) {
        Store.User user = user(call);
        if (user == null) {
            return SokuBackend.refusal("请先登录");
        }
        int id = call.intParam("id", 0);
        if (!items.containsKey(id)) {
            return SokuBackend.refusal("这条资讯不存在或已下线");
        }
        synchronized (this) {
            List<Integer> kept = stores.computeIfAbsent(user.id, k -> new ArrayList<>());
            kept.remove(Integer.valueOf(id));
            if (on) {
                kept.add(0, id);
            }
        }
        return reply(on ? INFO_STORE : INFO_UNSTORE, null);
    }

    /**
     * 我的收藏（NewsStoreModel，参数 token、pagenumber、pagecount）：data {store:[列表项]}，后收藏的在前
     */
    private JsonObject storeList(Call call) {
        Store.User user = user(call);
        if (user == null) {
            return SokuBackend.refusal("请先登录");
        }
        List<Integer> kept;
        synchronized (this) {
            kept = new ArrayList<>(stores.getOrDefault(user.id, new ArrayList<>()));
        }
        JsonArray list = new JsonArray();
        for (int id : page(kept, call.intParam("pagenumber", 1), call.intParam("pagecount", 20))) {
            list.add(listItem(id));
        }
        JsonObject data = new JsonObject();
        data.add("store", list);
        return reply(SokuBackend.INFO_OK, data);
    }

    private static <T> List<T> page(List<T> all, int pageNumber, int pageCount) {
        int from = Math.max(0, (pageNumber - 1) * pageCount);
        int to = Math.min(all.size(), from + pageCount);
        return from >= to ? new ArrayList<>() : new ArrayList<>(all.subList(from, to));
    }

    // ---------------- 评论 ----------------

    /**
     * 评论或回复（NewsOtherCommentModel / NewsOtherReplayModel，参数 token、id=新闻、comment、
     * targetid、otheruid，回复还有 parentid=被回复的评论；带图时是 multipart，图片在文件段）：31103 + data {f_comment_id}
     */
    private JsonObject comment(Call call) {
        Store.User user = user(call);
        if (user == null) {
            return SokuBackend.refusal("请先登录");
        }
        int id = call.intParam("id", 0);
        if (!items.containsKey(id)) {
            return SokuBackend.refusal("这条资讯不存在或已下线");
        }
        String text = call.text("comment");
        if (text == null || text.trim().isEmpty()) {
            return SokuBackend.refusal("评论内容不能为空");
        }
        int parentId = call.intParam("parentid", 0);
        Comment c = new Comment();
        synchronized (this) {
            if (parentId != 0 && find(parentId) == null) {
                return SokuBackend.refusal("评论已被删除");
            }
            c.id = ++lastCommentId;
            c.newsId = id;
            c.parentId = parentId;
            c.uid = user.id;
            c.userName = user.name;
            c.text = text;
            c.time = System.currentTimeMillis() / 1000;
            c.replyTo = call.intParam("otheruid", 0);
            // 带图的评论（UploadImgHelper 的 multipart）：存下图片，图片地址以后回上传的内容
            for (byte[] file : call.files()) {
                c.images.add(backend.keepPicture("http://images.example/newscomment/" + c.id + "/" + (c.images.size() + 1) + ".jpg",
                        file));
            }
            comments.add(c);
        }
        JsonObject data = new JsonObject();
        data.addProperty("f_comment_id", c.id);
        return reply(INFO_COMMENT, data);
    }

    private Comment find(int commentId) {
        for (Comment c : comments) {
            if (c.id == commentId) {
                return c;
            }
        }
        return null;
    }

    /**
     * 评论列表（NewCommentListModel，参数 id、pagenumber、pagecount）：31203 + data {hot, time}，
     * time 是按时间倒序的这一页，hot 是被赞最多的三条
     */
    private JsonObject commentList(Call call) {
        int id = call.intParam("id", 0);
        if (!items.containsKey(id)) {
            return SokuBackend.refusal("这条资讯不存在或已下线");
        }
        JsonObject data = new JsonObject();
        data.add("time", commentsOf(id, call.intParam("pagenumber", 1), call.intParam("pagecount", 20)));
        JsonArray hot = new JsonArray();
        synchronized (this) {
            List<Comment> top = topLevel(id);
            top.sort(Comparator.comparingInt((Comment c) -> c.likes.size()).reversed());
            for (Comment c : top.subList(0, Math.min(3, top.size()))) {
                hot.add(json(c));
            }
        }
        data.add("hot", hot);
        return reply(INFO_COMMENT_LIST, data);
    }

    /**
     * 一条新闻的评论（不含回复），新的在前
     */
    private List<Comment> topLevel(int newsId) {
        List<Comment> list = new ArrayList<>();
        for (Comment c : comments) {
            if (c.newsId == newsId && c.parentId == 0) {
                list.add(0, c);
            }
        }
        return list;
    }

    private synchronized JsonArray commentsOf(int newsId, int pageNumber, int pageCount) {
        JsonArray array = new JsonArray();
        for (Comment c : page(topLevel(newsId), pageNumber, pageCount)) {
            array.add(json(c));
        }
        return array;
    }

    /**
     * 评论（TimeBean / NewsCommentListItemEntity 的字段），回复在 comment_list.data 里
     */
    private JsonObject json(Comment c) {
        JsonObject o = new JsonObject();
        o.addProperty("f_comment_id", c.id);
        o.addProperty("f_parent_id", 0);
        o.addProperty("f_creation_date", c.time);
        o.addProperty("f_creator_id", c.uid);
        o.addProperty("f_score", c.likes.size());
        o.addProperty("f_text", c.text);
        o.addProperty("user_name", c.userName);
        JsonArray images = new JsonArray();
        c.images.forEach(images::add);
        o.add("imglist", images);
        List<JsonObject> newestFirst = new ArrayList<>();
        for (Comment r : comments) {
            if (r.parentId == c.id) {
                JsonObject reply = new JsonObject();
                reply.addProperty("COMMENT", r.text);
                reply.addProperty("COMMENT_ID", c.id);
                reply.addProperty("ID", r.id);
                reply.addProperty("PARENT_ID", c.id);
                reply.addProperty("REPLY_ID", r.replyTo);
                reply.addProperty("REPLY_TIME", r.time);
                reply.addProperty("STATUS", 1);
                reply.addProperty("USER_ID", r.uid);
                reply.addProperty("USER_NAME", r.userName);
                // 界面把 data 倒过来显示，最新的回复放最前
                newestFirst.add(0, reply);
            }
        }
        JsonArray replies = new JsonArray();
        newestFirst.forEach(replies::add);
        JsonObject list = new JsonObject();
        list.add("data", replies);
        JsonArray total = new JsonArray();
        JsonObject count = new JsonObject();
        count.addProperty("total", replies.size());
        count.addProperty("TOTAL", replies.size());
        total.add(count);
        list.add("total", total);
        o.add("comment_list", list);
        return o;
    }

    /**
     * 评论点赞 / 取消（参数 token、id=评论）：31603 / 31703
     */
    private JsonObject commentAgree(Call call, boolean on) {
        Store.User user = user(call);
        if (user == null) {
            return SokuBackend.refusal("请先登录");
        }
        synchronized (this) {
            Comment c = find(call.intParam("id", 0));
            if (c == null) {
                return SokuBackend.refusal("评论已被删除");
            }
            if (on) {
                c.likes.add(user.id);
            } else {
                c.likes.remove(user.id);
            }
            JsonObject data = new JsonObject();
            data.addProperty("f_score", c.likes.size());
            return reply(on ? INFO_COMMENT_AGREE : INFO_COMMENT_UNAGREE, data);
        }
    }

    /**
     * 删除自己的评论（VDelNewsCommentModel，参数 token、id=评论）：31113，连同它的回复
     */
    private JsonObject deleteComment(Call call) {
        Store.User user = user(call);
        if (user == null) {
            return SokuBackend.refusal("请先登录");
        }
        synchronized (this) {
            Comment c = find(call.intParam("id", 0));
            if (c == null) {
                return SokuBackend.refusal("评论已被删除");
            }
            if (c.uid != user.id) {
                return SokuBackend.refusal("只能删除自己的评论");
            }
            comments.removeIf(x -> x.id == c.id || x.parentId == c.id);
        }
        return reply(INFO_COMMENT_DEL, null);
    }

    // ---------------- 投票 ----------------

    private synchronized boolean hasVoted(int voteId, int uid) {
        return voters.getOrDefault(voteId, new HashSet<>()).contains(uid);
    }

    /**
     * 投票详情（VoteDetailBean）：种子里的票数加上用户投的
     */
    private synchronized JsonObject voteDetailOf(int voteId) {
        JsonObject detail = seed.getAsJsonObject("votes").getAsJsonObject(String.valueOf(voteId)).deepCopy();
        Map<Integer, Integer> cast = ballots.getOrDefault(voteId, new HashMap<>());
        int total = 0;
        for (JsonElement e : detail.getAsJsonArray("option")) {
            JsonObject option = e.getAsJsonObject();
            int count = num(option, "f_count") + cast.getOrDefault(num(option, "f_voteoption_id"), 0);
            option.addProperty("f_count", count);
            total += count;
        }
        detail.addProperty("f_total", total);
        return detail;
    }

    private boolean voteExists(int voteId) {
        return seed.getAsJsonObject("votes").has(String.valueOf(voteId));
    }

    /**
     * 投票（VNewsVoteModel，参数 token、voteId、voteOpId=逗号分隔的选项）：33203；投过了 33204
     */
    private JsonObject vote(Call call) {
        Store.User user = user(call);
        if (user == null) {
            return SokuBackend.refusal("请先登录");
        }
        int voteId = call.intParam("voteId", 0);
        if (!voteExists(voteId)) {
            return SokuBackend.refusal("投票不存在");
        }
        String options = call.param("voteOpId");
        synchronized (this) {
            if (hasVoted(voteId, user.id)) {
                return reply(INFO_VOTE_AGAIN, null);
            }
            Set<Integer> valid = new HashSet<>();
            JsonObject detail = seed.getAsJsonObject("votes").getAsJsonObject(String.valueOf(voteId));
            for (JsonElement e : detail.getAsJsonArray("option")) {
                valid.add(num(e.getAsJsonObject(), "f_voteoption_id"));
            }
            List<Integer> chosen = new ArrayList<>();
            for (String part : options == null ? new String[0] : options.split(",")) {
                try {
                    int option = Integer.parseInt(part.trim());
                    if (valid.contains(option) && !chosen.contains(option)) {
                        chosen.add(option);
                    }
                } catch (NumberFormatException ignored) {
                    // 不是选项号：不算
                }
            }
            if (chosen.isEmpty() || chosen.size() > Math.max(1, num(detail, "f_max_selected"))) {
                return SokuBackend.refusal("请选择投票选项");
            }
            Map<Integer, Integer> cast = ballots.computeIfAbsent(voteId, k -> new HashMap<>());
            for (int option : chosen) {
                cast.merge(option, 1, Integer::sum);
            }
            voters.computeIfAbsent(voteId, k -> new HashSet<>()).add(user.id);
        }
        return reply(INFO_VOTE, null);
    }

    /**
     * 投票结果（VNewsVoteDetailModel，参数 voteId）：data {voteDetail}
     */
    private JsonObject voteDetail(Call call) {
        int voteId = call.intParam("voteId", 0);
        if (!voteExists(voteId)) {
            return SokuBackend.refusal("投票不存在");
        }
        JsonObject data = new JsonObject();
        data.add("voteDetail", voteDetailOf(voteId));
        return reply(SokuBackend.INFO_OK, data);
    }

    // ---------------- 举报、不感兴趣 ----------------

    /**
     * 举报（NewsOtherReportModel，参数 id、context=类型号加说明）：记下来
     */
    private JsonObject report(Call call) {
        int id = call.intParam("id", 0);
        if (!items.containsKey(id)) {
            return SokuBackend.refusal("这条资讯不存在或已下线");
        }
        Map<String, String> r = new LinkedHashMap<>();
        r.put("id", String.valueOf(id));
        r.put("context", call.text("context"));
        r.put("device", call.param("device"));
        synchronized (this) {
            reports.add(r);
        }
        return reply(SokuBackend.INFO_OK, null);
    }

    /**
     * 不感兴趣（NewsOtherBlackModel，参数 id、key、context、device）：记在这台设备名下
     */
    private JsonObject black(Call call) {
        int id = call.intParam("id", 0);
        if (!items.containsKey(id)) {
            return SokuBackend.refusal("这条资讯不存在或已下线");
        }
        String device = call.param("device") == null ? "" : call.param("device");
        synchronized (this) {
            blacks.computeIfAbsent(device, k -> new HashSet<>()).add(id);
        }
        return reply(SokuBackend.INFO_OK, null);
    }

    /**
     * 这台设备标了不感兴趣的新闻（频道列表和搜索去掉它们）
     */
    synchronized Set<Integer> blacked(String device) {
        return new HashSet<>(blacks.getOrDefault(device == null ? "" : device, new HashSet<>()));
    }

    synchronized int reportCount() {
        return reports.size();
    }

    // ---------------- 搜索 ----------------

    /**
     * 热门搜索词（VNewsSearchModel.netKeyRequest）：data {word:[{word}]}
     */
    private JsonObject hotKeys(Call call) {
        JsonArray words = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("hot")) {
            JsonObject word = new JsonObject();
            word.addProperty("word", e.getAsString());
            words.add(word);
        }
        JsonObject data = new JsonObject();
        data.add("word", words);
        return reply(SokuBackend.INFO_OK, data);
    }

    /**
     * 搜索（参数 key）。两种调用：
     * SearchBaseFragment（NewSearchListModel，带 modelid=0 全部/3 文章/8 视频/4 图集、id=已显示的最后一条、pagecount）：
     * 31403 + data {data:[列表项]}，排在 id 之后的一页；
     * NewsSearchActivity（INewsSearchPresenter，带 pagenumber、pagecount）：21402 + data {data:[SearchAllEntity], total}
     */
    private JsonObject search(Call call) {
        String key = call.text("key") == null ? "" : call.text("key").trim().toLowerCase(Locale.ROOT);
        List<Integer> found = new ArrayList<>();
        Set<Integer> blacked = blacked(call.param("device"));
        if (!key.isEmpty()) {
            for (Map.Entry<Integer, JsonObject> entry : items.entrySet()) {
                if (blacked.contains(entry.getKey())) {
                    continue;
                }
                JsonObject item = entry.getValue();
                String hay = (str(item, "f_title", "") + " " + str(item, "keywords", "")).toLowerCase(Locale.ROOT);
                if (hay.contains(key)) {
                    found.add(entry.getKey());
                }
            }
        }
        int pageCount = call.intParam("pagecount", 20);
        if (call.param("modelid") != null) {
            int model = call.intParam("modelid", 0);
            List<Integer> matched = new ArrayList<>();
            for (int id : found) {
                if (model == 0 || num(items.get(id), "modelid") == model) {
                    matched.add(id);
                }
            }
            int after = call.intParam("id", 0);
            int from = after == 0 ? 0 : matched.indexOf(after) + 1;
            JsonArray list = new JsonArray();
            for (int id : matched.subList(from, Math.min(matched.size(), from + pageCount))) {
                list.add(listItem(id));
            }
            JsonObject data = new JsonObject();
            data.add("data", list);
            return reply(INFO_SEARCH_LIST, data);
        }
        JsonArray list = new JsonArray();
        for (int id : page(found, call.intParam("pagenumber", 1), pageCount)) {
            JsonObject item = items.get(id);
            JsonObject row = new JsonObject();
            row.addProperty("ID", id);
            row.addProperty("ROOTID", num(item, "modelid"));
            row.addProperty("TITLE", str(item, "f_title", ""));
            row.addProperty("IMG_SRC", str(item, "f_small_image", "").split(",")[0]);
            row.addProperty("ADDRESS", str(item, "f_source", ""));
            list.add(row);
        }
        JsonObject total = new JsonObject();
        total.addProperty("TOTAL", found.size());
        JsonObject data = new JsonObject();
        data.add("data", list);
        data.add("total", total);
        return reply(INFO_SEARCH, data);
    }

    // ---------------- 专栏 ----------------

    /**
     * 专栏（ListColumnsActivity，参数 rootid）：21121 + data {top: 轮播, add: 专栏}
     */
    private JsonObject columns(Call call) {
        JsonObject data = new JsonObject();
        data.add("top", seed.getAsJsonArray("columnTop").deepCopy());
        data.add("add", seed.getAsJsonArray("columns").deepCopy());
        return reply(INFO_COLUMNS, data);
    }

    /**
     * 专栏文章（ListHotArticlesActivity，参数 rootid=专栏分类号、id=已显示的最后一篇，0 为第一页）：
     * 21111 + data {data: 排在 id 之后的一页, top: 第一页时该专栏的轮播}
     */
    private JsonObject columnArticles(Call call) {
        int category = call.intParam("rootid", 0);
        int after = call.intParam("id", 0);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("articles")) {
            if (num(e.getAsJsonObject(), "CATEGORY_ID") == category) {
                list.add(e.getAsJsonObject());
            }
        }
        int from = 0;
        for (int i = 0; i < list.size() && after != 0; i++) {
            if (num(list.get(i), "ID") == after) {
                from = i + 1;
            }
        }
        if (after != 0 && from == 0) {
            from = list.size();
        }
        JsonArray page = new JsonArray();
        for (JsonObject article : list.subList(from, Math.min(list.size(), from + ARTICLE_PAGE))) {
            page.add(article.deepCopy());
        }
        JsonArray top = new JsonArray();
        if (after == 0) {
            for (JsonElement e : seed.getAsJsonArray("columnTop")) {
                for (JsonObject article : list) {
                    if (num(article, "ID") == num(e.getAsJsonObject(), "CATEGORY_ITEM_ID")) {
                        top.add(e.deepCopy());
                    }
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("data", page);
        data.add("top", top);
        return reply(INFO_HOT_ARTICLES, data);
    }

    // ---------------- 反馈 ----------------

    /**
     * 意见反馈（VFeedbackNewsModel，参数 comment、device，登录时 token、userid，对某条信息时 rootid、id、type）：
     * 记下来，22903；内容为空时拒绝
     */
    private JsonObject feedback(Call call) {
        String comment = call.text("comment");
        if (comment == null || comment.trim().isEmpty()) {
            return SokuBackend.refusal("反馈内容不能为空");
        }
        Map<String, String> f = new LinkedHashMap<>();
        Store.User user = user(call);
        f.put("userid", user == null ? "0" : String.valueOf(user.id));
        f.put("device", call.param("device"));
        f.put("rootid", call.param("rootid"));
        f.put("id", call.param("id"));
        f.put("comment", comment);
        synchronized (this) {
            feedbacks.add(f);
        }
        return reply(INFO_FEEDBACK, null);
    }

    /**
     * 收到的意见反馈，按收到的顺序（副本）
     */
    synchronized List<Map<String, String>> feedbacks() {
        return new ArrayList<>(feedbacks);
    }
}
