/*
 * Opens the app's SQLite file through SQLiteOpenHelper and creates every table on first open. The
 * generic helpers join the table name into the SQL text and bind ids, list ids and numbers as
 * arguments. Write helpers return whether a row was written or matched. Read helpers return open
 * Cursors, which the caller must close.
 */
package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's one database. Callers read the cursors by column position, so the column order of each
 * table below is fixed. Table names come from the callers' constants; values go in as arguments.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "two_three_pos.db";
    /**
     * onCreate runs only when the file does not exist yet; a database already at this version
     * keeps its tables as they are.
     */
    public static final int DATABASE_VERSION = 1;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * SQLiteOpenHelper calls this once, in a transaction, on the first getReadableDatabase or
     * getWritableDatabase against a new file.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table twod_lists (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, time TEXT, state INTEGER, created_at INTEGER)");
        db.execSQL("create table threed_lists (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, state INTEGER, created_at INTEGER)");
        // The 2D and 3D detail tables get identical columns, so callers can pass either name to
        // the same helper methods.
        for (String table : new String[]{"twod_list_details", "threed_list_details"}) {
            db.execSQL("create table " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT, number TEXT, price INTEGER, is_paid INTEGER, user TEXT, list_id INTEGER)");
        }
        for (String table : new String[]{"twod_winner_lists", "threed_winner_lists"}) {
            db.execSQL("create table " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT, lucky_number TEXT, get_percent REAL, total_prize INTEGER, payZ INTEGER, list_id INTEGER, com_money REAL)");
        }
        for (String table : new String[]{"block_twod_lists", "block_threed_lists"}) {
            db.execSQL("create table " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT, block_number TEXT, list_id INTEGER)");
        }
        // Unlike winner_to_pay_threed below, this table has no paid column, so the two pay tables
        // do not share a column layout.
        db.execSQL("create table winner_to_pay (id INTEGER PRIMARY KEY AUTOINCREMENT, paukUser TEXT, paukNumber TEXT, paukKyail INTEGER, yawKyail INTEGER)");
        db.execSQL("create table winner_to_pay_threed (id INTEGER PRIMARY KEY AUTOINCREMENT, paukUser TEXT, paukNumber TEXT, paukKyail INTEGER, yawKyail INTEGER, paid INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public Boolean insert(String table, ContentValues values) {
        // SQLiteDatabase.insert returns -1 when the row cannot be written, which becomes false.
        return getWritableDatabase().insert(table, null, values) != -1;
    }

    public Boolean updateById(String table, ContentValues values, String id) {
        // The id goes in as text, but the INTEGER column applies its own affinity, so "5" matches
        // 5. The result is false when no row has that id.
        return getWritableDatabase().update(table, values, "id=?", new String[]{id}) > 0;
    }

    public Boolean updateByListId(String table, ContentValues values, String listId) {
        return getWritableDatabase().update(table, values, "list_id=?", new String[]{listId}) > 0;
    }

    public Boolean deleteById(String table, String id) {
        // The result is false when no row had that id, for example when the row was already
        // deleted.
        return getWritableDatabase().delete(table, "id=?", new String[]{id}) > 0;
    }

    public Boolean deleteByListId(String table, String listId) {
        return getWritableDatabase().delete(table, "list_id=?", new String[]{listId}) > 0;
    }

    public Cursor getAllRows(String table) {
        // select * returns columns in create order, which is the order callers read by position.
        return getReadableDatabase().rawQuery("select * from " + table, null);
    }

    public Cursor getByListId(String table, String listId) {
        return getReadableDatabase().rawQuery("select * from " + table + " where list_id=?", new String[]{listId});
    }

    public Cursor countByListId(String table, String listId) {
        // count(*) always yields one row, holding 0 when the list has no rows.
        return getReadableDatabase().rawQuery("select count(*) from " + table + " where list_id=?", new String[]{listId});
    }

    public Cursor queryNumber(String table, String number, String listId) {
        return getReadableDatabase().rawQuery("select * from " + table + " where number=? and list_id=?", new String[]{number, listId});
    }

    /** number, count, amount: one row per number of the list. */
    public Cursor getSameNumbers(String table, String listId) {
        // Example: list 3 with bets "12" at 100 and at 200, and "34" at 50, gives (12, 2, 300) and
        // (34, 1, 50).
        return getReadableDatabase().rawQuery("select number, count(*), sum(price) from " + table + " where list_id=? group by number", new String[]{listId});
    }

    /** id, number, amount: one row per number over all lists. */
    public Cursor getNumberRows(String table) {
        // Rows from every list are merged; min(id) supplies one id per group as column 0.
        return getReadableDatabase().rawQuery("select min(id), number, sum(price) from " + table + " group by number", null);
    }

    public Cursor getSaleTotal(String table) {
        // Over an empty table the single row holds NULL, which getInt reads as 0.
        return getReadableDatabase().rawQuery("select sum(price) from " + table, null);
    }

    public Cursor getWinnerTotal(String table) {
        return getReadableDatabase().rawQuery("select sum(total_prize) from " + table, null);
    }

    public Cursor getCommissionTotal(String table) {
        // com_money is REAL, so reading it with getInt drops the fraction.
        return getReadableDatabase().rawQuery("select sum(com_money) from " + table, null);
    }

    public Cursor getPayTotal(String table) {
        // Only the winner_to_pay tables have a yawKyail column.
        return getReadableDatabase().rawQuery("select sum(yawKyail) from " + table, null);
    }

    public Cursor getTotalPrice(String table, String listId) {
        // ListDatabase.getTotal reads this one-row result.
        return getReadableDatabase().rawQuery("select sum(price) from " + table + " where list_id=?", new String[]{listId});
    }

    public Cursor getWinnerAmount(String table, String listId) {
        return getReadableDatabase().rawQuery("select sum(total_prize) from " + table + " where list_id=?", new String[]{listId});
    }

    public Cursor getCommission(String table, String listId) {
        return getReadableDatabase().rawQuery("select sum(com_money) from " + table + " where list_id=?", new String[]{listId});
    }
}
