/*
 * Ad load callback for the TwoDActivity screen: whether the interstitial loads or fails, it builds
 * the screen's tabs and dismisses the loading dialog, so either outcome ends the wait.
 */
package app.ui.listeners;

import com.elberio.pos.twothreed.Activity.TwoDActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class TwoDCallback extends InterstitialAdLoadCallback {
    public final TwoDActivity activity;

    public TwoDCallback(TwoDActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        ad.show(this.activity);
        // Tabs are built after the ad is shown.
        TwoDActivity.setupTabs(this.activity);
        this.activity.loadingDialog.dismiss();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // A failure skips only the ad; the error is not inspected.
        TwoDActivity.setupTabs(this.activity);
        this.activity.loadingDialog.dismiss();
    }
}
