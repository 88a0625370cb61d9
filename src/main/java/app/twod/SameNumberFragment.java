/*
 * Shows grouped numbers for the list named by the intent's "id" extra in a four-column grid, with
 * a count of rows and a plain-text summary of number and amount lines that ends in a total.
 * onCreateView wires the views and posts a first load after one second. loadItems rebuilds the
 * items, adapter, count and summary from a single cursor. Pull-to-refresh goes to a
 * RefreshListener given this fragment, and the copy and share buttons get this fragment with
 * action codes 0 and 1.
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

import data.ListDatabase;
import app.ui.listeners.FirstLoadRunnable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.threed.NumberAdapter;
import app.ui.listeners.RefreshListener;

import com.elberio.pos.twothreed.Model.SameItems;
import com.elberio.pos.twothreed.R;

import java.util.ArrayList;


public class SameNumberFragment extends Fragment {
    public static final int DEFAULT_VALUE = 0;

    public ArrayList<SameItems> items;

    public ListDatabase dbHelper;

    public TextView totalText;
    public RecyclerView sameNumberList;
    public SwipeRefreshLayout refreshLayout;

    /**
     * Replaced with a new builder on each loadItems, so it never keeps lines from an earlier load.
     * It stays empty when there are no rows.
     */
    public StringBuilder summary = new StringBuilder();

    public ImageView copyButton, shareButton;

    public final Handler handler = new Handler(Looper.getMainLooper());


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_same_number, container, false);
        // RecyclerView
        sameNumberList = view.findViewById(R.id.sameRv);
        totalText = view.findViewById(R.id.totalNumber);
        copyButton = view.findViewById(R.id.btnCopy);
        shareButton = view.findViewById(R.id.btnShare);
        refreshLayout = view.findViewById(R.id.swipeRefresh);
        dbHelper = new ListDatabase<>(getContext());

        // Four numbers per grid row.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        sameNumberList.setLayoutManager(layoutManager);
        items = new ArrayList<>();
        NumberAdapter adapter = new NumberAdapter(items);
        sameNumberList.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
        // The spinner stays on until loadItems finishes.
        refreshLayout.setRefreshing(true);
        copyButton.setOnClickListener(new ShareClickListener(this, 0));
        shareButton.setOnClickListener(new ShareClickListener(this, 1));
        handler.postDelayed(
                new FirstLoadRunnable(this), 1000);
        return view;
    }

    public final void loadItems() {
        // Cursor columns: 0 is the number, 1 its count and 2 its amount.
        Cursor list = dbHelper.helper.getSameNumbers("threed_list_details", requireActivity().getIntent().getStringExtra("id"));
        // With no rows, the list, total and summary are cleared.
        if (list.getCount() > 0) {
            items = new ArrayList<>();
            summary = new StringBuilder();
            // For rows ("12",3,500) and ("45",2,300), the count text shows "2" and the summary
            // reads "12 - 500", "45 - 300", the dashed line, then "Total = 800".
            int total = 0;
            int totalCount = 0;
            while (list.moveToNext()) {
                ++totalCount;
                total += list.getInt(2);
                summary.append(list.getString(0)).append(" - ").append(list.getInt(2)).append("\n");
                SameItems item = new SameItems();
                item.number = list.getString(0);
                item.count = list.getInt(1);
                item.amount = list.getInt(2);
                items.add(item);
            }
            NumberAdapter adapter = new NumberAdapter(items);
            sameNumberList.setAdapter(adapter);
            // Shows the number of rows, not the summed amount, which appears only in the summary.
            totalText.setText(String.valueOf(totalCount));
            summary.append("------------------------\n").append("Total = ").append(total);
        } else {
            items = new ArrayList<>();
            summary = new StringBuilder();
            sameNumberList.setAdapter(new NumberAdapter(items));
            totalText.setText("0");
        }
        list.close();
        // Runs in both branches, so each load ends the spinner.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onDestroyView() {
        // The delayed first load goes with the view; a new view posts it again.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
}
