/*
 * Hosts the 2D section: a tabbed ViewPager of seven fragments and a banner ad, set up only when
 * the device has a network. onCreate shows a loading dialog that cannot be cancelled, then checks
 * connectivity. If offline, it finishes with a toast; otherwise it starts loading an interstitial
 * whose callback receives this activity. setupTabs is static and takes the activity as a
 * parameter. It needs tabLayout and viewPager, which onCreate sets. On the online path nothing
 * here dismisses the loading dialog.
 */
package com.elberio.pos.twothreed.Activity;

import android.app.AlertDialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import app.threed.TabPagerAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

import base.BaseActivity;

import com.google.android.material.tabs.TabLayout;
import com.elberio.pos.twothreed.R;

import app.twod.AddDetailFragment;
import app.twod.CheckDetailFragment;
import app.twod.SameNumberFragment2;
import app.twod.TwoComFragment;
import app.twod.TwoDTableFragment;
import app.twod.TwoDigitLimitFragment;

import app.ui.listeners.TwoDCallback;
import app.ui.listeners.TwoDClickListener;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class TwoDActivity extends BaseActivity
{
    public static final int DEFAULT_STATE;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public LinearLayout bannerContainer;
    public AlertDialog loadingDialog;

    static
    {
        DEFAULT_STATE = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two_dactivity);

        // FindViews
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        TextView barText = findViewById(R.id.barText);
        ImageView btnLive = findViewById(R.id.btnLive);

        // The title comes from the launching intent's "name" extra. If the extra is absent, the
        // text is set to null and shows empty.
        barText.setText(getIntent().getStringExtra("name"));
        // The title and the live button share one listener class; mode 0 and mode 1 choose each
        // click's action.
        barText.setOnClickListener(new TwoDClickListener(this, 0));
        btnLive.setOnClickListener(new TwoDClickListener(this, 1));

        // Show loading dialog
        loadingDialog = new AlertDialog.Builder(com.elberio.pos.twothreed.Activity.TwoDActivity.this).create();
        View dialogView = LayoutInflater.from(this).inflate(R.layout.loading_holder, null, false);
        loadingDialog.setView(dialogView);
        // Because it cannot be cancelled, back presses and outside taps do not close the dialog;
        // only a dismiss call does.
        loadingDialog.setCancelable(false);
        // A transparent window background leaves only the inflated loading_holder layout visible.
        loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        loadingDialog.show();

        // Check Internet Connection
        ConnectivityManager cm = (ConnectivityManager) getSystemService(com.elberio.pos.twothreed.Activity.TwoDActivity.this.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active. A network that is still
        // connecting counts as connected here.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();

        // Close if no internet connection: the loading dialog goes first and no ad is loaded
        if(!isConnected)
        {
            Toast.makeText(this, "\u1021\u1004\u103a\u1010\u102c\u1014\u1000\u103a\u1001\u103b\u102d\u1010\u103a\u1006\u1000\u103a\u101b\u1014\u103a\u101c\u102d\u102f\u1021\u1015\u103a\u101e\u100a\u103a", Toast.LENGTH_SHORT).show();
            loadingDialog.dismiss();
            com.elberio.pos.twothreed.Activity.TwoDActivity.this.finish();
            return;
        }

        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        // The load is asynchronous. onCreate returns with the dialog still showing, and
        // TwoDCallback gets the result together with this activity.
        InterstitialAd.load(this, "YOUR_AD_UNIT_ID", new AdRequest(adRequestBuilder), new TwoDCallback(this));
    }

    public static void setupTabs(com.elberio.pos.twothreed.Activity.TwoDActivity twoDActivity)
    {
        // Linking before the adapter is set works because TabLayout follows the pager's adapter
        // changes and takes the tab labels from its page titles.
        twoDActivity.tabLayout.setupWithViewPager(twoDActivity.viewPager);
        TabPagerAdapter adapter = new TabPagerAdapter(twoDActivity.getSupportFragmentManager(), -2);

        // Each fragment is followed at once by its title, so fragments and titles keep matching
        // indexes. The tab order follows the order of insertion.
        AddDetailFragment addDetailFragment = new AddDetailFragment();
        adapter.fragments.add(addDetailFragment);
        adapter.titles.add("\u1021\u102c\u1038\u101c\u102f\u1036\u1038");

        CheckDetailFragment checkDetailFragment = new CheckDetailFragment();
        adapter.fragments.add(checkDetailFragment);
        adapter.titles.add("\u1015\u1031\u102b\u1000\u103a\u101e\u102e\u1038");

        SameNumberFragment2 sameNumberFragment = new SameNumberFragment2();
        adapter.fragments.add(sameNumberFragment);
        adapter.titles.add("\u1002\u100f\u102c\u1014\u103a\u1038\u1010\u1030");

        // The same fragment class fills two tabs. It is created without arguments, so here the two
        // instances differ only in their titles.
        TwoDigitLimitFragment undrTenFragment = new TwoDigitLimitFragment();
        adapter.fragments.add(undrTenFragment);
        adapter.titles.add("\u1000\u1031\u102c\u103a");

        TwoDigitLimitFragment ovrzeroFragment = new TwoDigitLimitFragment();
        adapter.fragments.add(ovrzeroFragment);
        adapter.titles.add("\u101c\u1005\u103a\u1019\u1005\u103a");

        TwoDTableFragment twoDTableFragment = new TwoDTableFragment();
        adapter.fragments.add(twoDTableFragment);
        adapter.titles.add("\u1007\u101a\u102c\u1038");

        TwoComFragment twoComFragment = new TwoComFragment();
        adapter.fragments.add(twoComFragment);
        adapter.titles.add("\u1011\u102d\u102f\u1038\u101e\u102c\u1038");

        twoDActivity.viewPager.setAdapter(adapter);

        // Ads
        twoDActivity.bannerContainer = twoDActivity.findViewById(R.id.bannerView);
        // The banner is built in code. It must get its unit id and size before loadAd, and it is
        // then added to the container from the layout.
        BaseAdView adView = new AdView(twoDActivity);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        adView.setAdSize(AdSize.BANNER);
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        adView.loadAd(new AdRequest(requestBuilder));
        twoDActivity.bannerContainer.addView(adView);
    }
}
