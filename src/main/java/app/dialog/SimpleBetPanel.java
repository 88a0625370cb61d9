package app.dialog;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the views of a bet entry keypad and appends tokens to its amount input.
 */
public class SimpleBetPanel {

    public Context context;

    public EditText firstField;
    public EditText secondField;
    public EditText amountField;
    public CheckBox checkBox;

    public TextView commaBtn;
    public TextView rBtn;
    public TextView apuuBtn;
    public TextView firstBtn;
    public TextView lastBtn;
    public TextView natKhatBtn;
    public TextView breakBtn;
    public TextView patTeeBtn;
    public TextView powerBtn;
    public TextView cancelBtn;
    public TextView addBtn;

    public ImageView guideBtn;
    public ImageView clearBtn;

    public SimpleBetPanel(Context context) {
        this.context = context;
    }

    /**
     * Appends a token to the amount input and moves the cursor to its end.
     */
    public final void appendText(String s) {
        // amountField must be set before keypad use. The token is appended to the current text,
        // not inserted at the cursor.
        String amount = amountField.getText().toString();
        StringBuilder newAmount = new StringBuilder(amount);
        newAmount.append(s);

        amountField.setText(newAmount);
        // Puts the cursor at the end so further typing follows the appended token.
        amountField.setSelection(newAmount.length());
    }
}
