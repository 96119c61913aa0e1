/*
 * Sets up the Hyphenate chat SDK and its EaseUI layer and wraps them in one app-wide object. init
 * builds the model and chat options and initialises EaseUI. Only if that succeeds does it store
 * the context, install the user profile, settings and notification providers, and register the
 * connection and message listeners. The providers read sound, vibration and notification switches
 * from DemoModel and derive avatars from user names. The listeners turn forced disconnects into a
 * restart of MainActivity and send messages that arrive while no activity is in the foreground to
 * the notification bar. getNotifier, pushActivity and popActivity use the EaseUI reference that
 * init stores, so they must not run before a successful init.
 */
package com.jalbenex.soku.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseNotifier;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.util.EMLog;
import com.jalbenex.soku.activity.ChatActivity;
import com.jalbenex.soku.activity.MainActivity;
import com.jalbenex.soku.util.ToastUtil;

import java.util.List;

public class DemoHelper {
    protected static final String TAG = "DemoHelper";
    private EaseUI easeUI;

    private String username;
    /**
     * EMEventListener
     */
    protected EMMessageListener messageListener = null;
    /**
     * application context
     */
    private Context appContext;

    private DemoModel demoModel = null;

    /**
     * global connection listener
     */
    EMConnectionListener connectionListener;

    private LocalBroadcastManager broadcastManager;

    /**
     * Lives for the whole process. getInstance creates it lazily and is synchronized, so two
     * threads calling it at once still get the same object.
     */
    private static DemoHelper instance;

    private DemoHelper() {
    }

    public static synchronized DemoHelper getInstance() {
        if (instance == null) {
            instance = new DemoHelper();
        }
        return instance;
    }

    /**
     * this method will do some init operation in onCreate() of Application class
     * such as init EaseUI, set options
     */
    public void init(Context context) {
        // The model must exist before initChatOptions runs, because that method reads the custom
        // server settings from demoModel.
        demoModel = new DemoModel(context);
        EMOptions options = initChatOptions();
        // When EaseUI.init returns false, nothing below runs: appContext, easeUI and
        // broadcastManager stay null and no listeners are registered.
        if (EaseUI.getInstance().init(context, options)) {
            appContext = context;

            //debug mode
            EMClient.getInstance().setDebugMode(true);
            easeUI = EaseUI.getInstance();
            //set EaseUI options
            setEaseUIProviders();

            PreferenceManager.init(context);

            //set call options
            EMClient.getInstance().callManager().getCallOptions().setIsSendPushIfOffline(getModel().isPushCall());

            //set global listeners
            setGlobalListeners();

            broadcastManager = LocalBroadcastManager.getInstance(appContext);
        }
    }

    private EMOptions initChatOptions() {
        EMOptions options = new EMOptions();
        // set if accept the invitation automatically
        options.setAcceptInvitationAlways(false);
        // set if you need read ack
        options.setRequireAck(true);
        // set if you need delivery ack
        options.setRequireDeliveryAck(false);

        // set custom servers, commonly used in private deployment
        if (demoModel.isCustomServerEnable() && demoModel.getRestServer() != null && demoModel.getIMServer() != null) {
            // Reached only when the custom-server switch is on and both addresses are non-null;
            // otherwise no server is set on the options.
            options.setRestServer(demoModel.getRestServer());
            options.setIMServer(demoModel.getIMServer());
            // An IM server saved as host:port is split, and the host overwrites the whole string
            // set just above. For "imhost:6717" the host becomes "imhost" and the port 6717.
            // Integer.valueOf throws NumberFormatException if the part after the first colon is
            // not a number, and text after a second colon is ignored.
            if (demoModel.getIMServer().contains(":")) {
                options.setIMServer(demoModel.getIMServer().split(":")[0]);
                options.setImPort(Integer.valueOf(demoModel.getIMServer().split(":")[1]));
            }
        }

        return options;
    }

