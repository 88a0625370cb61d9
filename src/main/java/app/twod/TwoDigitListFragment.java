/*
 * Lists every twod_lists row in a recycler and lets the user add lists or pull to refresh.
 * onCreateView wires the views, starts the refresh spinner and posts FirstLoadRunnable on the main
 * looper after 200 ms. loadLists reads all rows, builds a new ListAdapter2 and turns the spinner
 * off. ListDialogCallback and TwoDigitListClickListener call back into the public fields and
 * loadLists.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.ui.listeners.FirstLoadRunnable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elberio.pos.twothreed.Model.ListItems;
import com.elberio.pos.twothreed.R;

import java.util.ArrayList;

import app.threed.ListAdapter2;
import data.ListDatabase;

public class TwoDigitListFragment extends Fragment {
    public ArrayList<ListItems> lists;
    public ListAdapter2 adapter;
    public ListDatabase database;
    /**
     * After a load, this holds the item built from the last row read.
     */
    public ListItems selectedList;
    /**
     * Running count of rows read by loadLists. It is not reset between calls, so two loads of 3
     * rows leave it at 6.
     */
    public int count = 0;
    public SwipeRefreshLayout refreshLayout;
    public TextView noDataText;
    public FloatingActionButton addButton;
    public RecyclerView listRv;
    public final static int defaultIndex = 0;

    public TwoDigitListFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.two_digit_fragment, container, false);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        listRv = view.findViewById(R.id.twoListRv);
        refreshLayout = view.findViewById(R.id.refreshTwo);
        noDataText = view.findViewById(R.id.noData);
        addButton = view.findViewById(R.id.floatAddBtn);
        database = new ListDatabase<>(getContext());
        listRv.setLayoutManager(manager);

        // adapter is still null here, so the recycler stays empty until loadLists sets one.
        listRv.setAdapter(adapter);
        // The spinner keeps turning until loadLists switches it off.
        refreshLayout.setRefreshing(true);

        ImageView twoLive = view.findViewById(R.id.twoLive);
        twoLive.setOnClickListener(new TwoDigitListClickListener(this, 0));
        // The first load is posted 200 ms later on the main looper, after this method has returned
        // the view.
        new Handler(Looper.getMainLooper()).postDelayed(new FirstLoadRunnable(this), 200);
        addButton.setOnClickListener(new TwoDigitListClickListener(this, 1));
        refreshLayout.setOnRefreshListener(new ListDialogCallback(this, 0));
        return view;
    }


    public final void loadLists() {
        // Columns are read by position, so the table must keep id, title, time, state and
        // created_at in that order.
        Cursor resultSet = database.helper.getAllRows("twod_lists");

        // An empty table hides the recycler and shows noDataText, leaving the previous lists and
        // adapter in place.
        if (resultSet.getCount() > 0) {
            listRv.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.GONE);

            lists = new ArrayList<>();
            while (resultSet.moveToNext()) {
                selectedList = new ListItems();
                selectedList.id = resultSet.getInt(0);
                selectedList.title = resultSet.getString(1);
                selectedList.time = resultSet.getString(2);
                selectedList.state = resultSet.getInt(3);
                selectedList.createdAt = resultSet.getLong(4);

                lists.add(selectedList);
                count++;
            }
            // Each load builds a new adapter and replaces the old one instead of updating it.
            adapter = new ListAdapter2(lists);
            listRv.setAdapter(adapter);

        } else {
            listRv.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
        }
        resultSet.close();
        // This runs on both branches, so the spinner stops even when there is no data.
        refreshLayout.setRefreshing(false);
    }
}
