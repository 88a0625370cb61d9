/*
 * Acts as both the refresh handler and the delete-confirmation handler of the to-pay screen. A
 * refresh just reloads the rows. A confirmation opens the database and clears winner_to_pay_threed
 * if it has rows, then closes the cursor and the database; only after a deletion does it show a
 * toast and reload.
 */
package app.ui.listeners;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.dialog.BlockDialogs;

import com.elberio.pos.twothreed.Activity.ThreeToPayActivity;

import database.DatabaseHelper;

import java.util.Objects;

public final class ThreeToPayDeleteListener implements SwipeRefreshLayout.OnRefreshListener, BlockDialogs.BlockConfirmCallback {

    public final ThreeToPayActivity activity;

    public ThreeToPayDeleteListener(ThreeToPayActivity threeToPayActivity, int i) {
        this.activity = threeToPayActivity;
    }

    // reload the rows on refresh
    @Override
    public void onRefresh() {
        ThreeToPayActivity threeToPayActivity = this.activity;
        threeToPayActivity.loadPayRows();
    }

    // delete every row of winner_to_pay_threed and reload the rows when something was removed
    @Override
    public void onConfirm() {
        ThreeToPayActivity threeToPayActivity = this.activity;
        Objects.requireNonNull(threeToPayActivity);
        SQLiteDatabase writableDatabase = new DatabaseHelper(threeToPayActivity).getWritableDatabase();
        // This cursor is used only for its count.
        Cursor rawQuery = writableDatabase.rawQuery("select * from winner_to_pay_threed", null);
        boolean deleted = false;
        boolean cleared = false;
        // An empty table skips the delete, so cleared stays false and no toast or reload follows.
        if (rawQuery.getCount() > 0) {
            if (writableDatabase.delete("winner_to_pay_threed", null, null) != -1) {
                deleted = true;
            }
            cleared = deleted;
        }
        // The cursor and the database are closed on every path, including the empty-table one,
        // before any toast or reload.
        rawQuery.close();
        writableDatabase.close();
        if (cleared) {
            // The duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(threeToPayActivity, "အားလုံးဖျက်ပြီးပါပြီ", 0).show();
            threeToPayActivity.loadPayRows();
        }
    }
}
