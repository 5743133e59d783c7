/*
 * Opens and initializes SQLite databases through one static DbHelper that every method overwrites.
 * The init methods build the schema once and then close; openDatabase later reopens the file by
 * name with no schema callback.
 */
package com.dortevel.daojia.database;

import com.dortevel.daojia.TApplication;

public class DatabaseManager {

    private static DbHelper dbHelper;
    
    public static DbHelper openDatabase(String databaseName){
        // Closing the previous helper also closes the last cursor it returned.
        if (dbHelper != null){
            dbHelper.close();
            dbHelper = null;
        }
        
        dbHelper = new DbHelper(TApplication.appContext, databaseName, null, 1);
        
        return dbHelper;
    }
    
    public static void initCityDb(){
        dbHelper = new DbHelper(TApplication.appContext, "City.db", null, 1, new CityDbCallback());
        
        // getWritableDatabase runs onCreate only for a new file, so this explicit call reruns the
        // callback on every init.
        dbHelper.onCreate(dbHelper.getWritableDatabase());
        dbHelper.close();
    }
    
    public static void initUserDb(){
        dbHelper = new DbHelper(TApplication.appContext, "LIANYIMIYE_DATABASE", null, 1, new UserTableCallback());
        
        dbHelper.onCreate(dbHelper.getWritableDatabase());
        dbHelper.close();
    }
    
    public static void initDb(String databaseName){
        dbHelper = new DbHelper(TApplication.appContext, databaseName, null, 1, new EmptyDbCallback());
        
        dbHelper.onCreate(dbHelper.getWritableDatabase());
        dbHelper.close();
    }
}
