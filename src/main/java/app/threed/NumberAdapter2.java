package app.threed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elberio.pos.twothreed.R;

import java.util.ArrayList;

import data.ListDatabase;
import util.AmountFormatter;

/**
 * The 00-99 grid of one 2D list: each number with the amount staked on it in the list, shown in
 * red once it is over the 2D limit.
 */
public class NumberAdapter2 extends RecyclerView.Adapter {

    public ArrayList<String> numbers;
    public String listId;
    public int twoLimit;
    /**
     * Made lazily from the parent's context in onCreateViewHolder, so it is set before the first
     * bind.
     */
    public ListDatabase loader;

    public NumberAdapter2(ArrayList<String> numbers, String listId, int twoLimit) {
        this.numbers = numbers;
        this.listId = listId;
        this.twoLimit = twoLimit;
    }

    @Override
    public int getItemCount() {
        return numbers.size();
    }

    @Override
    public TableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view = inflater.inflate(R.layout.table_holder, parent, false);
        if (loader == null) loader = new ListDatabase(parent.getContext());
        return new TableViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TableViewHolder viewHolder = (TableViewHolder) holder;
        String number = numbers.get(position);
        // One database lookup per bind, for this number in this list only.
        int amount = loader.getPayRate(number, listId);

        viewHolder.numberText.setText(number);
        viewHolder.amountText.setText(new AmountFormatter(1).format((float) amount));
        // The colour is set on both branches, so a recycled cell never keeps the other one.
        if (amount > twoLimit) {
            viewHolder.amountText.setTextColor(Color.RED);
        } else {
            viewHolder.amountText.setTextColor(Color.parseColor("#212121"));
        }
    }

    public class TableViewHolder extends RecyclerView.ViewHolder {
        public final TextView numberText;
        public final TextView amountText;

        public TableViewHolder(View view) {
            super(view);
            numberText = view.findViewById(R.id.tableNumber);
            amountText = view.findViewById(R.id.tableAmount);
        }
    }
}
