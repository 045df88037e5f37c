/*
 * Defines, as string constants, the names of the two SQLite tables and their columns so that the
 * schema statements and the queries spell them the same way. Each entry class also inherits the
 * `_ID` column name from `BaseColumns`. Rows in both tables carry a `lang` value for filtering. A
 * sub row refers to its main row by holding the same `title_id` string.
 */
package com.zalretix.buddhan.db;

import android.provider.BaseColumns;

public final class BuddhaDhammaContract {

    /* Inner class that defines the table contents */
    public static abstract class MainItemEntry implements BaseColumns {
        public static final String TABLE_NAME = "main_item_entry";
        /**
         * The column is named `title_id` even though the constant reads ENTRY_ID.
         * `SubItemEntry.COLUMN_NAME_TITLE_ID` has the same name, and that shared value links sub
         * rows to main rows.
         */
        public static final String COLUMN_NAME_ENTRY_ID = "title_id";
        public static final String COLUMN_NAME_LANG = "lang";
        public static final String COLUMN_NAME_TITLE = "title";
        public static final String COLUMN_NAME_DESCRIPTION = "description";
        public static final String COLUMN_NAME_IMAGE = "image";
    }

    /* Inner class that defines the table contents */
    public static abstract class SubItemEntry implements BaseColumns {
        public static final String TABLE_NAME = "sub_item_entry";
        /**
         * `sub_title_id` is the sub row's own identifier, while `title_id` below points back at a
         * main row.
         */
        public static final String COLUMN_NAME_ENTRY_ID = "sub_title_id";
        public static final String COLUMN_NAME_TITLE_ID = "title_id";
        public static final String COLUMN_NAME_LANG = "lang";
        public static final String COLUMN_NAME_SUB_TITLE = "sub_title";
        public static final String COLUMN_NAME_SUB_DESCRIPTION = "sub_description";
    }
}
