/*
 * Checks how DataRequest routes a server reply. It builds one with a list-collecting listener and
 * a counting failure callback, then hands it a JSON object the way Volley does on delivery.
 */
package com.jalbenex.soku.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.android.volley.Request;
import com.jalbenex.soku.base.Constant;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * DataRequest 对服务器回复的处理：info 为 -1 时回调失败并提示 errMessage，否则交给调用方。
 */
@RunWith(RobolectricTestRunner.class)
public class DataRequestTest {

    private final List<JSONObject> delivered = new ArrayList<>();
    private int refused;

    private void reply(String json) throws Exception {
        DataRequest request = new DataRequest(Constant.SOKU_DATA_URL, "/news/list.do?page=1", delivered::add,
                () -> refused++);
        // deliverResponse is protected in Volley's Request, so it is looked up there and made
        // accessible; invoking it runs DataRequest's own override.
        Method deliver = Request.class.getDeclaredMethod("deliverResponse", Object.class);
        deliver.setAccessible(true);
        deliver.invoke(request, new JSONObject(json));
    }

    @Test
    public void refusedReplyCallsBackAndShowsTheServersMessage() throws Exception {
        reply("{\"info\":-1,\"errMessage\":\"请先登录\"}");
        assertEquals(1, refused);
        assertEquals(0, delivered.size());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void successfulReplyReachesTheListener() throws Exception {
        reply("{\"info\":31003,\"data\":{}}");
        assertEquals(0, refused);
        assertEquals(31003, delivered.get(0).getInt("info"));
        // A successful reply is passed on without any toast.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
