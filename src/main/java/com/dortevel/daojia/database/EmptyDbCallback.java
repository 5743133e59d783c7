/*
 * Callback with empty hooks; initDb uses it to open a database without tables.
 */
package com.dortevel.daojia.database;

import android.database.sqlite.SQLiteDatabase;

class EmptyDbCallback implements DatabaseCallback {

    @Override
    public void onCreate(SQLiteDatabase db) {}

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}

}
