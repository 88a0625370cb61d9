/*
 * Dispatches clicks from a SimpleBetPanel keypad by a fixed mode. Mode 0 clears the amount input,
 * and modes 1 to 3 append ",", "r," and "a," through appendText. Any other mode opens a help
 * AlertDialog.
 */
package app.dialog;

import android.app.AlertDialog;
import android.view.View;

/**
 * Click handler for the keypad buttons of a {@link SimpleBetPanel}; the mode
 * selects the action.
 */
public final class KeypadHelpClickListener implements View.OnClickListener {
    public final int mode;
    public final SimpleBetPanel owner;

    public KeypadHelpClickListener(SimpleBetPanel owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        SimpleBetPanel owner = this.owner;
        switch (mode) {
            case 0:
                owner.amountField.setText("");
                return;
            case 1:
                owner.appendText(",");
                return;
            case 2:
                owner.appendText("r,");
                return;
            case 3:
                owner.appendText("a,");
                return;
            // Help is the fallback branch here, so any unmapped mode, including negatives, shows
            // the guide instead of appending text.
            default: {
            SimpleBetPanel panel = owner;
            AlertDialog.Builder builder =
                    new AlertDialog.Builder(panel.context);
            AlertDialog myDialog = builder.create();

            myDialog.setTitle("လမ်းညွှန်");

            String help = "a = \u1021\u1015\u1030\u1038 \u1002\u100f\u102c\u1014\u103a\u1038" +
                    " \nr = \u1021\u102c\u1002\u100f\u102c\u1014\u103a\u1038" +
                    "\n" +
                    "\n\u1021\u101e\u102f\u1036\u1038\u1015\u103c\u102f\u1014\u100a\u103a\u1038" +
                    "\n a = 000,111,222,..." +
                    "\n543r = 543,345,435,..." +
                    "\n" +
                    "\n\u1000\u1031\u102c\u103a\u1019\u102c" +
                    "\n421,354,671,a,791r";

            // The help covers only the a and r tokens, with three-digit examples such as 543r
            // giving 543, 345, 435 and more.
            myDialog.setMessage(help);
            myDialog.show();
            return;
        }
        }
    }
}
