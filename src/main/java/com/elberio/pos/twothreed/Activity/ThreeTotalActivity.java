/*
 * Builds a one-time summary of the 3D tables. Through the ListDatabase helper it sums sales,
 * winner payouts and commission, and derives the amyat figure from them. It then lists the rows of
 * threed_lists. All of this runs once in onCreate, and each cursor is closed before the next query
 * opens.
 */
package com.elberio.pos.twothreed.Activity;

import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import data.ListDatabase;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.threed.TotalAdapter;

import base.BaseActivity;

import com.elberio.pos.twothreed.Model.ListItems;
import com.elberio.pos.twothreed.R;

import java.util.ArrayList;

import app.ui.listeners.MultiClickListener;

import util.AmountFormatter;

public class ThreeTotalActivity extends BaseActivity
{
    public static final int DEFAULT_STATE;
    public TextView barTitle, totalSaleText, totalPayText, totalAmyatText, totalComText, noDataText;
    public RecyclerView totalList;
    public ListDatabase dataHelper;
    public ArrayList<ListItems> listItems;

    static
    {
        DEFAULT_STATE = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_three_total);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        totalSaleText = findViewById(R.id.totalSaleTxt);
        totalPayText = findViewById(R.id.totalPayTxt);
        totalAmyatText = findViewById(R.id.totalAmyatTxt);
        totalComText = findViewById(R.id.totalComText);
        barTitle = findViewById(R.id.barText);
        noDataText = findViewById(R.id.noDataToShow);
        totalList = findViewById(R.id.totalRV);
        totalList.setLayoutManager(layoutManager);
        // Every total and row query below goes through the helper field of this object.
        dataHelper = new ListDatabase<>(this);

        barTitle.setOnClickListener(new MultiClickListener(this));

        // One formatter, built with the argument 1, formats all four figures so they display
        // alike.
        AmountFormatter tools = new AmountFormatter(1);
        // Set Total Sale
        float totalSale = 0;
        Cursor saleCursor = dataHelper.helper.getSaleTotal("threed_list_details");

        if(saleCursor.getCount() > 0)
        {
            // Only the first row is read. An empty result leaves the sale total at 0, and the pay
            // query below does the same.
            if(saleCursor.moveToNext()) totalSale = saleCursor.getInt(0);
        }
        saleCursor.close();

        // Set Total Pay
        float totalPay = 0;
        Cursor payCursor = dataHelper.helper.getWinnerTotal("threed_winner_lists");

        if(payCursor.getCount() > 0)
        {
            if(payCursor.moveToNext()) totalPay = payCursor.getInt(0);
        }
        payCursor.close();

        // Set Commission and Amyat (Sale - (Pay + Commission))
        float amyat = 0;
        float commission = 0;
        Cursor amyatCursor = dataHelper.helper.getCommissionTotal("threed_winner_lists");

        if(amyatCursor.getCount() > 0)
        {
            // Commission is read with getFloat, unlike the int sums, so a fractional commission
            // keeps its decimals.
            if(amyatCursor.moveToNext()) commission = amyatCursor.getFloat(0);
        }
        amyatCursor.close();

        // Example: sale 100000, pay 80000 and commission 5000 give amyat 15000. With pay 98000 the
        // result is -3000.
        amyat = (totalSale - (totalPay + commission));
        String amyatText = String.valueOf(amyat);
        // The sign is tested on the string form. A negative value prints with a minus and turns
        // the text red; any other value shows green.
        if (amyatText.contains("-")) totalAmyatText.setTextColor(Color.RED);
        else totalAmyatText.setTextColor(Color.parseColor("#00C853"));

        totalSaleText.setText(tools.format(totalSale));
        totalPayText.setText(tools.format(totalPay));
        totalComText.setText(tools.format(commission));
        totalAmyatText.setText(tools.format(amyat));

        // Set Lists in RecyclerView
        Cursor cursor = dataHelper.helper.getAllRows("threed_lists");

        // When there are no lists, the RecyclerView is hidden and no adapter is set, so listItems
        // stays null.
        if(cursor.getCount() > 0)
        {
            totalList.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.GONE);
            listItems = new ArrayList<>();

            while (cursor.moveToNext())
            {
                ListItems items = new ListItems();
                // Column 0 is the id, column 1 the title and column 3 created_at as a long. Column 2
                // is not used here.
                items.title = cursor.getString(1);
                items.id = cursor.getInt(0);
                items.createdAt = cursor.getLong(3);
                listItems.add(items);
            }

            // The adapter gets the list built above, which holds id, title and createdAt for each
            // row.
            TotalAdapter adapter = new TotalAdapter(listItems);
            totalList.setAdapter(adapter);
        }
        else
        {
            totalList.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
        }
        cursor.close();
    }
}
