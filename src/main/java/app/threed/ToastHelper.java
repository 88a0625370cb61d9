package app.threed;

import android.view.View;
import android.widget.Toast;

/**
 * Shows a toast in the context of a row's view.
 */
public final class ToastHelper {
    /**
     * length is Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1); callers pass either the constant
     * or 0.
     */
    public static void show(View view, String text, int length) {
        Toast.makeText(view.getContext(), text, length).show();
    }
}
