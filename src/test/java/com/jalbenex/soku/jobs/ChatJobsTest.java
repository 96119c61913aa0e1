/*
 * Robolectric journeys through private chat, chat rooms, the friends listing and the forum page,
 * with BackendRule serving the app's requests and the chat SDK running in the same process. Every
 * activity opened through open() or the launch helpers is recorded, so tearDown can end it. The
 * chat login is cleared after each test because EMClient is a process-wide singleton. Picker
 * screens are answered by hand: nextForResult finds the for-result intent, and choose,
 * chooseListed and pickPicture reply to it with receiveResult. BackendRule.waitUntil polls for
 * work that finishes on other threads or after a backend round trip.
 */
package com.jalbenex.soku.jobs;

import static com.jalbenex.soku.jobs.PostJobsSteps.assertTappable;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.jalbenex.soku.BackendRule;
import com.jalbenex.soku.R;
import com.jalbenex.soku.activity.AddChatActivity;
import com.jalbenex.soku.activity.AddFriendsActivity;
import com.jalbenex.soku.activity.BBSActivity;
import com.jalbenex.soku.activity.ChatActivity;
import com.jalbenex.soku.activity.ChatAddCommentActivity;
import com.jalbenex.soku.activity.ChatListActivity;
import com.jalbenex.soku.activity.DetailChatActivity;
import com.jalbenex.soku.activity.DetailFriendsActivity;
import com.jalbenex.soku.activity.ListChatActivity;
import com.jalbenex.soku.activity.LoginActivity;
import com.jalbenex.soku.activity.MainActivity;
import com.jalbenex.soku.activity.MultiClassSelectorActivity;
import com.jalbenex.soku.base.Constant;
import com.jalbenex.soku.entity.CommentEntity;
import com.jalbenex.soku.entity.GroupEntity;
import com.jalbenex.soku.fragments.ThirdFragment;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.util.Utils;
import com.jalbenex.soku.view.PullToRefreshWhiteHeaderListView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * 私聊、聊天室、交友和论坛页，后台替身在线。私聊的消息在聊天 SDK 替身里（只在本机）；
 * 管理员（sk_0）不是聊天账号，它的消息由替身模拟服务器推送，给它的回复经服务器（Constant.MSG_REPLY）。
 */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Holds every controller opened during a test, in order; tearDown destroys them all, and any
     * that throw because they already finished are skipped.
     */
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();

    @After
    public void tearDown() {
        for (ActivityController<? extends Activity> controller : controllers) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // 已经结束的页面
            }
        }
        // 聊天登录是进程内的单例状态，别留给同一进程里的其它测试
        EMClient.getInstance().logout(true);
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the screen through create, start and resume and makes it visible, so the
        // returned activity has inflated views and has already sent its onCreate requests.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /**
     * 登录页用云帆账号登录（同时登录聊天），再像重新打开应用那样从桌面启动首页
     */
    private MainActivity logInAndStart() {
        logIn();
        // 应用重开：聊天要由首页重新登录
        EMClient.getInstance().logout(false);
        // The launcher-style start of MainActivity is recorded like any other controller, so it is
        // torn down after the test.
        ActivityController<? extends Activity> main = BackendRule.launchFromLauncher();
        controllers.add(main);
        return (MainActivity) main.get();
    }

    /**
     * 登录页用云帆账号登录（登录流程同时登录聊天）
     */
    private void logIn() {
        LoginActivity login = open(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        ((EditText) login.findViewById(R.id.et_login_name)).setText("kiwi_lin");
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText("kiwi2016");
        login.findViewById(R.id.tv_login_btn).performClick();
        // The login screen finishing is the sign that the login went through; the 20 s limit
        // covers the backend round trip.
        assertTrue("登录完成", BackendRule.waitUntil(login::isFinishing, 20000));
    }

    /**
     * screen 为结果打开的下一个页面（screen 是 null 时不看是哪个页面）；先前不为结果打开的页面跳过，最多等 10 秒
     */
    private static Intent nextForResult(Activity screen, Class<? extends Activity> target) {
        Intent[] found = new Intent[1];
        // Drains the screen's queue of for-result starts on each poll. Entries with a negative
        // request code, which come from plain startActivity, and entries for other targets are
        // taken off the queue and dropped, so a later call will not see them.
        assertTrue("打开了" + (target == null ? "下一页" : target.getSimpleName()), BackendRule.waitUntil(() -> {
            ShadowActivity.IntentForResult next;
            while (found[0] == null && (next = shadowOf(screen).getNextStartedActivityForResult()) != null) {
                // A null target accepts the first for-result start of any class; pickPicture
                // relies on this because it does not check the picker's class.
                if (next.requestCode >= 0 && (target == null
                        || target.getName().equals(next.intent.getComponent().getClassName()))) {
                    found[0] = next.intent;
                }
            }
            return found[0] != null;
        }, 10000));
        return found[0];
    }

    /**
     * 选择页（MultiClassSelectorActivity）带回一项
     */
    private static void choose(Activity screen, int clickId, GroupEntity chosen) {
        screen.findViewById(clickId).performClick();
        Intent pick = nextForResult(screen, MultiClassSelectorActivity.class);
        Intent result = new Intent();
        // The selector is never opened: its request is answered directly with result code 200 and
        // the chosen GroupEntity under "group".
        result.putExtra("group", chosen);
        shadowOf(screen).receiveResult(pick, 200, result);
        // 两次点击之间主线程走一走（ButterKnife 的防连点在主线程上解除）
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * 点开选择页，在它列出的项里点第 position 项，结果交回 screen
     */
    private void chooseListed(Activity screen, int clickId, int position) {
        screen.findViewById(clickId).performClick();
        Intent pick = nextForResult(screen, MultiClassSelectorActivity.class);
        // Unlike choose, the selector really runs here, so the backend-loaded list decides what
        // comes back.
        MultiClassSelectorActivity selector = open(MultiClassSelectorActivity.class, pick);
        ListView list = selector.findViewById(R.id.lv_class);
        // 分类页自己向服务器要这一级的分类
        assertTrue(BackendRule.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > position, 10000));
        // Item ids are passed as the adapter reports them, so the selector's click handler sees
        // the same values as a real tap.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
        shadowOf(Looper.getMainLooper()).idle();
        // The selector's recorded result code and data are replayed into the calling screen,
        // because the result is not carried between the two activities unless it is delivered
        // here.
        shadowOf(screen).receiveResult(pick, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * 列表里某一行文字（R.id.tv_title）为 title 的位置（含表头），没有时 -1
     */
    private static int rowOf(ListView list, String title) {
        ListAdapter adapter = list.getAdapter();
        if (adapter == null) {
            return -1;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            // Header rows report an item id of -1 through the list's header-wrapping adapter, so
            // skipping ids of 0 or less leaves only data rows. The returned position still counts
            // the headers, as performItemClick expects.
            if (adapter.getItemId(i) <= 0) {
                continue;
            }
            TextView tv = adapter.getView(i, null, list).findViewById(R.id.tv_title);
            if (tv != null && title.contentEquals(tv.getText())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 点"添加图片"格子打开图片选择页，它带回 count 张图片的路径
     */
    private static void pickPicture(Activity screen, int gridId, int count) {
        GridView grid = screen.findViewById(gridId);
        // Cell 0's iv_img is the add-picture cell; its for-result intent is taken without checking
        // which screen it targets.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_img).performClick();
        Intent pick = nextForResult(screen, null);
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Each picture is a solid 640×480 JPEG whose green value changes with its index: 80,
            // 120, 160 and so on. count must stay at 5 or less, because 80 + 40·5 goes past 255,
            // which java.awt.Color rejects.
            BufferedImage image = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(new Color(200, 80 + 40 * i, 60));
            g.fillRect(0, 0, 640, 480);
            g.dispose();
            // Names based on nanoTime keep every file unique in the screen's cache directory, even
            // across calls in the same test.
            File file = new File(screen.getCacheDir(), System.nanoTime() + ".jpg");
            try {
                ImageIO.write(image, "jpg", file);
            } catch (IOException e) {
                throw new AssertionError(e);
            }
            paths.add(file.getAbsolutePath());
        }
        Intent result = new Intent();
        // The file paths are returned under "selector_results" with RESULT_OK, which the posting
        // screens read as the chosen images.
        result.putStringArrayListExtra("selector_results", paths);
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, result);
    }

    /**
     * 替身里某根分类下标题为 title 的信息的 ID（列表接口查；应用里没有交友列表页），没有时 0
     */
    private int listedId(int rootId, String title) throws IOException {
        // Asks the backend's list endpoint directly on loopback, bypassing any proxy, for page 1
        // with 50 rows; a matching listing further down is not found and 0 is returned.
        URL url = new URL("http://127.0.0.1:" + backend.server().getPort()
                + "/sk/main/catelist.do?rootid=" + rootId + "&id=0&location_code=0&sorttype=0&pagenumber=1&pagecount=50");
        HttpURLConnection connection = (HttpURLConnection) url.openConnection(Proxy.NO_PROXY);
        try (InputStream in = connection.getInputStream()) {
            // The rows sit under data.data in the reply; each row's TITLE is compared exactly and
            // its ID is returned.
            JsonObject reply = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonElement row : reply.getAsJsonObject("data").getAsJsonArray("data")) {
                if (title.equals(row.getAsJsonObject().get("TITLE").getAsString())) {
                    return row.getAsJsonObject().get("ID").getAsInt();
                }
            }
        }
        return 0;
    }

    private static String text(EMMessage message) {
        // The body is cast without a check, so only text messages may be passed in.
        return ((EMTextMessageBody) message.getBody()).getMessage();
    }

    private static int messageCount(String username) {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(username);
        // Returns 0 when no conversation exists yet, so a count taken before the first message
        // still works.
        return conversation == null ? 0 : conversation.getAllMessages().size();
    }

    /**
     * 会话列表里与 username 的会话所在的行（含表头），没有时 -1
     */
    private static int conversationRow(ListView lvChat, String username) {
        // Starts after the header views so the index is a list position that works with
        // performItemClick; items that are not EMConversation are skipped.
        for (int i = lvChat.getHeaderViewsCount(); i < lvChat.getCount(); i++) {
            Object item = lvChat.getAdapter().getItem(i);
            if (item instanceof EMConversation && username.equals(((EMConversation) item).getUserName())) {
                return i;
            }
        }
        return -1;
    }

    private static ListView messageRows(ChatActivity chat) {
        // The message list keeps its ListView inside a swipe-refresh layout; the first ListView
        // child is returned, and the test fails if there is none.
        EaseChatMessageList list = chat.findViewById(R.id.message_list);
        ViewGroup refresh = list.getSwipeRefreshLayout();
        for (int i = 0; i < refresh.getChildCount(); i++) {
            if (refresh.getChildAt(i) instanceof ListView) {
                return (ListView) refresh.getChildAt(i);
            }
        }
        throw new AssertionError("消息列表里没有 ListView");
    }

    private static void send(ChatActivity chat, String content) {
        // Depends on the input menu's child order: child 0 must be the EditText and child 1 the
        // send button.
        EaseChatInputMenu input = chat.findViewById(R.id.input_menu);
        ((EditText) input.getChildAt(0)).setText(content);
        input.getChildAt(1).performClick();
    }

    /**
     * 首页登录聊天；管理员来了消息，消息页列出会话和未读数，点进去看到消息，回复经服务器记入会话
     */
    @Test
    public void privateChatWithTheAdmin() {
        MainActivity main = logInAndStart();
        String me = "sk_" + UserManager.getInstance().getUid();
        assertTrue("首页自动登录后登录聊天", BackendRule.waitUntil(
                () -> EMClient.getInstance().isConnected() && me.equals(EMClient.getInstance().getCurrentUser()), 15000));

        // 替身的会话在同一进程里一直留着：只看这次新增的
        int before = messageCount("sk_0");
        // Puts an incoming text from sk_0 into the local chat client, the way a server push would
        // arrive.
        EMClient.getInstance().chatManager().receiveTextMessage("sk_0", "您发布的信息已通过审核");

        // 新闻页右上角的消息入口
        main.findViewById(R.id.rl_msg).performClick();
        Intent toList = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatListActivity.class.getName(), toList.getComponent().getClassName());
        ChatListActivity list = open(ChatListActivity.class, toList);
        ListView lvChat = list.findViewById(R.id.lv_chat);
        // 同一进程里之前的测试可能留下别的会话：找管理员那一行
        int[] found = {-1};
        // The polled condition keeps the found row in the array; 5 s is enough because the
        // conversation is already held locally.
        assertTrue(BackendRule.waitUntil(() -> (found[0] = conversationRow(lvChat, "sk_0")) >= 0, 5000));
        int row = found[0];
        View rowView = lvChat.getAdapter().getView(row, null, lvChat);
        assertEquals("admin", ((TextView) rowView.findViewById(R.id.tv_nick)).getText().toString());
        assertEquals("您发布的信息已通过审核", ((TextView) rowView.findViewById(R.id.tv_msg)).getText().toString());
        assertEquals("1", ((TextView) rowView.findViewById(R.id.tv_unread)).getText().toString());
        assertEquals(View.VISIBLE, rowView.findViewById(R.id.tv_unread).getVisibility());

        // The row index is passed as the item id too; the click must open ChatActivity with userId
        // sk_0.
        lvChat.performItemClick(rowView, row, row);
        Intent toChat = shadowOf(list).getNextStartedActivity();
        assertEquals("sk_0", toChat.getStringExtra("userId"));
        ChatActivity chat = open(ChatActivity.class, toChat);
        assertEquals("admin", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());
        ListView rows = messageRows(chat);
        // The chat shows the whole conversation, including messages left by earlier tests in the
        // process, so the expected count is before plus the one just received.
        assertEquals(before + 1, rows.getAdapter().getCount());
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation("sk_0");
        assertEquals("看过就已读", 0, conversation.getUnreadMsgCount());

        send(chat, "谢谢，已收到");
        // The count moves to before + 2 (the notice plus this reply) only when the reply comes
        // back, so it is polled.
        assertTrue("服务器收下回复后记入会话", BackendRule.waitUntil(() -> rows.getAdapter().getCount() == before + 2, 10000));
        EMMessage reply = conversation.getLastMessage();
        assertEquals("谢谢，已收到", text(reply));
        // Even though the reply goes through the server, it is recorded as sent from this user's
        // chat id to sk_0.
        assertEquals(me, reply.getFrom());
        assertEquals("sk_0", reply.getTo());
    }

    /**
     * 聊天没连着（比如首页登录聊天时断了网）：点新闻页的消息入口打开消息页，聊天重新登录上
     */
    @Test
    public void messagesEntryLogsTheChatInAgain() {
        MainActivity main = logInAndStart();
        assertTrue(BackendRule.waitUntil(() -> EMClient.getInstance().isConnected(), 15000));
        // Logging the chat out after it has connected stands in for a dropped chat login; opening
        // the messages entry must then log in again without help.
        EMClient.getInstance().logout(false);

        main.findViewById(R.id.rl_msg).performClick();
        Intent toList = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatListActivity.class.getName(), toList.getComponent().getClassName());
        assertTrue("聊天重新登录", BackendRule.waitUntil(() -> EMClient.getInstance().isConnected(), 15000));
    }

    /**
     * 服务器不收给管理员的回复：弹出服务器给的原因，回复不记入会话
     */
    @Test
    public void refusedReplyToTheAdminIsNotListed() {
        logInAndStart();
        assertTrue(BackendRule.waitUntil(() -> EMClient.getInstance().isConnected(), 15000));
        EMClient.getInstance().chatManager().receiveTextMessage("sk_0", "请补充联系方式");
        // before is taken after the incoming message, so only the refused reply could change the
        // count.
        int before = messageCount("sk_0");
        // After this, the backend rejects Constant.MSG_REPLY with the given reason, and the chat
        // screen must show that reason as a toast.
        backend.server().refuse(Constant.MSG_REPLY, "管理员暂时不接收回复");

        // Opens the admin conversation directly, with id 0 and the title "admin", without going
        // through the messages list.
        ChatActivity chat = open(ChatActivity.class, ChatActivity.getIntentToMe(RuntimeEnvironment.getApplication(), 0, "admin"));
        send(chat, "021 555 0100");
        assertTrue(BackendRule.waitUntil(() -> ShadowToast.showedToast("管理员暂时不接收回复"), 10000));
        // Waits for any late requests before counting, so a reply recorded after the toast would
        // still be noticed.
        backend.waitQuiet(300, 5000);
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation("sk_0");
        assertEquals(before, conversation.getAllMessages().size());
        assertEquals("请补充联系方式", text(conversation.getLastMessage()));
    }

    /**
     * 同一账号在别处登录：聊天服务器断开本机（冲突），DemoHelper 把用户带回首页，首页退出登录
     */
    @Test
    public void loginElsewhereReturnsToTheMainScreen() {
        logInAndStart();
        assertTrue(BackendRule.waitUntil(() -> EMClient.getInstance().isConnected(), 15000));

        // Raises the SDK's disconnect for a login on another device. The app must then start
        // MainActivity with ACCOUNT_CONFLICT set.
        EMClient.getInstance().notifyDisconnected(EMError.USER_LOGIN_ANOTHER_DEVICE);
        Intent[] back = new Intent[1];
        assertTrue(BackendRule.waitUntil(() -> {
            // The application's queue of started activities is checked, because the screen started
            // for the conflict is recorded there; starts without the conflict flag are taken off
            // and ignored.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getBooleanExtra(Constant.ACCOUNT_CONFLICT, false)) {
                back[0] = next;
            }
            return back[0] != null;
        }, 10000));
        assertEquals(MainActivity.class.getName(), back[0].getComponent().getClassName());

        // Opening MainActivity with the conflict intent is what must log out both the account and
        // the chat.
        MainActivity main = open(MainActivity.class, back[0]);
        assertNotNull(main);
        assertFalse("本机退出登录", UserManager.getInstance().isLogin());
        assertFalse("聊天也退出", EMClient.getInstance().isLoggedInBefore());
    }

    /**
     * 交友：发布页带图片发出，详情页显示出来（自己的可删除）；别人的交友详情点"马上联系"与发布者私聊
     */
    @Test
    public void friendsListingIsPublishedShownAndItsPosterCanBeChatted() throws IOException {
        logIn();
        // nanoTime makes the title unique, so listedId finds this post and not an older one with
        // the same text.
        String title = "周末一起打羽毛球 " + System.nanoTime();
        AddFriendsActivity add = open(AddFriendsActivity.class,
                Utils.getMyIntent(RuntimeEnvironment.getApplication(), AddFriendsActivity.class, 120277));
        ((EditText) add.findViewById(R.id.et_title)).setText(title);
        ((EditText) add.findViewById(R.id.et_name)).setText("小林");
        ((EditText) add.findViewById(R.id.et_age)).setText("28");
        // The region comes back from a selector that is never opened, with the test's own
        // GroupEntity.
        choose(add, R.id.rl_location, new GroupEntity(2, 0, "北岸"));
        ((EditText) add.findViewById(R.id.et_desc)).setText("喜欢运动");
        ((EditText) add.findViewById(R.id.et_rule)).setText("会打羽毛球");
        ((EditText) add.findViewById(R.id.et_mobile)).setText("0215550100");
        pickPicture(add, R.id.gv_grid, 1);
        // Sending requires at least one picture, so one is picked first.
        add.findViewById(R.id.tv_post).performClick();
        assertTrue("发布后关闭发布页", BackendRule.waitUntil(add::isFinishing, 20000));
        assertTrue(ShadowToast.showedToast("发布成功"));

        // rootid 15 is where this test's friends posts are listed, and the listing's id is looked
        // up by title.
        int id = listedId(15, title);
        assertTrue("发布的交友信息进了列表", id > 0);
        Intent mine = new Intent(RuntimeEnvironment.getApplication(), DetailFriendsActivity.class);
        mine.putExtra("id", id);
        mine.putExtra("rootid", 15);
        DetailFriendsActivity detail = open(DetailFriendsActivity.class, mine);
        TextView tvTitle = detail.findViewById(R.id.tv_title);
        assertTrue(BackendRule.waitUntil(() -> title.contentEquals(tvTitle.getText()), 10000));
        assertEquals("小林", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        // For the poster's own post, tv_contact reads "删除本贴" instead of offering contact.
        assertEquals("删除本贴", ((TextView) detail.findViewById(R.id.tv_contact)).getText().toString());

        // 别人发的交友信息（种子里 901 号用户的）
        Intent others = new Intent(RuntimeEnvironment.getApplication(), DetailFriendsActivity.class);
        others.putExtra("id", 15001);
        others.putExtra("rootid", 15);
        // The poster's name is read from this detail screen and compared later with the chat
        // title.
        DetailFriendsActivity other = open(DetailFriendsActivity.class, others);
        TextView contact = other.findViewById(R.id.tv_contact);
        assertTrue(BackendRule.waitUntil(() -> "马上联系".contentEquals(contact.getText()), 10000));
        String poster = ((TextView) other.findViewById(R.id.tv_username)).getText().toString();
        contact.performClick();
        Intent toChat = shadowOf(other).getNextStartedActivity();
        assertEquals("sk_901", toChat.getStringExtra("userId"));
        ChatActivity chat = open(ChatActivity.class, toChat);
        // The chat title shows the same poster name as the detail screen.
        assertEquals(poster, ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());
        int before = messageCount("sk_901");
        send(chat, "你好，我也想去爬山");
        // Polls for exactly one new row; a message to an ordinary chat user is added to the local
        // conversation without a backend round trip.
        assertTrue(BackendRule.waitUntil(() -> messageRows(chat).getAdapter().getCount() == before + 1, 5000));
        assertEquals("你好，我也想去爬山", text(EMClient.getInstance().chatManager().getConversation("sk_901").getLastMessage()));
    }

    /**
     * 论坛页：打开论坛手机版，加载时显示等待框，页面加载完收起；返回键先退网页历史，没有历史时关页
     */
    @Test
    public void forumPageLoadsTheForum() {
        BBSActivity bbs = open(BBSActivity.class, new Intent(RuntimeEnvironment.getApplication(), BBSActivity.class));
        WebView web = bbs.findViewById(R.id.web_view);
        // The shadow WebView only records the URL it was asked to load and fetches nothing, which
        // is why the finish of the page load is triggered by hand below.
        assertEquals("https://bbs.forum.example/forum.php?tmobile=1", shadowOf(web).getLastLoadedUrl());
        assertTrue("加载中显示等待框", ShadowDialog.getLatestDialog().isShowing());

        // Calling onPageFinished on the screen's own WebViewClient mimics the page completing, and
        // that must dismiss the wait dialog.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertFalse("页面加载完收起等待框", ShadowDialog.getLatestDialog().isShowing());

        bbs.findViewById(R.id.i_back).performClick();
        assertTrue(bbs.isFinishing());
    }

    // ---------------- 聊天室（每日吐槽，rootid 16） ----------------

    /**
     * 生活页的“每日吐槽”打开聊天室列表，点一个看详情；点评论框去写评论（带一张图），写完回到详情，评论和图都列出来
     */
    @Test
    public void chatRoomsAreListedShownAndCommented() throws IOException {
        BackendRule.signIn("吐槽小李");
        ActivityController<? extends Activity> start = BackendRule.launchFromLauncher();
        controllers.add(start);
        MainActivity main = (MainActivity) start.get();
        // 首页加载完（新闻页选好频道时会改页面共用的统计 rootId，详情页的请求也读它）
        backend.waitQuiet(500, 20000);
        // The "每日吐槽" cell is found by its label inside the category grid; clickEntry climbs up to
        // the view that has the click listener.
        clickEntry(LifeJobsTest.fragment(main, ThirdFragment.class).getView().findViewById(R.id.rl_category), "每日吐槽");
        Intent toList = shadowOf(main).getNextStartedActivity();
        assertEquals(ListChatActivity.class.getName(), toList.getComponent().getClassName());
        ListChatActivity list = open(ListChatActivity.class, toList);
        String title = "奥克兰的公交又晚点了";
        ListView rows = chatRows(list, title);
        // rowOf returns a position that counts header rows, which is what both getView on the
        // list's adapter and performItemClick expect.
        int row = rowOf(rows, title);
        rows.performItemClick(rows.getAdapter().getView(row, null, rows), row, rows.getAdapter().getItemId(row));
        Intent toDetail = shadowOf(list).getNextStartedActivity();
        // The seeded room with this title has id 16001, and the detail screen is opened with it.
        assertEquals(16001, toDetail.getIntExtra("id", 0));
        DetailChatActivity detail = open(DetailChatActivity.class, toDetail);
        assertTrue(BackendRule.waitUntil(() -> title.contentEquals(((TextView) detail.findViewById(R.id.tv_title)).getText()), 10000));
        assertEquals("吐槽小王", ((TextView) detail.findViewById(R.id.tv_user)).getText().toString());
        assertEquals("生活吐槽", ((TextView) detail.findViewById(R.id.tv_sort)).getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.tv_comment)).getText().toString().startsWith("早上等了四十分钟"));

        detail.findViewById(R.id.et_comment).performClick();
        // Tapping the comment box opens ChatAddCommentActivity for a result; the test then opens
        // that screen itself from the same intent.
        Intent toComment = nextForResult(detail, ChatAddCommentActivity.class);
        ChatAddCommentActivity add = open(ChatAddCommentActivity.class, toComment);
        assertEquals(title, ((TextView) add.findViewById(R.id.tv_topic)).getText().toString());
        pickPicture(add, R.id.gv_grid, 1);
        ((EditText) add.findViewById(R.id.et_feedback)).setText("我也等了半小时");
        add.findViewById(R.id.tv_submit).performClick();
        assertTrue("评论发出后关闭", BackendRule.waitUntil(add::isFinishing, 20000));
        // The comment screen finishes with result code 601 after the comment and its picture are
        // sent.
        assertEquals(601, shadowOf(add).getResultCode());

        // The result is delivered with no data, so only the code 601 can make the detail screen
        // load the comments again.
        shadowOf(detail).receiveResult(toComment, 601, null);
        ListView replies = detail.findViewById(R.id.lv_reply);
        assertTrue("详情页刷新出新评论", BackendRule.waitUntil(() -> replies.getAdapter() != null
                && replies.getAdapter().getCount() == 1, 10000));
        // The adapter's items are CommentEntity objects; the picture count shows the upload was
        // attached to this comment.
        CommentEntity comment = (CommentEntity) replies.getAdapter().getItem(0);
        assertEquals("我也等了半小时", comment.getCOMMENT());
        assertEquals("吐槽小李", comment.getUSER_NAME());
        assertEquals(1, comment.getIMG_LIST().size());
    }

    /**
     * 聊天室列表的“发布”：选类型、地区，写标题内容，带两张图发出；图片传完关页，新帖排在列表最前，替身里存着所填的和图
     */
    @Test
    public void chatRoomIsPublishedWithPictures() throws Exception {
        BackendRule.signIn("发帖小陈");
        ListChatActivity list = open(ListChatActivity.class,
                Utils.getMyIntent(RuntimeEnvironment.getApplication(), ListChatActivity.class, 120024));
        list.findViewById(R.id.tv_add).performClick();
        Intent toAdd = shadowOf(list).getNextStartedActivity();
        assertEquals(AddChatActivity.class.getName(), toAdd.getComponent().getClassName());
        AddChatActivity add = open(AddChatActivity.class, toAdd);
        String title = "楼下装修太吵了 " + System.nanoTime();
        ((EditText) add.findViewById(R.id.et_title)).setText(title);
        // Runs the real selector and takes its first row, which the backend's type list makes
        // "生活吐槽".
        chooseListed(add, R.id.ll_type, 0);
        assertEquals("生活吐槽", ((TextView) add.findViewById(R.id.tv_type)).getText().toString());
        choose(add, R.id.ll_location, new GroupEntity(2, 0, "北岸"));
        ((EditText) add.findViewById(R.id.et_desc)).setText("早上七点就开始砸墙");
        pickPicture(add, R.id.grid_view, 2);
        add.findViewById(R.id.tv_post).performClick();
        // 30 s allows for the post request followed by the picture uploads before the screen
        // closes.
        assertTrue("图片传完关闭发布页", BackendRule.waitUntil(add::isFinishing, 30000));
        assertTrue(ShadowToast.showedToast("图片上传成功"));

        int id = listedId(16, title);
        assertTrue("发布的吐槽进了列表", id > 0);
        // The stored listing is read straight from the backend: category 161 is the id of the
        // chosen type, and location 2 is the region chosen above.
        JsonObject kept = LifeJobsTest.listing(backend.server(), 16, id);
        assertEquals(161, kept.get("CATEGORY_ID").getAsInt());
        assertEquals(2, kept.get("LOCATION_CODE").getAsInt());
        assertEquals("早上七点就开始砸墙", kept.get("CONTEXT").getAsString());
        // Nothing on the form was set to anonymous, so 0 is expected.
        assertEquals(0, kept.get("ANONYMOUS").getAsInt());
        assertFalse("第一张图随帖子发出作主图", kept.get("IMG_SRC").getAsString().isEmpty());
        assertEquals("第二张图由批量上传追加", 1, kept.getAsJsonArray("imgList").size());

        ListChatActivity again = open(ListChatActivity.class,
                Utils.getMyIntent(RuntimeEnvironment.getApplication(), ListChatActivity.class, 120024));
        ListView rows = chatRows(again, title);
        // rowOf counts header rows, so the first data row sits at getHeaderViewsCount().
        assertEquals("新帖排最前", rows.getHeaderViewsCount(), rowOf(rows, title));

        // 发帖人打开自己的帖子：“编辑”去发布页，“删除”确认后服务器里成了已删除
        int row = rowOf(rows, title);
        rows.performItemClick(rows.getAdapter().getView(row, null, rows), row, rows.getAdapter().getItemId(row));
        DetailChatActivity mine = open(DetailChatActivity.class, shadowOf(again).getNextStartedActivity());
        assertTrue(BackendRule.waitUntil(() -> title.contentEquals(((TextView) mine.findViewById(R.id.tv_title)).getText()), 10000));
        assertTappable(mine.findViewById(R.id.medit));
        mine.findViewById(R.id.medit).performClick();
        assertEquals(AddChatActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
        assertTappable(mine.findViewById(R.id.tv_del));
        mine.findViewById(R.id.tv_del).performClick();
        // The delete is confirmed through the alert dialog's positive button.
        ShadowDialog.getLatestDialog().findViewById(R.id.ios_alert_pos).performClick();
        assertTrue(BackendRule.waitUntil(() -> ShadowToast.showedToast("删除成功"), 15000));
        assertEquals(0, LifeJobsTest.listing(backend.server(), 16, id).get("STATUS").getAsInt());
    }

    /**
     * 聊天室的规则：评论不足三个字不发；服务器拒收的评论提示失败、页面留着；发帖没有图片不发
     */
    @Test
    public void chatRoomRulesShortAndRefusedCommentsAndPostsWithoutPictures() throws IOException {
        BackendRule.signIn("规则小周");
        ChatAddCommentActivity add = open(ChatAddCommentActivity.class,
                ChatAddCommentActivity.getIntentToMe(RuntimeEnvironment.getApplication(), 16002, 16, "求推荐靠谱的修车师傅"));
        EditText text = add.findViewById(R.id.et_feedback);
        // " ab " is two characters once trimmed, below the three-character minimum, so the toast
        // must appear at once without a request.
        text.setText(" ab ");
        add.findViewById(R.id.tv_submit).performClick();
        assertTrue(ShadowToast.showedToast("评论字数不足"));
        // Once refuse is set, the comment endpoint answers with this reason; the screen must show
        // it, stay open and enable submit again.
        backend.server().refuse("/sk/user/comment.do", "评论功能维护中");
        text.setText("北岸有一家不错");
        add.findViewById(R.id.tv_submit).performClick();
        assertTrue(BackendRule.waitUntil(() -> ShadowToast.showedToast("评论功能维护中"), 10000));
        assertFalse(add.isFinishing());
        assertTrue(add.findViewById(R.id.tv_submit).isEnabled());

        // The post form gets its type and region from choose with fixed GroupEntity values and is
        // given no picture, so only the picture rule can stop the post.
        AddChatActivity post = open(AddChatActivity.class,
                Utils.getMyIntent(RuntimeEnvironment.getApplication(), AddChatActivity.class, 120277));
        ((EditText) post.findViewById(R.id.et_title)).setText("没有图的吐槽");
        choose(post, R.id.ll_type, new GroupEntity(161, 0, "生活吐槽"));
        choose(post, R.id.ll_location, new GroupEntity(1, 0, "奥克兰"));
        ((EditText) post.findViewById(R.id.et_desc)).setText("内容");
        post.findViewById(R.id.tv_post).performClick();
        // Polled because the missing-picture toast only appears after the post button's handler
        // has run.
        assertTrue(BackendRule.waitUntil(() -> ShadowToast.showedToast("至少上传一张图片"), 10000));
        assertFalse(post.isFinishing());
    }

    /**
     * 聊天室列表页里列着标题为 title 的那行后的列表
     */
    private static ListView chatRows(ListChatActivity list, String title) {
        ListView[] rows = new ListView[1];
        // Polls until a PullToRefreshWhiteHeaderListView exists in the window and lists the title;
        // the window is searched again on every poll.
        assertTrue("列出 " + title, BackendRule.waitUntil(() -> (rows[0] = findList(list.getWindow().getDecorView())) != null
                && rowOf(rows[0], title) >= 0, 10000));
        return rows[0];
    }

    /**
     * 点生活页分类格子里显示 name 的那一格
     */
    private static void clickEntry(View category, String name) {
        View cell = findText(category, name);
        assertNotNull("没有 " + name, cell);
        // Climbs from the matching TextView to the nearest ancestor that has a click listener;
        // such an ancestor must exist, because the loop has no other stop.
        while (!cell.hasOnClickListeners()) {
            cell = (View) cell.getParent();
        }
        cell.performClick();
    }

    private static View findText(View view, String text) {
        // Depth-first search that returns the first TextView whose entire text matches; a partial
        // label does not match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static ListView findList(View view) {
        // Returns the first PullToRefreshWhiteHeaderListView in depth-first order; ordinary
        // ListViews are passed over.
        if (view instanceof PullToRefreshWhiteHeaderListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
