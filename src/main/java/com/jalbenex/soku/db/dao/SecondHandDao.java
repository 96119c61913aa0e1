/*
 * Persists a single second-hand listing form in the SQLite table "addsecondhand" so it can be read
 * back later. insertInfo writes the form fields and getInfo reads them back into a
 * SecondHandEntity. hasInfo reports whether any row exists and clearInfo deletes them all. Every
 * method opens the database, runs one statement, and closes it again.
 */
package com.jalbenex.soku.db.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.jalbenex.soku.db.PPDBService;
import com.jalbenex.soku.entity.SecondHandEntity;

public class SecondHandDao extends PPDBService {
    private static SecondHandDao instance;

    //表名
    private final static String TABLE_NAME = "addsecondhand";
    //标题
    private final static String COLUMN_TITLE = "title";

    private final static String COLUMN_CAT = "cat";

    private final static String COLUMN_TYPE = "type";

    private final static String COLUMN_PRICE = "price";

    private final static String COLUMN_LOCATION = "location";

    private final static String COLUMN_DESC = "desc";

    private final static String COLUMN_MOBILE = "mobile";

    private final static String COLUMN_WECHAT = "wechat";

    public static SecondHandDao getInstance() {
        if (instance == null) {
            synchronized (SecondHandDao.class) {
                if (instance == null) {
                    instance = new SecondHandDao();
                }
            }
        }
        return instance;
    }

    /**
     * True as soon as the table holds at least one row, whatever its contents.
     */
    public boolean hasInfo() {
        openDB();
        Cursor cursor = sqLiteDatabase.query(TABLE_NAME, null, null, null, null, null, null);
        if (cursor != null && cursor.getCount() != 0) {
            closeDB();
            cursor.close();
            return true;
        } else {
            if (cursor != null) {
                cursor.close();
            }
            closeDB();

            return false;
        }
    }


    /**
     * Returns only the first row the query yields, with no ORDER BY, and returns null when the
     * table is empty.
     */
    public SecondHandEntity getInfo() {
        openDB();
        Cursor cursor = sqLiteDatabase.query(TABLE_NAME, null, null, null, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            SecondHandEntity shInfo = fillCursor(cursor);
            closeDB();
            cursor.close();
            return shInfo;
        } else {
            if (cursor != null) {
                cursor.close();
            }
            closeDB();
            return null;
        }
    }

    public void clearInfo() {
        openDB();
        sqLiteDatabase.delete(TABLE_NAME, null, null);
        closeDB();
    }

    /**
     * Uses replace, so a row conflicting on a unique constraint is swapped out; without such a
     * conflict each call adds another row, and getInfo still reads only the first.
     */
    public void insertInfo(SecondHandEntity shInfo) {
        openDB();

        ContentValues contentValues = new ContentValues();
        contentValues.put(COLUMN_TITLE, shInfo.getTitle());
        contentValues.put(COLUMN_CAT, shInfo.getCat());
        contentValues.put(COLUMN_TYPE, shInfo.getType());
        contentValues.put(COLUMN_PRICE, shInfo.getPrice());
        contentValues.put(COLUMN_LOCATION, shInfo.getLocation());
        contentValues.put(COLUMN_DESC, shInfo.getDesc());
        contentValues.put(COLUMN_MOBILE, shInfo.getMobile());
        contentValues.put(COLUMN_WECHAT, shInfo.getWechat());

        sqLiteDatabase.replace(TABLE_NAME, null, contentValues);

        closeDB();
    }

    /**
     * cat, type and location are read back as ints while price is read as text, so a value that
     * does not fit those types comes back converted by SQLite.
     */
    private SecondHandEntity fillCursor(Cursor cursor) {
        SecondHandEntity shInfo = new SecondHandEntity();
        String title = cursor.getString(cursor.getColumnIndex(COLUMN_TITLE));
        shInfo.setTitle(title);

        int cat = cursor.getInt(cursor.getColumnIndex(COLUMN_CAT));
        shInfo.setCat(cat);

        int type = cursor.getInt(cursor.getColumnIndex(COLUMN_TYPE));
        shInfo.setType(type);

        String price = cursor.getString(cursor.getColumnIndex(COLUMN_PRICE));
        shInfo.setPrice(price);

        int location = cursor.getInt(cursor.getColumnIndex(COLUMN_LOCATION));
        shInfo.setLocation(location);

        String desc = cursor.getString(cursor.getColumnIndex(COLUMN_DESC));
        shInfo.setDesc(desc);

        String mobile = cursor.getString(cursor.getColumnIndex(COLUMN_MOBILE));
        shInfo.setMobile(mobile);

        String wechat = cursor.getString(cursor.getColumnIndex(COLUMN_WECHAT));
        shInfo.setWechat(wechat);
        return shInfo;
    }

}
