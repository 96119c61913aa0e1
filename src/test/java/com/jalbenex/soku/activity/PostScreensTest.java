/*
 * Stores a user, then opens the secondhand and for-rent publishing screens both as new posts and
 * as edits of existing posts, and runs the area picker round trip. The picker flow clicks the
 * location row and takes the intent the screen started for a result. It opens
 * MultiClassSelectorActivity with that intent, clicks item 2, then feeds the selector's result
 * code and intent back through receiveResult, so the publishing screen updates its location text
 * as it would on return. Edit screens are opened with editIntent, which puts the entity under
 * "entity" and sets rootid 5.
 */
package com.jalbenex.soku.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalbenex.soku.R;
import com.jalbenex.soku.entity.ForRentDetailEntity;
import com.jalbenex.soku.entity.GroupEntity;
import com.jalbenex.soku.entity.SecondhandDetailEntity;
import com.jalbenex.soku.entity.UserEntity;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 二手、求租发布页和多级分类选择页：按列表页（发布）和详情页（编辑）的方式打开。
 */
@RunWith(RobolectricTestRunner.class)
public class PostScreensTest {

    @Test
    public void publishScreensOpenForNewAndEditedPostsAndPickAnArea() {
        // Stores a user before any screen is built, so every screen opens in the logged-in state.
        UserManager.getInstance().insertUserInfo(new UserEntity("a@b.nz", 1, 1, "img", 1, "hi", "tok-123", 1024, "小明", "pw"));
        Context context = RuntimeEnvironment.getApplication();
        // Expected area names come from the same array the selector lists, so the checks follow
        // the resources.
        String[] areas = context.getResources().getStringArray(R.array.area_selection);

        // 二手列表页的发布按钮：只有“添加图片”一格
        AddSecondhandActivity secondhand = open(Utils.getMyIntent(context, AddSecondhandActivity.class, 120277), AddSecondhandActivity.class);
        // A new post shows one grid cell.
        assertEquals(1, ((GridView) secondhand.findViewById(R.id.gv_grid)).getAdapter().getCount());

        // 点“地区”打开分类选择页，选第三项后带回发布页
        secondhand.findViewById(R.id.rl_location).performClick();
        // The location click starts the picker for a result, so its intent is read from the
        // for-result queue; it carries the title the selector shows.
        Intent pick = shadowOf(secondhand).getNextStartedActivityForResult().intent;
        MultiClassSelectorActivity selector = open(pick, MultiClassSelectorActivity.class);
        assertEquals("地区", ((TextView) selector.findViewById(R.id.tv_title)).getText().toString());
        ListView list = selector.findViewById(R.id.lv_class);
        assertEquals(areas.length, list.getAdapter().getCount());
        // performItemClick needs a row view, and getView(2, null, list) builds one, so position 2
        // is clicked without a layout pass.
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, list.getAdapter().getItemId(2));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(selector.isFinishing());
        assertEquals(MultiClassSelectorActivity.RESULT_SELECT, shadowOf(selector).getResultCode());
        Intent result = shadowOf(selector).getResultIntent();
        // The pick comes back as a Serializable GroupEntity under "group", whose name must be
        // areas[2].
        assertEquals(areas[2], ((GroupEntity) result.getExtras().getSerializable("group")).getGROUP_NAME());
        // Delivers the selector's result to the publishing screen together with the original
        // request intent, as the return from the picker would.
        shadowOf(secondhand).receiveResult(pick, MultiClassSelectorActivity.RESULT_SELECT, result);
        assertEquals(areas[2], ((TextView) secondhand.findViewById(R.id.tv_location)).getText().toString());

        // 二手详情页的编辑：原帖内容填好，已删除的帖子显示“重新发布”
        SecondhandDetailEntity used = new Gson().fromJson("{\"dataItem\":{\"ID\":7,\"STATUS\":0,\"TITLE\":\"旧沙发\","
                + "\"TRADE_TYPE\":1,\"LOCATION_CODE\":2,\"GROUP_NAME\":\"家具\",\"PRICE\":\"50\",\"IMG_SRC\":\"a.jpg\"},"
                + "\"dataImg\":[],\"dataText\":{\"TEXT\":\"九成新\"}}", SecondhandDetailEntity.class);
        // The post has LOCATION_CODE 2 and the screen shows areas[1], so the code maps to the
        // array index minus one. STATUS 0 is what yields the republish label.
        AddSecondhandActivity editUsed = open(editIntent(context, AddSecondhandActivity.class, used), AddSecondhandActivity.class);
        assertEquals("重新发布", text(editUsed, R.id.tv_post));
        assertEquals("旧沙发", text(editUsed, R.id.et_title));
        assertEquals(areas[1], text(editUsed, R.id.tv_location));
        assertEquals(View.VISIBLE, editUsed.findViewById(R.id.mpic).getVisibility());

        // 求租：列表页发布和详情页编辑
        AddForRentActivity forRent = open(Utils.getMyIntent(context, AddForRentActivity.class, 120277), AddForRentActivity.class);
        assertNotNull(forRent.findViewById(R.id.tv_post));
        ForRentDetailEntity wanted = new Gson().fromJson("{\"dataItem\":{\"ID\":9,\"STATUS\":1,\"TITLE\":\"求租单间\","
                + "\"RENT_TYPE\":3,\"LOCATION_CODE\":1,\"GROUP_NAME\":\"一室\",\"PRICE\":300.0,\"CONTEXT\":\"近学校\"}}", ForRentDetailEntity.class);
        AddForRentActivity editWanted = open(editIntent(context, AddForRentActivity.class, wanted), AddForRentActivity.class);
        // With STATUS 1 the post button reads save instead. RENT_TYPE 3 sets the tv_way text, and
        // PRICE 300.0 is shown without its decimal part.
        assertEquals("保存", text(editWanted, R.id.tv_post));
        assertEquals("单间", text(editWanted, R.id.tv_way));
        assertEquals("300", text(editWanted, R.id.et_price));
    }

    /**
     * Builds the intent a detail screen uses for editing; the entity must be Serializable to go
     * into the Bundle.
     */
    private static Intent editIntent(Context context, Class<?> screen, java.io.Serializable entity) {
        Intent intent = new Intent(context, screen);
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", entity);
        intent.putExtras(bundle);
        intent.putExtra("rootid", 5);
        return intent;
    }

    private static <T extends Activity> T open(Intent intent, Class<T> screen) {
        // Full lifecycle through setup(), then the main looper is drained so posted startup work
        // has run.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