    /**
     * set providers
     */
    protected void setEaseUIProviders() {
        // set profile provider if you want easeUI to handle avatar and nickname
        easeUI.setUserProfileProvider(new EaseUI.EaseUserProfileProvider() {

            @Override
            public EaseUser getUser(String username) {
                // EaseUI asks this provider for each user it shows. The answer is built from the
                // name alone and is not looked up anywhere.
                return getUserInfo(username);
            }
        });

        //set options
        easeUI.setSettingsProvider(new EaseUI.EaseSettingsProvider() {

            @Override
            public boolean isSpeakerOpened() {
                return demoModel.getSettingMsgSpeaker();
            }

            @Override
            public boolean isMsgVibrateAllowed(EMMessage message) {
                return demoModel.getSettingMsgVibrate();
            }

            @Override
            public boolean isMsgSoundAllowed(EMMessage message) {
                return demoModel.getSettingMsgSound();
            }

            @Override
            public boolean isMsgNotifyAllowed(EMMessage message) {
                // A null message asks only about the global switch. For a real message the global
                // switch decides alone: when it is on, single and group messages are both allowed.
                if (message == null) {
                    return demoModel.getSettingMsgNotification();
                }
                if (!demoModel.getSettingMsgNotification()) {
                    return false;
                } else {
                    String chatUsename = null;
                    // get conversation name, if it is single chat, it is the other one's user id, if it is group chat, it is group id
                    if (message.getChatType() == EMMessage.ChatType.Chat) {
                        chatUsename = message.getFrom();
                    } else {
                        chatUsename = message.getTo();
                    }
                    return true;

                }
            }
        });
        easeUI.getNotifier().setNotificationInfoProvider(new EaseNotifier.EaseNotificationInfoProvider() {

            @Override
            public String getTitle(EMMessage message) {
                //you can update title here
                return null;
            }

            @Override
            public int getSmallIcon(EMMessage message) {
                //you can update icon here
                return 0;
            }

            @Override
            public String getDisplayedText(EMMessage message) {
                // be used on notification bar, different text according the message type.
                String digest = EaseCommonUtils.getMessageDigest(message, appContext);
                if (message.getType() == EMMessage.Type.TXT) {
                    // Bracketed tokens of two or three characters are replaced by the fixed label
                    // "[表情]". So "hi [ok]" becomes "hi [表情]", while a longer token such as
                    // "[smile]" is left as it is.
                    digest = digest.replaceAll("\\[.{2,3}\\]", "[表情]");
                }
                // The sender prefix comes from the same lookup as the profile provider, so
                // getUserInfo's three-character precondition on names applies to notification
                // senders too.
                EaseUser user = getUserInfo(message.getFrom());
                if (user != null) {
                    return user.getNick() + ": " + digest;
                } else {
                    return message.getFrom() + ": " + digest;
                }
            }

            @Override
            public String getLatestText(EMMessage message, int fromUsersNum, int messageNum) {
                // here you can customize the text.
                return null;
            }

            @Override
            public Intent getLaunchIntent(EMMessage message) {
                // you can set what activity you want display when user click the notification
                Intent intent = new Intent(appContext, ChatActivity.class);

                // Only one-to-one chats get the userId and chatType extras. For a group message
                // the intent opens ChatActivity with neither extra.
                if (message.getChatType() == EMMessage.ChatType.Chat) {
                    intent.putExtra("userId", message.getFrom());
                    intent.putExtra("chatType", Constant.CHATTYPE_SINGLE);
                }
                return intent;
            }
        });
    }

    /**
     * set global listener
     */
    protected void setGlobalListeners() {
        // create the global connection listener
        connectionListener = new EMConnectionListener() {
            @Override
            public void onDisconnected(int error) {
                EMLog.d("global listener", "onDisconnect" + error);// 207：removed  206：conflict  305：forbidden
                // Only these three disconnect codes end the session from the app's side; any other
                // code is logged and otherwise ignored.
                if (error == EMError.USER_REMOVED) {
                    onUserException(Constant.ACCOUNT_REMOVED);
                } else if (error == EMError.USER_LOGIN_ANOTHER_DEVICE) {
                    onUserException(Constant.ACCOUNT_CONFLICT);
                } else if (error == EMError.SERVER_SERVICE_RESTRICTED) {
                    onUserException(Constant.ACCOUNT_FORBIDDEN);
                }
            }

            @Override
            public void onConnected() {
            }
        };
        EMClient.getInstance().addConnectionListener(connectionListener);
        registerMessageListener();
    }

