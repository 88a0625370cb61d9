/*
 * Stores a winner for the current 3D list once the confirm dialog returns a lucky number, a
 * percentage and a pay multiplier. Both actions compute the commission and total prize the same
 * way refreshWinnerList does, then write a winner row keyed by the intent's "id". Action 0 inserts
 * a new row and sets state 1 on the matching threed_lists row; any other action updates the
 * existing row by list id. A successful write makes the fragment redraw through refreshWinnerList,
 * while a failed write only shows a toast.
 */
package app.twod;

import android.content.ContentValues;
import android.widget.Toast;

import app.dialog.ThreeDialogs;

import java.util.Objects;

import numbers.NumberPermutations;


public final class WinnerSaveAction implements ThreeDialogs.ConfirmCallback {
    /**
     * 0 means insert a new winner; any other value means update the existing one.
     */
    public final int action;
    public final CheckFragment fragment;

    @Override // app.dialog.ThreeDialogs.ConfirmCallback
    public final void onConfirm(String luckyNumber, String percentText, String payText) {
        switch (this.action) {
            case 0: {
                CheckFragment checkFragment = this.fragment;
                Objects.requireNonNull(checkFragment);
                // Both texts must parse as numbers; otherwise Float.parseFloat or Integer.parseInt
                // throws NumberFormatException out of onConfirm before anything is written.
                float percent = Float.parseFloat(percentText);
                int luckyPay = Integer.parseInt(payText);
                // Same formula as the display uses: 10 percent of a 10000 total stores 1000 as
                // com_money.
                float commission = checkFragment.database.getTotal("threed_list_details", checkFragment.requireActivity().getIntent().getStringExtra("id")) * (percent / 100);
                int luckyAmount = 0;
                int otherAmount = 0;
                // The exact lucky number's total is assigned, and the totals of the other
                // permutations are summed.
                for (String number : new NumberPermutations(2).permute(luckyNumber)) {
                    if (number.equals(luckyNumber)) {
                        luckyAmount = checkFragment.database.getThreeNumberTotal(luckyNumber, checkFragment.requireActivity().getIntent().getStringExtra("id"));
                    }
                    if (!number.equals(luckyNumber)) {
                        otherAmount += checkFragment.database.getThreeNumberTotal(number, checkFragment.requireActivity().getIntent().getStringExtra("id"));
                    }
                }
                // Stored as an int; for example, payRate 10 times 200 plus 100 times a pay of 500
                // gives 52000.
                int totalPrize = checkFragment.payRate * otherAmount + luckyAmount * luckyPay;
                ContentValues values = new ContentValues();
                values.put("lucky_number", luckyNumber);
                values.put("get_percent", Float.valueOf(percent));
                values.put("total_prize", Integer.valueOf(totalPrize));
                values.put("list_id", checkFragment.requireActivity().getIntent().getStringExtra("id"));
                values.put("payZ", Integer.valueOf(luckyPay));
                values.put("com_money", Float.valueOf(commission));
                // The state is set only after the insert reports success, so a failed insert
                // leaves the list row unchanged.
                if (checkFragment.database.helper.insert("threed_winner_lists", values)) {
                    Toast.makeText(checkFragment.getContext(),
                            "\u1005\u1005\u103a\u1006\u1031\u1038\u1015\u103c\u102e\u1038\u1015\u102b\u1015\u103c\u102e",
                            0).show();
                    ContentValues stateValues = new ContentValues();
                    stateValues.put("state", Integer.valueOf(1));
                    data.ListDatabase database = checkFragment.database;
                    String listId = checkFragment.requireActivity().getIntent().getStringExtra("id");
                    database.helper.updateById("threed_lists", stateValues, listId);
                    // Refreshing now switches the fragment from the check layout to the board.
                    checkFragment.refreshWinnerList();
                } else {
                    Toast.makeText(checkFragment.getContext(),
                            "\u1010\u1005\u103a\u1001\u102f\u1001\u102f\u1010\u1031\u102c\u1037\u1019\u103e\u102c\u1038\u1014\u1031\u1010\u101a\u103a",
                            0).show();
                }
                return;
            }
            default: {
                CheckFragment checkFragment = this.fragment;
                Objects.requireNonNull(checkFragment);
                float percent = Float.parseFloat(percentText);
                int luckyPay = Integer.parseInt(payText);
                float commission = checkFragment.database.getTotal("threed_list_details", checkFragment.requireActivity().getIntent().getStringExtra("id")) * (percent / 100);
                int luckyAmount = 0;
                int otherAmount = 0;
                for (String number : new NumberPermutations(2).permute(luckyNumber)) {
                    if (number.equals(luckyNumber)) {
                        luckyAmount = checkFragment.database.getThreeNumberTotal(luckyNumber, checkFragment.requireActivity().getIntent().getStringExtra("id"));
                    }
                    if (!number.equals(luckyNumber)) {
                        otherAmount = checkFragment.database.getThreeNumberTotal(number, checkFragment.requireActivity().getIntent().getStringExtra("id")) + otherAmount;
                    }
                }
                int totalPrize = checkFragment.payRate * otherAmount + luckyAmount * luckyPay;
                ContentValues values = new ContentValues();
                values.put("lucky_number", luckyNumber);
                values.put("get_percent", Float.valueOf(percent));
                values.put("total_prize", Integer.valueOf(totalPrize));
                values.put("list_id", checkFragment.requireActivity().getIntent().getStringExtra("id"));
                values.put("payZ", Integer.valueOf(luckyPay));
                values.put("com_money", Float.valueOf(commission));
                data.ListDatabase database = checkFragment.database;
                String listId = checkFragment.requireActivity().getIntent().getStringExtra("id");
                // This overwrites the existing winner row or rows for the list instead of adding
                // another.
                if (database.helper.updateByListId("threed_winner_lists", values, listId)) {
                    Toast.makeText(checkFragment.getContext(),
                            "\u1015\u103c\u1004\u103a\u1006\u1004\u103a\u1005\u1005\u103a\u1006\u1031\u1038\u1015\u103c\u102e\u1038\u1015\u102b\u1015\u103c\u102e",
                            0).show();
                    // items must already be non-null, which holds only once refreshWinnerList has
                    // seen a winner row; it is cleared before refreshWinnerList replaces it.
                    checkFragment.items.clear();
                    checkFragment.refreshWinnerList();
                } else {
                    Toast.makeText(checkFragment.getContext(),
                            "\u1010\u1005\u103a\u1001\u102f\u1001\u102f\u1010\u1031\u102c\u1037\u1019\u103e\u102c\u1038\u1014\u1031\u1010\u101a\u103a",
                            0).show();
                }
                return;
            }
        }
    }

    public WinnerSaveAction(CheckFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}
