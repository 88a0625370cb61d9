/*
 * Handles the delete and edit buttons of a list row, with the mode fixed by the constructor
 * overload used. Delete shows a warning titled with the list's name and passes a
 * ListDeleteCallback to CancelClickListener. Edit fills a form with the name and a preselected
 * time-of-day radio, then passes a ListUpdater for the list's id to PaymentClickListener. Every
 * value is read from the adapter's items at click time through the position captured at bind time.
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
import app.dialog.PaymentClickListener;

import com.elberio.pos.twothreed.R;

public final class ListItemClickListener implements View.OnClickListener {
    /**
     * Never passed in; each constructor sets it, so the argument order at the call site decides
     * the behaviour.
     */
    public final int mode; // 0 = delete, 1 = edit
    public final ListAdapter2 adapter;
    public final int position;
    public final ListAdapter2.ListViewHolder holder;

    public ListItemClickListener(
            ListAdapter2 adapter,
            int position,
            ListAdapter2.ListViewHolder holder
    ) {
        // The (adapter, position, holder) order always means edit.
        this.mode = 1; // EDIT
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    public ListItemClickListener(
            ListAdapter2 adapter,
            ListAdapter2.ListViewHolder holder,
            int position
    ) {
        // The (adapter, holder, position) order always means delete.
        this.mode = 0; // DELETE
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: { // DELETE
                Context context = holder.itemView.getContext();
                String name = adapter.items.get(position).title;
                // The callback gets the same adapter, position and holder, so it acts on this row.
                ListDeleteCallback callback = new ListDeleteCallback(adapter, position, holder);

                AlertDialog dialog = new AlertDialog.Builder(context).create();
                View view = LayoutInflater.from(context).inflate(R.layout.warning_alert, null, false);
                TextView titleText = view.findViewById(R.id.alertTitle);
                TextView deleteText = view.findViewById(R.id.alertDelete);
                TextView cancelText = view.findViewById(R.id.alertCancel);
                titleText.setText(name);
                deleteText.setOnClickListener(new CancelClickListener(callback, dialog));
                cancelText.setOnClickListener(new DismissClickListener(dialog, 1));
                dialog.setView(view);
                dialog.show();
                break;
            }

            default: { // EDIT
                // The list's numeric id is turned into text for ListUpdater.
                String listId = String.valueOf(adapter.items.get(position).id);
                // Preselect the radio button that matches the stored time of day
                int radioId = adapter.items.get(position).time.equals("မနက်ပိုင်း")
                        ? R.id.radio1
                        : adapter.items.get(position).time.equals("ညနေပိုင်း")
                        ? R.id.radio2 : 0;
                BlockDialogs dialogs = new BlockDialogs(holder.itemView.getContext());
                String name = adapter.items.get(position).title;
                // ListUpdater is given the id, holder and position of this row so its result can
                // be applied to it.
                ListUpdater callback = new ListUpdater(adapter, listId, holder, position);

                AlertDialog dialog = new AlertDialog.Builder(dialogs.context).create();
                View view = LayoutInflater.from(dialogs.context).inflate(R.layout.two_digit_holder, null, false);
                EditText nameEdit = view.findViewById(R.id.edtName);
                RadioGroup group = view.findViewById(R.id.radioGroup);
                TextView cancelButton = view.findViewById(R.id.calcelBtn);
                TextView addButton = view.findViewById(R.id.addBtn);
                ((TextView) view.findViewById(R.id.alertEditTitle)).setText("စာရင်း ပြင်ဆင်ရန်");
                // When the stored time matches neither string, radioId is 0 and check receives 0
                // rather than a layout id.
                group.check(radioId);
                cancelButton.setText("မလုပ်တော့ပါ");
                addButton.setText("ပြင်ဆင်မည်");
                nameEdit.setText(name);
                cancelButton.setOnClickListener(new DismissClickListener(dialog, 4));
                addButton.setOnClickListener(new PaymentClickListener(dialogs, group, nameEdit, callback, dialog, 0));
                // A transparent window background leaves only the layout's own background visible.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                // A touch outside does not close the form, so it is left through its buttons or
                // the back key.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setView(view);
                dialog.show();
                break;
            }
        }
    }
}
