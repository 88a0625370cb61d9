/*
 * Tests the list database through DatabaseHelper and ListDatabase. The bet and winner helpers
 * insert rows with a given list_id, and the tests check per-list totals, per-number sums and
 * winner sums, as well as sums taken over all lists. They check the 3D totals screen's balance.
 * They also check that ListUpdater's confirm removes a list, its detail, winner and block rows,
 * and its adapter item, while the other list stays intact. setUp runs before each test, so every
 * test starts with the rows it inserts itself.
 */
package database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elberio.pos.twothreed.Activity.ThreeTotalActivity;
import com.elberio.pos.twothreed.Model.ListItems;
import com.elberio.pos.twothreed.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import app.threed.ListAdapter;
import app.threed.ListUpdater;
import data.ListDatabase;

/** List totals, per-number and winner sums, and deleting a list with its rows. */
@RunWith(RobolectricTestRunner.class)
public class ListDatabaseTest {
    private AppCompatActivity activity;
    private DatabaseHelper db;
    private ListDatabase<?> lists;

    @Before
    public void setUp() {
        // A plain activity is enough to supply the Context that both database objects need.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        db = new DatabaseHelper(activity);
        lists = new ListDatabase<>(activity);
    }

    /**
     * Inserts an unpaid bet; price and list_id are stored as strings, and the insert must report
     * success.
     */
    private void bet(String table, String number, int price, int listId) {
        ContentValues values = new ContentValues();
        values.put("number", number);
        values.put("price", String.valueOf(price));
        values.put("is_paid", 0);
        values.put("user", "U");
        values.put("list_id", String.valueOf(listId));
        assertTrue(db.insert(table, values));
    }

    /**
     * Inserts a winner row with a fixed lucky number "12", 10 percent and payZ 80; only prize,
     * commission and list_id vary between calls.
     */
    private void winner(String table, int prize, float commission, int listId) {
        ContentValues values = new ContentValues();
        values.put("lucky_number", "12");
        values.put("get_percent", 10f);
        values.put("total_prize", prize);
        values.put("payZ", 80);
        values.put("list_id", String.valueOf(listId));
        values.put("com_money", commission);
        assertTrue(db.insert(table, values));
    }

    /**
     * Reads column 0 of the first row, which is where every sum query below puts its value.
     */
    private int first(Cursor cursor) {
        cursor.moveToFirst();
        return cursor.getInt(0);
    }

    @Test
    public void totalsAndSumsAreKeptPerList() {
        bet("twod_list_details", "12", 100, 1);
        bet("twod_list_details", "12", 50, 1);
        bet("twod_list_details", "07", 200, 1);
        bet("twod_list_details", "12", 1000, 2);
        bet("threed_list_details", "123", 300, 1);
        bet("threed_list_details", "123", 5, 2);
        winner("twod_winner_lists", 12000, 35f, 1);
        winner("twod_winner_lists", 80000, 100f, 2);

        // List 1 gives 100 + 50 + 200 = 350, and the 1000 bet on list 2 is left out.
        assertEquals(350, lists.getTotal("twod_list_details", "1"));
        assertEquals(350, lists.getTotalAmount("twod_list_details", "1"));
        // "12" on list 1 gives 100 + 50 = 150, while "7" matches nothing because the number is
        // stored as "07".
        assertEquals(150, lists.getPayRate("12", "1"));
        assertEquals(0, lists.getPayRate("7", "1"));
        // Only the 300 on list 1 counts, not the 5 on list 2.
        assertEquals(300, lists.getThreeNumberTotal("123", "1"));

        // number, count, amount as the same-number tabs read them
        Cursor same = db.getSameNumbers("twod_list_details", "1");
        // List 1 has two distinct numbers, ordered "07" before "12"; for "12", column 1 holds the
        // count 2 and column 2 the amount 150.
        assertEquals(2, same.getCount());
        same.moveToFirst();
        assertEquals("07", same.getString(0));
        same.moveToNext();
        assertEquals("12", same.getString(0));
        assertEquals(2, same.getInt(1));
        assertEquals(150, same.getInt(2));

        // per list, as the totals rows read them, and over all lists, as the get screens read them
        assertEquals(350, first(db.getTotalPrice("twod_list_details", "1")));
        // The prize and the commission come from list 1's winner row only, and the stored 35f is
        // read back as the int 35.
        assertEquals(12000, first(db.getWinnerAmount("twod_winner_lists", "1")));
        assertEquals(35, first(db.getCommission("twod_winner_lists", "1")));
        // Summed over all lists: 12000 + 80000 = 92000.
        assertEquals(92000, first(db.getWinnerTotal("twod_winner_lists")));
        // All 2D bets together: 100 + 50 + 200 + 1000 = 1350.
        assertEquals(1350, first(db.getSaleTotal("twod_list_details")));
        Cursor rows = db.getNumberRows("twod_list_details");
        // The last number row is "12", whose amount across both lists is 100 + 50 + 1000 = 1150.
        rows.moveToLast();
        assertEquals("12", rows.getString(1));
        assertEquals(1150, rows.getInt(2));
    }

