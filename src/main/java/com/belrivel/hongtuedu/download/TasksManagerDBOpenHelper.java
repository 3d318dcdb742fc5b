/*
 * Opens tasksmanager.db at version 2 and creates the single task table: an integer primary key id
 * plus five text columns. onUpgrade changes no schema. It deletes all rows only for the 1 to 2
 * step and leaves the table alone for any other version pair. TasksManagerDBController also calls
 * onUpgrade directly to clear the table.
 */
package com.belrivel.hongtuedu.download;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class TasksManagerDBOpenHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "tasksmanager.db";
    public static final int DATABASE_VERSION = 2;

    public TasksManagerDBOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS keeps a repeat call harmless. These column names are the ones the
        // controller reads by name.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TasksManagerDBController.TABLE_NAME
                + String.format("(%s INTEGER PRIMARY KEY, %s VARCHAR, %s VARCHAR, %s VARCHAR, %s VARCHAR, %s VARCHAR )"
                , "id", "name", "url"
                , "path", "type", "kcid"));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        if (oldVersion == 1 && newVersion == 2) {
            // version1 升级到 version2
            db.delete(TasksManagerDBController.TABLE_NAME, null, null);
        }

    }
}
