/*
 * Click handler that dismisses the dialog it was given; onClick ignores the clicked view.
 */
package app.dialog;

import android.app.AlertDialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final int variant;
    public final AlertDialog dialog;

    public DismissClickListener(AlertDialog alertDialog, int variant) {
        this.variant = variant;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
