/*
 * Two hooks that receive the open SQLiteDatabase; onUpgrade also gets the old and new version
 * numbers.
 */
package com.dortevel.daojia.database;

import android.database.sqlite.SQLiteDatabase;

/**
 * What a DbHelper does when its database is created or upgraded.
 */
public interface DatabaseCallback {

	void onCreate(SQLiteDatabase db);

	void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
}
