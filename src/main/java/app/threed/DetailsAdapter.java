/*
 * Binds a list of DetailItems to rows showing number, price and user, and attaches an edit
 * listener and a delete listener to each row. The users list is held only to be passed on to the
 * edit dialog. Every bind replaces the public loader with a new ListDatabase built from the row's
 * Context. DetailActionCallback reaches the database through adapter.loader, so that field is null
 * until the first row is bound.
 */
package app.threed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elberio.pos.twothreed.Model.DetailItems;
import com.elberio.pos.twothreed.R;

import java.util.ArrayList;

import data.ListDatabase;

public class DetailsAdapter extends RecyclerView.Adapter {

    /**
     * Callbacks read, edit and remove entries in this list in place, and the positions held by
     * listeners index into it.
     */
    public ArrayList<DetailItems> detailItems;
    public ArrayList<String> users;
    public ListDatabase loader;

    public DetailsAdapter(ArrayList<DetailItems> detailItems, ArrayList<String> users) {
        this.detailItems = detailItems;
        this.users=users;
    }

    @Override
    public int getItemCount() {
        return detailItems.size();
    }

    @Override
    public DetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater=LayoutInflater.from(parent.getContext());
        final View view=inflater.inflate(R.layout.details_viewholder,parent,false);
        return new DetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DetailViewHolder viewHolder = (DetailViewHolder) holder;
        // Price is an int, so String.valueOf keeps setText from treating it as a resource id.
        viewHolder.numberText.setText(detailItems.get(position).number);
        viewHolder.priceText.setText(String.valueOf(detailItems.get(position).price));
        viewHolder.userText.setText(detailItems.get(position).user);

        // The loader is set on bind and read later by the edit and delete callbacks.
        loader = new ListDatabase(viewHolder.itemView.getContext());

        // The id is turned into text once and shared by both listeners; their final argument picks
        // the mode, 0 for edit and 1 for delete.
        String itemId = String.valueOf(detailItems.get(position).id);


        ((DetailViewHolder) holder).editButton.setOnClickListener(
                new EditDeleteClickListener(this, (DetailViewHolder) holder, position, itemId, 0)
        );

        ((DetailViewHolder) holder).deleteButton.setOnClickListener(
                new EditDeleteClickListener(this, (DetailViewHolder) holder, position, itemId, 1)
        );




    }

    /**
     * Looks up the row's views once so binds only set text and listeners.
     */
    public class DetailViewHolder extends RecyclerView.ViewHolder{
        public final TextView numberText;
        public final TextView priceText;
        public final TextView userText;

        public final ImageView editButton;
        public final ImageView deleteButton;


        public DetailViewHolder(View view){
            super(view);
        numberText=view.findViewById(R.id.numberText);
        priceText=view.findViewById(R.id.priceText);
        userText=view.findViewById(R.id.userText);
        editButton=view.findViewById(R.id.editImageBtn);
        deleteButton=view.findViewById(R.id.deleteImageBtn);

        }
    }
}
