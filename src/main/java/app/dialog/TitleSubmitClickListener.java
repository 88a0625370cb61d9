/*
 * Submit handler for a SimpleBetPanel that reports through BetPanel.BetSubmitCallback. All three
 * fields must be non-empty, and the check box gives flag 0 when checked or 1 otherwise. After the
 * callback only the amount field is cleared, leaving the first two fields for the next row. Empty
 * fields produce a toast, and exceptions go to ToastUtils.
 */
package app.dialog;

import android.view.View;
import android.widget.Toast;

/**
 * Submit button of a {@link SimpleBetPanel}: passes the three inputs to the
 * callback when none of them is empty.
 */
public final class TitleSubmitClickListener implements View.OnClickListener {
    public final SimpleBetPanel owner;
    public final BetPanel.BetSubmitCallback callback;

    public TitleSubmitClickListener(SimpleBetPanel owner, BetPanel.BetSubmitCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        SimpleBetPanel owner = this.owner;
        BetPanel.BetSubmitCallback callback = this.callback;

        try {
            String first = owner.firstField.getText().toString();
            String second = owner.secondField.getText().toString();
            String amount = owner.amountField.getText().toString();

            // Text is not trimmed, so a field holding only spaces passes this check.
            if (first.isEmpty() || second.isEmpty() || amount.isEmpty()) {
                Toast.makeText(owner.context, "ပြည့်စုံစွာ ဖြည့်စွက်ပါ", Toast.LENGTH_SHORT).show();
                return;
            }

            if (owner.checkBox.isChecked()) {
                callback.onBetSubmit(first, second, amount, 0);
            } else {
                callback.onBetSubmit(first, second, amount, 1);
            }

            owner.amountField.setText("");
        } catch (Exception e) {
            ToastUtils.showErrorToast(e, owner.context, Toast.LENGTH_SHORT);
        }
    }
}
