/*
 * Handles the confirm button of a block dialog. It reads the entered text and passes it, with the
 * isRevert flag, to the save callback, then closes the dialog. An empty field shows a fixed toast
 * instead and leaves the dialog open.
 */
package app.dialog;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.util.Objects;

public final class ConfirmClickListener implements View.OnClickListener {
    public final BlockDialogs owner;
    public final EditText editText;
    public final app.callback.BlockSaveCallback callback;
    public final AlertDialog dialog;
    public final boolean isRevert;

    public ConfirmClickListener(BlockDialogs blockDialogs, EditText editText, app.callback.BlockSaveCallback blockSave, boolean isRevert, AlertDialog alertDialog) {
        this.owner = blockDialogs;
        this.editText = editText;
        this.callback = blockSave;
        this.isRevert = isRevert;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        BlockDialogs this_blockDialogs = this.owner;
        EditText editText = this.editText;
        app.callback.BlockSaveCallback blockSave = this.callback;
        boolean isRevert = this.isRevert;
        AlertDialog alertDialog = this.dialog;
        // Throws NullPointerException when no owner was given, before any input is read; the
        // owner's context is needed for every toast below.
        Objects.requireNonNull(this_blockDialogs);
        try {
            String numberText = editText.getText().toString();
            if (!numberText.isEmpty()) {
                blockSave.onSave(numberText, isRevert);
                // Dismiss runs only after onSave returns, so a throwing save leaves the dialog
                // open and its message is toasted through ToastUtils.
                alertDialog.dismiss();
            } else {
                Toast.makeText(this_blockDialogs.context, "အချက်အလတ် ထည့်သွင်းပါ", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            ToastUtils.showErrorToast(e, this_blockDialogs.context, Toast.LENGTH_SHORT);
        }
    }
}
