package app.ui.listeners;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.dialog.ResultViews;
import app.threed.CalculateClickListener;

import com.elberio.pos.twothreed.Activity.CustomerActivity;
import com.elberio.pos.twothreed.R;

/**
 * Index 0 opens the calculate dialog; any other index closes the activity.
 */
public final class CustomerClickListener implements View.OnClickListener {  // implements View.OnClickListener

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
                ResultViews def = new ResultViews(customerActivity);
                String stringExtra = customerActivity.getIntent().getStringExtra("name");
                // A missing "money" extra becomes 0 and a missing "name" becomes null, and both go
                // on to the calculator.
                int intExtra = customerActivity.getIntent().getIntExtra("money", 0);
                AlertDialog create = new AlertDialog.Builder(def.context).create();
                View inflate = LayoutInflater.from(def.context).inflate(R.layout.calculate_holder, (ViewGroup) null, false);
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate.findViewById(R.id.checkLayout);
                // The detail area starts hidden, so setVisibility must come after this lookup.
                def.layout = (ConstraintLayout) inflate.findViewById(R.id.showDetail);
                def.titleView = (TextView) inflate.findViewById(R.id.calculateBtn);
                def.addButton = (TextView) inflate.findViewById(R.id.comName);
                def.cancelButton = (TextView) inflate.findViewById(R.id.totalSale);
                def.infoView = (TextView) inflate.findViewById(R.id.comGet);
                def.countView = (TextView) inflate.findViewById(R.id.perShowText);
                def.inputField = (EditText) inflate.findViewById(R.id.perEdt);
                def.layout.setVisibility(View.GONE);
                // The click listener is given def only after all of its views are set, because it
                // reads them.
                def.titleView.setOnClickListener(new CalculateClickListener(def, stringExtra, intExtra));
                create.setView(inflate);
                // Taps outside do not close the dialog, so it only closes through its own
                // controls.
                create.setCanceledOnTouchOutside(false);
                create.show();
                return;
            default:
                CustomerActivity customerActivity2 = this.activity;
                customerActivity2.finish();
                return;
        }
    }
}
