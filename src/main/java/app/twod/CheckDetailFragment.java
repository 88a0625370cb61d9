/*
 * Shows the outcome of checking one list, whose id comes from the hosting activity's intent extra
 * "id". If no twod_winner_lists row exists for that id, only the check input is shown. Once a row
 * exists, the board shows the totals, and the recycler lists every entry placed on that number
 * with its prize. The public views and the percent, multiplier and calItems fields are shared with
 * CheckDetailClickListener and the two winner callbacks. Those callbacks call loadCheckDetails
 * again after writing, so the screen follows the database.
 */
package app.twod;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elberio.pos.twothreed.Model.CalItems;
import com.elberio.pos.twothreed.R;

import java.util.ArrayList;

import app.threed.CalAdapter;
import data.ListDatabase;
import util.AmountFormatter;

public class CheckDetailFragment extends Fragment {
    public final static int defaultIndex = 0;
    public RecyclerView calRv;
    public EditText checkInput;
    /**
     * After loadCheckDetails, either checkLayout or the editLayout/boardLayout pair is visible,
     * depending on whether a winner row exists.
     */
    public ConstraintLayout checkLayout, editLayout, boardLayout, importLayout;
    public TextView checkButton;
    public ArrayList<CalItems> calItems;
    public TextView paukText, yawText, kawText, amyatText, yaungText, paukBoard, paukUpdateBtn, notPaukText, importToDb;
    public ListDatabase database;
    public ImageView paukRefresh;
    /**
     * percent and multiplier mirror the last winner row read and prefill the edit dialog.
     */
    public float percent;
    public int multiplier;

