/*
 * Runs the check flow of CheckFragment against a real DatabaseHelper on Robolectric. It seeds four
 * bets for one list and enters checks through the dialog. It then asserts the winner row, the
 * board text and the rows the import button writes to the pay table. Shared preferences supply the
 * rates that the dialog shows and the calculation uses.
 */
package app.twod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.elberio.pos.twothreed.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

import database.DatabaseHelper;

/** The 3D check tab: the straight win at the entered pay, the other orderings at the tut rate. */
@RunWith(RobolectricTestRunner.class)
public class CheckClickListenerTest {
    /**
     * Passed both as the Activity's "id" extra and as each bet's list_id, so the fragment's
     * queries find these rows.
     */
    private static final String LIST_ID = "3";

    /**
     * Inserts one unpaid bet row for LIST_ID into threed_list_details.
     */
    private static void bet(DatabaseHelper db, String number, int price, String user) {
        ContentValues values = new ContentValues();
        values.put("number", number);
        values.put("price", price);
        values.put("is_paid", 0);
        values.put("user", user);
        values.put("list_id", LIST_ID);
        db.insert("threed_list_details", values);
    }

    @Test
    public void checkPaysStraightAtPayAndOrderingsAtTutThenImports() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class,
                new Intent().putExtra("id", LIST_ID)).setup().get();
        // Sets tutZ to 20 and threeZtext to 500; commit writes both before the fragment is
        // attached.
        activity.getSharedPreferences("two_three_pos", 0).edit().putInt("tutZ", 20).putInt("threeZtext", 500).commit();
        DatabaseHelper db = new DatabaseHelper(activity);
        bet(db, "123", 100, "A");
        bet(db, "321", 50, "B");
        bet(db, "132", 20, "C");
        bet(db, "456", 70, "D");
        CheckFragment fragment = new CheckFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        fragment.checkInput.setText("12");
        fragment.checkButton.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's pay field is prefilled from threeZtext.
        assertEquals("500", ((EditText) dialog.findViewById(R.id.edtCheckZ)).getText().toString());
        ((EditText) dialog.findViewById(R.id.edtCheckPer)).setText("10");
        // A number of the wrong length is refused, with the three-digit message, and the dialog stays open.
        dialog.findViewById(R.id.checkBtn).performClick();
        assertTrue(dialog.isShowing());
        assertEquals("\u1015\u1031\u102b\u1000\u103a\u1002\u100f\u102c\u1014\u103a\u1038\u101e\u102f\u1036\u1038\u101c\u102f\u1036\u1038\u101c\u102d\u102f\u1021\u1015\u103a\u101e\u100a\u103a",
                ShadowToast.getTextOfLatestToast());
        // The refused number writes no winner row.
        assertEquals(0, db.getByListId("threed_winner_lists", LIST_ID).getCount());

        ((EditText) dialog.findViewById(R.id.edtCheckNumber)).setText("123");
        dialog.findViewById(R.id.checkBtn).performClick();
        assertFalse(dialog.isShowing());
        Cursor winner = db.getByListId("threed_winner_lists", LIST_ID);
        winner.moveToFirst();
        // 100 x 500 straight, (50 + 20) x 20 for the other orderings; 456 wins nothing.
        assertEquals(51400, winner.getInt(3));
        // 51400 is 50000 + 1400. 24 equals 10 percent of the 240 staked on the list (100 + 50 + 20
        // + 70).
        assertEquals(24f, winner.getFloat(6), 0.001f);
        // After the dialog closes, the checked number appears on paukBoard.
        assertEquals("123", fragment.paukBoard.getText().toString());

        fragment.importButton.performClick();
        ArrayList<String> rows = new ArrayList<>();
        Cursor pay = db.getAllRows("winner_to_pay_threed");
        while (pay.moveToNext()) rows.add(pay.getString(2) + ":" + pay.getString(1) + ":" + pay.getInt(3) + ":" + pay.getInt(4) + ":" + pay.getInt(5));
        Collections.sort(rows);
        // The straight bet pays 100 x 500 = 50000 with flag 1. The orderings pay 50 x 20 = 1000
        // and 20 x 20 = 400 with flag 0, and 456 gets no row.
        assertEquals("[123:A:100:50000:1, 132:C:20:400:0, 321:B:50:1000:0]", rows.toString());
    }
}
