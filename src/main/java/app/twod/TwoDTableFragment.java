/*
 * Shows every two-digit number from 00 to 99 in a four-column grid backed by NumberAdapter2, which
 * also gets the intent's list id and twoLimit. The view starts with an empty adapter and a
 * spinning refresh. A FirstLoadRunnable is posted after two seconds, and a RefreshListener is
 * given this fragment. generateNumbers rebuilds the list and stops the spinner.
 */
package app.twod;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.listeners.FirstLoadRunnable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.threed.NumberAdapter2;
import app.ui.listeners.MultiClickListener;
import app.ui.listeners.RefreshListener;

import com.elberio.pos.twothreed.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

public class TwoDTableFragment extends Fragment {

    public ArrayList<String> numbers;
    public int twoLimit;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView tableRecycler;
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_table, container, false);
        swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
        tableRecycler = rootView.findViewById(R.id.tableRv);
        swipeRefresh.setRefreshing(true);
        tableRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        numbers = new ArrayList<>();
        NumberAdapter2 numberAdapter = new NumberAdapter2(numbers, requireActivity().getIntent().getStringExtra("id"), twoLimit);
        tableRecycler.setAdapter(numberAdapter);
        swipeRefresh.setOnRefreshListener(new RefreshListener(this));
        // Read from the settings screen's preferences with a default of 5000; adapters built later
        // by generateNumbers get this value.
        twoLimit = requireActivity().getSharedPreferences("two_three_pos", Context.MODE_PRIVATE).getInt("twoLimit", 5000);
        ((TextView) rootView.findViewById(R.id.btnPro)).setOnClickListener(new MultiClickListener(this));
        handler.postDelayed(new FirstLoadRunnable(this), 2000);
        return rootView;
    }

    public final void generateNumbers() {
        numbers = new ArrayList<>();
        // The nested loops give 100 strings: i = 0, j = 7 gives "0" + 7 = "07", so single digits
        // keep a leading zero.
        for (int i = 0; i < 10; i++) {
            for (int j = 0; j < 10; j++) {
                numbers.add(String.valueOf(i) + j);
            }
        }
        // No duplicates arise here, so the set keeps all 100. The sort is needed because HashSet
        // loses order, and for digit strings of equal length text order matches number order.
        HashSet<String> reversedNumbers = new HashSet<>(numbers);
        numbers.clear();
        numbers.addAll(reversedNumbers);
        Collections.sort(numbers);
        NumberAdapter2 numberAdapter = new NumberAdapter2(numbers, requireActivity().getIntent().getStringExtra("id"), twoLimit);
        tableRecycler.setAdapter(numberAdapter);
        // Stops the spinner started in onCreateView.
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onDestroyView() {
        // The delayed first load goes with the view; a new view posts it again.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
}
