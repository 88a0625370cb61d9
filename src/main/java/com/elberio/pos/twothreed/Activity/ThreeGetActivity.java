/*
 * Lists every 3D number with its summed stake over all lists, and the grand total. onCreate
 * attaches an empty adapter, turns the spinner on, and posts the listener's onRefresh one second
 * later. loadDetails and loadTotal are public. Each opens a cursor from the helper held in
 * dataLoader and closes it before returning. Both change views, so they must run on the main
 * thread. Only loadDetails turns the spinner off.
 */
package com.elberio.pos.twothreed.Activity;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.threed.TwoDAdapter;

import base.BaseActivity;

import com.elberio.pos.twothreed.Model.TwoGetItems;
import com.elberio.pos.twothreed.R;

import data.ListDatabase;

import java.util.ArrayList;

import app.ui.listeners.MultiClickListener;
import app.ui.listeners.RefreshListener;

import util.FormatUtils;

/**
 * The 3D counterpart of TwoGetActivity: every number of threed_list_details with its total stake
 * across the lists, and the grand total; reloaded on pull-to-refresh.
 */
public class ThreeGetActivity extends BaseActivity
{
    public TextView emptyText, totalText, barTitle;
    public RecyclerView getList;
    public ListDatabase dataLoader;
    public ArrayList<TwoGetItems> getItems;
    public SwipeRefreshLayout refreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_three_get);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Building the helper does not open the database; the first query in loadDetails or
        // loadTotal does.
        dataLoader = new ListDatabase<>(this);

        // Find Views
        barTitle = findViewById(R.id.barText);
        getList = findViewById(R.id.getRV);
        refreshLayout = findViewById(R.id.refresh);
        emptyText = findViewById(R.id.textView40);
        totalText = findViewById(R.id.getTotal);
        getList.setLayoutManager(layoutManager);
        getItems = new ArrayList<>();
        // The empty adapter gives the list something to draw before the first load.
        getList.setAdapter(new TwoDAdapter(getItems, "threed_list_details"));

        RefreshListener refreshListener = new RefreshListener(this);
        // setRefreshing(true) does not call the refresh listener, so the delayed onRefresh below
        // does the first load.
        refreshLayout.setRefreshing(true);
        // The first load runs on the main thread 1 second later, as a refresh does.
        new Handler(Looper.getMainLooper()).postDelayed(refreshListener::onRefresh, 1000);

        barTitle.setOnClickListener(new MultiClickListener(this));
        refreshLayout.setOnRefreshListener(refreshListener);
    }

    public final void loadDetails()
    {
        // The rows come back grouped by number as min(id), number, sum(price), so columns 1 and 2
        // are read below. Two bets on "123" of 500 and 300 become one item "123" with 800.
        Cursor cursor = dataLoader.helper.getNumberRows("threed_list_details");

        if(cursor.getCount() > 0)
        {
            emptyText.setVisibility(View.GONE);
            getList.setVisibility(View.VISIBLE);
            // A new list replaces the one the adapter from onCreate holds, so a new adapter is
            // attached below.
            getItems = new ArrayList<>();

            while (cursor.moveToNext())
            {
                TwoGetItems items = new TwoGetItems();
                items.number = cursor.getString(1);
                items.amount = cursor.getInt(2);
                getItems.add(items);
            }

            getList.setAdapter(new TwoDAdapter(getItems, "threed_list_details"));
        }
        else
        {
            // With no rows, the previous items stay in the hidden list and are not cleared.
            emptyText.setVisibility(View.VISIBLE);
            getList.setVisibility(View.GONE);
        }
        cursor.close();
        // This runs in both branches, so an empty table also stops the spinner.
        refreshLayout.setRefreshing(false);
    }

    public final void loadTotal()
    {
        int getTotal = 0;
        Cursor totalCursor = dataLoader.helper.getSaleTotal("threed_list_details");

        // sum() over an empty table still returns one row, holding NULL, and getInt reads NULL as
        // 0.
        if(totalCursor.getCount() > 0)
        {
            if(totalCursor.moveToNext()) getTotal = totalCursor.getInt(0);
        }
        totalCursor.close();
        // The sum is formatted as a currency amount for language "my" and country "MM". The "K"
        // symbol in the result is then replaced with the escaped text.
        totalText.setText(FormatUtils.currencyFormat("my", "MM").format((float) getTotal).replace("K", "\u1000\u103b\u1015\u103a"));
    }
}
