/*
 * Carries out a confirmed wipe of one game's stored lists and reports the outcome in a short
 * toast. onConfirm picks the table family from index: 0 means the threed_ tables plus
 * winner_to_pay_threed, and any other value means the twod_ tables plus winner_to_pay. Clearing
 * the main list table comes first and decides what follows: only when it succeeds are the four
 * dependent tables cleared, and only its result chooses which message appears.
 */
package app.twod;

import android.content.Context;
import android.widget.Toast;

import data.ListDatabase;
import app.dialog.BlockDialogs.BlockConfirmCallback;

public final class ClearListsCallback implements BlockConfirmCallback {

    /**
     * Set once by the creator; SettingsClickListener passes 0 for the 3D wipe and 1 for the 2D
     * wipe.
     */
    public final int index;
    public final TwoDSettingsFragment fragment;

    public ClearListsCallback(TwoDSettingsFragment f, int i) {
        index = i;
        fragment = f;
    }

    @Override
    public final void onConfirm() {
        switch (index) {
            case 0: {
                // A fresh database handle is opened on every confirm, using the fragment's current
                // context.
                ListDatabase threeDb = new ListDatabase(fragment.getContext());
                String message = "\u1021\u102c\u1038\u101c\u102f\u1036\u1038\u1016\u103b\u1000\u103a\u1015\u103c\u102e\u1038\u1015\u102b\u1015\u103c\u102e";
                Context context;
                if (threeDb.clearTable("threed_lists")) {
                    threeDb.clearTable("threed_list_details");
                    threeDb.clearTable("threed_winner_lists");
                    threeDb.clearTable("block_threed_lists");
                    threeDb.clearTable("winner_to_pay_threed");
                    context = fragment.getContext();
                } else {
                    context = fragment.getContext();
                    message = "\u1016\u103b\u1000\u103a\u101b\u1014\u103a\u1021\u1001\u103b\u1000\u103a\u1021\u101c\u1000\u103a\u1019\u101b\u103e\u102d\u1015\u102b";
                }
                // Shows the first string when the list table was cleared and the second when it
                // was not; the results of the four follow-up clears are not checked.
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                break;
            }
            default: {
                ListDatabase twoDb = new ListDatabase(fragment.getContext());
                String message = "\u1021\u102c\u1038\u101c\u102f\u1036\u1038\u1016\u103b\u1000\u103a\u1015\u103c\u102e\u1038\u1015\u102b\u1015\u103c\u102e";
                Context context;
                if (twoDb.clearTable("twod_lists")) {
                    twoDb.clearTable("twod_list_details");
                    twoDb.clearTable("twod_winner_lists");
                    twoDb.clearTable("block_twod_lists");
                    twoDb.clearTable("winner_to_pay");
                    context = fragment.getContext();
                } else {
                    context = fragment.getContext();
                    message = "\u1016\u103b\u1000\u103a\u101b\u1014\u103a\u1021\u1001\u103b\u1000\u103a\u1021\u101c\u1000\u103a\u1019\u101b\u103e\u102d\u1015\u102b";
                }
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }
}
