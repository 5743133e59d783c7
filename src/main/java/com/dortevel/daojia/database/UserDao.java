/*
 * Reads and writes the user record in tb_user of LIANYIMIYE_DATABASE. Each method reopens the
 * database through DatabaseManager.openDatabase, which closes the previous helper. Both methods
 * depend on initUserDb having created tb_user, because openDatabase passes no schema callback.
 * getUser maps the lowest-id row to a UserBean, and saveUser inserts or updates by user_id.
 */
package com.dortevel.daojia.database;

import android.database.Cursor;

import com.dortevel.daojia.base.UserBean;

public class UserDao {

    public UserBean getUser(){
        Cursor c = DatabaseManager.openDatabase("LIANYIMIYE_DATABASE").queryTable("tb_user", new String[]{"*"}, null, null, null, null, "id asc", null);
        
        // With no rows in the table, an empty UserBean is returned rather than null.
        UserBean user = new UserBean();
        if(c.moveToNext()){
            // The table's autoincrement id goes to setUserId and the user_id column goes to setId;
            // saveUser matches rows by getId().
            user.setUserId(c.getString(c.getColumnIndex("id")));
            user.setId(c.getString(c.getColumnIndex("user_id")));
            user.setMobile(c.getString(c.getColumnIndex("mobile")));
            user.setPasswd(c.getString(c.getColumnIndex("passwd")));
            user.setNickname(c.getString(c.getColumnIndex("nickname")));
            user.setAvatar(c.getString(c.getColumnIndex("avatar")));
            user.setUserToken(c.getString(c.getColumnIndex("user_token")));
            user.setIntegral(c.getString(c.getColumnIndex("integral")));
            user.setRegisterIp(c.getString(c.getColumnIndex("register_ip")));
            user.setRegisterTime(c.getString(c.getColumnIndex("register_time")));
            user.setLastLoginTime(c.getString(c.getColumnIndex("last_login_time")));
            user.setLastLoginIp(c.getString(c.getColumnIndex("last_login_ip")));
            user.setLastLocateX(c.getString(c.getColumnIndex("last_locate_x")));
            user.setLastLocateY(c.getString(c.getColumnIndex("last_locate_y")));
        }
        
        c.close();
        
        return user;
    }
    
    
    public void saveUser(UserBean user){
        DbHelper dbHelper = DatabaseManager.openDatabase("LIANYIMIYE_DATABASE");
        
        // Names and values must have equal length and line up by index, or insertRow and updateRow
        // return false without writing.
        String[] fields = user.getFieldNames();
        String[] values = user.getFieldValues();
        
        Cursor c = dbHelper.queryTable("tb_user", new String[]{"*"}, "user_id =? ", new String[]{user.getId()}, null, null, null, null);
        // With no row for this user_id, a new row is inserted; otherwise every matching row is
        // updated. Passing true closes the helper along with this query's cursor.
        if(c.getCount() <= 0){
            dbHelper.insertRow(true, "tb_user", fields, values);
        } else{
            dbHelper.updateRow(true, "tb_user", fields, values, "user_id =? ", new String[]{user.getId()});
        }
    }
}
