/*
 * Stores per-package customisation data in a single SQLite table keyed by package name: a custom
 * name, an icon kept as image bytes, and a launch activity. A lazily created singleton, obtained
 * through getInstance, is the usual entry point, and SQLiteOpenHelper runs onCreate to build the
 * table the first time the database file is opened. Each public data method opens a writable
 * connection into the shared database field, does its work and closes that connection before
 * returning normally.
 */
package com.galtanix.master.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import com.galtanix.master.app.App;
import com.galtanix.master.app.UserCustom;

public class UserCustomDbHelper extends SQLiteOpenHelper {


    public static final String COLUMN_PACKAGE_NAME = "packageName";
    public static final String COLUMN_CUSTOM_NAME = "customName";
    public static final String COLUMN_CUSTOM_ICON = "customIcon";
    public static final String COLUMN_LAUNCH_ACTIVITY = "launchActivity";
    private static final String TAG = "DatabaseHelper";
    private static final boolean DEBUG = false;
    private static final String DATABASE_NAME = "clone_custom.db";
    private static final int DATABASE_VERSION = 1;
    /**
     * 表名
     */
    private static final String TABLE_NAME = "user_custom";
    /**
     * 创建表SQL
     */
    private static final String CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS " +
            " " + TABLE_NAME + " ( " +
            COLUMN_PACKAGE_NAME + " TEXT " +
            " PRIMARY KEY NOT NULL " + " ," +
            "" + COLUMN_CUSTOM_NAME + " TEXT " + " ," +
            " " + COLUMN_CUSTOM_ICON + " BLOB " + " ," +
            " " + COLUMN_LAUNCH_ACTIVITY + " TEXT " + " ) ;";
    /**
     * Created on the first getInstance call with the context from App; the constructor is also
     * public, so separate helpers can exist alongside this one.
     */
    private static UserCustomDbHelper instance = null;
    private SQLiteDatabase database;

    /**
     * 获取本对象的单例
     *
     * @return
     */
    public static synchronized UserCustomDbHelper getInstance() {
        // Because the method is synchronized, two threads cannot both see null here and each
        // create a helper.
        if (instance == null) {
            instance = new UserCustomDbHelper(App.getContext());
        }
        return instance;
    }

    public UserCustomDbHelper(Context context) {

        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS makes this statement harmless when the table is already present, and the
        // packageName primary key allows at most one row per package.
        db.execSQL(CREATE_TABLE_SQL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
    }

    /**
     * 清空表
     */
    private void clearTable() {
        database = getWritableDatabase();
        database.delete(TABLE_NAME, null, null);
        database.close();
    }

    /**
     * drop表
     */
    private void dropTable() {
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
    }

    /**
     * 保存用户自定义信息, 已存在则更新
     */
    public int saveUserCustom(String packageName, String customName, byte[] customIcon, String launchActivity) {
        // Saves in two steps: the insert is ignored when the package already has a row, and the
        // same values then update that row. Null arguments are left out of values, so an update
        // keeps the stored column while an insert leaves it NULL.
        database = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMN_PACKAGE_NAME, packageName);
        if (customName != null) {
            values.put(COLUMN_CUSTOM_NAME, customName);
        }
        if (customIcon != null) {
            values.put(COLUMN_CUSTOM_ICON, customIcon);
        }
        if (launchActivity != null) {
            values.put(COLUMN_LAUNCH_ACTIVITY, launchActivity);
        }
        // insertWithOnConflict returns the new row id as a long, cast to int here, or -1 when the
        // row was ignored or the insert failed. Example: a first save of a package might return
        // row id 1; a second save gets -1, so the update runs and its count of changed rows, 1, is
        // returned.
        int r = (int) database.insertWithOnConflict(TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_IGNORE);
        int result = r == -1 ? database.update(TABLE_NAME, values, COLUMN_PACKAGE_NAME + " = ?", packageArgs(packageName)) : r;
        database.close();
        return result;
    }

    public int deleteUserCustom(String packageName) {
        database = getWritableDatabase();
        String where = COLUMN_PACKAGE_NAME + " = ?";
        // Returns the number of rows removed: 1 if the package had a row, or 0 if it did not.
        int row = database.delete(TABLE_NAME, where, packageArgs(packageName));
        database.close();
        return row;
    }
    /**
     * 根据包名读取用户自定义信息
     *
     * @param packageName
     * @return
     */
    public UserCustom loadUserCustom(String packageName) {
        database = getWritableDatabase();
        String sql = "Select * from " + TABLE_NAME + " where " + COLUMN_PACKAGE_NAME + " = ? ";
        Cursor c = database.rawQuery(sql, packageArgs(packageName));
        UserCustom entity = null;
        // moveToFirst is false when no row matches, so the method then returns null rather than an
        // empty object.
        if (c != null && c.moveToFirst()) {
            entity = new UserCustom();
            entity.setPackageName(packageName);
            String customName = c.getString(c.getColumnIndex(COLUMN_CUSTOM_NAME));
            if (customName != null) {
                entity.setCustomName(customName);
            }
            byte[] customIcon = c.getBlob(c.getColumnIndex(COLUMN_CUSTOM_ICON));
            if (customIcon != null) {
                entity.setCustomIcon(new BitmapDrawable(App.getContext().getResources(), BitmapFactory.decodeByteArray(customIcon, 0, customIcon.length)));
            }

            String launchActivity = c.getString(c.getColumnIndex(COLUMN_LAUNCH_ACTIVITY));
            if (launchActivity != null) {
                entity.setLaunchActivity(launchActivity);
            }
        }
        if (c != null) {
            c.close();
        }
        database.close();
        return entity;
    }



    /**
     * 将字符串包装成查询参数数组
     *
     * @param value
     * @return
     */
    public String[] packageArgs(String value) {
        return new String[]{value};
    }
}
