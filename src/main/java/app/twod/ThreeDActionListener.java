/*
 * Handles clicks on the three-digit screen, choosing the behaviour from the action code the
 * fragment passed in. Code 0 opens AddNumberSheet. Code 1 builds and shows the keypad bet dialog
 * wired to a NumberInputHandler2. Any other code opens the block-number dialog with the fragment's
 * current blockNumbers and a NumberInputHandler2 as its save callback. Each click builds new
 * dialogs and handlers, so nothing carries over between clicks.
 */
package app.twod;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import app.dialog.BlockDialogs;
import app.dialog.DismissClickListener;
import app.dialog.KeypadHelpClickListener;
import app.dialog.SimpleBetPanel;
import app.dialog.TitleSubmitClickListener;

import com.elberio.pos.twothreed.R;

public final class ThreeDActionListener implements View.OnClickListener {

    // Selects which button of the fragment this listener serves
    public final int action;
    public final ThreeDFragment fragment;

    public ThreeDActionListener(ThreeDFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                fragment.requireActivity().getIntent().getStringExtra("id");
                new AddNumberSheet(false).show(fragment.requireFragmentManager(), "three add");
                break;
            // Builds the bet panel by hand. The command_holder layout is inflated with
            // betPanel.context, and every view field of SimpleBetPanel is filled from it before
            // any listener that receives betPanel is attached.
            case 1: {
                Context context = fragment.getContext();
                SimpleBetPanel betPanel = new SimpleBetPanel(context);
                NumberInputHandler2 inputHandler = new NumberInputHandler2(fragment, 2);
                // The dialog is created before it has a view so that the cancel listener below can
                // hold it; setView comes after all the wiring.
                AlertDialog dialog = new AlertDialog.Builder(betPanel.context).create();
                View dialogView = LayoutInflater.from(betPanel.context).inflate(R.layout.command_holder, null, false);
                betPanel.firstField = dialogView.findViewById(R.id.htoeTarName);
                betPanel.secondField = dialogView.findViewById(R.id.htoeMoney);
                betPanel.amountField = dialogView.findViewById(R.id.htoeNumbers);
                betPanel.commaBtn = dialogView.findViewById(R.id.btnComa);
                betPanel.rBtn = dialogView.findViewById(R.id.btnR);
                betPanel.apuuBtn = dialogView.findViewById(R.id.btnApuu);
                betPanel.firstBtn = dialogView.findViewById(R.id.btnFirst);
                betPanel.lastBtn = dialogView.findViewById(R.id.btnLast);
                betPanel.natKhatBtn = dialogView.findViewById(R.id.btnNatKhat);
                betPanel.breakBtn = dialogView.findViewById(R.id.btnBreak);
                betPanel.patTeeBtn = dialogView.findViewById(R.id.btnPatTee);
                betPanel.powerBtn = dialogView.findViewById(R.id.btnPower);
                betPanel.cancelBtn = dialogView.findViewById(R.id.btnCancel);
                betPanel.addBtn = dialogView.findViewById(R.id.btnAdd);
                betPanel.guideBtn = dialogView.findViewById(R.id.btnGuide);
                betPanel.clearBtn = dialogView.findViewById(R.id.btnClear);
                betPanel.checkBox = dialogView.findViewById(R.id.isBillOpen);
                // KeypadHelpClickListener gets the same panel, with codes 0 to 4 for the clear,
                // comma, r, apuu and guide buttons.
                betPanel.clearBtn.setOnClickListener(new KeypadHelpClickListener(betPanel, 0));
                betPanel.commaBtn.setOnClickListener(new KeypadHelpClickListener(betPanel, 1));
                betPanel.rBtn.setOnClickListener(new KeypadHelpClickListener(betPanel, 2));
                betPanel.apuuBtn.setOnClickListener(new KeypadHelpClickListener(betPanel, 3));
                // The three-digit panel has no use for the two-digit shortcut keys
                betPanel.firstBtn.setVisibility(View.GONE);
                betPanel.lastBtn.setVisibility(View.GONE);
                betPanel.natKhatBtn.setVisibility(View.GONE);
                betPanel.breakBtn.setVisibility(View.GONE);
                betPanel.patTeeBtn.setVisibility(View.GONE);
                betPanel.powerBtn.setVisibility(View.GONE);
                betPanel.guideBtn.setOnClickListener(new KeypadHelpClickListener(betPanel, 4));
                // The dialog cannot be closed by back or by an outside touch, so this is the only
                // listener here that dismisses it.
                betPanel.cancelBtn.setOnClickListener(new DismissClickListener(dialog, 15));
                // inputHandler is a BetPanel.BetSubmitCallback, so its onBetSubmit is the callback
                // this listener receives.
                betPanel.addBtn.setOnClickListener(new TitleSubmitClickListener(betPanel, inputHandler));
                dialog.setView(dialogView);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();
                break;
            }
            default:
                // Any code other than 0 or 1 lands here; the fragment uses 2. blockNumbers is the
                // comma-separated text from the last loadBlocks, so the dialog receives the stored
                // blocks.
                new BlockDialogs(fragment.getContext()).showAddDialog(fragment.blockNumbers, new NumberInputHandler2(fragment, 3));
                break;
        }
    }
}
