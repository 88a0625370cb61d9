/*
 * Serves the buttons of the 3D check screen by reading and writing fields of the CheckFragment
 * passed in. The check and edit branches build the same check_holder dialog. The check branch
 * fills it from the typed number and the stored preferences. The edit branch fills it from the
 * board text and the fragment's percent and lastCount. In both, ThreeEntryConfirmListener on the
 * confirm button gets a WinnerSaveAction in insert or update mode. The refresh branch reruns
 * refreshWinnerList. The import branch copies the fragment's winner items into
 * winner_to_pay_threed and hides the import layout.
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
import app.dialog.ThreeDialogs;
import app.dialog.ThreeEntryConfirmListener;
import com.elberio.pos.twothreed.Model.CalItems;
import com.elberio.pos.twothreed.R;

import java.util.Iterator;


/**
 * One listener class serves the four 3D check-screen buttons; the action passed by CheckFragment
 * picks the branch, 3 being the import button.
 */
public final class CheckClickListener implements View.OnClickListener {
    public final int action;
    public final CheckFragment fragment;

    public CheckClickListener(CheckFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    // 0: check a number, 1: edit the saved check, 2: refresh, otherwise: import winners to pay
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                CheckFragment fragment = this.fragment;
                String checkNumber = fragment.checkInput.getText().toString();
                // An empty input builds no dialog and shows only the toast below.
                if (!checkNumber.isEmpty()) {
                    Context context = fragment.getContext();
                    ThreeDialogs threeDialogs = new ThreeDialogs(context);
                    // The first save goes to WinnerSaveAction's insert branch.
                    WinnerSaveAction callback = new WinnerSaveAction(fragment, 0);
                    // The 3D defaults saved by the settings screen: pay 500 and percent 0.0.
                    SharedPreferences preferences = context.getSharedPreferences("two_three_pos", 0);
                    // The dialog is created before its content, because both button listeners
                    // below hold it and need it to dismiss it.
                    AlertDialog dialog = new AlertDialog.Builder(threeDialogs.context).create();
                    // The layout is inflated with no parent and then attached with setView.
                    View dialogView = LayoutInflater.from(threeDialogs.context).inflate(R.layout.check_holder, null, false);
                    EditText edtCheckNumber = (EditText) dialogView.findViewById(R.id.edtCheckNumber);
                    EditText edtCheckPer = (EditText) dialogView.findViewById(R.id.edtCheckPer);
                    EditText edtCheckZ = (EditText) dialogView.findViewById(R.id.edtCheckZ);
                    int threeZtext = preferences.getInt("threeZtext", 500);
                    float threePerText = preferences.getFloat("threePerText", 0.0f);
                    edtCheckNumber.setText(checkNumber);
                    // String.valueOf prints a float with at least one decimal, so a stored 2.5f
                    // shows as 2.5 and a whole 3f as 3.0.
                    edtCheckPer.setText(String.valueOf(threePerText));
                    edtCheckZ.setText(String.valueOf(threeZtext));
                    TextView cancelCheckBtn = (TextView) dialogView.findViewById(R.id.cancelCheck);
                    TextView checkBtn = (TextView) dialogView.findViewById(R.id.checkBtn);
                    cancelCheckBtn.setOnClickListener(new DismissClickListener(dialog, 8));
                    // The listener gets the EditText views, not their text, so it reads what the
                    // user has typed when confirm is pressed. The trailing argument is 0 in both
                    // branches, so only the WinnerSaveAction mode tells check from edit.
                    checkBtn.setOnClickListener(new ThreeEntryConfirmListener(threeDialogs, edtCheckNumber, edtCheckPer, edtCheckZ, callback, dialog, 0));
                    dialog.setView(dialogView);
                    // Touches outside the dialog don't close it, so it is closed through its
                    // buttons.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                    return;
                }
                Toast.makeText(fragment.getContext(), "\u1015\u1031\u102b\u1000\u103a\u1002\u100f\u102c\u1014\u103a\u1038\u1011\u100a\u1037\u103a\u1015\u102b", 0).show();
                return;
            }
            case 1: {
                CheckFragment fragment2 = this.fragment;
                // The number shown on the board is the one already saved.
                String checkNumber = String.valueOf(fragment2.paukBoard.getText());
                // An empty board means no check has been saved, so the same toast as the check
                // branch is shown and no dialog opens.
                if (!checkNumber.isEmpty()) {
                    ThreeDialogs threeDialogs2 = new ThreeDialogs(fragment2.getContext());
                    // Percent and pay come from the last refreshWinnerList run, so the edit dialog
                    // shows the saved values rather than the preference defaults.
                    float per = fragment2.percent;
                    int pay = fragment2.lastCount;
                    // Edits go to WinnerSaveAction's update branch.
                    WinnerSaveAction callback2 = new WinnerSaveAction(fragment2, 1);

                    AlertDialog dialog2 = new AlertDialog.Builder(threeDialogs2.context).create();
                    View dialogView2 = LayoutInflater.from(threeDialogs2.context).inflate(R.layout.check_holder, null, false);
                    EditText edtCheckNumber2 = (EditText) dialogView2.findViewById(R.id.edtCheckNumber);
                    EditText edtCheckPer2 = (EditText) dialogView2.findViewById(R.id.edtCheckPer);
                    EditText edtCheckZ2 = (EditText) dialogView2.findViewById(R.id.edtCheckZ);
                    // The three fields are filled as in the check branch, with the fragment's
                    // values in place of the preference defaults.
                    edtCheckNumber2.setText(checkNumber);
                    edtCheckPer2.setText(String.valueOf(per));
                    edtCheckZ2.setText(String.valueOf(pay));
                    TextView cancelCheckBtn2 = (TextView) dialogView2.findViewById(R.id.cancelCheck);
                    TextView checkBtn2 = (TextView) dialogView2.findViewById(R.id.checkBtn);
                    cancelCheckBtn2.setOnClickListener(new DismissClickListener(dialog2, 7));
                    checkBtn2.setOnClickListener(new ThreeEntryConfirmListener(threeDialogs2, edtCheckNumber2, edtCheckPer2, edtCheckZ2, callback2, dialog2, 0));
                    dialog2.setView(dialogView2);
                    dialog2.setCanceledOnTouchOutside(false);
                    dialog2.show();
                    return;
                }
                Toast.makeText(fragment2.getContext(), "\u1015\u1031\u102b\u1000\u103a\u1002\u100f\u102c\u1014\u103a\u1038\u1011\u100a\u1037\u103a\u1015\u102b", 0).show();
                return;
            }
            case 2: {
                CheckFragment fragment3 = this.fragment;
                fragment3.refreshWinnerList();
                // The toast is shown after refreshWinnerList returns.
                Toast.makeText(fragment3.getContext(), "Refreshing...", 0).show();
                return;
            }
            default: {
                CheckFragment fragment4 = this.fragment;
                // items is only filled by refreshWinnerList when matching bets exist; the import
                // button is visible only in that case.
                Iterator<CalItems> it = fragment4.items.iterator();
                // Each item becomes one row. The items list itself is not cleared by this loop.
                while (it.hasNext()) {
                    CalItems calItems = it.next();
                    ContentValues values = new ContentValues();
                    values.put("paukNumber", calItems.number);
                    values.put("paukUser", calItems.name);
                    // paukKyail stores the stake and yawKyail the prize computed for the item.
                    values.put("paukKyail", calItems.amount);
                    values.put("yawKyail", calItems.prize);
                    // The straight win keeps its stored payout on the to-pay screen; the others show stake x tut.
                    values.put("paid", calItems.lucky ? 1 : 0);
                    fragment4.database.helper.insert("winner_to_pay_threed", values);
                }
                Toast.makeText(fragment4.getContext(), "\u1010\u1004\u103a\u1015\u102d\u102f\u1037\u1019\u103e\u102f\u1021\u1031\u102c\u1004\u103a\u1019\u103c\u1004\u103a\u1015\u102b\u101e\u100a\u103a", 0).show();
                // Hiding the layout after every insert takes the import button off the screen once
                // the rows are copied.
                fragment4.importLayout.setVisibility(View.GONE);
                return;
            }
        }
    }
}
