/*
 * Wraps SQLiteOpenHelper with a cached database handle and the most recent query cursor, and
 * forwards schema events to an optional DatabaseCallback. openWritableDb and openReadableDb reopen
 * the cached handle when its mode differs, and queryTable, insertRow and updateRow go through
 * them. close() closes the cursor, the handle and the helper together, so any cursor from
 * queryTable stops working once the helper is closed.
 */
package com.dortevel.daojia.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DbHelper extends SQLiteOpenHelper{

    private SQLiteDatabase db;
    /**
     * Only the most recent queryTable cursor is kept, and close() closes it, so callers must
     * finish reading it before closing.
     */
    private Cursor cursor;
    
    /**
     * Null with the four-argument constructor, which turns onCreate, onUpgrade and onDowngrade
     * into no-ops.
     */
    private DatabaseCallback callback;

    public DbHelper(Context context, String name,
            SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, null, version);
    }
    
    public DbHelper(Context context, String name,
            SQLiteDatabase.CursorFactory factory, int version, DatabaseCallback callback) {
        super(context, name, null, version);
        
        this.callback = callback;
    }

    public Cursor queryTable(String table,
            String[] columns, String selection, String[] selectionArgs,
            String groupBy, String having, String orderBy, String limit){
        
        cursor = openReadableDb().query(table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
        
        return cursor;
    }
    
    
    /**
     * 插入一行记录
     * @param needCloseDb 插入操作完成后是否关闭db
     */
    public boolean insertRow(boolean needCloseDb, String table, String[] fieldNames, String[] fieldValues){
        boolean succeed = false;
        
        // Mismatched arrays, for example 2 names and 3 values, return false before any database
        // work.
        if(fieldNames.length != fieldValues.length){
            return succeed;
        }
        
        if(db == null || db.isReadOnly()){
            db = getWritableDatabase();
        }
        
        if(!db.isOpen()){
            return succeed;
        }
        
        ContentValues values = new ContentValues();
        // Pairs names and values by index: {"mobile","nickname"} with {"123","a"} gives mobile=123
        // and nickname=a.
        for(int i = 0; i < fieldNames.length; i++){
            values.put(fieldNames[i], fieldValues[i]);
        }
        
        // The row id that insert returns (-1 on error) is not checked, so true only means the
        // insert was issued.
        openWritableDb().insert(table, null, values);
        
        succeed = true;
        // Passing true also closes the cursor from the last queryTable call.
        if(needCloseDb){
            close();
        }
        
        return succeed;
    }
    
    
    public boolean updateRow(boolean needCloseDb, String table, String[] fieldNames, String[] fieldValues, String whereClause, String[] whereArgs){
        boolean succeed = false;
        
        if(fieldNames.length != fieldValues.length){
            return succeed;
        }
        
        if(db == null || db.isReadOnly()){
            db = getWritableDatabase();
        }
        
        if(!db.isOpen()){
            return succeed;
        }
        
        ContentValues values = new ContentValues();
        for(int i = 0; i < fieldNames.length; i++){
            values.put(fieldNames[i], fieldValues[i]);
        }
        
        // Every row matched by whereClause and whereArgs receives the same values, and the
        // affected-row count is not checked.
        openWritableDb().update(table, values, whereClause, whereArgs);
        
        succeed = true;
        if(needCloseDb){
            close();
        }
        
        return succeed;
    }
    
    
    
    

    public SQLiteDatabase openWritableDb(){
        if(db == null || db.isReadOnly()){
            db = getWritableDatabase();
        }
        
        return db;
    }
    
    
    public SQLiteDatabase openReadableDb(){
        // A writable cached handle counts as the wrong mode here, so getReadableDatabase is called
        // again whenever the cached handle is writable.
        if(db == null || !db.isReadOnly()){
            db = getReadableDatabase();
        }
        
        return db;
    }

    @Override
    public void close() {
        if(cursor != null && !cursor.isClosed()){
            cursor.close();
        }
        if(db != null && db.isOpen()){
            db.close();
            db = null;
        }
        
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        if(callback != null){
            callback.onCreate(db);
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Downgrades reach the callback's onUpgrade with oldVersion greater than newVersion.
        if(callback != null){
            callback.onUpgrade(db, oldVersion, newVersion);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if(callback != null){
            callback.onUpgrade(db, oldVersion, newVersion);
        }
    }
}
