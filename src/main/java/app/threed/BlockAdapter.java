/*
 * Binds each BlockItem's number into one TextView of the block_holder layout. Each adapter
 * position maps to the same index in blockItems. The view holder looks up its TextView once when
 * it is made, and each bind only sets that view's text.
 */
package app.threed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elberio.pos.twothreed.Model.BlockItem;
import com.elberio.pos.twothreed.R;

import java.util.ArrayList;

/**
 * Shows the blocked numbers of a list in a horizontal row.
 */
public class BlockAdapter extends RecyclerView.Adapter {

    public ArrayList<BlockItem> blockItems;

    public BlockAdapter(ArrayList<BlockItem> blockItems) {
        // The list is held by reference, not copied. Items the caller later adds or removes show
        // only after a notify call on this adapter.
        this.blockItems = blockItems;
    }

    @Override
    public int getItemCount() {
        return blockItems.size();
    }

    @Override
    public BlockViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing false for attachToRoot leaves attaching to the RecyclerView. The parent is still
        // used to resolve the layout params.
        final View view = inflater.inflate(R.layout.block_holder, parent, false);
        return new BlockViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BlockViewHolder viewHolder = (BlockViewHolder) holder;
        viewHolder.numberText.setText(blockItems.get(position).number);
    }

    public class BlockViewHolder extends RecyclerView.ViewHolder {
        public final TextView numberText;

        public BlockViewHolder(View view) {
            super(view);
            // The lookup runs once per holder, so binds reuse the view instead of searching again.
            numberText = view.findViewById(R.id.blockNumber);
        }
    }
}
