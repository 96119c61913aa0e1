/*
 * Keeps one user's notifications in a local SQLite table, with every row keyed by the owning uid
 * and the notification id. Each public method opens the database through PPDBService, runs one
 * statement on the inherited sqLiteDatabase field, then closes it. putContent turns an entity into
 * column values for writing, and fillCursor turns a cursor row back into an entity for reading.
 * Every query and delete filters on uid, so rows stored under one user are never returned to or
 * removed for another.
 */
package com.jalbenex.soku.db.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.jalbenex.soku.db.PPDBService;
import com.jalbenex.soku.entity.NotificationEntity;

import java.util.ArrayList;
import java.util.List;

public class NotificationDao extends PPDBService {
    private final static String TABLE_NAME = "notification";

    private final static String COLUMN_UID = "uid";

    private final static String COLUMN_ID = "id";

    private final static String COLUMN_SENDER_ID = "sender_id";

    private final static String COLUMN_TARGET_ID = "target_id";

    private final static String COLUMN_STATUS = "status";

    private final static String COLUMN_CREATE_TIME = "create_time";

    private final static String COLUMN_CONTEXT = "context";

    private final static String COLUMN_TITLE = "title";

    private static NotificationDao instance;

    /**
     * Creates the shared instance lazily; the second null check inside the lock stops two threads
     * that both saw null from each building their own instance.
     */
    public static NotificationDao getInstance() {
        if (instance == null) {
            synchronized (NotificationDao.class) {
                if (instance == null) {
                    instance = new NotificationDao();
                }
            }
        }
        return instance;
    }

    /**
     * Writes each entity in turn outside any transaction, so if the third of five throws, the
     * first two stay written and the method closes the database and returns false. An empty list
     * just opens and closes the database and returns true.
     */
    public boolean addNotifications(List<NotificationEntity> notificationEntities, int uid) {
        openDB();
        try {
            for (NotificationEntity item : notificationEntities) {
                // SQLite replace deletes any row that conflicts on a unique constraint and then
                // inserts, so rewriting an existing notification overwrites it instead of failing.
                sqLiteDatabase.replace(TABLE_NAME, null, putContent(uid, item));
            }
        } catch (Exception e) {
            e.printStackTrace();
            closeDB();
            return false;
        }
        closeDB();
        return true;
    }

    public void addNotification(int uid, NotificationEntity notificationEntity) {
        openDB();
        sqLiteDatabase.replace(TABLE_NAME, null, putContent(uid, notificationEntity));
        closeDB();
    }

    /**
     * Rewrites every column of each matching row from the entity but forces status to 2 whatever
     * the entity holds. update never inserts, so an item with no row for this uid and id changes
     * nothing.
     */
    public void readNotification(List<NotificationEntity> notificationEntities, int uid) {
        openDB();
        for (NotificationEntity item : notificationEntities) {
            ContentValues contentValues = new ContentValues();
            contentValues.put(COLUMN_UID, uid);
            contentValues.put(COLUMN_SENDER_ID, item.getSENDER_ID());
            contentValues.put(COLUMN_ID, item.getID());
            contentValues.put(COLUMN_TARGET_ID, item.getTARGET_ID());
            contentValues.put(COLUMN_STATUS, 2);
            contentValues.put(COLUMN_CREATE_TIME, item.getCREATE_TIME());
            contentValues.put(COLUMN_CONTEXT, item.getCONTEXT());
            contentValues.put(COLUMN_TITLE, item.getTITLE());

            // Both uid and id must match, so the same notification id stored under another uid is
            // left untouched.
            sqLiteDatabase.update(TABLE_NAME, contentValues, COLUMN_UID + "=? and " + COLUMN_ID + "=?", new
                    String[]{uid + "", item.getID() + ""});
        }
        closeDB();
    }

    /**
     * Deletes at most the rows matching both uid and ntfId; removeNtf runs the same statement.
     */
    public void removeOneNotification(int uid, int ntfId) {
        openDB();
        sqLiteDatabase.delete(TABLE_NAME, COLUMN_UID + "=? and " + COLUMN_ID + "=?", new String[]{uid + "", ntfId + ""});
        closeDB();
    }

    /**
     * Deletes every row of this uid with the given status; for example status 2 removes the rows
     * that readNotification has updated.
     */
    public void removeNotification(int uid,int status){
        openDB();
        sqLiteDatabase.delete(TABLE_NAME,COLUMN_UID + "=? and " + COLUMN_STATUS + "=?" ,new String[]{uid + "",status + ""});
        closeDB();
    }

