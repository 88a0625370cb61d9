package elevation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Context;

import org.robolectric.Robolectric;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ElevationOverlayTest {
    @Test
    public void readsTheAppThemesOverlaySettings() {
        // An activity takes the app theme from the manifest, as Robolectric gives it.
        Context context = Robolectric.buildActivity(Activity.class).create().get();
        // The overlay gets the activity context, so it reads the same theme the activity was
        // given.
        ElevationOverlay overlay = new ElevationOverlay(context);
        // The app theme is a light Material theme: overlays off, black on a white surface; it sets no
        // accent color, which then falls back to 0.
        assertFalse(overlay.enabled);
        assertEquals(0xFF000000, overlay.overlayColor);
        assertEquals(0xFFFFFFFF, overlay.surfaceColor);
        assertEquals(0, overlay.accentColor);
        // A tolerance of 0 means the overlay must keep the display density exactly as the
        // resources report it.
        assertEquals(context.getResources().getDisplayMetrics().density, overlay.density, 0f);
    }
}
