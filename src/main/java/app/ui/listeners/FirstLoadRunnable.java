/*
 * Runs the first data load for ten screens and picks the work by the index its constructor set.
 * For the totals screen it does the loading inline. It reads three aggregate cursors into sale,
 * pay and commission totals, derives the balance and its colour, then turns the list rows into
 * ListItems for a new TotalAdapter2. Every other case casts the target and calls that screen's own
 * load methods. Where two are called, they run in a fixed order.
 */
package app.ui.listeners;

import android.database.Cursor;
import android.graphics.Color;
import android.view.View;

import app.threed.TotalAdapter2;
import app.twod.AddDetailFragment;
import app.twod.SameNumberFragment;
import app.twod.SameNumberFragment2;
import app.twod.ThreeDFragment;
import app.twod.ThreeDigitFragment;
import app.twod.TwoDTableFragment;
import app.twod.TwoDigitListFragment;

import com.elberio.pos.twothreed.Activity.TotalActivity;
import com.elberio.pos.twothreed.Activity.TwoGetActivity;
import com.elberio.pos.twothreed.Activity.TwoToPayActivity;
import com.elberio.pos.twothreed.Model.ListItems;

import database.DatabaseHelper;

import java.util.ArrayList;

import util.AmountFormatter;

/**
 * The delayed first load each screen posts from its onCreate or onCreateView; each constructor
 * fixes both index and target, so the cast in run always matches.
 */
public final class FirstLoadRunnable implements Runnable {

    public final int index;             // each screen's case
    public final Object target;         // activity or fragment to load

    // TotalActivity -- case 0
    public FirstLoadRunnable(TotalActivity activity) {
        this.index = 0;
        this.target = activity;
    }

    // TwoGetActivity -- case 1
    public FirstLoadRunnable(TwoGetActivity activity) {
        this.index = 1;
        this.target = activity;
    }

    // TwoToPayActivity -- case 2
    public FirstLoadRunnable(TwoToPayActivity activity) {
        this.index = 2;
        this.target = activity;
    }

    // AddDetailFragment -- case 3
    public FirstLoadRunnable(AddDetailFragment fragment) {
        this.index = 3;
        this.target = fragment;
    }

    // SameNumberFragment -- case 4
    public FirstLoadRunnable(SameNumberFragment fragment) {
        this.index = 4;
        this.target = fragment;
    }

    // SameNumberFragment2 -- case 5
    public FirstLoadRunnable(SameNumberFragment2 fragment) {
        this.index = 5;
        this.target = fragment;
    }

    // ThreeDFragment -- case 6
    public FirstLoadRunnable(ThreeDFragment fragment) {
        this.index = 6;
        this.target = fragment;
    }

    // ThreeDigitFragment -- case 7
    public FirstLoadRunnable(ThreeDigitFragment fragment) {
        this.index = 7;
        this.target = fragment;
    }

    // TwoDTableFragment -- case 8
    public FirstLoadRunnable(TwoDTableFragment fragment) {
        this.index = 8;
        this.target = fragment;
    }

