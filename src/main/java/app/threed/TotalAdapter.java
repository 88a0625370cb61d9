/*
 * Shows a money summary for each list. While binding a row it opens a DatabaseHelper and, by list
 * id, reads the commission and winner amounts from threed_winner_lists and the total price from
 * threed_list_details. It then shows those three amounts and the remainder. Each amount stays 0
 * when its cursor has no rows, and every cursor and the helper are closed before any text is set.
 */
package app.threed;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elberio.pos.twothreed.Model.ListItems;
import com.elberio.pos.twothreed.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import database.DatabaseHelper;

import util.AmountFormatter;

public class TotalAdapter extends RecyclerView.Adapter {
    public ArrayList<ListItems> items;

    /**
     * Holds the six text views of a summary row; the commission view is looked up without a cast
     * because findViewById infers TextView.
     */
    public class TotalViewHolder extends RecyclerView.ViewHolder {
        public TextView dateText;
        public TextView nameText;
        public TextView commissionText;
        public TextView remainText;
        public TextView winnerText;
        public TextView sumText;

        public TotalViewHolder(View view) {
            super(view);
            this.nameText = (TextView) view.findViewById(R.id.name);
            this.dateText = (TextView) view.findViewById(R.id.date);
            this.commissionText = view.findViewById(R.id.com);
            this.sumText = (TextView) view.findViewById(R.id.price);
            this.remainText = (TextView) view.findViewById(R.id.amyat);
            this.winnerText = (TextView) view.findViewById(R.id.yaw);
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.total_holder, viewGroup, false);
        return new TotalViewHolder(view);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TotalViewHolder totalViewHolder = (TotalViewHolder) holder;
        // Shows the time and date, with hh as the 12-hour clock hour and its AM/PM marker.
        String format = new SimpleDateFormat("hh:mm a dd-MM-yyyy").format(new Date(this.items.get(position).createdAt));
        totalViewHolder.nameText.setText(this.items.get(position).title);
        totalViewHolder.dateText.setText(format);
        Context context = totalViewHolder.itemView.getContext();
        // A fresh helper is opened and closed within each bind, so all three queries run again
        // whenever a row is rebound.
        DatabaseHelper databaseHelper = new DatabaseHelper(context);
        int listId = this.items.get(position).id;
        Cursor comCursor = databaseHelper.getCommission("threed_winner_lists", String.valueOf(listId));
        float winAmount = 0.0f;
        float comAmount = 0.0f;
        // Only the first column of the first row is read; an empty cursor leaves comAmount at 0.
        if (comCursor.getCount() > 0) {
            if (comCursor.moveToNext()) {
                comAmount = comCursor.getFloat(0);
            }
        }
        comCursor.close();
        float totalAmount = 0.0f;
        Cursor totalCursor = databaseHelper.getTotalPrice("threed_list_details", String.valueOf(listId));
        if (totalCursor.getCount() > 0) {
            if (totalCursor.moveToNext()) {
                // The total and winner sums are read as ints and widened to float, while the
                // commission is read as a float directly.
                totalAmount = (float) totalCursor.getInt(0);
            }
        }
        totalCursor.close();
        Cursor winCursor = databaseHelper.getWinnerAmount("threed_winner_lists", String.valueOf(listId));
        if (winCursor.getCount() > 0) {
            if (winCursor.moveToNext()) {
                winAmount = (float) winCursor.getInt(0);
            }
        }
        winCursor.close();
        databaseHelper.close();
        // The remainder is total minus winnings and commission; for example, total 10000, winnings
        // 3000 and commission 500 give 6500. It goes negative when winnings plus commission exceed
        // the total.
        float remainAmount = totalAmount - (winAmount + comAmount);
        // One formatter formats all four amounts, so they share the same style.
        AmountFormatter amountFormatter = new AmountFormatter(1);
        totalViewHolder.winnerText.setText(amountFormatter.format(winAmount));
        totalViewHolder.commissionText.setText(amountFormatter.format(comAmount));
        totalViewHolder.sumText.setText(amountFormatter.format(totalAmount));
        totalViewHolder.remainText.setText(amountFormatter.format(remainAmount));
    }

    public int getItemCount() {
        return this.items.size();
    }

    public TotalAdapter(ArrayList<ListItems> arrayList) {
        this.items = arrayList;
    }
}
