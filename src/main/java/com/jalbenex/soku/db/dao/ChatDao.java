/*
 * Keeps nicknames by user id in the SQLite table chat. Writes go through replace, and reads build
 * ChatEntity objects through fillCursor. Every method other than getInstance and fillCursor opens
 * the database through PPDBService and closes it before returning.
 */
package com.jalbenex.soku.db.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.jalbenex.soku.db.PPDBService;
import com.jalbenex.soku.entity.ChatEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ChatDao extends PPDBService {
    private static final String TABLE_NAME = "chat";
    private static final String COLUMN_UID = "uid";
    private static final String COLUMN_NICK = "nick";

    private static ChatDao instance;

    /**
     * Lazily creates one shared instance, with a second null check inside the lock so that racing
     * threads do not each create one.
     */
    public static ChatDao getInstance() {
        if (instance == null) {
            synchronized (ChatDao.class) {
                if (instance == null) {
                    instance = new ChatDao();
                }
            }
        }
        return instance;
    }

    public void addChat(int uid, String nick) {
        openDB();
        ContentValues values = new ContentValues();
        values.put(COLUMN_UID, uid);
        values.put(COLUMN_NICK, nick);
        sqLiteDatabase.replace(TABLE_NAME, null, values);
        closeDB();
    }

    /**
     * Writes one row per map entry; an empty map writes nothing but still opens and closes the
     * database.
     */
    public void addChat(Map<Integer, String> chats) {
        openDB();

        for (Map.Entry<Integer, String> entry : chats.entrySet()) {
            ContentValues values = new ContentValues();
            values.put(COLUMN_UID, entry.getKey() + "");
            values.put(COLUMN_NICK, entry.getValue());
            sqLiteDatabase.replace(TABLE_NAME, null, values);
        }

        closeDB();
    }

    /**
     * Deletes all rows for the uid, the same delete that clearChat performs.
     */
    public void removeChat(int uid) {
        openDB();
        ContentValues values = new ContentValues();
        values.put(COLUMN_UID, uid);
        sqLiteDatabase.delete(TABLE_NAME, COLUMN_UID + "=?", new String[]{uid + ""});
        closeDB();
    }

    /**
     * Returns the first row for the uid as a ChatEntity, or null when there is none.
     */
    public ChatEntity queryChat(int uid) {
        openDB();
        Cursor cursor = sqLiteDatabase.query(TABLE_NAME, null, COLUMN_UID + "=?", new String[]{uid + ""}, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            ChatEntity entity = fillCursor(cursor);
            closeDB();
            cursor.close();
            return entity;

        } else {
            closeDB();
            if (cursor != null) {
                cursor.close();
            }
            return null;
        }
    }

    /**
     * Returns the nickname of the first matching row, or an empty string rather than null when the
     * uid has no row.
     */
    public String queryNick(int uid) {
        openDB();
        Cursor cursor = sqLiteDatabase.query(TABLE_NAME, null, COLUMN_UID + "=?", new String[]{uid + ""}, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            ChatEntity entity = fillCursor(cursor);
            closeDB();
            cursor.close();
            return entity.getNick();

        } else {
            closeDB();
            if (cursor != null) {
                cursor.close();
            }
            return "";
        }
    }

    /**
     * Returns all rows in query order, or an empty list when the table is empty.
     */
    public List<ChatEntity> listChat() {
        openDB();
        List<ChatEntity> list = new ArrayList<>();
        Cursor cursor = sqLiteDatabase.query(TABLE_NAME, null, null, null, null, null, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                list.add(fillCursor(cursor));
                cursor.moveToNext();
            }
        }
        closeDB();
        if (cursor != null) cursor.close();
        return list;
    }

    /**
     * True when at least one row matches the uid; the rows are read into a set only to check its
     * size.
     */
    public boolean hasChat(int uid) {
        openDB();
        Set<ChatEntity> list = new HashSet<>();
        Cursor cursor = sqLiteDatabase.query(TABLE_NAME, null, COLUMN_UID + "=?", new String[]{uid + ""}, null, null, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                list.add(fillCursor(cursor));
                cursor.moveToNext();
            }
        }
        closeDB();
        if (cursor != null) cursor.close();
        return list.size() == 0 ? false : true;
    }

    public void clearChat(int uid) {
        openDB();
        sqLiteDatabase.delete(TABLE_NAME, COLUMN_UID + "=?",
                new String[]{uid + ""});
        closeDB();
    }

    /**
     * Passing null as the where clause deletes every row in the table.
     */
    public void clearAll() {
        openDB();
        sqLiteDatabase.delete(TABLE_NAME, null, null);
        closeDB();
    }

    /**
     * Reads nick and uid by column name, so the cursor must already be positioned on a row.
     */
    private ChatEntity fillCursor(Cursor cursor) {
        return new ChatEntity(cursor.getString(cursor.getColumnIndex(COLUMN_NICK)),
                cursor.getInt(cursor.getColumnIndex(COLUMN_UID)));
    }
}
