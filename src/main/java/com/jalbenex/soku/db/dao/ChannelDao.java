/*
 * Stores each user's news channel list in the SQLite table channel, one row per channel keyed by
 * uid, with its sort position, display text, URL and the canDelete and canShow flags. A template
 * list is seeded under uid -1 from a string-array resource. The initChannel variants copy that
 * template into the current user's rows and pick which channels to show: from the server's saved
 * ids, from the shown channels stored under uid 0, or by taking the first six. Each database
 * method opens the connection through PPDBService and closes it before returning, and initChannel
 * calls those methods one after another.
 */
package com.jalbenex.soku.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.google.gson.Gson;
import com.jalbenex.soku.R;
import com.jalbenex.soku.db.PPDBService;
import com.jalbenex.soku.entity.ChannelEntity;
import com.jalbenex.soku.entity.NewsChannelGetEntity;
import com.jalbenex.soku.interface1.IOtherResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.model.NewsChannelGetModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * 描述：频道的dao
 *
 */
public class ChannelDao extends PPDBService {
    private static final String TABLE_NAME = "channel";
    private static final String COLUMN_ID = "id";
    private static final String COLUMN_UID = "uid";
    private static final String COLUMN_SORT = "sort";
    private static final String COLUMN_CONTENT = "content";
    private static final String COLUMN_CANDELETE = "canDelete";
    private static final String COLUMN_CANSHOW = "canShow";
    private static final String COLUMN_URL = "url";

    private static ChannelDao instance;

    /**
     * Lazily creates one shared instance; the second null check inside the lock stops two threads
     * that both passed the first check from each creating one.
     */
    public static ChannelDao getInstance() {
        if (instance == null) {
            synchronized (ChannelDao.class) {
                if (instance == null) {
                    instance = new ChannelDao();
                }
            }
        }
        return instance;
    }

    /**
     * Writes the list under uid, with sort equal to each entity's position starting at 0, and
     * keeps each entity's own canShow flag. Returns false if any write throws; rows written before
     * that point stay, because no transaction wraps the loop.
     */
    public boolean addChannel(List<ChannelEntity> list, int uid) {
        openDB();
        try {
            int index = 0;
            for (ChannelEntity channelEntity : list) {
                ContentValues values = new ContentValues();
                values.put(COLUMN_ID, channelEntity.getId());
                values.put(COLUMN_UID, uid);
                values.put(COLUMN_SORT, index++);
                values.put(COLUMN_CONTENT, channelEntity.getContent());
                values.put(COLUMN_CANDELETE, channelEntity.isCanDelete() ? 1 : 0);
                values.put(COLUMN_CANSHOW, channelEntity.isCanShow() ? 1 : 0);
                values.put(COLUMN_URL, channelEntity.getUrl());
                // replace deletes any existing row that clashes with a unique constraint of the
                // table and then inserts, so rewriting the same channel overwrites it instead of
                // failing.
                sqLiteDatabase.replace(TABLE_NAME, null, values);
            }
        } catch (Exception e) {
            e.printStackTrace();
            closeDB();
            return false;
        }
        closeDB();
        return true;
    }

