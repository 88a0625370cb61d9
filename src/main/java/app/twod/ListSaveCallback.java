/*
 * Serves ThreeDigitFragment both as its pull-to-refresh listener and as the receiver of a chosen
 * title. A refresh reloads the list, and a title inserts a new threed_lists row and reloads the
 * list when the insert succeeds.
 */
package app.twod;

import android.content.ContentValues;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.dialog.ThreeDialogs.TitleCallback;

public final class ListSaveCallback implements SwipeRefreshLayout.OnRefreshListener, TitleCallback {
    public final ThreeDigitFragment owner;

    public ListSaveCallback(ThreeDigitFragment owner, int i) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        owner.loadList();
    }

    @Override
    public void onTitleSelected(String title) {
        ThreeDigitFragment owner = this.owner;

        ContentValues contentValues = new ContentValues();
        contentValues.put("title", title);
        contentValues.put("state", 0);
        contentValues.put("created_at", System.currentTimeMillis());

        // New rows start with state 0 and the current time in milliseconds. If the insert fails,
        // the list is not reloaded and a "Failed!" toast appears instead.
        if (owner.dbHelper.helper.insert("threed_lists", contentValues)) {
            Toast.makeText(owner.getContext(), "ဖွင့်ပြီးပါပြီ", Toast.LENGTH_SHORT).show();
            owner.loadList();
        } else {
            Toast.makeText(owner.getContext(), "Failed!", Toast.LENGTH_SHORT).show();
        }
    }
}
