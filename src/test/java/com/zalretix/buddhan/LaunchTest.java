package com.zalretix.buddhan;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.zalretix.buddhan.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app from the manifest's launcher activity for a person who chose Zawgyi earlier, so
 * the seeded "en" rows are listed. The README's start command runs this.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherOpensMainListAfterSplash() throws Exception {
        App.choseFont(false);

        MainActivity main = App.start().get();

        RecyclerView list = App.list(main);
        assertEquals(2, list.getChildCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("Started " + main.getLocalClassName() + ", card " + i + ": "
                    + App.card(list, i, R.id.title).getText());
        }
        assertEquals("Title 01", App.card(list, 0, R.id.title).getText().toString());
    }
}
