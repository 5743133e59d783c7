/*
 * Static helper that deletes one of the app's databases through the given Context and reports
 * whether it was removed.
 */
package com.dortevel.daojia.database;

import android.content.Context;

public class DatabaseUtils {
    /**
     * Deletes the named database file with its journal files.
     */
    public static boolean deleteDatabase(Context context, String databaseName){
        return context.deleteDatabase(databaseName);
    }
}
