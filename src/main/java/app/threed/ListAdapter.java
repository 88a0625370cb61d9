/*
 * Lists 3D lists with their title, creation date and a two-state status label. Tapping a row opens
 * ThreeActivity for that list, passing its title and id as extras. The delete and edit icons get
 * ListActionListener instances, which hand the row's position and a ListDatabase handle on to
 * ListUpdater. The row tap reads its position at tap time, while the icon listeners keep the
 * position from their last bind.
 */
package app.threed;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import data.ListDatabase;
import androidx.recyclerview.widget.RecyclerView;

import com.elberio.pos.twothreed.Activity.ThreeActivity;
import com.elberio.pos.twothreed.Model.ListItems;
import com.elberio.pos.twothreed.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ListAdapter extends RecyclerView.Adapter {
    public ArrayList<ListItems> items;

    /**
     * The holder is its own click listener, registered once in the constructor, so row taps need
     * no rebinding, unlike the icons.
     */
    public class ListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView dateText;
        public ImageView deleteButton;
        public ImageView editButton;
        public TextView nameText;
        public TextView stateText;

        @Override // android.view.View.OnClickListener
        public void onClick(View v) {
            // getAdapterPosition() gives the holder's current position at click time, not the position it was bound
            // with.
            int position = getAdapterPosition();
            ListItems currentRow = items.get(position);

            Intent intent = new Intent(itemView.getContext(), ThreeActivity.class);
            intent.putExtra("name", currentRow.title);
            // id is sent as a String extra, so the receiving activity has to read it with
            // getStringExtra rather than an int getter.
            intent.putExtra("id", String.valueOf(currentRow.id));

            itemView.getContext().startActivity(intent);
        }

        public ListViewHolder(View itemView) {
            super(itemView);
            this.nameText = (TextView) itemView.findViewById(R.id.threeName);
            this.dateText = (TextView) itemView.findViewById(R.id.threeDate);
            this.stateText = (TextView) itemView.findViewById(R.id.threeState);
            this.deleteButton = (ImageView) itemView.findViewById(R.id.threeDeleteList);
            this.editButton = (ImageView) itemView.findViewById(R.id.threeEditList);
            itemView.setOnClickListener(this);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.three_list_holder, parent, false);
        return new ListViewHolder(listItem);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ListViewHolder listViewHolder = (ListViewHolder) holder;
        // createdAt is used as milliseconds since the epoch, the unit java.util.Date expects, and
        // is shown as two-digit day, two-digit month and four-digit year in the device's default
        // time zone.
        long time = items.get(position).createdAt;
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
        String date = format.format(new Date(time));

        listViewHolder.nameText.setText(items.get(position).title);
        listViewHolder.dateText.setText(date);
        // A status of 0 shows the open label in dark text; any other value shows the checked label
        // in green. Both set their colour, since the view may be recycled from the other state.
        if (items.get(position).state == 0) {
            listViewHolder.stateText.setText("ဖွင့်ထားသည်");
            listViewHolder.stateText.setTextColor(Color.parseColor("#212121"));
        } else {
            listViewHolder.stateText.setText("စစ်ဆေးပြီး");
            listViewHolder.stateText.setTextColor(Color.parseColor("#00C853"));
        }

        // One ListDatabase handle per bind, shared by both icon listeners of this row.
        ListDatabase db = new ListDatabase<>(listViewHolder.itemView.getContext());

        // Both listeners are rebuilt on every bind, so after a removal rebinds later rows each
        // icon carries its row's new position.
        listViewHolder.deleteButton.setOnClickListener(new ListActionListener(this, listViewHolder, position, db, 0));
        listViewHolder.editButton.setOnClickListener(new ListActionListener(this, listViewHolder, position, db, 1));

    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return items.size();
    }

    /**
     * The list is kept by reference, not copied; ListUpdater removes items from this same list
     * when a list is deleted.
     */
    public ListAdapter(ArrayList<ListItems> listItems) {
        this.items = listItems;
    }
}
