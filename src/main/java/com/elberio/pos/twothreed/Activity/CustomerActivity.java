package com.elberio.pos.twothreed.Activity;

import android.os.Bundle;
import android.widget.TextView;

import base.BaseActivity;

import com.elberio.pos.twothreed.R;

import app.ui.listeners.CustomerClickListener;

/**
 * One customer's screen, from the extras "name" and "money"; its calculate button opens the
 * commission dialog of CustomerClickListener.
 */
public class CustomerActivity extends BaseActivity
{
    public TextView nameText, moneyText;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer);

        // Find Views
        nameText = findViewById(R.id.customerName);
        moneyText = findViewById(R.id.customerMoney);
        TextView btnCalculate = findViewById(R.id.btnCalculate);
        TextView btnBack = findViewById(R.id.btnBack);

        // A missing "name" extra leaves the name empty.
        nameText.setText(getIntent().getStringExtra("name"));
        // A missing "money" extra shows 0. The value is read as an int, so it has no decimals.
        moneyText.setText(String.valueOf(getIntent().getIntExtra("money", 0)));

        // Index 0 opens the calculate dialog, any other index closes the screen.
        btnCalculate.setOnClickListener(new CustomerClickListener(this, 0));
        btnBack.setOnClickListener(new CustomerClickListener(this, 1));
    }
}
