// Stand-in for the ad SDK's display helper: dp to pixels.
package adscore;

import android.util.DisplayMetrics;
import android.util.TypedValue;

public final class DisplayUtils {
    public static int dipToPixels(DisplayMetrics metrics, int dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, metrics);
    }
}
