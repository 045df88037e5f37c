/*
 * Builds the `CREATE TABLE` and `DROP TABLE` statements for both tables by concatenating the
 * contract constants when the class loads. The database helper runs the create strings on first
 * creation and the drop strings on a version change. The class holds only constants and cannot be
 * instantiated.
 */
package com.zalretix.buddhan.db;

import com.zalretix.buddhan.db.BuddhaDhammaContract.MainItemEntry;
import com.zalretix.buddhan.db.BuddhaDhammaContract.SubItemEntry;

public class SQLHelper {
    private static final String TEXT_TYPE = " TEXT";
    private static final String COMMA_SEP = ",";
    /**
     * Expands to "CREATE TABLE main_item_entry (_id INTEGER PRIMARY KEY,title_id TEXT,title
     * TEXT,description TEXT,image TEXT,lang TEXT )". Since `title_id` has no unique constraint,
     * duplicate ids are stored.
     */
    public static final String SQL_CREATE_TITLE_ENTRY =
            "CREATE TABLE " + MainItemEntry.TABLE_NAME + " (" +
                    MainItemEntry._ID + " INTEGER PRIMARY KEY,"+
                    MainItemEntry.COLUMN_NAME_ENTRY_ID + TEXT_TYPE + COMMA_SEP +
                    MainItemEntry.COLUMN_NAME_TITLE + TEXT_TYPE + COMMA_SEP +
                    MainItemEntry.COLUMN_NAME_DESCRIPTION + TEXT_TYPE + COMMA_SEP +
                    MainItemEntry.COLUMN_NAME_IMAGE + TEXT_TYPE + COMMA_SEP +
                    MainItemEntry.COLUMN_NAME_LANG + TEXT_TYPE +
                    " )";
    /**
     * `IF EXISTS` makes this a no-op when the table is already gone.
     */
    public static final String SQL_DELETE_TITLE_ENTRY =
            "DROP TABLE IF EXISTS " + MainItemEntry.TABLE_NAME;
    /**
     * `title_id` is plain TEXT with no foreign key, so sub rows naming a main id that does not
     * exist are accepted.
     */
    public static final String SQL_CREATE_SUB_TITLE_ENTRY =
        "CREATE TABLE " + SubItemEntry.TABLE_NAME + " (" +
                SubItemEntry._ID + " INTEGER PRIMARY KEY,"+
                SubItemEntry.COLUMN_NAME_ENTRY_ID + TEXT_TYPE + COMMA_SEP +
                SubItemEntry.COLUMN_NAME_TITLE_ID + TEXT_TYPE + COMMA_SEP +
                SubItemEntry.COLUMN_NAME_SUB_TITLE + TEXT_TYPE + COMMA_SEP +
                SubItemEntry.COLUMN_NAME_SUB_DESCRIPTION + TEXT_TYPE + COMMA_SEP +
                SubItemEntry.COLUMN_NAME_LANG + TEXT_TYPE +
                " )";
    public static final String SQL_DELETE_SUB_TITLE_ENTRY =
            "DROP TABLE IF EXISTS " + SubItemEntry.TABLE_NAME;

    private SQLHelper() {
        // Cannot be instantiated.
    }
}
