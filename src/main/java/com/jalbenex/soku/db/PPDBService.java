/*
 * Base class that owns one helper and one database handle shared by subclass methods, which call
 * openDB before a query and closeDB after it.
 */
package com.jalbenex.soku.db;

import android.database.sqlite.SQLiteDatabase;

public class PPDBService {

    public PPDBHelper helper;

    public SQLiteDatabase sqLiteDatabase;

    public PPDBService() {
        helper = new PPDBHelper();
    }

    public void openDB() {
        if (sqLiteDatabase == null || !sqLiteDatabase.isOpen()) {
            sqLiteDatabase = helper.getWritableDatabase();
        }
    }

    public void closeDB() {
        if (sqLiteDatabase != null && sqLiteDatabase.isOpen()) {
            sqLiteDatabase.close();
        }
    }
}
