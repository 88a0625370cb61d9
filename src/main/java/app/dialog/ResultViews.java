/*
 * Plain holder that pairs a Context with the views of one dialog layout. The view fields are
 * public and stay null until the caller assigns them after inflating.
 */
package app.dialog;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views of a dialog layout together with its context.
 */
public class ResultViews {

    public Context context;

    public ConstraintLayout detailLayout;
    public TextView calculateButton;
    public TextView nameText;
    public TextView saleText;
    public TextView commissionText;
    public TextView percentLabel;
    public EditText inputField;

    public ResultViews(Context context) {
        this.context = context;
    }

}
