package com.zalretix.buddhan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalretix.buddhan.activity.MainActivity;
import com.zalretix.buddhan.activity.SettingActivity;
import com.zalretix.buddhan.adapter.ThemeUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.security.Permission;
import java.time.Duration;

/** Runs the app as a person does: from its launcher activity, and again after a setting ends it. */
final class App {

    /**
     * A new process: the static theme of ThemeUtils starts over, then the manifest's launcher
     * activity runs and, after its 2 s, opens the main screen.
     */
    static ActivityController<MainActivity> start() throws Exception {
        Field theme = ThemeUtils.class.getDeclaredField("cTheme");
        theme.setAccessible(true);
        theme.setInt(null, ThemeUtils.LIGHT);
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager()
                .getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName())
                .asSubclass(Activity.class), launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(splash.isFinishing());
        return next(splash, MainActivity.class);
    }

    /** The screen that the given one started, created and resumed. */
    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Clicks a view whose click must end the process (System.exit), which is trapped here. */
    static void clickEndingProcess(View view) {
        SecurityManager old = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            view.performClick();
            fail("the click did not end the process");
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(old);
        }
    }

    /** The main list, laid out so that its cards exist. */
    static RecyclerView list(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        return main.findViewById(R.id.recycler_view);
    }

    static TextView card(RecyclerView list, int position, int viewId) {
        return list.getChildAt(position).findViewById(viewId);
    }

    /** Settings, opened from the main screen's menu. */
    static ActivityController<SettingActivity> openSettings(MainActivity main) {
        shadowOf(main).clickMenuItem(R.id.action_settings);
        return next(main, SettingActivity.class);
    }

    /** What an earlier run stored as the font choice, so the splash checks the font no more. */
    static void choseFont(boolean unicode) {
        settings().edit()
                .putBoolean("AUTO_FONT_FINISH", true)
                .putBoolean("UNICODE", unicode)
                .putBoolean("ZAWGYI", !unicode)
                .commit();
    }

    static int theme(Activity activity) {
        return shadowOf(activity).callGetThemeResId();
    }

    static SharedPreferences settings() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("APP_SETTING", Context.MODE_PRIVATE);
    }
}
