/*
 * Submits a dialog's text entry together with a period label picked from a radio group. Empty
 * input shows a fixed toast and keeps the dialog open. Otherwise the text and label go to the
 * ListEditCallback and the dialog closes. Both switch branches run the same steps on the same
 * fields, so switching_field does not change the outcome.
 */
package app.dialog;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.elberio.pos.twothreed.R;

import java.util.Objects;

public final class PaymentClickListener implements View.OnClickListener {
    public final EditText editText;
    public final AlertDialog dialog;
    /**
     * Picks the switch branch in onClick: 0 takes the first case, and every other value takes the
     * default.
     */
    public final int switching_field;
    public final RadioGroup radioGroup;
    public final app.twod.ListEditCallback presenter;
    public final BlockDialogs owner;

    public PaymentClickListener(BlockDialogs blockDialogs, RadioGroup radioGroup, EditText editText, app.twod.ListEditCallback blocks_Presenter, AlertDialog alertDialog, int switching_field) {
        this.switching_field = switching_field;
        this.owner = blockDialogs;
        this.radioGroup = radioGroup;
        this.editText = editText;
        this.presenter = blocks_Presenter;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                BlockDialogs this_blockDialogs = this.owner;
                RadioGroup radioGroup = this.radioGroup;
                EditText editText = this.editText;
                app.twod.ListEditCallback blocks_Presenter = this.presenter;
                AlertDialog alertDialog = this.dialog;
                // Throws NullPointerException when no owner was given, before the radio group or
                // text is read.
                Objects.requireNonNull(this_blockDialogs);
                // Any checked id other than radio2, including none checked (-1), yields the second
                // label.
                String type = radioGroup.getCheckedRadioButtonId() == R.id.radio2 ? "ညနေပိုင်း" : "မနက်ပိုင်း";
                try {
                    if (editText.getText().toString().isEmpty()) {
                        Toast.makeText(this_blockDialogs.context, "အချက်အလက်ထည့်သွင်းပါ", Toast.LENGTH_SHORT).show();
                    } else {
                        // Dismiss runs only after submit returns. If submit throws, the dialog
                        // stays open and the exception's message is toasted below.
                        blocks_Presenter.submit(editText.getText().toString(), type);
                        alertDialog.dismiss();
                    }
                } catch (Exception e) {
                    Toast.makeText(this_blockDialogs.context, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                // Same steps as case 0, on the same fields and with the same messages.
                BlockDialogs this_blockDialogs2 = this.owner;
                RadioGroup radioGroup2 = this.radioGroup;
                EditText editText2 = this.editText;
                app.twod.ListEditCallback blocks_Presenter2 = this.presenter;
                AlertDialog alertDialog2 = this.dialog;
                Objects.requireNonNull(this_blockDialogs2);
                // Same label rule as case 0: only radio2 selects the first label.
                String title = radioGroup2.getCheckedRadioButtonId() == R.id.radio2 ? "ညနေပိုင်း" : "မနက်ပိုင်း";
                try {
                    if (editText2.getText().toString().isEmpty()) {
                        Toast.makeText(this_blockDialogs2.context, "အချက်အလက်ထည့်သွင်းပါ", Toast.LENGTH_SHORT).show();
                    } else {
                        blocks_Presenter2.submit(editText2.getText().toString(), title);
                        alertDialog2.dismiss();
                    }
                } catch (Exception e2) {
                    Toast.makeText(this_blockDialogs2.context, e2.getMessage(), Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }
}
