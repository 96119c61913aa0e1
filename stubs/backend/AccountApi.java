package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * 后端替身的一个业务区：账户与"我的"：注册登录、找回与修改密码、设置、地址、兴趣、收藏与历史、通知、我的评论的接口
 * <p>
 * 云帆(KIWI)通行证（passport.portal.example）是另一家的登录服务，这里一并替身：会员来自 seed-account.json，
 * 登录回 {signal, data}。应用账户（auth.example）的用户在 Store 里；第三方账号（openname + openid，
 * 云帆会员的 openname 是 skykiwi）各对应一个 Store 用户。
 */
final class AccountApi {

    // presenter 检查的成功码
    static final int INFO_OPEN_LOGIN = 12303;  // ILoginOpenKIWIPresenter / ILoginOpenAccountPresenter
    static final int INFO_PROFILE_UPDATE = 14304; // IInterestPresenter / IInterestNewPresenter.updateRequest
    static final int INFO_HISTORY_NEWS = 33003;   // HistoryFragment1
    static final int INFO_HISTORY_LIFE = 22933;   // HistoryFragment2
    static final int INFO_ADDR_ADD = 14404;    // IDetailAddrPresenter
    static final int INFO_ADDR_LIST = 14504;   // ISettingsAddrListPresenter
    static final int INFO_ADDR_UPDATE = 14604; // IDetailAddrPresenter（修改、删除）
    static final int INFO_ADDR_DEFAULT = 14704;
    static final int INFO_AREA = 14904;        // AddressManager
    static final int INFO_MAIL_SENT = 13104;   // ISettingsBindMailPresenter（发绑定验证码）
    static final int INFO_MAIL_BIND = 13204;   // ISettingsBindMailCodePresenter（验证码绑定邮箱）
    // 云帆通行证的 signal（ILoginKIWIPresenter、ILoginKIWIInfoPresenter）
    static final int SIGNAL_OK = 1;
    static final int SIGNAL_BAD_PARAM = 100;
    static final int SIGNAL_WRONG_LOGIN = 1059;
    static final int SIGNAL_NO_USER = 1057;

    /**
     * 云帆会员
     */
    static final class Member {
        int uid;
        String username;
        String password;
        String email;
        String avatar;
        int gender;
        String signature;
        String token;
    }

    private final Store store;
    /**
     * 云帆会员：用户名 -> 会员
     */
    private final Map<String, Member> members = new HashMap<>();
    /**
     * 第三方账号 "openname:openid" -> 应用用户 id
     */
    private final Map<String, Integer> openAccounts = new HashMap<>();
    private int lastMemberId = 5000;
    /**
     * 地区：id -> {id, parent, name}（种子里的 areas）
     */
    private final Map<Integer, JsonObject> areas = new HashMap<>();
    /**
     * 用户 id -> 收货地址（AddrEntity 的字段；STATUS 0 已删、1 普通、2 默认）
     */
    private final Map<Integer, List<JsonObject>> addresses = new HashMap<>();
    private int lastAddressId = 0;
    /**
     * 用户 id -> 待绑定的邮箱与发出的验证码 {email, code}
     */
    private final Map<Integer, String[]> pendingMails = new HashMap<>();
    private final Random random = new Random();

