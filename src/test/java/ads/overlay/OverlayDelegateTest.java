/*
 * Drives an OverlayDelegate through a hosting Activity's lifecycle on Robolectric. It checks which
 * ad callbacks fire, in what order, and when the Activity finishes. Every parcel built by info()
 * logs into the one shared calls list, so each assertion compares a single ordered sequence of
 * tags. Further scenarios cover recreating from a saved bundle, a launch intent that no activity
 * resolves, and two Activity-wrapping subclasses.
 */
package ads.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.ads.internal.overlay.AdLauncherIntentInfo;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OverlayDelegateTest {
    /**
     * Ordered log shared by all parcels from info(). It is cleared only explicitly, so a scenario
     * that does not clear it still sees the entries of earlier ones.
     */
    private final List<String> calls = new ArrayList<>();

    private AdOverlayInfoParcel info() {
        AdOverlayInfoParcel.AdOverlayListener listener = new AdOverlayInfoParcel.AdOverlayListener() {
            public void onFullscreenChanged(boolean isFullscreen) { }
            // The new state is appended to the tag, so a change to state 4 logs "state4".
            public void onOverlayStateChanged(int newState) { calls.add("state" + newState); }
            public void onOverlayOpened() { calls.add("opened"); }
            public void onResume() { calls.add("resume"); }
            public void onPause() { calls.add("pause"); }
            public void onOverlayHidden() { calls.add("hidden"); }
        };
        // ACTION_VIEW intent for a fixed local URL. Whether it launches depends on Robolectric's
        // activity checking, which is switched on only for the failing scenario.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1/ad"));
        // Each hook logs its own tag, so the expected list fixes the order of the click, creation
        // and launch hooks relative to the listener callbacks.
        return new AdOverlayInfoParcel(new AdLauncherIntentInfo(intent, () -> calls.add("launched")),
                () -> calls.add("clicked"), listener, null, () -> calls.add("created"));
    }

    private static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void forwardsLifecycleAndFinishes() {
        Activity activity = activity();
        OverlayDelegate delegate = new OverlayDelegate(activity, info());
        delegate.onCreate(null);
        delegate.onResume();
        delegate.onPause();
        // A pause followed by a user-leave hint does not finish the Activity yet; the finish shows
        // up only after the next resume.
        delegate.onUserLeaveHint();
        assertFalse(activity.isFinishing());
        delegate.onResume();
        assertTrue(activity.isFinishing());
        delegate.onPause();
        delegate.onStop();
        delegate.onDestroy();
        // Two onResume calls produce a single "resume" entry, and the sequence ends at "state4",
        // which is checked after onDestroy has run.
        assertEquals(Arrays.asList("clicked", "created", "opened", "launched", "resume", "pause", "hidden",
                "pause", "state4"), calls);

        // Recreated after it had resumed: no callbacks, no launch, finished.
        Bundle saved = new Bundle();
        // Saves the state reached after the resume-and-finish cycle; the recreated delegate below
        // restores from this bundle.
        delegate.onSaveInstanceState(saved);
        calls.clear();
        Activity recreated = activity();
        // A fresh info() parcel is passed, so any callback it fired would appear in the
        // just-cleared log.
        new OverlayDelegate(recreated, info()).onCreate(saved);
        assertTrue(recreated.isFinishing());
        assertTrue(calls.isEmpty());

        // No activity takes the intent: the launch fails and the overlay finishes.
        Activity failing = activity();
        // With activity checking on, Robolectric throws ActivityNotFoundException for intents no
        // declared activity resolves, so the ACTION_VIEW launch fails.
        shadowOf(failing.getApplication()).checkActivities(true);
        new OverlayDelegate(failing, info()).onCreate(null);
        assertTrue(failing.isFinishing());
        assertFalse(calls.contains("launched"));

        // The invalid-parcel wrapper ends in state 4 and finishes its Activity, while the expanded
        // wrapper leaves its Activity running.
        InvalidParcelOverlayActivity invalid = new InvalidParcelOverlayActivity(activity());
        invalid.onCreate(null);
        assertEquals(4, invalid.state);
        assertTrue(invalid.activity.isFinishing());
        ExpandedOverlayActivity expanded = new ExpandedOverlayActivity(activity());
        expanded.onCreate(null);
        assertFalse(expanded.activity.isFinishing());
    }
}
