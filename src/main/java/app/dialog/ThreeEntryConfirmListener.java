/*
 * Confirms a three-digit entry dialog. It reads three fields, requires all of them to be non-empty
 * and the first to be exactly three characters, then calls onConfirm with them and dismisses the
 * dialog. The callback is cast to WinnerSaveAction before the call, so it must be that type;
 * otherwise the ClassCastException is caught and shown as a toast. Mode only selects which fixed
 * length-error text is shown, 0 versus any other value.
 */
package app.dialog;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.twod.WinnerSaveAction;

/**
 * Validates the three inputs of a three-digit entry dialog, passes them to the
 * callback and dismisses the dialog.
 */
public final class ThreeEntryConfirmListener implements View.OnClickListener {
    public final int mode;
    public final ThreeDialogs owner;
    public final EditText edtOne;
    public final EditText edtTwo;
    public final EditText edtThree;
    public final ThreeDialogs.ConfirmCallback callback;
    public final AlertDialog myDialog;

    public ThreeEntryConfirmListener(ThreeDialogs owner, EditText edtOne, EditText edtTwo, EditText edtThree, ThreeDialogs.ConfirmCallback callback, AlertDialog myDialog, int mode) {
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
        // Any non-zero mode takes this branch; mode 0 skips it and runs the block after it.
        if (mode != 0) {
            ThreeDialogs owner = this.owner;
            EditText edtOne = this.edtOne;
            EditText edtTwo = this.edtTwo;
            EditText edtThree = this.edtThree;
            final ThreeDialogs.ConfirmCallback callback = this.callback;
            final AlertDialog myDialog = this.myDialog;

            try {
                String one = edtOne.getText().toString();
                String two = edtTwo.getText().toString();
                String three = edtThree.getText().toString();

                // The & evaluates both sides; with isEmpty this gives the same result as &&.
                boolean isTwoOk = !one.isEmpty() & !two.isEmpty();

                if (!three.isEmpty() & isTwoOk) {
                    // Only length is checked: "123" passes, while "12" or "1234" get the length
                    // toast, and letters are not rejected.
                    if (one.length() == 3) {
                        ((WinnerSaveAction) callback).onConfirm(one, two, three);
                        // Dismiss follows onConfirm, so an exception from the callback keeps the
                        // dialog open and is shown by the catch.
                        myDialog.dismiss();

                    } else {
                        // This length message differs from the one the mode 0 path shows below.
                        Toast.makeText(owner.context, "\u1015\u1031\u102b\u1000\u103a\u1002\u100f\u102c\u1014\u103a\u1038\u1014\u103e\u1005\u103a\u101c\u102f\u1036\u1038\u101c\u102d\u102f\u1021\u1015\u103a\u101e\u100a\u103a", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(owner.context, "\u1021\u1001\u103b\u1000\u103a\u1021\u101c\u1000\u103a\u1011\u100a\u1037\u103a\u101e\u103d\u1004\u103a\u1038\u1015\u102b", Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {
                // Exceptions from field access, the cast or the callback surface here as a short
                // toast with the exception's message.
                Toast.makeText(owner.context, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
            return;
        }

            // Mode 0 path, with the same reads and checks as the branch above.
            ThreeDialogs owner = this.owner;
            EditText edtOne = this.edtOne;
            EditText edtTwo = this.edtTwo;
            EditText edtThree = this.edtThree;
            final ThreeDialogs.ConfirmCallback callback = this.callback;
            final AlertDialog myDialog = this.myDialog;

            try {
                String one = edtOne.getText().toString();
                String two = edtTwo.getText().toString();
                String three = edtThree.getText().toString();

                boolean isTwoOk = !one.isEmpty() & !two.isEmpty();

                if (!three.isEmpty() & isTwoOk) {
                    if (one.length() == 3) {
                        ((WinnerSaveAction) callback).onConfirm(one, two, three);
                        myDialog.dismiss();

                    } else {
                        // Mode 0 shows its own fixed text when the first input has the wrong
                        // length.
                        Toast.makeText(owner.context, "\u1015\u1031\u102b\u1000\u103a\u1002\u100f\u102c\u1014\u103a\u1038\u101e\u102f\u1036\u1038\u101c\u102f\u1036\u1038\u101c\u102d\u102f\u1021\u1015\u103a\u101e\u100a\u103a", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(owner.context, "\u1021\u1001\u103b\u1000\u103a\u1021\u101c\u1000\u103a\u1011\u100a\u1037\u103a\u101e\u103d\u1004\u103a\u1038\u1015\u102b", Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {
                Toast.makeText(owner.context, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
    }
}
