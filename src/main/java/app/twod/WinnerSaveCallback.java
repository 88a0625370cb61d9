/*
 * Saves the result of checking a list once the check dialog is confirmed. It looks up the pay rate
 * for the entered number and multiplies it by the multiplier to get the prize. It gets the
 * commission from the calculator and inserts a twod_winner_lists row for the list id from the
 * activity intent. It then marks the list as checked and reloads the fragment, so the screen
 * switches from the check form to the result board.
 */
package app.twod;

import android.content.ContentValues;
import android.widget.Toast;

import java.util.Objects;

import app.dialog.NumberEntryDialogs;
import calculation.CommissionCalculator;
import data.ListDatabase;

public final class WinnerSaveCallback implements NumberEntryDialogs.OnEntryCallback {
    public final CheckDetailFragment fragment;
    public final CommissionCalculator commissionCalc;

    public WinnerSaveCallback(CheckDetailFragment fragment, CommissionCalculator calculator) {
        this.fragment = fragment;
        this.commissionCalc = calculator;
    }

    @Override
    public final void onEntrySubmit(String number, String percent, String multiplier) {
        CheckDetailFragment fragment = this.fragment;
        CommissionCalculator calculator = commissionCalc;
        int payRate = fragment.database.getPayRate(number, fragment.requireActivity().getIntent().getStringExtra("id"));
        // Multiplier text that is not a plain integer makes parseInt throw NumberFormatException
        // before anything is written; parseFloat does the same for a bad percent.
        int parseInt = Integer.parseInt(multiplier);
        Objects.requireNonNull(calculator);
        // The commission is computed from the whole list's total and the entered percent.
        float calculate = calculator.calculate(fragment.database.getTotalAmount("twod_list_details", fragment.requireActivity().getIntent().getStringExtra("id")), Float.parseFloat(percent));
        ContentValues values = new ContentValues();
        values.put("lucky_number", number);
        values.put("get_percent", percent);
        // Example: a pay rate of 1000 and a multiplier of 80 store a total prize of 80000.
        values.put("total_prize", Integer.valueOf(payRate * parseInt));
        values.put("list_id", fragment.requireActivity().getIntent().getStringExtra("id"));
        // The percent and multiplier are stored as the entered text, while the prize is an int.
        values.put("payZ", multiplier);
        values.put("com_money", Float.valueOf(calculate));
        if (fragment.database.helper.insert("twod_winner_lists", values)) {
            Toast.makeText(fragment.getContext(), "\u1005\u1005\u103a\u1006\u1031\u1038\u1015\u103c\u102e\u1038\u1015\u102b\u1015\u103c\u102e", Toast.LENGTH_SHORT).show();
            // mark the list as checked
            ContentValues values2 = new ContentValues();
            values2.put("state", 1);
            ListDatabase database = fragment.database;
            String stringExtra = fragment.requireActivity().getIntent().getStringExtra("id");
            // The state update runs only after a successful insert, and its result is not checked.
            database.helper.updateById("twod_lists", values2, stringExtra);
            // The reload now finds the new winner row and shows the board instead of the check
            // form.
            fragment.loadCheckDetails();
            return;
        }
        // On failure nothing else is written and the screen is not reloaded.
        Toast.makeText(fragment.getContext(), "\u1010\u1005\u103a\u1001\u102f\u1001\u102f\u1010\u1031\u102c\u1037\u1019\u103e\u102c\u1038\u1014\u1031\u1010\u101a\u103a", Toast.LENGTH_SHORT).show();
    }


}
