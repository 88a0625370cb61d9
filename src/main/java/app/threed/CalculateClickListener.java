package app.threed;

import android.view.View;
import android.widget.Toast;

import app.dialog.ResultViews;

import calculation.CommissionCalculator;

import com.elberio.pos.twothreed.Model.CalItems;

import database.DatabaseHelper;

import util.AmountFormatter;

/**
 * Serves two buttons; the constructor fixes the index: 0 is the paid icon of a ToPayAdapter row,
 * which takes the row out of the adapter's to-pay table, 1 is the calculate button of the customer
 * dialog, which works out the commission on the customer's money.
 */
public final class CalculateClickListener implements View.OnClickListener {

    /**
     * Always 0 or 1, fixed by the constructor; the default branch handles 1.
     */
    public final int index;
    public final Object owner;
    public final Object holder;
    public final int position;
    public final String name;
    public final int money;

    // ToPayAdapter paid icon -- case 0
    public CalculateClickListener(ToPayAdapter adapter, ToPayAdapter.ToPayViewHolder holder, int position) {
        this.index = 0;
        this.owner = adapter;
        this.holder = holder;
        this.position = position;
        this.name = null;
        this.money = 0;
    }

    // CustomerClickListener calculate dialog -- case 1
    public CalculateClickListener(ResultViews views, String name, int money) {
        this.index = 1;
        this.owner = views;
        this.holder = null;
        this.position = 0;
        this.name = name;
        this.money = money;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0: {
                ToPayAdapter adapter = (ToPayAdapter) owner;
                ToPayAdapter.ToPayViewHolder viewHolder = (ToPayAdapter.ToPayViewHolder) holder;
                // The position is the one given at construction, so it points at the right item
                // only while earlier rows are unchanged.
                CalItems item = adapter.calItems.get(position);
                // label is the table the adapter was built on: winner_to_pay or winner_to_pay_threed.
                boolean deleted = new DatabaseHelper(viewHolder.itemView.getContext()).deleteById(adapter.label, String.valueOf(item.id));
                if (deleted) {
                    ToastHelper.show(viewHolder.itemView, "ဖျက်ပြီးပါပြီ", Toast.LENGTH_SHORT);
                    adapter.calItems.remove(position);
                    // The row is removed from the list first, then the removal is announced, so
                    // the count and the list agree.
                    adapter.notifyItemRangeRemoved(position, 1);
                    adapter.notifyItemRangeChanged(position, adapter.calItems.size());
                } else {
                    ToastHelper.show(viewHolder.itemView, "Failed!", Toast.LENGTH_SHORT);
                }
                return;
            }
            default: {
                ResultViews views = (ResultViews) owner;
                String percentText = views.inputField.getText().toString();
                // An empty percent keeps the result hidden and shows the "fill in" toast.
                if (percentText.isEmpty()) {
                    Toast.makeText(views.context, "အချက်အလက်ထည့်သွင်းပါ", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The percent text must parse as a float, such as "2.5".
                float percent = Float.parseFloat(percentText);
                float commission = new CommissionCalculator(4).calculate(money, percent);
                AmountFormatter formatter = new AmountFormatter(1);
                views.nameText.setText(name);
                views.saleText.setText(formatter.format((float) money));
                // The label shows the typed text as it is, so "2.5" shows as "2.5 %".
                views.percentLabel.setText(percentText + " %");
                views.commissionText.setText(formatter.format(commission));
                views.detailLayout.setVisibility(View.VISIBLE);
                return;
            }
        }
    }
}
