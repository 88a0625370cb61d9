/*
 * Builds CustomerActivity from a name and money extra, opens its calculate dialog and checks that
 * a percent yields the customer's commission on that money, while an empty percent shows nothing.
 */
package com.elberio.pos.twothreed.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elberio.pos.twothreed.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The customer screen's calculate dialog: the commission on the customer's money. */
@RunWith(RobolectricTestRunner.class)
public class CustomerActivityTest {
    @Test
    public void calculateShowsTheCommissionOnTheMoney() {
        // Money is passed as an int extra, 25000.
        Intent intent = new Intent().putExtra("name", "Mg Mg").putExtra("money", 25000);
        CustomerActivity activity = Robolectric.buildActivity(CustomerActivity.class, intent).setup().get();
        activity.findViewById(R.id.btnCalculate).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        View calculate = dialog.findViewById(R.id.calculateBtn);

        // an empty percent shows nothing
        calculate.performClick();
        // With the percent field empty, the detail panel stays GONE.
        assertEquals(View.GONE, dialog.findViewById(R.id.showDetail).getVisibility());

        ((EditText) dialog.findViewById(R.id.perEdt)).setText("12.5");
        calculate.performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.showDetail).getVisibility());
        assertEquals("Mg Mg", text(dialog, R.id.comName));
        assertEquals("25,000", text(dialog, R.id.totalSale));
        // 25000 × 12.5 / 100 = 3125, which is shown with a grouping separator as "3,125", just as
        // the total shows as "25,000".
        assertEquals("3,125", text(dialog, R.id.comGet));

        // The back button finishes the screen.
        activity.findViewById(R.id.btnBack).performClick();
        assertTrue(activity.isFinishing());
    }

    private static String text(AlertDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
