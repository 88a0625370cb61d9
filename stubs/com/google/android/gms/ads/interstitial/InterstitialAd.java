// Stand-in for the ad SDK's interstitial ad: no ad is ever served, so a load reports "no fill" to
// the callback on the main thread, after the caller returns.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {
    /**
     * The unit id and request are ignored here.
     */
    public static void load(Context context, final String unitId, AdRequest request, final InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdFailedToLoad(new LoadAdError());
            }
        });
    }

    /** Shows the ad over the activity. */
    public abstract void show(Activity activity);
}
