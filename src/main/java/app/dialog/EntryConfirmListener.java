/*
 * Confirms a number entry dialog. On click it reads the three fields, requires all of them to be
 * non-empty and the first to be exactly two characters, then passes them to OnEntryCallback and
 * dismisses the dialog. Each failed check leaves the dialog open and shows a fixed toast, and any
 * exception shows a toast with its message. The mode field selects a switch branch, and the
 * default branch and case 0 run the same steps.
 */
package app.dialog;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Validates the three inputs of a number entry dialog, hands them to the
 * callback and dismisses the dialog.
 */
public final class EntryConfirmListener implements View.OnClickListener {
    public final int mode;
    public final NumberEntryDialogs owner;
    public final EditText edtOne;
    public final EditText edtTwo;
    public final EditText edtThree;
    public final NumberEntryDialogs.OnEntryCallback callback;
    public final AlertDialog myDialog;

    public EntryConfirmListener(NumberEntryDialogs owner, EditText edtOne, EditText edtTwo, EditText edtThree, NumberEntryDialogs.OnEntryCallback callback, AlertDialog myDialog, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.edtOne = edtOne;
        this.edtTwo = edtTwo;
        this.edtThree = edtThree;
        this.callback = callback;
        this.myDialog = myDialog;
    }

    @Override
    public final void onClick(View view) {
        NumberEntryDialogs owner = this.owner;
        switch (mode) {
            default: {
            EditText edtOne = this.edtOne;
            EditText edtTwo = this.edtTwo;
            EditText edtThree = this.edtThree;
            NumberEntryDialogs.OnEntryCallback callback = this.callback;
            AlertDialog myDialog = this.myDialog;

            try {
                String one = edtOne.getText().toString();
                String two = edtTwo.getText().toString();
                String three = edtThree.getText().toString();

                // The non-short-circuit & evaluates both isEmpty calls, which gives the same
                // result as && because isEmpty has no side effects.
                boolean isTwoOk = !one.isEmpty() & !two.isEmpty();

                if (!three.isEmpty() & isTwoOk) {
                    // Only length is checked, not content: "07" passes, while "7" or "123" fall
                    // through to the length toast. The other two fields only need to be non-empty.
                    if (one.length() == 2) {
                        // The callback runs before dismiss, so if it throws, the catch below shows
                        // the exception message and the dialog stays open for correction.
                        callback.onEntrySubmit(one, two, three);
                        myDialog.dismiss();

                    } else {
                        Toast.makeText(owner.context, "\u1015\u1031\u102b\u1000\u103a\u1002\u100f\u102c\u1014\u103a\u1038\u1014\u103e\u1005\u103a\u101c\u102f\u1036\u1038\u101c\u102d\u102f\u1021\u1015\u103a\u101e\u100a\u103a", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(owner.context, "\u1021\u1001\u103b\u1000\u103a\u1021\u101c\u1000\u103a\u1011\u100a\u1037\u103a\u101e\u103d\u1004\u103a\u1038\u1015\u102b", Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {
                // Errors from reading the fields or from the callback end up here as a short toast
                // carrying the exception message.
                Toast.makeText(owner.context, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // Mode 0 runs the same validation and callback as the default branch above.
        case 0: {
            EditText edtOne = this.edtOne;
            EditText edtTwo = this.edtTwo;
            EditText edtThree = this.edtThree;
            NumberEntryDialogs.OnEntryCallback callback = this.callback;
            AlertDialog myDialog = this.myDialog;

            try {
                String one = edtOne.getText().toString();
                String two = edtTwo.getText().toString();
                String three = edtThree.getText().toString();

                boolean isTwoOk = !one.isEmpty() & !two.isEmpty();

                if (!three.isEmpty() & isTwoOk) {
                    if (one.length() == 2) {
                        callback.onEntrySubmit(one, two, three);
                        myDialog.dismiss();

                    } else {
                        Toast.makeText(owner.context, "\u1015\u1031\u102b\u1000\u103a\u1002\u100f\u102c\u1014\u103a\u1038\u1014\u103e\u1005\u103a\u101c\u102f\u1036\u1038\u101c\u102d\u102f\u1021\u1015\u103a\u101e\u100a\u103a", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(owner.context, "\u1021\u1001\u103b\u1000\u103a\u1021\u101c\u1000\u103a\u1011\u100a\u1037\u103a\u101e\u103d\u1004\u103a\u1038\u1015\u102b", Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {
                Toast.makeText(owner.context, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
            return;
        }
        }
    }
}
