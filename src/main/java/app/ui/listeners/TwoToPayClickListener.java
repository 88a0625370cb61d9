/*
 * Handles two buttons of the 2D to-pay screen by index: 0 closes the screen, and any other index
 * shows a confirmation dialog for removing every row. The delete text gets a CancelClickListener
 * holding a TwoToPayDeleteListener and the dialog. The cancel text gets a DismissClickListener for
 * the same dialog.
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

import com.elberio.pos.twothreed.Activity.TwoToPayActivity;
import com.elberio.pos.twothreed.R;

import java.util.Objects;

public final class TwoToPayClickListener implements View.OnClickListener {

    public final int index;
    public final TwoToPayActivity activity;

    public TwoToPayClickListener(TwoToPayActivity twoToPayActivity, int i) {
        this.index = i;
        this.activity = twoToPayActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                Activity activity1 = this.activity;
                activity1.finish();
                return;
            default:
                TwoToPayActivity twoToPayActivity = this.activity;
                Objects.requireNonNull(twoToPayActivity);
                // Made first because the delete text's listener below needs it together with the
                // dialog.
                TwoToPayDeleteListener twoToPayDeleteListener = new TwoToPayDeleteListener(twoToPayActivity, 1);
                AlertDialog.Builder builder = new AlertDialog.Builder(twoToPayActivity);
                AlertDialog create = builder.create();
                // Inflated with no parent, so root layout params from warning_alert are dropped
                // and the dialog sizes the view.
                View inflate = LayoutInflater.from(twoToPayActivity).inflate(R.layout.warning_alert, (ViewGroup) null, false);
                TextView textView = (TextView) inflate.findViewById(R.id.alertTitle);
                TextView textView2 = (TextView) inflate.findViewById(R.id.alertDelete);
                TextView textView3 = (TextView) inflate.findViewById(R.id.alertCancel);
                textView.setText("အားလုံး");
                // Delete and cancel each get their own listener, both bound to this dialog
                // instance, so every click makes a fresh dialog with fresh listeners.
                textView2.setOnClickListener(new CancelClickListener(twoToPayDeleteListener, create));
                textView3.setOnClickListener(new DismissClickListener(create, 1));
                create.setView(inflate);
                create.show();
                return;
        }
    }
}
