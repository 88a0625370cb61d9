/*
 * Lists the saved threed_lists rows in a RecyclerView and shows an empty-state view when there are
 * none. onCreateView opens the ListDatabase, shows the refresh spinner and posts a
 * FirstLoadRunnable 200 ms later. Pull-to-refresh and the title callback both go through
 * ListSaveCallback to loadList. loadList rebuilds the items and adapter and always stops the
 * spinner.
 */
package app.twod;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.listeners.FirstLoadRunnable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.threed.ListAdapter;
import app.ui.listeners.MultiClickListener;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elberio.pos.twothreed.Model.ListItems;
import com.elberio.pos.twothreed.R;

import java.util.ArrayList;

public class ThreeDigitFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;
    public ArrayList<ListItems> items;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public TextView emptyView;
    public FloatingActionButton addButton;
    public data.ListDatabase dbHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_three_digit, container, false);

        final Context context = getContext();

        dbHelper = new data.ListDatabase<>(context);

        addButton = view.findViewById(R.id.floatAddThreeBtn);
        emptyView = view.findViewById(R.id.noThreeData);
        refreshLayout = view.findViewById(R.id.refreshLayout);

        // Setup recycler view
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView = view.findViewById(R.id.threeListRV);
        recyclerView.setLayoutManager(layoutManager);

        // This first adapter wraps an empty list; loadList later replaces both the list and the
        // adapter rather than updating this one.
        items = new ArrayList<>();
        RecyclerView.Adapter adapter = new ListAdapter(items);
        recyclerView.setAdapter(adapter);

        // The spinner shows until loadList, which ends by clearing it, runs after the delay.
        refreshLayout.setRefreshing(true);

        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new FirstLoadRunnable(this), 200);

        addButton.setOnClickListener(new MultiClickListener(this));
        refreshLayout.setOnRefreshListener(new ListSaveCallback(this, 0));

        return view;
    }

    public final void loadList() {
        Cursor data = dbHelper.helper.getAllRows("threed_lists");

        // With zero rows, the previous items and adapter stay attached but hidden, and only the
        // empty view is shown.
        if (data.getCount() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            items = new ArrayList<>();

            while (data.moveToNext()) {
                ListItems obj = new ListItems();
                // Columns are read by position 0 to 3 as id, title, state and created time, so the
                // table's column order must match.
                obj.id = data.getInt(0);
                obj.title = data.getString(1);
                obj.state = data.getInt(2);
                obj.createdAt = data.getLong(3);
                items.add(obj);
            }

            RecyclerView.Adapter adapter = new ListAdapter(items);
            recyclerView.setAdapter(adapter);
        } else {
            // Hide recycler view
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
        // Closing the cursor and stopping the spinner happen in both branches, so a refresh that
        // finds no rows still ends the spinner.
        data.close();
        refreshLayout.setRefreshing(false);
    }
}
