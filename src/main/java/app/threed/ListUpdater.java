/*
 * Carries out the edits and deletes confirmed in list dialogs. For 3D lists, onConfirm deletes the
 * list from threed_lists and then its rows in the detail, winner and block tables, and
 * onTitleSelected renames it in threed_lists. For 2D lists, submit writes a new title and time to
 * twod_lists through the adapter's loader helper. Each path changes the adapter's items and
 * notifies the RecyclerView only after the main database call reports success.
 */
package app.threed;

import android.content.ContentValues;

import data.ListDatabase;

import app.dialog.BlockDialogs;
import app.dialog.ThreeDialogs;

import app.twod.ListEditCallback;

/**
 * Serves two adapters: the ListDatabase constructor is for ListAdapter (3D lists), the String constructor
 * for ListAdapter2 (2D lists). Each callback casts the Object fields to the matching types, so a
 * ListUpdater must only get the callbacks of the constructor that built it.
 */
public final class ListUpdater implements BlockDialogs.BlockConfirmCallback, ThreeDialogs.TitleCallback, ListEditCallback {
    public final Object helper;
    public final int position;
    public final Object adapter;
    public final Object holder;

    public ListUpdater(ListAdapter listAdapter, ListDatabase db, int position, ListAdapter.ListViewHolder listViewHolder, int v) {
        this.adapter = listAdapter;
        this.helper = db;
        this.position = position;
        this.holder = listViewHolder;
    }

    /**
     * helper takes the 2D row key string here, which submit uses as the id for updateById.
     */
    public ListUpdater(ListAdapter2 listAdapter2, String str, ListAdapter2.ListViewHolder listViewHolder, int position) {
        this.adapter = listAdapter2;
        this.helper = str;
        this.holder = listViewHolder;
        this.position = position;
    }

    @Override // app.dialog.BlockDialogs.BlockConfirmCallback
    public void onConfirm() {
        ListAdapter listAdapter = (ListAdapter) this.adapter;
        ListDatabase db = (ListDatabase) this.helper;
        int position = this.position;
        ListAdapter.ListViewHolder listViewHolder = (ListAdapter.ListViewHolder) this.holder;
        // The three child-table deletes by list id run whatever the first delete returns; only the
        // in-memory removal and the toast depend on that result.
        boolean deleted = db.helper.deleteById("threed_lists", String.valueOf(listAdapter.items.get(position).id));
        db.helper.deleteByListId("threed_list_details", String.valueOf(listAdapter.items.get(position).id));
        db.helper.deleteByListId("threed_winner_lists", String.valueOf(listAdapter.items.get(position).id));
        db.helper.deleteByListId("block_threed_lists", String.valueOf(listAdapter.items.get(position).id));
        if (deleted) {
            ToastHelper.show(listViewHolder.itemView, "ဖျက်ပြီးပါပြီ", 0);
            // As in DetailUpdater, removing and then notifying the range from position onward
            // rebinds later rows, so their icon listeners get indices shifted down by one.
            listAdapter.items.remove(position);
            listAdapter.notifyItemRangeRemoved(position, 1);
            listAdapter.notifyItemRangeChanged(position, listAdapter.items.size());
        } else {
            ToastHelper.show(listViewHolder.itemView, "ဒေတာမရှိပါ။", 0);
        }
    }

    @Override // app.twod.ListEditCallback
    public void submit(String title, String time) {
        ListAdapter2 adapter = (ListAdapter2) this.adapter;
        int position = this.position;
        ListAdapter2.ListViewHolder listViewHolder = (ListAdapter2.ListViewHolder) this.holder;
        // For ListAdapter2, helper holds the row key string rather than a ListDatabase.
        String adapterKey = (String) this.helper;
        ContentValues newValues = new ContentValues();
        newValues.put("title", title);
        newValues.put("time", time);
        // adapterKey was fixed when this updater was built, so the update targets that record;
        // position is used only for the in-memory copy.
        boolean updated = adapter.loader.helper.updateById("twod_lists", newValues, adapterKey);
        if (updated) {
            ToastHelper.show(listViewHolder.itemView, "ပြင်ဆင်မှုအောင်မြင်ပါသည်။", 0);
            adapter.items.get(position).title = title;
            adapter.items.get(position).time = time;
            adapter.notifyItemRangeChanged(position, 1);
            return;
        }
        ToastHelper.show(listViewHolder.itemView, "မအောင်မြင်ပါ။", 0);
    }

    @Override // app.dialog.ThreeDialogs.TitleCallback
    public void onTitleSelected(String initialName) {
        ListAdapter adapter = (ListAdapter) this.adapter;
        ListDatabase db = (ListDatabase) this.helper;
        int position = this.position;
        ListAdapter.ListViewHolder listViewHolder = (ListAdapter.ListViewHolder) this.holder;
        ContentValues newValues = new ContentValues();
        newValues.put("title", initialName);
        // Unlike the 2D path, the key is read from the item at position at the moment the title is
        // chosen.
        String adapterKey = String.valueOf(adapter.items.get(position).id);
        boolean updated = db.helper.updateById("threed_lists", newValues, adapterKey);
        if (updated) {
            ToastHelper.show(listViewHolder.itemView, "ပြင်ဆင်မှုအောင်မြင်ပါသည်။", 0);
            adapter.items.get(position).title = initialName;
            adapter.notifyItemRangeChanged(position, 1);
            return;
        }
        ToastHelper.show(listViewHolder.itemView, "မအောင်မြင်ပါ။", 0);
    }
}
