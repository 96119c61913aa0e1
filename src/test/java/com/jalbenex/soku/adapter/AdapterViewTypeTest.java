/*
 * Checks, under Robolectric, how three list adapters map each data row to a row layout. Test rows
 * are built as JSON strings and parsed with Gson into the entity classes the adapters take, so
 * only the keys the adapters read need to be set. assertRows walks every position and compares
 * getItemViewType with the expected index. It also checks that getView binds the expected holder
 * class as the view tag. The news test instead reuses one row view across all positions and checks
 * which sections are visible after each bind.
 */
package com.jalbenex.soku.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalbenex.soku.R;
import com.jalbenex.soku.entity.ListFocusLife0Entity;
import com.jalbenex.soku.entity.NewsFormatEntity;
import com.jalbenex.soku.entity.Post0ListEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * 混排列表的行类型：ListAllAdapter / ListPostAllAdapter 按 ROOT_ID（美食还看 PUBLISHER）选行布局，
 * NewsListAdapter 按 show_type 只显示一种样式。
 */
@RunWith(RobolectricTestRunner.class)
public class AdapterViewTypeTest {

    /**
     * One real activity and one ListView are shared by every getView call in the class; the
     * ListView only serves as the parent argument.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final ListView parent = new ListView(activity);
    private final Gson gson = new Gson();

    private static final String TITLE = "标题";

    /**
     * Uses rootId for both ID and ROOT_ID and sends PUBLISHER as a string, so row(1, 2) yields
     * ROOT_ID 1 with PUBLISHER "2". Every row gets the same TITLE, so rows without a tag can be
     * matched by their title text.
     */
    private String row(int rootId, int publisher) {
        return "{\"ID\":" + rootId + ",\"ROOT_ID\":" + rootId + ",\"PUBLISHER\":\"" + publisher
                + "\",\"TITLE\":\"" + TITLE + "\",\"STATUS\":1,\"LOCATION_CODE\":1,\"IMG_SRC\":\"http://img.example/a.jpg\"}";
    }

    /** 逐行检查 getItemViewType 和 getView 绑上的行：holder 类（作为 tag），或没有 tag 的运动行的标题。 */
    private void assertRows(BaseAdapter adapter, int[] types, Class<?>[] holders) {
        // types and holders are read in parallel by index, so both arrays need one entry for each
        // position checked.
        for (int i = 0; i < types.length; i++) {
            int type = adapter.getItemViewType(i);
            assertEquals("type of row " + i, types[i], type);
            // Besides the exact value, each type must stay below getViewTypeCount, the range a
            // ListView accepts for recycling.
            assertTrue(type < adapter.getViewTypeCount());
            View view = adapter.getView(i, null, parent);
            // A null holder marks the row that sets no tag; that row is checked through its
            // itemtitle text instead.
            if (holders[i] == null) {
                TextView title = view.findViewById(R.id.itemtitle);
                assertNotNull("sport row " + i, title);
                assertEquals(TITLE, title.getText().toString());
            } else {
                assertNotNull("holder of row " + i, view.getTag());
                assertEquals("holder of row " + i, holders[i], view.getTag().getClass());
            }
        }
    }

    @Test
    public void listAllAdapterPicksTheRowByRootId() {
        // {ROOT_ID, PUBLISHER}
        int[][] keys = {{1, 1}, {1, 2}, {4, 0}, {6, 0}, {7, 0}, {8, 0}, {16, 0}, {18, 0}, {19, 0}, {20, 0}, {2, 0}};
        // Read together with keys by index: ROOT_ID 1 with PUBLISHER 1 expects type 1, while the
        // same root with PUBLISHER 2 expects type 10 and no holder. ROOT_ID 2 gives type 0 and
        // ListAllAdapter's own ViewHolder.
        int[] types = {1, 10, 3, 2, 4, 6, 9, 5, 8, 7, 0};
        Class<?>[] holders = {ListDiscountAdapter.ViewHolder.class, null, ListCarAdapter.ViewHolder.class,
                ListSecondhandAdapter.ViewHolder.class, ListRentAdapter.ViewHolder.class,
                ListRecuritAdapter.ViewHolder.class, ListChatAdapter.ViewHolder.class,
                ListForRentAdapter.ViewHolder.class, ListServiceAdapter.ViewHolder.class,
                ListJobAdapter.ViewHolder.class, ListAllAdapter.ViewHolder.class};
        List<ListFocusLife0Entity.DataBeanX.DataBean> data = new ArrayList<>();
        for (int[] k : keys) {
            data.add(gson.fromJson(row(k[0], k[1]), ListFocusLife0Entity.DataBeanX.DataBean.class));
        }
        ListAllAdapter adapter = new ListAllAdapter(activity, null, data);
        // 11 types cover the indices 0 to 10 that appear in types.
        assertEquals(11, adapter.getViewTypeCount());
        assertRows(adapter, types, holders);
    }

