/*
 * A shared, stateless listener that closes whichever dialog it is attached to, for any button;
 * reuse INSTANCE instead of creating new objects.
 */
package app.twod;

import android.content.DialogInterface;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    public static final DismissDialogClickListener INSTANCE = new DismissDialogClickListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        dialogInterface.dismiss();
    }
}
