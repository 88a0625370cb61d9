/*
 * Fills one grid cell per SameItems entry, using the same_number_holder layout. Each cell has
 * three text views, for the number, the count and the amount. The holder finds these once, and
 * each bind reads the entry at that position and writes its three values. The count and the amount
 * are turned into text here: the count with String.valueOf and the amount with an AmountFormatter.
 */
package app.threed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elberio.pos.twothreed.Model.SameItems;
import com.elberio.pos.twothreed.R;

import java.util.ArrayList;

import util.AmountFormatter;

/**
 * Grid cells of the same-number screens: each number with how many bets and how much are on it.
 */
public class NumberAdapter extends RecyclerView.Adapter {

    /**
     * The list is shared with the caller by reference. getItemCount and every bind read it
     * directly, so it must not change without a notify call.
     */
    public ArrayList<SameItems> sameItems;

    public NumberAdapter(ArrayList<SameItems> sameItems) {
        this.sameItems = sameItems;
    }

    @Override
    public int getItemCount() {
        return sameItems.size();
    }

    @Override
    public NumberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view = inflater.inflate(R.layout.same_number_holder, parent, false);
        return new NumberViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NumberViewHolder viewHolder = (NumberViewHolder) holder;
        viewHolder.numberText.setText(sameItems.get(position).number);
        // String.valueOf is needed here. setText with a plain int would be taken as a string
        // resource id, not as the number to show.
        viewHolder.countText.setText(String.valueOf(sameItems.get(position).count));
        // The amount is cast to float before formatting. A new AmountFormatter(1) is built on each
        // bind, so binding holds no formatter state between cells.
        viewHolder.amountText.setText(new AmountFormatter(1).format((float) sameItems.get(position).amount));
    }

    public class NumberViewHolder extends RecyclerView.ViewHolder {
        public final TextView numberText;
        public final TextView countText;
        public final TextView amountText;

        /**
         * All three views are looked up once when the holder is made, then reused through
         * recycling.
         */
        public NumberViewHolder(View view) {
            super(view);
            numberText = view.findViewById(R.id.sameNumber);
            countText = view.findViewById(R.id.sameCount);
            amountText = view.findViewById(R.id.sameAmount);
        }
    }
}
