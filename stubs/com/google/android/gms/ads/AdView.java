// Stand-in for the ad SDK's banner view: an empty view, since no ad is ever served.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}
