/*
 * Callback with empty create and upgrade hooks; DatabaseManager uses it for City.db.
 */
package com.dortevel.daojia.database;

import android.database.sqlite.SQLiteDatabase;

class CityDbCallback implements DatabaseCallback {

    @Override
    public void onCreate(SQLiteDatabase db) {}

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}

}
