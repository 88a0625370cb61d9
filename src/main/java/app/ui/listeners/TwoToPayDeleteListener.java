/*
 * Serves the 2D to-pay screen both as its swipe-refresh handler and as its delete-confirmation
 * handler. A refresh only reloads rows. A confirmation checks winner_to_pay for rows, deletes them
 * all if there are any, and closes the cursor and database. A toast and a reload follow only when
 * rows were deleted.
 */
package app.ui.listeners;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.dialog.BlockDialogs;

import com.elberio.pos.twothreed.Activity.TwoToPayActivity;

import database.DatabaseHelper;

import java.util.Objects;

public final class TwoToPayDeleteListener implements SwipeRefreshLayout.OnRefreshListener, BlockDialogs.BlockConfirmCallback {

    public final TwoToPayActivity activity;

    public TwoToPayDeleteListener(TwoToPayActivity twoToPayActivity, int i) {
        this.activity = twoToPayActivity;
    }


    // reload the rows on refresh
    @Override
    public void onRefresh() {
        TwoToPayActivity twoToPayActivity = this.activity;
        twoToPayActivity.loadPayRows();
    }

    // delete every row of winner_to_pay and reload the rows when something was removed
    @Override
    public void onConfirm() {
        TwoToPayActivity twoToPayActivity = this.activity;
        Objects.requireNonNull(twoToPayActivity);
        SQLiteDatabase writableDatabase = new DatabaseHelper(twoToPayActivity).getWritableDatabase();
        // This cursor only checks for rows.
        Cursor rawQuery = writableDatabase.rawQuery("select * from winner_to_pay", null);
        boolean deleted = false;
        boolean cleared = false;
        // With no rows, cleared stays false, so neither the toast nor the reload happens.
        if (rawQuery.getCount() > 0) {
            if (writableDatabase.delete("winner_to_pay", null, null) != -1) {
                deleted = true;
            }
            cleared = deleted;
        }
        // Closed on both paths, before the activity reloads its rows.
        rawQuery.close();
        writableDatabase.close();
        if (cleared) {
            // A duration of 0 is Toast.LENGTH_SHORT.
            Toast.makeText(twoToPayActivity, "အားလုံးဖျက်ပြီးပါပြီ", 0).show();
            twoToPayActivity.loadPayRows();
        }
    }
}
