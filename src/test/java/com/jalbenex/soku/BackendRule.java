package com.jalbenex.soku;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.jalbenex.soku.entity.UserEntity;
import com.jalbenex.soku.manager.UserManager;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import backend.SokuBackend;

/**
 * 测试用：启动后台替身（SokuBackend），并用 JVM 的代理设置把应用的 http 和 https 请求（Volley、Glide、UIL、上传）
 * 指到它上面。用法：{@code @Rule public final BackendRule backend = new BackendRule();}
 * <p>
 * 替身只启动一次，之后每个测试复用（Robolectric 给每种沙箱配置——SDK、图形模式——各装一份类，
 * 所以同一个 JVM 里不同配置的测试各有一个替身）。每个测试开始时设代理、放开被关掉的接口，结束时恢复代理设置。
 * 应用的回复是 Volley 从后台线程投递到主线程的，测试要用 {@link #waitUntil} 推着主线程走。
 */
public class BackendRule extends ExternalResource {

    /**
     * Shared by every test in this class loader; created lazily by backend().
     */
    private static SokuBackend backend;

    private String oldHost;
    private String oldPort;
    private String oldHttpsHost;
    private String oldHttpsPort;
    /**
     * Values saved in before and put back in after; a null means the property was unset.
     */
    private SSLSocketFactory oldSockets;

    @Override
    protected void before() throws IOException {
        SokuBackend server = backend();
        // Reopens endpoints a previous test may have switched off.
        server.allowAll();
        oldHost = System.getProperty("http.proxyHost");
        oldPort = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        oldHttpsHost = System.getProperty("https.proxyHost");
        oldHttpsPort = System.getProperty("https.proxyPort");
        oldSockets = HttpsURLConnection.getDefaultSSLSocketFactory();
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(server.getPort()));
        try {
            HttpsURLConnection.setDefaultSSLSocketFactory(SokuBackend.clientTls().getSocketFactory());
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /**
     * 放开关掉的接口，代理设置恢复原样（之后的离线测试不会连到替身）
     */
    @Override
    protected void after() {
        // before has already created the backend, so the static field is set here.
        backend.allowAll();
        restore("http.proxyHost", oldHost);
        restore("http.proxyPort", oldPort);
        restore("https.proxyHost", oldHttpsHost);
        restore("https.proxyPort", oldHttpsPort);
        HttpsURLConnection.setDefaultSSLSocketFactory(oldSockets);
    }

    private static void restore(String key, String value) {
        // System.setProperty rejects a null value, so an originally unset property is cleared
        // instead.
        if (value == null) {
            System.clearProperty(key);
        } else {
            System.setProperty(key, value);
        }
    }

    /**
     * 运行中的替身（第一次调用时启动）
     */
    public static synchronized SokuBackend backend() throws IOException {
        // The field is assigned only after start returns, so a failed start leaves it null and the
        // next call tries again.
        if (backend == null) {
            SokuBackend server = new SokuBackend();
            server.start();
            backend = server;
        }
        return backend;
    }

    public SokuBackend server() {
        return backend;
    }

    /**
     * 像桌面那样启动应用：按清单（PackageManager）找 MAIN/LAUNCHER 的 Activity，用同样的 Intent 建它并走到 resumed
     */
    /**
     * 在替身里建一个用户并发令牌，像登录流程那样存进应用（UserManager），返回用户 id
     */
    public static int signIn(String name) throws IOException {
        String token = backend().addSignedInUser(name);
        int uid = backend().userIdOf(token);
        UserManager.getInstance().insertUserInfo(new UserEntity("", 0, 1, "", 1, "", token, uid, name, ""));
        return uid;
    }

    public static ActivityController<? extends Activity> launchFromLauncher() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(launch, 0);
        // Exactly one launcher activity is expected; any other count fails with the number found.
        if (found.size() != 1) {
            throw new AssertionError("清单里应有一个桌面图标 Activity，找到 " + found.size() + " 个");
        }
        try {
            Class<? extends Activity> type = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
            // The same MAIN/LAUNCHER intent, now addressed to the found class, is what the
            // activity receives; setup drives it through create, start and resume.
            launch.setClassName(context, type.getName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return Robolectric.buildActivity(type, launch).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * 推着主线程（每步让 Robolectric 的时钟走 20 ms，跑掉到期的消息）直到 condition 成立，最多等
     * timeoutMillis 真实时间。成立返回 true，超时返回 false
     */
    public static boolean waitUntil(BooleanSupplier condition, long timeoutMillis) {
        // The deadline uses wall-clock time, while each step advances Robolectric's clock by only
        // 20 ms.
        long deadline = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // The condition is checked before the deadline, so one that turns true on the last
            // step still counts.
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > deadline) {
                return false;
            }
            try {
                // The real sleep gives background threads time to post their replies to the main
                // looper.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and gives up as a timeout.
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /**
     * 等到替身连续 quietMillis 没收到请求、也没有正在处理的请求（图片等都到了），再把主线程推干净；
     * 最多等 timeoutMillis。安静下来返回 true
     */
    public boolean waitQuiet(long quietMillis, long timeoutMillis) {
        boolean quiet = waitUntil(() -> backend.inFlight() == 0 && backend.millisSinceLastRequest() >= quietMillis,
                timeoutMillis);
        // The main looper is drained whether or not quiet was reached, so deliveries that arrived
        // at the end are processed.
        shadowOf(Looper.getMainLooper()).idle();
        return quiet;
    }
}
