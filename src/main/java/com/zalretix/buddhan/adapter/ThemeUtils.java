/*
 * Chooses the activity theme from a process-wide selection and the stored reading-mode flag.
 * applyTheme records the selection and recreates the activity, whose onCreate must call setTheme
 * before inflating its layout.
 */
package com.zalretix.buddhan.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.zalretix.buddhan.R;

public class ThemeUtils {
    public static final int LIGHT = 0;
    public static final int DARK = 1;

    /**
     * Starts at 0, which is LIGHT, and lives only as long as the process; it is not saved to
     * preferences.
     */
    private static int cTheme;

    public static void applyTheme(Activity activity, int theme) {
        cTheme = theme;
        activity.recreate();
    }

    public static void setTheme(Activity activity) {
        SharedPreferences settings = activity.getSharedPreferences("APP_SETTING", Context.MODE_PRIVATE);
        boolean readingMode = settings.getBoolean("READING_MODE", false);
        // Reading mode forces DARK without replacing the chosen cTheme, which returns when it is off.
        int theme = cTheme;
        if (readingMode) {
            theme = DARK;
        }
        switch (theme) {
            default:
            case LIGHT:
                activity.setTheme(R.style.AppTheme);
                break;
            case DARK:
                activity.setTheme(R.style.AppDarkTheme);
                break;
        }
    }
}
