/*
 * Binds DetailItems to rows showing number, price and user, and gives each row an edit icon and a
 * delete icon. Each icon gets a DetailActionListener carrying this adapter, the holder, the bound
 * position, a ListDatabase handle and the item's id as the row key. The names list is not shown in
 * rows; only the edit dialog reads it, through DetailActionListener. Listeners are replaced on
 * every bind, so a recycled holder acts on the row it currently shows.
 */
package app.threed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import data.ListDatabase;
import androidx.recyclerview.widget.RecyclerView;

import com.elberio.pos.twothreed.Model.DetailItems;
import com.elberio.pos.twothreed.R;

import java.util.ArrayList;

public class DetailAdapter extends RecyclerView.Adapter {
    public ArrayList<DetailItems> items;
    public ArrayList<String> names;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.details_viewholder, parent, false);
        return new DetailViewHolder(listItem);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DetailViewHolder detailViewHolder = (DetailViewHolder) holder;
        detailViewHolder.numberText.setText(this.items.get(position).number);
        // price is an int, so it is turned into text first; passing the int itself to setText
        // would be read as a string resource id.
        detailViewHolder.priceText.setText(String.valueOf(this.items.get(position).price));
        detailViewHolder.userText.setText(this.items.get(position).user);
        // A new ListDatabase handle is made on each bind and shared by the edit and delete listeners of
        // that row.
        ListDatabase db = new ListDatabase<>(detailViewHolder.itemView.getContext());
        // The id is passed as a string because DetailUpdater's deleteById and updateById calls
        // take the row key as a String.
        String adapterKey = String.valueOf(this.items.get(position).id);

        detailViewHolder.editButton.setOnClickListener(
                new DetailActionListener(this, detailViewHolder, position, db, adapterKey, 0));
        detailViewHolder.deleteButton.setOnClickListener(
                new DetailActionListener(this, detailViewHolder, position, db, adapterKey, 1));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    public DetailAdapter(ArrayList<DetailItems> array,ArrayList<String> names) {
        this.items = array;
        this.names = names;
    }

    /**
     * Caches the row's three text views and two icons; the final fields are set once here.
     */
    public class DetailViewHolder extends RecyclerView.ViewHolder {
        public final ImageView deleteButton;
        public final ImageView editButton;
        public final TextView numberText;
        public final TextView priceText;
        public final TextView userText;

        public DetailViewHolder(View itemView) {
            super(itemView);
            this.numberText = (TextView) itemView.findViewById(R.id.numberText);
            this.priceText = (TextView) itemView.findViewById(R.id.priceText);
            this.userText = (TextView) itemView.findViewById(R.id.userText);
            this.editButton = (ImageView) itemView.findViewById(R.id.editImageBtn);
            this.deleteButton = (ImageView) itemView.findViewById(R.id.deleteImageBtn);
        }
    }
}
