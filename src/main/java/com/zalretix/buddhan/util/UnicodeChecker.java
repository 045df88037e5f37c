/*
 * Records a chosen Myanmar text encoding and, separately, guesses whether the system font renders
 * Unicode Myanmar by measuring glyph widths. `setFontType` saves the choice under "font_type" in
 * the default shared preferences and switches the resources' locale, which `DatabaseManager` reads
 * when constructed. `isUnicode` adds up three width heuristics that each score 0 or 1 and reports
 * true when at least two pass.
 */
package com.zalretix.buddhan.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.preference.PreferenceManager;
import android.text.TextPaint;
import android.util.DisplayMetrics;

import java.util.Locale;

public class UnicodeChecker {

    public static final int ZAWGYI = 2;
    public static final int UNICODE = 1;

    public static void setFontType(Context cont, int fontType) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(cont);
        sharedPref.edit().putInt("font_type", fontType).apply();

        Resources res = cont.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        // UNICODE (1) selects locale "my"; ZAWGYI or any other value selects "en".
        if (fontType == UNICODE)
            conf.locale = new Locale("my");
        else
            conf.locale = new Locale("en");
        // Changes this `Resources` configuration in place, while the preference is written
        // asynchronously by `apply` above.
        res.updateConfiguration(conf, dm);
    }

    public static boolean isUnicode() {
        int checkCount = 0;

        checkCount += checkWidthRatioOfMarkers();
        checkCount += checkGlyphPresence();
        checkCount += checkWidthRatioOfOthers();

        // For example, passing the markers and presence checks but failing the others check gives
        // 2 and returns true, while a single pass gives 1 and returns false.
        if (checkCount > 1)
            return true;
        else
            return false;
    }

    // Compare the widths of u101D and u104E
    private static int checkWidthRatioOfMarkers() {
        char yar = 0x101D;
        char anusvaraMedial = 0x104E;
        int yarWidth = getCharWidth(yar);
        int anusvaraMedialWidth = getCharWidth(anusvaraMedial);

        // Passes when twice the first width exceeds the second. For example, widths 50 and 90 give
        // 100 > 90, which scores 1.
        if ((yarWidth * 2) > anusvaraMedialWidth)
            return 1;
        else
            return 0;
    }

    // Check glyph presence for u1061
    private static int checkGlyphPresence() {
        char glyph = 0x1061;

        int glyphWidth = getCharWidth(glyph);
        // Fails when the font draws this code point with zero advance width.
        if (glyphWidth > 0)
            return 1;
        else
            return 0;
    }

    // Check the ratio for Myanmar unicode characters
    private static int checkWidthRatioOfOthers() {
        char yar = 0x101D;
        char nnya = 0x1091;

        int yarWidth = getCharWidth(yar);
        int nnyaWidth = getCharWidth(nnya);

        // Integer arithmetic truncates. For example, `yarWidth` 50 gives 200/3 = 66, so an `nnya`
        // width of 60 passes and 66 fails.
        if ((((yarWidth * 2) * 2) / 3) > nnyaWidth)
            return 1;
        else
            return 0;
    }

    /**
     * Uses a fresh 100-pixel default-typeface paint on each call and rounds the measured width
     * half up, so 49.6 becomes 50.
     */
    private static int getCharWidth(char myChar) {
        TextPaint paint = new TextPaint(Paint.LINEAR_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setTextSize(100f);

        String text = String.valueOf(myChar);
        float width = paint.measureText(text);

        return (int) (width + 0.5f);
    }

}
