package app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elberio.pos.twothreed.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Dialog helper for the three-digit screens: the title add/edit dialog and a
 * simple alert.
 */
public class ThreeDialogs {

    public Context context;

    public ThreeDialogs(Context context) {
        this.context = context;
    }

    public interface TitleCallback {
        /**
         * Called when the user confirms a non-empty title in the add dialog.
         *
         * @param title The entered title string.
         */
        void onTitleSelected(String title);
    }

    /**
     * Receives the winning number, percent and pay once ThreeEntryConfirmListener's checks pass.
     */
    public interface ConfirmCallback {
        void onConfirm(String number, String percent, String pay);
    }

    public interface AddCallback {
        void updateDetail(String label, String user, String number, String price, int paid);
    }

    /**
     * Shows a simple alert.
     */
    public void showAlertDialog() {
        final AlertDialog myDialog = new AlertDialog.Builder(context).create();
        LayoutInflater inflater = LayoutInflater.from(context);
        View myView = inflater.inflate(R.layout.block_alert, null, false);

        TextView ok = myView.findViewById(R.id.blockDialogOk);
        ok.setOnClickListener(new DismissClickListener(myDialog, 14));
        myDialog.setCanceledOnTouchOutside(false);
        myDialog.setView(myView);
        myDialog.show();
    }

    /**
     * Shows the three_add_alert with the given title, pre-filled with the given
     * text or, when it is empty, with today's date.
     */
    public void showThreeAddDialog(String msg, String data, final TitleCallback callback) {
        final AlertDialog myDialog = new AlertDialog.Builder(context).create();
        LayoutInflater inflater = LayoutInflater.from(context);
        View myView = inflater.inflate(R.layout.three_add_alert, null, false);

        TextView title = myView.findViewById(R.id.threeTitleText);
        TextView add = myView.findViewById(R.id.threeAdd);
        TextView cancel = myView.findViewById(R.id.threeCancel);
        final EditText threeTitleEdt = myView.findViewById(R.id.threeTitleEdt);

        title.setText(msg);

        if (!data.isEmpty()) {
            threeTitleEdt.setText(data);
        } else {
            Date today = new Date(System.currentTimeMillis());
            // The pattern dd/MM/yyyy uses the default locale and time zone; for example 5 March
            // 2024 becomes "05/03/2024".
            SimpleDateFormat df2 = new SimpleDateFormat("dd/MM/yyyy");
            String dateToString = df2.format(today);
            threeTitleEdt.setText(dateToString);
        }

        // Mode 13 is the DismissClickListener code for this cancel button, and 14 is used for the
        // alert above.
        cancel.setOnClickListener(new DismissClickListener(myDialog, 13));

        add.setOnClickListener(new AddTitleClickListener(this, threeTitleEdt, callback, myDialog));

        // getWindow() is called before show(). A transparent background lets the custom layout
        // draw its own frame.
        myDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        myDialog.setCanceledOnTouchOutside(false);
        myDialog.setView(myView);
        myDialog.show();
    }

}
