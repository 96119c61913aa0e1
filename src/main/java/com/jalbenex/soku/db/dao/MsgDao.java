/*
 * Stores notification messages for each logged-in user in the msgs table and reads them back as
 * NotificationEntity objects. putContent turns an entity plus the user id into a row for both add
 * methods, and fillCursor turns a cursor row back into an entity for the list and get methods.
 * Each data method brackets its statement or loop between the inherited openDB and closeDB. Lists
 * come back newest first by create_time, and getMinId builds on listNotifications rather than
 * querying the table itself.
 */
package com.jalbenex.soku.db.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.jalbenex.soku.db.PPDBService;
import com.jalbenex.soku.entity.NotificationEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 通过直接存取数据库
 */
public class MsgDao extends PPDBService {

    private static final String TABLE_NAME = "msgs";

    private static final String COLUMN_UID = "uid";

    private static final String COLUMN_SENDER_ID = "sender_id";

    private static final String COLUMN_TARGET_ID = "target_id";

    private static final String COLUMN_TITLE = "title";

    private static final String COLUMN_STATUS = "status";

    private static final String COLUMN_CREATE_TIME = "create_time";

    private static final String COLUMN_ID = "id";

    private static final String COLUMN_CONTEXT = "context";

    private static MsgDao instance = null;

    public static MsgDao getInstance() {
        // The second null check inside the lock stops a thread that waited on the lock from
        // creating another instance.
        if (instance == null) {
            synchronized (NotificationDao.class) {
                if (instance == null) {
                    instance = new MsgDao();
                }
            }
        }
        return instance;
    }

