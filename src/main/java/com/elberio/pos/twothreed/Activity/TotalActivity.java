/*
 * Sets up the overall totals screen. It binds the same summary text views and list as the 3D
 * totals screen and creates a ListDatabase. It then hands the filling of those views to a
 * FirstLoadRunnable posted on the main thread. The fields are public, so that runnable and the
 * title's click listener can reach them.
 */
package com.elberio.pos.twothreed.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import app.ui.listeners.FirstLoadRunnable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import com.elberio.pos.twothreed.Model.ListItems;
import com.elberio.pos.twothreed.R;

import data.ListDatabase;

import java.util.ArrayList;

import app.ui.listeners.MultiClickListener;

public class TotalActivity extends BaseActivity
{
    public static final int DEFAULT_STATE;
    public TextView barTitle, totalSaleText, totalPayText, totalAmyatText, totalComText, noDataText;
    public RecyclerView totalList;
    public ListDatabase dataLoader;
    public ArrayList<ListItems> listItems;

    static
    {
        DEFAULT_STATE = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_total);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        totalSaleText = findViewById(R.id.totalSaleTxt);
        totalPayText = findViewById(R.id.totalPayTxt);
        totalAmyatText = findViewById(R.id.totalAmyatTxt);
        totalComText = findViewById(R.id.totalComText);
        barTitle = findViewById(R.id.barText);
        noDataText = findViewById(R.id.noDataToShow);
        totalList = findViewById(R.id.totalRV);
        totalList.setLayoutManager(layoutManager);
        dataLoader = new ListDatabase<>(this);

        barTitle.setOnClickListener(new MultiClickListener(this));

        // The 200 ms delay lets onCreate return and the layout appear before the first load runs
        // on the main looper.
        new Handler(Looper.getMainLooper()).postDelayed(new FirstLoadRunnable(this), 200);
    }
}
