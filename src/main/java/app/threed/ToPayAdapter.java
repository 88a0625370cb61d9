/*
 * Binds CalItems to rows showing number, name, amount and a due or paid figure, each amount
 * formatted through FormatUtils. Paid rows show the stored payAmount. Unpaid rows show amount
 * times an int multiplier read on every bind from the "two_three_pos" preferences under "tutZ",
 * which defaults to 10. The paid icon on each row gets a CalculateClickListener bound to its
 * position.
 */
package app.threed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elberio.pos.twothreed.Model.CalItems;
import com.elberio.pos.twothreed.R;

import java.util.ArrayList;

import util.FormatUtils;

public class ToPayAdapter extends RecyclerView.Adapter {
    public ArrayList<CalItems> calItems;
    public String label;

    public ToPayAdapter(ArrayList<CalItems> calItems, String label) {
        this.calItems = calItems;

        this.label=label;
    }



    @Override
    public int getItemCount() {
        return calItems.size();
    }

    @Override
    public ToPayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater=LayoutInflater.from(parent.getContext());
        final View view =inflater.inflate(R.layout.layout_to_pay_holder,parent,false);
        return new ToPayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ToPayViewHolder toPayViewHolder=(ToPayViewHolder)holder;
        Context context=toPayViewHolder.itemView.getContext();

        SharedPreferences preferences = context.getSharedPreferences("two_three_pos", Context.MODE_PRIVATE);
        // Read on every bind, so a change to the preference shows up as rows rebind.
        int tuCalculation=preferences.getInt("tutZ",10);

        toPayViewHolder.payNoText.setText(calItems.get(position).number);
        toPayViewHolder.payUserText.setText(calItems.get(position).name);

        // String.replace swaps every "K" in the formatted output for the fixed text given here.
        toPayViewHolder.amountText.setText(FormatUtils.currencyFormat("my","MM").format(calItems.get(position).amount).replace("K","ကျပ်"));

        // The paid flag decides between the stored paid amount and a computed one.
        if(calItems.get(position).paid){
            toPayViewHolder.paidAmountText.setText(FormatUtils.currencyFormat("my","MM").format(calItems.get(position).payAmount).replace("K","ကျပ်"));
        }else {
            // Unpaid rows show amount times the multiplier: an amount of 500 with the default 10
            // shows as 5000.
            toPayViewHolder.paidAmountText.setText(FormatUtils.currencyFormat("my","MM").format(calItems.get(position).amount*tuCalculation).replace("K","ကျပ်"));
        }

        // The listener receives the adapter, this holder and the bind-time position.
        toPayViewHolder.paidIcon.setOnClickListener(new CalculateClickListener(this,toPayViewHolder,position));




    }

    public class ToPayViewHolder extends RecyclerView.ViewHolder {
        public TextView payNoText,payUserText,amountText,paidAmountText;
        public ImageView paidIcon;

        public ToPayViewHolder(View view){
            super(view);
            payNoText=view.findViewById(R.id.payNo);
            payUserText=view.findViewById(R.id.payUser);
            amountText=view.findViewById(R.id.htoeKyail);
            paidAmountText=view.findViewById(R.id.yawPay);
            paidIcon=view.findViewById(R.id.paid);


        }
    }
}
