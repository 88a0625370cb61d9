/*
 * Sets up the about screen and gives each of its five text buttons its own AboutMeClickListener,
 * built with this activity and an index. openUrl is public so that other code can open an address
 * in whatever app accepts an ACTION_VIEW intent for it.
 */
package com.elberio.pos.twothreed.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import base.BaseActivity;

import com.elberio.pos.twothreed.R;

import app.ui.listeners.AboutMeClickListener;

/**
 * The about screen: back, and the Facebook, Messenger, Telegram and YouTube links.
 */
public class AboutMeActivity extends BaseActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_about_me);

        // Find Views
        TextView btnBack = findViewById(R.id.btnBack);
        TextView btnFacebook = findViewById(R.id.btnFacebook);
        TextView btnMessenger = findViewById(R.id.btnMessenger);
        TextView btnTelegram = findViewById(R.id.btnTelegram);
        TextView btnYoutube = findViewById(R.id.btnYoutube);

        // The index picks the action in AboutMeClickListener: 0 back, 1 to 4 the links.
        btnBack.setOnClickListener(new AboutMeClickListener(this, 0));
        btnFacebook.setOnClickListener(new AboutMeClickListener(this, 1));
        btnMessenger.setOnClickListener(new AboutMeClickListener(this, 2));
        btnTelegram.setOnClickListener(new AboutMeClickListener(this, 3));
        btnYoutube.setOnClickListener(new AboutMeClickListener(this, 4));
    }

    public final void openUrl(String url)
    {
        // Uri.parse does not check the address, so the receiving app gets it exactly as passed.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
