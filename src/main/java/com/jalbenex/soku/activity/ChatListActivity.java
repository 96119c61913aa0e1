package com.jalbenex.soku.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMContact;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.jalbenex.soku.R;
import com.jalbenex.soku.adapter.ListNotificationAdapter;
import com.jalbenex.soku.base.Constant;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.db.dao.MsgDao;
import com.jalbenex.soku.entity.NotificationEntity;
import com.jalbenex.soku.interface1.IChatListInterface;
import com.jalbenex.soku.interface1.INotificationInterface;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.presenter.ChatListPresenter;
import com.jalbenex.soku.presenter.IChatListPresenter;
import com.jalbenex.soku.presenter.INotificationPresenter;
import com.jalbenex.soku.presenter.NotificationPresenter;
import com.jalbenex.soku.util.DateUtils;
import com.jalbenex.soku.view.CircleImageView;
import com.jalbenex.soku.view.NoScrollListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息：上面是系统通知，下面是私聊会话（最近的在前），点会话进入私聊。
 * 会话来自聊天 SDK，对方昵称由 presenter 从本地缓存或服务器补齐。
 */
public class ChatListActivity extends PPBaseActivity implements IChatListInterface, INotificationInterface {

    @BindView(R.id.lv_chat)
    ListView lvChat;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * The header holds the notification block, so notifications scroll together with the
     * conversation list.
     */
    private View headerView;
    private View llNotification;
    private NoScrollListView lvNotification;

    private ChatListPresenter presenter;
    private NotificationPresenter notificationPresenter;
    /**
     * This list is shared by reference with notificationAdapter, so any change only shows after
     * showMsg calls notifyDataSetChanged.
     */
    private final List<NotificationEntity> notifications = new ArrayList<>();
    private ListNotificationAdapter notificationAdapter;
    /**
     * This list is shared by reference with conversationAdapter and is only changed on the UI
     * thread.
     */
    private final List<EMConversation> conversations = new ArrayList<>();
    /**
     * The presenter fills this list when it completes nicknames, and initListView reads it.
     */
    private final List<EMContact> contacts = new ArrayList<>();
    /**
     * Nicknames are keyed by chat username; the adapter reads this same map.
     */
    private final Map<String, String> nicks = new HashMap<>();
    private ConversationAdapter conversationAdapter;

