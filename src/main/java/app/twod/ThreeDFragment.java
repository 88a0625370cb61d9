/*
 * Shows one three-digit bet list, picked by the activity intent's "id" extra: its blocked numbers
 * in a horizontal list, its entries in a vertical list, and the total money and entry count.
 * loadBlocks reads block_threed_lists into blockNumberList. addNumber checks that list before
 * inserting into threed_list_details. loadDetails rebuilds the entries and totals and stops the
 * refresh spinner. The buttons and pull-to-refresh hand off to ThreeDActionListener and
 * NumberInputHandler2, which call back into these methods, and a FirstLoadRunnable is posted one
 * second after the view is created.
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

import data.ListDatabase;
import app.ui.listeners.FirstLoadRunnable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import database.DatabaseHelper;
import util.FormatUtils;
import app.threed.BlockAdapter;
import app.threed.DetailAdapter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elberio.pos.twothreed.Model.BlockItem;
import com.elberio.pos.twothreed.Model.DetailItems;
import com.elberio.pos.twothreed.R;

import java.util.ArrayList;

public class ThreeDFragment extends Fragment {

    public FloatingActionButton addThreeFab;
    public FloatingActionButton addCommandFab;
    public RecyclerView blockRecycler;
    public RecyclerView detailRecycler;
    public TextView blockAddText;
    public TextView blockEmptyText;
    public TextView totalMoneyText;
    public TextView countText;
    public ArrayList<BlockItem> blockItems;
    public ArrayList<DetailItems> detailItems;
    /**
     * Raw comma-separated text of the last block row read by loadBlocks; it is passed to the block
     * dialog.
     */
    public String blockNumbers = "";
    public SwipeRefreshLayout refreshLayout;
    /**
     * Numbers that addNumber refuses. loadBlocks assigns a new list instead of clearing this one,
     * so an adapter built earlier keeps the old list until loadDetails builds a new adapter.
     */
    public ArrayList<String> blockNumberList = new ArrayList<>();
    public ListDatabase dbHelper;
    public SoundPool soundPool;
    public int soundId;
    /**
     * Bound to the main looper, so the delayed first load runs on the UI thread and can be
     * cancelled in onDestroyView.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_three_all, container, false);

        // Every database call in this fragment goes through this ListDatabase's DatabaseHelper.
        dbHelper = new ListDatabase<>(getContext());
        addThreeFab = rootView.findViewById(R.id.floatAddBtnThree);
        addCommandFab = rootView.findViewById(R.id.addCommandBtn);
        blockRecycler = rootView.findViewById(R.id.threeBlockRV);
        detailRecycler = rootView.findViewById(R.id.threeDetailRV);
        blockAddText = rootView.findViewById(R.id.threeBlockAdd);
        blockEmptyText = rootView.findViewById(R.id.blockExText);
        refreshLayout = rootView.findViewById(R.id.threeRefresh);
        totalMoneyText = rootView.findViewById(R.id.threeAllMoney);
        countText = rootView.findViewById(R.id.threeCountSale);

        // Totals read 0 until loadDetails finds rows.
        totalMoneyText.setText("0");
        countText.setText("0");

        LinearLayoutManager detailLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        LinearLayoutManager blockLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

        blockRecycler.setLayoutManager(blockLayoutManager);
        detailRecycler.setLayoutManager(detailLayoutManager);

        // Both recyclers start with adapters over empty lists and show nothing until a load
        // replaces those adapters.
        detailItems = new ArrayList<>();
        DetailAdapter detailAdapter = new DetailAdapter(detailItems, blockNumberList);
        detailRecycler.setAdapter(detailAdapter);

        blockItems = new ArrayList<>();
        BlockAdapter blockAdapter = new BlockAdapter(blockItems);
        blockRecycler.setAdapter(blockAdapter);

        // The spinner shows from the start; only loadDetails turns it off.
        refreshLayout.setRefreshing(true);
        // Action codes 0, 1 and 2 select the add sheet, the keypad bet dialog and the block dialog
        // in ThreeDActionListener's switch.
        addThreeFab.setOnClickListener(new ThreeDActionListener(this, 0));
        addCommandFab.setOnClickListener(new ThreeDActionListener(this, 1));
        blockAddText.setOnClickListener(new ThreeDActionListener(this, 2));
        refreshLayout.setOnRefreshListener(new NumberInputHandler2(this, 0));
        handler.postDelayed(new FirstLoadRunnable(this), 1000);

        AudioAttributes audioAttributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build();
        soundPool = new SoundPool.Builder().setAudioAttributes(audioAttributes).build();
        // SoundPool loads asynchronously, so a playSound before loading finishes may produce no
        // sound.
        soundId = soundPool.load(getContext(), R.raw.success, 1);

        return rootView;
    }

    /**
     * Stores one entry unless its number is blocked. With blockNumberList ["123"], addNumber(user,
     * "500", 0, "123") only shows a toast, while "124" inserts the number, the price text,
     * is_paid, the user and the intent's list id. The insert result is not checked, so a failed
     * write shows nothing. Blocks must be loaded first, or nothing is blocked.
     */
    public final void addNumber(String user, String price, int isPaid, String currentNumber) {
        if (!blockNumberList.contains(currentNumber)) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("number", currentNumber);
            contentValues.put("price", price);
            contentValues.put("is_paid", isPaid);
            contentValues.put("user", user);
            contentValues.put("list_id", requireActivity().getIntent().getStringExtra("id"));
            DatabaseHelper databaseHelper = dbHelper.helper;
            String tableName = "threed_list_details";
            databaseHelper.insert(tableName, contentValues);
        } else {
            Toast.makeText(getContext(), currentNumber + " ကိုတားမြစ်ထားသည်။", Toast.LENGTH_SHORT).show();
        }
    }

    public final void loadBlocks() {
        ListDatabase helper = dbHelper;
        String tableName = "block_threed_lists";
        String id = requireActivity().getIntent().getStringExtra("id");
        Cursor cursor = helper.helper.getByListId(tableName, id);
        // If there are no block rows, the empty text is shown and no number is blocked.
        if (cursor.getCount() > 0) {
            blockRecycler.setVisibility(View.VISIBLE);
            blockEmptyText.setVisibility(View.GONE);
            // Each row overwrites blockNumbers, the list and the items, so with several rows only
            // the last row's numbers are blocked and shown. "123,456" gives two items, 123 and
            // 456, while an empty string splits into one empty item.
            while (cursor.moveToNext()) {
                blockNumbers = cursor.getString(1);
                blockNumberList = new ArrayList<>();
                String[] stringNumbers = blockNumbers.split(",");
                blockItems = new ArrayList<BlockItem>();
                for (String blockNumber : stringNumbers) {
                    BlockItem blockItem = new BlockItem();
                    blockItem.number = blockNumber;
                    blockItems.add(blockItem);
                    blockNumberList.add(blockNumber);
                }
                BlockAdapter blockAdapter = new BlockAdapter(blockItems);
                blockRecycler.setAdapter(blockAdapter);
            }
        } else {
            blockRecycler.setVisibility(View.GONE);
            blockEmptyText.setVisibility(View.VISIBLE);
            blockNumberList = new ArrayList<>();
        }
        // Closed in both branches after all reads are done.
        cursor.close();
    }

    public final void loadDetails() {
        ListDatabase helper = dbHelper;
        String tableName = "threed_list_details";
        String id = requireActivity().getIntent().getStringExtra("id");
        Cursor cursor = helper.helper.getByListId(tableName, id);
        // If there are no rows, the totals and list are cleared.
        if (cursor.getCount() > 0) {
            detailItems = new ArrayList<>();
            // The total comes from ListDatabase.getTotal and is formatted through
            // FormatUtils.currencyFormat with "my" and "MM", then the "K" in the output is swapped
            // for the word given to replace.
            int totalMoney = dbHelper.getTotal("threed_list_details", requireActivity().getIntent().getStringExtra("id"));
            totalMoneyText.setText(FormatUtils.currencyFormat("my", "MM").format(totalMoney).replace("K", "ကျပ်"));
            TextView textView = countText;
            ListDatabase countHelper = dbHelper;
            String tableName2 = "threed_list_details";
            String id2 = requireActivity().getIntent().getStringExtra("id");
            Cursor cursor1 = countHelper.helper.countByListId(tableName2, id2);
            // The count is the first column of the first row from countByListId, or 0 when that
            // cursor is empty.
            textView.setText(String.valueOf(cursor1.getCount() > 0 && cursor1.moveToNext() ? cursor1.getInt(0) : 0));
            cursor1.close();
            // Columns are read by position (0 id, 1 number, 2 price, 3 is_paid, 4 user), so a
            // change in the cursor's column order changes what lands in each field.
            while (cursor.moveToNext()) {
                // This local variable shadows the field, so the list is reached as
                // this.detailItems.
                DetailItems detailItems = new DetailItems();
                detailItems.id = cursor.getInt(0);
                detailItems.number = cursor.getString(1);
                detailItems.price = cursor.getInt(2);
                detailItems.isPaid = cursor.getInt(3);
                detailItems.user = cursor.getString(4);
                this.detailItems.add(detailItems);
            }
            // The new adapter gets the current blockNumberList, which loadBlocks may have replaced
            // since the last build.
            DetailAdapter detailAdapter = new DetailAdapter(this.detailItems, blockNumberList);
            detailRecycler.setAdapter(detailAdapter);
        } else {
            detailItems = new ArrayList<>();
            totalMoneyText.setText("0");
            countText.setText("0");
            detailRecycler.setAdapter(new DetailAdapter(detailItems, blockNumberList));
        }
        cursor.close();
        // Ends the spinner started in onCreateView or by a pull-to-refresh, whichever branch ran.
        refreshLayout.setRefreshing(false);
    }

    public final void playSound() {
        // Plays the loaded sound once (loop 0), at full left and right volume and normal rate.
        soundPool.play(soundId, 1, 1, 1, 0, 1);
    }

    @Override
    public void onDestroyView() {
        // The delayed first load and the sound go with the view; a new view makes them again.
        handler.removeCallbacksAndMessages(null);
        soundPool.release();
        super.onDestroyView();
    }
}
