/*
 * Loads the current user's shown and hidden channels from ChannelDao into userList and otherList
 * and binds them to two grids. Taps move an entity from one list to the other through the
 * adapters. A long press starts a platform drag whose events come back to onDrag on the same grid,
 * which swaps neighbouring slots. The changed flag, dragPosition and both lists are shared state.
 * saveChannel runs from onBackPressed before the activity finishes, so its result code is in place
 * when the caller is resumed.
 */
package com.jalbenex.soku.activity;

import android.content.ClipData;
import android.content.Intent;
import android.os.Bundle;
import android.view.DragEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.jalbenex.soku.R;
import com.jalbenex.soku.adapter.ChannelAddAdapter;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.db.dao.ChannelDao;
import com.jalbenex.soku.entity.ChannelEntity;
import com.jalbenex.soku.fragments.FirstFragment;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.model.NewsChannelSetModel;
import com.jalbenex.soku.view.drag.DragChannelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道管理：上面是我的频道（点一下移到下面，长按拖动调整顺序，前两个固定），
 * 下面是更多频道（点一下加到我的频道）。返回时有变化就存进channel表、登录用户同步到服务器，
 * 发"channel_broadcast"并以FirstFragment.CHANNELRESULT返回，新闻页据此刷新频道栏。
 */
public class ChannelActivity extends PPBaseActivity implements AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener, View.OnDragListener, ChannelAddAdapter.OnLayoutClick {
    /**
     * 前两个频道固定，不能删除也不能拖动
     */
    private static final int FIXED_COUNT = 2;

    /**
     * Looked up in onCreate right after setContentView; null before that.
     */
    TextView tvTitle;
    GridView gvUser;
    GridView gvOther;

    /**
     * The same instance is handed to userAdapter in onCreate and is what saveChannel writes out
     * and sends to the server, in list order.
     */
    private final List<ChannelEntity> userList = new ArrayList<>();
    private final List<ChannelEntity> otherList = new ArrayList<>();
    private DragChannelAdapter userAdapter;
    private ChannelAddAdapter otherAdapter;
    /**
     * 增删过频道（排序变化由userAdapter记着）
     */
    private boolean changed = false;
    /**
     * 正在拖动的频道当前所在位置
     */
    private int dragPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        gvUser = (GridView) findViewById(R.id.gv_user);
        gvOther = (GridView) findViewById(R.id.gv_other);
        tvTitle.setText(R.string.channel_title);

        // The same uid is used in saveChannel, so the rewrite replaces exactly the rows loaded
        // here.
        int uid = UserManager.getInstance().getUid();
        userList.addAll(ChannelDao.getInstance().listChannel(uid, true));
        otherList.addAll(ChannelDao.getInstance().listChannel(uid, false));
        // allList is a separate copy made at load time, so later moves between userList and
        // otherList do not change it.
        List<ChannelEntity> allList = new ArrayList<>(userList);
        allList.addAll(otherList);

        userAdapter = new DragChannelAdapter(this, userList, allList);
        gvUser.setAdapter(userAdapter);
        gvUser.setOnItemClickListener(this);
        gvUser.setOnItemLongClickListener(this);
        // The listener sits on the grid itself, so drag coordinates in onDrag are relative to
        // gvUser and can go straight into pointToPosition.
        gvUser.setOnDragListener(this);