    protected void onUserException(String exception) {
        EMLog.e("DemoHelper", "onUserException: " + exception);

        Intent intent = new Intent(appContext, MainActivity.class);
        // appContext is not an Activity, and starting an activity from a non-Activity context
        // requires FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The reason string itself becomes the extra's name, with the value true. MainActivity can
        // tell the cases apart by which key is present, for example "conflict" after a login on
        // another device.
        intent.putExtra(exception, true);
        appContext.startActivity(intent);

    }

    /**
     * build an EaseUser with the avatar url derived from the user name
     */
    private EaseUser getUserInfo(String username) {
        EaseUser user = new EaseUser(username);
        // The username must be non-null and at least three characters long, or substring throws.
        // The first three characters are dropped and the rest is appended to IMGURL, so "abc42"
        // gives an avatar address ending in userid=42.
        user.setAvatar(Constant.IMGURL + username.substring(3, username.length()));
        EaseCommonUtils.setUserInitialLetter(user);
        return user;
    }

    protected void registerMessageListener() {
        messageListener = new EMMessageListener() {
            private BroadcastReceiver broadCastReceiver = null;

            @Override
            public void onMessageReceived(List<EMMessage> messages) {
                for (EMMessage message : messages) {
                    EMLog.d(TAG, "onMessageReceived id : " + message.getMsgId());
                    // in background, do not refresh UI, notify it in notification bar
                    if (!easeUI.hasForegroundActivies()) {
                        getNotifier().onNewMsg(message);
                    }
                }
            }

            @Override
            public void onCmdMessageReceived(List<EMMessage> messages) {
                for (EMMessage message : messages) {
                    EMLog.d(TAG, "receive command message");
                    //get message body
                    EMCmdMessageBody cmdMsgBody = (EMCmdMessageBody) message.getBody();
                    final String action = cmdMsgBody.action();//获取自定义action
                    if (action.equals("__Call_ReqP2P_ConferencePattern")) {
                        // If the message has no em_apns_ext attribute, the default text
                        // "conference call" is shown instead.
                        String ext = message.getStringAttribute("em_apns_ext", "conference call");
                        ToastUtil.show(appContext, ext);
                    }
                    EMLog.d(TAG, String.format("Command：action:%s,message:%s", action, message.toString()));
                }

            }

            @Override
            public void onMessageChanged(EMMessage message, Object change) {
            }

            @Override
            public void onMessageDeliveryAckReceived(List<EMMessage> message) {
            }

            @Override
            public void onMessageReadAckReceived(List<EMMessage> messages) {
            }
        };
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    public boolean isLoggedIn() {
        // Reports whether the SDK holds an earlier login, not whether the connection is up right
        // now.
        return EMClient.getInstance().isLoggedInBefore();
    }

    /**
     * logout
     *
     * @param unbindDeviceToken whether you need unbind your device token
     * @param callback          callback
     */
    public void logout(boolean unbindDeviceToken, final EMCallBack callback) {
        EMClient.getInstance().logout(unbindDeviceToken, new EMCallBack() {
            @Override
            public void onSuccess() {
                // reset runs after both success and error, before the caller's callback, so local
                // state is cleared even if logout fails on the server. The callback may be null,
                // and every branch checks it.
                reset();
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onProgress(int progress, String status) {
                if (callback != null) {
                    callback.onProgress(progress, status);
                }
            }

            @Override
            public void onError(int code, String message) {
                reset();
                if (callback != null) {
                    callback.onError(code, message);
                }
            }
        });
    }

    public EaseNotifier getNotifier() {
        return easeUI.getNotifier();
    }

    public DemoModel getModel() {
        return demoModel;
    }

    /**
     * reset demo
     */
    synchronized void reset() {
    }

    public interface DataSyncListener {
        /**
         * sync complete
         *
         * @param success true：data sync successful，false: failed to sync data
         */
        void onSyncComplete(boolean success);
    }

    /**
     * add activity to stack
     *
     * @param activity
     */
    public void pushActivity(Activity activity) {
        // Delegates to EaseUI's activity stack, which exists only after a successful init. Pair
        // each push with a pop for the same activity.
        easeUI.pushActivity(activity);
    }

    /**
     * remove activity from stack
     *
     * @param activity
     */
    public void popActivity(Activity activity) {
        easeUI.popActivity(activity);
    }
}
