/*
 * Builds the 3D list screen in two stages. onCreate fills the title, shows a loading dialog that
 * cannot be cancelled, and starts an interstitial ad load with a ThreeActivityCallback that holds
 * this activity. setupContent is static and reaches the tab bar, pager and banner container only
 * through its argument, so those are public fields. It must run after onCreate, which assigns
 * tabLayout and viewPager.
 */
package com.elberio.pos.twothreed.Activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.threed.TabPagerAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

import base.BaseActivity;

import com.google.android.material.tabs.TabLayout;
import com.elberio.pos.twothreed.R;

import app.twod.CheckFragment;
import app.twod.LimitFragment;
import app.twod.ProButtonFragment;
import app.twod.SameNumberFragment;
import app.twod.ThreeDFragment;

import app.ui.listeners.MultiClickListener;
import app.ui.listeners.ThreeActivityCallback;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Host screen of one 3D list (extras "name" and "id"). It shows a loading dialog and sets up the
 * tabs and banner once the ad load reports back through its callback, as TwoDActivity does for 2D.
 */
public class ThreeActivity extends BaseActivity
{
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public LinearLayout bannerContainer;
    /**
     * Kept in a field so that code outside onCreate can reach the dialog after it is shown.
     */
    public AlertDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_three);

        // FindViews
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        TextView barText = findViewById(R.id.barText);

        // A missing "name" extra makes getStringExtra return null, and TextView shows null as
        // empty text.
        barText.setText(getIntent().getStringExtra("name"));
        barText.setOnClickListener(new MultiClickListener(this));

        // Show loading dialog
        loadingDialog = new AlertDialog.Builder(this).create();
        // Inflating with a null parent drops the root layout params; the dialog window sizes the
        // view.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.loading_holder, null, false);
        loadingDialog.setView(dialogView);
        // Back presses and touches outside do not close the dialog, so it stays up until code
        // dismisses it.
        loadingDialog.setCancelable(false);
        // create() has already built the window, so it can be styled before show(). The
        // transparent background leaves only the inflated view visible.
        loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        loadingDialog.show();

        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        // The load is asynchronous, so onCreate returns with the dialog still showing. The result
        // goes to the callback.
        InterstitialAd.load(this, "YOUR_AD_UNIT_ID", new AdRequest(adRequestBuilder), new ThreeActivityCallback(this));
    }

    /**
     * Static and called with the activity as an argument; the tab order follows the order in which
     * the fragments are added, each title at the position of its fragment.
     */
    public static void setupContent(ThreeActivity threeActivity)
    {
        // With this link made first, the tab bar follows the adapter set further down and builds
        // one tab per page when setAdapter runs.
        threeActivity.tabLayout.setupWithViewPager(threeActivity.viewPager);
        TabPagerAdapter adapter = new TabPagerAdapter(threeActivity.getSupportFragmentManager(), -2);

        adapter.fragments.add(new ThreeDFragment());
        adapter.titles.add("\u1021\u102c\u1038\u101c\u102f\u1036\u1038");

        adapter.fragments.add(new CheckFragment());
        adapter.titles.add("\u1015\u1031\u102b\u1000\u103a\u101e\u102e\u1038");

        adapter.fragments.add(new SameNumberFragment());
        adapter.titles.add("\u1002\u100f\u102c\u1014\u103a\u1038\u1010\u1030");

        adapter.fragments.add(new LimitFragment());
        adapter.titles.add("\u101c\u1005\u103a\u1019\u1005\u103a");

        adapter.fragments.add(new ProButtonFragment());
        adapter.titles.add("\u1000\u1031\u102c\u103a");

        // Fragments and titles must be complete by this point, because the pager reads the page
        // count when its adapter is set.
        threeActivity.viewPager.setAdapter(adapter);

        // Ads
        threeActivity.bannerContainer = threeActivity.findViewById(R.id.bannerView);
        // Each call makes a new banner and adds it to the container, so a second call shows two
        // banners.
        BaseAdView adView = new AdView(threeActivity);
        // The ads library needs the unit id and size set before loadAd, and the size can be set
        // only once.
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        adView.setAdSize(AdSize.BANNER);
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        adView.loadAd(new AdRequest(requestBuilder));
        threeActivity.bannerContainer.addView(adView);
    }
}
