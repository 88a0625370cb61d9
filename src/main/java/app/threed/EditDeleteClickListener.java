/*
 * Opens the edit form or the delete warning for one detail row, chosen by the mode fixed at
 * construction. The edit branch fills the form from the row's cached DetailItems entry and hands
 * the fields, the user list and an update-mode DetailActionCallback to SubmitClickListener. The
 * delete branch titles the warning with the row's number and hands a delete-mode
 * DetailActionCallback to CancelClickListener. The position, holder and item id come from the bind
 * that created the listener.
 */
package app.threed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.dialog.BlockDialogs;
import app.dialog.CancelClickListener;
import app.dialog.DismissClickListener;
import app.dialog.SubmitClickListener;

import com.elberio.pos.twothreed.R;

import java.util.ArrayList;

public final class EditDeleteClickListener implements View.OnClickListener {
    /**
     * Only 0 selects edit in onClick; every other value falls through to the default delete
     * branch.
     */
    public final int mode; // 0 = edit, 1 = delete
    public final DetailsAdapter adapter;
    public final DetailsAdapter.DetailViewHolder holder;
    public final int position;
    public final String itemId;

    public EditDeleteClickListener(
            DetailsAdapter adapter,
            DetailsAdapter.DetailViewHolder holder,
            int position,
            String itemId,
            int mode
    ) {
        this.mode = mode;
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.itemId = itemId;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: { // EDIT
                // BlockDialogs is created from the row's Context, and its context then builds the
                // dialog and inflates the form.
                BlockDialogs dialogs = new BlockDialogs(holder.itemView.getContext());
                ArrayList<String> users = adapter.users;
                // These values are read from the list at click time using the position captured at
                // bind time.
                String user = adapter.detailItems.get(position).user;
                String number = adapter.detailItems.get(position).number;
                String price = String.valueOf(adapter.detailItems.get(position).price);
                int paid = adapter.detailItems.get(position).isPaid;
                // Position before holder selects the update overload.
                DetailActionCallback callback = new DetailActionCallback(adapter, itemId, position, holder);

                AlertDialog dialog = new AlertDialog.Builder(dialogs.context).create();
                // Inflated without a parent; the view is attached to the dialog later through
                // setView.
                View view = LayoutInflater.from(dialogs.context).inflate(R.layout.details_alert, null, false);
                EditText personEdit = view.findViewById(R.id.editTextPerson);
                EditText numberEdit = view.findViewById(R.id.editTextNumber);
                EditText priceEdit = view.findViewById(R.id.editTextPrice);
                ((TextView) view.findViewById(R.id.detailsTitle)).setText("ပြင်ဆင်ရန်");
                personEdit.setText(user);
                numberEdit.setText(number);
                priceEdit.setText(price);
                TextView cancelText = view.findViewById(R.id.alertTextCancel);
                TextView addText = view.findViewById(R.id.alertTextAdd);
                RadioGroup group = view.findViewById(R.id.radioGroup2);
                // A paid value of 0 checks No and 1 checks Paid; any other value leaves the group
                // as the layout defines it.
                if (paid == 0) {
                    group.check(R.id.radioNo);
                } else if (paid == 1) {
                    group.check(R.id.radioPaid);
                }
                addText.setText("ပြင်ဆင်ရန်");
                // The same callback instance is passed along, so its onUpdate writes to this row's
                // id and position.
                addText.setOnClickListener(new SubmitClickListener(dialogs, group, personEdit, numberEdit, priceEdit, users, callback, dialog));
                cancelText.setOnClickListener(new DismissClickListener(dialog, 2));
                // A transparent window background leaves only the inflated layout's own background
                // visible.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                // A touch outside does not close it, so the form is left through its buttons or
                // the back key.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setView(view);
                dialog.show();
                break;
            }

            default: { // DELETE
                Context context = holder.itemView.getContext();
                String number = adapter.detailItems.get(position).number;
                // Holder before position selects the delete overload.
                DetailActionCallback callback = new DetailActionCallback(adapter, itemId, holder, position);

                AlertDialog dialog = new AlertDialog.Builder(context).create();
                View view = LayoutInflater.from(context).inflate(R.layout.warning_alert, null, false);
                TextView titleText = view.findViewById(R.id.alertTitle);
                TextView deleteText = view.findViewById(R.id.alertDelete);
                TextView cancelText = view.findViewById(R.id.alertCancel);
                // The warning is titled with the row's number so the user sees which entry is
                // being deleted.
                titleText.setText(number);
                deleteText.setOnClickListener(new CancelClickListener(callback, dialog));
                cancelText.setOnClickListener(new DismissClickListener(dialog, 1));
                dialog.setView(view);
                dialog.show();
                break;
            }
        }
    }
}