    /**
     * 批处理增加消息
     *
     * @param list
     * @return
     */
    public boolean addNotifications(List<NotificationEntity> list, int login_uid) {
        openDB();
        try {
            ContentValues contentValues;
            // Each entity becomes one row under login_uid through putContent; an empty list writes
            // nothing and returns true.
            for (NotificationEntity user : list) {
                contentValues = putContent(login_uid, user);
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
     * 增加单个消息
     *
     * @param login_uid
     */
    public void addNotification(int login_uid, NotificationEntity entity) {
        openDB();
        ContentValues contentValues;
        contentValues = putContent(login_uid, entity);
        // replace lets a row that clashes on a unique constraint of the table be overwritten
        // instead of failing.
        sqLiteDatabase.replace(TABLE_NAME, null, contentValues);
        closeDB();
    }

    /**
     * 读取消息
     *
     * @param notificationEntities
     */
    public void readNotification(List<NotificationEntity> notificationEntities, int login_uid) {
        openDB();
        ContentValues contentValues;
        // For each entity, rewrites the whole row matched by uid and id with the entity's fields
        // and a status of 2; entities with no stored row are not added, because update only
        // changes existing rows.
        for (NotificationEntity user : notificationEntities) {
            contentValues = new ContentValues();
            contentValues.put(COLUMN_UID, login_uid);
            contentValues.put(COLUMN_SENDER_ID, user.getSENDER_ID());
            contentValues.put(COLUMN_ID, user.getID());
            contentValues.put(COLUMN_TARGET_ID, user.getTARGET_ID());
            contentValues.put(COLUMN_STATUS, 2);
            contentValues.put(COLUMN_CREATE_TIME, user.getCREATE_TIME());
            contentValues.put(COLUMN_CONTEXT, user.getCONTEXT());
            contentValues.put(COLUMN_TITLE, user.getTITLE());
            // The uid written is the same login_uid used in the where clause, so the row stays
            // with its user.
            sqLiteDatabase.update(TABLE_NAME, contentValues, COLUMN_UID + "=? and " + COLUMN_ID + "=?", new String[]{login_uid + "", user.getID() + ""});
        }
        closeDB();
    }

    /**
     * 删除单个消息
     *
     * @param login_uid
     * @param notificationId
     */
    public void removeOneNotification(int login_uid, int notificationId) {
        openDB();
        // Deletes one message by id for this user; removeNtf runs the same delete.
        sqLiteDatabase.delete(TABLE_NAME, COLUMN_UID + "=? and " + COLUMN_ID + "=?", new String[]{login_uid + "", notificationId + ""});
        closeDB();
    }

    /**
     * 删除一个类型消息
     *
     * @param login_uid
     * @param status
     */
    public void removeNotification(int login_uid, int status) {
        openDB();
        // Deletes every message of this user whose status equals the argument, e.g. status 2
        // removes all rows that readNotification marked.
        sqLiteDatabase.delete(TABLE_NAME, COLUMN_UID + "=? and " + COLUMN_STATUS + "=?", new String[]{login_uid + "", status + ""});
        closeDB();
    }

    /**
     * 清空数据库
     *
     * @param uid
     */
    public void removeAll(final int uid) {
        openDB();
        // Clears every message of this user; rows of other uids remain.
        sqLiteDatabase.delete(TABLE_NAME, COLUMN_UID + "=?", new String[]{uid + ""});
        closeDB();
    }

    /**
     * 从全部消息中删除相关ID
     *
     * @param login_uid
     * @param notificationId
     */
    public void removeNtf(int login_uid, int notificationId) {
        openDB();
        // Same delete as removeOneNotification: one message by uid and id, nothing if it does not
        // exist.
        sqLiteDatabase.delete(TABLE_NAME, COLUMN_UID + "=? and " + COLUMN_ID + "=?", new String[]{login_uid + "", notificationId + ""});
        closeDB();
    }

    /**
     * 查询全部消息
     *
     * @return
     */
    public List<NotificationEntity> listNotifications(int login_uid) {
        openDB();
        List<NotificationEntity> notificationEntities = new ArrayList<>();
        // Newest first via create_time DESC, compared by SQLite according to the stored values;
        // fillCursor reads that column back as a string.
        Cursor cursor = sqLiteDatabase.query(
                TABLE_NAME,
                null,
                COLUMN_UID + "=?",
                new String[]{login_uid + ""},
                null, null, COLUMN_CREATE_TIME + " DESC"
        );
        // A null cursor or no rows leaves the list empty, so callers get an empty list, never
        // null.
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                NotificationEntity notificationEntity = fillCursor(cursor);
                notificationEntities.add(notificationEntity);
                cursor.moveToNext();
            }
        }
        closeDB();
        if (cursor != null) {
            cursor.close();
        }
        return notificationEntities;
    }

    /**
     * 查询一种消息
     *
     * @param login_uid
     * @param status    状态
     * @return
     */
    public List<NotificationEntity> listNotifications(int login_uid, int status) {
        openDB();
        List<NotificationEntity> notificationEntities = new ArrayList<>();
        // Same query as the one-argument version plus a status filter, so listNotifications(uid,
        // 2) returns only status 2 rows, newest first.
        Cursor cursor = sqLiteDatabase.query(
                TABLE_NAME,
                null,
                COLUMN_UID + "=? and " + COLUMN_STATUS + "=?",
                new String[]{login_uid + "", status + ""},
                null, null, COLUMN_CREATE_TIME + " DESC"
        );
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                NotificationEntity notificationEntity = fillCursor(cursor);
                notificationEntities.add(notificationEntity);
                cursor.moveToNext();
            }
        }
        closeDB();
        if (cursor != null) {
            cursor.close();
        }
        return notificationEntities;
    }

    /**
     * 查询单个消息
     *
     * @param login_uid
     * @param id
     * @return
     */
    public NotificationEntity getNotification(int login_uid, int id) {
        openDB();
        // With no matching row the freshly built entity is returned, so the result is never null
        // and a miss cannot be detected with a null check.
        NotificationEntity entity = new NotificationEntity();
        Cursor cursor;
        cursor = sqLiteDatabase.query(
                TABLE_NAME,
                null,
                COLUMN_UID + "=? and " + COLUMN_ID + "=?",
                new String[]{login_uid + "", id + ""},
                null, null, null
        );
        if (cursor != null && cursor.moveToFirst()) {
            entity = fillCursor(cursor);
        }
        closeDB();
        if (cursor != null) {
            cursor.close();
        }
        return entity;
    }

    /**
     * Reads columns by name, so it fits the all-columns queries whatever their order; uid is not
     * copied back into the entity.
     */
    private NotificationEntity fillCursor(Cursor cursor) {
        NotificationEntity entity = new NotificationEntity();
        entity.setSENDER_ID(cursor.getInt(cursor.getColumnIndex(COLUMN_SENDER_ID)));
        entity.setID(cursor.getInt(cursor.getColumnIndex(COLUMN_ID)));
        entity.setTARGET_ID(cursor.getInt(cursor.getColumnIndex(COLUMN_TARGET_ID)));
        entity.setSTATUS(cursor.getInt(cursor.getColumnIndex(COLUMN_STATUS)));
        entity.setCREATE_TIME(cursor.getString(cursor.getColumnIndex(COLUMN_CREATE_TIME)));
        entity.setID(cursor.getInt(cursor.getColumnIndex(COLUMN_ID)));
        entity.setID(cursor.getInt(cursor.getColumnIndex(COLUMN_ID)));
        entity.setCONTEXT(cursor.getString(cursor.getColumnIndex(COLUMN_CONTEXT)));
        entity.setTITLE(cursor.getString(cursor.getColumnIndex(COLUMN_TITLE)));
        return entity;
    }

    /**
     * Shared by both add methods so single and batch adds produce identical rows; status here
     * comes from the entity, while readNotification writes 2.
     */
    private ContentValues putContent(int login_uid, NotificationEntity entity) {
        ContentValues contentValues;
        contentValues = new ContentValues();
        contentValues.put(COLUMN_UID, login_uid);
        contentValues.put(COLUMN_SENDER_ID, entity.getSENDER_ID());
        contentValues.put(COLUMN_ID, entity.getID());
        contentValues.put(COLUMN_TARGET_ID, entity.getTARGET_ID());
        contentValues.put(COLUMN_STATUS, entity.getSTATUS());
        contentValues.put(COLUMN_CREATE_TIME, entity.getCREATE_TIME());
        contentValues.put(COLUMN_CONTEXT, entity.getCONTEXT());
        contentValues.put(COLUMN_TITLE, entity.getTITLE());
        return contentValues;
    }

    /**
     * 获取用户最小ID
     *
     * @return
     */
    public int getMinId(int login_uid) {
        // Loads the full list through listNotifications, which opens and closes the database
        // itself, so this method does no database work of its own.
        List<NotificationEntity> list = listNotifications(login_uid);
        // The scan starts at the first message's id. An empty list returns 0.
        int min = 0;
        if (list != null && list.size() > 0) {
            min = list.get(0).getID();
            // Example: ids 12, 5, 9 in newest-first order set min to 12, then drop it to 5, and 5
            // is returned; the create_time order has no effect on the result.
            for (NotificationEntity entity : list) {
                if (entity.getID() < min) {
                    min = entity.getID();
                }
            }
        }
        return min;
    }
}