    @Test
    public void threeTotalScreenShowsSalePayCommissionAndBalance() {
        bet("threed_list_details", "123", 10000, 1);
        winner("threed_winner_lists", 9000, 1500f, 1);
        ThreeTotalActivity screen = Robolectric.buildActivity(ThreeTotalActivity.class).setup().get();
        assertEquals("10,000", ((TextView) screen.findViewById(R.id.totalSaleTxt)).getText().toString());
        assertEquals("9,000", ((TextView) screen.findViewById(R.id.totalPayTxt)).getText().toString());
        assertEquals("1,500", ((TextView) screen.findViewById(R.id.totalComText)).getText().toString());
        // The balance is sale minus pay minus commission: 10000 − 9000 − 1500 = −500.
        assertEquals("-500", ((TextView) screen.findViewById(R.id.totalAmyatTxt)).getText().toString());
    }

    @Test
    public void deletingAListRemovesItsRows() {
        ArrayList<ListItems> items = new ArrayList<>();
        // Each of the two lists gets one detail, one winner and one block row, so any row left
        // behind is visible per table.
        for (int id = 1; id <= 2; id++) {
            ContentValues list = new ContentValues();
            list.put("title", "L" + id);
            list.put("state", 0);
            list.put("created_at", 0L);
            assertTrue(db.insert("threed_lists", list));
            bet("threed_list_details", "123", 100, id);
            winner("threed_winner_lists", 100, 1f, id);
            ContentValues block = new ContentValues();
            block.put("block_number", "123");
            block.put("list_id", id);
            assertTrue(db.insert("block_threed_lists", block));
            ListItems item = new ListItems();
            // Item ids must equal the ids of the lists inserted just above, 1 and 2, for the
            // delete to hit the right rows.
            item.id = id;
            items.add(item);
        }
        ListAdapter adapter = new ListAdapter(items);
        ListAdapter.ListViewHolder holder = (ListAdapter.ListViewHolder) adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        // Confirming at position 0 removes the first item, list 1, from the adapter's list and
        // deletes its rows.
        new ListUpdater(adapter, lists, 0, holder, 0).onConfirm();

        assertEquals(1, items.size());
        assertEquals(2, items.get(0).id);
        for (String table : new String[]{"threed_list_details", "threed_winner_lists", "block_threed_lists"}) {
            // In each table, list 1's row is gone and list 2's row remains.
            assertEquals(0, db.getByListId(table, "1").getCount());
            assertEquals(1, db.getByListId(table, "2").getCount());
        }
        // Only list 2's row is left in threed_lists.
        assertEquals(1, db.getAllRows("threed_lists").getCount());
    }
}
