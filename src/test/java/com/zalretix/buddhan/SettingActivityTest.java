/*
 * Checks the Settings screen that the main menu opens. Home closes it, and the tracker log holds
 * the screen view and the menu event from both screens. The text size is stored under
 * ARTICLE_TEXT_SIZE and shown when the main screen returns. Reading mode and the font choice each
 * store their flags, end the process, and take effect only on the next App.start.
 */
package com.zalretix.buddhan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckedTextView;
import android.widget.SeekBar;

import com.zalretix.buddhan.activity.MainActivity;
import com.zalretix.buddhan.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void opensFromTheMenuAndHomeReturns() throws Exception {
        MainActivity main = App.start().get();
        SettingActivity setting = App.openSettings(main).get();

        shadowOf(setting).clickMenuItem(android.R.id.home);

        assertTrue(setting.isFinishing());
        // ShadowLog keeps the Log output. Tracker logs each hit as "screen=<name> <map>", so the
        // hits are matched as text.
        String hits = ShadowLog.getLogsForTag("Tracker").toString();
        assertTrue(hits.contains("screen=Screen: MainActivity {type=screenview}"));
        assertTrue(hits.contains("{type=event, category=Menu, action=Press, label=Settings}"));
        assertTrue(hits.contains("screen=Screen: SettingActivity {type=screenview}"));
        assertTrue(hits.contains("{type=event, category=Menu, action=Press, label=Home}"));
    }

    @Test
    public void textSizeIsStoredAndShownOnReturn() throws Exception {
        App.choseFont(false);
        ActivityController<MainActivity> main = App.start();
        SettingActivity setting = App.openSettings(main.get()).get();
        // The main screen is paused and stopped, as Android does when Settings covers it. The
        // later restart and resume then run onPostResume, which rebuilds the adapter with the new
        // size.
        main.pause().stop();
        SeekBar size = setting.findViewById(R.id.sb_fontsize);
        // 5 is the starting value, the same one used as the fallback when the stored value is read
        // below.
        assertEquals(5, size.getProgress());

        size.setProgress(8);
        shadowOf(setting).clickMenuItem(android.R.id.home);
        main.restart().resume();

        assertEquals(8, App.settings().getInt("ARTICLE_TEXT_SIZE", 5));
        float sp = setting.getResources().getDisplayMetrics().scaledDensity;
        // Worked numbers: progress 5 gives an 18 sp title in MainActivityTest, and progress 8
        // gives 21 sp here, so each step adds 1 sp to the title.
        assertEquals(21 * sp, App.card(App.list(main.get()), 0, R.id.title).getTextSize(), 0.01);
    }

    @Test
    public void readingModeSetsTheDarkThemeFromTheNextStart() throws Exception {
        SettingActivity setting = App.openSettings(App.start().get()).get();
        CheckedTextView mode = setting.findViewById(R.id.cb_reading_mode);
        assertFalse(mode.isChecked());

        // The click calls System.exit, which is trapped here. The flag must already be written by
        // then, since it is read afterwards. App.start resets ThemeUtils' static theme, so the
        // dark theme can only come from the stored flag.
        App.clickEndingProcess(mode);
        assertTrue(App.settings().getBoolean("READING_MODE", false));
        MainActivity main = App.start().get();
        assertEquals(R.style.AppDarkTheme, App.theme(main));
        setting = App.openSettings(main).get();
        assertEquals(R.style.AppDarkTheme, App.theme(setting));

        mode = setting.findViewById(R.id.cb_reading_mode);
        // The checkbox starts from the stored flag, and a second click clears it, so the next
        // start is light again.
        assertTrue(mode.isChecked());
        App.clickEndingProcess(mode);
        assertEquals(R.style.AppTheme, App.theme(App.start().get()));
    }

    @Test
    public void fontChoiceSetsTheLanguageFromTheNextStart() throws Exception {
        App.choseFont(true);
        SettingActivity setting = App.openSettings(App.start().get()).get();
        CheckedTextView unicode = setting.findViewById(R.id.rb_unicode);
        CheckedTextView zawgyi = setting.findViewById(R.id.rb_zawgyi);
        assertTrue(unicode.isChecked());
        assertFalse(zawgyi.isChecked());

        // The two choices stay opposite both on screen and in storage: setting one clears the
        // other.
        App.clickEndingProcess(zawgyi);
        assertFalse(unicode.isChecked());
        assertTrue(zawgyi.isChecked());
        assertFalse(App.settings().getBoolean("UNICODE", true));
        assertTrue(App.settings().getBoolean("ZAWGYI", false));
        MainActivity main = App.start().get();
        // Zawgyi lists the two seeded "en" rows. Under Unicode the list below is empty, because no
        // seeded main row is in that language.
        assertEquals(2, App.list(main).getChildCount());

        setting = App.openSettings(main).get();
        App.clickEndingProcess(setting.findViewById(R.id.rb_unicode));
        assertTrue(App.settings().getBoolean("UNICODE", false));
        assertFalse(App.settings().getBoolean("ZAWGYI", true));
        assertEquals(0, App.list(App.start().get()).getChildCount());
    }
}
