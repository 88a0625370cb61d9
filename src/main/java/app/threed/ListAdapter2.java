/*
 * Binds ListItems to rows showing day of month, title, a state label and time, and wires each
 * row's delete and edit buttons to ListItemClickListener. Tapping the row itself opens
 * TwoDActivity for that list, passing its title and id. Every bind replaces the public loader with
 * a new ListDatabase from the row's Context.
 */
package app.threed;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elberio.pos.twothreed.Activity.TwoDActivity;
import com.elberio.pos.twothreed.Model.ListItems;
import com.elberio.pos.twothreed.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import data.ListDatabase;

public class ListAdapter2 extends RecyclerView.Adapter{
    /**
     * Listeners and the row click index into this list, so it must stay in step with the displayed
     * rows.
     */
    public ArrayList<ListItems>items;
    public ListDatabase loader;

    public ListAdapter2(ArrayList<ListItems> items){
        this.items=items;
    }

    @Override
    public int getItemCount() {

        return items.size();
    }

    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        final LayoutInflater inflater= LayoutInflater.from(parent.getContext());
        final View view=inflater.inflate(R.layout.two_list_viewholder,parent,false);
        return new ListViewHolder(view);
    }




    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ListViewHolder viewHolder = (ListViewHolder) holder;

        long milliseconds = items.get(position).createdAt;
         // The "dd" pattern yields only the day of month in the default time zone, so a timestamp
         // on the 7th shows "07".
         @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat("dd");
        String result = formatter.format(new java.util.Date(milliseconds));

        viewHolder.dayText.setText(result);
        viewHolder.titleText.setText(items.get(position).title);

        int state = items.get(position).state;
        // State 0 gets the first label and gray text; any other value gets the second label and
        // green text.
        if(state==0) {
            viewHolder.stateText.setText("ဖွင့်ထားသည်");
            // Set on both branches, since a recycled view may come from a checked row.
            viewHolder.stateText.setTextColor(Color.parseColor("#212121"));
        }else{
            viewHolder.stateText.setText("စစ်ဆေးပြီး");
            viewHolder.stateText.setTextColor(Color.parseColor("#00C853"));
        }
        viewHolder.timeText.setText(items.get(position).time);



        // The loader is replaced on every bind with one built from this row's Context.
        loader=new ListDatabase(viewHolder.itemView.getContext());

        // The argument order picks the mode: holder then position makes a delete listener, and
        // position then holder makes an edit listener.
        viewHolder.deleteButton.setOnClickListener(new ListItemClickListener(this,(ListViewHolder)holder,position));

        viewHolder.editButton.setOnClickListener(new ListItemClickListener(this,position,(ListViewHolder)holder));


    }


    /**
     * Keeps the row's views and handles taps on the whole row.
     */
    public class ListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView dayText;
        public TextView titleText;
        public TextView stateText;
        public TextView timeText;
        public ImageView deleteButton;
        public ImageView editButton;


        public ListViewHolder(View view){
            super(view);
            dayText=view.findViewById(R.id.dayText);
            titleText=view.findViewById(R.id.titleText);
            stateText=view.findViewById(R.id.stateText);
            timeText=view.findViewById(R.id.timeText);
            deleteButton=view.findViewById(R.id.deleteBtn);
            editButton=view.findViewById(R.id.editBtn);

            // The holder is the row's click listener, while the two buttons get their own
            // listeners during bind.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at tap time rather than captured at bind time, so it reflects
            // moves since the bind.
            int position=this.getAdapterPosition();

            final ListItems listItems=items.get(position);

            Intent intent=new Intent(itemView.getContext(), TwoDActivity.class);

            intent.putExtra("name",listItems.title);
            // The id travels as a String extra, so the receiving activity must read it as text.
            intent.putExtra("id",String.valueOf(listItems.id));

            itemView.getContext().startActivity(intent);


        }
    }

}
