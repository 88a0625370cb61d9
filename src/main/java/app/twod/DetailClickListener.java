/*
 * A single click listener serves three buttons of AddDetailFragment, and the action code given at
 * construction picks the behaviour. Code 0 opens the add-entry bottom sheet. Code 1 builds a
 * command dialog that cannot be cancelled, and its Add button sends the typed input to a
 * NumberInputHandler. Any other code opens the block dialog, seeded with the fragment's current
 * block string. Results come back to the fragment through NumberInputHandler, which reloads the
 * fragment's lists.
 */
package app.twod;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import app.dialog.BetPanel;
import app.dialog.SubmitClickListener2;
import app.dialog.BlockDialogs;
import app.dialog.DismissClickListener;
import app.dialog.KeypadClickListener;

import com.elberio.pos.twothreed.R;

public final class DetailClickListener implements View.OnClickListener {
    /**
     * Fixed at construction. Codes 0 and 1 have their own cases; every other value falls to the
     * block dialog.
     */
    public final int action;
    public final AddDetailFragment owner;

    public DetailClickListener(AddDetailFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                AddDetailFragment fragment = owner;
                fragment.requireActivity().getIntent().getStringExtra("id");
                // Opens the bottom sheet used to add entries
                new AddNumberSheet(true).show(fragment.requireFragmentManager(), "Bottom Adder");
                return;
            }
            case 1: {
                AddDetailFragment fragment = owner;
                Context ctx = fragment.getContext();
                BetPanel betPanel = new BetPanel(ctx);
                // The panel's submit passes the typed name, amount and command to this callback's
                // onBetSubmit, which expands and inserts them.
                NumberInputHandler callback = new NumberInputHandler(fragment, 2);
                AlertDialog dialog = new AlertDialog.Builder(betPanel.context).create();
                View layout = LayoutInflater.from(betPanel.context).inflate(R.layout.command_holder, null, false);
                // Every view is looked up in the inflated layout and stored on the panel, so the
                // listeners created below receive a panel whose fields are already set.
                betPanel.firstField = layout.findViewById(R.id.htoeTarName);
                betPanel.secondField = layout.findViewById(R.id.htoeMoney);
                betPanel.amountField = layout.findViewById(R.id.htoeNumbers);
                betPanel.commaButton = layout.findViewById(R.id.btnComa);
                betPanel.reverseButton = layout.findViewById(R.id.btnR);
                betPanel.apuuButton = layout.findViewById(R.id.btnApuu);
                betPanel.firstButton = layout.findViewById(R.id.btnFirst);
                betPanel.lastButton = layout.findViewById(R.id.btnLast);
                betPanel.natKhatButton = layout.findViewById(R.id.btnNatKhat);
                betPanel.breakButton = layout.findViewById(R.id.btnBreak);
                betPanel.patTeeButton = layout.findViewById(R.id.btnPatTee);
                betPanel.powerButton = layout.findViewById(R.id.btnPower);
                betPanel.cancelButton = layout.findViewById(R.id.btnCancel);
                betPanel.addButton = layout.findViewById(R.id.btnAdd);
                betPanel.guideButton = layout.findViewById(R.id.btnGuide);
                betPanel.clearButton = layout.findViewById(R.id.btnClear);
                betPanel.checkBox = layout.findViewById(R.id.isBillOpen);
                // Keypad codes: 0 clear, 1 guide, 2 comma, 3 reverse, and 4 to 10 for the
                // remaining command buttons in the order wired here. Each listener gets the panel
                // and its code.
                betPanel.clearButton.setOnClickListener(new KeypadClickListener(betPanel, 0));
                betPanel.commaButton.setOnClickListener(new KeypadClickListener(betPanel, 2));
                betPanel.reverseButton.setOnClickListener(new KeypadClickListener(betPanel, 3));
                betPanel.apuuButton.setOnClickListener(new KeypadClickListener(betPanel, 4));
                betPanel.firstButton.setOnClickListener(new KeypadClickListener(betPanel, 5));
                betPanel.lastButton.setOnClickListener(new KeypadClickListener(betPanel, 6));
                betPanel.natKhatButton.setOnClickListener(new KeypadClickListener(betPanel, 7));
                betPanel.breakButton.setOnClickListener(new KeypadClickListener(betPanel, 8));
                betPanel.patTeeButton.setOnClickListener(new KeypadClickListener(betPanel, 9));
                betPanel.powerButton.setOnClickListener(new KeypadClickListener(betPanel, 10));
                betPanel.guideButton.setOnClickListener(new KeypadClickListener(betPanel, 1));
                // The Cancel button is the only button wired to the dialog itself here.
                betPanel.cancelButton.setOnClickListener(new DismissClickListener(dialog, 9));
                betPanel.addButton.setOnClickListener(new SubmitClickListener2(betPanel, callback));
                dialog.setView(layout);
                // Outside taps and the back button do not close the dialog.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();
                return;
            }
            default:
                AddDetailFragment fragment = owner;
                Context ctx = fragment.getContext();
                // The current block string is passed so the dialog can start from it; the
                // callback's onSave decides between insert and update by its isEdit flag.
                new BlockDialogs(ctx).showAddDialog(fragment.blockNumbers, new NumberInputHandler(fragment, 1));
                return;
        }
    }
}
