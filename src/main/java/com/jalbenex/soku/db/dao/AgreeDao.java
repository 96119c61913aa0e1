/*
 * Stores and queries which comments a user has agreed with, in the local agree table. Each public
 * method other than getInstance opens the handle inherited from PPDBService, runs one replace,
 * delete or query, and closes it again, so no connection is held between calls. Rows with rootid 0
 * stand for root comments and rows with a positive rootid for the rest, a split the isRoot
 * overloads rely on. Query results pass through fillCursor into AgreeEntity objects gathered in a
 * HashSet.
 */
package com.jalbenex.soku.db.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.jalbenex.soku.db.PPDBService;
import com.jalbenex.soku.entity.AgreeEntity;

import java.util.HashSet;

public class AgreeDao extends PPDBService {

    private static final String TABLE_NAME = "agree";
    private static final String COLUMN_UID = "uid";
    private static final String COLUMN_COMMENTID = "commentid";
    private static final String COLUMN_DETAILID = "detailid";
    private static final String COLUMN_ROOTID = "rootid";

    private static AgreeDao instance;

    /**
     * Lazily creates one shared instance. The second null check inside the lock stops two threads
     * that both saw null from creating two instances.
     */
    public static AgreeDao getInstance() {
        if (instance == null) {
            synchronized (AgreeDao.class) {
                if (instance == null) {
                    instance = new AgreeDao();
                }
            }
        }
        return instance;
    }

    /**
     * Uses replace, so if a row with the same (uid, commentid) primary key exists, it is removed
     * and this row inserted, instead of the insert failing on the key.
     */
    public void agree(int uid, int commentid, int detailid, int rootid) {
        openDB();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COLUMN_UID, uid);
        contentValues.put(COLUMN_COMMENTID, commentid);
        contentValues.put(COLUMN_DETAILID, detailid);
        contentValues.put(COLUMN_ROOTID, rootid);
        sqLiteDatabase.replace(TABLE_NAME, null, contentValues);
        closeDB();
    }

    public void disagree(int uid, int commentid, int detailid, int rootid) {
        openDB();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COLUMN_UID, uid);
        contentValues.put(COLUMN_COMMENTID, commentid);
        contentValues.put(COLUMN_DETAILID, detailid);
        contentValues.put(COLUMN_ROOTID, rootid);
        // A row is removed only if all four columns match, so a stale detailid or rootid makes
        // this call delete nothing.
        sqLiteDatabase.delete(TABLE_NAME, COLUMN_UID + "=? and "
                + COLUMN_COMMENTID + "=? and "
                + COLUMN_DETAILID + "=? and "
                + COLUMN_ROOTID + "=?", new String[]{"" + uid,
                "" + commentid, "" + detailid, "" + rootid});
        closeDB();
    }

    public void disagree(int uid, int commentid, boolean isRoot) {
        openDB();
        // A rootid of 0 marks an agree on a root comment. The else branch removes any row for the
        // same comment with a positive rootid, whatever its value.
        if (isRoot) {
            sqLiteDatabase.delete(TABLE_NAME, COLUMN_UID + "=? and " + COLUMN_COMMENTID
                            + "=? and " + COLUMN_ROOTID + "=?", new String[]{"" + uid,
                    "" + commentid, "0"});
        } else {
            sqLiteDatabase.delete(TABLE_NAME,
                    COLUMN_UID + "=? and " + COLUMN_COMMENTID + "=? and " + COLUMN_ROOTID + ">0",
                    new String[]{"" + uid, "" + commentid});
        }
        closeDB();
    }

    public HashSet<AgreeEntity> listAgree(int uid) {
        openDB();
        HashSet<AgreeEntity> listValue = new HashSet<>();
        // Passing null for the columns selects every column, which fillCursor then reads by name.
        Cursor cursor = sqLiteDatabase.query(TABLE_NAME, null, COLUMN_UID + "=?", new String[]{"" + uid}, null, null, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                AgreeEntity itemBeen = fillCursor(cursor);
                if (itemBeen != null) {
                    listValue.add(itemBeen);
                }
                cursor.moveToNext();
            }
        }
        closeDB();
        if (cursor != null) {
            cursor.close();
        }
        return listValue;
    }

    public boolean isAgree(int uid, int commentid, boolean isRoot) {
        openDB();
        HashSet<AgreeEntity> listValue = new HashSet<>();
        Cursor cursor;
        // Uses the same rootid split as disagree(uid, commentid, isRoot): 0 for root, greater than
        // 0 otherwise. A negative rootid matches neither branch.
        if (isRoot) {
            cursor = sqLiteDatabase.query(TABLE_NAME, null,
                    COLUMN_UID + "=? and " + COLUMN_COMMENTID + "=? and "
                            + COLUMN_ROOTID + "=0", new String[]{"" + uid, "" + commentid},
                    null, null, null);
        } else {
            cursor = sqLiteDatabase.query(TABLE_NAME, null,
                    COLUMN_UID + "=? and " + COLUMN_COMMENTID + "=? and "
                            + COLUMN_ROOTID + ">0", new String[]{"" + uid, "" + commentid},
                    null, null, null);
        }
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                AgreeEntity itemBeen = fillCursor(cursor);
                if (itemBeen != null) {
                    listValue.add(itemBeen);
                }
                cursor.moveToNext();
            }
        }
        closeDB();
        if (cursor != null) {
            cursor.close();
        }
        // True when at least one row matched; the set is used only to count the rows.
        return listValue.size() != 0;
    }

    /**
     * Java picks the overload by argument types: a third int argument selects this item check,
     * while a boolean selects the comment check above.
     */
    public boolean isAgree(int uid, int rootid, int detailid) {
        openDB();
        HashSet<AgreeEntity> listValue = new HashSet<>();
        // agrees on the item itself are stored with commentid 0
        Cursor cursor = sqLiteDatabase.query(TABLE_NAME, null,
                COLUMN_UID + "=? and " + COLUMN_COMMENTID + "=? and "
                        + COLUMN_ROOTID + "=? and " + COLUMN_DETAILID + "=?",
                new String[]{"" + uid, "0", "" + rootid, "" + detailid},
                null, null, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                AgreeEntity itemBeen = fillCursor(cursor);
                if (itemBeen != null) {
                    listValue.add(itemBeen);
                }
                cursor.moveToNext();
            }
        }
        closeDB();
        if (cursor != null) {
            cursor.close();
        }
        if (listValue.size() < 1 || listValue.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * Removes every agree stored for the user, root comments and replies alike.
     */
    public void clearAgree(int uid) {
        openDB();
        sqLiteDatabase.delete(TABLE_NAME, COLUMN_UID + "=?", new String[]{"" + uid});
        closeDB();
    }

    /**
     * Reads commentid, detailid and rootid by column name but leaves uid unset, since callers have
     * already filtered by uid. Returns null only for a null cursor.
     */
    private AgreeEntity fillCursor(Cursor cursor) {
        if (cursor != null) {
            AgreeEntity itemBeen = new AgreeEntity();
            itemBeen.setCommentid(cursor.getInt(cursor.getColumnIndex(COLUMN_COMMENTID)));
            itemBeen.setDetailid(cursor.getInt(cursor.getColumnIndex(COLUMN_DETAILID)));
            itemBeen.setRootid(cursor.getInt(cursor.getColumnIndex(COLUMN_ROOTID)));
            return itemBeen;
        } else {
            return null;
        }
    }
}