    /**
     * 有新消息时重新整理会话列表；回调在聊天 SDK 的工作线程上
     */
    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            // loadConversations rebuilds lists that the adapter reads, so it has to run on the UI
            // thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadConversations();
                }
            });
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }

        @Override
        public void onMessageDeliveryAckReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageReadAckReceived(List<EMMessage> messages) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_list);
        ButterKnife.bind(this);
        // 本页的页面行为 ID 不明，置 0，免得停留时长记到上一页的 ID 上
        actionId = 0;
        // Both presenters get this activity as their view and call back into it; postDelay(TAG) is
        // called once the notifications from the local database have been shown.
        presenter = new IChatListPresenter(this);
        notificationPresenter = new INotificationPresenter(this);

        headerView = LayoutInflater.from(mContext).inflate(R.layout.header_chat_list, lvChat, false);
        llNotification = headerView.findViewById(R.id.ll_notification);
        lvNotification = (NoScrollListView) headerView.findViewById(R.id.lv_notification);
        // The header is passed as not selectable, so taps on it never reach the item click
        // listener.
        lvChat.addHeaderView(headerView, null, false);

        notificationAdapter = new ListNotificationAdapter(mContext, apiQueue, notifications);
        lvNotification.setAdapter(notificationAdapter);
        conversationAdapter = new ConversationAdapter(mContext, conversations, nicks);
        lvChat.setAdapter(conversationAdapter);
        lvChat.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // ListView positions count the header. With one header, position 1 is conversation
                // 0.
                int index = position - lvChat.getHeaderViewsCount();
                if (index < 0 || index >= conversations.size()) {
                    return;
                }
                String username = conversations.get(index).getUserName();
                // The nickname may still be null here if the presenter has not filled it yet.
                startActivity(ChatActivity.getIntentToMe(mContext, uidOf(username), nicks.get(username)));
            }
        });

        // 先显示本地存的通知，再向服务器要新的
        if (UserManager.getInstance().isLogin()) {
            // When logged out, nothing is read from local storage and the block stays hidden.
            notifications.addAll(MsgDao.getInstance().listNotifications(UserManager.getInstance().getUid()));
        }
        // Local notifications show right away and are marked read before any server reply.
        showMsg();
        presenter.postDelay(TAG);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is only registered while the page is resumed. The reload here picks up
        // messages that arrived while it was paused.
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        loadConversations();
    }

    @Override
    protected void onPause() {
        super.onPause();
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }

    /**
     * 取当前账号的全部会话，交给 presenter 补齐昵称，完成后回到 initListView
     */
    private void loadConversations() {
        conversations.clear();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            // Conversations without a last message are skipped, so the comparator and the adapter
            // can use getLastMessage without a null check.
            if (conversation.getLastMessage() != null) {
                conversations.add(conversation);
            }
        }
        Collections.sort(conversations, new Comparator<EMConversation>() {
            @Override
            public int compare(EMConversation a, EMConversation b) {
                // Arguments are swapped for descending order: the newest last message comes first.
                return Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime());
            }
        });
        contacts.clear();
        // The presenter gets a copy, so a later clear here does not change the list it is working
        // on. contacts is handed over empty for it to fill.
        presenter.upView(TAG, new ArrayList<>(conversations), contacts);
    }

    /**
     * 聊天账号是 "sk_" 加用户 id；解析不了的当作 0（管理员）
     */
    private static int uidOf(String username) {
        try {
            return Integer.parseInt(username.substring(3));
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public void initListView() {
        // The map is rebuilt from scratch each time. If two contacts share a username, the later
        // one wins.
        nicks.clear();
        for (EMContact contact : contacts) {
            nicks.put(contact.getUsername(), contact.getNick());
        }
        conversationAdapter.notifyDataSetChanged();
        // The empty hint shows only when there are no conversations and no notifications.
        tvEmpty.setVisibility(conversations.isEmpty() && notifications.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * 新通知排在前面，已有的（同 ID）不重复加
     */
    @Override
    public void addAllNotifications(List<NotificationEntity> datas) {
        List<NotificationEntity> fresh = new ArrayList<>();
        for (NotificationEntity entity : datas) {
            boolean exists = false;
            for (NotificationEntity old : notifications) {
                // Each incoming item is checked against every existing one, so the cost grows with
                // the product of both sizes.
                if (old.getID() == entity.getID()) {
                    exists = true;
                    break;
                }
            }
            if (!exists) {
                fresh.add(entity);
            }
        }
        // New items keep their incoming order and go before the old ones. Existing [3,2] plus
        // incoming [5,4,3] gives [5,4,3,2].
        notifications.addAll(0, fresh);
    }

    /**
     * 显示通知，并把看到的通知记为已读
     */
    @Override
    public void showMsg() {
        notificationAdapter.notifyDataSetChanged();
        llNotification.setVisibility(notifications.isEmpty() ? View.GONE : View.VISIBLE);
        tvEmpty.setVisibility(conversations.isEmpty() && notifications.isEmpty() ? View.VISIBLE : View.GONE);
        if (!notifications.isEmpty() && UserManager.getInstance().isLogin()) {
            // Every notification in the list is marked read, not only the ones on screen.
            MsgDao.getInstance().readNotification(notifications, UserManager.getInstance().getUid());
            // 通知库（"我的"页的未读数按它数）和服务器上也记为已读
            notificationPresenter.setRead(TAG);
        }
    }

    /**
     * 通知取到并存进本地库后：从库里重新列出
     */
    @Override
    public void setLoadDataRequestSuccess() {
        // The full stored list is read back; addAllNotifications drops the IDs already shown.
        addAllNotifications(MsgDao.getInstance().listNotifications(UserManager.getInstance().getUid()));
        showMsg();
    }

    /**
     * 一行一个会话：头像、昵称、最后一条消息、时间和未读数
     */
    static class ConversationAdapter extends BaseAdapter {
        private final Context context;
        private final List<EMConversation> list;
        private final Map<String, String> nicks;

        ConversationAdapter(Context context, List<EMConversation> list, Map<String, String> nicks) {
            this.context = context;
            // The adapter keeps the activity's own list and map, not copies.
            this.list = list;
            this.nicks = nicks;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // A recycled row is reused, but its child views are looked up again on every call.
                convertView = LayoutInflater.from(context).inflate(R.layout.list_item_conversation, parent, false);
            }
            EMConversation conversation = list.get(position);
            String username = conversation.getUserName();
            CircleImageView ivUser = (CircleImageView) convertView.findViewById(R.id.iv_user);
            TextView tvNick = (TextView) convertView.findViewById(R.id.tv_nick);
            TextView tvMsg = (TextView) convertView.findViewById(R.id.tv_msg);
            TextView tvTime = (TextView) convertView.findViewById(R.id.tv_time);
            TextView tvUnread = (TextView) convertView.findViewById(R.id.tv_unread);

            // The avatar URL ends in the parsed uid, which is 0 when the username does not parse.
            Glide.with(context).load(Constant.IMGURL + uidOf(username)).asBitmap()
                    .placeholder(R.mipmap.user_default).into(ivUser);
            String nick = nicks.get(username);
            // The raw chat username is shown while the nickname is missing or empty.
            tvNick.setText(nick == null || nick.length() == 0 ? username : nick);
            EMMessage last = conversation.getLastMessage();
            // Only text messages show a preview; any other body type clears the line so a recycled
            // row keeps no old text.
            if (last.getBody() instanceof EMTextMessageBody) {
                tvMsg.setText(((EMTextMessageBody) last.getBody()).getMessage());
            } else {
                tvMsg.setText("");
            }
            tvTime.setText(DateUtils.getMyDateString("MM-dd HH:mm", last.getMsgTime()));
            int unread = conversation.getUnreadMsgCount();
            tvUnread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
            // Counts above 99 are capped. For example, 150 shows as "99+".
            tvUnread.setText(unread > 99 ? "99+" : String.valueOf(unread));
            return convertView;
        }
    }
}
