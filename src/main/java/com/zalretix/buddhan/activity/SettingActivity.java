/*
 * Lets the user change stored preferences in the private "APP_SETTING" store: article text size,
 * reading mode, and a mutually exclusive Unicode/Zawgyi font choice. onCreate applies the theme,
 * shows each control with its stored value, then attaches listeners that write the new value with
 * a synchronous commit and send a Google Analytics event through the Tracker taken from
 * AnalyticsApplication. The reading-mode and font handlers end the process after saving, so those
 * values are read again by ThemeUtils.setTheme and SplashActivity when the app next starts. Each
 * resume reports a screen view.
 */
package com.zalretix.buddhan.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.SeekBar;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.zalretix.buddhan.R;
import com.zalretix.buddhan.adapter.ThemeUtils;

public class SettingActivity extends AppCompatActivity {
    private static final String TAG = "SettingActivity";
    /**
     * Shared Tracker set in onCreate and used by every listener and by onPostResume, so onCreate
     * must run before any of them.
     */
    private Tracker mTracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SharedPreferences settings = this.getSharedPreferences("APP_SETTING", MODE_PRIVATE);
        super.onCreate(savedInstanceState);
        // The theme has to be set before setContentView inflates the layout, or the views would be
        // styled with the manifest theme instead.
        ThemeUtils.setTheme(this);

        setContentView(R.layout.activity_setting);

        AnalyticsApplication application = (AnalyticsApplication) getApplication();
        mTracker = application.getDefaultTracker();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        // Skips the toolbar setup when there is no action bar; the up arrow enabled here is
        // handled in onOptionsItemSelected.
        if (actionBar != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.action_settings);
            getSupportActionBar().setElevation(0);
        }
        SeekBar sbFontSize = findViewById(R.id.sb_fontsize);
        // The progress is set before the listener is attached, so showing the saved value writes
        // nothing and sends no event. The default of 5 matches the zero offset used by
        // MainContentRecyclerAdapter.
        sbFontSize.setProgress(settings.getInt("ARTICLE_TEXT_SIZE", 5));
        sbFontSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                SeekBar sbFontSize = findViewById(R.id.sb_fontsize);
                SharedPreferences settings = SettingActivity.this.getSharedPreferences("APP_SETTING", MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                editor.putInt("ARTICLE_TEXT_SIZE", sbFontSize.getProgress());
                editor.commit();

                mTracker.send(new HitBuilders.EventBuilder()
                        .setCategory("Action")
                        .setAction("Change")
                        .setLabel("Text Size")
                        .setValue(sbFontSize.getProgress())
                        .build());
            }
        });
        CheckedTextView cbReadingMode = findViewById(R.id.cb_reading_mode);
        cbReadingMode.setChecked(settings.getBoolean("READING_MODE", false));
        cbReadingMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckedTextView cbReadingMode = findViewById(R.id.cb_reading_mode);
                // A CheckedTextView does not toggle itself on click, so the handler flips it first
                // and then saves the new state.
                cbReadingMode.setChecked(!cbReadingMode.isChecked());
                SharedPreferences settings = SettingActivity.this.getSharedPreferences("APP_SETTING", MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                editor.putBoolean("READING_MODE", cbReadingMode.isChecked());
                editor.commit();

                mTracker.send(new HitBuilders.EventBuilder()
                        .setCategory("Action")
                        .setAction("Set")
                        .setLabel("Reading Mode")
                        .setValue(cbReadingMode.isChecked() ? 1 : 0)
                        .build());

                // Ends the process once the commit has written the value; the dark theme chosen in
                // ThemeUtils.setTheme only applies to activities created afterwards.
                System.exit(0);
            }
        });

        CheckedTextView rbUnicode = findViewById(R.id.rb_unicode);
        rbUnicode.setChecked(settings.getBoolean("UNICODE", true));
        rbUnicode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckedTextView rbUnicode = findViewById(R.id.rb_unicode);
                // The two font rows act as a radio pair: one is checked and the other cleared, and
                // both keys are written in one commit so the stored pair stays consistent.
                rbUnicode.setChecked(true);

                CheckedTextView rbZawgyi = findViewById(R.id.rb_zawgyi);
                rbZawgyi.setChecked(false);

                SharedPreferences settings = SettingActivity.this.getSharedPreferences("APP_SETTING", MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                editor.putBoolean("UNICODE", true);
                editor.putBoolean("ZAWGYI", false);
                editor.commit();

                mTracker.send(new HitBuilders.EventBuilder()
                        .setCategory("Action")
                        .setAction("Set")
                        .setLabel("Unicode")
                        .setValue(rbUnicode.isChecked() ? 1 : 0)
                        .build());

                System.exit(0);
            }
        });

        CheckedTextView rbZawgyi = findViewById(R.id.rb_zawgyi);
        rbZawgyi.setChecked(settings.getBoolean("ZAWGYI", false));
        rbZawgyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckedTextView rbUnicode = findViewById(R.id.rb_unicode);
                rbUnicode.setChecked(false);

                CheckedTextView rbZawgyi = findViewById(R.id.rb_zawgyi);
                rbZawgyi.setChecked(true);

                SharedPreferences settings = SettingActivity.this.getSharedPreferences("APP_SETTING", MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                editor.putBoolean("UNICODE", false);
                editor.putBoolean("ZAWGYI", true);
                editor.commit();

                mTracker.send(new HitBuilders.EventBuilder()
                        .setCategory("Action")
                        .setAction("Set")
                        .setLabel("Zawgyi")
                        .setValue(rbZawgyi.isChecked() ? 1 : 0)
                        .build());

                System.exit(0);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean return_val = false;
        // Only the toolbar up arrow is handled here: it logs a menu event and closes this screen,
        // and any other item goes to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                mTracker.send(new HitBuilders.EventBuilder()
                        .setCategory("Menu")
                        .setAction("Press")
                        .setLabel("Home")
                        .build());

                finish();
                return_val = true;
                break;
            default:
                return_val = super.onOptionsItemSelected(item);
        }
        return return_val;
    }

    @Override
    protected void onPostResume() {
        // Sends a screen view every time the activity resumes, not only on first creation.
        super.onPostResume();
        Log.i(TAG, "Setting screen name: " + getClass().getSimpleName());
        mTracker.setScreenName("Screen: " + getClass().getSimpleName());
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }
}