    @Test
    public void listPostAllAdapterPicksTheRowByRootId() {
        // Roots are ordered so that the expected types run 0 to 9; the last one, root 1, is the
        // untagged row. Every row here uses PUBLISHER 9.
        int[] roots = {7, 18, 4, 8, 20, 6, 19, 16, 2, 1};
        int[] types = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9};
        Class<?>[] holders = {ListPostAllAdapter.ViewHolder.class, ListPostForRentAdapter.ViewHolder.class,
                ListPostCarAdapter.ViewHolder.class, ListPostRecuritAdapter.ViewHolder.class,
                ListPostJobAdapter.ViewHolder.class, ListPostSecondhandAdapter.ViewHolder.class,
                ListPostServiceAdapter.ViewHolder.class, ListPostChatAdapter.ViewHolder.class,
                ListPostSpotAdapter.ViewHolder.class, null};
        List<Post0ListEntity.DataBean.PublishBean> data = new ArrayList<>();
        for (int root : roots) {
            data.add(gson.fromJson(row(root, 9), Post0ListEntity.DataBean.PublishBean.class));
        }
        ListPostAllAdapter adapter = new ListPostAllAdapter(activity, null, data);
        assertEquals(10, adapter.getViewTypeCount());
        assertRows(adapter, types, holders);
    }

    @Test
    public void newsListAdapterShowsOnlyTheSectionOfTheShowType() {
        // show_type → 显示的区块：1 新闻、2 大图、3/4 多图、5 长图、6 视频（大图区块里的播放器）
        int[] showTypes = {1, 2, 3, 4, 5, 6};
        // Parallel to showTypes: types 3 and 4 both expect the gallery section, and type 6 expects
        // the image section.
        int[] sections = {R.id.ll_news, R.id.ll_img, R.id.ll_gallery, R.id.ll_gallery, R.id.ll_long, R.id.ll_img};
        int[] all = {R.id.ll_news, R.id.ll_img, R.id.ll_gallery, R.id.ll_long};
        List<NewsFormatEntity> news = new ArrayList<>();
        for (int showType : showTypes) {
            news.add(gson.fromJson("{\"show_type\":" + showType + ",\"title\":\"" + TITLE
                    + "\",\"imgs\":[],\"source\":\"来源\",\"video_url\":\"http://video.example/v.mp4\"}", NewsFormatEntity.class));
        }
        NewsListAdapter adapter = new NewsListAdapter(activity, null, news);
        // Passing the previous view back as convertView makes each bind start from the visibility
        // the last show_type left, so a section that is not hidden again fails the check.
        View recycled = null;
        for (int i = 0; i < showTypes.length; i++) {
            // 同一个行视图反复复用：每种样式都要把别的区块藏起来
            recycled = adapter.getView(i, recycled, parent);
            for (int section : all) {
                // Exactly one of the four sections is expected VISIBLE at each position, and all
                // the others must be GONE.
                int expected = section == sections[i] ? View.VISIBLE : View.GONE;
                assertEquals("show_type " + showTypes[i], expected, recycled.findViewById(section).getVisibility());
            }
        }
        // 6 是视频：大图区块里显示播放器而不是图片
        assertEquals(View.VISIBLE, recycled.findViewById(R.id.fl_video).getVisibility());
        assertEquals(View.GONE, recycled.findViewById(R.id.iv_img_img).getVisibility());
    }
}
