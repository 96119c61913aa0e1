/*
 * Stores a chosen city per user id in the SQLite table city and reads it back as a CityEntity.
 * setCity, removeCity and getCity do the database work, each opening and closing the connection;
 * the other methods build on those three. initCity writes a default city with id 1 when the user
 * has none.
 */
package com.jalbenex.soku.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.jalbenex.soku.db.PPDBService;
import com.jalbenex.soku.entity.CityEntity;
import com.jalbenex.soku.manager.UserManager;

public class CityDao extends PPDBService {
    private static final String TABLE_NAME = "city";
    private static final String COLUMN_ID = "id";
    private static final String COLUMN_UID = "uid";
    private static final String COLUMN_CONTENT = "content";

    private static CityDao instance;

    public static CityDao getInstance() {
        if (instance == null) {
            synchronized (CityDao.class) {
                if (instance == null) {
                    instance = new CityDao();
                }
            }
        }
        return instance;
    }

    /**
     * Returns false if the write throws and true otherwise.
     */
    public boolean setCity(CityEntity cityEntity, int uid) {
        openDB();
        try {
            ContentValues values = new ContentValues();
            values.put(COLUMN_ID, cityEntity.getId());
            values.put(COLUMN_UID, uid);
            values.put(COLUMN_CONTENT, cityEntity.getContent());
            sqLiteDatabase.replace(TABLE_NAME, null, values);
        } catch (Exception e) {
            e.printStackTrace();
            closeDB();
            return false;
        }
        closeDB();
        return true;
    }

    public void removeCity(int uid) {
        openDB();
        sqLiteDatabase.delete(TABLE_NAME, COLUMN_UID + "=?", new String[]{uid + ""});
        closeDB();
    }

    /**
     * Returns the first row for the uid, or null when the user has no city.
     */
    public CityEntity getCity(int uid) {
        openDB();
        CityEntity entity = null;
        Cursor cursor = sqLiteDatabase.query(TABLE_NAME, null, COLUMN_UID + "=?", new String[]{uid + ""}, null, null, null);

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                entity = fillCursor(cursor);
            }
        }
        closeDB();
        if (cursor != null) cursor.close();
        return entity;
    }

    public String getCityName(int uid) {
        return getCity(uid).getContent();
    }

    /**
     * Acts only when the uid has no city. The default goes through resetCity, which stores it
     * under UserManager's uid, so it lands on the passed uid only when the two are equal.
     */
    public void initCity(int uid, Context mContext) {
        if (!hasCity(uid)) {
            try {
                removeCity(uid);
                resetCity();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void resetCity() {
        CityEntity cityEntity = new CityEntity(1, "奥克兰");
        setCity(cityEntity, UserManager.getInstance().getUid());
    }

    /**
     * True when getCity finds a row for the uid.
     */
    public boolean hasCity(int uid) {
        CityEntity cityEntity = getCity(uid);
        return cityEntity != null;
    }

    private CityEntity fillCursor(Cursor cursor) {
        CityEntity entity = new CityEntity();
        entity.setId(cursor.getInt(cursor.getColumnIndex(COLUMN_ID)));
        entity.setContent(cursor.getString(cursor.getColumnIndex(COLUMN_CONTENT)));
        return entity;
    }
}
