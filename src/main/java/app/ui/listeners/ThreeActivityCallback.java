package app.ui.listeners;

import com.elberio.pos.twothreed.Activity.ThreeActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Sets up the content in both outcomes, so the screen is built even when loading fails.
 */
public class ThreeActivityCallback extends InterstitialAdLoadCallback {

    public final ThreeActivity activity;

    public ThreeActivityCallback(ThreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        // show the loaded ad over the activity, then set up its content and close the loading dialog
        ad.show(activity);
        // Content is set up after the ad is shown.
        ThreeActivity.setupContent(activity);
        // Dismissed last, so the loading dialog covers setup.
        activity.loadingDialog.dismiss();
    }

    // on failure, set up the content anyway, then close the loading dialog
    @Override
    public void onAdFailedToLoad(LoadAdError error){
        ThreeActivity.setupContent(activity);
        activity.loadingDialog.dismiss();
    }

}