    /**
     * Shown channels get sort 1..n and canShow=1; hidden channels get canShow=0 and sort n+1..n+m.
     * With 3 shown and 2 hidden that is 1,2,3 then 4,5, so no two rows share a sort value.
     */
    public boolean addChannel(List<ChannelEntity> list1, List<ChannelEntity> list2, int uid) {
        openDB();
        try {
            for (int i = 0; i < list1.size(); i++) {
                ChannelEntity channelEntity = list1.get(i);
                ContentValues values = new ContentValues();
                values.put(COLUMN_ID, channelEntity.getId());
                values.put(COLUMN_UID, uid);
                values.put(COLUMN_SORT, i + 1);
                values.put(COLUMN_CONTENT, channelEntity.getContent());
                values.put(COLUMN_CANDELETE, channelEntity.isCanDelete() ? 1 : 0);
                values.put(COLUMN_CANSHOW, 1);
                values.put(COLUMN_URL, channelEntity.getUrl());
                sqLiteDatabase.replace(TABLE_NAME, null, values);
            }

            // A null or empty hidden list writes only the shown channels and still returns true.
            if (list2 != null && list2.size() > 0) {
                for (int i = 0; i < list2.size(); i++) {
                    ChannelEntity hiddenEntity = list2.get(i);
                    ContentValues hiddenValue = new ContentValues();
                    hiddenValue.put(COLUMN_ID, hiddenEntity.getId());
                    hiddenValue.put(COLUMN_UID, uid);
                    hiddenValue.put(COLUMN_SORT, list1.size() + i + 1);
                    hiddenValue.put(COLUMN_CONTENT, hiddenEntity.getContent());
                    hiddenValue.put(COLUMN_CANDELETE,
                            hiddenEntity.isCanDelete() ? 1 : 0);
                    hiddenValue.put(COLUMN_CANSHOW, 0);
                    hiddenValue.put(COLUMN_URL, hiddenEntity.getUrl());
                    sqLiteDatabase.replace(TABLE_NAME, null, hiddenValue);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            closeDB();
            return false;
        }
        closeDB();
        return true;
    }

    /**
     * Deletes by user and sort position; addChannel gives each row of one write a distinct sort,
     * so this removes a single channel from that write.
     */
    public void removeChannel(int uid, int sort) {
        openDB();
        sqLiteDatabase.delete(TABLE_NAME, COLUMN_UID + "=? and "
                + COLUMN_SORT + "=?", new String[]{uid + "", sort + ""});
        closeDB();
    }

    /**
     * Drops all of a user's channels; initChannel calls this before rewriting the list so that old
     * rows with other sort values do not linger.
     */
    public void removeChannel(int uid) {
        openDB();
        sqLiteDatabase.delete(TABLE_NAME, COLUMN_UID + "=?", new String[]{uid + ""});
        closeDB();
    }

    /**
     * Returns every row of the user, hidden ones included, in no set order because the query has
     * no ORDER BY; returns an empty list when there are none.
     */
    public List<ChannelEntity> listChannel(int uid) {
        openDB();
        List<ChannelEntity> list = new ArrayList<>();
        Cursor cursor = sqLiteDatabase.query(TABLE_NAME, null,
                COLUMN_UID + "=?", new String[]{uid + ""},
                null, null, null);

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                ChannelEntity entity = fillCursor(cursor);
                if (entity != null) {
                    list.add(entity);
                }
                cursor.moveToNext();
            }
        }
        closeDB();
        if (cursor != null) {
            cursor.close();
        }
        return list;
    }

