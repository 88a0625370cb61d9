/*
 * Connects the list screen's dialog and pull-to-refresh to TwoDigitListFragment. submit inserts a
 * twod_lists row with state 0 and the current time in milliseconds, then reloads the lists;
 * onRefresh only reloads them.
 */
package app.twod;

import android.content.ContentValues;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.Objects;


public final class ListDialogCallback implements SwipeRefreshLayout.OnRefreshListener, ListEditCallback {

    public final TwoDigitListFragment fragment;

    @Override
    public void submit(String title, String date) {
        TwoDigitListFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("time", date);
        values.put("state", 0);
        values.put("created_at", Long.valueOf(System.currentTimeMillis()));
        // The lists are reloaded only when the insert reports success; otherwise they stay as they
        // were and a failure toast is shown.
        if (fragment.database.helper.insert("twod_lists", values)) {
            fragment.loadLists();
            Toast.makeText(fragment.getContext(), "Created Successfully", 0).show();
            return;
        }
        Toast.makeText(fragment.getContext(), "Failed to create!", 0).show();
    }

    @Override
    public void onRefresh() {
        TwoDigitListFragment fragment = this.fragment;
        fragment.loadLists();
    }


    /**
     * The same class acts as the refresh listener (built with 0) and the dialog callback (built
     * with 1).
     */
    public ListDialogCallback(TwoDigitListFragment fragment, int i) {
        this.fragment = fragment;
    }
}
