/*
 * Shows the settlement of one 3D list, chosen by the activity intent's "id" extra. If a winner row
 * exists for that list, it computes and displays the lucky number's total, the total of its other
 * permutations, the prize, the commission, the sales total and the balance, and lists every
 * matching bet in a RecyclerView; if not, only the check layout is shown. onCreateView binds the
 * views, reads the pay rate and calls refreshWinnerList, which WinnerSaveAction calls again after
 * it writes a winner row. The payRate and items fields are shared with WinnerSaveAction.
 */
package app.twod;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.threed.CalAdapter;

import com.elberio.pos.twothreed.Model.CalItems;
import com.elberio.pos.twothreed.R;

import util.AmountFormatter;

import java.util.ArrayList;

import numbers.NumberPermutations;


public class CheckFragment extends androidx.fragment.app.Fragment {
    public static final int DEFAULT_STATE = 0;
    public TextView amyatAmountText;
    public TextView checkButton;
    public ConstraintLayout checkLayout;
    public data.ListDatabase database;
    /**
     * Percentage taken from the last winner row read by refreshWinnerList; it drives the
     * commission shown.
     */
    public float percent;
    /**
     * Holds the pay multiplier of the last winner row that refreshWinnerList processed.
     */
    public int lastCount;
    public TextView paukAmountText;
    public TextView paukBoard;
    /**
     * Multiplier for bets on permutations other than the exact lucky number; it is read once in
     * onCreateView, so a changed preference takes effect only when the view is recreated.
     */
    public int payRate;
    public TextView paukUpdateButton;
    public RecyclerView calendarList;
    public EditText checkInput;
    public ConstraintLayout boardLayout;
    /**
     * Rebuilt by refreshWinnerList for each winner row and cleared by WinnerSaveAction before a
     * refresh; it stays null until a winner row has been seen.
     */
    public ArrayList<CalItems> items;
    public TextView kawAmountText;
    public TextView importButton;
    public ConstraintLayout editLayout;
    public ConstraintLayout importLayout;
    public TextView tutAmountText;
    public ImageView paukRefreshIcon;
    public TextView yawAmountText;
    public TextView yaungAmountText;
    public TextView notPaukText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View calCheckView = inflater.inflate(R.layout.fragment_three_check, viewGroup, false);
        Context context = getContext();
        database = new data.ListDatabase<>(context);
        // Reads key "tutZ" from the private preferences file "two_three_pos", defaulting to 10
        // when the key is unset.
        payRate = requireContext().getSharedPreferences("two_three_pos", 0).getInt("tutZ", 10);
        calendarList = calCheckView.findViewById(R.id.calRv);
        checkLayout = calCheckView.findViewById(R.id.checkLayout);
        editLayout = calCheckView.findViewById(R.id.editLayout);
        boardLayout = calCheckView.findViewById(R.id.boardLayout);
        checkInput = calCheckView.findViewById(R.id.edtCheck);
        checkButton = calCheckView.findViewById(R.id.btnCheck);
        importLayout = calCheckView.findViewById(R.id.importLayout);
        paukAmountText = calCheckView.findViewById(R.id.paukText);
        yawAmountText = calCheckView.findViewById(R.id.yawText);
        kawAmountText = calCheckView.findViewById(R.id.kawText);
        amyatAmountText = calCheckView.findViewById(R.id.amyatText);
        yaungAmountText = calCheckView.findViewById(R.id.yaungText);
        tutAmountText = calCheckView.findViewById(R.id.tutText);
        paukRefreshIcon = calCheckView.findViewById(R.id.paukRefresh);
        importButton = calCheckView.findViewById(R.id.importToDb);
        notPaukText = calCheckView.findViewById(R.id.notPaukText);
        paukBoard = calCheckView.findViewById(R.id.paukBoard);
        paukUpdateButton = calCheckView.findViewById(R.id.paukUpdateBtn);
        // Every optional section starts hidden; refreshWinnerList then shows the ones that match
        // whether a winner exists.
        checkLayout.setVisibility(View.GONE);
        editLayout.setVisibility(View.GONE);
        boardLayout.setVisibility(View.GONE);
        notPaukText.setVisibility(View.GONE);
        importLayout.setVisibility(View.GONE);
        getContext();
        // Orientation 1 is LinearLayoutManager.VERTICAL, and the layout is not reversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), 1, false);
        calendarList.setLayoutManager(layoutManager);
        refreshWinnerList();
        // One listener class serves all four buttons, which it tells apart by the codes 0 to 3.
        checkButton.setOnClickListener(new CheckClickListener(this, 0));
        paukUpdateButton.setOnClickListener(new CheckClickListener(this, 1));
        paukRefreshIcon.setOnClickListener(new CheckClickListener(this, 2));
        importButton.setOnClickListener(new CheckClickListener(this, 3));
        return calCheckView;
    }

    /**
     * Runs two queries for the same list id: the first only counts winner rows to pick the layouts
     * to show, and the second walks the rows to compute totals and build the bet list. With
     * several winner rows, each one overwrites the board and the list, so the last row is what
     * stays on screen.
     */
    public final void refreshWinnerList() {
        data.ListDatabase db = database;
        String intentId = requireActivity().getIntent().getStringExtra("id");
        Cursor winnerRows = db.helper.getByListId("threed_winner_lists", intentId);
        // The count is taken before the cursor is closed; this cursor is not reused afterwards.
        boolean hasRows = winnerRows.getCount() > 0;
        winnerRows.close();
        if (hasRows) {
            calendarList.setVisibility(View.VISIBLE);
            checkLayout.setVisibility(View.GONE);
            editLayout.setVisibility(View.VISIBLE);
            boardLayout.setVisibility(View.VISIBLE);

            data.ListDatabase db2 = database;
            String inputId = requireActivity().getIntent().getStringExtra("id");
            Cursor winners = db2.helper.getByListId("threed_winner_lists", inputId);
            if (winners.getCount() > 0) {
                while (winners.moveToNext()) {
                    String luckyNumber = winners.getString(1);
                    percent = winners.getFloat(2);
                    float getP = percent;
                    // Column 1 holds the lucky number, column 2 the percentage and column 4 the
                    // pay multiplier for exact matches.
                    int payZ = winners.getInt(4);

                    float total = (database.getTotal("threed_list_details", requireActivity().getIntent().getStringExtra("id")));
                    // Commission is a percentage of the list's whole sales; for example, 10
                    // percent of 10000 gives 1000.
                    float comission = getP / 100 * total;
                    int totalGet = 0;
                    int totalLeft = 0;
                    for (String number : new NumberPermutations(2).permute(luckyNumber)) {
                        // The exact number's total is assigned, not added, so it counts once even
                        // if the permutations repeat it; every other permutation adds to
                        // totalLeft.
                        if (number.equals(luckyNumber)) {
                            totalGet = database.getThreeNumberTotal(luckyNumber, requireActivity().getIntent().getStringExtra("id"));
                        }

                        if (!number.equals(luckyNumber)) {
                            totalLeft += database.getThreeNumberTotal(number, requireActivity().getIntent().getStringExtra("id"));
                            Log.i("number ", number);
                        }
                    }
                    // The int products are computed before they widen to float. Example: totalGet
                    // 100 at payZ 500 plus totalLeft 200 at payRate 10 gives 52000; with total
                    // 10000 and commission 1000, finalTotal is 10000 - 53000 = -43000.
                    float totalPrize = totalGet * payZ + totalLeft * payRate;
                    float finalTotal = total - (totalPrize + comission);
                    TextView amyatTextView;
                    int color;
                    // a negative balance is shown in red, otherwise in green
                    if (String.valueOf(finalTotal).contains("-")) {
                        amyatTextView = amyatAmountText;
                        color = Color.RED;
                    } else {
                        amyatTextView = amyatAmountText;
                        color = Color.parseColor("#00C853");
                    }
                    amyatTextView.setTextColor(color);

                    AmountFormatter numberTran = new AmountFormatter(1);
                    paukBoard.setText(luckyNumber);
                    paukAmountText.setText(numberTran.format(totalGet));
                    tutAmountText.setText(numberTran.format(totalLeft));
                    yawAmountText.setText(numberTran.format(totalPrize));
                    kawAmountText.setText(numberTran.format(comission));
                    amyatAmountText.setText(numberTran.format(finalTotal));
                    yaungAmountText.setText(numberTran.format(total));

                    String finalise = winners.getString(1);
                    int pay = winners.getInt(4);
                    // A fresh list is made for each winner row, so items from an earlier row are
                    // dropped.
                    items = new ArrayList<>();
                    lastCount = pay;
                    for (String number : new NumberPermutations(2).permute(finalise)) {
                        if (number.equals(finalise)) {
                            data.ListDatabase db3 = database;
                            String id2 = requireActivity().getIntent().getStringExtra("id");
                            // Each detail row for the exact number becomes a lucky item; column 2
                            // is the bet amount, column 4 is the name, and the prize uses this
                            // winner's pay multiplier.
                            Cursor calDataLucky = db3.helper.queryNumber("threed_list_details", finalise, id2);
                            if (calDataLucky.getCount() > 0) {
                                while (calDataLucky.moveToNext()) {
                                    CalItems calendarItems = new CalItems();
                                    calendarItems.lucky = true;
                                    calendarItems.number = finalise;
                                    calendarItems.amount = calDataLucky.getInt(2);
                                    calendarItems.name = calDataLucky.getString(4);
                                    calendarItems.prize = calDataLucky.getInt(2) * pay;
                                    items.add(calendarItems);
                                }
                            }
                            calDataLucky.close();
                        }
                        if (!number.equals(finalise)) {
                            data.ListDatabase db4 = database;
                            String id2 = requireActivity().getIntent().getStringExtra("id");
                            Cursor calDataLucky = db4.helper.queryNumber("threed_list_details", number, id2);
                            if (calDataLucky.getCount() > 0) {
                                while (calDataLucky.moveToNext()) {
                                    CalItems calendarItems = new CalItems();
                                    calendarItems.lucky = false;
                                    calendarItems.number = number;
                                    calendarItems.amount = calDataLucky.getInt(2);
                                    calendarItems.name = calDataLucky.getString(4);
                                    // Permutations other than the exact number are paid at payRate
                                    // instead of the winner's multiplier.
                                    calendarItems.prize = calDataLucky.getInt(2) * payRate;
                                    items.add(calendarItems);
                                }
                            }
                            calDataLucky.close();
                        }
                        // This runs after every permutation and replaces the adapter each time, so
                        // the state after the last permutation is what remains; when no bets
                        // matched at all, the list is hidden and notPaukText is shown.
                        if (!items.isEmpty()) {
                            calendarList.setVisibility(View.VISIBLE);
                            importLayout.setVisibility(View.VISIBLE);
                            notPaukText.setVisibility(View.GONE);
                            CalAdapter calendarAdapter = new CalAdapter(items);
                            calendarList.setAdapter(calendarAdapter);
                        } else {
                            calendarList.setVisibility(View.GONE);
                            importLayout.setVisibility(View.GONE);
                            notPaukText.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
            winners.close();
        } else {
            // With no winner yet, only the check entry layout is offered.
            checkLayout.setVisibility(View.VISIBLE);
            editLayout.setVisibility(View.GONE);
            boardLayout.setVisibility(View.GONE);
        }
    }
}
