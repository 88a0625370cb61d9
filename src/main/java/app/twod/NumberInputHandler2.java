/*
 * Turns submitted bet text and block edits into database rows for the three-digit screen, and
 * reloads that screen on pull-to-refresh. onBetSubmit splits the comma-joined numbers, expands
 * shortcut forms and hands each number to ThreeDFragment.addNumber, then reloads the entries.
 * onSave inserts or updates the block row for the current list. onRefresh reloads blocks before
 * entries. All data work goes through the fragment passed in, whose requireActivity calls throw if
 * it is not attached.
 */
package app.twod;

import android.content.ContentValues;
import android.content.Context;
import android.widget.Toast;

import data.ListDatabase;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.dialog.BetPanel;
import app.callback.BlockSaveCallback;
import app.text.StringConcat;
import util.ContentValuesUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

public final class NumberInputHandler2 implements SwipeRefreshLayout.OnRefreshListener, BetPanel.BetSubmitCallback, BlockSaveCallback {

    /**
     * The screen all three callbacks act on; each one reaches the database, the sound and the
     * lists only through it.
     */
    public final ThreeDFragment fragment;

    public NumberInputHandler2(ThreeDFragment fragment, int mode) {
        this.fragment = fragment;
    }

    @Override
    public final void onBetSubmit(String name, String amount, String combinedNumberStrings, int isPaid) {
        ThreeDFragment fragment = this.fragment;
        // Each comma-separated piece is judged only by its length. Any piece that is not "a",
        // three characters, or four characters containing "r" adds nothing, and no message is
        // shown for it.
        String[] numbers = combinedNumberStrings.split(",");
        ArrayList<String> inputNumbers = new ArrayList<>(Arrays.asList(numbers));
        for (String inputNumber : inputNumbers) {
            if (inputNumber.length() == 1) {
                // "a" adds every triple 000..999
                if (inputNumber.contains("a")) {
                    ArrayList<String> oneThreeList = new ArrayList<>();
                    // Adds ten numbers, each made of one digit repeated three times: i = 4 gives
                    // "" + 4 + 4 + 4 = "444", so the numbers are 000, 111, up to 999.
                    for (int i = 0; i < 10; i++) {
                        oneThreeList.add("" + i + i + i);
                    }
                    for (String numb : oneThreeList) {
                        fragment.addNumber(name, amount, isPaid, numb);
                    }
                }
            } else if (inputNumber.length() == 3) {
                // A plain three-character piece is stored as it is; its characters are not checked
                // to be digits.
                fragment.addNumber(name, amount, isPaid, inputNumber);
            } else if (inputNumber.length() == 4 && inputNumber.contains("r")) {
                // "r" adds every ordering of the three digits
                String lastAllNumber = inputNumber.replace("r", "");
                // The first three characters left after removing the r are permuted: "123r" yields
                // 123 plus 132, 213, 231, 312 and 321.
                String firstNumber = String.valueOf(lastAllNumber.charAt(0));
                String secondNumber = String.valueOf(lastAllNumber.charAt(1));
                String thirdNumber = String.valueOf(lastAllNumber.charAt(2));
                String firstRandomNumber = StringConcat.concat(firstNumber, thirdNumber, secondNumber);
                String secondRandomNumber = StringConcat.concat(secondNumber, firstNumber, thirdNumber);
                String thirdRandomNumber = StringConcat.concat(secondNumber, thirdNumber, firstNumber);
                String fourthRandomNumber = StringConcat.concat(thirdNumber, firstNumber, secondNumber);
                String fifthRandomNumber = StringConcat.concat(thirdNumber, secondNumber, firstNumber);
                ArrayList<String> numbersToSubmit = new ArrayList<>();
                numbersToSubmit.add(lastAllNumber);
                numbersToSubmit.add(firstRandomNumber);
                numbersToSubmit.add(secondRandomNumber);
                numbersToSubmit.add(thirdRandomNumber);
                numbersToSubmit.add(fourthRandomNumber);
                numbersToSubmit.add(fifthRandomNumber);
                // The set drops repeats when digits match: "112r" gives 112, 121, 112, 121, 211,
                // 211, which reduces to three numbers. Copying back through a HashSet does not
                // keep list order, so the insert order can differ from the permutation order.
                HashSet<String> reversedNumbers = new HashSet<>(numbersToSubmit);
                numbersToSubmit.clear();
                numbersToSubmit.addAll(reversedNumbers);
                for (String numbertoSubmit : numbersToSubmit) {
                    fragment.addNumber(name, amount, isPaid, numbertoSubmit);
                }
            }
        }
        // The sound, reload and toast run once after the loop, even if no piece produced a number
        // or addNumber rejected every one. loadDetails rereads the database, so new rows appear.
        fragment.playSound();
        fragment.loadDetails();
        Toast.makeText(fragment.getActivity(), "\u1002\u100f\u102c\u1014\u103a\u1038\u1019\u103b\u102c\u1038 \u1011\u100a\u1037\u103a\u1015\u103c\u102e\u1038\u1015\u102b\u1015\u103c\u102e", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onRefresh() {
        ThreeDFragment fragment = this.fragment;
        // Blocks load first because loadBlocks rebuilds blockNumberList, which loadDetails then
        // hands to its new DetailAdapter.
        fragment.loadBlocks();
        fragment.loadDetails();
    }

    @Override
    public final void onSave(String content, boolean isEdit) {
        Context context;
        String str2;
        ThreeDFragment fragment = this.fragment;
        // A new block entry is inserted tied to the intent's "id" extra. An edit updates by that
        // same list id. Both store content unchanged under block_number.
        if (!isEdit) {
            ContentValues contentValues = ContentValuesUtil.of("block_number", content);
            contentValues.put("list_id", fragment.requireActivity().getIntent().getStringExtra("id"));
            // Each success path plays the sound, shows a toast, reloads only the blocks and
            // returns. A false result from insert or update falls through to the shared error
            // toast.
            if (fragment.dbHelper.helper.insert("block_threed_lists", contentValues)) {
                fragment.playSound();
                context = fragment.getContext();
                str2 = "ထည့်ပြီးပါပြီ";
                Toast.makeText(context, str2, Toast.LENGTH_SHORT).show();
                fragment.loadBlocks();
                return;
            }
        } else {
            ContentValues contentValues2 = ContentValuesUtil.of("block_number", content);
            ListDatabase dbHelper = fragment.dbHelper;
            String stringExtra = fragment.requireActivity().getIntent().getStringExtra("id");
            if (dbHelper.helper.updateByListId("block_threed_lists", contentValues2, stringExtra)) {
                fragment.playSound();
                context = fragment.getContext();
                str2 = "ပြင်ဆင်ပြီးပါပြီ";
                Toast.makeText(context, str2, Toast.LENGTH_SHORT).show();
                fragment.loadBlocks();
                return;
            }
        }
        // Reached only when the insert or update returned false.
        Toast.makeText(fragment.getContext(), "တစ်ခုခုမှားနေတယ်", Toast.LENGTH_SHORT).show();
    }
}
