/*
 * Keeps download task records in one SQLite table and reads them back as TasksManagerModel
 * objects. The constructor opens a single writable database through TasksManagerDBOpenHelper,
 * using the application instance as context, and every method works on that one handle. addTask
 * builds a model whose id comes from its url and path, then inserts it. getAllTasks walks the rows
 * backwards into a list. clearAllTasks empties the table by running the helper's upgrade step
 * directly.
 */
package com.belrivel.hongtuedu.download;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.belrivel.hongtuedu.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class TasksManagerDBController {

    public static final String TABLE_NAME = "tasksmanger";

    private final TasksManagerDBOpenHelper openHelper;
    private final SQLiteDatabase db;

    public TasksManagerDBController() {
        openHelper = new TasksManagerDBOpenHelper(MyApplication.instance);
        // Opened once here and shared by every method for the life of this object.
        db = openHelper.getWritableDatabase();
    }

    /**
     * @return all tasks, newest row first
     */
    public List<TasksManagerModel> getAllTasks() {
        // No ORDER BY is given, so the newest-first order depends only on reading the cursor from
        // its last row back to its first.
        final Cursor c = db.rawQuery("SELECT * FROM " + TABLE_NAME, null);
        try {

            ArrayList<TasksManagerModel> models = new ArrayList<>();

            // An empty table makes moveToLast return false, so the caller gets an empty list,
            // never null.
            if (!c.moveToLast()) {
                return models;
            }

            do {
                TasksManagerModel model = new TasksManagerModel();
                // Columns are looked up by name, so these names must match the ones created in
                // TasksManagerDBOpenHelper.onCreate.
                model.setId(c.getInt(c.getColumnIndex("id")));
                model.setName(c.getString(c.getColumnIndex("name")));
                model.setUrl(c.getString(c.getColumnIndex("url")));
                model.setPath(c.getString(c.getColumnIndex("path")));
                model.setType(c.getString(c.getColumnIndex("type")));
                model.setKcid(c.getString(c.getColumnIndex("kcid")));
                models.add(model);

            } while (c.moveToPrevious());

            return models;
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    /**
     * Deletes every row but keeps the table and its schema. It works only because the helper's
     * onUpgrade acts on exactly the version pair 1 to 2.
     */
    public void clearAllTasks() {
        // the 1 -> 2 upgrade path empties the table
        openHelper.onUpgrade(db, 1, 2);
    }

    public TasksManagerModel addTask(final String url, final String path, String type, String name, String kcid) {
        // A null or empty url or path inserts nothing and returns null.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(path)) {
            return null;
        }

        // The id depends only on url and path, so the same pair always maps to the same id.
        // Because id is the primary key, adding that pair a second time makes the insert fail.
        final int finalId = FileDownloadUtils.generateId(url, path, false);
        TasksManagerModel model = new TasksManagerModel();
        model.setId(finalId);
        model.setName(name);
        model.setUrl(url);
        model.setPath(path);
        model.setType(type);
        model.setKcid(kcid);


        // SQLiteDatabase.insert returns -1 on failure, such as a duplicate primary key, and the
        // method then returns null instead of the model.
        final boolean succeed = db.insert(TABLE_NAME, null, model.toContentValues()) != -1;

        return succeed ? model : null;
    }
}
