package app.dialog;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the views of a bet entry keypad and appends tokens to its amount input.
 */
public class BetPanel {

    public Context context;

    public EditText firstField;
    public EditText secondField;
    public EditText amountField;
    public CheckBox checkBox;

    public TextView commaButton;
    public TextView reverseButton;
    public TextView apuuButton;
    public TextView firstButton;
    public TextView lastButton;
    public TextView natKhatButton;
    public TextView breakButton;
    public TextView patTeeButton;
    public TextView powerButton;
    public TextView cancelButton;
    public TextView addButton;

    public ImageView guideButton;
    public ImageView clearButton;

    public BetPanel(Context context) {
        this.context = context;
    }

    /**
     * Implemented by the screen that owns the panel; it is called by SubmitClickListener2 and also
     * by TitleSubmitClickListener.
     */
    public interface BetSubmitCallback {
        /**
         * Called when the user submits a bet row from the keypad.
         *
         * @param firstText  Content of the first input.
         * @param secondText Content of the second input.
         * @param amount     Content of the amount input.
         * @param flag       0 when the check box is checked, otherwise 1.
         */
        void onBetSubmit(String firstText, String secondText, String amount, int flag);
    }

    /**
     * Appends a token to the amount input and moves the cursor to its end.
     */
    public final void appendText(String s) {
        // All views must be assigned before any keypad button is pressed, because this method
        // reads amountField with no null check.
        String amount = amountField.getText().toString();
        StringBuilder newAmount = new StringBuilder(amount);
        newAmount.append(s);

        amountField.setText(newAmount);
        // Moves the cursor after the new token; for example "12," plus "r," gives "12,r," with the
        // cursor at 5.
        amountField.setSelection(newAmount.length());
    }
}
