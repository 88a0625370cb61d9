/*
 * Behaves like CancelClickListener under different field names: a click calls onConfirm on the
 * stored callback, then dismisses the stored dialog.
 */
package app.dialog;

import android.app.AlertDialog;
import android.view.View;

public final class CancelClickListener2 implements View.OnClickListener {
    public final BlockDialogs.BlockConfirmCallback blockConfirm;
    public final AlertDialog dialog;

    public CancelClickListener2(BlockDialogs.BlockConfirmCallback blockConfirm, AlertDialog alertDialog) {
        this.blockConfirm = blockConfirm;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        this.blockConfirm.onConfirm();
        this.dialog.dismiss();
    }
}
