/*
 * Checks the 3D to-pay, totals and get screens under Robolectric against rows inserted straight
 * into the database. Each test seeds its tables, starts the Activity, and reads the text of
 * laid-out RecyclerView rows and summary views. Amounts are compared in the same currency text the
 * screens show, built by kyat. The static row and text helpers are also used by ThreeDListsTest.
 */
package app.twod;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elberio.pos.twothreed.Activity.ThreeGetActivity;
import com.elberio.pos.twothreed.Activity.ThreeToPayActivity;
import com.elberio.pos.twothreed.Activity.ThreeTotalActivity;
import com.elberio.pos.twothreed.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import app.ui.listeners.RefreshListener;
import app.ui.listeners.ThreeToPayDeleteListener;
import database.DatabaseHelper;
import util.FormatUtils;

/** Jobs 14, 15 and 16 for 3D: the to-pay, totals and get screens. */
@RunWith(RobolectricTestRunner.class)
public class ThreeDPayTotalsTest {
    private DatabaseHelper db;

    @Before
    public void setUp() {
        db = new DatabaseHelper(RuntimeEnvironment.getApplication());
    }

    /**
     * Formats with the "my"/"MM" currency format from FormatUtils and swaps the letter K for a
     * fixed suffix, giving the text the screens are expected to display.
     */
    private static String kyat(float amount) {
        return FormatUtils.currencyFormat("my", "MM").format(amount).replace("K", "\u1000\u103b\u1015\u103a");
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Measures and lays out the list at a fixed 1080 x 1920 so the RecyclerView creates view
     * holders; without this, findViewHolderForAdapterPosition returns null. A position that is not
     * laid out also yields null.
     */
    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * pairs alternates column names and values. Every value is stored through String.valueOf, so
     * numbers go in as text, and an odd-length array throws on the last index.
     */
    private void insert(String table, Object... pairs) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < pairs.length; i += 2) values.put((String) pairs[i], String.valueOf(pairs[i + 1]));
        db.insert(table, values);
    }

    private void payRow(String user, String number, int stake, int payout, int paid) {
        // The stake goes to paukKyail, the payout to yawKyail and the paid flag to paid.
        insert("winner_to_pay_threed", "paukUser", user, "paukNumber", number, "paukKyail", stake, "yawKyail", payout, "paid", paid);
    }

    @Test
    public void toPayRowsTotalPaidIconRefreshAndDeleteAll() {
        RuntimeEnvironment.getApplication().getSharedPreferences("two_three_pos", 0).edit().putInt("tutZ", 20).commit();
        payRow("A", "123", 100, 50000, 1);
        payRow("B", "321", 50, 1000, 0);
        ThreeToPayActivity activity = Robolectric.buildActivity(ThreeToPayActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.payRV);
        assertEquals("A", text(row(rv, 0), R.id.payUser));
        assertEquals(kyat(100), text(row(rv, 0), R.id.htoeKyail));
        assertEquals(kyat(50000), text(row(rv, 0), R.id.yawPay));
        assertEquals(kyat(1000), text(row(rv, 1), R.id.yawPay));
        // The total adds the payouts whatever their paid flag: 50000 + 1000 = 51000.
        assertEquals(kyat(51000), text(activity.getWindow().getDecorView(), R.id.payTotal));

        // The paid icon takes its row out of the table.
        row(rv, 1).findViewById(R.id.paid).performClick();
        // Row 1 is B's 1000 payout; clicking its paid icon leaves only A in the table and in the
        // list.
        assertEquals(1, db.getAllRows("winner_to_pay_threed").getCount());
        assertEquals(1, rv.getAdapter().getItemCount());

        payRow("C", "456", 10, 200, 0);
        // Refresh reloads A and the new C, so the total becomes 50000 + 200 = 50200.
        new ThreeToPayDeleteListener(activity, 0).onRefresh();
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals(kyat(50200), text(activity.getWindow().getDecorView(), R.id.payTotal));

        // Delete all: cancel keeps the rows, confirm removes them.
        activity.findViewById(R.id.deleteAll).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.alertCancel).performClick();
        assertEquals(2, db.getAllRows("winner_to_pay_threed").getCount());
        activity.findViewById(R.id.deleteAll).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.alertDelete).performClick();
        assertEquals(0, db.getAllRows("winner_to_pay_threed").getCount());
        // With no rows left, the empty-state view is shown.
        assertTrue(activity.findViewById(R.id.textView19).isShown());
    }

    @Test
    public void totalsShowSalePayCommissionBalanceAndEachList() {
        // In an empty table L1 and L2 get ids 1 and 2, which the detail rows' list_id values point
        // to.
        insert("threed_lists", "title", "L1", "state", 1, "created_at", 0);
        insert("threed_lists", "title", "L2", "state", 0, "created_at", 0);
        insert("threed_list_details", "number", "123", "price", 100, "is_paid", 0, "user", "A", "list_id", 1);
        insert("threed_list_details", "number", "456", "price", 200, "is_paid", 0, "user", "A", "list_id", 1);
        insert("threed_list_details", "number", "123", "price", 1000, "is_paid", 0, "user", "B", "list_id", 2);
        // Only L1 has a winner row, with total_prize 50000 and com_money 30.
        insert("threed_winner_lists", "lucky_number", "123", "get_percent", 10, "total_prize", 50000, "payZ", 500, "list_id", 1, "com_money", 30);
        ThreeTotalActivity activity = Robolectric.buildActivity(ThreeTotalActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        // Sale adds every price across both lists: 100 + 200 + 1000 = 1300.
        assertEquals("1,300", text(screen, R.id.totalSaleTxt));
        assertEquals("50,000", text(screen, R.id.totalPayTxt));
        assertEquals("30", text(screen, R.id.totalComText));
        // Balance is sale minus pay minus commission: 1300 - 50000 - 30 = -48730, shown in red.
        assertEquals("-48,730", text(screen, R.id.totalAmyatTxt));
        assertEquals(Color.RED, ((TextView) screen.findViewById(R.id.totalAmyatTxt)).getCurrentTextColor());

        RecyclerView rv = activity.findViewById(R.id.totalRV);
        View first = row(rv, 0);
        assertEquals("L1", text(first, R.id.name));
        // Only the shape of the created_at date is checked, because the hours and date it shows
        // depend on the time zone.
        assertTrue(text(first, R.id.date).matches("\\d\\d:\\d\\d [AP]M \\d\\d-\\d\\d-\\d{4}"));
        // L1's balance: 300 - 50000 - 30 = -49730.
        assertEquals("300 50,000 30 -49,730", text(first, R.id.price) + " " + text(first, R.id.yaw) + " " + text(first, R.id.com) + " " + text(first, R.id.amyat));
        View second = row(rv, 1);
        // L2 has no winner row, so its pay and commission are 0 and its balance equals its 1000
        // sale.
        assertEquals("1,000 0 0 1,000", text(second, R.id.price) + " " + text(second, R.id.yaw) + " " + text(second, R.id.com) + " " + text(second, R.id.amyat));
    }

    @Test
    public void getShowsEachNumberAcrossListsAndTheGrandTotal() {
        insert("threed_list_details", "number", "123", "price", 100, "is_paid", 0, "user", "A", "list_id", 1);
        insert("threed_list_details", "number", "123", "price", 50, "is_paid", 0, "user", "B", "list_id", 2);
        insert("threed_list_details", "number", "456", "price", 70, "is_paid", 0, "user", "C", "list_id", 2);
        ThreeGetActivity activity = Robolectric.buildActivity(ThreeGetActivity.class).setup().get();
        // Idles the main looper for 1100 ms so that anything the screen posts within that delay
        // runs before the list is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1100));
        RecyclerView rv = activity.findViewById(R.id.getRV);
        assertEquals(2, rv.getAdapter().getItemCount());
        // Row 0 joins 123 from both lists, 100 + 50 = 150, and the grand total is 150 + 70 = 220.
        assertEquals(kyat(150), text(row(rv, 0), R.id.getAmount));
        assertEquals(kyat(220), text(activity.getWindow().getDecorView(), R.id.getTotal));

        insert("threed_list_details", "number", "789", "price", 30, "is_paid", 0, "user", "D", "list_id", 1);
        new RefreshListener(activity).onRefresh();
        assertEquals(3, rv.getAdapter().getItemCount());
        // After the refresh, 789 adds a third row and 30 more, so 220 + 30 = 250.
        assertEquals(kyat(250), text(activity.getWindow().getDecorView(), R.id.getTotal));
        // Tapping the bar text finishes the screen.
        activity.findViewById(R.id.barText).performClick();
        assertTrue(activity.isFinishing());
    }
}
