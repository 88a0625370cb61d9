/*
 * Copies or shares the text held in SameNumberFragment's summary, depending on the action code
 * fixed at construction: 0 copies, and any other value shares. An empty summary is checked first
 * in both branches and leads to a short toast with the same no-data message.
 */
package app.twod;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

public final class ShareClickListener implements View.OnClickListener {
    public final SameNumberFragment owner;
    public final int action; // 0 for copy, otherwise share

    public ShareClickListener(SameNumberFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            // Copy to clipboard
            case 0:
                SameNumberFragment owner = this.owner;
                // Starts as the no-data message and is replaced by the copied message only after
                // the clipboard has been set.
                String message = "အချက်အလက် မရှိပါ";
                Context context;

                if (!owner.summary.toString().isEmpty()) {
                    ClipboardManager clipboard = (ClipboardManager) owner.requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    // The clip label "text" is only a description; the clipboard content is the
                    // summary string itself.
                    ClipData clip = ClipData.newPlainText("text", owner.summary.toString());
                    clipboard.setPrimaryClip(clip);
                    message = "ကူးယူပြီးပါပြီ";
                    context = owner.getContext();
                } else {
                    context = owner.getContext();
                }
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                break;

            // Share to others
            default:
                // Reuses the local declared in case 0, since both cases share one switch scope.
                owner = this.owner;
                if (!owner.summary.toString().isEmpty()) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_TEXT, owner.summary.toString());
                    intent.setType("text/plain");
                    // A null chooser title leaves the system's default heading. ACTION_SEND with
                    // text/plain lets any app that accepts plain text receive the summary.
                    Intent shareIntent = Intent.createChooser(intent, null);
                    owner.startActivity(shareIntent);
                } else {
                    context = owner.getContext();
                    message = "အချက်အလက် မရှိပါ";
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
