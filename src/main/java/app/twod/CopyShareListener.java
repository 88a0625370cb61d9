/*
 * Handles the copy and share buttons of SameNumberFragment2; both act on the fragment's
 * numbersText as built by its last loadNumbers call. Index 0 copies the text to the clipboard, and
 * any other index opens the system share chooser with it as plain text. When the text is empty,
 * either button shows the same notice toast instead.
 */
package app.twod;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

public final class CopyShareListener implements View.OnClickListener {

    public final SameNumberFragment2 fragment;
    public final int index;

    public CopyShareListener(SameNumberFragment2 f, int i) {
        fragment = f;
        index = i;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                String msg = "\u1000\u1030\u1038\u101a\u1030\u1015\u103c\u102e\u1038\u1015\u102b\u1015\u103c\u102e";
                // The builder is read through the fragment at click time, so a reload that
                // replaced numbersText is picked up.
                if (!fragment.numbersText.toString().isEmpty()) {
                    ClipboardManager clipboard = (ClipboardManager) fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("text", fragment.numbersText.toString());
                    clipboard.setPrimaryClip(clip);
                } else {
                    msg = "\u1021\u1001\u103b\u1000\u103a\u1021\u101c\u1000\u103a \u1019\u101b\u103e\u102d\u1015\u102b";
                }
                Toast.makeText(fragment.getContext(), msg, Toast.LENGTH_SHORT).show();
                break;
            default:
                if (!fragment.numbersText.toString().isEmpty()) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, fragment.numbersText.toString());
                    sendIntent.setType("text/plain");
                    // A null title leaves the chooser with the system's default heading; unlike
                    // the copy branch, success shows no toast.
                    fragment.startActivity(Intent.createChooser(sendIntent, null));
                } else {
                    Toast.makeText(fragment.getContext(),
                            "\u1021\u1001\u103b\u1000\u103a\u1021\u101c\u1000\u103a \u1019\u101b\u103e\u102d\u1015\u102b",
                            Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
