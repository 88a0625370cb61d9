package data;

import android.content.Context;
import android.database.Cursor;

import database.DatabaseHelper;

/**
 * Holds the app's DatabaseHelper and the sums the list screens read from it. Callers build it as
 * {@code new ListDatabase<>(context)}; the type argument is not used.
 */
public class ListDatabase<T> {
    public final DatabaseHelper helper;

    public ListDatabase(Context context) {
        helper = new DatabaseHelper(context);
    }

    /** The list's stake total in the given details table. */
    public int getTotal(String table, String listId) {
        return firstInt(helper.getTotalPrice(table, listId));
    }

    /**
     * Same value as getTotal.
     */
    public int getTotalAmount(String table, String listId) {
        return getTotal(table, listId);
    }

    /** The sum staked on one 2D number in a list. */
    public int getPayRate(String number, String listId) {
        // The number and list id are bound as arguments.
        return firstInt(helper.getReadableDatabase().rawQuery(
                "select sum(price) from twod_list_details where number=? and list_id=?", new String[]{number, listId}));
    }

    /** The sum staked on one 3D number in a list. */
    public int getThreeNumberTotal(String number, String listId) {
        return firstInt(helper.getReadableDatabase().rawQuery(
                "select sum(price) from threed_list_details where number=? and list_id=?", new String[]{number, listId}));
    }

    /** Deletes every row of the table; false when it held none. */
    public boolean clearTable(String table) {
        // The "1" clause deletes every row and still returns how many were removed.
        return helper.getWritableDatabase().delete(table, "1", null) > 0;
    }

    /**
     * Returns 0 when there is no row or the sum is NULL. It always closes the cursor.
     */
    private static int firstInt(Cursor cursor) {
        int value = 0;
        if (cursor.moveToNext()) value = cursor.getInt(0);
        cursor.close();
        return value;
    }
}
