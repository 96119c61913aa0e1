/*
 * Keeps, per logged-in user, the news ids that user follows in the newsfocus table, one uid/newsid
 * row per follow. Each data method opens the database with the inherited openDB, runs one replace,
 * delete or query or a loop of replaces on the inherited sqLiteDatabase, and calls closeDB
 * afterwards. The batch add takes each id from the item's getF_info_id, while the single add takes
 * the id directly, giving the same row shape. Reads return bare integers or a boolean rather than
 * entities.
 */
package com.jalbenex.soku.db.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.jalbenex.soku.db.PPDBService;
import com.jalbenex.soku.entity.NewsFrontItemEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 关注与取消新闻的DB操作
 */
public class FocusNewsDao extends PPDBService {

    private static final String TABLE_NAME = "newsfocus";

    private static final String COLUMN_UID = "uid";

    private static final String COLUMN_NEWSID = "newsid";

    private static FocusNewsDao instance = null;

    public static FocusNewsDao getInstance() {
        // The second null check inside the lock stops a thread that waited on the lock from
        // creating another instance.
        if (instance == null) {
            synchronized (FocusNewsDao.class) {
                if (instance == null) {
                    instance = new FocusNewsDao();
                }
            }
        }
        return instance;
    }

    /**
     * 批处理增加关注新闻
     *
     * @param entities
     * @param login_uid
     * @return
     */
    public boolean addFocus(List<NewsFrontItemEntity> entities, int login_uid) {
        openDB();
        try {
            ContentValues contentValues;
            // An empty list writes nothing and returns true; every item is stored under the one
            // login_uid passed in.
            for (NewsFrontItemEntity entity : entities) {
                contentValues = new ContentValues();
                contentValues.put(COLUMN_UID, login_uid);
                contentValues.put(COLUMN_NEWSID, entity.getF_info_id());
                sqLiteDatabase.replace(TABLE_NAME, null, contentValues);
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
     * 增加单个关注
     *
     * @param login_uid
     * @param news_id
     */
    public void addFocus(int login_uid, int news_id) {
        openDB();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COLUMN_UID, login_uid);
        contentValues.put(COLUMN_NEWSID, news_id);
        // replace means following a news id again overwrites a clashing row on a unique constraint
        // instead of failing.
        sqLiteDatabase.replace(TABLE_NAME, null, contentValues);
        closeDB();
    }

    /**
     * 取消关注
     *
     * @param login_uid
     * @param news_id
     */
    public void removeFocus(int login_uid, int news_id) {
        openDB();
        // Removes the follow for this user only; a news id that is not followed deletes nothing.
        sqLiteDatabase.delete(TABLE_NAME, COLUMN_UID + "=? and " + COLUMN_NEWSID + "=?", new String[]{login_uid + "", news_id + ""});
        closeDB();
    }

    /**
     * 查询关注新闻列表
     *
     * @param login_uid
     * @return
     */
    public List<Integer> listFocus(int login_uid) {
        openDB();
        List<Integer> focuslist = new ArrayList<>();
        Cursor cursor = sqLiteDatabase.query(
                TABLE_NAME,
                null,
                COLUMN_UID + "=?",
                new String[]{login_uid + ""},
                null, null, null
        );
        // Collects the newsid column of each row in the order SQLite returns them; no rows give an
        // empty list.
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                focuslist.add(cursor.getInt(cursor.getColumnIndex(COLUMN_NEWSID)));
                cursor.moveToNext();
            }
        }
        closeDB();
        if (cursor != null) {
            cursor.close();
        }
        return focuslist;
    }

    /**
     * 查询是否关注
     *
     * @param login_uid
     * @param news_id
     * @return
     */
    public boolean isFocus(int login_uid, int news_id) {
        openDB();
        Set<Integer> idlist = new HashSet<>();
        Cursor cursor = sqLiteDatabase.query(
                TABLE_NAME,
                null,
                COLUMN_UID + "=? and " + COLUMN_NEWSID + "=?",
                new String[]{login_uid + "", news_id + ""},
                null, null, null
        );
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                idlist.add(cursor.getInt(cursor.getColumnIndex(COLUMN_NEWSID)));
                cursor.moveToNext();
            }
        }
        closeDB();
        if (cursor != null) {
            cursor.close();
        }
        // True when any row matched both uid and news id.
        return idlist.size() == 0 ? false : true;
    }

    /**
     * 清空数据库
     *
     * @param login_uid
     */
    public void clearFocus(final int login_uid) {
        openDB();
        // Removes every followed news id of this user only.
        sqLiteDatabase.delete(TABLE_NAME, COLUMN_UID + "=?", new String[]{login_uid + ""});
        closeDB();
    }
}
