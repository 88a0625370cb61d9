/*
 * Handles the four buttons of the check-detail screen, choosing the branch by the action code
 * fixed at construction. Codes 0 and 1 open the same check_holder dialog, prefilled with a number,
 * a percent and a multiplier. Code 0 passes the entry to WinnerSaveCallback to add a new winner
 * row, and code 1 passes it to WinnerUpdateCallback to change the saved one. Code 2 reruns
 * CheckDetailFragment.loadCheckDetails, and any other code copies the fragment's calItems into
 * winner_to_pay. The listener reads the fragment's public views and fields directly, so
 * onCreateView and loadCheckDetails must have set them first.
 */
package app.twod;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.dialog.DismissClickListener;
import app.dialog.EntryConfirmListener;
import app.dialog.NumberEntryDialogs;
import com.elberio.pos.twothreed.Model.CalItems;
import com.elberio.pos.twothreed.R;

import java.util.Iterator;

import calculation.CommissionCalculator;

public final class CheckDetailClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; CheckDetailFragment builds listeners with 0, 1, 2 and 3.
     */
    public final int action;
    public final CheckDetailFragment fragment;

    public CheckDetailClickListener(CheckDetailFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    // 0: check a number, 1: edit the saved check, 2: refresh, otherwise: import winners to pay
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                CheckDetailFragment fragment = this.fragment;
                // A fresh calculator is made on every click; the save callback uses it for the
                // commission amount stored with the winner.
                CommissionCalculator calculator = new CommissionCalculator(4);
                String checkNumber = fragment.checkInput.getText().toString();
                // Empty input skips the dialog and only shows the toast below.
                if (!checkNumber.isEmpty()) {
                    Context context = fragment.getContext();
                    NumberEntryDialogs entryDialogs = new NumberEntryDialogs(context);
                    WinnerSaveCallback callback2 = new WinnerSaveCallback(fragment, calculator);
                    // Mode 0 is Context.MODE_PRIVATE. The stored percent and multiplier become the
                    // dialog defaults, falling back to 0.0 and 80 when nothing has been saved.
                    SharedPreferences preferences = context.getSharedPreferences("two_three_pos", 0);
                    AlertDialog dialog = new AlertDialog.Builder(entryDialogs.context).create();
                    View dialogView = LayoutInflater.from(entryDialogs.context).inflate(R.layout.check_holder, null, false);
                    EditText edtCheckNumber = (EditText) dialogView.findViewById(R.id.edtCheckNumber);
                    EditText edtCheckPer = (EditText) dialogView.findViewById(R.id.edtCheckPer);
                    EditText edtCheckZ = (EditText) dialogView.findViewById(R.id.edtCheckZ);
                    int twoZtext = preferences.getInt("twoZtext", 80);
                    float twoPerText = preferences.getFloat("twoPerText", 0.0f);
                    edtCheckNumber.setText(checkNumber);
                    edtCheckPer.setText(String.valueOf(twoPerText));
                    edtCheckZ.setText(String.valueOf(twoZtext));
                    TextView cancelCheckBtn = (TextView) dialogView.findViewById(R.id.cancelCheck);
                    TextView checkBtn = (TextView) dialogView.findViewById(R.id.checkBtn);
                    cancelCheckBtn.setOnClickListener(new DismissClickListener(dialog, 8));
                    checkBtn.setOnClickListener(new EntryConfirmListener(entryDialogs, edtCheckNumber, edtCheckPer, edtCheckZ, callback2, dialog, 1));
                    dialog.setView(dialogView);
                    // Outside taps do not close the dialog, so it ends only through its cancel or
                    // check button.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                    return;
                }
                Toast.makeText(fragment.getContext(), "\u1015\u1031\u102b\u1000\u103a\u1002\u100f\u102c\u1014\u103a\u1038\u1011\u100a\u1037\u103a\u1015\u102b", 0).show();
                return;
            }
            case 1: {
                CheckDetailFragment fragment2 = this.fragment;
                // paukBoard holds the number that loadCheckDetails last showed, and the percent
                // and multiplier below are the values it stored from the same row. So this branch
                // prefills the saved check, not the preferences.
                String checkNumber = String.valueOf(fragment2.paukBoard.getText());
                CommissionCalculator calculator2 = new CommissionCalculator(4);
                if (!checkNumber.isEmpty()) {
                    NumberEntryDialogs entryDialogs2 = new NumberEntryDialogs(fragment2.getContext());
                    float per = fragment2.percent;
                    int Z = fragment2.multiplier;
                    WinnerUpdateCallback callback3 = new WinnerUpdateCallback(fragment2, calculator2);

                    AlertDialog dialog2 = new AlertDialog.Builder(entryDialogs2.context).create();
                    View dialogView2 = LayoutInflater.from(entryDialogs2.context).inflate(R.layout.check_holder, null, false);
                    EditText edtCheckNumber2 = (EditText) dialogView2.findViewById(R.id.edtCheckNumber);
                    EditText edtCheckPer2 = (EditText) dialogView2.findViewById(R.id.edtCheckPer);
                    EditText edtCheckZ2 = (EditText) dialogView2.findViewById(R.id.edtCheckZ);
                    edtCheckNumber2.setText(checkNumber);
                    edtCheckPer2.setText(String.valueOf(per));
                    edtCheckZ2.setText(String.valueOf(Z));
                    TextView cancelCheckBtn2 = (TextView) dialogView2.findViewById(R.id.cancelCheck);
                    TextView checkBtn2 = (TextView) dialogView2.findViewById(R.id.checkBtn);
                    cancelCheckBtn2.setOnClickListener(new DismissClickListener(dialog2, 7));
                    // Confirming sends the edited values to WinnerUpdateCallback, which rewrites
                    // the winner data for this list.
                    checkBtn2.setOnClickListener(new EntryConfirmListener(entryDialogs2, edtCheckNumber2, edtCheckPer2, edtCheckZ2, callback3, dialog2, 0));
                    dialog2.setView(dialogView2);
                    dialog2.setCanceledOnTouchOutside(false);
                    dialog2.show();
                    return;
                }
                Toast.makeText(fragment2.getContext(), "\u1015\u1031\u102b\u1000\u103a\u1002\u100f\u102c\u1014\u103a\u1038\u1011\u100a\u1037\u103a\u1015\u102b", 0).show();
                return;
            }
            case 2: {
                CheckDetailFragment fragment3 = this.fragment;
                // Rereads the winner and detail tables and redraws every panel.
                fragment3.loadCheckDetails();
                Toast.makeText(fragment3.getContext(), "Refreshing...", 0).show();
                return;
            }
            default: {
                CheckDetailFragment fragment4 = this.fragment;
                // Only loadCheckDetails fills calItems, and only when the number has entries,
                // which is the same case that makes importLayout visible. Each item becomes one
                // winner_to_pay row.
                Iterator<CalItems> it = fragment4.calItems.iterator();
                while (it.hasNext()) {
                    CalItems calItems = it.next();
                    ContentValues values = new ContentValues();
                    values.put("paukNumber", calItems.number);
                    values.put("paukUser", calItems.name);
                    values.put("paukKyail", calItems.amount);
                    // yawKyail gets the prize that loadCheckDetails computed as amount times
                    // multiplier, e.g. 500 × 80 = 40000.
                    values.put("yawKyail", calItems.prize);
                    fragment4.database.helper.insert("winner_to_pay", values);
                }
                Toast.makeText(fragment4.getContext(), "\u1010\u1004\u103a\u1015\u102d\u102f\u1037\u1019\u103e\u102f\u1021\u1031\u102c\u1004\u103a\u1019\u103c\u1004\u103a\u1015\u102b\u101e\u100a\u103a", 0).show();
                // Hiding the layout stops another press from inserting the same rows again, until
                // a later loadCheckDetails shows it anew.
                fragment4.importLayout.setVisibility(View.GONE);
               return;
            }
        }
    }
}
