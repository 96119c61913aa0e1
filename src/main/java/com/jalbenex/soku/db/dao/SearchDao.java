/*
 * Stores search strings as a history list in the SQLite table "search", one name per row with an
 * sid key. Each method opens the database, runs a single statement, and closes it. Reads map each
 * row to its name through fillCursor, and querySearchHistory returns all names ordered by sid
 * descending.
 */
package com.jalbenex.soku.db.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.jalbenex.soku.db.PPDBService;

import java.util.ArrayList;

public class SearchDao extends PPDBService {
    private static SearchDao instance;

    //表名：搜索
    private static final String TABLE_NAME="search";
    //id主键
    private static final String COLUMN_ID="sid";
    //搜索名字
    private static final String COLUMN_NAME="name";
    public static SearchDao getInstance() {
        if (instance == null) {
            synchronized (SearchDao.class) {
                if (instance == null) {
                    instance = new SearchDao();
                }
            }
        }
        return instance;
    }

    /**
     * Only the name is written, so the table supplies sid. Any exception is printed and the method
     * returns false.
     */
    public boolean insert(String str){
        try {
            openDB();

            ContentValues val = new ContentValues();
            val.put(COLUMN_NAME, str);
            sqLiteDatabase.replace(TABLE_NAME, null, val);

            closeDB();

            return true;
        }catch(Exception e){
            e.printStackTrace();
            return false;
        }
    }

    public void delete(String str){
        openDB();
        sqLiteDatabase.delete(TABLE_NAME,COLUMN_NAME + "=?",new String[]{str});
        closeDB();
    }

    public void clearAll(){
        openDB();
        sqLiteDatabase.delete(TABLE_NAME,null,null);
        closeDB();
    }

    /**
     * Counts rows whose name equals the argument exactly; returns 0 when there is none or when the
     * cursor is null.
     */
    public int queryName(String name){
        openDB();
        int count = 0;
        Cursor cursor = sqLiteDatabase.query(TABLE_NAME,null,COLUMN_NAME + "=?",new String[]{name}
                    ,null,null,null);
        if(cursor != null && cursor.getCount() >0){
            count = cursor.getCount();
            }
        if(cursor != null ){
            cursor.close();
        }
        closeDB();
        return count;
    }

    /**
     * The argument is used as the LIKE pattern just as given, so a partial match needs the caller
     * to add % or _ wildcards; without them only equal names, compared case-insensitively for
     * ASCII, come back.
     */
    public ArrayList queryLike(String name){
        ArrayList<String> arrayList = new ArrayList<>();
        openDB();
        Cursor cursor = sqLiteDatabase.query(TABLE_NAME,null, COLUMN_NAME + " like ?",new String[]{name},null,null,null);
        if(cursor != null && cursor.getCount() > 0){
            if(cursor.moveToFirst()){
                arrayList.add(fillCursor(cursor));
                while(cursor.moveToNext()){
                    arrayList.add(fillCursor(cursor));
                    }
                }
                cursor.close();
                closeDB();
            }else{
                if(cursor != null){
                    cursor.close();
                }
                closeDB();
            }
        return arrayList;
    }

    /**
     * Returns every stored name with the highest sid first, or an empty list when the table is
     * empty.
     */
    public ArrayList querySearchHistory(){
        ArrayList<String> arrayListHistory = new ArrayList<>();
        openDB();
        Cursor cursor = sqLiteDatabase.query(TABLE_NAME,null,null,null,null,null,COLUMN_ID + " desc");
        if(cursor != null && cursor.getCount() > 0){
            if(cursor.moveToFirst()){
                arrayListHistory.add(fillCursor(cursor));
                while (cursor.moveToNext()){
                    arrayListHistory.add(fillCursor(cursor));
                    }
                }
                cursor.close();
                closeDB();
            }else{
                if(cursor != null){
                    cursor.close();
                }
                closeDB();
            }
        return arrayListHistory;
    }

    /**
     * Reads only the name column; sid is never returned to callers.
     */
    private String fillCursor(Cursor cursor) {
        return cursor.getString(cursor.getColumnIndex(COLUMN_NAME));
    }
}
