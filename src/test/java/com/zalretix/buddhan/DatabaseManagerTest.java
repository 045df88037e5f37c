/*
 * Checks the database layer against the rows that the helper seeds. The language is chosen through
 * UnicodeChecker's font type: under Zawgyi the seeded titles and MAIN001's two sub items are
 * returned, and under Unicode none of them are. The second test shows that reopening the file does
 * not seed again, while a change of the stored version rebuilds the seeded data.
 */
package com.zalretix.buddhan;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.zalretix.buddhan.db.BuddhaDhammaDbHelper;
import com.zalretix.buddhan.db.DatabaseManager;
import com.zalretix.buddhan.util.UnicodeChecker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void returnsTheItemAndItsSubItemsInTheCurrentLanguage() {
        UnicodeChecker.setFontType(context, UnicodeChecker.ZAWGYI);
        DatabaseManager manager = new DatabaseManager(context);

        assertEquals("Title 02", manager.getMainItemById("MAIN002").getTitle());
        assertEquals(2, manager.getAllSubItemByMainId("MAIN001").size());
        assertEquals(0, manager.getAllSubItemByMainId("MAIN002").size());

        UnicodeChecker.setFontType(context, UnicodeChecker.UNICODE);
        // A new manager is built after the font type changes, and that manager no longer finds
        // MAIN001's sub items.
        assertEquals(0, new DatabaseManager(context).getAllSubItemByMainId("MAIN001").size());
    }

    @Test
    public void helperSeedsOnceAndRebuildsOnAVersionChange() {
        BuddhaDhammaDbHelper helper = new BuddhaDhammaDbHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        db.delete("main_item_entry", "title_id = ?", new String[] { "MAIN002" });
        helper.close();
        // Only MAIN002 was deleted and a fresh manager finds 1 row, so opening the existing file
        // again does not reseed it.
        assertEquals(1, new DatabaseManager(context).getAllMainItem().size());

        db = helper.getWritableDatabase();
        // A stored version above DATABASE_VERSION makes SQLiteOpenHelper take its downgrade path
        // on the next open. The count coming back to 2 shows that the helper rebuilds and reseeds
        // there.
        db.setVersion(BuddhaDhammaDbHelper.DATABASE_VERSION + 1);
        helper.close();
        assertEquals(2, new DatabaseManager(context).getAllMainItem().size());
    }
}
