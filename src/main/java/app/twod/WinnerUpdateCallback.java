/*
 * Rewrites a list's saved check from the edit dialog. It recomputes the same values as
 * WinnerSaveCallback: the prize from the entered number's pay rate times the multiplier, and the
 * commission from the list total and percent. It then updates twod_winner_lists by list id instead
 * of inserting, and leaves the list state as it is.
 */
package app.twod;

import android.content.ContentValues;
import android.widget.Toast;

import java.util.Objects;

import app.dialog.NumberEntryDialogs;
import calculation.CommissionCalculator;
import data.ListDatabase;

public final class WinnerUpdateCallback implements NumberEntryDialogs.OnEntryCallback {
    public final CheckDetailFragment fragment;
    public final CommissionCalculator commissionCalc;

    public WinnerUpdateCallback(CheckDetailFragment fragment, CommissionCalculator calculator) {
        this.fragment = fragment;
        this.commissionCalc = calculator;
    }

    @Override
    public final void onEntrySubmit(String input, String per, String z) {
        CheckDetailFragment fragment = this.fragment;
        CommissionCalculator calculator = commissionCalc;
        int payRate = fragment.database.getPayRate(input, fragment.requireActivity().getIntent().getStringExtra("id"));
        // Multiplier text that is not an integer throws NumberFormatException here, before the
        // update.
        int parseInt = Integer.parseInt(z);
        Objects.requireNonNull(calculator);
        float calculate = calculator.calculate(
                fragment.database.getTotalAmount("twod_list_details", fragment.requireActivity().getIntent().getStringExtra("id")),
                Float.parseFloat(per));
        ContentValues values = new ContentValues();
        values.put("lucky_number", input);
        values.put("get_percent", per);
        // Example: a pay rate of 250 and a multiplier of 85 give 21250.
        values.put("total_prize", Integer.valueOf(payRate * parseInt));
        values.put("list_id", fragment.requireActivity().getIntent().getStringExtra("id"));
        values.put("payZ", z);
        values.put("com_money", Float.valueOf(calculate));
        ListDatabase database = fragment.database;
        String stringExtra = fragment.requireActivity().getIntent().getStringExtra("id");
        // updateByListId targets the winner data by this list id. On success the fragment is
        // reloaded, so the board totals and the entry list follow the new number.
        if (database.helper.updateByListId("twod_winner_lists", values, stringExtra)) {

            Toast.makeText(fragment.getContext(), "\u1015\u103c\u1004\u103a\u1006\u1004\u103a \u1005\u1005\u103a\u1006\u1031\u1038\u1015\u103c\u102e\u1038\u1015\u102b\u1015\u103c\u102e", Toast.LENGTH_SHORT).show();
            fragment.loadCheckDetails();
            return;
        }
        // On failure the screen is not reloaded.
        Toast.makeText(fragment.getContext(), "\u1010\u1005\u103a\u1001\u102f\u1001\u102f\u1010\u1031\u102c\u1037\u1019\u103e\u102c\u1038\u1014\u1031\u1010\u101a\u103a", Toast.LENGTH_SHORT).show();
    }
}
