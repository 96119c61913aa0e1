/*
 * Defines the local SQLite schema and opens it through SQLiteOpenHelper, using the application
 * context so callers pass none. onCreate builds every table for a fresh install at the current
 * version. onUpgrade adds the tables and the column that older installs lack, running one step for
 * each version they are behind.
 */
package com.jalbenex.soku.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.jalbenex.soku.base.PPApplication;
import com.jalbenex.soku.util.LogUtil;

public class PPDBHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "sokudb";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade with the old number on the next
     * open, so a table added to onCreate also needs a matching step there.
     */
    private static final int DB_VERSION = 6;

    public PPDBHelper() {
        super(PPApplication.getContext(), DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when no database file exists yet, so it must produce the full current schema,
        // including the url column that onUpgrade adds separately. IF NOT EXISTS keeps each
        // statement harmless when the table is already there.
        db.execSQL("CREATE TABLE IF NOT exists user(userid integer PRIMARY KEY,"
                + "username text,imgsrc text,usermail text,"
                + "sex INTEGER,signature text,"
                + "weixin text,userqq text,"
                + "usertoken text,haspwd integer,"
                + "login text,emailstatus INTEGER)");

        db.execSQL("CREATE TABLE IF NOT exists search(sid integer primary key autoincrement, name text not null)");
        db.execSQL("CREATE TABLE IF NOT exists device(did integer primary key autoincrement, name text not null)");
        db.execSQL("CREATE TABLE IF NOT exists agree(uid integer,"
                + "commentid integer,detailid integer, "
                + "rootid integer,PRIMARY KEY(uid,commentid))");
        db.execSQL("CREATE TABLE IF NOT exists focus(uid integer,"
                + "rootid integer, id integer,"
                + "shareid integer,PRIMARY KEY(uid,shareid))");
        db.execSQL("CREATE TABLE IF NOT exists chat(uid integer, nick text,"
                + "PRIMARY KEY(uid))");
        db.execSQL("CREATE TABLE IF NOT exists notification(uid integer, "
                + "sender_id integer, id integer, target_id integer, "
                + "status integer, create_time text, context text, title text,"
                + "PRIMARY KEY(uid,id))");
        db.execSQL("CREATE TABLE IF NOT exists channel(id integer, "
                + "uid integer, sort integer, content text, "
                + "canDelete integer, canShow integer, url text, "
                + "PRIMARY KEY(id,uid))");
        db.execSQL("CREATE TABLE IF NOT exists city(id integer, uid integer, "
                + "content text, PRIMARY KEY(uid))");
        db.execSQL("CREATE TABLE IF NOT exists newsfocus(uid integer,"
                + "newsid integer, PRIMARY KEY(uid,newsid))");
        db.execSQL("CREATE TABLE IF NOT exists msgs(uid integer, "
                + "sender_id integer, id integer, target_id integer, "
                + "status integer, create_time text, context text, title text,"
                + "PRIMARY KEY(uid,id))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The checks are cumulative, not exclusive: an install at version 2 runs every block,
        // while one at version 4 runs only the version-5 and version-6 steps.
        if (oldVersion < 3) {
            // This channel table is keyed on (sort,uid) and has no url column, unlike the one
            // onCreate builds, so upgraded and fresh databases differ in their key.
            db.execSQL("CREATE TABLE IF NOT exists channel(id integer, "
                    + "uid integer, sort integer, content text, "
                    + "canDelete integer, canShow integer, "
                    + "PRIMARY KEY(sort,uid))");
            db.execSQL("CREATE TABLE IF NOT exists city(id integer, "
                    + "uid integer, content text, "
                    + "PRIMARY KEY(uid))");
        }
        if (oldVersion < 4) {
            db.execSQL("CREATE TABLE IF NOT exists newsfocus(uid integer,"
                    + "newsid integer, PRIMARY KEY(uid,newsid))");
        }
        if (oldVersion < 5) {
            db.execSQL("CREATE TABLE IF NOT exists msgs(uid integer, "
                    + "sender_id integer, id integer, target_id integer, "
                    + "status integer, create_time text, context text, title text,"
                    + "PRIMARY KEY(uid,id))");
        }
        LogUtil.showLog("urlllld", oldVersion + "");
        if (oldVersion < 6) {
            // Needed because the channel table from the version-3 step lacks url. SQLite's ALTER
            // TABLE can append a column but cannot change the primary key.
            db.execSQL("ALTER TABLE channel ADD url text;");
        }
    }
}
