/*
 * Applies the outcome of an edit or delete dialog to one detail row. It writes the change to the
 * "twod_list_details" table through the adapter's loader helper, and only when that call reports
 * success does it mirror the change in the adapter's detailItems list and notify the RecyclerView.
 * The adapter, row id, position and holder are fixed when EditDeleteClickListener builds it, and
 * the holder supplies the Context for toasts. The adapter's loader must already be set by a row
 * bind before either callback runs.
 */
package app.threed;

import android.content.ContentValues;
import android.content.Context;
import android.widget.Toast;

import app.dialog.BlockDialogs.BlockAddCallback;
import app.dialog.BlockDialogs.BlockConfirmCallback;

import app.text.MessageFormatter;

public final class DetailActionCallback
        implements BlockAddCallback, BlockConfirmCallback {

    public final DetailsAdapter adapter;
    public final String itemId;
    public final DetailsAdapter.DetailViewHolder holder;
    public final int position;

    // Constructor for update
    public DetailActionCallback(
            DetailsAdapter adapter,
            String itemId,
            int position,
            DetailsAdapter.DetailViewHolder holder
    ) {
        this.adapter = adapter;
        this.itemId = itemId;
        this.position = position;
        this.holder = holder;
    }

    // Constructor for delete
    public DetailActionCallback(
            DetailsAdapter adapter,
            String itemId,
            DetailsAdapter.DetailViewHolder holder,
            int position
    ) {
        // Stores the same four fields as the update overload; only the order of holder and
        // position in the call tells the two apart.
        this.adapter = adapter;
        this.itemId = itemId;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onUpdate(
            String user,
            String number,
            String note,
            String price,
            int paid
    ) {
        // Only these four columns are written, keyed by itemId; price goes in as the String
        // received.
        ContentValues values = new ContentValues();
        values.put("number", number);
        values.put("price", price);
        values.put("is_paid", paid);
        values.put("user", user);

        boolean updated = adapter.loader.helper.updateById(
                "twod_list_details",
                values,
                itemId
        );

        final Context context = holder.itemView.getContext();

        // The cached item changes only after the database reports success, so a failed write
        // leaves list and screen as they were.
        if (updated) {
            // Update UI
            adapter.detailItems.get(position).number = number;
            adapter.detailItems.get(position).user = user;
            adapter.detailItems.get(position).isPaid = paid;
            // The cached item keeps price as an int, so the text must parse as an integer: "500"
            // becomes 500, while non-numeric text throws NumberFormatException.
            adapter.detailItems.get(position).price =
                    Integer.parseInt(price);

            // A range of one rebinds just this row with the new values.
            adapter.notifyItemRangeChanged(position, 1);

            Toast.makeText(
                    context,
                    MessageFormatter.format(number, " ကိုပြင်ဆင်ပြီးပါ"),
                    Toast.LENGTH_SHORT
            ).show();
        } else {
            Toast.makeText(
                    context,
                    "မအောင်မြင်ပါ",
                    Toast.LENGTH_SHORT
            ).show();
        }
    }

    @Override
    public void onConfirm() {
        boolean deleted = adapter.loader.helper.deleteById(
                "twod_list_details",
                itemId
        );

        if (deleted) {
            // Update UI
            ToastHelper.show(
                    holder.itemView,
                    "ဖျက်ပြီးပါပြီ",
                    Toast.LENGTH_SHORT
            );

            // The entry leaves the list before the notifications, because RecyclerView reads the
            // new size while handling them.
            adapter.detailItems.remove(position);
            adapter.notifyItemRangeRemoved(position, 1);
            // Rows after the deleted one are rebound so their listeners, which captured positions
            // at bind time, get shifted indices: deleting position 1 of 5 moves the rows at 2..4
            // to 1..3.
            adapter.notifyItemRangeChanged(
                    position,
                    adapter.detailItems.size()
            );
        } else {
            ToastHelper.show(
                    holder.itemView,
                    "Failed!",
                    Toast.LENGTH_SHORT
            );
        }
    }
}
