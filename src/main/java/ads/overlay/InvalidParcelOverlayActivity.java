/*
 * On creation it logs that the overlay parcel is null or invalid, sets the inherited state to 4
 * and finishes the host activity at once.
 */
package ads.overlay;

import android.app.Activity;
import android.os.Bundle;

import adsutil.AdsLog;

public final class InvalidParcelOverlayActivity extends OverlayBase {
    public InvalidParcelOverlayActivity(Activity activity) {
        super(activity);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        AdsLog.error("AdOverlayParcel is null or does not contain valid overlay type.");
        this.state = 4;
        this.activity.finish();
    }
}
