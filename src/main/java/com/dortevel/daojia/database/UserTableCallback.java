/*
 * Defines tb_user as an autoincrement integer id plus thirteen varchar columns of user details.
 * onCreate uses "if not exists", so repeated init calls leave an existing table and its rows
 * alone.
 */
package com.dortevel.daojia.database;

import android.database.sqlite.SQLiteDatabase;

class UserTableCallback implements DatabaseCallback {

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table if not exists tb_user("
                + "id integer PRIMARY KEY autoincrement, "
                + "user_id varchar, "
                + "mobile varchar, "
                + "passwd varchar, "
                + "nickname varchar, "
                + "avatar varchar, "
                + "user_token varchar, "
                + "integral varchar, "
                + "register_ip varchar, "
                + "register_time varchar, "
                + "last_login_time varchar, "
                + "last_login_ip varchar, "
                + "last_locate_x varchar, "
                + "last_locate_y varchar "
                + ");");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only reads the version when newVersion is higher; the columns are left unchanged, and
        // errors are printed and swallowed.
        if(newVersion > oldVersion){
            try {
                db.getVersion();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

}
