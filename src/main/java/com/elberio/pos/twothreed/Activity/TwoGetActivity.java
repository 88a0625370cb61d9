/*
 * Lists the per-number amounts from twod_list_details with a formatted grand total, and can be
 * refreshed by swiping. onCreate attaches an empty TwoDAdapter, turns on the spinner and posts a
 * FirstLoadRunnable to run after 1000 ms. loadList and loadTotal are public so other objects can
 * call them. loadList ends the spinner; loadTotal only updates the total text.
 */
package com.elberio.pos.twothreed.Activity;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.ui.listeners.FirstLoadRunnable;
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

public class TwoGetActivity extends BaseActivity
{
    public static final int DEFAULT_STATE;
    public TextView emptyText, totalText, barTitle;
    public RecyclerView getList;
    public ListDatabase dataLoader;
    public ArrayList<TwoGetItems> getItems;
    public SwipeRefreshLayout refreshLayout;

    static
    {
        DEFAULT_STATE = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two_get);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        dataLoader = new ListDatabase<>(this);

        // Find Views
        barTitle = findViewById(R.id.barText);
        getList = findViewById(R.id.getRV);
        refreshLayout = findViewById(R.id.refresh);
        emptyText = findViewById(R.id.textView40);
        totalText = findViewById(R.id.getTotal);
        getList.setLayoutManager(layoutManager);
        getItems = new ArrayList<>();
        TwoDAdapter adapter = new TwoDAdapter(getItems, "twod_list_details");
        // An adapter is attached even before any data exists. loadList later replaces it with a
        // new one.
        getList.setAdapter(adapter);
        refreshLayout.setRefreshing(true);
        new Handler(Looper.getMainLooper()).postDelayed(new FirstLoadRunnable(this), 1000);

        barTitle.setOnClickListener(new MultiClickListener(this));
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
    }

    public final void loadList()
    {
        // The columns are read by position: 1 is the number and 2 is the amount.
        Cursor cursor = dataLoader.helper.getNumberRows("twod_list_details");

        if(cursor.getCount() > 0)
        {
            emptyText.setVisibility(View.GONE);
            getList.setVisibility(View.VISIBLE);
            // A new list and adapter on each load replace the earlier rows instead of adding to
            // them.
            getItems = new ArrayList<>();

            while (cursor.moveToNext())
            {
                TwoGetItems items = new TwoGetItems();
                cursor.getInt(0);
                items.number = cursor.getString(1);
                items.amount = cursor.getInt(2);
                getItems.add(items);
            }

            TwoDAdapter adapter = new TwoDAdapter(getItems, "twod_list_details");
            getList.setAdapter(adapter);
        }
        else
        {
            // With no rows, the earlier adapter stays attached and only the list view is hidden.
            emptyText.setVisibility(View.VISIBLE);
            getList.setVisibility(View.GONE);
        }
        cursor.close();
        // The spinner is cleared here on both the empty and the filled paths.
        refreshLayout.setRefreshing(false);
    }

    public final void loadTotal()
    {
        // Set Total Details
        int getTotal = 0;
        Cursor totalCursor = dataLoader.helper.getSaleTotal("twod_list_details");

        if(totalCursor.getCount() > 0)
        {
            // Only the first column of the first row is read. An empty result leaves the total at
            // 0.
            if(totalCursor.moveToNext()) getTotal = totalCursor.getInt(0);
        }
        totalCursor.close();
        // The int sum is cast to float for the currency formatter, and any "K" in its output is
        // replaced with the fixed label string.
        totalText.setText(FormatUtils.currencyFormat("my", "MM").format((float) getTotal).replace("K", "\u1000\u103b\u1015\u103a"));
    }
}
