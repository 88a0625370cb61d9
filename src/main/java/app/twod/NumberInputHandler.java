/*
 * Takes results for AddDetailFragment from three sources: the swipe refresh, the block dialog's
 * save and the command dialog's submit. onSave inserts or updates the list's block row and then
 * reloads blocks. onRefresh reloads entries and then blocks. onBetSubmit splits the typed command
 * on commas, expands each short code into two-character numbers, and inserts each one through
 * insertDetail, which drops blocked numbers. It reloads the entries once at the end.
 */
package app.twod;

import android.content.ContentValues;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callback.BlockSaveCallback;
import app.dialog.BetPanel;
import digits.DigitMapper;
import util.ContentValuesUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

public final class NumberInputHandler implements SwipeRefreshLayout.OnRefreshListener, BlockSaveCallback, BetPanel.BetSubmitCallback {
    /**
     * Every callback works only through this fragment's public fields and methods.
     */
    public final AddDetailFragment fragment;

    public NumberInputHandler(AddDetailFragment fragment, int i) {
        this.fragment = fragment;
    }

    @Override
    public void onSave(String content, boolean isEdit) {
        AddDetailFragment fragment = this.fragment;
        // A new block row is stored with list_id. An edit rewrites block_number on the rows that
        // match the list id, so list_id is not put into those values.
        if (!isEdit) {
            ContentValues values = ContentValuesUtil.of("block_number", content);
            values.put("list_id", fragment.requireActivity().getIntent().getStringExtra("id"));
            boolean success = fragment.dbHelper.helper.insert("block_twod_lists", values);
            // On success the strip and numberList are reloaded so they reflect the saved content.
            if (success) {
                fragment.playSuccessSound();
                Toast.makeText(fragment.getContext(), "ထည့်ပြီးပါပြီ", Toast.LENGTH_SHORT).show();
                fragment.loadBlocks();
            } else {
                Toast.makeText(fragment.getContext(), "တစ်ခုခုမှားနေတယ်", Toast.LENGTH_SHORT).show();
            }
        } else {
            ContentValues values = ContentValuesUtil.of("block_number", content);
            boolean success = fragment.dbHelper.helper.updateByListId(
                    "block_twod_lists", values, fragment.requireActivity().getIntent().getStringExtra("id"));
            if (success) {
                fragment.playSuccessSound();
                Toast.makeText(fragment.getContext(),
                        "\u1015\u103c\u1004\u103a\u1006\u1004\u103a\u1015\u103c\u102e\u1038\u1015\u102b\u1015\u103c\u102e",
                        Toast.LENGTH_SHORT).show();
                fragment.loadBlocks();
            } else {
                Toast.makeText(fragment.getContext(), "တစ်ခုခုမှားနေတယ်", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onRefresh() {
        AddDetailFragment fragment = this.fragment;
        // Entries load before blocks, and loadDetails is the call that stops the spinner.
        fragment.loadDetails();
        fragment.loadBlocks();
    }

    @Override
    public void onBetSubmit(String name, String amount, String command, int sign) {
        AddDetailFragment fragment = this.fragment;
        // Each comma-separated command expands into one or more two-digit numbers
        String[] commands = command.split(",");

        ArrayList<String> commandList = new ArrayList(Arrays.asList(commands));
        for (String cmd : commandList) {
            ArrayList<String> list;
            String value;
            // Single-character codes: "a" gives the ten doubles, "n" and "p" each insert a fixed
            // list of ten, and any other single character, including a lone digit, is skipped.
            if (cmd.length() == 1) {
                switch (cmd) {
                    case "a": {
                        list = new ArrayList<>();
                        for (int i = 0; i < 10; i++) {
                            // String concatenation, not addition. For example, i = 3 gives "33".
                            list.add("" + i + i);
                        }
                        for (String num : list) fragment.insertDetail(name, amount, sign, num);
                        continue;
                    }
                    case "n": {
                        list = new ArrayList<>();
                        list.add("18");
                        list.add("24");
                        list.add("35");
                        list.add("42");
                        list.add("53");
                        list.add("69");
                        list.add("70");
                        list.add("81");
                        list.add("96");
                        list.add("07");
                        for (String num : list) fragment.insertDetail(name, amount, sign, num);
                        continue;
                    }
                    case "p":
                        list = new ArrayList<>();
                        list.add("16");
                        list.add("27");
                        list.add("38");
                        list.add("49");
                        list.add("50");
                        list.add("61");
                        list.add("72");
                        list.add("83");
                        list.add("94");
                        list.add("05");
                        for (String num : list) fragment.insertDetail(name, amount, sign, num);
                        continue;
                    default:
                        continue;
                }
            } else if (cmd.length() == 2) {
                // Two-character parts are checked for f, g, b and t in that order, and the first
                // match wins. A part with none of these letters is inserted unchanged after the
                // branches.
                if (cmd.contains("f")) {
                    // The remaining character comes first. For example, "3f" gives "30" through
                    // "39".
                    String num = cmd.replace("f", "");
                    list = new ArrayList<>();
                    for (int i = 0; i < 10; i++) {
                        list.add(num + i);
                    }
                    for (String num2 : list) fragment.insertDetail(name, amount, sign, num2);
                    continue;
                } else if (cmd.contains("g")) {
                    // The remaining character comes last. For example, "3g" gives "03", "13"
                    // through "93".
                    String num = cmd.replace("g", "");
                    list = new ArrayList<>();
                    for (int i2 = 0; i2 < 10; i2++) {
                        list.add(i2 + num);
                    }
                    for (String num2 : list) fragment.insertDetail(name, amount, sign, num2);
                    continue;
                } else if (cmd.contains("b")) {
                    // Each pair i, j from 0 to 9 is added both ways when its sum equals the digit
                    // or its two-digit sum ends in it. For "5b", 0+5 adds "05" and "50", and
                    // 7+8=15 adds "78" and "87". A non-digit leftover makes parseInt throw, which
                    // ends the loop before the sound and the reload.
                    String cleaned = cmd.replace("b", "");
                    list = new ArrayList<>();
                    int bvalue = Integer.parseInt(cleaned);
                    for (int i3 = 0; i3 < 10; i3++) {
                        for (int j = 0; j < 10; j++) {
                            int sum = i3 + j;
                            if (sum == bvalue) {
                                list.add("" + i3 + j);
                                list.add("" + j + i3);
                            }
                            value = String.valueOf(sum);
                            if (value.length() == 2
                                    && Integer.parseInt(String.valueOf(value.charAt(1))) == bvalue) {
                                list.add("" + i3 + j);
                                list.add("" + j + i3);
                            }
                        }
                    }
                    // The HashSet removes the copies that come from adding both orders, and the
                    // list then takes the set's iteration order.
                    HashSet set = new HashSet(list);
                    list.clear();
                    list.addAll(set);
                    for (String num2 : list) fragment.insertDetail(name, amount, sign, num2);
                    continue;
                } else if (cmd.contains("t")) {
                    // Numbers with the digit in either place. For "4t", that is "40" through "49"
                    // and "04" through "94"; "44" appears twice and collapses, leaving 19.
                    String cleaned = cmd.replace("t", "");
                    list = new ArrayList<>();
                    int tvalue = Integer.parseInt(cleaned);
                    for (int i4 = 0; i4 < 10; i4++) {
                        list.add("" + tvalue + i4);
                        list.add("" + i4 + tvalue);
                    }
                    HashSet set = new HashSet(list);
                    list.clear();
                    list.addAll(set);
                    for (String num2 : list) fragment.insertDetail(name, amount, sign, num2);
                    continue;
                }
            } else {
                // Parts of any length other than 1, 2 or 3 are ignored.
                if (cmd.length() != 3) {
                    continue;
                }
                // Three-character parts are checked for r, p and n in that order.
                if (cmd.contains("r")) {
                    String cleaned = cmd.replace("r", "");
                    // For example, "27r" inserts "27" and "72", while "33r" collapses to the
                    // single number "33".
                    value = new StringBuilder(cleaned).reverse().toString();
                    list = new ArrayList<>();
                    list.add(cleaned);
                    list.add(value);
                    HashSet set = new HashSet(list);
                    list.clear();
                    list.addAll(set);
                    for (String num : list) fragment.insertDetail(name, amount, sign, num);
                    continue;
                } else if (cmd.contains("p")) {
                    String cleaned = cmd.replace("p", "");
                    // Each of the first two remaining characters goes through DigitMapper.power,
                    // and the two results are joined into the one number inserted.
                    DigitMapper helper = new DigitMapper(1);
                    String firstDigit = String.valueOf(cleaned.charAt(0));
                    String secondDigit = String.valueOf(cleaned.charAt(1));
                    fragment.insertDetail(name, amount, sign, helper.power(firstDigit) + helper.power(secondDigit));
                    continue;
                } else if (cmd.contains("n")) {
                    String cleaned = cmd.replace("n", "");
                    DigitMapper helper2 = new DigitMapper(1);
                    String firstDigit = String.valueOf(cleaned.charAt(0));
                    String secondDigit = String.valueOf(cleaned.charAt(1));
                    // Same as the p case, but each character goes through natKhat instead.
                    fragment.insertDetail(name, amount, sign, helper2.natKhat(firstDigit) + helper2.natKhat(secondDigit));
                    continue;
                }
                // A three-character part without r, p or n is skipped.
                continue;
            }
            // Reached only by a two-character part without f, g, b or t, such as "27".
            fragment.insertDetail(name, amount, sign, cmd);
        }
        // Runs once after every part is handled, even when every number was blocked or skipped.
        fragment.playSuccessSound();
        fragment.loadDetails();
        Toast.makeText(fragment.getActivity(),
                "\u1002\u100f\u102c\u1014\u103a\u1038\u1019\u103b\u102c\u1038 \u1011\u100a\u1037\u103a\u1015\u103c\u102e\u1038\u1015\u102b\u1015\u103c\u102e",
                Toast.LENGTH_SHORT).show();
    }
}
