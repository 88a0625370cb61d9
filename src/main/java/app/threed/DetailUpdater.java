/*
 * Does the database side of the detail row dialogs and then brings the adapter in line. onConfirm
 * deletes the row's record from threed_list_details by its key, and updateDetail writes the edited
 * number, price, paid flag and user to that record. In both paths the in-memory list and the
 * RecyclerView change only when the database call reports success, and a toast on the row's
 * context reports the outcome.
 */
package app.threed;

import android.content.ContentValues;
import android.widget.Toast;

import data.ListDatabase;

import database.DatabaseHelper;
import app.dialog.BlockDialogs;
import app.dialog.ThreeDialogs;

import app.text.MessageFormatter;

public final class DetailUpdater implements ThreeDialogs.AddCallback, BlockDialogs.BlockConfirmCallback {
    public final DetailAdapter adapter;

    public final int position;

    public final DetailAdapter.DetailViewHolder holder;

    public final ListDatabase db;

    public final String adapterKey;

    public DetailUpdater(DetailAdapter adapter, ListDatabase db, String adapterKey, int position, DetailAdapter.DetailViewHolder holder) {
        this.adapter = adapter;
        this.db = db;
        this.adapterKey = adapterKey;
        this.position = position;
        this.holder = holder;
    }

    /**
     * Sets the same fields as the other constructor, with holder and position in the opposite
     * order; DetailActionListener uses this one for deletes.
     */
    public DetailUpdater(DetailAdapter adapter, ListDatabase db, String adapterKey, DetailAdapter.DetailViewHolder holder, int position) {
        this.adapter = adapter;
        this.db = db;
        this.adapterKey = adapterKey;
        this.holder = holder;
        this.position = position;
    }

    @Override // app.dialog.BlockDialogs.BlockConfirmCallback
    public void onConfirm() {
        DetailAdapter adapter = this.adapter;
        int position = this.position;
        DetailAdapter.DetailViewHolder viewHolder = this.holder;
        ListDatabase db = this.db;
        String adapterKey = this.adapterKey;
        DatabaseHelper databaseHelper = db.helper;
        Boolean isDeleted = databaseHelper.deleteById("threed_list_details", adapterKey);
        if (isDeleted) {
            ToastHelper.show(viewHolder.itemView, "ဖျက်ပြီးပါပြီ", 0);
            // The item is removed first, then the adapter is notified. The removed-range call
            // animates the row away. The changed-range call rebinds rows from position onward so
            // their listeners pick up indices shifted down by one; for example, the row at 5
            // becomes 4.
            adapter.items.remove(position);
            adapter.notifyItemRangeRemoved(position, 1);
            adapter.notifyItemRangeChanged(position, adapter.items.size());
            return;
        }
        ToastHelper.show(viewHolder.itemView, "Failed!", 0);
    }

    @Override // app.dialog.ThreeDialogs.AddCallback
    public void updateDetail(String label, String user, String number, String price, int paid) {
        DetailUpdater updater = this;
        DetailAdapter adapter = updater.adapter;
        ListDatabase db = updater.db;
        String adapterKey = updater.adapterKey;
        int position = updater.position;
        DetailAdapter.DetailViewHolder viewHolder = updater.holder;
        ContentValues newValues = new ContentValues();
        newValues.put("number", number);
        newValues.put("price", price);
        newValues.put("is_paid", paid);
        newValues.put("user", user);
        // price is stored as the text received from the form, while the in-memory copy below keeps
        // it as an int.
        boolean updated = db.helper.updateById("threed_list_details", newValues, adapterKey);
        if (updated) {
            adapter.items.get(position).number = number;
            adapter.items.get(position).user = user;
            adapter.items.get(position).isPaid = paid;
            // The price is parsed as an int here; a non-numeric price would throw after the
            // database was already updated.
            adapter.items.get(position).price = Integer.parseInt(price);
            adapter.notifyItemRangeChanged(position, 1);
            Toast.makeText(viewHolder.itemView.getContext(), MessageFormatter.format(number, " ကိုပြင်ဆင်ပြီးပါ"), Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(viewHolder.itemView.getContext(), "မအောင်မြင်ပါ", 0).show();
    }
}
