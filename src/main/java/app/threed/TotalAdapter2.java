/*
 * Binds ListItems to summary rows showing the title, the creation time and four totals. The totals
 * come from three database queries per bind: commission and winner amount from "twod_winner_lists"
 * and total price from "twod_list_details", each keyed by the item's id. Balance is price minus
 * the winner amount plus commission, and all four figures go through one AmountFormatter.
 */
package app.threed;

import android.annotation.SuppressLint;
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

import database.DatabaseHelper;
import util.AmountFormatter;

public class TotalAdapter2 extends RecyclerView.Adapter {

    public ArrayList<ListItems> items;

    public TotalAdapter2(ArrayList<ListItems> items) {
        this.items=items;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public TotalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater= LayoutInflater.from(parent.getContext());
        final View view =inflater.inflate(R.layout.total_holder,parent,false);
        return new TotalViewHolder(view);
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TotalViewHolder viewHolder = (TotalViewHolder) holder;

        long milliseconds = items.get(position).createdAt;
        // The "hh" pattern is a 12-hour clock, followed by its AM/PM marker.
        SimpleDateFormat formatter = new SimpleDateFormat("hh:mm a dd-MM-yyyy");
        // The millisecond timestamp is formatted in the default time zone.
        String result = formatter.format(new java.util.Date(milliseconds));


            viewHolder.nameText.setText(items.get(position).title);
            viewHolder.dateText.setText(result);

        Context context = viewHolder.itemView.getContext();
        // A new helper and three queries run for each bound row; each is closed after its read.
        DatabaseHelper helper=new DatabaseHelper(context);

        // Each of the three queries is keyed by this id as text.
        int id=items.get(position).id;

        Cursor cursor0=helper.getCommission("twod_winner_lists",String.valueOf(id));
        // Stays 0 when the query returns no rows.
        float commission=0;
        // moveToNext moves to the first row before the read, and the count check keeps an empty
        // result at the default.
        if(cursor0.getCount()>0 && cursor0.moveToNext()) {
            commission = cursor0.getFloat(0);
        }
        cursor0.close();

        Cursor cursor=helper.getTotalPrice("twod_list_details",String.valueOf(id));
        // An empty result leaves the price total at 0.
        int price=0;
        if(cursor.getCount()>0 && cursor.moveToNext()) {
            price = cursor.getInt(0);
        }
        cursor.close();

        Cursor cursor1=helper.getWinnerAmount("twod_winner_lists",String.valueOf(id));
        // An empty result leaves the winner total at 0.
        int winner=0;
        if(cursor1.getCount()>0 && cursor1.moveToNext()) {
            winner = cursor1.getInt(0);
        }
        cursor1.close();
        // The helper is closed only after all three cursors are read and closed.
        helper.close();


        // Commission is a float, so the sum and the balance are floats: price 10000, winner 8000
        // and commission 1500.5 give 499.5.
        float balance =price-(winner+commission);


            // One formatter serves all four figures, so the two int totals are cast to float to
            // match the other two.
            AmountFormatter formatter1 = new AmountFormatter(1);



            viewHolder.winnerText.setText(formatter1.format((float) winner));
            viewHolder.commissionText.setText(formatter1.format(commission));
            viewHolder.priceText.setText(formatter1.format((float) price));
            viewHolder.balanceText.setText(formatter1.format(balance));



    }


    /**
     * Keeps the six text views that each bind fills.
     */
    public class TotalViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public TextView dateText;
        public TextView commissionText;
        public TextView priceText;
        public TextView balanceText;
        public TextView winnerText;



        public TotalViewHolder(View view){
            super(view);
            nameText=view.findViewById(R.id.name);
            dateText=view.findViewById(R.id.date);
            commissionText=view.findViewById(R.id.com);
            priceText=view.findViewById(R.id.price);
            balanceText=view.findViewById(R.id.amyat);
            winnerText=view.findViewById(R.id.yaw);

        }
    }
}
