/*
 * Robolectric tests for MainActivity's start screen. setUp builds the activity and idles the
 * looper before each test. The tests check the tab labels and that all home tiles are shown. They
 * check that each tile in TILES starts the matching class in SCREENS and that the started screen
 * can be built from that intent. They also check that the two pro tiles open a dialog fragment
 * tagged "pro", whose contact button starts AboutMeActivity.
 */
package com.elberio.pos.twothreed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.elberio.pos.twothreed.Activity.AboutMeActivity;
import com.elberio.pos.twothreed.Activity.ThreeGetActivity;
import com.elberio.pos.twothreed.Activity.ThreeToPayActivity;
import com.elberio.pos.twothreed.Activity.ThreeTotalActivity;
import com.elberio.pos.twothreed.Activity.TotalActivity;
import com.elberio.pos.twothreed.Activity.TwoGetActivity;
import com.elberio.pos.twothreed.Activity.TwoToPayActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start screen: its pages, and what each home tile opens. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * TILES and SCREENS are parallel arrays of seven entries each, and the tile at index i must
     * open the screen at index i.
     */
    private static final int[] TILES = {R.id.btnToPay2D, R.id.total2DBoard, R.id.getLayout,
            R.id.total3DBoard, R.id.btnToPay3D, R.id.threeGetLayout, R.id.btnHelp};
    private static final Class<?>[] SCREENS = {TwoToPayActivity.class, TotalActivity.class,
            TwoGetActivity.class, ThreeTotalActivity.class, ThreeToPayActivity.class,
            ThreeGetActivity.class, AboutMeActivity.class};
    private MainActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void startShowsTheTilesAndThePages() {
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        // There are four tabs, with index 1 labelled "2D" and index 2 labelled "3D".
        assertEquals(4, tabs.getTabCount());
        assertEquals("2D", String.valueOf(tabs.getTabAt(1).getText()));
        assertEquals("3D", String.valueOf(tabs.getTabAt(2).getText()));
        // isShown is true only when the view and all its ancestors are visible.
        for (int id : TILES) assertTrue(activity.findViewById(id).isShown());
        assertTrue(activity.findViewById(R.id.btnPro).isShown());
        assertTrue(activity.findViewById(R.id.btnSayin).isShown());
    }

    @Test
    public void eachTileOpensItsScreen() {
        for (int i = 0; i < TILES.length; i++) {
            activity.findViewById(TILES[i]).performClick();
            // Each click's intent is taken from the queue in turn, so a tile that started nothing
            // would fail on a null intent.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(SCREENS[i].getName(), started.getComponent().getClassName());
            // the screen itself comes up from that intent
            @SuppressWarnings("unchecked")
            Activity screen = Robolectric.buildActivity((Class<Activity>) SCREENS[i], started).setup().get();
            // Building the activity from the started intent checks that the target screen comes up
            // with the extras the tile supplied.
            assertNotNull(screen.getWindow().getDecorView());
        }
    }

    @Test
    public void proAndSayinTilesOpenTheProSheetWhoseContactOpensAbout() {
        // Sayin runs first and its sheet is dismissed, so the "pro" fragment found for Pro is the
        // newly shown one.
        for (int tile : new int[]{R.id.btnSayin, R.id.btnPro}) {
            activity.findViewById(tile).performClick();
            shadowOf(getMainLooper()).idle();
            DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("pro");
            assertTrue(sheet.getDialog().isShowing());
            if (tile == R.id.btnSayin) {
                sheet.dismiss();
                // Idling after dismiss lets the fragment removal finish before the next tile is
                // clicked.
                shadowOf(getMainLooper()).idle();
                continue;
            }
            sheet.getDialog().findViewById(R.id.contact).performClick();
        }
        // The only activity started in this test is the one from the contact button, which must be
        // AboutMeActivity.
        assertEquals(AboutMeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
