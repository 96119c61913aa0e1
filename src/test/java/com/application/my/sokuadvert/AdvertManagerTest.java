/*
 * Runs AdvertManager.go under Robolectric with a listener that records each success's JSON and
 * request code and counts failures. Comparing live Volley dispatcher threads before and after go()
 * shows whether a request queue was created. One test checks that the news detail mark is answered
 * at once with built-in html adverts; the other checks that empty and null marks trigger nothing.
 */
package com.application.my.sokuadvert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * AdvertManager 对广告标志的选择："ndtb,ndbb"（新闻详情页顶部和底部）直接答以内置的 html 广告，不发请求；
 * 空标志什么也不做。
 */
@RunWith(RobolectricTestRunner.class)
public class AdvertManagerTest {

    /**
     * JUnit makes a new instance for each test method, so these start empty each time.
     */
    private final List<JSONObject> answers = new ArrayList<>();
    private final List<Integer> codes = new ArrayList<>();
    private int failures;

    private final AdvertDataLitener listener = new AdvertDataLitener() {
        @Override
        public void success(JSONObject jsonObject, int requestcode) {
            answers.add(jsonObject);
            codes.add(requestcode);
        }

        @Override
        public void failure(int requestcode) {
            failures++;
        }
    };

    /** 广告请求走 Volley：每个新队列都会起一个 NetworkDispatcher 线程。 */
    private static int networkDispatchers() {
        // Threads from earlier tests may still be alive, so callers compare before and after
        // counts rather than expecting zero.
        int n = 0;
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getClass().getName().equals("com.android.volley.NetworkDispatcher")) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void newsDetailMarkAnswersWithBuiltInHtmlAdvertsWithoutARequest() throws Exception {
        int before = networkDispatchers();
        // 18 is just a request code the answer must echo back.
        new AdvertManager(RuntimeEnvironment.getApplication(), "ndtb,ndbb", 18, listener).go();

        // 同步答复，带调用方的 requestcode，且没有建请求队列
        assertEquals(1, answers.size());
        assertEquals(Integer.valueOf(18), codes.get(0));
        assertEquals(0, failures);
        assertEquals(before, networkDispatchers());

        // Each entry pairs a mark under "data" with its adverts under "value".
        JSONArray data = answers.get(0).getJSONArray("data");
        assertEquals(2, data.length());
        assertEquals("ndtb", data.getJSONObject(0).getString("data"));
        assertEquals("ndbb", data.getJSONObject(1).getString("data"));
        for (int i = 0; i < 2; i++) {
            JSONObject advert = data.getJSONObject(i).getJSONArray("value").getJSONObject(0);
            // fIsHtml 4：NewsCommonActivity 把 fHtml 当 html 显示
            assertEquals(4, advert.getInt("fIsHtml"));
            assertTrue(advert.getString("fHtml").contains("<script"));
        }
        // 顶部和底部各是自己的广告位
        assertTrue(data.getJSONObject(0).getJSONArray("value").getJSONObject(0).getString("fHtml").contains("zoneid=1"));
        assertTrue(data.getJSONObject(1).getJSONArray("value").getJSONObject(0).getString("fHtml").contains("zoneid=4"));
    }

    @Test
    public void emptyMarkDoesNothing() {
        int before = networkDispatchers();
        new AdvertManager(RuntimeEnvironment.getApplication(), "", 5, listener).go();
        // Both an empty and a null mark are covered.
        new AdvertManager(RuntimeEnvironment.getApplication(), null, 5, listener).go();

        assertEquals(0, answers.size());
        assertEquals(0, failures);
        assertEquals(before, networkDispatchers());
    }
}
