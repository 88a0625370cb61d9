// Stand-in for the ad SDK's base ad view: keeps its unit id; a load serves no ad (none is
// ever served here), so the view stays empty and the failure is logged.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import adsutil.AdsLog;

public class BaseAdView extends FrameLayout {
    public String adUnitId;

    public BaseAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * The size is dropped here, unlike the SDK's view, which keeps it.
     */
    public void setAdSize(AdSize adSize) {
    }

    public void loadAd(AdRequest request) {
        AdsLog.warn("No ad served for " + adUnitId);
    }
}