    public CheckDetailFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_check_detail, container, false);

        database = new ListDatabase<>(getContext());
        calRv = view.findViewById(R.id.calRv);
        checkLayout = view.findViewById(R.id.checkLayout);
        editLayout = view.findViewById(R.id.editLayout);
        boardLayout = view.findViewById(R.id.boardLayout);
        checkInput = view.findViewById(R.id.edtCheck);
        checkButton = view.findViewById(R.id.btnCheck);
        importLayout = view.findViewById(R.id.importLayout);
        paukText = view.findViewById(R.id.paukText);
        yawText = view.findViewById(R.id.yawText);
        kawText = view.findViewById(R.id.kawText);
        amyatText = view.findViewById(R.id.amyatText);
        yaungText = view.findViewById(R.id.yaungText);
        paukRefresh = view.findViewById(R.id.paukRefresh);
        importToDb = view.findViewById(R.id.importToDb);

        notPaukText = view.findViewById(R.id.notPaukText);
        paukBoard = view.findViewById(R.id.paukBoard);
        paukUpdateBtn = view.findViewById(R.id.paukUpdateBtn);

        // All panels start hidden; loadCheckDetails decides which ones to show.
        checkLayout.setVisibility(View.GONE);
        editLayout.setVisibility(View.GONE);
        boardLayout.setVisibility(View.GONE);
        notPaukText.setVisibility(View.GONE);
        importLayout.setVisibility(View.GONE);


        LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        calRv.setLayoutManager(manager);

        // A failure during the first load is printed and the view is still returned, with every
        // panel left hidden.
        try {
            loadCheckDetails();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The action codes select check, update, refresh and import in CheckDetailClickListener.
        checkButton.setOnClickListener(new CheckDetailClickListener(this, 0));
        paukUpdateBtn.setOnClickListener(new CheckDetailClickListener(this, 1));
        paukRefresh.setOnClickListener(new CheckDetailClickListener(this, 2));
        importToDb.setOnClickListener(new CheckDetailClickListener(this, 3));


        return view;
    }

    public final void loadCheckDetails() {
        // Only the row count matters here, so the cursor is closed before the detailed query runs.
        Cursor winnerRows = database.helper.getByListId("twod_winner_lists", requireActivity().getIntent().getStringExtra("id"));
        boolean check = winnerRows.getCount() > 0;
        winnerRows.close();
        if (check) {
            calRv.setVisibility(View.VISIBLE);
            checkLayout.setVisibility(View.GONE);
            editLayout.setVisibility(View.VISIBLE);
            boardLayout.setVisibility(View.VISIBLE);

            SQLiteDatabase winnerDb = database.helper.getReadableDatabase();
            // Columns are read by position. The same column 1 serves both as the board label and
            // as the number looked up in twod_list_details.
            Cursor resultSet = winnerDb.rawQuery("select * from twod_winner_lists where list_id=?", new String[]{
                    requireActivity().getIntent().getStringExtra("id")});

            if (resultSet.getCount() > 0) {

                // If several winner rows matched, each pass overwrites the board, the fields and
                // calItems, so the last row decides what is shown.
                while (resultSet.moveToNext()) {
                    String user = resultSet.getString(1);
                    float percent = resultSet.getFloat(2);
                    int gain = resultSet.getInt(3);
                    this.percent = percent;

                    // total_paid is the figure for this number; total_Yaung is the sum over the
                    // whole list.
                    int total_paid = database.getPayRate(user, requireActivity().getIntent().getStringExtra("id"));
                    float total_Yaung = database.getTotalAmount("twod_list_details", requireActivity().getIntent().getStringExtra("id"));
                    // commission share of the total, then what is left after prize and commission
                    float paukKaw = total_Yaung * (percent / 100);
                    // Example: a total of 100000 at 10 percent gives paukKaw 10000; with gain
                    // 80000 the profit is 100000 − 90000 = 10000.
                    float profitAmount = total_Yaung - (gain + paukKaw);

                    paukBoard.setText(user);
                    // A minus sign in the text, i.e. a negative result, paints the profit red;
                    // otherwise it is green.
                    if (String.valueOf(profitAmount).contains("-")) {
                        amyatText.setTextColor(Color.RED);
                    } else {
                        amyatText.setTextColor(Color.parseColor("#00C853"));
                    }

                    // One formatter is built per row and reused for all five labels.
                    AmountFormatter formatter = new AmountFormatter(1);
                    paukText.setText(formatter.format(total_paid));
                    yawText.setText(formatter.format((float) gain));
                    kawText.setText(formatter.format(paukKaw));
                    amyatText.setText(formatter.format(profitAmount));
                    yaungText.setText(formatter.format(total_Yaung));

                    String query_number = resultSet.getString(1);
                    int z = resultSet.getInt(4);
                    this.multiplier = z;

                    // Fetches every detail entry of this list placed on that number.
                    Cursor yawResultSet = database.helper.queryNumber("twod_list_details", query_number, requireActivity().getIntent().getStringExtra("id"));

                    if (yawResultSet.getCount() > 0) {

                        calRv.setVisibility(View.VISIBLE);
                        importLayout.setVisibility(View.VISIBLE);
                        notPaukText.setVisibility(View.GONE);

                        // A new list replaces the old one, so the import button only ever sees the
                        // current entries.
                        calItems = new ArrayList<>();

                        while (yawResultSet.moveToNext()) {
                            CalItems items = new CalItems();
                            items.number = query_number;
                            items.lucky = true;
                            items.amount = yawResultSet.getInt(2);
                            items.name = yawResultSet.getString(4);
                            // Prize is stake times multiplier in int arithmetic, e.g. 500 at 80
                            // gives 40000.
                            items.prize = (yawResultSet.getInt(2) * z);

                            calItems.add(items);
                        }

                        CalAdapter adapter = new CalAdapter(calItems);
                        calRv.setAdapter(adapter);
                    } else {
                        // With no entry on the number, the list and import panel are hidden and
                        // notPaukText is shown; calItems keeps what it held before.
                        calRv.setVisibility(View.GONE);
                        importLayout.setVisibility(View.GONE);
                        notPaukText.setVisibility(View.VISIBLE);
                    }
                    yawResultSet.close();
                }
            }
            resultSet.close();
        } else {
            // No winner yet, so only the check form is visible.
            checkLayout.setVisibility(View.VISIBLE);
            editLayout.setVisibility(View.GONE);
            boardLayout.setVisibility(View.GONE);
        }
    }

}
