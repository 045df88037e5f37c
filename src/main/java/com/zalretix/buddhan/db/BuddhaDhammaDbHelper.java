/*
 * Opens `Buddhan.db` through `SQLiteOpenHelper`. When the file is first created, it builds both
 * tables and seeds them with fixed English rows. On any version change, up or down, it drops both
 * tables and rebuilds them, so every stored row is replaced by the seed data. `SQLiteOpenHelper`
 * calls these hooks only when a database is first requested, as `DatabaseManager` does on each
 * query.
 */
package com.zalretix.buddhan.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class BuddhaDhammaDbHelper extends SQLiteOpenHelper {
    // If you change the database schema, you must increment the database version.
    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "Buddhan.db";

    public BuddhaDhammaDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
    /**
     * Runs only when the database file does not exist yet. The tables must be created before
     * `loadData` can insert into them.
     */
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQLHelper.SQL_CREATE_TITLE_ENTRY);
        db.execSQL(SQLHelper.SQL_CREATE_SUB_TITLE_ENTRY);
        loadData(db);
    }
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Discard the data and start over
        db.execSQL(SQLHelper.SQL_DELETE_SUB_TITLE_ENTRY);
        // The sub table is dropped before the main one, and `IF EXISTS` in the statements lets
        // this run even when a table is absent.
        db.execSQL(SQLHelper.SQL_DELETE_TITLE_ENTRY);
        onCreate(db);
    }
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Downgrades reuse the drop-and-rebuild path, because the default
        // `SQLiteOpenHelper.onDowngrade` throws instead.
        onUpgrade(db, oldVersion, newVersion);
    }

    /**
     * Inserts two main rows, MAIN001 and MAIN002, and two sub rows that both belong to MAIN001,
     * all with lang "en". The literal column names must stay equal to the contract constants.
     */
    private void loadData(SQLiteDatabase db) {
        ContentValues mainValue = new ContentValues();
        mainValue.put("title_id", "MAIN001");
        mainValue.put("title", "Title 01");
        mainValue.put("description", "This is main description.");
        mainValue.put("image", "This is image.");
        mainValue.put("lang", "en");
        db.insert("main_item_entry", null, mainValue);

        // Reuses the same `ContentValues`, where each put overwrites that key. Any column not put
        // again would carry over from the previous row.
        mainValue.put("title_id", "MAIN002");
        mainValue.put("title", "Title 02");
        mainValue.put("description", "This is main description.");
        mainValue.put("image", "This is image.");
        mainValue.put("lang", "en");
        db.insert("main_item_entry", null, mainValue);

        ContentValues subValue = new ContentValues();
        subValue.put("sub_title_id", "SUB001");
        subValue.put("title_id", "MAIN001");
        subValue.put("sub_title", "Sub Title 01");
        subValue.put("sub_description", "This is sub description.");
        subValue.put("lang", "en");
        db.insert("sub_item_entry", null, subValue);

        subValue.put("sub_title_id", "SUB002");
        subValue.put("title_id", "MAIN001");
        subValue.put("sub_title", "Sub Title 02");
        subValue.put("sub_description", "This is sub description.");
        subValue.put("lang", "en");
        db.insert("sub_item_entry", null, subValue);
    }
}
