/*
 * Shows the entries of one list, chosen by the activity intent's "id" extra, with a money total,
 * an entry count and a horizontal strip of blocked numbers, all read from a local database.
 * onCreateView wires the views and listeners, shows the refresh spinner and posts a first load one
 * second later. loadDetails and loadBlocks rebuild their lists and adapters from a fresh cursor on
 * each call. insertDetail writes one entry unless its number is in numberList, which only
 * loadBlocks fills, so blocks must be loaded before inserts are checked against them. The click
 * and refresh listeners call back into these public methods.
 */
package app.twod;

import android.content.ContentValues;
import android.database.Cursor;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.listeners.FirstLoadRunnable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.threed.BlockAdapter;
import app.threed.DetailsAdapter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elberio.pos.twothreed.Model.BlockItem;
import com.elberio.pos.twothreed.Model.DetailItems;
import com.elberio.pos.twothreed.R;

import data.ListDatabase;

import java.text.NumberFormat;
import java.util.ArrayList;

import util.FormatUtils;

public class AddDetailFragment extends Fragment {
    public static final int DEFAULT_VALUE = 0;
    public ListDatabase dbHelper;

    public RecyclerView detailList,blockList;
    public FloatingActionButton addBtn,addCommandFab;
    public TextView  totalMoneyText, countText,blockAddButton,blockEmptyText;
    public ArrayList<DetailItems> detailItems;

    public ArrayList<BlockItem> blockItems;

