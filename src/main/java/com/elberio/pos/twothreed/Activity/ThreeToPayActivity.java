/*
 * Shows the rows of the winner_to_pay_threed table as a list, with a formatted payment total, a
 * swipe refresh and a delete-all button. onCreate binds the views, hides the list and the empty
 * label, wires the listeners and loads the rows at once. loadPayRows is public so the listeners
 * can call it again. Each call opens its own DatabaseHelper, builds a new item list and adapter,
 * reads the total, and then closes both cursors and the helper.
 */
package com.elberio.pos.twothreed.Activity;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.threed.ToPayAdapter;

import base.BaseActivity;

import com.elberio.pos.twothreed.Model.CalItems;
import com.elberio.pos.twothreed.R;

import database.DatabaseHelper;

import java.util.ArrayList;

import app.ui.listeners.ThreeToPayClickListener;
import app.ui.listeners.ThreeToPayDeleteListener;

import util.FormatUtils;

public class ThreeToPayActivity extends BaseActivity
{
    public TextView barTitle, emptyLabel, payTotal, deleteAllButton;
    public RecyclerView payList;
    public SwipeRefreshLayout refreshLayout;
    public ArrayList<CalItems> items;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_three_to_pay);
        barTitle = findViewById(R.id.barText);
        emptyLabel = findViewById(R.id.textView19);
        payTotal = findViewById(R.id.payTotal);
        deleteAllButton = findViewById(R.id.deleteAll);
        refreshLayout = findViewById(R.id.payRefresh);
        // The spinner shows from the start. loadPayRows turns it off as its last step, whether or
        // not any rows exist.
        refreshLayout.setRefreshing(true);
        payList = findViewById(R.id.payRV);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        payList.setLayoutManager(layoutManager);
        emptyLabel.setVisibility(View.GONE);
        payList.setVisibility(View.GONE);

        // The title and the delete-all button share one listener class; mode 0 and mode 1 choose
        // the action each click runs.
        barTitle.setOnClickListener(new ThreeToPayClickListener(this, 0));
        refreshLayout.setOnRefreshListener(new ThreeToPayDeleteListener(this, 0));
        deleteAllButton.setOnClickListener(new ThreeToPayClickListener(this, 1));

        loadPayRows();
    }

    public final void loadPayRows()
    {
        DatabaseHelper db = new DatabaseHelper(this);
        Cursor cursor = db.getAllRows("winner_to_pay_threed");

        if(cursor.getCount() > 0)
        {
            emptyLabel.setVisibility(View.GONE);
            payList.setVisibility(View.VISIBLE);
            deleteAllButton.setVisibility(View.VISIBLE);
            // A new list is built on every load, so a reload replaces the rows instead of adding
            // to them.
            items = new ArrayList<>();

            while (cursor.moveToNext())
            {
                CalItems calItems = new CalItems();
                calItems.id = cursor.getInt(0);
                calItems.name = cursor.getString(1);
                calItems.number = cursor.getString(2);
                calItems.amount = cursor.getInt(3);
                calItems.payAmount = cursor.getInt(4);
                // The sixth column is an integer flag, and only the value 1 counts as paid.
                calItems.paid = cursor.getInt(5) == 1;
                items.add(calItems);
            }

            ToPayAdapter adapter = new ToPayAdapter(items, "winner_to_pay_threed");
            payList.setAdapter(adapter);
        }
        else
        {
            emptyLabel.setVisibility(View.VISIBLE);
            payList.setVisibility(View.GONE);
            // With no rows the delete-all button is hidden, so it is only offered when there is
            // something to delete.
            deleteAllButton.setVisibility(View.GONE);
        }
        cursor.close();

        // Set Payment Total
        float total = 0;
        Cursor totalCursor = db.getPayTotal("winner_to_pay_threed");
        if(totalCursor.getCount() > 0)
        {
            // Only the first column of the first row is read. An empty result leaves the total at
            // 0.
            if(totalCursor.moveToNext()) total = totalCursor.getInt(0);
        }
        totalCursor.close();
        db.close();
        // The total is read as an int and widened to float for the currency formatter. Any "K" in
        // the formatted text is replaced with the fixed label string.
        payTotal.setText(FormatUtils.currencyFormat("my", "MM").format(total).replace("K", "\u1000\u103b\u1015\u103a"));
        refreshLayout.setRefreshing(false);
    }
}