    /**
     * Returns only the shown or only the hidden channels of the user, ordered by sort ascending,
     * so the result follows the positions addChannel assigned.
     */
    public List<ChannelEntity> listChannel(int uid, boolean canShow) {
        openDB();
        List<ChannelEntity> list = new ArrayList<>();
        Cursor cursor = sqLiteDatabase.query(TABLE_NAME,
                null,
                COLUMN_UID + "=? and " + COLUMN_CANSHOW + "=?",
                new String[]{uid + "", canShow ? "1" : "0"},
                null,
                null,
                COLUMN_SORT + " ASC");

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                ChannelEntity entity = fillCursor(cursor);
                if (entity != null) {
                    list.add(entity);
                }
                cursor.moveToNext();
            }
        }
        closeDB();
        if (cursor != null) {
            cursor.close();
        }
        return list;
    }

    /**
     * Rebuilds the channel rows from the uid -1 template, writes them under the uid from
     * UserManager, and sends the channel_broadcast intent when the write succeeds. Template rows
     * start with their stored canShow flag, and every branch below only turns flags on.
     */
    public void initChannel(int uid, final Context mContext) {
        final Intent intent = new Intent("channel_broadcast");

        // A logged-in user with user info gets the server's saved channel ids; anyone else is
        // matched against the shown channels stored under uid 0.
        if (UserManager.getInstance().isLogin() && UserManager.getInstance().getUserInfo() != null) {
            NewsChannelGetModel model = new NewsChannelGetModel();
            model.netRequest(0, new IOtherResultCallBack() {
                // Holds the ids taken from the response; it stays empty when the response has no
                // data or no channel string.
                List<String> channel0 = new ArrayList<>();

                @Override
                public void success(JSONObject jsonObject, int callId) {
                    Gson gson = new Gson();
                    NewsChannelGetEntity entity = gson.fromJson(jsonObject.toString(), NewsChannelGetEntity.class);
                    if (entity != null && entity.getData() != null) {
                        String channel = entity.getData().getChannel();
                        if (channel != null) {
                            // The server sends the ids as one comma-separated string: "3,7,12"
                            // becomes the strings 3, 7 and 12, which are compared with each
                            // template id turned to text.
                            String[] channelIds = channel.split(",");
                            channel0.addAll(Arrays.asList(channelIds));
                        }
                    }

                    List<ChannelEntity> list = listChannel(-1);
                    for (int i = 0; i < list.size(); i++) {
                        ChannelEntity entity1 = list.get(i);
                        // With no saved ids, the first six template rows in query order are shown.
                        // Otherwise a row is shown only when its id is in the saved list: with ids
                        // 3 and 7, rows 3 and 7 get canShow true and the rest keep their template
                        // value.
                        if (channel0 == null || (channel0 != null && channel0.size() == 0)) {
                            if (i < 6) {
                                entity1.setCanShow(true);
                            }
                        } else if (channel0.contains(entity1.getId() + "")) {
                            entity1.setCanShow(true);
                        }
                    }

                    // Old rows are removed first so that addChannel writes a fresh list with sort
                    // 0 to n-1; the broadcast goes out only when addChannel returns true.
                    removeChannel(UserManager.getInstance().getUid());
                    if (ChannelDao.this.addChannel(list, UserManager.getInstance().getUid())) {
                        mContext.sendBroadcast(intent);
                    }
                }

                @Override
                public void failure(int callId) {
                    // When the request fails, this falls back to showing the first six template
                    // rows, the same as when the server returns no ids.
                    List<ChannelEntity> list = listChannel(-1);
                    for (int i = 0; i < list.size(); i++) {
                        ChannelEntity entity1 = list.get(i);
                        if (i < 6) {
                            entity1.setCanShow(true);
                        }
                    }
                    removeChannel(UserManager.getInstance().getUid());
                    if (ChannelDao.this.addChannel(list, UserManager.getInstance().getUid())) {
                        mContext.sendBroadcast(intent);
                    }
                }
            });
        } else {
            // For users who are not logged in, the shown channels kept under uid 0 act as the
            // saved choice.
            List<ChannelEntity> list = listChannel(0, true);
            List<ChannelEntity> list1 = listChannel(-1);
            if (list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    ChannelEntity entity = list.get(i);
                    int id = entity.getId();
                    String content = entity.getContent();
                    for (int j = 0; j < list1.size(); j++) {
                        ChannelEntity entity1 = list1.get(j);
                        // A template row is shown only when both its id and its content match a
                        // stored shown channel, so a channel whose text changed in the template is
                        // not carried over.
                        if (id == entity1.getId() && content.equals(entity1.getContent())) {
                            entity1.setCanShow(true);
                        }
                    }
                }
            } else {
                // With no stored choice, the first six template rows are shown, as in the network
                // fallback.
                for (int i = 0; i < list1.size(); i++) {
                    if (i < 6) {
                        ChannelEntity entity1 = list1.get(i);
                        entity1.setCanShow(true);
                    }
                }
            }
            removeChannel(UserManager.getInstance().getUid());
            if (ChannelDao.this.addChannel(list1, UserManager.getInstance().getUid())) {
                mContext.sendBroadcast(intent);
            }
        }
    }

    /**
     * Seeds rows for uid only when it has none, so repeated calls leave an existing list alone.
     * Each entry of the channel string-array has four fields split on @: an integer, the display
     * text, and two integer flags where 0 means false and any other value means true. The entry
     * "5@News@1@0" gives 5, News, true and false, and the entry's array index is passed as the
     * first constructor argument.
     */
    public void initChannel(int uid, Context context, int i) {
        List<ChannelEntity> list = listChannel(uid);
        if (list.size() == 0) {
            try {
                removeChannel(uid);
                String[] channelStrings = context.getResources().getStringArray(R.array.channel);
                List<ChannelEntity> channelList = new ArrayList<>();
                for (int i1 = 0; i1 < channelStrings.length; i1++) {
                    // An entry with fewer than four fields, or a field that is not a number,
                    // throws here. The catch then skips the whole seed, because nothing is written
                    // until the loop ends.
                    String[] strings = channelStrings[i1].split("@");
                    channelList.add(new ChannelEntity(i1, Integer.parseInt(strings[0]), strings[1],
                            Integer.parseInt(strings[2]) == 0 ? false : true,
                            Integer.parseInt(strings[3]) == 0 ? false : true, ""));
                }
                ChannelDao.getInstance().addChannel(channelList, uid);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Seeds the template list under uid -1, which both branches of initChannel(uid, context) read.
     */
    public void initChannel(Context context) {
        initChannel(-1, context, 0);
    }

    /**
     * True when the user has any channel row, shown or hidden.
     */
    public boolean hasChannel(int uid) {
        List<ChannelEntity> list = listChannel(uid);
        return list.size() > 0;
    }

    /**
     * Builds an entity from the current cursor row, turning a stored 1 into true and any other
     * flag value into false; returns null only for a null cursor.
     */
    private ChannelEntity fillCursor(Cursor cursor) {
        ChannelEntity entity=null;
        if(cursor!=null){
            entity = new ChannelEntity();
            entity.setId(cursor.getInt(cursor.getColumnIndex(COLUMN_ID))); ;
            entity.setSort(cursor.getInt(cursor.getColumnIndex(COLUMN_SORT)));
            entity.setContent(cursor.getString(cursor.getColumnIndex(COLUMN_CONTENT)));
            entity.setCanDelete(1 == cursor.getInt(cursor.getColumnIndex(COLUMN_CANDELETE)));
            entity.setCanShow(1 == cursor.getInt(cursor.getColumnIndex(COLUMN_CANSHOW)));
            entity.setUrl(cursor.getString(cursor.getColumnIndex(COLUMN_URL)));

        }
        return entity;
    }
}
