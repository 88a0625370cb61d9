/*
 * Handles two buttons of the to-pay screen by index: 0 closes the screen, and any other index
 * opens a confirmation dialog for removing all rows. The dialog's delete text gets a
 * CancelClickListener holding a ThreeToPayDeleteListener and the dialog. The cancel text gets a
 * DismissClickListener for the same dialog.
 */
package app.ui.listeners;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.dialog.CancelClickListener;
import app.dialog.DismissClickListener;

import com.elberio.pos.twothreed.Activity.ThreeToPayActivity;
import com.elberio.pos.twothreed.R;

import java.util.Objects;

public final class ThreeToPayClickListener implements View.OnClickListener {

    public final int index;
    public final ThreeToPayActivity activity;

    public ThreeToPayClickListener(ThreeToPayActivity threeToPayActivity, int i) {
        this.index = i;
        this.activity = threeToPayActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                Activity activity1 = this.activity;
                activity1.finish();
                return;
            default:
                ThreeToPayActivity threeToPayActivity = this.activity;
                Objects.requireNonNull(threeToPayActivity);
                // The delete listener is built before the dialog so it can be passed into the
                // delete text's click listener below.
                ThreeToPayDeleteListener threeToPayDeleteListener = new ThreeToPayDeleteListener(threeToPayActivity, 1);
                AlertDialog.Builder builder = new AlertDialog.Builder(threeToPayActivity);
                // The dialog is created from a bare builder and takes all of its content from the
                // inflated layout through setView.
                AlertDialog create = builder.create();
                // With a null parent, layout params from the root of warning_alert are not
                // applied.
                View inflate = LayoutInflater.from(threeToPayActivity).inflate(R.layout.warning_alert, (ViewGroup) null, false);
                TextView textView = (TextView) inflate.findViewById(R.id.alertTitle);
                TextView textView2 = (TextView) inflate.findViewById(R.id.alertDelete);
                TextView textView3 = (TextView) inflate.findViewById(R.id.alertCancel);
                textView.setText("အားလုံး");
                textView2.setOnClickListener(new CancelClickListener(threeToPayDeleteListener, create));
                textView3.setOnClickListener(new DismissClickListener(create, 1));
                create.setView(inflate);
                create.show();
                return;
        }
    }
}
