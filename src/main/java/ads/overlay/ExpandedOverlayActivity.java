/*
 * Overlay variant that only passes its host activity to OverlayBase and adds no behavior.
 */
package ads.overlay;

import android.app.Activity;

public final class ExpandedOverlayActivity extends OverlayBase {
    public ExpandedOverlayActivity(Activity activity) {
        super(activity);
    }
}
