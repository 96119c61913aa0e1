/*
 * Opens a one-to-one chat on the Hyphenate SDK with the account given in the extras. onCreate
 * checks the account, stores the nickname in ChatDao and hands the activity to IChatPresenter
 * through upView; the title, list setup, pull-to-refresh and forwarding methods here implement
 * IChatInterface for that presenter. All outgoing text goes through sendTextMessage, which sends
 * through the SDK directly or, for the admin account, only after the server accepts the reply. The
 * message listener is registered in onResume and removed in onStop, so the list is refreshed live
 * only while the page is visible.
 */
package com.jalbenex.soku.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.EaseVoiceRecorderView;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.jalbenex.soku.R;
import com.jalbenex.soku.base.Constant;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.db.dao.ChatDao;
import com.jalbenex.soku.interface1.EaseChatFragmentHelper;
import com.jalbenex.soku.interface1.IChatInterface;
import com.jalbenex.soku.interface1.IOtherResultCallBack;
import com.jalbenex.soku.model.VMsgReplyModel;
import com.jalbenex.soku.presenter.ChatPresenter;
import com.jalbenex.soku.presenter.IChatPresenter;
import com.jalbenex.soku.util.ToastUtil;

import java.util.List;

import org.json.JSONObject;

/**
 * 与一个用户的私聊。extras："userId" 是对方的聊天账号（"sk_" + 用户 id），"chatType" 默认单聊，
 * "title" 是对方昵称（没有时由 presenter 查询）；"forward_msg_id" 有值时进来先转发那条消息。
 */
public class ChatActivity extends PPBaseActivity implements IChatInterface, EaseChatFragmentHelper {

    /**
     * Filled by ButterKnife.bind in onCreate; null before that.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.message_list)
    EaseChatMessageList messageList;
    @BindView(R.id.voice_recorder)
    EaseVoiceRecorderView voiceRecorderView;
    @BindView(R.id.input_menu)
    EaseChatInputMenu inputMenu;

    /**
     * 管理员的聊天账号（用户 id 0，会话列表里显示为 admin）
     */
    private static final String ADMIN = "sk_0";

    private ChatPresenter chatPresenter;
    /**
     * Peer account from the "userId" extra; the listener and the send paths compare against it.
     */
    private String toChatUsername;
    private int chatType;