    //删除某个用户所有的通知
    public void removeAll(int uid){
        openDB();
        sqLiteDatabase.delete(TABLE_NAME,COLUMN_UID + "=?",new String[]{uid + ""});
        closeDB();
    }

    //删除某条通知
    public void removeNtf(int uid,int id){
        openDB();
        sqLiteDatabase.delete(TABLE_NAME,COLUMN_UID + "=? and " + COLUMN_ID+ "=?",new String[]{uid + "",id + ""});
        closeDB();
    }
    /**
     * Returns the newest rows first by create_time, in the order SQLite compares the stored
     * values, and returns an empty list, never null, when the uid has no rows.
     */
    public List<NotificationEntity> listNotifications(int uid) {
        openDB();
        List<NotificationEntity> result = new ArrayList<>();
        Cursor cur = sqLiteDatabase.query(TABLE_NAME, null, COLUMN_UID + "=?", new String[]{uid + ""}, null, null, COLUMN_CREATE_TIME+" DESC");
        if (cur != null && cur.getCount() > 0) {
            for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {
                result.add(fillCursor(cur));
            }
        }

        closeDB();
        if (cur != null) {
            cur.close();
        }
        return result;
    }
    /**
     * Same as the single-argument overload but also requires an exact status match, for example
     * status 2 for rows already passed through readNotification.
     */
    public List<NotificationEntity> listNotifications(int uid,int status) {
        openDB();
        List<NotificationEntity> result = new ArrayList<>();
        Cursor cur = sqLiteDatabase.query(TABLE_NAME, null, COLUMN_UID + "=? and " + COLUMN_STATUS + "=?", new String[]{uid + "",status + ""}, null, null, COLUMN_CREATE_TIME+" DESC");
        if (cur != null && cur.getCount() > 0) {
            for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {
                result.add(fillCursor(cur));
            }
        }

        closeDB();
        if (cur != null) {
            cur.close();
        }
        return result;
    }

    /**
     * Never returns null: when no row matches, the caller gets a freshly constructed blank entity,
     * so callers cannot tell a miss from null. Only the first matching row is read.
     */
    public NotificationEntity getNotification(int uid, int notification_ID) {
        openDB();
        NotificationEntity notificationEntity = new NotificationEntity();
        Cursor cursor = sqLiteDatabase.query(TABLE_NAME, null, COLUMN_UID + "=? and " + COLUMN_ID + "=?", new String[]{uid + "",
                notification_ID + ""}, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            notificationEntity = fillCursor(cursor);
        }
        closeDB();
        if (cursor != null) {
            cursor.close();
        }
        return notificationEntity;
    }

    /**
     * The uid column is not read back, so entities built here carry no owner.
     */
    private NotificationEntity fillCursor(Cursor cursor) {
        NotificationEntity notificationEntity = new NotificationEntity();
        notificationEntity.setSENDER_ID(cursor.getInt(cursor.getColumnIndex(COLUMN_SENDER_ID)));
        notificationEntity.setID(cursor.getInt(cursor.getColumnIndex(COLUMN_ID)));
        notificationEntity.setTARGET_ID(cursor.getInt(cursor.getColumnIndex(COLUMN_TARGET_ID)));
        notificationEntity.setSTATUS(cursor.getInt(cursor.getColumnIndex(COLUMN_STATUS)));
        notificationEntity.setCREATE_TIME(cursor.getString(cursor.getColumnIndex(COLUMN_CREATE_TIME)));
        notificationEntity.setID(cursor.getInt(cursor.getColumnIndex(COLUMN_ID)));
        notificationEntity.setID(cursor.getInt(cursor.getColumnIndex(COLUMN_ID)));
        notificationEntity.setCONTEXT(cursor.getString(cursor.getColumnIndex(COLUMN_CONTEXT)));
        notificationEntity.setTITLE(cursor.getString(cursor.getColumnIndex(COLUMN_TITLE)));
        return notificationEntity;
    }

    /**
     * Mirror of fillCursor for writing; the uid comes from the parameter, not from the entity.
     */
    private ContentValues putContent(int uid, NotificationEntity notificationEntity) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_UID, uid);
        values.put(COLUMN_SENDER_ID, notificationEntity.getSENDER_ID());
        values.put(COLUMN_ID, notificationEntity.getID());
        values.put(COLUMN_TARGET_ID, notificationEntity.getTARGET_ID());
        values.put(COLUMN_STATUS, notificationEntity.getSTATUS());
        values.put(COLUMN_CREATE_TIME, notificationEntity.getCREATE_TIME());
        values.put(COLUMN_CONTEXT, notificationEntity.getCONTEXT());
        values.put(COLUMN_TITLE, notificationEntity.getTITLE());

        return values;
    }
}
