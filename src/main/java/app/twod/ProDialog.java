/*
 * Shows a bottom sheet built from the pro_holder layout, whose contact view is wired to a
 * MultiClickListener given this dialog.
 */
package app.twod;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.elberio.pos.twothreed.R;

import app.ui.listeners.MultiClickListener;

public class ProDialog extends BottomSheetDialogFragment {

    public static final int DEFAULT_ARG = 0;

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        // Inflated with no parent because setContentView below makes the dialog the owner of this
        // view.
        @SuppressLint("InflateParams") View pro_holder = LayoutInflater.from(getContext()).inflate(R.layout.pro_holder, null, false);
        TextView contactButton = pro_holder.findViewById(R.id.contact);
        contactButton.setOnClickListener(new MultiClickListener(this));

        dialog.setContentView(pro_holder);

    }
}
