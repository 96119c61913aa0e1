package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 后端替身的一个业务区：聊天室、私聊与交友的接口
 * <p>
 * 私聊本身走聊天 SDK（替身在应用里，消息只在本机），这里只有经服务器的那一段：用户给管理员的回复
 * （Constant.MSG_REPLY，管理员不是聊天账号）。聊天室、交友的列表、发布、详情和评论走各区通用的路径
 * （/sk/main/category.do、/sk/main/catelist.do、/sk/publish/*、/sk/main/text.do、/sk/user/comment.do），
 * 不在这里。
 */
final class ChatApi {

    private final Store store;
    /**
     * 用户 id -> 给管理员的回复（按收到的顺序）：{ID, SENDER_ID, CONTEXT, CREATE_TIME}
     */
    private final Map<Integer, List<JsonObject>> repliesToAdmin = new HashMap<>();
    private int lastReplyId = 0;

    ChatApi(SokuBackend backend) {
        this.store = backend.store();
        backend.route("/sk/user/replyAdmin.do", this::replyAdmin);
    }

    /**
     * 登录用户：令牌有效且与 userid 相符
     */
    private Store.User user(Call call) {
        Store.User user = store.userByToken(call.param("token"));
        if (user == null || user.id != call.intParam("userid", -1)) {
            return null;
        }
        return user;
    }

    /**
     * 回复管理员（VMsgReplyModel，参数 token、userid、context=回复的文字，经 SortUtil 编码两次）：
     * 存下这条回复，回 info 1 + data {ID, SENDER_ID, CONTEXT, CREATE_TIME, replies=该用户回复过的条数}；
     * 没登录就拒绝
     */
    private synchronized JsonObject replyAdmin(Call call) {
        Store.User user = user(call);
        if (user == null) {
            return SokuBackend.refusal("请先登录");
        }
        String context = call.text("context");
        if (context == null || context.trim().isEmpty()) {
            return SokuBackend.refusal("回复内容不能为空");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("ID", ++lastReplyId);
        reply.addProperty("SENDER_ID", user.id);
        reply.addProperty("CONTEXT", context);
        reply.addProperty("CREATE_TIME", String.valueOf(System.currentTimeMillis()));
        List<JsonObject> replies = repliesToAdmin.computeIfAbsent(user.id, id -> new ArrayList<>());
        replies.add(reply);
        JsonObject data = reply.deepCopy();
        data.addProperty("replies", replies.size());
        return SokuBackend.reply(SokuBackend.INFO_OK, data);
    }
}
