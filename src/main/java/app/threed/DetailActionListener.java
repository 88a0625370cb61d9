/*
 * Handles a tap on a detail row's edit or delete icon. The delete path shows a warning dialog
 * titled with the row's number and wires its delete text to a CancelClickListener holding a
 * DetailUpdater. The edit path fills a form dialog with the row's user, number, price and paid
 * state, and wires its submit text to a SubmitClickListener holding another DetailUpdater. Both
 * updaters get the adapter, the db handle, the row key, the holder and the position captured at
 * bind time, so they act on whatever item sits at that index when the dialog is confirmed.
 */
package app.threed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import data.ListDatabase;

import app.dialog.CancelClickListener;
import app.dialog.DismissClickListener;
import app.dialog.SubmitClickListener;
import app.dialog.ThreeDialogs;

import com.elberio.pos.twothreed.R;

import java.util.ArrayList;

public final class DetailActionListener implements View.OnClickListener {
    public final int mode;
    public final DetailAdapter adapter;

    public final DetailAdapter.DetailViewHolder holder;

    public final int position;

    public final ListDatabase db;

    public final String adapterKey;

    /**
     * contextType becomes mode; DetailAdapter passes 0 for the edit icon and 1 for the delete
     * icon.
     */
    public DetailActionListener(DetailAdapter adapter, DetailAdapter.DetailViewHolder holder, int position, ListDatabase db, String adapterKey, int contextType) {
        this.mode = contextType;
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.db = db;
        this.adapterKey = adapterKey;
    }

    // mode 0 opens the edit dialog, any other mode asks to confirm the delete
    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        if (this.mode != 0) {
            DetailAdapter adapter = this.adapter;
            Context context = this.holder.itemView.getContext();
            String numberValue = adapter.items.get(this.position).number;
            // This constructor takes holder before position; both DetailUpdater constructors set
            // the same fields.
            DetailUpdater updater = new DetailUpdater(adapter, this.db, this.adapterKey, this.holder, this.position);
            AlertDialog alertDialog = new AlertDialog.Builder(context).create();
            View alertView = LayoutInflater.from(context).inflate(R.layout.warning_alert, null, false);
            TextView titleText = (TextView) alertView.findViewById(R.id.alertTitle);
            TextView deleteText = (TextView) alertView.findViewById(R.id.alertDelete);
            TextView cancelText = (TextView) alertView.findViewById(R.id.alertCancel);
            titleText.setText(numberValue);
            deleteText.setOnClickListener(new CancelClickListener(updater, alertDialog));
            cancelText.setOnClickListener(new DismissClickListener(alertDialog, 1));
            alertDialog.setView(alertView);
            alertDialog.show();
            return;
        }
        DetailAdapter adapter2 = this.adapter;
        // Besides supplying the context that the dialog builder and inflater read, this
        // ThreeDialogs instance is handed to SubmitClickListener.
        ThreeDialogs threeDialogs = new ThreeDialogs(this.holder.itemView.getContext());
        ArrayList<String> namesList = adapter2.names;
        String nameValue = adapter2.items.get(this.position).user;
        String numberValue2 = adapter2.items.get(this.position).number;
        // The int price is turned into text so it can prefill the price field;
        // DetailUpdater.updateDetail later parses it back with Integer.parseInt.
        String priceValue = String.valueOf(adapter2.items.get(this.position).price);
        int isPaidValue = adapter2.items.get(this.position).isPaid;
        DetailUpdater updater2 = new DetailUpdater(adapter2, this.db, this.adapterKey, this.position, this.holder);
        AlertDialog detailDialog = new AlertDialog.Builder(threeDialogs.context).create();
        View detailView = LayoutInflater.from(threeDialogs.context).inflate(R.layout.three_details_alert, null, false);
        EditText userEditText = (EditText) detailView.findViewById(R.id.editTextPerson);
        EditText numberEditText = (EditText) detailView.findViewById(R.id.editTextNumber);
        EditText priceEditText = (EditText) detailView.findViewById(R.id.editTextPrice);
        TextView titleText2 = (TextView) detailView.findViewById(R.id.detailsTitle);
        titleText2.setText("ပြင်ဆင်ရန်");
        userEditText.setText(nameValue);
        numberEditText.setText(numberValue2);
        priceEditText.setText(priceValue);
        TextView cancelText2 = (TextView) detailView.findViewById(R.id.alertTextCancel);
        TextView addText = (TextView) detailView.findViewById(R.id.alertTextAdd);
        RadioGroup radioGroup = (RadioGroup) detailView.findViewById(R.id.radioGroup2);
        // isPaid 0 checks the not-paid radio and 1 checks the paid radio; any other value leaves
        // the group as the layout defines it.
        if (isPaidValue == 0) {
            radioGroup.check(R.id.radioNo);
        } else if (isPaidValue == 1) {
            radioGroup.check(R.id.radioPaid);
        }
        addText.setText("ပြင်ဆင်ရန်");
        addText.setOnClickListener(new SubmitClickListener(threeDialogs, radioGroup, userEditText, numberEditText, priceEditText, namesList, updater2, detailDialog));
        cancelText2.setOnClickListener(new DismissClickListener(detailDialog, 12));
        // A transparent window background lets the inflated layout draw its own shape, and with
        // outside-touch cancel turned off a tap beside the form does not close it.
        detailDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        detailDialog.setCanceledOnTouchOutside(false);
        detailDialog.setView(detailView);
        detailDialog.show();
    }
}
