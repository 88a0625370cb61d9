/*
 * Handles a tap on a 3D list row's delete or edit icon. Delete shows the warning dialog titled
 * with the list title and wires its delete text to a CancelClickListener holding a ListUpdater.
 * Edit opens the ThreeDialogs add dialog prefilled with the title and passes a ListUpdater as its
 * callback. Both updaters are built from the bound position and the row's ListDatabase handle.
 */
package app.threed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import data.ListDatabase;

import app.dialog.CancelClickListener;
import app.dialog.DismissClickListener;
import app.dialog.ThreeDialogs;

import com.elberio.pos.twothreed.R;

public final class ListActionListener implements View.OnClickListener {
    public final int mode;
    public final ListAdapter adapter;

    public final ListAdapter.ListViewHolder holder;

    public final int position;

    public final ListDatabase db;

    /**
     * ListAdapter passes 0 for the delete icon and 1 for the edit icon, the reverse of
     * DetailAdapter's numbering.
     */
    public ListActionListener(ListAdapter adapter, ListAdapter.ListViewHolder listViewHolder, int listPos, ListDatabase db, int contextType) {
        this.mode = contextType;
        this.adapter = adapter;
        this.holder = listViewHolder;
        this.position = listPos;
        this.db = db;
    }

    // mode 0 asks to confirm the delete, any other mode opens the title edit dialog
    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        if (this.mode != 0) {
            ListAdapter adapter = this.adapter;
            // The ListUpdater built here is passed as the dialog's callback; it implements
            // ThreeDialogs.TitleCallback, whose onTitleSelected saves the new title.
            new ThreeDialogs(this.holder.itemView.getContext()).showThreeAddDialog("စာရင်းပြင်ဆင်ရန်", adapter.items.get(this.position).title, new ListUpdater(adapter, this.db, this.position, this.holder, 1));
            return;
        }
        ListAdapter adapter2 = this.adapter;
        Context context = this.holder.itemView.getContext();
        String listTitle = adapter2.items.get(this.position).title;
        ListUpdater updater2 = new ListUpdater(adapter2, this.db, this.position, this.holder, 0);
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        View alertView = LayoutInflater.from(context).inflate(R.layout.warning_alert, null, false);
        TextView titleText = (TextView) alertView.findViewById(R.id.alertTitle);
        TextView deleteText = (TextView) alertView.findViewById(R.id.alertDelete);
        TextView cancelText = (TextView) alertView.findViewById(R.id.alertCancel);
        titleText.setText(listTitle);
        deleteText.setOnClickListener(new CancelClickListener(updater2, alertDialog));
        cancelText.setOnClickListener(new DismissClickListener(alertDialog, 1));
        alertDialog.setView(alertView);
        alertDialog.show();
    }
}
