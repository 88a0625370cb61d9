/*
 * Runs LiveDataActivity against a LiveResultsServer on this machine. The "liveUrl" preference is
 * written before the activity is built, so the screen fetches from that server. Results arrive off
 * the main thread, so awaitText polls the view and idles the main looper until the expected text
 * appears. tearDown stops the server even when an assertion fails.
 */
package com.elberio.pos.twothreed.Activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

import server.LiveResultsServer;

/** The live 2D screen against the results server stand-in on this machine. */
@RunWith(RobolectricTestRunner.class)
public class LiveDataActivityTest {
    private LiveResultsServer server;

    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

    @Test
    public void showsTheErrorUntilAResultIsServedAndReloadsOnRefresh() throws Exception {
        // Port 0 lets the server take any free port, and address() reports where it ended up.
        server = new LiveResultsServer(0);
        RuntimeEnvironment.getApplication().getSharedPreferences("two_three_pos", Context.MODE_PRIVATE)
                .edit().putString("liveUrl", server.address()).commit();
        LiveDataActivity activity = Robolectric.buildActivity(LiveDataActivity.class).setup().get();
        // nothing published yet: the service gives no result and the screen says so
        awaitText(activity.liveStatus, "\u1010\u1005\u103a\u1001\u102f\u1001\u102f\u1019\u103e\u102c\u1038\u1014\u1031\u1010\u101a\u103a");
        // Until a result arrives, the number shows "--" and the refresh spinner is not left
        // running.
        assertEquals("--", activity.liveNumber.getText().toString());
        assertTrue(!activity.refreshLayout.isRefreshing());

        server.publish("1,240.13", "9,870.02");
        // the pull-to-refresh gesture ends in the layout's listener
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        // mListener is private in SwipeRefreshLayout, so reflection reaches the activity's
        // listener and calls onRefresh as a finished swipe would.
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.refreshLayout)).onRefresh();
        awaitText(activity.liveNumber, "30");
        assertEquals("9,870.02", activity.liveValue.getText().toString());
        // A successful load clears the status text.
        assertEquals("", activity.liveStatus.getText().toString());

        // Tapping the title finishes the screen, and the screen has logged "2d_live" under the
        // Analytics tag.
        activity.barTitle.performClick();
        assertTrue(activity.isFinishing());
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(l -> l.msg.equals("2d_live")));
    }

    /**
     * Polls up to 250 times at 20 ms, about 5 seconds in all, and idles the main looper each round
     * so posted updates run; on timeout the final assert reports the text actually shown.
     */
    private static void awaitText(TextView view, String expected) throws InterruptedException {
        for (int i = 0; i < 250 && !expected.contentEquals(view.getText()); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals(expected, view.getText().toString());
    }
}
