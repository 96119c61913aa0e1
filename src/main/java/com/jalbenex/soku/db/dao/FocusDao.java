/*
 * Stores and reads, per logged-in user id, rows of the focus table made of rootid, id and shareid.
 * Each data method opens the database through the inherited openDB, runs its statements on the
 * inherited sqLiteDatabase, and calls closeDB before returning on the normal path. Writes go
 * through replace, so a row that clashes with an existing one on a unique constraint of the table
 * takes its place instead of failing. Reads turn each cursor row into a FocusEntity with
 * fillCursor, which copies rootid, id and shareid but not uid, since every query already filters
 * on uid.
 */
package com.jalbenex.soku.db.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.jalbenex.soku.db.PPDBService;
import com.jalbenex.soku.entity.FocusEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 关注用户、蒲友圈信息、转发ID等信息的数据库存取动作
 */
public class FocusDao extends PPDBService {

    private static final String TABLE_NAME = "focus";

    private static final String COLUMN_UID = "uid";

    private static final String COLUMN_ROOTID = "rootid";

    private static final String COLUMN_ID = "id";

    private static final String COLUMN_SHAREID = "shareid";

    /**
     * Lazily created shared instance handed out by getInstance.
     */
    private static FocusDao instance = null;

    public static FocusDao getInstance() {
        // The outer check skips the lock once the instance exists; the inner check, made while
        // holding the lock, stops a thread that waited on the lock from building a second instance
        // after another thread already did.
        if (instance == null) {
            synchronized (FocusDao.class) {
                if (instance == null) {
                    instance = new FocusDao();
                }
            }
        }
        return instance;
    }

    /**
     * 批处理增加关注ID
     *
     * @param idList
     * @return
     */
    public boolean addFocus(List<FocusEntity> idList, int login_uid) {
        openDB();
        try {
            ContentValues contentValues;
            // Each entity becomes one row under the passed login_uid; an empty list writes nothing
            // and the method returns true.
            for (FocusEntity user : idList) {
                contentValues = new ContentValues();
                contentValues.put(COLUMN_UID, login_uid);
                contentValues.put(COLUMN_ROOTID, user.getRootid());
                contentValues.put(COLUMN_ID, user.getId());
                contentValues.put(COLUMN_SHAREID, user.getShareid());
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
     * @param rootid
     * @param id
     * @param shareid
     */
    public void addFocus(int login_uid, int rootid, int id, int shareid) {
        openDB();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COLUMN_UID, login_uid);
        contentValues.put(COLUMN_ROOTID, rootid);
        contentValues.put(COLUMN_ID, id);
        contentValues.put(COLUMN_SHAREID, shareid);
        // Same row shape as the batch version, built from the four ints, with replace letting a
        // clashing row be overwritten rather than raising a constraint error.
        sqLiteDatabase.replace(TABLE_NAME, null, contentValues);
        closeDB();
    }

    /**
     * 根据共享id取消关注
     *
     * @param uid
     * @param shareid
     */
    public void removeFocus(int uid, int shareid) {
        openDB();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COLUMN_UID, uid);
        contentValues.put(COLUMN_SHAREID, shareid);
        // Deletes every row of this user that has the given shareid; the ints become decimal
        // strings for the selection, e.g. uid 7 and shareid 15 give {"7", "15"}. No match deletes
        // nothing.
        sqLiteDatabase.delete(TABLE_NAME, "uid=? and shareid=?", new String[]{uid + "", shareid + ""});
        closeDB();
    }

    /**
     * 根据3个id取消一个关注
     *
     * @param login_uid
     * @param rootid
     * @param id
     */
    public void removeFocus(int login_uid, int rootid, int id) {
        openDB();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COLUMN_UID, login_uid);
        contentValues.put(COLUMN_ROOTID, rootid);
        contentValues.put(COLUMN_ID, id);
        // Matches on user, rootid and id together, so a row with the same rootid and id under
        // another uid is left in place.
        sqLiteDatabase.delete(TABLE_NAME, "uid=? and rootid=? and id=?", new String[]{login_uid + "", rootid + "", id + ""});
        closeDB();
    }

    /**
     * 查询指定用户所关注的用户列表
     *
     * @return
     */
    public List<FocusEntity> listFocus(int login_uid) {
        openDB();
        List<FocusEntity> focusEntities = new ArrayList<>();
        // A null column list selects every column and no order is given, so the list follows the
        // order SQLite returns the rows in.
        Cursor cursor = sqLiteDatabase.query(
                TABLE_NAME,
                null,
                COLUMN_UID + "=?",
                new String[]{login_uid + ""},
                null, null, null
        );
        // A null cursor or an empty result leaves the list empty, so callers get an empty list,
        // never null.
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                FocusEntity focusEntity = fillCursor(cursor);
                focusEntities.add(focusEntity);
                cursor.moveToNext();
            }
        }
        closeDB();
        if (cursor != null) {
            cursor.close();
        }
        return focusEntities;
    }

    /**
     * 用户是否关注
     *
     * @return
     */
    public boolean isFocus(int login_uid, int rootid, int id) {
        openDB();
        Set<FocusEntity> focusEntitieSet = new HashSet<>();
        Cursor cursor = sqLiteDatabase.query(
                TABLE_NAME,
                null,
                COLUMN_UID + "=? and " + COLUMN_ROOTID + "=? and " + COLUMN_ID + "=?",
                new String[]{login_uid + "", rootid + "", id + ""},
                null, null, null
        );
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                focusEntitieSet.add(fillCursor(cursor));
                cursor.moveToNext();
            }
        }
        closeDB();
        if (cursor != null) {
            cursor.close();
        }
        // True as soon as at least one row matched; the set only counts the converted rows.
        return focusEntitieSet.size() == 0 ? false : true;
    }

    /**
     * 如果已经关注，返回对应的shareid
     *
     * @param login_uid
     * @param rootid
     * @param id
     * @return
     */
    public int getShareId(int login_uid, int rootid, int id) {
        openDB();
        // Starting from shareid 0 makes 0 the result when no row matches.
        FocusEntity focusEntity = new FocusEntity();
        focusEntity.setShareid(0);
        Cursor cursor;
        cursor = sqLiteDatabase.query(
                TABLE_NAME,
                null,
                COLUMN_UID + "=? and " + COLUMN_ROOTID + "=? and " + COLUMN_ID + "=?",
                new String[]{login_uid + "", rootid + "", id + ""},
                null, null, null
        );
        // Only the first matching row is read; if several rows share uid, rootid and id, the query
        // does not fix which one comes first.
        if (cursor != null && cursor.moveToFirst()) {
            focusEntity = fillCursor(cursor);
        }
        closeDB();
        if (cursor != null) {
            cursor.close();
        }
        return focusEntity.getShareid();
    }

    /**
     * 清空全部
     */
    public void clearFocus(final int uid) {
        openDB();
        // Deletes only this user's rows; rows of other uids remain.
        sqLiteDatabase.delete(TABLE_NAME, "uid=?", new String[]{uid + ""});
        closeDB();
    }

    /**
     * 封装一个focusEntity
     */
    private FocusEntity fillCursor(Cursor cursor) {
        FocusEntity entity = new FocusEntity();
        // Columns are looked up by name, so this works with the all-columns queries whatever the
        // table's column order.
        entity.setId(cursor.getInt(cursor.getColumnIndex(COLUMN_ID)));
        entity.setRootid(cursor.getInt(cursor.getColumnIndex(COLUMN_ROOTID)));
        entity.setShareid(cursor.getInt(cursor.getColumnIndex(COLUMN_SHAREID)));
        return entity;
    }
}
