/*
 * Reads the seeded tables into `MainItem` and `SubItem` models, filtered by the language code of
 * the configuration locale at construction time. Each query binds its values as `?` arguments,
 * walks the cursor copying columns into new models, and closes the cursor. Because `lang` is read
 * once, a locale change after construction does not affect an existing instance. With only "en"
 * seed rows, any other language yields empty results.
 */
package com.zalretix.buddhan.db;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zalretix.buddhan.db.BuddhaDhammaContract.MainItemEntry;
import com.zalretix.buddhan.db.BuddhaDhammaContract.SubItemEntry;
import com.zalretix.buddhan.model.MainItem;
import com.zalretix.buddhan.model.SubItem;

import java.util.ArrayList;
import java.util.List;

public class DatabaseManager {

    private BuddhaDhammaDbHelper dbHelper;
    /**
     * This default is always replaced in the constructor by the locale's language code.
     */
    private String lang = "my";

    public DatabaseManager(Context ctx) {
        Resources res = ctx.getResources();
        Configuration conf = res.getConfiguration();
        // `getLanguage` returns a code such as "en", and a row matches only when its `lang` column
        // holds exactly that string.
        lang = conf.locale.getLanguage();
        // Creating the helper does not open the file; the first `getWritableDatabase` call
        // triggers creation and seeding.
        dbHelper = new BuddhaDhammaDbHelper(ctx);
    }

    /**
     * Returns every main row for the current language, sorted by `title_id`. For example, with
     * lang "en" it returns MAIN001 then MAIN002, and with no matches it returns an empty list.
     */
    public List<MainItem> getAllMainItem() {
        List<MainItem> mainItemList = new ArrayList<MainItem>();

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        String[] projection = {
                MainItemEntry._ID,
                MainItemEntry.COLUMN_NAME_ENTRY_ID,
                MainItemEntry.COLUMN_NAME_TITLE,
                MainItemEntry.COLUMN_NAME_DESCRIPTION,
                MainItemEntry.COLUMN_NAME_IMAGE
        };
        String selection = MainItemEntry.COLUMN_NAME_LANG + " = ?";
        String[] selectionArgs = { lang };
        // Text ordering compares strings character by character, so zero-padded ids like MAIN002
        // and MAIN010 sort numerically, but "MAIN10" would come before "MAIN2".
        String sortOrder = MainItemEntry.COLUMN_NAME_ENTRY_ID + " ASC";
        Cursor c = db.query(
                MainItemEntry.TABLE_NAME,
                projection,
                selection,
                selectionArgs,
                null,
                null,
                sortOrder
        );

        // `moveToFirst` returns false on an empty cursor, which skips the do-while loop so that no
        // read happens on a nonexistent row.
        if (c.moveToFirst()) {
            do {
                MainItem mainItem = new MainItem();
                // Indexes are looked up by name because `_ID` occupies the first projection slot.
                mainItem.setMainId(c.getString(
                        c.getColumnIndex(MainItemEntry.COLUMN_NAME_ENTRY_ID)));
                mainItem.setTitle(c.getString(
                        c.getColumnIndex(MainItemEntry.COLUMN_NAME_TITLE)));
                mainItem.setDescription(c.getString(
                        c.getColumnIndex(MainItemEntry.COLUMN_NAME_DESCRIPTION)));
                mainItem.setImage(
                        c.getString(c.getColumnIndex(MainItemEntry.COLUMN_NAME_IMAGE)));
                mainItemList.add(mainItem);
            } while (c.moveToNext());
        }
        c.close();

        return mainItemList;
    }

    /**
     * Expects an id that exists for the current language. If several rows match, only the first is
     * used.
     */
    public MainItem getMainItemById(String mainId) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        String[] projection = {
                MainItemEntry._ID,
                MainItemEntry.COLUMN_NAME_ENTRY_ID,
                MainItemEntry.COLUMN_NAME_TITLE,
                MainItemEntry.COLUMN_NAME_DESCRIPTION,
                MainItemEntry.COLUMN_NAME_IMAGE
        };
        String selection = MainItemEntry.COLUMN_NAME_ENTRY_ID + " = ? AND " +
                MainItemEntry.COLUMN_NAME_LANG + " = ?";
        String[] selectionArgs = { mainId, lang };
        String sortOrder = MainItemEntry.COLUMN_NAME_ENTRY_ID + " ASC";
        Cursor c = db.query(
                MainItemEntry.TABLE_NAME,
                projection,
                selection,
                selectionArgs,
                null,
                null,
                sortOrder
        );

        // With no match, the cursor stays before the first row and the `getString` reads below
        // throw.
        c.moveToFirst();
        MainItem mainItem = new MainItem();
        mainItem.setMainId(c.getString(
                c.getColumnIndex(MainItemEntry.COLUMN_NAME_ENTRY_ID)));
        mainItem.setTitle(c.getString(
                c.getColumnIndex(MainItemEntry.COLUMN_NAME_TITLE)));
        mainItem.setDescription(c.getString(
                c.getColumnIndex(MainItemEntry.COLUMN_NAME_DESCRIPTION)));
        mainItem.setImage(
                c.getString(c.getColumnIndex(MainItemEntry.COLUMN_NAME_IMAGE)));
        c.close();

        return mainItem;
    }

    /**
     * Returns sub rows whose `title_id` equals `mainId` in the current language. For example,
     * "MAIN001" with lang "en" gives SUB001 and SUB002, while "MAIN002" gives an empty list.
     */
    public List<SubItem> getAllSubItemByMainId(String mainId) {
        List<SubItem> subItemList = new ArrayList<SubItem>();

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        String[] projection = {
                SubItemEntry._ID,
                SubItemEntry.COLUMN_NAME_ENTRY_ID,
                SubItemEntry.COLUMN_NAME_TITLE_ID,
                SubItemEntry.COLUMN_NAME_SUB_TITLE,
                SubItemEntry.COLUMN_NAME_SUB_DESCRIPTION
        };
        String selection = SubItemEntry.COLUMN_NAME_TITLE_ID + " = ? AND " +
                SubItemEntry.COLUMN_NAME_LANG + " = ?";
        String[] selectionArgs = { mainId, lang };
        // Every returned row shares this `title_id`, so the sort does not rank them against each
        // other; their relative order is whatever SQLite yields.
        String sortOrder = SubItemEntry.COLUMN_NAME_TITLE_ID + " ASC";
        Cursor c = db.query(
                SubItemEntry.TABLE_NAME,
                projection,
                selection,
                selectionArgs,
                null,
                null,
                sortOrder
        );

        if (c.moveToFirst()){
            do{
                SubItem subItem = new SubItem();
                subItem.setSubId(
                        c.getString(c.getColumnIndex(SubItemEntry.COLUMN_NAME_ENTRY_ID)));
                // This always equals the `mainId` argument, since the selection filtered on it.
                subItem.setMainId(
                        c.getString(c.getColumnIndex(SubItemEntry.COLUMN_NAME_TITLE_ID)));
                subItem.setSubTitle(
                        c.getString(c.getColumnIndex(SubItemEntry.COLUMN_NAME_SUB_TITLE)));
                subItem.setSubDescription(
                        c.getString(c.getColumnIndex(SubItemEntry.COLUMN_NAME_SUB_DESCRIPTION)));
                subItemList.add(subItem);
            }while(c.moveToNext());
        }
        c.close();

        return subItemList;
    }
}
