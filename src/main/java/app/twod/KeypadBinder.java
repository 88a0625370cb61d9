/*
 * Attaches a KeypadClickListener carrying the given action code to one TextView key of
 * AddNumberSheet.
 */
package app.twod;

import android.widget.TextView;

public final class KeypadBinder {
    // Helper method to set listener
    public static void bindClick(AddNumberSheet owner, int action, TextView view) {
        view.setOnClickListener(new KeypadClickListener(owner, action));
    }
}
