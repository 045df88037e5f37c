/*
 * Checks the splash screen on a first launch with no stored font. It detects the font through
 * UnicodeChecker.isUnicode and stores AUTO_FONT_FINISH, with UNICODE and ZAWGYI as opposites. It
 * then sets the app locale to "my" for Unicode or "en" for Zawgyi. A later start uses the stored
 * choice instead of detecting again.
 */
package com.zalretix.buddhan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zalretix.buddhan.activity.SplashActivity;
import com.zalretix.buddhan.util.UnicodeChecker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void firstLaunchPicksTheFontAndLaterLaunchesApplyTheStoredChoice() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.onBackPressed();
        // Back is ignored during the splash, and the activity keeps running.
        assertFalse(splash.isFinishing());

        boolean unicode = UnicodeChecker.isUnicode();
        assertTrue(App.settings().getBoolean("AUTO_FONT_FINISH", false));
        // Each default is the opposite of the expected value, so a missing key fails the
        // assertion.
        assertEquals(unicode, App.settings().getBoolean("UNICODE", !unicode));
        assertEquals(!unicode, App.settings().getBoolean("ZAWGYI", unicode));
        assertEquals(unicode ? "my" : "en", language());

        // The stored choice is the opposite of what was detected. The locale flipping therefore
        // proves that the later start reads the stored flag.
        App.choseFont(!unicode);
        App.start();
        assertEquals(unicode ? "en" : "my", language());
    }

    private static String language() {
        return RuntimeEnvironment.getApplication().getResources().getConfiguration().locale.getLanguage();
    }
}