    AccountApi(SokuBackend backend) {
        this.store = backend.store();
        JsonObject seed = Store.readSeed("seed-account.json");
        if (seed.has("members")) {
            for (JsonElement element : seed.getAsJsonArray("members")) {
                JsonObject m = element.getAsJsonObject();
                Member member = new Member();
                member.uid = m.has("uid") ? m.get("uid").getAsInt() : ++lastMemberId;
                lastMemberId = Math.max(lastMemberId, member.uid);
                member.username = m.get("username").getAsString();
                member.password = m.get("password").getAsString();
                member.email = string(m, "email");
                member.avatar = string(m, "avatar");
                member.gender = m.has("gender") ? m.get("gender").getAsInt() : 0;
                member.signature = string(m, "signature");
                members.put(member.username, member);
            }
        }
        if (seed.has("areas")) {
            for (JsonElement element : seed.getAsJsonArray("areas")) {
                JsonObject area = element.getAsJsonObject();
                areas.put(area.get("id").getAsInt(), area);
            }
        }
        // 云帆通行证
        backend.route("/v2/login/logging.do", this::kiwiLogin);
        backend.route("/v2/member/self.do", this::kiwiInfo);
        backend.route("/v1/member/register.do", this::kiwiRegister);
        backend.route("/v1/member/findpwd.do", this::kiwiFindPassword);
        // 应用账户
        backend.route("/user/login/open.do", this::openLogin);
        backend.route("/user/profile/update.do", this::updateProfile);
        backend.route("/user/send/email.do", this::sendBindMail);
        backend.route("/user/send/bind.do", this::bindMail);
        // 浏览记录：列表由这两个接口给；记录在登录用户打开资讯、生活详情时记下（详情请求带 userid），
        // 详情接口是新闻区、生活区的，这里在它们外面包一层
        backend.route("/news/getHistory.do", call -> history(call, "news", INFO_HISTORY_NEWS));
        SokuBackend.Endpoint newsDetail = backend.endpoint("/news/text.do");
        if (newsDetail != null) {
            backend.route("/news/text.do", call -> keepNewsHistory(call, newsDetail.handle(call)));
        }
        SokuBackend.Endpoint lifeDetail = backend.endpoint("/sk/main/text.do");
        if (lifeDetail != null) {
            backend.route("/sk/main/text.do", call -> keepLifeHistory(call, lifeDetail.handle(call)));
        }
        backend.route("/sk/main/getHistory.do", call -> history(call, "life", INFO_HISTORY_LIFE));
        // 发布/评论权限（COMMENT_EXCUSE）是发布区的接口，被编辑暂停的用户在这里改成拒绝
        SokuBackend.Endpoint excuse = backend.endpoint("/sk/user/excuse.do");
        if (excuse != null) {
            backend.route("/sk/user/excuse.do", call -> refuseForbidden(call, excuse.handle(call)));
        }
        // 通知标成已读
        backend.route("/sk/main/read.do", this::notificationsRead);
        // 收货地址
        backend.route("/user/profile/getArea.do", this::areas);
        backend.route("/user/profile/getaddr.do", this::addressList);
        backend.route("/user/profile/addaddr.do", this::addressAdd);
        backend.route("/user/profile/updaddr.do", this::addressUpdate);
        backend.route("/user/profile/defaddr.do", this::addressDefault);
    }

