// Stand-in for the Hyphenate chat SDK (not served by any registry): the chat client singleton.
package com.hyphenate.chat;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.EMLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * The chat server can't be had, so this client is the server too: accounts and the logged-in
 * user are kept in SharedPreferences once init has run (in memory before that), messages in
 * memory (EMChatManager). Login and logout with a callback answer on a worker thread, as the
 * real SDK does, so callers post UI work themselves.
 */
public class EMClient {
    private static final String TAG = "EMClient";
    private static final String PREFS = "hyphenate_stand_in";
    private static final String KEY_CURRENT_USER = "current_user";
    private static final String KEY_ACCOUNT = "account_";
    private static final String KEY_NICK = "nick_";

    private static EMClient instance;

    private final Map<String, String> accounts = new HashMap<>();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMCallManager callManager = new EMCallManager();
    private final ExecutorService worker = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "EMClient-worker");
            thread.setDaemon(true);
            return thread;
        }
    });

    private SharedPreferences prefs;
    private EMOptions options;
    private String currentUser;
    private boolean connected;

    private EMClient() {
    }

    public static synchronized EMClient getInstance() {
        if (instance == null) {
            instance = new EMClient();
        }
        return instance;
    }

    /**
     * Reads back the accounts and the user still logged in from the last run; that user is
     * connected again at once (auto login).
     */
    public synchronized void init(Context context, EMOptions options) {
        this.options = options;
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            if (entry.getKey().startsWith(KEY_ACCOUNT) && entry.getValue() instanceof String) {
                accounts.put(entry.getKey().substring(KEY_ACCOUNT.length()), (String) entry.getValue());
            }
        }
        currentUser = prefs.getString(KEY_CURRENT_USER, null);
        // The options kept above are never read, so a saved user is always reconnected here; the
        // real SDK reconnects at init only when auto login is enabled in EMOptions.
        connected = currentUser != null;
    }

    public void setDebugMode(boolean debugMode) {
        EMLog.setDebugMode(debugMode);
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMCallManager callManager() {
        return callManager;
    }

    /**
     * Registers an account (blocking).
     *
     * @throws HyphenateException INVALID_USER_NAME / INVALID_PASSWORD for an empty name or
     *                            password, USER_ALREADY_EXIST when the name is taken
     */
    public void createAccount(String username, String password) throws HyphenateException {
        if (TextUtils.isEmpty(username)) {
            throw new HyphenateException(EMError.INVALID_USER_NAME, "invalid user name");
        }
        if (TextUtils.isEmpty(password)) {
            throw new HyphenateException(EMError.INVALID_PASSWORD, "invalid password");
        }
        synchronized (this) {
            if (accounts.containsKey(username)) {
                throw new HyphenateException(EMError.USER_ALREADY_EXIST, "user already exist");
            }
            accounts.put(username, password);
            if (prefs != null) {
                prefs.edit().putString(KEY_ACCOUNT + username, password).apply();
            }
        }
    }

    /**
     * Logs in on the worker thread; on success the connection listeners hear onConnected before
     * the callback's onSuccess. Logging in again as the user already logged in succeeds; as
     * another user it fails with USER_ALREADY_LOGIN.
     */
    public void login(final String username, final String password, final EMCallBack callback) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                int code;
                String error;
                synchronized (EMClient.this) {
                    if (TextUtils.isEmpty(username)) {
                        code = EMError.INVALID_USER_NAME;
                        error = "invalid user name";
                    } else if (TextUtils.isEmpty(password)) {
                        code = EMError.INVALID_PASSWORD;
                        error = "invalid password";
                    } else if (currentUser != null && !currentUser.equals(username)) {
                        code = EMError.USER_ALREADY_LOGIN;
                        error = "another user is already logged in";
                    } else if (!accounts.containsKey(username)) {
                        code = EMError.USER_NOT_FOUND;
                        error = "user not found";
                    } else if (!accounts.get(username).equals(password)) {
                        code = EMError.USER_AUTHENTICATION_FAILED;
                        error = "invalid password";
                    } else {
                        code = EMError.EM_NO_ERROR;
                        error = null;
                        currentUser = username;
                        connected = true;
                        if (prefs != null) {
                            prefs.edit().putString(KEY_CURRENT_USER, username).apply();
                        }
                    }
                }
                if (code == EMError.EM_NO_ERROR) {
                    for (EMConnectionListener listener : connectionListeners) {
                        listener.onConnected();
                    }
                    callback.onSuccess();
                } else {
                    EMLog.e(TAG, "login " + username + " failed: " + code + " " + error);
                    callback.onError(code, error);
                }
            }
        });
    }

    /**
     * Logs out at once (blocking). The stand-in has no push token, so unbindToken changes
     * nothing.
     */
    public int logout(boolean unbindToken) {
        synchronized (this) {
            currentUser = null;
            connected = false;
            if (prefs != null) {
                prefs.edit().remove(KEY_CURRENT_USER).apply();
            }
        }
        return EMError.EM_NO_ERROR;
    }

    /**
     * Logs out on the worker thread, then calls onSuccess there.
     */
    public void logout(final boolean unbindToken, final EMCallBack callback) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                logout(unbindToken);
                callback.onSuccess();
            }
        });
    }

    /**
     * Keeps the nick of the logged-in user; false when nobody is logged in.
     */
    public boolean updateCurrentUserNick(String nickname) {
        synchronized (this) {
            if (currentUser == null) {
                return false;
            }
            // Before init, prefs is null, so the nick is kept nowhere, yet true is still returned;
            // the real SDK sends the nick to the chat server instead.
            if (prefs != null) {
                prefs.edit().putString(KEY_NICK + currentUser, nickname).apply();
            }
            return true;
        }
    }

    public synchronized boolean isConnected() {
        return connected;
    }

    /**
     * True while a user is logged in, also across restarts until logout.
     */
    public synchronized boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public synchronized String getCurrentUser() {
        return currentUser;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (!connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    /**
     * Stand-in only: what the chat server would push when it drops this client, e.g.
     * EMError.USER_LOGIN_ANOTHER_DEVICE or USER_REMOVED. Marks the client disconnected and tells
     * every connection listener on the worker thread; the user stays logged in until a logout.
     */
    public void notifyDisconnected(final int error) {
        synchronized (this) {
            connected = false;
        }
        worker.execute(new Runnable() {
            @Override
            public void run() {
                for (EMConnectionListener listener : connectionListeners) {
                    listener.onDisconnected(error);
                }
            }
        });
    }

    synchronized boolean hasAccount(String username) {
        return accounts.containsKey(username);
    }

    void runOnWorker(Runnable task) {
        worker.execute(task);
    }
}
