/*
 * Opens a ProDialog when Enter goes down in AddNumberSheet's number field. Only that event is
 * consumed; the Enter key-up and all other keys return false and reach the field's normal
 * handling.
 */
package app.twod;

import android.view.KeyEvent;
import android.view.View;

public final class EnterKeyListener implements View.OnKeyListener {
    public final AddNumberSheet owner;

    public EnterKeyListener(AddNumberSheet owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean result = false;

        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
            ProDialog proDialog = new ProDialog();
            proDialog.show(owner.requireFragmentManager(), "pro");
            result = true;
        }
        return result;
    }
}