    // TwoDigitListFragment -- case 9
    public FirstLoadRunnable(TwoDigitListFragment fragment) {
        this.index = 9;
        this.target = fragment;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0: {
                TotalActivity activity = (TotalActivity) target;
                // The activity's dataLoader must already be set when this runs, since its helper
                // serves every query below.
                DatabaseHelper helper = activity.dataLoader.helper;
                AmountFormatter tools = new AmountFormatter(1);
                float totalSale = 0;
                // Each total is read the same way. If the cursor has a row, column 0 of its first
                // row is taken. An empty cursor leaves the total at 0. The cursor is closed before
                // the next query.
                Cursor saleCursor = helper.getSaleTotal("twod_list_details");
                // getInt drops any fraction, so the sale and pay totals are whole numbers stored
                // in floats. The commission below uses getFloat and keeps its fraction.
                if (saleCursor.getCount() > 0 && saleCursor.moveToNext()) totalSale = saleCursor.getInt(0);
                saleCursor.close();

                float totalPay = 0;
                Cursor payCursor = helper.getWinnerTotal("twod_winner_lists");
                if (payCursor.getCount() > 0 && payCursor.moveToNext()) totalPay = payCursor.getInt(0);
                payCursor.close();

                float commission = 0;
                Cursor comCursor = helper.getCommissionTotal("twod_winner_lists");
                if (comCursor.getCount() > 0 && comCursor.moveToNext()) commission = comCursor.getFloat(0);
                comCursor.close();

                // Balance (amyat) = sale - (pay + commission); red below zero, green otherwise.
                float amyat = totalSale - (totalPay + commission);
                // String.valueOf of a negative float begins with a minus sign, so this text test
                // is what picks the colour. For example, sale 10000, pay 9000 and commission 1500
                // give -500.0, shown in red. Sale 10000, pay 8000 and commission 500 give 1500.0,
                // shown in green.
                if (String.valueOf(amyat).contains("-")) activity.totalAmyatText.setTextColor(Color.RED);
                else activity.totalAmyatText.setTextColor(Color.parseColor("#00C853"));

                // One AmountFormatter(1) instance formats all four figures.
                activity.totalSaleText.setText(tools.format(totalSale));
                activity.totalPayText.setText(tools.format(totalPay));
                activity.totalComText.setText(tools.format(commission));
                activity.totalAmyatText.setText(tools.format(amyat));

                // Lists: columns id, title, time, state, created_at.
                Cursor cursor = helper.getAllRows("twod_lists");
                // When there are no list rows, activity.listItems and the old adapter are left as
                // they were, and only the visibility switches to the no-data text.
                if (cursor.getCount() > 0) {
                    activity.totalList.setVisibility(View.VISIBLE);
                    activity.noDataText.setVisibility(View.GONE);
                    // A fresh list replaces the old one on each load, so a second run does not
                    // duplicate rows, and a new adapter is set around it.
                    activity.listItems = new ArrayList<>();
                    while (cursor.moveToNext()) {
                        ListItems items = new ListItems();
                        items.id = cursor.getInt(0);
                        items.title = cursor.getString(1);
                        // The time and state columns are not read into the item.
                        items.createdAt = cursor.getLong(4);
                        activity.listItems.add(items);
                    }
                    activity.totalList.setAdapter(new TotalAdapter2(activity.listItems));
                } else {
                    activity.totalList.setVisibility(View.GONE);
                    activity.noDataText.setVisibility(View.VISIBLE);
                }
                // The cursor is closed on both the filled and the empty branch.
                cursor.close();
                return;
            }
            // From here on, each case passes the work to the screen. The two-call cases run in the
            // order written: loadList before loadTotal here, details before blocks for
            // AddDetailFragment, and blocks before details for ThreeDFragment.
            case 1: {
                TwoGetActivity activity = (TwoGetActivity) target;
                activity.loadList();
                activity.loadTotal();
                return;
            }
            case 2:
                ((TwoToPayActivity) target).loadPayRows();
                return;
            case 3: {
                AddDetailFragment fragment = (AddDetailFragment) target;
                fragment.loadDetails();
                fragment.loadBlocks();
                return;
            }
            case 4:
                ((SameNumberFragment) target).loadItems();
                return;
            case 5:
                ((SameNumberFragment2) target).loadNumbers();
                return;
            case 6: {
                ThreeDFragment fragment = (ThreeDFragment) target;
                fragment.loadBlocks();
                fragment.loadDetails();
                return;
            }
            case 7:
                ((ThreeDigitFragment) target).loadList();
                return;
            case 8:
                ((TwoDTableFragment) target).generateNumbers();
                return;

            // Index 9 only, coming from the TwoDigitListFragment constructor.
            default:
                ((TwoDigitListFragment) target).loadLists();
                return;
        }
    }
}
