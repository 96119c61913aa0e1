/*
 * Robolectric tests that measure and lay out the app's custom layouts directly, with no activity.
 * They cover MyFlowLayout's line wrapping, TagFlowLayout's selection string, and FlowLayout's
 * switching between content, loading and empty views. Positions asserted are pixels for the widths
 * given.
 */
package com.jalbenex.soku.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalbenex.soku.view.flowlayout.FlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * 流式布局的规则：放不下的子控件换到下一行（搜索热词）、标签按列表顺序拼出选中串（评论标签）、
 * FlowLayout 只显示所选的状态（搜索结果的加载中/无数据）。
 */
@RunWith(RobolectricTestRunner.class)
public class FlowLayoutTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** 三个 100x40 的子控件（默认间距横 20、纵 15）放进给定宽度的 MyFlowLayout 并排好。 */
    private MyFlowLayout layOut(int width) {
        MyFlowLayout flow = new MyFlowLayout(context);
        for (int i = 0; i < 3; i++) {
            flow.addView(new View(context), new MyFlowLayout.LayoutParams(100, 40));
        }
        // Width is fixed with EXACTLY and height left UNSPECIFIED, so the measured height is what
        // the rows need; layout then places the children at that size.
        flow.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        flow.layout(0, 0, flow.getMeasuredWidth(), flow.getMeasuredHeight());
        return flow;
    }

    @Test
    public void myFlowLayoutMovesAChildThatDoesNotFitToTheNextLine() {
        // 300 宽：前两个在第一行（0、120），第三个到 340 放不下，换到第二行开头，行距 40+15
        MyFlowLayout narrow = layOut(300);
        assertEquals(0, narrow.getChildAt(0).getLeft());
        assertEquals(0, narrow.getChildAt(0).getTop());
        // The second child starts after the first's 100 plus the 20 gap.
        assertEquals(120, narrow.getChildAt(1).getLeft());
        assertEquals(0, narrow.getChildAt(1).getTop());
        assertEquals(0, narrow.getChildAt(2).getLeft());
        assertEquals(55, narrow.getChildAt(2).getTop());
        // Two rows give 40 + 15 + 40 = 95.
        assertEquals(95, narrow.getMeasuredHeight());

        // 340 宽：第三个正好到右边缘，仍留在第一行
        MyFlowLayout exact = layOut(340);
        // 240 + 100 = 340 equals the width exactly, so the third child stays on the first row and
        // the height is one row, 40.
        assertEquals(240, exact.getChildAt(2).getLeft());
        assertEquals(0, exact.getChildAt(2).getTop());
        assertEquals(40, exact.getMeasuredHeight());
    }

    @Test
    public void tagFlowLayoutJoinsSelectedTagsInListOrder() {
        TagFlowLayout tags = new TagFlowLayout(context);
        tags.setDataList(Arrays.asList("好吃", "实惠", "干净"));
        final int[] changes = {0};
        tags.setOnSelChangedListener(() -> changes[0]++);

        assertEquals("", tags.getSelString());
        // Clicks go 2 then 0, yet the string follows list order, not click order.
        tags.getChildAt(2).performClick();
        tags.getChildAt(0).performClick();
        assertEquals("好吃,干净", tags.getSelString());
        // 再点一次取消选中
        tags.getChildAt(2).performClick();
        assertEquals("好吃", tags.getSelString());
        // Each of the three clicks, selecting or unselecting, fires the listener once.
        assertEquals(3, changes[0]);
    }

    @Test
    public void flowLayoutShowsOnlyTheChosenState() {
        FlowLayout container = new FlowLayout(context);
        View content = new View(context);
        container.addView(content);

        container.setMode(FlowLayout.MODE.PROGRESS);
        assertEquals(View.GONE, content.getVisibility());
        // find returns the first child of the type. content is a plain View and ProgressBar is not
        // a TextView, so the TextView found is the empty-state view.
        ProgressBar progress = find(container, ProgressBar.class);
        TextView empty = find(container, TextView.class);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(View.GONE, empty.getVisibility());

        container.setMode(FlowLayout.MODE.EMPTY);
        assertEquals(View.GONE, content.getVisibility());
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(View.VISIBLE, empty.getVisibility());

        container.setMode(FlowLayout.MODE.CONTENT);
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(View.GONE, empty.getVisibility());
        // 状态视图只建一次
        assertEquals(3, container.getChildCount());
    }

    private static <T extends View> T find(FlowLayout container, Class<T> type) {
        for (int i = 0; i < container.getChildCount(); i++) {
            if (type.isInstance(container.getChildAt(i))) {
                return type.cast(container.getChildAt(i));
            }
        }
        // assertNotNull on a literal null always fails, reporting which view type was missing, so
        // the return after it is never reached.
        assertNotNull("no " + type.getSimpleName() + " in the container", null);
        return null;
    }
}
