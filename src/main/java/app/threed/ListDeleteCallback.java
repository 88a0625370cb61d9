package app.threed;

import app.dialog.BlockDialogs;

import database.DatabaseHelper;

/**
 * Deletes one 2D list after the warning dialog, with its detail, winner and block rows.
 */
public final class ListDeleteCallback implements BlockDialogs.BlockConfirmCallback {
    public final ListAdapter2 adapter;
    public final int position;
    public final ListAdapter2.ListViewHolder holder;

    public ListDeleteCallback(ListAdapter2 adapter, int position, ListAdapter2.ListViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override // app.dialog.BlockDialogs.BlockConfirmCallback
    public void onConfirm() {
        // All four deletes use the same helper.
        DatabaseHelper helper = adapter.loader.helper;
        // The id is read here because the entry at this position is removed further down.
        String listId = String.valueOf(adapter.items.get(position).id);
        // The list row is deleted first, then its child rows by list id; only the list row's
        // result decides the message and whether the adapter entry is removed.
        boolean deleted = helper.deleteById("twod_lists", listId);
        helper.deleteByListId("twod_list_details", listId);
        helper.deleteByListId("twod_winner_lists", listId);
        helper.deleteByListId("block_twod_lists", listId);
        if (deleted) {
            // 0 is Toast.LENGTH_SHORT.
            ToastHelper.show(holder.itemView, "ဖျက်ပြီးပါပြီ", 0);
            adapter.items.remove(position);
            adapter.notifyItemRangeRemoved(position, 1);
            // Following rows move up one place, so their bound positions are refreshed.
            adapter.notifyItemRangeChanged(position, adapter.items.size());
        } else {
            // Shown when the list row was not deleted; the child deletes above have already run.
            ToastHelper.show(holder.itemView, "ဒေတာမရှိပါ။", 0);
        }
    }
}
