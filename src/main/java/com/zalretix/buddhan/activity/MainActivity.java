/*
 * Shows the main list screen and reports its use to the tracker that AnalyticsApplication shares.
 * onCreate applies the stored theme, inflates the layout and gives the RecyclerView a vertical
 * list layout, but sets no adapter. Each time the screen comes to the front, onPostResume reads
 * the main items from the database, builds a new adapter and sends a screen-view hit. The Settings
 * menu item sends a menu event, then starts SettingActivity.
 */
package com.zalretix.buddhan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.zalretix.buddhan.R;
import com.zalretix.buddhan.adapter.MainContentRecyclerAdapter;
import com.zalretix.buddhan.adapter.ThemeUtils;
import com.zalretix.buddhan.db.DatabaseManager;

public class MainActivity extends AppCompatActivity {
    private static final String TAG = "MainActivity";
    private Tracker mTracker;
    private RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme has to be set before setContentView, because views take their theme attributes
        // when they are inflated.
        ThemeUtils.setTheme(this);

        setContentView(R.layout.activity_main);

        // The cast holds only while the manifest names AnalyticsApplication as the application
        // class. With any other class it throws ClassCastException.
        AnalyticsApplication application = (AnalyticsApplication) getApplication();
        mTracker = application.getDefaultTracker();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        mRecyclerView = findViewById(R.id.recycler_view);
        // Without a layout manager the RecyclerView lays out no children, even once an adapter is
        // set.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean return_val = false;
        switch (item.getItemId()) {
            case R.id.action_settings:
                // SettingActivityTest looks for exactly these fields in the logged hit, so
                // changing a field breaks that test.
                mTracker.send(new HitBuilders.EventBuilder()
                        .setCategory("Menu")
                        .setAction("Press")
                        .setLabel("Settings")
                        .build());

                startActivity(new Intent(this, SettingActivity.class));
                return_val = true;
                break;
            default:
                // Other items, such as home, go to the framework, which returns false for any item
                // it does not handle.
                return_val = super.onOptionsItemSelected(item);
        }
        return return_val;
    }

    @Override
    protected void onPostResume() {
        // The adapter is set on every return, so a text size changed in Settings shows here.
        super.onPostResume();
        // A new DatabaseManager reads the rows again on every resume, so rows added or changed
        // while the screen was away also appear.
        mRecyclerView.setAdapter(new MainContentRecyclerAdapter(this,
                new DatabaseManager(this).getAllMainItem()));
        Log.i(TAG, "Setting screen name: " + getClass().getSimpleName());
        // The screen name is set on the tracker before the hit is sent, so the hit carries it.
        // Because the tracker is shared, the name stays on it for later hits until another screen
        // sets its own.
        mTracker.setScreenName("Screen: " + getClass().getSimpleName());
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }
}
