package com.elberio.pos.twothreed.Activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import base.BaseActivity;

import com.elberio.pos.twothreed.R;

import org.json.JSONException;
import org.json.JSONObject;

import app.ui.listeners.MultiClickListener;
import app.ui.listeners.RefreshListener;

/**
 * The live 2D result: the number, the set and value it comes from and their time, read from the
 * results web service whose address is the "liveUrl" setting; pull-to-refresh reloads it.
 */
public class LiveDataActivity extends BaseActivity
{
    /**
     * Used only when no "liveUrl" setting is stored.
     */
    public static final String DEFAULT_URL = "http://127.0.0.1:8642/live";
    public TextView barTitle, liveNumber, liveSet, liveValue, liveTime, liveStatus;
    public SwipeRefreshLayout refreshLayout;
    public String liveUrl;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_data);

        // Find Views
        barTitle = findViewById(R.id.barText);
        refreshLayout = findViewById(R.id.liveRefresh);
        liveNumber = findViewById(R.id.liveNumber);
        liveSet = findViewById(R.id.liveSet);
        liveValue = findViewById(R.id.liveValue);
        liveTime = findViewById(R.id.liveTime);
        liveStatus = findViewById(R.id.liveStatus);

        barTitle.setText("2D Live");
        // The address is read once, when the screen is created. A changed "liveUrl" setting takes
        // effect the next time the screen opens.
        liveUrl = getSharedPreferences("two_three_pos", Context.MODE_PRIVATE).getString("liveUrl", DEFAULT_URL);

        RefreshListener refreshListener = new RefreshListener(this);
        barTitle.setOnClickListener(new MultiClickListener(this));
        refreshLayout.setOnRefreshListener(refreshListener);
        // The first load runs as a refresh does, with the spinner on until the answer comes.
        refreshLayout.setRefreshing(true);
        refreshListener.onRefresh();
    }

    public final void showLive(String result)
    {
        // The spinner stops first, so it also stops when the answer fails to parse.
        refreshLayout.setRefreshing(false);
        try
        {
            // result is null when the service could not be read
            if (result == null) throw new JSONException("no answer");
            JSONObject live = new JSONObject(result);
            // getString throws when a key is missing, which also shows the status message. Fields
            // already filled by an earlier load keep their old values.
            liveNumber.setText(live.getString("twod"));
            liveSet.setText(live.getString("set"));
            liveValue.setText(live.getString("value"));
            liveTime.setText(live.getString("time"));
            // Success clears any earlier failure message.
            liveStatus.setText("");
        }
        catch (JSONException e)
        {
            liveStatus.setText("တစ်ခုခုမှားနေတယ်");
        }
    }
}
