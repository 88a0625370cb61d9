/*
 * Submits a row from a BetPanel. It reads the first, second and amount fields, rejects any empty
 * one with a toast, and passes the check box state as flag 0 when checked or 1 otherwise. It then
 * clears only the amount field, so the first two fields stay filled for the next entry. Exceptions
 * are reported through ToastUtils.
 */
package app.dialog;

import android.view.View;
import android.widget.Toast;

/**
 * Submit button of a {@link BetPanel}: passes the three inputs to the callback
 * when none of them is empty.
 */
public final class SubmitClickListener2 implements View.OnClickListener {
    public final BetPanel owner;
    public final BetPanel.BetSubmitCallback callback;

    public SubmitClickListener2(BetPanel owner, BetPanel.BetSubmitCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        BetPanel owner = this.owner;
        BetPanel.BetSubmitCallback callback = this.callback;

        try {
            String first = owner.firstField.getText().toString();
            String second = owner.secondField.getText().toString();
            String amount = owner.amountField.getText().toString();

            if (first.isEmpty() || second.isEmpty() || amount.isEmpty()) {
                Toast.makeText(owner.context, "ပြည့်စုံစွာ ဖြည့်စွက်ပါ", Toast.LENGTH_SHORT).show();
                return;
            }

            if (owner.checkBox.isChecked()) {
                callback.onBetSubmit(first, second, amount, 0);
            } else {
                callback.onBetSubmit(first, second, amount, 1);
            }

            // Clearing happens after the callback, so a callback that throws leaves the amount in
            // place.
            owner.amountField.setText("");
        } catch (Exception e) {
            ToastUtils.showErrorToast(e, owner.context, Toast.LENGTH_SHORT);
        }
    }
}
