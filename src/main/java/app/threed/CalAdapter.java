/*
 * Shows a list of CalItems in a RecyclerView. Each row shows the item's number and name, its
 * amount and prize as currency text, and one of two status labels chosen by its lucky flag. The
 * adapter reads the list it was given directly, with no copy, so later changes to that list show
 * only after the adapter is notified.
 */
package app.threed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elberio.pos.twothreed.Model.CalItems;
import com.elberio.pos.twothreed.R;

import java.util.ArrayList;

import util.FormatUtils;

public class CalAdapter extends RecyclerView.Adapter {
    public ArrayList<CalItems> items;

    public CalAdapter(ArrayList<CalItems> array){
        this.items = array;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.three_cal_holder, parent, false);
        return new CalAdapter.CalViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CalViewHolder calViewHolder = (CalViewHolder) holder;
        calViewHolder.label.setText(items.get(position).number);
        calViewHolder.count.setText(items.get(position).name);
        // Both money fields go through a FormatUtils formatter built from the "my" and "MM"
        // arguments, and each "K" in the result is replaced with the shown text. A new formatter
        // is built for each of the two fields on every bind.
        calViewHolder.amountText.setText(FormatUtils.currencyFormat("my", "MM").format(items.get(position).amount).replace("K","ကျပ်"));
        calViewHolder.totalText.setText(FormatUtils.currencyFormat("my", "MM").format(items.get(position).prize).replace("K","ကျပ်"));
        // lucky picks between the two status labels; false always shows the second label.
        if(items.get(position).lucky)
            calViewHolder.statusText.setText("ဒဲ့");
        else
            calViewHolder.statusText.setText("တွတ်");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    /**
     * Holds the five text views of one row, looked up once when the row is created so binding only
     * sets text.
     */
    public class CalViewHolder extends RecyclerView.ViewHolder {
        public TextView label,count,amountText,totalText,statusText;
        public CalViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.paukNumber);
            count = itemView.findViewById(R.id.paukUser);
            amountText = itemView.findViewById(R.id.htoeKyail);
            totalText = itemView.findViewById(R.id.yawKyail);
            statusText = itemView.findViewById(R.id.isDaeText);
        }
    }
}
