// Stand-in for the ad SDK's banner view: an empty view, since no ad is ever served.
package ads;

import android.content.Context;

public final class BannerAdView extends com.google.android.gms.ads.b_2 {
    public BannerAdView(Context context) {
        super(context);
    }
}