    public SoundPool soundPool;
    public int successSoundId;
    public SwipeRefreshLayout refreshLayout;
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Raw comma-joined block string from the last row read by loadBlocks; the block dialog
     * receives it as its starting content.
     */
    public String blockNumbers = "";
    /**
     * Numbers that insertDetail refuses. loadBlocks reassigns this field with a new list rather
     * than clearing it, so code that took the old list earlier keeps the old object.
     */
    public ArrayList<String> numberList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_add_detail, container, false);
        dbHelper = new ListDatabase<>(getContext());
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        // Blocked numbers scroll sideways, while entries scroll down in the vertical manager
        // above.
        RecyclerView.LayoutManager layoutManager2 = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,false);

        detailList = view.findViewById(R.id.detailRV);
        blockList = view.findViewById(R.id.blockRV);
        addCommandFab = view.findViewById(R.id.floatAddCommand);
        blockEmptyText = view.findViewById(R.id.blockExText);
        blockAddButton = view.findViewById(R.id.blockAdd);
        totalMoneyText = view.findViewById(R.id.allMoney);
        countText = view.findViewById(R.id.countSale);
        refreshLayout = view.findViewById(R.id.swipeRefresh);

        // Both counters read zero until the delayed first load sets them.
        totalMoneyText.setText("0");
        countText.setText("0");
        detailList.setLayoutManager(layoutManager);
        blockList.setLayoutManager(layoutManager2);

        detailItems = new ArrayList<>();
        // Both adapters start on empty lists; loadDetails and loadBlocks later swap in new
        // adapters built on fresh lists.
        DetailsAdapter adapter = new DetailsAdapter(detailItems,numberList);
        detailList.setAdapter(adapter);

        blockItems = new ArrayList<>();
        BlockAdapter blockAdapter = new BlockAdapter(blockItems);
        blockList.setAdapter(blockAdapter);

        // Add Button
        addBtn = view.findViewById(R.id.floatAddBtn3);
        // Refresh Layout
        refreshLayout.setRefreshing(true);
        // The spinner shows at once and loadDetails turns it off at the end of a load. A pull-down
        // runs loadDetails and then loadBlocks.
        refreshLayout.setOnRefreshListener(new NumberInputHandler(this, 0));

        // The first load runs one second after the view is built; onDestroyView drops it if the
        // view goes first.
        handler.postDelayed(
                new FirstLoadRunnable(this), 1000);
        // Action codes: 0 opens the add-entry sheet, 1 opens the command dialog, and 2 opens the
        // block dialog.
        addBtn.setOnClickListener(new DetailClickListener(this, 0));
        addCommandFab.setOnClickListener(new DetailClickListener(this, 1));
        blockAddButton.setOnClickListener(new DetailClickListener(this, 2));


        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build();

        // Up to five sounds can play at the same time.
        soundPool = new SoundPool.Builder().setMaxStreams(5).setAudioAttributes(audioAttributes).build();

        // Only the success sound's id is kept for playSuccessSound. SoundPool loads
        // asynchronously, so a play call made before loading finishes may be silent.
        successSoundId = soundPool.load(getContext(),R.raw.success,1);
        soundPool.load(getContext(),R.raw.fail,1);

        return view;
    }



    /**
     * When number is already in numberList, this shows a short toast that starts with the number
     * and writes nothing. Otherwise it stores money as text under price and isPaid as given under
     * is_paid. The method returns nothing, so callers cannot tell whether a row was written.
     */
    public final void insertDetail(String name,String money, int isPaid,String number) {
        if (numberList.contains(number)) {
            Toast.makeText(getContext(),
                    number + " \u1000\u102d\u102f\u1010\u102c\u1038\u1019\u103c\u1005\u103a\u1011\u102c\u1038\u101e\u100a\u103a\u104b",
                    Toast.LENGTH_SHORT).show();
        } else {
            ContentValues values = new ContentValues();
            values.put("number", number);
            values.put("price", money);
            values.put("is_paid",isPaid);
            values.put("user",name);
            // Every query in this class uses the same intent extra, so entries, blocks and totals
            // all stay tied to one list.
            values.put("list_id", requireActivity().getIntent().getStringExtra("id"));

            dbHelper.helper.insert("twod_list_details", values);
        }
    }



    public final void loadBlocks() {

        Cursor cursor = dbHelper.helper.getByListId("block_twod_lists", requireActivity().getIntent().getStringExtra("id"));
        if (cursor.getCount() > 0) {
            blockList.setVisibility(View.VISIBLE);
            blockEmptyText.setVisibility(View.GONE);
            while (cursor.moveToNext()) {
                // Column 1 holds comma-joined numbers. For example, "12,34" gives the BlockItems
                // "12" and "34" and sets numberList to ["12","34"].
                blockNumbers = cursor.getString(1);
                // Both lists are recreated for each row, so with several block rows only the last
                // row's numbers remain in numberList and in the strip.
                numberList = new ArrayList<>();
                String[] onlineNumbers = blockNumbers.split(",");
                blockItems = new ArrayList<>();
                for (String number : onlineNumbers) {
                    BlockItem item = new BlockItem();
                    item.number = number;
                    blockItems.add(item);
                    numberList.add(number);
                }
                BlockAdapter adapter = new BlockAdapter(blockItems);
                blockList.setAdapter(adapter);
            }
        } else {
            blockList.setVisibility(View.GONE);
            blockEmptyText.setVisibility(View.VISIBLE);
            // With no block rows, insertDetail rejects no number.
            numberList = new ArrayList<>();
        }
        cursor.close();
    }


    public final void loadDetails() {

        Cursor cursor = dbHelper.helper.getByListId("twod_list_details", requireActivity().getIntent().getStringExtra("id"));
        if (cursor.getCount() > 0) {
            detailItems = new ArrayList<>();
            // The database helper computes the sum, and it is cast to float for the currency
            // formatter.
            int totalAmount = dbHelper.getTotal("twod_list_details", requireActivity().getIntent().getStringExtra("id"));
            NumberFormat currency = FormatUtils.currencyFormat("my", "MM");
            // The letter K in the formatted amount is replaced with a fixed replacement string.
            totalMoneyText.setText(currency.format((float) totalAmount).replace("K", "ကျပ်"));
            // Count
            Cursor countCursor = dbHelper.helper.countByListId("twod_list_details", requireActivity().getIntent().getStringExtra("id"));
            int count = 0;
            // The count comes from the first column of the first row and stays 0 if that query
            // returns no rows.
            if (countCursor.getCount() > 0) {
                if (countCursor.moveToNext()) {
                    count = countCursor.getInt(0);
                }
            }
            countCursor.close();
            countText.setText(String.valueOf(count));
            // Data
            while (cursor.moveToNext()) {
                DetailItems items = new DetailItems();
                // The cursor positions assume the column order id, number, price, paid flag, user.
                items.id = cursor.getInt(0);
                items.number = cursor.getString(1);
                items.price = cursor.getInt(2);
                items.isPaid = cursor.getInt(3);
                items.user = cursor.getString(4);
                detailItems.add(items);
            }
            // A new adapter is built on each load and receives the current numberList.
            DetailsAdapter adapter = new DetailsAdapter(detailItems,numberList);
            detailList.setAdapter(adapter);
        } else {
            // With no rows left, the totals and the list are cleared.
            detailItems = new ArrayList<>();
            totalMoneyText.setText("0");
            countText.setText("0");
            detailList.setAdapter(new DetailsAdapter(detailItems,numberList));
        }
        cursor.close();
        // Runs in both branches, so the spinner stops after the first load and after each
        // pull-to-refresh.
        refreshLayout.setRefreshing(false);
    }

    /**
     * Plays at full volume on both channels, priority 1, with no loop and at normal rate.
     */
    public final void playSuccessSound() {
        // Play success sound
        soundPool.play(successSoundId,1,1,1,0,1.0f);
    }

    @Override
    public void onDestroyView() {
        // The delayed first load and the sounds go with the view; a new view makes them again.
        handler.removeCallbacksAndMessages(null);
        soundPool.release();
        super.onDestroyView();
    }


}
