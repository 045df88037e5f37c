/*
 * Shows a splash screen for two seconds, then opens MainActivity and closes itself. Before
 * inflating its layout it settles the font type: on the first run it stores the result of
 * UnicodeChecker.isUnicode() as the UNICODE/ZAWGYI pair plus a done flag, and on later runs it
 * reapplies the stored choice through UnicodeChecker.setFontType. One screen view is sent to
 * analytics.
 */
package com.zalretix.buddhan.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.zalretix.buddhan.R;
import com.zalretix.buddhan.adapter.ThemeUtils;
import com.zalretix.buddhan.util.UnicodeChecker;

public class SplashActivity extends AppCompatActivity {
    private static final String TAG = "SplashActivity";
    private static int SPLASH_TIME_OUT = 2000;
    private Tracker mTracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeUtils.setTheme(this);
        SharedPreferences settings = this.getSharedPreferences("APP_SETTING", MODE_PRIVATE);
        // AUTO_FONT_FINISH makes the detection run only once; after that, the choice saved in
        // SettingActivity is what gets applied.
        boolean isFinished = settings.getBoolean("AUTO_FONT_FINISH", false);
        if (!isFinished) {
            SharedPreferences.Editor editor = settings.edit();
            editor.putBoolean("AUTO_FONT_FINISH", true);
            if (UnicodeChecker.isUnicode()) {
                editor.putBoolean("UNICODE", true);
                editor.putBoolean("ZAWGYI", false);
                UnicodeChecker.setFontType(this, UnicodeChecker.UNICODE);
            } else {
                editor.putBoolean("UNICODE", false);
                editor.putBoolean("ZAWGYI", true);
                UnicodeChecker.setFontType(this, UnicodeChecker.ZAWGYI);
            }
            editor.commit();
        } else {
            // UNICODE is checked first with default true, so a store with neither key set falls
            // back to Unicode; ZAWGYI is tried only when UNICODE is false.
            if (settings.getBoolean("UNICODE", true)) {
                UnicodeChecker.setFontType(this, UnicodeChecker.UNICODE);
            } else if (settings.getBoolean("ZAWGYI", true)) {
                UnicodeChecker.setFontType(this, UnicodeChecker.ZAWGYI);
            }
        }
        setContentView(R.layout.activity_splash);
        // Obtain the shared Tracker instance.
        AnalyticsApplication application = (AnalyticsApplication) getApplication();
        mTracker = application.getDefaultTracker();
        Log.i(TAG, "Setting screen name: " + getClass().getSimpleName());
        mTracker.setScreenName("Screen: " + getClass().getSimpleName());
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());

        // The Handler is created on the main thread and the delay is SPLASH_TIME_OUT milliseconds;
        // finish() keeps the splash off the back stack.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // This method will be executed once the timer is over
                // Start your app main activity
                Intent i = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(i);
                // close this activity
                finish();
            }
        }, SPLASH_TIME_OUT);
    }

    /**
     * Left empty so the back key is ignored while the splash is shown.
     */
    @Override
    public void onBackPressed() {
    }
}
