/*
 * Checks three 2D screens against rows written straight into the database: the winners still to
 * pay, the totals over all lists and per list, and the stake on each number across lists. Each
 * test inserts rows with row, starts the activity with start, lays out its RecyclerView with
 * laidOut, and compares the displayed text with expected amounts built by k or by AmountFormatter.
 * setUp opens the database helper for each test.
 */
package app.twod;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elberio.pos.twothreed.Activity.TotalActivity;
import com.elberio.pos.twothreed.Activity.TwoGetActivity;
import com.elberio.pos.twothreed.Activity.TwoToPayActivity;
import com.elberio.pos.twothreed.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.NumberFormat;

import database.DatabaseHelper;
import util.AmountFormatter;
import util.FormatUtils;

/** Jobs 14 to 16 for 2D: the to-pay, totals and get screens. */
@RunWith(RobolectricTestRunner.class)
public class TwoDPayTotalsTest {
    private DatabaseHelper db;
    /**
     * Currency format for the "my" language and the "MM" country, which k uses to build expected
     * amounts.
     */
    private final NumberFormat kyat = FormatUtils.currencyFormat("my", "MM");

    @Before
    public void setUp() {
        db = new DatabaseHelper(RuntimeEnvironment.getApplication());
    }

    /**
     * Takes alternating column names and values, and stores each value as its String form, so
     * numbers go in as text; an odd number of arguments throws ArrayIndexOutOfBoundsException on
     * the last name.
     */
    private void row(String table, Object... pairs) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < pairs.length; i += 2) values.put((String) pairs[i], String.valueOf(pairs[i + 1]));
        db.insert(table, values);
    }

    private <T extends Activity> T start(Class<T> type) {
        // Builds, creates, starts and resumes the screen, then idles so that its first load has
        // run.
        T activity = Robolectric.buildActivity(type).setup().get();
        TwoDListsTest.idle();
        return activity;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static RecyclerView laidOut(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        // Measures and lays out at 1000 by 3000 pixels, so the rows are created and getChildAt
        // returns them.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 3000);
        return rv;
    }

    private String k(float value) {
        // Formats in kyat and then swaps the "K" symbol for the label the screens print, so
        // expected strings match the screen text.
        return kyat.format(value).replace("K", "\u1000\u103b\u1015\u103a");
    }

    @Test
    public void job14_toPayRowsTotalPaidIconRefreshDeleteAll() {
        row("winner_to_pay", "paukUser", "C", "paukNumber", "12", "paukKyail", 700, "yawKyail", 56000);
        row("winner_to_pay", "paukUser", "D", "paukNumber", "12", "paukKyail", 50, "yawKyail", 4000);
        TwoToPayActivity a = start(TwoToPayActivity.class);
        RecyclerView rv = laidOut(a, R.id.payRV);
        assertEquals(2, rv.getAdapter().getItemCount());
        View first = rv.getChildAt(0);
        assertEquals("C", text(first, R.id.payUser));
        assertEquals(k(700), text(first, R.id.htoeKyail));
        assertEquals(k(56000), text(first, R.id.yawPay));           // the stored 2D payout
        // The total is both stored payouts: 56000 + 4000 = 60000.
        assertEquals(k(60000), text(a.getWindow().getDecorView(), R.id.payTotal));

        first.findViewById(R.id.paid).performClick();                 // paid: the row leaves the list
        assertEquals(1, rv.getAdapter().getItemCount());
        // Paying removes the row from the table as well as from the list.
        assertEquals(1, db.getAllRows("winner_to_pay").getCount());
        row("winner_to_pay", "paukUser", "E", "paukNumber", "12", "paukKyail", 10, "yawKyail", 800);
        TwoDListsTest.pull(a.findViewById(R.id.payRefresh));
        assertEquals(2, laidOut(a, R.id.payRV).getAdapter().getItemCount());
        // With C gone, D and E remain: 4000 + 800 = 4800.
        assertEquals(k(4800), text(a.getWindow().getDecorView(), R.id.payTotal));

        a.findViewById(R.id.deleteAll).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.alertCancel).performClick();
        // Cancel keeps both rows.
        assertEquals(2, db.getAllRows("winner_to_pay").getCount());
        a.findViewById(R.id.deleteAll).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.alertDelete).performClick();
        assertEquals(0, db.getAllRows("winner_to_pay").getCount());
        // With no rows left, the empty notice shows and the total is zero.
        assertEquals(View.VISIBLE, a.findViewById(R.id.textView19).getVisibility());
        assertEquals(k(0), text(a.getWindow().getDecorView(), R.id.payTotal));
        a.findViewById(R.id.barText).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void job15_totalsOfAllListsAndEachList() {
        row("twod_lists", "title", "L1", "time", "m", "state", 1, "created_at", 0);
        row("twod_lists", "title", "L2", "time", "e", "state", 0, "created_at", 0);
        row("twod_list_details", "number", "12", "price", 1000, "is_paid", 0, "user", "A", "list_id", 1);
        row("twod_list_details", "number", "34", "price", 500, "is_paid", 0, "user", "B", "list_id", 2);
        // One result for list L1 with a prize of 80000 and a commission of 100.
        row("twod_winner_lists", "lucky_number", "12", "get_percent", 10, "total_prize", 80000, "payZ", 80, "list_id", 1, "com_money", 100);
        TotalActivity a = start(TotalActivity.class);
        View root = a.getWindow().getDecorView();
        AmountFormatter f = new AmountFormatter(1);
        // Sales are the stakes summed over both lists: 1000 + 500 = 1500.
        assertEquals(f.format(1500f), text(root, R.id.totalSaleTxt));
        assertEquals(f.format(80000f), text(root, R.id.totalPayTxt));
        assertEquals(f.format(100f), text(root, R.id.totalComText));
        // The net is sales minus prize and commission, 1500 − (80000 + 100) = −78600, and here it
        // is shown in red.
        assertEquals(f.format(1500f - 80100f), text(root, R.id.totalAmyatTxt));
        assertEquals(Color.RED, ((TextView) root.findViewById(R.id.totalAmyatTxt)).getCurrentTextColor());
        RecyclerView rv = laidOut(a, R.id.totalRV);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("L2", text(rv.getChildAt(1), R.id.name));
        // The date is a time with AM or PM followed by digits in groups of 2, 2 and 4 separated by
        // dashes; a created_at of 0 still gives that shape.
        assertTrue(text(rv.getChildAt(1), R.id.date).matches("\\d\\d:\\d\\d [AP]M \\d\\d-\\d\\d-\\d{4}"));
        assertEquals(f.format(500f), text(rv.getChildAt(1), R.id.price));
        // L1 on its own: 1000 − (80000 + 100).
        assertEquals(f.format(1000f - 80100f), text(rv.getChildAt(0), R.id.amyat));
        a.findViewById(R.id.barText).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void job16_getEveryNumberAcrossLists() {
        TwoGetActivity a = start(TwoGetActivity.class);
        // With no rows, the empty notice shows.
        assertEquals(View.VISIBLE, a.findViewById(R.id.textView40).getVisibility());
        row("twod_list_details", "number", "12", "price", 1000, "is_paid", 0, "user", "A", "list_id", 1);
        row("twod_list_details", "number", "12", "price", 300, "is_paid", 0, "user", "B", "list_id", 2);
        row("twod_list_details", "number", "34", "price", 500, "is_paid", 0, "user", "B", "list_id", 2);
        // Rows added after start appear only after a pull.
        TwoDListsTest.pull(a.findViewById(R.id.refresh));
        RecyclerView rv = laidOut(a, R.id.getRV);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("12", text(rv.getChildAt(0), R.id.getNumber));
        // 12 is summed across lists, 1000 + 300 = 1300, and the grand total is 1300 + 500 = 1800.
        assertEquals(k(1300), text(rv.getChildAt(0), R.id.getAmount));
        assertEquals(k(1800), text(a.getWindow().getDecorView(), R.id.getTotal));
        a.findViewById(R.id.barText).performClick();
        assertTrue(a.isFinishing());
    }
}
