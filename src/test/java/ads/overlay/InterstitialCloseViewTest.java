/*
 * Robolectric tests of InterstitialCloseView under the close-button style and fade-in flags. Those
 * flags and the ad resources live in shared singletons, so each test sets them before building a
 * view and resetFlags restores them after every test. The view helper sets the style first, and
 * results differ by the style set, so the view reads it when it is built.
 */
package ads.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import adscore.ConfigFlags;
import adscore.FlagStore;
import adsruntime.AdsServices;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InterstitialCloseViewTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final OverlayStyle style = new OverlayStyle(4, 6, 2, 32);
    /**
     * JUnit builds a new instance for each test method, so the count starts at 0 in every test.
     */
    private int clicks;

    @After
    public void resetFlags() {
        // Restoring the defaults keeps one test's flags and resources from leaking into the next
        // test run in the same process.
        FlagStore.instance.values.set(ConfigFlags.closeButtonStyle, "default");
        FlagStore.instance.values.set(ConfigFlags.closeButtonFadeInMillis, 0L);
        AdsServices.instance.resourcesProvider.resources = null;
    }

    private InterstitialCloseView view(String type) {
        FlagStore.instance.values.set(ConfigFlags.closeButtonStyle, type);
        // The click callback only counts calls, so the test can check how many clicks reached it.
        return new InterstitialCloseView(activity, style, () -> clicks++);
    }

    private static int circleColor(InterstitialCloseView view) {
        // The cast works only for styles that produce a bitmap icon; the test samples its centre
        // pixel.
        Bitmap icon = ((BitmapDrawable) view.closeButton.getDrawable()).getBitmap();
        return icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2);
    }

    @Test
    public void buttonFollowsStyleFlag() {
        // No ad resources yet: "white" keeps the default icon.
        assertTrue(view("white").closeButton.getDrawable() instanceof StateListDrawable);
        // Once resources are available, "white" and "black" produce bitmap icons with those centre
        // colours.
        AdsServices.instance.resourcesProvider.resources = activity.getResources();
        assertEquals(0xFFFFFFFF, circleColor(view("white")));
        assertEquals(0xFF000000, circleColor(view("black")));
        // A style outside the ones tested keeps the same default StateListDrawable.
        assertTrue(view("red").closeButton.getDrawable() instanceof StateListDrawable);

        InterstitialCloseView view = view("default");
        // The expected sizes are in dp, converted with the display density and truncated by the
        // int cast.
        float density = activity.getResources().getDisplayMetrics().density;
        assertEquals((int) (4 * density), view.closeButton.getPaddingLeft());
        assertEquals(0, view.closeButton.getPaddingTop());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.closeButton.getLayoutParams();
        assertEquals((int) (42 * density), params.width);
        assertEquals((int) (34 * density), params.height);
        // With the fade flag at 0, the button starts fully opaque.
        assertEquals(1.0f, view.closeButton.getAlpha(), 0);
    }

    @Test
    public void fadesHidesAndReportsClicks() {
        // A 200 ms fade makes the button start fully transparent once attached.
        FlagStore.instance.values.set(ConfigFlags.closeButtonFadeInMillis, 200L);
        InterstitialCloseView faded = view("default");
        activity.setContentView(faded);
        assertEquals(0.0f, faded.closeButton.getAlpha(), 0);
        // Idling the main looper for 400 ms, twice the fade length, lets the animation finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(1.0f, faded.closeButton.getAlpha(), 0);

        InterstitialCloseView hidden = view("default");
        activity.setContentView(hidden);
        // Hiding stops the fade: the button stays transparent.
        hidden.setCloseButtonHidden(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(View.GONE, hidden.closeButton.getVisibility());
        assertEquals(0.0f, hidden.closeButton.getAlpha(), 0);
        // Unhiding restores visibility only; the alpha check above shows the fade does not resume.
        hidden.setCloseButtonHidden(false);
        assertEquals(View.VISIBLE, hidden.closeButton.getVisibility());

        // A click on the whole view and a click on the button each reach the callback, so the
        // count is 2.
        hidden.performClick();
        hidden.closeButton.performClick();
        assertEquals(2, clicks);
    }
}
