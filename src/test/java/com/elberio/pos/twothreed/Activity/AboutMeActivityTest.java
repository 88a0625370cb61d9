/*
 * Checks that each link button on the about screen starts a view intent for its address and that
 * the back button finishes the activity.
 */
package com.elberio.pos.twothreed.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.elberio.pos.twothreed.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The about screen's links and back button. */
@RunWith(RobolectricTestRunner.class)
public class AboutMeActivityTest {
    @Test
    public void linksStartTheirIntentsAndBackCloses() {
        AboutMeActivity activity = Robolectric.buildActivity(AboutMeActivity.class).setup().get();
        // buttons and urls are parallel arrays, so the click on buttons[i] must produce urls[i].
        int[] buttons = {R.id.btnFacebook, R.id.btnMessenger, R.id.btnTelegram, R.id.btnYoutube};
        // no Facebook app here, so its link opens in the browser
        String[] urls = {"https://m.facebook.com/profile.php?id=100000000000001", "https://m.me/examplepage",
                "https://t.me/examplechannel", "https://youtube.com/playlist?list=PLexampleplaylist"};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            // getNextStartedActivity takes intents from the queue in order, so each click is
            // checked against only the intent it started.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals(urls[i], started.getDataString());
        }
        activity.findViewById(R.id.btnBack).performClick();
        assertTrue(activity.isFinishing());
    }
}
