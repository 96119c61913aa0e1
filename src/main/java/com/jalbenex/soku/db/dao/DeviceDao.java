/*
 * Keeps one device name in the SQLite table device, encrypted with CryptoUtil under a fixed key on
 * write and decrypted on read. getDevice returns that name. When there is no row, or decryption
 * throws, it builds a new name from DeviceUtil's device id followed by the current time in
 * milliseconds and stores it through setDevice.
 */
package com.jalbenex.soku.db.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.jalbenex.soku.db.PPDBService;
import com.jalbenex.soku.util.CryptoUtil;
import com.jalbenex.soku.util.DeviceUtil;

public class DeviceDao extends PPDBService {

    private static final String TABLE_NAME = "device";
    private static final String COLUMN_DNAME = "name";

    private static DeviceDao instance;
    public static DeviceDao getInstance() {
        if (instance == null) {
            synchronized (DeviceDao.class) {
                if (instance == null) {
                    instance = new DeviceDao();
                }
            }
        }
        return instance;
    }

    /**
     * True when the table holds any row; getDevice uses this to decide between reading a name and
     * creating one.
     */
    public boolean hasDeviceInfo() {
        openDB();
        Cursor cursor = sqLiteDatabase.query(TABLE_NAME, null, null, null, null, null, null);
        if (cursor == null || cursor.getCount() == 0) {
            closeDB();
            if (cursor != null) cursor.close();
            return false;
        } else {
            closeDB();
            cursor.close();
            return true;
        }
    }

    /**
     * A device id of abc at time 1000 gives the name abc1000, which is stored encrypted and
     * returned in plain form.
     */
    public String getDevice() {
        if (hasDeviceInfo()) {
            openDB();
            Cursor cursor = sqLiteDatabase.query(TABLE_NAME, null, null, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String name = cursor.getString(cursor.getColumnIndex(COLUMN_DNAME));
                try {
                    // If the stored value cannot be decrypted, a freshly built name replaces it,
                    // so the caller still gets a plain name.
                    name = CryptoUtil.decrypt("ld20aayt", name);
                } catch (Exception e) {
                    e.printStackTrace();
                    name = DeviceUtil.getDeviceId() + System.currentTimeMillis();
                    setDevice(name);
                }
                closeDB();
                if (cursor != null) cursor.close();
                return name;
            } else {
                String dname = DeviceUtil.getDeviceId() + System.currentTimeMillis();
                setDevice(dname);
                closeDB();
                return dname;
            }
        } else {
            String dname = DeviceUtil.getDeviceId()+System.currentTimeMillis();
            setDevice(dname);
            return dname;
        }
    }

    /**
     * Removes the stored name, so the next getDevice call creates a new one.
     */
    public void clear() {
        openDB();
        sqLiteDatabase.delete(TABLE_NAME, null, null);
        closeDB();
    }

    /**
     * Encrypts the name before storing it with replace.
     */
    public void setDevice(String dname) {
        openDB();
        ContentValues values = new ContentValues();
        try {
            dname = CryptoUtil.encrypt("ld20aayt", dname);
            values.put(COLUMN_DNAME, dname);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sqLiteDatabase.replace(TABLE_NAME, null, values);
        closeDB();
    }

}
