/*
 * Shows the rows of the 2D winner_to_pay table with a payment total, a swipe refresh and a
 * delete-all button. It uses the same views and steps as the 3D pay screen. Unlike that screen,
 * onCreate does not load at once. The first loadPayRows runs through a FirstLoadRunnable posted
 * 1000 ms later, with the spinner already on. Each load opens and closes its own DatabaseHelper,
 * rebuilds the item list and adapter, and reads the total.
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

import app.threed.ToPayAdapter;

import base.BaseActivity;

import com.elberio.pos.twothreed.Model.CalItems;
import com.elberio.pos.twothreed.R;

import database.DatabaseHelper;

import java.util.ArrayList;

import app.ui.listeners.TwoToPayClickListener;
import app.ui.listeners.TwoToPayDeleteListener;

import util.FormatUtils;

public class TwoToPayActivity extends BaseActivity
{
    public TextView barTitle, emptyLabel, payTotal, deleteAllButton;
    public RecyclerView payList;
    public SwipeRefreshLayout refreshLayout;
    public ArrayList<CalItems> items;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two_to_pay);
        barTitle = findViewById(R.id.barText);
        emptyLabel = findViewById(R.id.textView19);
        payTotal = findViewById(R.id.payTotal);
        deleteAllButton = findViewById(R.id.deleteAll);
        refreshLayout = findViewById(R.id.payRefresh);
        // The spinner starts before the delayed first load, and loadPayRows clears it as its last
        // step.
        refreshLayout.setRefreshing(true);
        payList = findViewById(R.id.payRV);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        payList.setLayoutManager(layoutManager);
        // The list and the empty label both stay hidden until the load decides which one to show.
        emptyLabel.setVisibility(View.GONE);
        payList.setVisibility(View.GONE);
        // The title and the delete-all button share one listener class; mode 0 and mode 1 choose
        // each click's action.
        barTitle.setOnClickListener(new TwoToPayClickListener(this, 0));
        refreshLayout.setOnRefreshListener(new TwoToPayDeleteListener(this, 0));
        deleteAllButton.setOnClickListener(new TwoToPayClickListener(this, 1));

        new Handler(Looper.getMainLooper()).postDelayed(new FirstLoadRunnable(this), 1000);
    }

    public final void loadPayRows()
    {
        // A new helper is made on each call and closed only after both cursors have been read.
        DatabaseHelper db = new DatabaseHelper(this);
        Cursor cursor = db.getAllRows("winner_to_pay");

        if(cursor.getCount() > 0)
        {
            emptyLabel.setVisibility(View.GONE);
            payList.setVisibility(View.VISIBLE);
            deleteAllButton.setVisibility(View.VISIBLE);
            // A new list on each load means a reload replaces the rows instead of adding to them.
            items = new ArrayList<>();

            // Columns are read by position: id, name, number, amount, payAmount. Every 2D row holds
            // its payout, so the row shows the stored payAmount.
            while (cursor.moveToNext())
            {
                CalItems calItems = new CalItems();
                calItems.id = cursor.getInt(0);
                calItems.name = cursor.getString(1);
                calItems.number = cursor.getString(2);
                calItems.amount = cursor.getInt(3);
                calItems.payAmount = cursor.getInt(4);
                calItems.paid = true;
                items.add(calItems);
            }

            ToPayAdapter adapter = new ToPayAdapter(items, "winner_to_pay");
            payList.setAdapter(adapter);
        }
        else
        {
            emptyLabel.setVisibility(View.VISIBLE);
            payList.setVisibility(View.GONE);
            // With no rows the delete-all button is hidden, so it only shows when there are rows
            // to delete.
            deleteAllButton.setVisibility(View.GONE);
        }
        cursor.close();

        // Set Payment Total
        float total = 0;
        Cursor totalCursor = db.getPayTotal("winner_to_pay");
        if(totalCursor.getCount() > 0)
        {
            // Only the first column of the first row is read. An empty result leaves the total at
            // 0.
            if(totalCursor.moveToNext()) total = totalCursor.getInt(0);
        }
        totalCursor.close();
        db.close();
        // The int total, widened to float, is formatted as currency, and any "K" is replaced with
        // the fixed label string.
        payTotal.setText(FormatUtils.currencyFormat("my", "MM").format(total).replace("K", "\u1000\u103b\u1015\u103a"));
        refreshLayout.setRefreshing(false);
    }
}
