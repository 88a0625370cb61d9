/*
 * Dispatches clicks from a BetPanel keypad by the mode fixed at construction. Mode 0 clears the
 * amount input and mode 1 opens a help AlertDialog. Mode 2 appends a bare comma, and every other
 * mode appends a letter token with a trailing comma through BetPanel.appendText. All listeners of
 * one panel read and write the same amountField, so their tokens accumulate in one input.
 */
package app.dialog;

import android.app.AlertDialog;
import android.view.View;

/**
 * Click handler for the keypad buttons of a {@link BetPanel}; the mode selects
 * the action.
 */
public final class KeypadClickListener implements View.OnClickListener {
    public final int mode;
    public final BetPanel owner;

    public KeypadClickListener(BetPanel owner, int mode) {
        this.mode = mode;
        switch (mode) {
            default: {
            this.owner = owner;
            return;
        }
        }
    }

    @Override
    public final void onClick(View view) {
        BetPanel owner = this.owner;
        // Modes 3 to 9 map to r, a, f, g, n, b and t. Any mode outside 0 to 9, including
        // negatives, appends "p,". For example, an amount of "54" becomes "54r," after a mode 3
        // click.
        switch (mode) {
            case 0:
                owner.amountField.setText("");
                return;
            case 1: {
            BetPanel panel = owner;
            // The help dialog is built on each click from the panel's context and held only in
            // locals, so repeated taps show separate dialogs.
            AlertDialog.Builder builder =
                    new AlertDialog.Builder(panel.context);
            AlertDialog myDialog = builder.create();

            myDialog.setTitle("လမ်းညွှန်");

            String help = "a = \u1021\u1015\u1030\u1038 \u1002\u100f\u102c\u1014\u103a\u1038" +
                    " \nr = \u1021\u102c\u1002\u100f\u102c\u1014\u103a\u1038" +
                    " \nf = \u1011\u102d\u1015\u103a\u1005\u100a\u103a\u1038 \u1002\u100f\u102c\u1014\u103a\u1038" +
                    " \ng = \u1014\u1031\u102c\u1000\u103a\u1015\u102d\u1010\u103a \u1002\u100f\u102c\u1014\u103a\u1038" +
                    " \np = \u1015\u102b\u101d\u102b" +
                    " \nn = \u1014\u1000\u1039\u1001\u1010\u103a" +
                    " \nb = \u1018\u101b\u102d\u1010\u103a" +
                    " \nt = \u1015\u1010\u103a\u101e\u102e\u1038" +
                    "\n" +
                    "\n\u1021\u101e\u102f\u1036\u1038\u1015\u103c\u102f\u1014\u100a\u103a\u1038" +
                    "\n a = 00,11,22,..." +
                    "\n54r = 54,45" +
                    "\n1f = 11,12,13,..." +
                    "\n4g = 14,24,34,..." +
                    "\np = 16,27,38,..." +
                    "\n12p = 67 " +
                    "\nn = 18,24,35,..." +
                    "\n12n = 84" +
                    "\n2b = 20,02,11,39,93,..." +
                    "\n2t = 20,02,21,12,...";

            String message = "\u1000\u1031\u102c\u103a\u1019\u102c" +
                    "\n42,35,67,a,79r,3f,6g,p,n,24p,34n,9b,8t";

            // The guide text and the example list are joined with a blank line into one message.
            // The listed examples show how each token expands, such as 54r giving 54 and 45.
            myDialog.setMessage(help + "\n\n" + message);
            myDialog.show();
            return;
        }
        case 2:
            owner.appendText(",");
            return;
        case 3:
            owner.appendText("r,");
            return;
        case 4:
            owner.appendText("a,");
            return;
        case 5:
            owner.appendText("f,");
            return;
        case 6:
            owner.appendText("g,");
            return;
        case 7:
            owner.appendText("n,");
            return;
        case 8:
            owner.appendText("b,");
            return;
        case 9:
            owner.appendText("t,");
            return;
        default: {
            owner.appendText("p,");
            return;
        }
        }
    }
}