    /**
     * 收到对方的消息时刷新列表；监听在 EMClient 的工作线程上回调，列表的 refresh 可在任意线程调用
     */
    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            for (EMMessage message : messages) {
                // A batch triggers at most one refresh, and only if some message in it comes from
                // this peer.
                if (toChatUsername.equals(message.getFrom())) {
                    messageList.refreshSelectLast();
                    return;
                }
            }
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
            // Matches both directions, so status changes on messages sent from here also refresh
            // the list.
            if (toChatUsername.equals(message.getTo()) || toChatUsername.equals(message.getFrom())) {
                messageList.refresh();
            }
        }

        @Override
        public void onMessageDeliveryAckReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageReadAckReceived(List<EMMessage> messages) {
        }
    };

    /**
     * 与用户 uid 私聊，nick 是标题上显示的昵称
     */
    public static Intent getIntentToMe(Context context, int uid, String nick) {
        Intent intent = new Intent(context, ChatActivity.class);
        // onCreate strips the three-character prefix to get the uid back, e.g. uid 42 becomes
        // "sk_42" and then "42".
        intent.putExtra("userId", "sk_" + uid);
        intent.putExtra("chatType", Constant.CHATTYPE_SINGLE);
        intent.putExtra("title", nick);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);
        // 本页的页面行为 ID 不明，置 0，免得停留时长记到上一页的 ID 上
        actionId = 0;
        // A missing or empty account closes the page; the return stops all further setup.
        toChatUsername = getIntent().getStringExtra("userId");
        if (TextUtils.isEmpty(toChatUsername)) {
            finish();
            return;
        }
        chatType = getIntent().getIntExtra("chatType", Constant.CHATTYPE_SINGLE);
        String title = getIntent().getStringExtra("title");
        // 记下昵称，会话列表据此显示对方名字
        if (!TextUtils.isEmpty(title)) {
            try {
                // A suffix that is not a number throws here; the error is only logged and the chat
                // still opens without storing the nickname.
                ChatDao.getInstance().addChat(Integer.parseInt(toChatUsername.substring(3)), title);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        chatPresenter = new IChatPresenter(this);
        chatPresenter.upView(TAG, this, chatType, toChatUsername, title);
    }

    @Override
    public void setTitleContent(String toUser) {
        tvTitle.setText(toUser);
    }

    @Override
    public void setInit() {
        messageList.init(toChatUsername);
        // Text typed in the input menu goes through sendTextMessage, so the connection check and
        // admin routing apply to it.
        inputMenu.setChatInputMenuListener(new EaseChatInputMenu.ChatInputMenuListener() {
            @Override
            public void onSendMessage(String content) {
                sendTextMessage(content);
            }
        });
    }

    /**
     * 消息都在本地，下拉只是重新读一遍
     */
    @Override
    public void setRefreshLayoutListener() {
        // refresh rereads local storage synchronously, so the spinner can be cleared straight
        // after.
        final SwipeRefreshLayout refreshLayout = messageList.getSwipeRefreshLayout();
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                messageList.refresh();
                refreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * 把一条已有消息的文字发给当前对方
     */
    @Override
    public void forwardMessage(String msg) {
        // The extra is a message id; an unknown id or a non-text message sends nothing and shows
        // nothing.
        EMMessage forward = EMClient.getInstance().chatManager().getMessage(msg);
        if (forward != null && forward.getType() == EMMessage.Type.TXT) {
            sendTextMessage(((EMTextMessageBody) forward.getBody()).getMessage());
        }
    }

    private void sendTextMessage(String content) {
        // Checked before the admin branch, so replies to the admin are blocked too while the SDK
        // is disconnected.
        if (!EMClient.getInstance().isConnected()) {
            ToastUtil.show(mContext, "聊天系统登录失败，您暂时无法聊天");
            return;
        }
        if (ADMIN.equals(toChatUsername)) {
            replyAdmin(content);
            return;
        }
        addToConversation(content);
    }

    private void addToConversation(String content) {
        // onSetMessageAttributes is the hook for extra attributes before sending;
        // refreshSelectLast scrolls to the new message.
        EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
        onSetMessageAttributes(message);
        EMClient.getInstance().chatManager().sendMessage(message);
        messageList.refreshSelectLast();
    }

    /**
     * 管理员不是聊天账号：回复经服务器（Constant.MSG_REPLY）送给管理员，服务器收下后才记入会话；
     * 被拒或网络出错时 DataRequest 已弹出原因，消息不记
     */
    private void replyAdmin(final String content) {
        // The callback's position is not used. On success the same text goes through
        // addToConversation, so it is also sent through the SDK to the admin account.
        new VMsgReplyModel().netRequets(content, 0, new IOtherResultCallBack() {
            @Override
            public void success(JSONObject jsonObject, int position) {
                addToConversation(content);
            }

            @Override
            public void failure(int position) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Guards against running with unbound views or no peer account.
        if (messageList != null && toChatUsername != null) {
            messageList.refresh();
            EMClient.getInstance().chatManager().addMessageListener(messageListener);
            // 在前台的聊天页不再弹通知
            EaseUI.getInstance().pushActivity(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unregistering here means messages that arrive while the page is stopped are not shown
        // live; the refresh in onResume picks them up.
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        EaseUI.getInstance().popActivity(this);
    }

    // ---- EaseChatFragmentHelper ----

    /**
     * 本应用的消息不带扩展属性
     */
    @Override
    public void onSetMessageAttributes(EMMessage message) {
    }

    /**
     * 私聊没有会话详情页
     */
    @Override
    public void onEnterToChatDetails() {
    }

    @Override
    public void onAvatarClick(String username) {
    }

    @Override
    public void onAvatarLongClick(String username) {
    }

    /**
     * 交给消息列表按默认方式处理
     */
    @Override
    public boolean onMessageBubbleClick(EMMessage message) {
        return false;
    }

    /**
     * 长按文字消息复制内容
     */
    @Override
    public void onMessageBubbleLongClick(EMMessage message) {
        if (message.getType() == EMMessage.Type.TXT) {
            // Only the text body is copied; other message types ignore the long press.
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(((EMTextMessageBody) message.getBody()).getMessage());
            ToastUtil.show(mContext, "已复制");
        }
    }

    @Override
    public boolean onExtendMenuItemClick(int itemId, View view) {
        // false leaves extend-menu items to the input menu's own handling.
        return false;
    }

    /**
     * 没有自定义的消息行
     */
    @Override
    public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
        // null leaves every message row to the default providers.
        return null;
    }
}