        // Passing this as the click callback routes taps in the lower grid to
        // onClick(ChannelEntity).
        otherAdapter = new ChannelAddAdapter(this, otherList, this);
        gvOther.setAdapter(otherAdapter);
    }

    /**
     * 我的频道：点一下移到更多频道
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Slots 0 and 1 never move, and any position outside userList is ignored; with five
        // channels only positions 2 to 4 act.
        if (position < FIXED_COUNT || position >= userList.size()) {
            return;
        }
        ChannelEntity channel = userList.get(position);
        // A channel flagged as not deletable stays even when it sits past the fixed slots.
        if (!channel.isCanDelete()) {
            return;
        }
        userAdapter.setRemove(position);
        userAdapter.remove();
        // The entity is marked hidden and put at the head of otherList, so it shows first in the
        // lower grid.
        channel.setCanShow(false);
        otherList.add(0, channel);
        otherAdapter.notifyDataSetChanged();
        // Set here because userAdapter only tracks reordering, not removals.
        changed = true;
    }

    /**
     * 更多频道：点一下加到我的频道末尾
     */
    @Override
    public void onClick(ChannelEntity entity) {
        // Removes the first element equal to entity; the same object then goes to the end of the
        // user grid with canShow set.
        otherList.remove(entity);
        otherAdapter.notifyDataSetChanged();
        entity.setCanShow(true);
        userAdapter.addItem(entity);
        changed = true;
    }

    /**
     * 长按开始拖动
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Returning false leaves the long press unconsumed for the fixed slots.
        if (position < FIXED_COUNT) {
            return false;
        }
        // Must be set before startDrag, because ACTION_DRAG_STARTED checks it to accept the drag.
        dragPosition = position;
        userAdapter.setShowDropItem(false);
        // The clip text carries the start position, but onDrag tracks the live position in
        // dragPosition instead.
        view.startDrag(ClipData.newPlainText("channel", String.valueOf(position)),
                new View.DragShadowBuilder(view), null, 0);
        return true;
    }

    /**
     * 拖到哪个格子就和那里换位置，松手后显示出来
     */
    @Override
    public boolean onDrag(View v, DragEvent event) {
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                return dragPosition >= 0;
            case DragEvent.ACTION_DRAG_LOCATION:
                int target = gvUser.pointToPosition((int) event.getX(), (int) event.getY());
                if (target != AdapterView.INVALID_POSITION && target >= FIXED_COUNT
                        && target < userList.size() && target != dragPosition) {
                    // Swaps one step at a time: dragging from 4 to 2 over 3 runs exchange(4,3),
                    // sets dragPosition 3, then exchange(3,2) and sets 2.
                    userAdapter.exchange(dragPosition, target);
                    dragPosition = target;
                }
                return true;
            case DragEvent.ACTION_DROP:
            // DROP and DRAG_ENDED can both arrive; the first resets dragPosition, so the second
            // does nothing.
            case DragEvent.ACTION_DRAG_ENDED:
                if (dragPosition >= 0) {
                    dragPosition = -1;
                    userAdapter.setShowDropItem(true);
                    userAdapter.notifyDataSetChanged();
                }
                return true;
        }
        // Other actions such as ENTERED and EXITED are accepted without change.
        return true;
    }

    @Override
    public void onBackPressed() {
        // Runs before super.onBackPressed so setResult is applied before the activity finishes.
        saveChannel();
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * 有变化才保存：本地channel表按新顺序重写，登录用户把显示的频道id同步到服务器
     */
    private void saveChannel() {
        // With nothing changed there is no write, broadcast or result, and the caller gets the
        // default result.
        if (!changed && !userAdapter.isListChanged()) {
            return;
        }
        int uid = UserManager.getInstance().getUid();
        // All rows for this uid are deleted and then rewritten from both lists in their current
        // order.
        ChannelDao.getInstance().removeChannel(uid);
        ChannelDao.getInstance().addChannel(userList, otherList, uid);

        // Server sync happens only for a logged-in user whose info is loaded; guests keep the
        // local table alone.
        if (UserManager.getInstance().isLogin() && UserManager.getInstance().getUserInfo() != null) {
            // Ids are joined in display order with no leading comma, e.g. ids 1, 5, 3 give
            // "1,5,3".
            StringBuilder ids = new StringBuilder();
            for (ChannelEntity entity : userList) {
                if (ids.length() > 0) {
                    ids.append(",");
                }
                ids.append(entity.getId());
            }
            // The null callback means the server reply is not checked; the local save has already
            // happened.
            new NewsChannelSetModel().netRequest(ids.toString(), 0, null);
        }
        sendBroadcast(new Intent("channel_broadcast"));
        setResult(FirstFragment.CHANNELRESULT);
    }
}
