// Stand-in for the ad SDK's base ad view: keeps its unit id; a load serves no ad (none is
// ever served here), so the view stays empty and the failure is logged.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import ads.BannerSize;
import ads.LoadRequest;
import adsutil.AdsLog;

public class b_2 extends FrameLayout {
    public String adUnitId;

    public b_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(BannerSize adSize) {
    }

    public void a(LoadRequest request) {
        AdsLog.warn("No ad served for " + adUnitId);
    }
}
