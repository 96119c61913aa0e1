/*
 * Opens the coupon, order, enrolment, chat list, chat and screenshot-share screens with the extras
 * their callers pass, each with a user logged in through UserManager before the test. open() sets
 * the target class on the given intent, runs the full lifecycle and drains the main looper, so
 * callers can pass an Intent carrying only extras. The chat test drives the chat client directly:
 * it registers the account, waits for login on a latch and sends one message to create a
 * conversation. It then checks that the chat list shows that conversation and that clicking it
 * starts ChatActivity for the right user. The @After method logs the chat client out.
 */
package com.jalbenex.soku.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.jalbenex.soku.R;
import com.jalbenex.soku.entity.EnrollMemberActvBean;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.util.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 我的礼品券、订单、报名、聊天和截屏分享这几页：按调用方的方式（同样的 extras）打开，并确认页面已显示出来。
 * 不连网：请求失败是异步的，不影响页面打开。
 */
@RunWith(RobolectricTestRunner.class)
public class ShopChatScreensTest {

    /**
     * Runs before each test, so every screen sees user id 1024 and its token; the chat test builds
     * its chat account name from that same id.
     */
    @Before
    public void logIn() {
        // 这几页都是登录后从"我的"页进入的
        UserManager.getInstance().login(1024, "tok-123", "a@b.nz");
    }

    @After
    public void logOutOfChat() {
        // 聊天登录是进程内的单例状态，别留给同一进程里的其它测试
        EMClient.getInstance().logout(true);
    }

    /**
     * setClass overwrites any component on the intent, so the intents from getMyIntent(new
     * Intent(), ...) need none of their own.
     */
    private static <T extends android.app.Activity> T open(Class<T> screen, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), screen);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void couponAndOrderScreensOpenFromTheMePage() {
        ListCouponActivity coupons = open(ListCouponActivity.class, Utils.getMyIntent(new Intent(), 120241));
        assertNotNull(((ListView) coupons.findViewById(R.id.lv_coupon)).getAdapter());

        ListOrderActivity orders = open(ListOrderActivity.class, Utils.getMyIntent(new Intent(), 120240));
        assertEquals("全部和四种状态各一页", 4, ((ViewPager) orders.findViewById(R.id.mvp)).getAdapter().getCount());

        Intent detail = new Intent();
        detail.putExtra("id", 11);
        OrderDetailActivity order = open(OrderDetailActivity.class, Utils.getMyIntent(detail, 120040));
        // The order request fails without a backend; isFinishing being false shows the failure did
        // not close the screen.
        assertFalse(order.isFinishing());
        assertEquals("订单未加载前不显示付款按钮", View.GONE, order.findViewById(R.id.tv_pay).getVisibility());
    }

    @Test
    public void enrolmentScreensShowTheMemberAndTheOrder() {
        EnrollMemberActvBean member = new EnrollMemberActvBean();
        member.setUSER_ID(7);
        member.setUSER_NAME("小明");
        member.setNAME("王小明");
        member.setMOBILE("021 555 0100");
        member.setORDER_STATUS(2);
        // One image URL is given so that ll_img is expected visible, and no remark is set, which
        // the tv_remark check relies on.
        member.setImglist(Arrays.asList("http://img.example/1.png"));
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", member);
        intent.putExtras(bundle);
        DetailEnrollMemberActivity detail = open(DetailEnrollMemberActivity.class, intent);
        assertEquals("小明", ((TextView) detail.findViewById(R.id.tv_username)).getText().toString());
        // This status text follows from ORDER_STATUS 2 set above.
        assertEquals("未使用", ((TextView) detail.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("没有备注时显示“无”", "无", ((TextView) detail.findViewById(R.id.tv_remark)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_img).getVisibility());

        Intent mine = new Intent();
        mine.putExtra("id", 9);
        DetailMySportActivity sport = open(DetailMySportActivity.class, mine);
        assertFalse(sport.isFinishing());
        assertNotNull(sport.findViewById(R.id.tv_order_id));
    }

    @Test
    public void chatListShowsAConversationAndOpensTheChat() throws Exception {
        // 聊天账号是 "sk_" 加用户 id；先登录聊天，再给 7 号用户发一条消息
        EMClient.getInstance().logout(true);
        // Registration runs before login; only a HyphenateException is caught, so any other
        // failure still fails the test.
        try {
            EMClient.getInstance().createAccount("sk_1024", "pw");
        } catch (HyphenateException alreadyThere) {
            // 同一进程里之前已注册过
        }
        // Login is asynchronous and the latch counts down only on success, so an onError leaves it
        // at one and the five-second await below fails.
        final CountDownLatch loggedIn = new CountDownLatch(1);
        EMClient.getInstance().login("sk_1024", "pw", new EMCallBack() {
            @Override
            public void onSuccess() {
                loggedIn.countDown();
            }

            @Override
            public void onError(int code, String error) {
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        assertTrue(loggedIn.await(5, TimeUnit.SECONDS));
        // One message to sk_7 gives exactly one conversation, which is the single row the count
        // below expects beside the header rows.
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("你好", "sk_7"));

        ChatListActivity list = open(ChatListActivity.class,
                Utils.getMyIntent(RuntimeEnvironment.getApplication(), ChatListActivity.class, 120238));
        ListView lvChat = (ListView) list.findViewById(R.id.lv_chat);
        assertEquals("通知头加一个会话", lvChat.getHeaderViewsCount() + 1, lvChat.getCount());
        assertEquals(View.GONE, list.findViewById(R.id.tv_empty).getVisibility());

        // The first conversation row comes right after the header rows, so its position equals the
        // header count; the same number is passed as the item id.
        int row = lvChat.getHeaderViewsCount();
        lvChat.performItemClick(lvChat.getAdapter().getView(row, null, lvChat), row, row);
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), started.getComponent().getClassName());
        // The peer is addressed as the sk_ prefix plus user id 7.
        assertEquals("sk_7", started.getStringExtra("userId"));

        // getIntentToMe takes the numeric user id and a display name, and the name becomes the
        // chat title.
        ChatActivity chat = open(ChatActivity.class, ChatActivity.getIntentToMe(list, 7, "小明"));
        assertEquals("小明", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());

        // 截屏分享页拿到的是截图文件的路径
        File shot = File.createTempFile("shot", ".png");
        // A real 40 by 60 PNG is written to the temp file, so the share screen has an image to
        // decode into iv_shot.
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent share = new Intent();
        share.putExtra("path", shot.getAbsolutePath());
        ShareScreenActivity shareScreen = open(ShareScreenActivity.class, share);
        assertFalse(shareScreen.isFinishing());
        assertNotNull(((ImageView) shareScreen.findViewById(R.id.iv_shot)).getDrawable());
    }
}
