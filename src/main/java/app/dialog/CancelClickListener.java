/*
 * Click handler that calls onConfirm on the block-confirm callback and then dismisses its dialog,
 * so the callback runs while the dialog is still showing.
 */
package app.dialog;

import android.app.AlertDialog;
import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
    public final BlockDialogs.BlockConfirmCallback callback;
    public final AlertDialog dialog;

    public CancelClickListener(BlockDialogs.BlockConfirmCallback blockConfirm, AlertDialog alertDialog) {
        this.callback = blockConfirm;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        this.callback.onConfirm();
        this.dialog.dismiss();
    }
}