    private static String string(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static JsonObject signal(int signal, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("signal", signal);
        if (data != null) {
            reply.add("data", data);
        }
        return reply;
    }

    private synchronized Member memberById(int uid) {
        for (Member member : members.values()) {
            if (member.uid == uid) {
                return member;
            }
        }
        return null;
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

    // ---------------- 云帆通行证 ----------------

    /**
     * 云帆登录（VLoginKIWIModel，POST Constant.KIWI_LOGIN?password=明文&source&v&c&cv&device_id&username=）：
     * signal 1 + data {uid, token}；没有这个会员 1057，密码不对 1059
     */
    private synchronized JsonObject kiwiLogin(Call call) {
        String username = call.param("username");
        String password = call.param("password");
        if (username == null || username.isEmpty() || password == null || password.isEmpty()) {
            return signal(SIGNAL_BAD_PARAM, null);
        }
        Member member = members.get(username);
        if (member == null) {
            return signal(SIGNAL_NO_USER, null);
        }
        if (!member.password.equals(password)) {
            return signal(SIGNAL_WRONG_LOGIN, null);
        }
        member.token = UUID.randomUUID().toString().replace("-", "");
        JsonObject data = new JsonObject();
        data.addProperty("uid", member.uid);
        data.addProperty("token", member.token);
        return signal(SIGNAL_OK, data);
    }

    /**
     * 云帆会员信息（VLoginKIWIInfoModel，GET Constant.KIWI_INFO?uid&token）：
     * signal 1 + data KIWIInfoDataEntity {username, avatar, gender, email, signature}
     */
    private synchronized JsonObject kiwiInfo(Call call) {
        Member member = memberById(call.intParam("uid", -1));
        if (member == null || member.token == null || !member.token.equals(call.param("token"))) {
            return signal(102, null);
        }
        JsonObject data = new JsonObject();
        data.addProperty("username", member.username);
        data.addProperty("avatar", member.avatar);
        data.addProperty("gender", member.gender);
        data.addProperty("email", member.email);
        data.addProperty("signature", member.signature);
        return signal(SIGNAL_OK, data);
    }

    /**
     * 云帆注册页的表单提交（RegistActivity 的网页，POST username、password、email）：新会员，
     * signal 1 + data {uid, backurl=云帆登录页}（网页随后跳到 backurl，RegistActivity 见到它就关掉）；
     * 缺项 100，用户名已被占用 1054
     */
    private synchronized JsonObject kiwiRegister(Call call) {
        String username = call.param("username");
        String password = call.param("password");
        if (username == null || username.trim().isEmpty() || password == null || password.isEmpty()) {
            return signal(SIGNAL_BAD_PARAM, null);
        }
        if (members.containsKey(username)) {
            return signal(1054, null);
        }
        Member member = new Member();
        member.uid = ++lastMemberId;
        member.username = username;
        member.password = password;
        member.email = call.param("email");
        members.put(username, member);
        JsonObject data = new JsonObject();
        data.addProperty("uid", member.uid);
        data.addProperty("backurl", "https://mpassport.portal.example/v1/login/logging.do");
        return signal(SIGNAL_OK, data);
    }

    /**
     * 云帆找回密码页的表单提交（FogotPwdActivity 的网页，POST username、email=注册时的邮箱、password=新密码）：
     * 用户名和邮箱对得上就换密码，signal 1 + data {backurl=云帆登录页}；缺项 100，没有这个会员 1057，
     * 邮箱不对 1055
     */
    private synchronized JsonObject kiwiFindPassword(Call call) {
        String username = call.param("username");
        String email = call.param("email");
        String password = call.param("password");
        if (username == null || email == null || email.isEmpty() || password == null || password.isEmpty()) {
            return signal(SIGNAL_BAD_PARAM, null);
        }
        Member member = members.get(username);
        if (member == null) {
            return signal(SIGNAL_NO_USER, null);
        }
        if (!email.equalsIgnoreCase(member.email)) {
            return signal(1055, null);
        }
        member.password = password;
        member.token = null;
        JsonObject data = new JsonObject();
        data.addProperty("backurl", "https://mpassport.portal.example/v1/login/logging.do");
        return signal(SIGNAL_OK, data);
    }

    // ---------------- 应用账户 ----------------

    /**
     * 第三方账号登录（LoginOpenAccountRequest，参数 openname、openid、appkey、device、[unionid]）：
     * 第一次来的账号建一个用户；12303 + data LoginRequestEntity {isnew, haspwd, userid, millsec, token}
     */
    private JsonObject openLogin(Call call) {
        String openname = call.param("openname");
        String openid = call.param("openid");
        if (openname == null || openname.isEmpty() || openid == null || openid.isEmpty()) {
            return SokuBackend.refusal("参数错误");
        }
        String key = openname + ":" + openid;
        Store.User user;
        boolean isNew;
        synchronized (this) {
            Integer id = openAccounts.get(key);
            isNew = id == null;
            if (isNew) {
                String name = "";
                if ("skykiwi".equals(openname)) {
                    Member member = memberById(Integer.parseInt(openid));
                    if (member == null) {
                        return SokuBackend.refusal("云帆账号不存在");
                    }
                    name = member.username;
                }
                user = store.addUser(name);
                user.hasPwd = "skykiwi".equals(openname);
                openAccounts.put(key, user.id);
            } else {
                user = store.user(id);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("isnew", isNew);
        data.addProperty("haspwd", user.hasPwd);
        data.addProperty("userid", String.valueOf(user.id));
        data.addProperty("millsec", System.currentTimeMillis());
        data.addProperty("token", store.newToken(user, null));
        return SokuBackend.reply(INFO_OPEN_LOGIN, data);
    }

    /**
     * 修改用户信息（UserInfoEditRequest、兴趣页的 USER_INTEREST 更新，参数 token、userid、type、
     * updkey=逗号分隔的字段名、updvalue=逗号分隔的值（UserInfoEditRequest 编码两次），或 comment=个人描述）：
     * 存进用户，14304
     */
    private JsonObject updateProfile(Call call) {
        Store.User user = user(call);
        if (user == null) {
            return SokuBackend.refusal("请先登录");
        }
        synchronized (store) {
            String keys = call.param("updkey");
            String values = call.text("updvalue");
            if (keys != null && values != null) {
                String[] k = keys.split(",");
                // 只改一项时整个值都是它（签名里可以有逗号）
                String[] v = k.length == 1 ? new String[]{values} : values.split(",", -1);
                for (int i = 0; i < k.length && i < v.length; i++) {
                    setField(user, k[i].trim(), v[i]);
                }
            }
            if (call.param("comment") != null && keys == null) {
                user.comment = call.text("comment");
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("userid", user.id);
        return SokuBackend.reply(INFO_PROFILE_UPDATE, data);
    }

    private static void setField(Store.User user, String key, String value) {
        switch (key) {
            case "USER_NAME":
                user.name = value;
                break;
            case "GENDER":
                try {
                    user.gender = Integer.parseInt(value.trim());
                } catch (NumberFormatException ignored) {
                    // 不是数字：不改
                }
                break;
            case "IMG_SRC":
                user.imgSrc = "null".equals(value) || value.isEmpty() ? null : value;
                break;
            case "COMMENT":
                user.comment = value;
                break;
            case "HOBBY":
                user.hobby = value;
                break;
            default:
                break;
        }
    }

    // ---------------- 绑定邮箱 ----------------

    /**
     * 发绑定邮箱的验证码（EmailSendBindAccountRequest，参数 email、token、userid）：给这个地址"发"一封带
     * 6 位验证码的邮件（Store 的邮箱），13104；地址不像邮箱、已被别的用户绑定时拒绝
     */
    private JsonObject sendBindMail(Call call) {
        Store.User user = user(call);
        if (user == null) {
            return SokuBackend.refusal("请先登录");
        }
        String email = call.param("email");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return SokuBackend.refusal("邮箱格式不对");
        }
        if (boundElsewhere(user, email)) {
            return SokuBackend.refusal("这个邮箱已被别的账号绑定");
        }
        String code;
        synchronized (this) {
            code = String.format("%06d", random.nextInt(1000000));
            pendingMails.put(user.id, new String[]{email, code});
        }
        store.sendMail(email, "你正在绑定邮箱，验证码：" + code);
        return SokuBackend.reply(INFO_MAIL_SENT, null);
    }

    private boolean boundElsewhere(Store.User user, String email) {
        for (int id = 1001; store.user(id) != null; id++) {
            Store.User other = store.user(id);
            if (other != user && other.emailStatus == 1 && email.equalsIgnoreCase(other.email)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 用验证码绑定邮箱（EmailBindAccountRequest，参数 code、email、token、userid，可带 _passowrd=登录密码的 MD5）：
     * 邮箱和验证码与最近发出的一致就绑定（EMAIL_STATUS 1），带了密码就记为有密码（替身不存密码本身）；13204 + data {email}
     */
    private JsonObject bindMail(Call call) {
        Store.User user = user(call);
        if (user == null) {
            return SokuBackend.refusal("请先登录");
        }
        String email = call.param("email");
        synchronized (this) {
            String[] pending = pendingMails.get(user.id);
            if (pending == null || !pending[0].equalsIgnoreCase(email) || !pending[1].equals(call.param("code"))) {
                return SokuBackend.refusal("验证码不对");
            }
            pendingMails.remove(user.id);
        }
        synchronized (store) {
            user.email = email;
            user.emailStatus = 1;
            if (call.param("_passowrd") != null) {
                user.hasPwd = true;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("email", email);
        return SokuBackend.reply(INFO_MAIL_BIND, data);
    }

    // ---------------- 收货地址 ----------------

    /**
     * 地区的下一级（AddressManager 经 VGetAddressModel，参数 token、userid、id=上一级的 id，省一级为 0）：
     * 14904 + data {data:[{id, name}]}，没有下一级时列表为空
     */
    private JsonObject areas(Call call) {
        int parent = call.intParam("id", 0);
        JsonArray list = new JsonArray();
        synchronized (this) {
            for (JsonObject area : areas.values()) {
                if (area.get("parent").getAsInt() == parent) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", area.get("id").getAsInt());
                    item.addProperty("name", area.get("name").getAsString());
                    list.add(item);
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("data", list);
        return SokuBackend.reply(INFO_AREA, data);
    }

    private synchronized String areaName(int id) {
        JsonObject area = areas.get(id);
        return area == null ? "" : area.get("name").getAsString();
    }

    /**
     * 用户的收货地址（AddrListAccountRequest，参数 token、userid、type）：
     * 14504 + data AddrListEntity {addressList:[AddrEntity]}，默认地址在前，删掉的不列
     */
    private JsonObject addressList(Call call) {
        Store.User user = user(call);
        if (user == null) {
            return SokuBackend.refusal("请先登录");
        }
        JsonArray list = new JsonArray();
        for (JsonObject addr : addressBook(user.id)) {
            list.add(addr);
        }
        JsonObject data = new JsonObject();
        data.add("addressList", list);
        return SokuBackend.reply(INFO_ADDR_LIST, data);
    }

    /**
     * 用户的收货地址（副本，带地区名），默认的在前，和地址列表接口回的一样；商城区下单时按 address_code 找
     */
    synchronized List<JsonObject> addressBook(int uid) {
        List<JsonObject> book = new ArrayList<>();
        List<JsonObject> mine = addresses.getOrDefault(uid, new ArrayList<>());
        for (int pass = 0; pass < 2; pass++) {
            for (JsonObject addr : mine) {
                int status = addr.get("STATUS").getAsInt();
                if ((pass == 0 && status == 2) || (pass == 1 && status == 1)) {
                    book.add(withAreaNames(addr));
                }
            }
        }
        return book;
    }

    private JsonObject withAreaNames(JsonObject addr) {
        JsonObject copy = addr.deepCopy();
        copy.addProperty("LARGE", areaName(addr.get("LARGE_DISTRICT").getAsInt()));
        copy.addProperty("MEDIUM", areaName(addr.get("MEDIUM_DISTRICT").getAsInt()));
        copy.addProperty("MINIMAL", areaName(addr.get("MINIMAL_DISTRICT").getAsInt()));
        copy.addProperty("MICRO", areaName(addr.get("MICRO_DISTRICT").getAsInt()));
        return copy;
    }

    private synchronized JsonObject address(int uid, int id) {
        for (JsonObject addr : addresses.getOrDefault(uid, new ArrayList<>())) {
            if (addr.get("ID").getAsInt() == id && addr.get("STATUS").getAsInt() != 0) {
                return addr;
            }
        }
        return null;
    }

    /**
     * 新增收货地址（AddrAddAccountRequest，参数 token、appkey、userid、gender、mobile、nation、
     * large/medium/small/micro=各级地区 id、user_name 与 address 编码两次）：14404 + data {ID}。
     * 用户的第一个地址就是默认地址
     */
    private JsonObject addressAdd(Call call) {
        Store.User user = user(call);
        if (user == null) {
            return SokuBackend.refusal("请先登录");
        }
        String name = call.text("user_name");
        String mobile = call.param("mobile");
        String address = call.text("address");
        if (name == null || name.isEmpty() || mobile == null || mobile.isEmpty() || address == null || address.isEmpty()) {
            return SokuBackend.refusal("收货人、电话和地址都要填");
        }
        JsonObject addr = new JsonObject();
        synchronized (this) {
            List<JsonObject> mine = addresses.computeIfAbsent(user.id, k -> new ArrayList<>());
            boolean first = true;
            for (JsonObject other : mine) {
                if (other.get("STATUS").getAsInt() != 0) {
                    first = false;
                }
            }
            addr.addProperty("ID", ++lastAddressId);
            addr.addProperty("RECEIVE_NAME", name);
            addr.addProperty("GENDER", call.intParam("gender", 0));
            addr.addProperty("MOBILE", mobile);
            addr.addProperty("LARGE_DISTRICT", call.intParam("large", 0));
            addr.addProperty("MEDIUM_DISTRICT", call.intParam("medium", 0));
            addr.addProperty("MINIMAL_DISTRICT", call.intParam("small", 0));
            addr.addProperty("MICRO_DISTRICT", call.intParam("micro", 0));
            addr.addProperty("ADDRESS", address);
            addr.addProperty("NATION", call.param("nation") == null ? "nz" : call.param("nation"));
            addr.addProperty("STATUS", first ? 2 : 1);
            mine.add(addr);
        }
        JsonObject data = new JsonObject();
        data.addProperty("ID", addr.get("ID").getAsInt());
        return SokuBackend.reply(INFO_ADDR_ADD, data);
    }

    /**
     * 修改收货地址（AddrUpdteAccountRequest，参数 token、userid、id、updkey=逗号分隔的字段名、
     * updvalue=对应的值（编码两次）、address=详细地址（编码两次））：14604。删除就是 updkey=STATUS、updvalue=0
     */
    private JsonObject addressUpdate(Call call) {
        Store.User user = user(call);
        if (user == null) {
            return SokuBackend.refusal("请先登录");
        }
        String keys = call.param("updkey");
        String values = call.text("updvalue");
        if (keys == null || values == null) {
            return SokuBackend.refusal("参数错误");
        }
        synchronized (this) {
            JsonObject addr = address(user.id, call.intParam("id", -1));
            if (addr == null) {
                return SokuBackend.refusal("没有这个地址");
            }
            String[] k = keys.split(",");
            String[] v = values.split(",", -1);
            for (int i = 0; i < k.length && i < v.length; i++) {
                String key = k[i].trim();
                switch (key) {
                    case "RECEIVE_NAME":
                    case "MOBILE":
                    case "NATION":
                        addr.addProperty(key, v[i]);
                        break;
                    case "GENDER":
                    case "LARGE_DISTRICT":
                    case "MEDIUM_DISTRICT":
                    case "MINIMAL_DISTRICT":
                    case "MICRO_DISTRICT":
                    case "STATUS":
                        try {
                            addr.addProperty(key, Integer.parseInt(v[i].trim()));
                        } catch (NumberFormatException ignored) {
                            // 不是数字：不改
                        }
                        break;
                    default:
                        break;
                }
            }
            String address = call.text("address");
            if (address != null && !address.isEmpty() && addr.get("STATUS").getAsInt() != 0) {
                addr.addProperty("ADDRESS", address);
            }
        }
        return SokuBackend.reply(INFO_ADDR_UPDATE, null);
    }

    /**
     * 设为默认地址（ADDR_DEFAULT，参数 token、userid、id）：14704；原来的默认地址变回普通
     */
    private JsonObject addressDefault(Call call) {
        Store.User user = user(call);
        if (user == null) {
            return SokuBackend.refusal("请先登录");
        }
        synchronized (this) {
            JsonObject chosen = address(user.id, call.intParam("id", -1));
            if (chosen == null) {
                return SokuBackend.refusal("没有这个地址");
            }
            for (JsonObject addr : addresses.get(user.id)) {
                if (addr.get("STATUS").getAsInt() == 2) {
                    addr.addProperty("STATUS", 1);
                }
            }
            chosen.addProperty("STATUS", 2);
        }
        return SokuBackend.reply(INFO_ADDR_DEFAULT, null);
    }

    // ---------------- 通知 ----------------

    /**
     * 通知标成已读（NOTIFICATION_READ，VNotificationModel.netSetReadRequest，参数 token、userid、id=0 表示全部）：
     * 之后 /sk/main/notify.do 不再给这些通知
     */
    private JsonObject notificationsRead(Call call) {
        Store.User user = store.userByToken(call.param("token"));
        if (user == null) {
            return SokuBackend.refusal("请先登录");
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", store.readNotifications(user.id, call.intParam("id", 0)));
        return SokuBackend.reply(SokuBackend.INFO_OK, data);
    }

    // ---------------- 发布/评论权限 ----------------

    /**
     * 权限检查（ActionAccessManager、CommentDialog 经 VExcuseModel，参数 token、userid、isComment）回来了：
     * 用户被暂停（Store.forbid）时 data.excuse 为 STATUS 1、COMMENT 原因、INTERVAL_TIME 期限，应用据此弹框拦下
     */
    private JsonObject refuseForbidden(Call call, JsonObject reply) {
        Store.User user = store.userByToken(call.param("token"));
        String[] reason = user == null ? null : store.forbidden(user.id);
        if (reason != null && reply.has("data") && reply.getAsJsonObject("data").has("excuse")) {
            JsonObject excuse = reply.getAsJsonObject("data").getAsJsonObject("excuse");
            excuse.addProperty("STATUS", 1);
            excuse.addProperty("COMMENT", reason[0]);
            excuse.addProperty("INTERVAL_TIME", reason[1]);
        }
        return reply;
    }

    // ---------------- 浏览记录 ----------------

    /**
     * 资讯详情（/news/text.do，参数 id、modelid、userid）回来了：userid 是用户时记一条资讯浏览记录，
     * 条目取详情的第一段（f_info_id、modelid、f_title、f_small_image 等列表字段）
     */
    private JsonObject keepNewsHistory(Call call, JsonObject reply) {
        Store.User user = store.user(call.intParam("userid", 0));
        if (user != null && reply.has("data") && reply.getAsJsonObject("data").has("text")) {
            JsonArray text = reply.getAsJsonObject("data").getAsJsonArray("text");
            if (text.size() > 0) {
                JsonObject item = new JsonObject();
                for (Map.Entry<String, JsonElement> field : text.get(0).getAsJsonObject().entrySet()) {
                    if (field.getValue().isJsonPrimitive()) {
                        item.add(field.getKey(), field.getValue());
                    }
                }
                store.addHistory(user.id, "news", item);
            }
        }
        return reply;
    }

    /**
     * 生活详情（/sk/main/text.do，参数 rootid、id、userid）回来了：userid 是用户时记一条生活浏览记录，
     * 条目是详情的 dataItem，带上 HistoryFragment2 按它选详情页的 ROOT_ID；浏览记录的条目
     * （HistoryLifeEntity）把 PUB_TIME、UPDATE_TIME 读成 int，这两项给秒数
     */
    private JsonObject keepLifeHistory(Call call, JsonObject reply) {
        Store.User user = store.user(call.intParam("userid", 0));
        if (user != null && reply.has("data") && reply.getAsJsonObject("data").has("dataItem")) {
            JsonObject item = reply.getAsJsonObject("data").getAsJsonObject("dataItem").deepCopy();
            item.addProperty("ROOT_ID", call.intParam("rootid", 0));
            for (String time : new String[]{"PUB_TIME", "UPDATE_TIME"}) {
                if (item.has(time) && item.get(time).isJsonPrimitive() && item.get(time).getAsLong() > Integer.MAX_VALUE) {
                    item.addProperty(time, item.get(time).getAsLong() / 1000);
                }
            }
            store.addHistory(user.id, "life", item);
        }
        return reply;
    }

    /**
     * 浏览记录（HISTORY_NEWS / HISTORY_LIFE，参数 token、userid、pagenumber、pagecount）：
     * 成功码 + data {history:[看过的条目]}，最近看的在前。记录由新闻、生活区的详情接口用 Store.addHistory 记下
     */
    private JsonObject history(Call call, String kind, int info) {
        Store.User user = store.userByToken(call.param("token"));
        if (user == null) {
            return SokuBackend.refusal("请先登录");
        }
        JsonObject data = new JsonObject();
        data.add("history", SokuBackend.array(store.history(user.id, kind,
                call.intParam("pagenumber", 1), call.intParam("pagecount", 20))));
        return SokuBackend.reply(info, data);
    }
}
