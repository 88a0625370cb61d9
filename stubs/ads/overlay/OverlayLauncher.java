// Stand-in for the ad SDK's overlay launcher: starts the overlay's intent and tells its listeners;
// false when no activity takes the intent.
package ads.overlay;

import android.content.ActivityNotFoundException;
import android.content.Context;

import com.google.android.gms.ads.internal.overlay.AdLauncherIntentInfo;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

import adsutil.AdsLog;

public final class OverlayLauncher {
    public boolean launch(Context context, AdLauncherIntentInfo info, AdOverlayInfoParcel.LaunchListener listener, AdOverlayInfoParcel.LaunchListener infoListener) {
        try {
            context.startActivity(info.intent);
        } catch (ActivityNotFoundException e) {
            AdsLog.warn(e.getMessage());
            return false;
        }
        if (listener != null) {
            listener.onLaunched();
        }
        if (infoListener != null) {
            infoListener.onLaunched();
        }
        return true;
    }
}
