/*
 * Robolectric tests for the settings page that MainActivity hosts in its view pager. setUp runs
 * before each test and builds a fresh activity, switches the pager to page 3 and finds the
 * attached TwoDSettingsFragment. It also opens the preference file that the fragment's save
 * buttons write to. The first test follows the edit, save, refuse and cancel paths for the 2D and
 * 3D settings and checks both the labels and the stored values. The second test checks that each
 * delete-all dialog clears only its own list table, and only when confirmed.
 */
package app.twod;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elberio.pos.twothreed.MainActivity;
import com.elberio.pos.twothreed.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import database.DatabaseHelper;

/** The settings tab of MainActivity: the 2D/3D settings and deleting all 2D or 3D data. */
@RunWith(RobolectricTestRunner.class)
public class TwoDSettingsFragmentTest {
    private TwoDSettingsFragment settings;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.viewPager.setCurrentItem(3);
        // The looper is idled after the page switch so that pending fragment work has run before
        // the search; if no TwoDSettingsFragment is found, settings stays null and every test
        // fails on its first use.
        shadowOf(getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof TwoDSettingsFragment) settings = (TwoDSettingsFragment) f;
        // Mode 0 is Context.MODE_PRIVATE, and the assertions below read the keys the fragment
        // saves from this file.
        prefs = activity.getSharedPreferences("two_three_pos", 0);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void showsDefaultsSavesEditsRefusesEmptyAndCancelRestores() {
        // With nothing stored, the labels show the defaults 80, 5000, 500 and 10.
        assertEquals("80", text(settings.twoZText));
        assertEquals("5000", text(settings.twoLimitText));
        assertEquals("500", text(settings.threeZText));
        assertEquals("10", text(settings.threeTutText));

        settings.twoSettingBtn.performClick();
        assertEquals(View.VISIBLE, settings.twoPayZEdit.getVisibility());
        assertEquals("0.0", text(settings.twoPercentEdit));
        settings.twoPayZEdit.setText("90");
        // An empty limit makes save refuse: no key is written and the edit row stays open.
        settings.twoLimitEdit.setText("");
        settings.twoSaveBtn.performClick();
        assertFalse(prefs.contains("twoZtext"));
        assertEquals(View.VISIBLE, settings.twoPayZEdit.getVisibility());
        // With both fields filled, save stores the values as ints under "twoZtext" and "twoLimit",
        // updates the label and hides the edit row.
        settings.twoLimitEdit.setText("3000");
        settings.twoSaveBtn.performClick();
        assertEquals(90, prefs.getInt("twoZtext", 0));
        assertEquals(3000, prefs.getInt("twoLimit", 0));
        assertEquals("90", text(settings.twoZText));
        assertEquals(View.GONE, settings.twoPayZEdit.getVisibility());

        settings.threeSettingBtn.performClick();
        settings.threeTutEdit.setText("20");
        // This save also writes "threeZtext" with the shown 500, because the later getInt would
        // otherwise return its default of 0.
        settings.threeSaveBtn.performClick();
        assertEquals(20, prefs.getInt("tutZ", 0));
        // The editor is reopened and 700 is typed, but cancel discards it, so both the label and
        // the stored value stay at 500.
        settings.threeSettingBtn.performClick();
        settings.threePayZEdit.setText("700");
        settings.threeCancelBtn.performClick();
        assertEquals("500", text(settings.threeZText));
        assertEquals(500, prefs.getInt("threeZtext", 0));
    }

    @Test
    public void deleteAll2DKeeps3DThenDeleteAll3D() {
        // This helper uses the fragment's own context, so it opens the database that the delete
        // buttons clear.
        DatabaseHelper db = new DatabaseHelper(settings.requireContext());
        for (String table : new String[]{"twod_lists", "threed_lists"}) {
            ContentValues values = new ContentValues();
            values.put("title", "L");
            db.insert(table, values);
        }
        settings.deleteAll2dBtn.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Cancel only dismisses the dialog, so the 2D row is still there.
        dialog.findViewById(R.id.alertCancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, count(db, "twod_lists"));

        settings.deleteAll2dBtn.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).findViewById(R.id.alertDelete).performClick();
        // Confirming the 2D delete empties twod_lists and leaves the threed_lists row alone.
        assertEquals(0, count(db, "twod_lists"));
        assertEquals(1, count(db, "threed_lists"));

        settings.deleteAll3dBtn.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).findViewById(R.id.alertDelete).performClick();
        assertEquals(0, count(db, "threed_lists"));
    }

    /**
     * Counts the rows of a whole table and closes the cursor once the count is read.
     */
    private static int count(DatabaseHelper db, String table) {
        Cursor cursor = db.getAllRows(table);
        int n = cursor.getCount();
        cursor.close();
        return n;
    }
}
