/*
 * Handles the Add button of the title dialog. It reads the title field and, when the field is
 * non-empty, hands the text to the callback and then dismisses the dialog. An empty field keeps
 * the dialog open and shows a short toast. Any exception from the views or the callback is
 * reported through ToastUtils with the owner's context.
 */
package app.dialog;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Add button of {@link ThreeDialogs#showThreeAddDialog}: passes the entered
 * title to the callback and dismisses the dialog.
 */
public final class AddTitleClickListener implements View.OnClickListener {
    public final ThreeDialogs owner;
    public final EditText titleField;
    public final ThreeDialogs.TitleCallback callback;
    public final AlertDialog dialog;

    public AddTitleClickListener(ThreeDialogs owner, EditText titleField, ThreeDialogs.TitleCallback callback, AlertDialog dialog) {
        this.owner = owner;
        this.titleField = titleField;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ThreeDialogs owner = this.owner;
        EditText titleField = this.titleField;
        ThreeDialogs.TitleCallback callback = this.callback;
        AlertDialog dialog = this.dialog;

        try {
            String title = titleField.getText().toString();
            // Text is not trimmed, so a title of only spaces counts as non-empty and is passed on.
            if (!title.isEmpty()) {
                callback.onTitleSelected(title);
                // Dismissal comes after the callback, so a callback that throws leaves the dialog
                // open with the entered text.
                dialog.dismiss();
            } else {
                Toast.makeText(owner.context, "အချက်အလက်ထည့်သွင်းပါ", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            ToastUtils.showErrorToast(e, owner.context, Toast.LENGTH_SHORT);
        }
    }
}
