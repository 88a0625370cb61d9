/*
 * Feeds bet command strings to the submit callbacks of NumberInputHandler (2D) and
 * NumberInputHandler2 (3D). It then checks which numbers land in the detail table for one list.
 * Each helper clears its table first, submits as user "U" at price "100", and returns the stored
 * numbers sorted and comma-joined, so every assertion sees only one command's effect. The
 * blocked-number tests first save a block list through onSave.
 */
package app.twod;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.database.Cursor;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

import data.ListDatabase;
import database.DatabaseHelper;

/** The bet commands of the 2D and 3D "all" tabs, as their submit callbacks store them. */
@RunWith(RobolectricTestRunner.class)
public class NumberInputHandlerTest {
    /**
     * Passed as the Activity's "id" extra; the handlers store rows under it and numbers() reads
     * them back by it.
     */
    private static final String LIST_ID = "7";
    private AppCompatActivity activity;
    private DatabaseHelper db;

    @Before
    public void setUp() {
        Intent intent = new Intent().putExtra("id", LIST_ID);
        activity = Robolectric.buildActivity(AppCompatActivity.class, intent).setup().get();
        db = new DatabaseHelper(activity);
    }

    /**
     * commitNow attaches the fragment synchronously, so its views exist before a handler is built
     * on it.
     */
    private <T extends Fragment> T host(T fragment) {
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private String numbers(String table) {
        ArrayList<String> list = new ArrayList<>();
        Cursor cursor = db.getByListId(table, LIST_ID);
        while (cursor.moveToNext()) list.add(cursor.getString(1));
        // Sorting makes the result independent of the order the handler inserted rows in.
        Collections.sort(list);
        return String.join(",", list);
    }

    private String twoD(NumberInputHandler handler, String command) {
        // Clearing first keeps the rows of earlier commands out of this command's result.
        new ListDatabase<>(activity).clearTable("twod_list_details");
        handler.onBetSubmit("U", "100", command, 0);
        return numbers("twod_list_details");
    }

    private String threeD(NumberInputHandler2 handler, String command) {
        new ListDatabase<>(activity).clearTable("threed_list_details");
        handler.onBetSubmit("U", "100", command, 0);
        return numbers("threed_list_details");
    }

    @Test
    public void twoDCommandsStoreTheirNumbers() {
        NumberInputHandler handler = new NumberInputHandler(host(new AddDetailFragment()), 0);
        assertEquals("12", twoD(handler, "12"));
        // "a" gives the ten doubles, "3f" the ten numbers starting with 3, and "3g" the ten ending
        // in 3.
        assertEquals("00,11,22,33,44,55,66,77,88,99", twoD(handler, "a"));
        assertEquals("07,18,24,35,42,53,69,70,81,96", twoD(handler, "n"));
        assertEquals("05,16,27,38,49,50,61,72,83,94", twoD(handler, "p"));
        assertEquals("30,31,32,33,34,35,36,37,38,39", twoD(handler, "3f"));
        assertEquals("03,13,23,33,43,53,63,73,83,93", twoD(handler, "3g"));
        // "5b" gives the numbers whose digit sum ends in 5, such as 69 (6 + 9 = 15). "4t" gives
        // the nineteen numbers that contain a 4.
        assertEquals("05,14,23,32,41,50,69,78,87,96", twoD(handler, "5b"));
        assertEquals("04,14,24,34,40,41,42,43,44,45,46,47,48,49,54,64,74,84,94", twoD(handler, "4t"));
        // "r" adds the reversed number, and a double such as 33 is stored once. "12p" and "12n"
        // each give one number, 67 and 84, and commas join several commands.
        assertEquals("12,21", twoD(handler, "12r"));
        assertEquals("33", twoD(handler, "33r"));
        assertEquals("67", twoD(handler, "12p"));
        assertEquals("84", twoD(handler, "12n"));
        assertEquals("12,21,67", twoD(handler, "12r,12p"));

        Cursor row = db.getByListId("twod_list_details", LIST_ID);
        row.moveToFirst();
        // Column 2 holds the price and column 4 the user, both as passed to onBetSubmit.
        assertEquals(100, row.getInt(2));
        assertEquals("U", row.getString(4));
    }

    @Test
    public void twoDBlockedNumbersAreRefused() {
        NumberInputHandler handler = new NumberInputHandler(host(new AddDetailFragment()), 0);
        // Saves a new block row for 12 and 34, so of 12, 21 and 34 only 21 is stored.
        handler.onSave("12,34", false);
        assertEquals("21", twoD(handler, "12r,34"));
        // The edit replaces the block row of this list, found by the list id.
        handler.onSave("21", true);
        // Once the block holds only 21, 12 and 34 are stored and 21 is refused.
        assertEquals("12,34", twoD(handler, "12r,34"));
    }

    @Test
    public void threeDCommandsStoreTheirNumbers() {
        NumberInputHandler2 handler = new NumberInputHandler2(host(new ThreeDFragment()), 0);
        assertEquals("123", threeD(handler, "123"));
        assertEquals("000,111,222,333,444,555,666,777,888,999", threeD(handler, "a"));
        // A repeated digit gives 112r its three distinct orderings; 123r gives all six.
        assertEquals("112,121,211", threeD(handler, "112r"));
        assertEquals("123,132,213,231,312,321", threeD(handler, "123r"));
    }

    @Test
    public void threeDBlockedNumbersAreRefused() {
        NumberInputHandler2 handler = new NumberInputHandler2(host(new ThreeDFragment()), 0);
        handler.onSave("213", false);
        // With 213 blocked, five of the six orderings are stored. After the edit to 123, 213
        // returns and 123 drops out.
        assertEquals("123,132,231,312,321", threeD(handler, "123r"));
        handler.onSave("123", true);
        assertEquals("132,213,231,312,321", threeD(handler, "123r"));
    }
}
