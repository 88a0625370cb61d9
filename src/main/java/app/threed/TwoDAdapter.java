/*
 * Shows one row per TwoGetItems entry, using the get_holder layout. Each row shows the entry's
 * number as it is and its amount as currency text. The holder finds its two text views once, and
 * each bind writes the entry at that position into them. The amount text comes from FormatUtils'
 * currency format, and then one more replacement is applied to the result.
 */
package app.threed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elberio.pos.twothreed.Model.TwoGetItems;
import com.elberio.pos.twothreed.R;

import java.util.ArrayList;

import util.FormatUtils;

/**
 * Rows of the get screens: each number with its total stake across the lists of the table.
 */
public class TwoDAdapter extends RecyclerView.Adapter {

    /**
     * The rows are read from this list by position, and it is held by reference.
     */
    public ArrayList<TwoGetItems> getItems;

    public TwoDAdapter(ArrayList<TwoGetItems> getItems, String table) {
        this.getItems = getItems;
    }

    @Override
    public int getItemCount() {
        return getItems.size();
    }

    @Override
    public GetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view = inflater.inflate(R.layout.get_holder, parent, false);
        return new GetViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GetViewHolder viewHolder = (GetViewHolder) holder;
        viewHolder.numberText.setText(getItems.get(position).number);
        // The amount is cast to float and formatted with the currency format built from "my" and
        // "MM". Then every "K" in the result is replaced by the escaped string. So the text shown
        // is the formatted amount, with that string wherever the formatter put a K.
        viewHolder.amountText.setText(FormatUtils.currencyFormat("my", "MM").format((float) getItems.get(position).amount).replace("K", "\u1000\u103b\u1015\u103a"));
    }

    public class GetViewHolder extends RecyclerView.ViewHolder {
        public final TextView numberText;
        public final TextView amountText;

        /**
         * The two views are found once per holder and reused on each bind.
         */
        public GetViewHolder(View view) {
            super(view);
            numberText = view.findViewById(R.id.getNumber);
            amountText = view.findViewById(R.id.getAmount);
        }
    }
}
