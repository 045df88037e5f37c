/*
 * Checks the main list as a user reaches it through App.start. The list is ordered by title_id and
 * filtered by lang, and each card shows its text, its thumbnail and the text sizes for the default
 * setting. The theme follows both ThemeUtils.applyTheme and the stored READING_MODE flag.
 */
package com.zalretix.buddhan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.zalretix.buddhan.activity.MainActivity;
import com.zalretix.buddhan.adapter.ThemeUtils;
import com.zalretix.buddhan.db.BuddhaDhammaDbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void listsTheCurrentLanguageInTitleIdOrderAsCards() throws Exception {
        // The rows are inserted before the app starts. MAIN000 in "en" has to sort ahead of the
        // seeded MAIN001 and MAIN002, and MAIN003 in "my" has to be left out under Zawgyi.
        SQLiteDatabase db = new BuddhaDhammaDbHelper(RuntimeEnvironment.getApplication())
                .getWritableDatabase();
        ContentValues row = new ContentValues();
        row.put("title_id", "MAIN000");
        row.put("title", "Title 00");
        row.put("description", "First by title_id.");
        row.put("image", "abc_ic_star_black_16dp");
        row.put("lang", "en");
        db.insert("main_item_entry", null, row);
        // The same ContentValues is reused, so MAIN003 repeats title "Title 00". If the lang
        // filter failed, the count would be 4 instead of 3, and MAIN000 would appear twice.
        row.put("title_id", "MAIN003");
        row.put("lang", "my");
        db.insert("main_item_entry", null, row);
        App.choseFont(false);

        RecyclerView list = App.list(App.start().get());

        assertEquals(3, list.getChildCount());
        assertEquals("Title 00", App.card(list, 0, R.id.title).getText().toString());
        assertEquals("Title 02", App.card(list, 2, R.id.title).getText().toString());
        assertEquals("First by title_id.", App.card(list, 0, R.id.description).getText().toString());
        // Card 0's image names a drawable that exists, so its thumbnail is set. Card 1, the seeded
        // MAIN001, gets no drawable.
        assertNotNull(((ImageView) list.getChildAt(0).findViewById(R.id.thumbnail)).getDrawable());
        assertNull(((ImageView) list.getChildAt(1).findViewById(R.id.thumbnail)).getDrawable());
        // scaledDensity converts sp to pixels. At the default text size setting of 5, the title is
        // 18 sp and the description is 14 sp.
        float sp = list.getResources().getDisplayMetrics().scaledDensity;
        assertEquals(18 * sp, App.card(list, 0, R.id.title).getTextSize(), 0.01);
        assertEquals(14 * sp, App.card(list, 0, R.id.description).getTextSize(), 0.01);
    }

    @Test
    public void applyThemeRecreatesTheScreenInThatTheme() throws Exception {
        ActivityController<MainActivity> main = App.start();

        ThemeUtils.applyTheme(main.get(), ThemeUtils.DARK);
        // Idling the main looper lets the theme change finish before the theme resource is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.style.AppDarkTheme, App.theme(main.get()));

        ThemeUtils.applyTheme(main.get(), ThemeUtils.LIGHT);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.style.AppTheme, App.theme(main.get()));

        App.settings().edit().putBoolean("READING_MODE", true).commit();
        // No applyTheme call comes before these recreates, and applyTheme LIGHT had just run. The
        // theme still follows the stored READING_MODE flag when the screen is created again.
        assertEquals(R.style.AppDarkTheme, App.theme(main.recreate().get()));
        App.settings().edit().putBoolean("READING_MODE", false).commit();
        assertEquals(R.style.AppTheme, App.theme(main.recreate().get()));
    }
}
