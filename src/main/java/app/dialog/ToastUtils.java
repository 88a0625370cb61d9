/*
 * Shows an exception's message as a toast of the given duration.
 */
package app.dialog;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtils {
    public static void showErrorToast(Exception e, Context context, int duration) {
        Toast.makeText(context, e.getMessage(), duration).show();
    }
}
