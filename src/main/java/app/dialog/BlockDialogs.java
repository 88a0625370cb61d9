/*
 * Builds two dialogs on the stored context: a block-number dialog from the block_add layout and a
 * plain alert from block_alert. Each call creates a fresh AlertDialog. Button handling is
 * delegated: cancel and OK use DismissClickListener, while the add button gets
 * ConfirmClickListener with the number field, the save callback and whether the dialog opened in
 * edit mode.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elberio.pos.twothreed.R;

import app.callback.BlockSaveCallback;

/**
 * Dialog helper for blocking / adding blocked numbers.
 */
public class BlockDialogs {

    public Context context;

    public BlockDialogs(Context context) {
        this.context = context;
    }

    public interface BlockAddCallback {
        void onUpdate(String user, String number, String note, String price, int paid);
    }

    public interface BlockConfirmCallback {
        void onConfirm();
    }

    /**
     * Shows the "add blocked number" dialog.
     */
    public void showAddDialog(String sdata, final BlockSaveCallback blockSaveCallback) {
        final AlertDialog myDialog = new AlertDialog.Builder(context).create();
        LayoutInflater inflater = LayoutInflater.from(context);
        View myView = inflater.inflate(R.layout.block_add, null, false);

        final EditText edtBlockNumber = myView.findViewById(R.id.edtBlockNumber);
        TextView add = myView.findViewById(R.id.blockAddBtn);
        TextView cancel = myView.findViewById(R.id.blockCancelBtn);

        // An empty sdata opens the dialog in add mode, and any other value is shown in the field
        // and marks edit mode. sdata must not be null, because length() is called on it.
        boolean isEdit = false;
        if (sdata.length() != 0) {
            edtBlockNumber.setText(sdata);
            isEdit = true;
        }

        cancel.setOnClickListener(new DismissClickListener(myDialog, 3));

        add.setOnClickListener(new ConfirmClickListener(this, edtBlockNumber, blockSaveCallback, isEdit, myDialog));

        // The window background is made transparent so only the inflated layout's own drawing
        // shows. getWindow is used on the created dialog before show.
        myDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        myDialog.setCanceledOnTouchOutside(false);
        myDialog.setView(myView);
        myDialog.show();
    }

    /**
     * Shows a simple alert dialog.
     */
    public void showAlertDialog() {
        final AlertDialog myDialog = new AlertDialog.Builder(context).create();
        LayoutInflater inflater = LayoutInflater.from(context);
        View myView = inflater.inflate(R.layout.block_alert, null, false);

        TextView ok = myView.findViewById(R.id.blockDialogOk);
        ok.setOnClickListener(new DismissClickListener(myDialog, 6));
        myDialog.setCanceledOnTouchOutside(false);
        myDialog.setView(myView);
        myDialog.show();
    }

}
