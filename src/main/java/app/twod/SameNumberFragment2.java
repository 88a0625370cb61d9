/*
 * Lists, in a four-column grid, the rows that the database helper's getSameNumbers returns for
 * twod_list_details and the id in the hosting activity's intent, together with a row count and a
 * shareable text summary. onCreateView wires the views, starts the refresh spinner and schedules
 * the first load; later swipe refreshes go through RefreshListener. loadNumbers rebuilds items,
 * the adapter, the total and numbersText in one pass and then stops the spinner. CopyShareListener
 * reads numbersText afterwards.
 */
package app.twod;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.listeners.FirstLoadRunnable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import data.ListDatabase;
import app.threed.NumberAdapter;
import app.ui.listeners.RefreshListener;

import com.elberio.pos.twothreed.Model.SameItems;
import com.elberio.pos.twothreed.R;

import java.util.ArrayList;

public class SameNumberFragment2 extends Fragment {

    public static final int DEFAULT_INDEX = 0;

    public RecyclerView numberList;
    public TextView totalNumber;
    public ImageView copyButton;
    public ImageView shareButton;
    public ArrayList<SameItems> items;
    public ListDatabase db;
    public StringBuilder numbersText = new StringBuilder();
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Bound to the main looper so posted loads touch views on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_same_number, container, false);
        numberList = (RecyclerView) view.findViewById(R.id.sameRv);
        copyButton = (ImageView) view.findViewById(R.id.btnCopy);
        shareButton = (ImageView) view.findViewById(R.id.btnShare);
        totalNumber = (TextView) view.findViewById(R.id.totalNumber);
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefresh);
        db = new ListDatabase(getContext());
        GridLayoutManager numberLayoutManager = new GridLayoutManager(getContext(), 4);
        numberList.setLayoutManager(numberLayoutManager);
        items = new ArrayList<>();
        // An empty list is attached up front so the grid has an adapter before the first load
        // runs.
        NumberAdapter numberAdapter = new NumberAdapter(items);
        numberList.setAdapter(numberAdapter);
        swipeRefresh.setOnRefreshListener(new RefreshListener(this));
        // The spinner shows at once; loadNumbers turns it off in both of its branches.
        swipeRefresh.setRefreshing(true);
        copyButton.setOnClickListener(new CopyShareListener(this, 0));
        shareButton.setOnClickListener(new CopyShareListener(this, 1));
        // The first load runs one second after the view is created, on the main thread, through
        // FirstLoadRunnable.
        handler.postDelayed(new FirstLoadRunnable(this), 1000);
        return view;
    }

    public final void loadNumbers() {
        // Column 0 is the number text, column 1 its count and column 2 its amount. For example,
        // rows ("12", 3, 500) and ("45", 1, 200) give a total of 2 and numbersText "12 - 500\n45 -
        // 200\n------------------------\nTotal = 700".
        Cursor cursor = db.helper.getSameNumbers(
                "twod_list_details",
                requireActivity().getIntent().getStringExtra("id")
        );
        // When there are no rows, the list, text and total are cleared.
        if (cursor.getCount() > 0) {
            // Fresh objects replace the previous ones, and a new adapter is set below instead of
            // notifying the old one.
            items = new ArrayList<>();
            numbersText = new StringBuilder();
            int totalItems = 0;//Total Number of items
            int totalPayMoney = 0;//Total Money
            while (cursor.moveToNext()) {
                // totalItems counts rows, not the per-row count in column 1, while totalPayMoney
                // sums column 2 as an int.
                totalItems += 1;
                totalPayMoney += cursor.getInt(2);
                numbersText.append(cursor.getString(0))
                        .append(" - ")
                        .append(cursor.getInt(2))
                        .append("\n");
                SameItems sameItems = new SameItems();
                sameItems.number = cursor.getString(0);
                sameItems.count = cursor.getInt(1);
                sameItems.amount = cursor.getInt(2);
                items.add(sameItems);
            }
            NumberAdapter numberAdapter = new NumberAdapter(items);
            numberList.setAdapter(numberAdapter);
            totalNumber.setText(String.valueOf(totalItems));
            numbersText.append("------------------------\n")
                    .append("Total = ")
                    .append(totalPayMoney);
        } else {
            items = new ArrayList<>();
            numbersText = new StringBuilder();
            numberList.setAdapter(new NumberAdapter(items));
            totalNumber.setText("0");
        }
        // The cursor is closed after either branch, before the spinner stops.
        cursor.close();
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onDestroyView() {
        // The delayed first load goes with the view; a new view posts it again.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

}
