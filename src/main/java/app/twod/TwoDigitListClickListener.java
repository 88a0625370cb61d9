/*
 * Handles two buttons of the list screen by an action code: 0 starts LiveDataActivity, and any
 * other value opens the two_digit_holder dialog for a new list. The dialog's name field is
 * prefilled with today's date. Its add button gets a PaymentClickListener that holds the radio
 * group, the name field and a ListDialogCallback for the fragment.
 */
package app.twod;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.dialog.BlockDialogs;
import app.dialog.DismissClickListener;
import app.dialog.PaymentClickListener;
import com.elberio.pos.twothreed.Activity.LiveDataActivity;
import com.elberio.pos.twothreed.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import androidx.fragment.app.Fragment;

public final class TwoDigitListClickListener implements View.OnClickListener {
    public final int action;
    public final TwoDigitListFragment fragment;

    public TwoDigitListClickListener(TwoDigitListFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    // action 0 opens the live data screen, any other value shows the new list dialog
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                Fragment fragment = this.fragment;
                // The activity is started from the fragment's activity, so a detached fragment
                // makes requireActivity throw IllegalStateException.
                fragment.requireActivity().startActivity(new Intent(fragment.getContext(), LiveDataActivity.class));
                return;
            }
            default: {
                TwoDigitListFragment fragment2 = this.fragment;
                BlockDialogs blockDialogs = new BlockDialogs(fragment2.getContext());
                ListDialogCallback callback = new ListDialogCallback(fragment2, 1);
                // The date is written in day/month/year order, using the device's default locale
                // and time zone.
                String date = new SimpleDateFormat("dd/MM/yyyy").format(new Date(System.currentTimeMillis()));
                AlertDialog dialog = new AlertDialog.Builder(blockDialogs.context).create();
                View dialogView = LayoutInflater.from(blockDialogs.context).inflate(R.layout.two_digit_holder, null, false);
                EditText edtName = dialogView.findViewById(R.id.edtName);

                RadioGroup radioGroup = dialogView.findViewById(R.id.radioGroup);

                TextView cancelBtn = dialogView.findViewById(R.id.calcelBtn);
                TextView addBtn = dialogView.findViewById(R.id.addBtn);
                edtName.setText(date);

                cancelBtn.setOnClickListener(new DismissClickListener(dialog, 5));
                addBtn.setOnClickListener(new PaymentClickListener(blockDialogs, radioGroup, edtName, callback, dialog, 1));
                // getWindow returns a window once create() has run, so the transparent background
                // can be set before show.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                // Only the cancel and add buttons close the dialog.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setView(dialogView);
                dialog.show();
                return;
            }
        }
    }
}
