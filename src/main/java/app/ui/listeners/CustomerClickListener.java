/*
 * Handles two buttons of the customer screen by index. Index 0 builds a commission dialog: it
 * fills a ResultViews holder with the dialog's views and reads the customer's name and money from
 * the activity's launch intent. It then hands all three to CalculateClickListener on the calculate
 * button. Any other index closes the screen.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import app.dialog.ResultViews;
import app.threed.CalculateClickListener;

import com.elberio.pos.twothreed.Activity.CustomerActivity;
import com.elberio.pos.twothreed.R;

public final class CustomerClickListener implements View.OnClickListener {

    public final int index;
    public final CustomerActivity activity;

    public CustomerClickListener(CustomerActivity customerActivity, int i) {
        this.index = i;
        this.activity = customerActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                CustomerActivity customerActivity = this.activity;
                ResultViews views = new ResultViews(customerActivity);
                String name = customerActivity.getIntent().getStringExtra("name");
                // A missing money extra reads as 0 and a missing name as null; both go unchanged
                // to the calculate listener.
                int money = customerActivity.getIntent().getIntExtra("money", 0);
                // The dialog and the inflater both take their context from ResultViews rather than
                // from the activity variable.
                AlertDialog dialog = new AlertDialog.Builder(views.context).create();
                View dialogView = LayoutInflater.from(views.context).inflate(R.layout.calculate_holder, null, false);
                views.detailLayout = dialogView.findViewById(R.id.showDetail);
                views.calculateButton = dialogView.findViewById(R.id.calculateBtn);
                views.nameText = dialogView.findViewById(R.id.comName);
                views.saleText = dialogView.findViewById(R.id.totalSale);
                views.commissionText = dialogView.findViewById(R.id.comGet);
                views.percentLabel = dialogView.findViewById(R.id.perShowText);
                views.inputField = dialogView.findViewById(R.id.perEdt);
                // The detail area starts hidden each time the dialog is opened.
                views.detailLayout.setVisibility(View.GONE);
                // The click listener is given the views only after all of them are set, because it
                // reads them.
                views.calculateButton.setOnClickListener(new CalculateClickListener(views, name, money));
                dialog.setView(dialogView);
                // Only touches outside are blocked; since setCancelable is not called, the back
                // key can still cancel the dialog.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                return;
            default:
                CustomerActivity customerActivity2 = this.activity;
                customerActivity2.finish();
                return;
        }
    }
}
