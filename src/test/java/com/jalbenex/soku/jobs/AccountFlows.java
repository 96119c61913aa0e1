package com.jalbenex.soku.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jalbenex.soku.BackendRule;
import com.jalbenex.soku.R;
import com.jalbenex.soku.activity.LoginActivity;
import com.jalbenex.soku.fragments.FourthFragment;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import butterknife.internal.DebouncingOnClickListener;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * 账户各测试共用的走法：用云帆账号从登录页登录、打开下一个页面、找"我的"页……
 */
final class AccountFlows {

    private AccountFlows() {
    }

    /**
     * 每个测试开始时：ButterKnife 的防连点开关是静态的，上一个测试留下的"暂停点击"随那个测试的主线程消息
     * 一起丢了，这里打开
     */
    static void prepare() {
        try {
            // The field is private and static, so it is set through reflection with a null
            // receiver; a missing field surfaces as an AssertionError.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * 登录页：云帆账号登录，等到登录页关掉
     */
    static LoginActivity logIn(String name, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
        ((EditText) login.findViewById(R.id.et_login_name)).setText(name);
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText(password);
        login.findViewById(R.id.tv_login_btn).performClick();
        assertTrue("登录页没有关掉", BackendRule.waitUntil(login::isFinishing, 20000));
        // The finished login activity is returned so callers can read the activities it started,
        // such as the interest page.
        return login;
    }

    /**
     * from 打开的 type 页面（用发出的 Intent 建起来，走到 resumed）。之前打开、测试没接着走的页面
     * （如登录后去选兴趣）跳过
     */
    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        Intent intent;
        do {
            // Each call takes one intent off the queue of started activities, so intents of other
            // types passed over here are gone for any later next call.
            intent = shadowOf(from).getNextStartedActivity();
            assertNotNull("没有打开 " + type.getSimpleName(), intent);
        } while (!type.getName().equals(intent.getComponent().getClassName()));
        return Robolectric.buildActivity(type, intent).setup();
    }

    /**
     * 页面回到前台（从它打开的页面返回）
     */
    static void back(ActivityController<?> controller) {
        // Runs the callbacks of returning from another page, including onRestart, which calling
        // resume alone would skip.
        controller.pause().stop().restart().start().resume();
    }

    static FourthFragment meTab(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // A fragment without a view is skipped, so only a created me tab is returned.
            if (fragment instanceof FourthFragment && fragment.getView() != null) {
                return (FourthFragment) fragment;
            }
        }
        throw new AssertionError("没有\"我的\"页");
    }

    static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * 对话框里的第一个列表
     */
    static ListView listIn(Dialog dialog) {
        // Searches the dialog's decor view and returns the first ListView found.
        ListView list = find(dialog.getWindow().getDecorView(), ListView.class);
        assertNotNull("对话框里没有列表", list);
        return list;
    }

    static <V extends View> V find(View root, Class<V> type) {
        // Depth-first and pre-order: the root is tested before its children, the first match in
        // child order wins, and a leaf that does not match gives null.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                V found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * 等列表里出现 label 这一项再点它
     */
    static void pick(ListView list, String label) {
        // The list may fill asynchronously, so this polls for up to 10 s until the label is
        // present before clicking.
        assertTrue("列表里没有 " + label, BackendRule.waitUntil(() -> position(list, label) >= 0, 10000));
        int position = position(list, label);
        // The row view is built anew only to pass as the clicked view, and position also serves as
        // the id argument.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private static int position(ListView list, String label) {
        // A list without an adapter has no rows yet, which counts as not found.
        if (list.getAdapter() == null) {
            return -1;
        }
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            // Only the first TextView of each row is compared, and the match must be exact.
            TextView text = find(row, TextView.class);
            if (text != null && label.equals(text.getText().toString())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 网页表单的提交（Robolectric 的 WebView 不跑网页，测试替网页把表单 POST 出去）
     */
    static JSONObject postForm(String url, String... pairs) throws Exception {
        StringBuilder body = new StringBuilder();
        // pairs alternates names and values, and only values are encoded, so ("a", "x y") gives
        // a=x+y; an odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < pairs.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(pairs[i]).append('=')
                    .append(URLEncoder.encode(pairs[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // The reply is read in full and parsed as one JSON object; an error status makes
        // getInputStream throw an IOException.
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            return new JSONObject(bytes.toString("UTF-8"));
        }
    }
}
