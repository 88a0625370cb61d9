/*
 * Carries out one AddNumberSheet key's action, chosen by the code fixed at construction. Most
 * codes append one character through owner.appendDigit. Code 0 shows a usage guide that matches
 * the sheet's mode, 16 opens a ProDialog, and 17 deletes the last character. It reads
 * owner.quickMode and owner.numberInput, so it relies on setupDialog having built the view first.
 */
package app.twod;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;

public final class KeypadClickListener implements View.OnClickListener {
    public final AddNumberSheet owner;
    public final int action;

    public KeypadClickListener(AddNumberSheet owner, int action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            // Instruction
            case 0:
                // The quick-mode guide lists every letter code and a long comma-separated example
                // such as "23d1000r500". The other guide lists only d, a and r, matching the keys
                // that stay visible in that mode.
                if (owner.quickMode) {
                    AlertDialog alertDialog = new AlertDialog.Builder(owner.getContext()).create();
                    alertDialog.setTitle("အသုံးပြုနည်း လမ်းညွှန်");
                    String message = "d = ဒဲ့ ဂဏန်း \n" +
                            "a = အပူး ဂဏန်း \n" +
                            "r = အာဂဏန်း \n" +
                            "f = ထိပ်စည်း ဂဏန်း \n" +
                            "g = နောက်ပိတ် ဂဏန်း \n" +
                            "p = ပါဝါ \n" +
                            "n = နက္ခတ် \n" +
                            "b = ဘရိတ် \n" +
                            "t = ပတ်သီး\n" +
                            "s = စုံကပ် ဂဏန်း\nm = မကပ် ဂဏန်း\n\n" +
                            "အသုံးပြုနည်း\n" +
                            "ဂဏန်း[အမျိုးအစား]ထိုးကြေး\n" +
                            "23d1000r500\n10d100,10r200,1f100,2g300,p100,n100,12p100,21n100,2b200,6t100,3s200,7m200\n\n" +
                            "အတွဲလိုက်ထည့်ရန် ကော်မာခြား၍ အသုံးပြုပါ။\n" +
                            "ဂဏန်းထည့်ရန် ကီးဘုတ်မှ Enter ကိုနှိပ်ပါ။";
                    alertDialog.setMessage(message);
                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Ok", DismissDialogListener.INSTANCE);
                    alertDialog.show();
                }
                // Tested as a second if rather than else; since quickMode does not change while the
                // sheet is open, exactly one of the two guides is shown per tap.
                if (!owner.quickMode) {
                    AlertDialog alertDialog = new AlertDialog.Builder(owner.getContext()).create();
                    alertDialog.setTitle("အသုံးပြုနည်း လမ်းညွှန်");
                    String message = "d = ဒဲ့ ဂဏန်း \n" +
                            "a = အပူး ဂဏန်း \n" +
                            "r = အာဂဏန်း\n\n" +
                            "အသုံးပြုနည်း\n" +
                            "ဂဏန်း[အမျိုးအစား]ထိုးကြေး\n" +
                            "102d2000,456r500,a1000\n\n" +
                            "အတွဲလိုက်ထည့်ရန် ကော်မာခြား၍ အသုံးပြုပါ။\n" +
                            "ဂဏန်းထည့်ရန် ကီးဘုတ်မှ Enter ကိုနှိပ်ပါ။";
                    alertDialog.setMessage(message);
                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Ok", DismissDialogClickListener.INSTANCE);
                    alertDialog.show();
                }
                break;

            // Codes 1 to 10 and 12 map to the comma and digits: 1 is ",", 2 to 10 give "1" to "9",
            // and 12 gives "0". Code 11 is the letter "r" between them.
            case 1:
                owner.appendDigit(",");
                break;
            case 2:
                owner.appendDigit("1");
                break;
            case 3:
                owner.appendDigit("2");
                break;
            case 4:
                owner.appendDigit("3");
                break;
            case 5:
                owner.appendDigit("4");
                break;
            case 6:
                owner.appendDigit("5");
                break;
            case 7:
                owner.appendDigit("6");
                break;
            case 8:
                owner.appendDigit("7");
                break;
            case 9:
                owner.appendDigit("8");
                break;
            case 10:
                owner.appendDigit("9");
                break;
            case 11:
                owner.appendDigit("r");
                break;
            case 12:
                owner.appendDigit("0");
                break;
            case 13:
                owner.appendDigit("-");
                break;
            case 14:
                owner.appendDigit("s");
                break;
            case 15:
                owner.appendDigit("m");
                break;

            // Pro
            case 16:
                // The save key opens the same ProDialog as the Enter key; its tag "pro" is shared
                // with EnterKeyListener.
                ProDialog proDialog = new ProDialog();
                proDialog.show(owner.requireFragmentManager(), "pro");
                break;

            // Delete
            case 17:
                // Drops the last character, so "12d5" becomes "12d". An empty field stays empty,
                // and a one-character field also ends up as "". Unlike appendDigit, the cursor is
                // not moved after setText.
                String str = owner.numberInput.getText().toString();

                if (!str.isEmpty()) {
                    String value = str.substring(0, str.length() - 1);

                    if (value.length() > 0) {
                        owner.numberInput.setText(value);
                    } else {
                        owner.numberInput.setText("");
                    }
                } else {
                    owner.numberInput.setText("");
                }
                // Same 100 ms feedback as appendDigit, split by API level in the same way.
                Vibrator v = (Vibrator) owner.requireContext().getSystemService(Context.VIBRATOR_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    //deprecated in API 26
                    v.vibrate(100);
                }
                break;

            // Extra Actions
            case 18:
                // Codes 18 to 24 append the letters a, f, g, p, n, b and t. In non-quick mode,
                // only the key for code 18 is visible.
                owner.appendDigit("a");
                break;
            case 19:
                owner.appendDigit("f");
                break;
            case 20:
                owner.appendDigit("g");
                break;
            case 21:
                owner.appendDigit("p");
                break;
            case 22:
                owner.appendDigit("n");
                break;
            case 23:
                owner.appendDigit("b");
                break;
            case 24:
                owner.appendDigit("t");
                break;
            // Code 25 and any code without a case of its own append "d".
            default:
                owner.appendDigit("d");
                break;
        }
    }
}
