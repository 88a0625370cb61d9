/*
 * Validates and submits an add-entry form shared by two dialog owners, BlockDialogs and
 * ThreeDialogs. The constructor used fixes switching_field at 0 or 1, and the owner and callback
 * are stored as Object and cast back in onClick. A click reads name, number and label and derives
 * is_reserved from the radio group. Empty fields are rejected with a toast, and numbers already in
 * boardNumbers are rejected through the owner's alert. Otherwise the values go to the callback,
 * cast to DetailActionCallback or DetailUpdater.
 */
package app.dialog;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.elberio.pos.twothreed.R;

import app.threed.DetailActionCallback;
import app.threed.DetailUpdater;

import java.util.ArrayList;
import java.util.Objects;

public final class SubmitClickListener implements View.OnClickListener {
    public final ArrayList<String> boardNumbers;
    public final EditText editLabel;
    public final EditText editName;
    public final EditText editNumber;
    public final RadioGroup radioGroup;
    /**
     * 0 for the BlockDialogs constructor and 1 for the ThreeDialogs one; onClick casts mOwner and
     * mCallback according to it.
     */
    public final int switching_field;
    public final AlertDialog dialog;
    /**
     * Holds a BlockAddCallback or an AddCallback; each constructor pairs it with the matching
     * switching_field, so the cast in onClick lines up.
     */
    public final Object mCallback;
    public final Object mOwner;

    public SubmitClickListener(BlockDialogs blockDialogs, RadioGroup radioGroup, EditText editText, EditText editText2, EditText editText3, ArrayList<String> arrayList, BlockDialogs.BlockAddCallback detailActionCallback, AlertDialog alertDialog) {
        this.switching_field = 0;
        this.mOwner = blockDialogs;
        this.radioGroup = radioGroup;
        this.editName = editText;
        this.editNumber = editText2;
        this.editLabel = editText3;
        this.boardNumbers = arrayList;
        this.mCallback = detailActionCallback;
        this.dialog = alertDialog;
    }

    public SubmitClickListener(ThreeDialogs threeDialogs, RadioGroup radioGroup, EditText editText, EditText editText2, EditText editText3, ArrayList<String> arrayList, ThreeDialogs.AddCallback addCallback, AlertDialog alertDialog) {
        this.switching_field = 1;
        this.mOwner = threeDialogs;
        this.radioGroup = radioGroup;
        this.editName = editText;
        this.editNumber = editText2;
        this.editLabel = editText3;
        this.boardNumbers = arrayList;
        this.mCallback = addCallback;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                BlockDialogs this_blockDialogs = (BlockDialogs) this.mOwner;
                RadioGroup radioGroup = this.radioGroup;
                EditText editText = this.editName;
                EditText editText2 = this.editNumber;
                EditText editText3 = this.editLabel;
                ArrayList<String> arrayList = this.boardNumbers;
                BlockDialogs.BlockAddCallback callback = (BlockDialogs.BlockAddCallback) this.mCallback;
                AlertDialog alertDialog = this.dialog;
                Objects.requireNonNull(this_blockDialogs);
                // Any checked id other than radioNo, including none checked, counts as reserved
                // (1); only radioNo gives 0.
                int is_reserved = radioGroup.getCheckedRadioButtonId() != R.id.radioNo ? 1 : 0;
                try {
                    String name = editText.getText().toString();
                    String number = editText2.getText().toString();
                    String label = editText3.getText().toString();
                    // The non-short-circuit | evaluates all three emptiness checks, and any empty
                    // field shows the toast.
                    if (number.isEmpty() | label.isEmpty() | name.isEmpty()) {
                        Toast.makeText(this_blockDialogs.context, "အချက်အလက်ထည့်သွင်းပါ", Toast.LENGTH_SHORT).show();
                    } else if (arrayList.contains(number)) {
                        // A number already in boardNumbers counts as a duplicate; the owner shows
                        // its alert instead of submitting, and onUpdate then receives name,
                        // number, an empty string and label.
                        this_blockDialogs.showAlertDialog();
                    } else {
                        ((DetailActionCallback) callback).onUpdate(name, number, "", label, is_reserved);
                    }
                } catch (Exception e) {
                    // Exceptions raised inside the try, including a failed cast of the callback,
                    // are toasted rather than propagated.
                    Toast.makeText(this_blockDialogs.context, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                // Dismiss sits outside the try, so the dialog closes after a success, a validation
                // toast, the duplicate alert or a caught exception alike; the user must reopen it
                // to retry.
                alertDialog.dismiss();
                return;

            default:
                ThreeDialogs this_threeDialogs = (ThreeDialogs) this.mOwner;
                RadioGroup radioGroup2 = this.radioGroup;
                EditText editText4 = this.editName;
                EditText editText5 = this.editNumber;
                EditText editText6 = this.editLabel;
                ArrayList<String> arrayList2 = this.boardNumbers;
                ThreeDialogs.AddCallback addCallback = (ThreeDialogs.AddCallback) this.mCallback;
                AlertDialog alertDialog2 = this.dialog;
                Objects.requireNonNull(this_threeDialogs);
                // Same rule as case 0: only radioNo gives 0.
                int is_reserved2 = radioGroup2.getCheckedRadioButtonId() != R.id.radioNo ? 1 : 0;
                try {
                    String name2 = editText4.getText().toString();
                    String number2 = editText5.getText().toString();
                    String label2 = editText6.getText().toString();
                    // The grouping differs from case 0, but the rule is the same: any of the three
                    // fields empty shows the toast.
                    boolean isGroupEmpty = number2.isEmpty() | label2.isEmpty();
                    // When every field is filled and the number is new, updateDetail gets the
                    // empty string first, then name, number, label and is_reserved; case 0 passes
                    // the empty string third instead.
                    if (name2.isEmpty() | isGroupEmpty) {
                        Toast.makeText(this_threeDialogs.context, "အချက်အလက်ထည့်သွင်းပါ", Toast.LENGTH_SHORT).show();
                    } else if (arrayList2.contains(number2)) {
                        this_threeDialogs.showAlertDialog();
                    } else {
                        ((DetailUpdater) addCallback).updateDetail("", name2, number2, label2, is_reserved2);
                    }
                } catch (Exception e2) {
                    Toast.makeText(this_threeDialogs.context, e2.getMessage(), Toast.LENGTH_SHORT).show();
                }
                // As in case 0, the dialog closes whatever the outcome.
                alertDialog2.dismiss();
                return;
        }
    }
}
