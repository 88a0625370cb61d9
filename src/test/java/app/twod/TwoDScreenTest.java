/*
 * Runs the 2D list screen and its seven tabs as a user would, through clicks, typed text and key
 * events, checking both what the views show and what reaches the database. setUp inserts one list,
 * which the tests take to have id 1, and starts TwoDActivity with that id, so bet, rows and the
 * screen all work on list 1. The static helpers forward to TwoDListsTest, so both classes idle and
 * find dialogs in the same way. Some tests write settings to the "two_three_pos" preferences
 * before a tab is first shown, so the tab's load picks them up.
 */
package app.twod;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elberio.pos.twothreed.Activity.LiveDataActivity;
import com.elberio.pos.twothreed.Activity.TwoDActivity;
import com.elberio.pos.twothreed.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import database.DatabaseHelper;

/** Jobs 4 to 9: the 2D list screen and its tabs, run as a user would. */
@RunWith(RobolectricTestRunner.class)
public class TwoDScreenTest {
    /**
     * Screen under test, started by setUp for each test.
     */
    private TwoDActivity activity;
    private DatabaseHelper db;

    static void idle() {
        TwoDListsTest.idle();
    }

    static AlertDialog last() {
        return TwoDListsTest.latestDialog();
    }

    static void type(Dialog d, int id, String text) {
        ((EditText) d.findViewById(id)).setText(text);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Before
    public void setUp() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        db = new DatabaseHelper(app);
        ContentValues list = new ContentValues();
        list.put("title", "L");
        list.put("time", "m");
        list.put("state", 0);
        db.insert("twod_lists", list);
        Intent intent = new Intent(app, TwoDActivity.class)
                .putExtra("name", "L").putExtra("id", "1");
        activity = Robolectric.buildActivity(TwoDActivity.class, intent).setup().get();
        idle();
    }

    private View tab(int index) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        pager.setCurrentItem(index);
        idle();
        // Asks the adapter for the fragment at that position and returns its view; requireView
        // throws if the fragment has no view yet.
        return ((androidx.fragment.app.Fragment) pager.getAdapter().instantiateItem(pager, index)).requireView();
    }

    private int rows(String table) {
        // Counts the rows of the given table that belong to list 1.
        return db.getByListId(table, "1").getCount();
    }

    @Test
    public void job4_loadingThenTabsTitleClosesLiveOpens() {
        // The loading dialog was shown at some point during start.
        assertTrue(ShadowDialog.getShownDialogs().contains(activity.loadingDialog));
        assertFalse(activity.loadingDialog.isShowing());   // the ad load failed, tabs were set up
        assertEquals(7, ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabCount());
        assertEquals("L", text(activity.getWindow().getDecorView(), R.id.barText));
        // The live button starts LiveDataActivity.
        activity.findViewById(R.id.btnLive).performClick();
        assertEquals(LiveDataActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.barText).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void job4_leftEarlyOrOffline() {
        // left before a tab's delayed first load: the load is dropped with the view
        for (int index : new int[]{2, 5}) {
            org.robolectric.android.controller.ActivityController<TwoDActivity> early =
                    Robolectric.buildActivity(TwoDActivity.class, activity.getIntent()).setup();
            // A plain idle runs only the messages due now, leaving the tab's delayed load pending
            // until after destroy; the test passes if nothing throws.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            early.get().viewPager.setCurrentItem(index);
            early.pause().stop().destroy();
            idle();
        }
        // offline: the screen closes with its loading dialog gone and loads no ad
        shadowOf(activity.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        TwoDActivity offline = Robolectric.buildActivity(TwoDActivity.class, activity.getIntent()).setup().get();
        idle();
        assertTrue(offline.isFinishing());
        assertFalse(offline.loadingDialog.isShowing());
        // No adapter means the tabs were never set up.
        assertNull(offline.viewPager.getAdapter());
    }

    @Test
    public void job5_addSheetKeepsItsModeWhenRecreated() {
        org.robolectric.android.controller.ActivityController<TwoDActivity> c =
                Robolectric.buildActivity(TwoDActivity.class, activity.getIntent()).setup();
        idle();
        c.get().findViewById(R.id.floatAddBtn3).performClick();
        idle();
        // recreate destroys and rebuilds the activity, as on rotation, and the sheet fragment is
        // restored under its tag.
        c.recreate();
        idle();
        AddNumberSheet sheet = (AddNumberSheet) c.get().getSupportFragmentManager().findFragmentByTag("Bottom Adder");
        assertTrue(sheet.quickMode);
        // quickMode survives the rebuild, and btnF is visible again in the restored dialog.
        assertEquals(View.VISIBLE, sheet.getDialog().findViewById(R.id.btnF).getVisibility());
    }

    @Test
    public void job5_deletingTheLastRowClearsTheTotals() {
        bet("45", 100, "A");
        View page = tab(0);
        // Pulls so that the list shows the stored bet.
        TwoDListsTest.pull(page.findViewById(R.id.swipeRefresh));
        assertEquals("1", text(page, R.id.countSale));
        RecyclerView rv = page.findViewById(R.id.detailRV);
        // Layout is done so that child 0 exists.
        rv.measure(0, 0); rv.layout(0, 0, 1000, 5000);
        rv.getChildAt(0).findViewById(R.id.deleteImageBtn).performClick();
        last().findViewById(R.id.alertDelete).performClick();
        TwoDListsTest.pull(page.findViewById(R.id.swipeRefresh));
        // Once the last row is gone, the count and the money read 0 instead of keeping the old
        // figures.
        assertEquals("0", text(page, R.id.countSale));
        assertEquals("0", text(page, R.id.allMoney));
        assertEquals(0, rv.getAdapter().getItemCount());
    }

    @Test
    public void job5_allTabCommandsBlocksRowsAndSheet() {
        View page = tab(0);
        // block list: empty refused, then 21 added
        page.findViewById(R.id.blockAdd).performClick();
        AlertDialog block = last();
        // An empty block number keeps the dialog open.
        block.findViewById(R.id.blockAddBtn).performClick();
        assertTrue(block.isShowing());
        type(block, R.id.edtBlockNumber, "21");
        block.findViewById(R.id.blockAddBtn).performClick();
        assertFalse(block.isShowing());
        // The block list becomes visible once it has an entry.
        assertEquals(View.VISIBLE, page.findViewById(R.id.blockRV).getVisibility());

        // command dialog with the keypad: empty money refused, then "12r,a," (21 is blocked)
        page.findViewById(R.id.floatAddCommand).performClick();
        AlertDialog cmd = last();
        type(cmd, R.id.htoeTarName, "U");
        type(cmd, R.id.htoeNumbers, "12");
        cmd.findViewById(R.id.btnR).performClick();
        cmd.findViewById(R.id.btnApuu).performClick();
        // The r and a keys append to the numbers text rather than replacing it.
        assertEquals("12r,a,", text(cmd.getWindow().getDecorView(), R.id.htoeNumbers));
        cmd.findViewById(R.id.btnAdd).performClick();
        // No money has been typed, so nothing is stored.
        assertEquals(0, rows("twod_list_details"));
        type(cmd, R.id.htoeMoney, "100");
        cmd.findViewById(R.id.btnAdd).performClick();
        // "12r,a," stores eleven rows, with 21 left out because it is blocked.
        assertEquals(11, rows("twod_list_details"));
        cmd.findViewById(R.id.btnGuide).performClick();
        // Guide opens a separate dialog, and cmd stays usable for the steps below.
        assertTrue(last().isShowing() && last() != cmd);
        idle();
        // Eleven bets at 100 each give the 1,100 checked next.
        assertEquals("11", text(page, R.id.countSale));
        assertTrue(text(page, R.id.allMoney).startsWith("\u1041,\u1041\u1040\u1040"));  // 1,100 in Myanmar digits

        // edit the block list: 21 becomes 21,33; the command 33 is then refused
        page.findViewById(R.id.blockAdd).performClick();
        block = last();
        // The block dialog reopens holding the current block list.
        assertEquals("21", text(block.getWindow().getDecorView(), R.id.edtBlockNumber));
        type(block, R.id.edtBlockNumber, "21,44");
        block.findViewById(R.id.blockAddBtn).performClick();
        type(cmd, R.id.htoeNumbers, "44,45");
        cmd.findViewById(R.id.btnAdd).performClick();
        // Only 45 is new, because 44 is now blocked, which gives 12 rows.
        assertEquals(12, rows("twod_list_details"));

        // a row: edit its price, then delete it
        RecyclerView rv = page.findViewById(R.id.detailRV);
        rv.measure(0, 0); rv.layout(0, 0, 1000, 5000);
        // Keeps the first row's number so its stored row can be found after the edit.
        String number = text(rv.getChildAt(0), R.id.numberText);
        rv.getChildAt(0).findViewById(R.id.editImageBtn).performClick();
        AlertDialog edit = last();
        type(edit, R.id.editTextPrice, "500");
        edit.findViewById(R.id.alertTextAdd).performClick();
        Cursor c = db.queryNumber("twod_list_details", number, "1");
        c.moveToFirst();
        // Column 2 of the stored row holds the price.
        assertEquals(500, c.getInt(2));
        rv.getChildAt(0).findViewById(R.id.deleteImageBtn).performClick();
        last().findViewById(R.id.alertDelete).performClick();
        // The delete takes the count back to 11.
        assertEquals(11, rows("twod_list_details"));

        // the add sheet: keys type, delete removes, guide shows, save and Enter open the pro sheet
        page.findViewById(R.id.floatAddBtn3).performClick();
        idle();
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("Bottom Adder");
        Dialog sd = sheet.getDialog();
        sd.findViewById(R.id.btnOne).performClick();
        sd.findViewById(R.id.btnTwo).performClick();
        sd.findViewById(R.id.btnR).performClick();
        sd.findViewById(R.id.btnDelete).performClick();
        // Typing 1, 2 and r, followed by one delete, leaves "12".
        assertEquals("12", text(sd.getWindow().getDecorView(), R.id.inputNumber));
        sd.findViewById(R.id.quickGuide).performClick();
        assertTrue(last().isShowing());
        sd.findViewById(R.id.btnSave).performClick();
        idle();
        DialogFragment pro = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("pro");
        assertTrue(pro.getDialog().isShowing());
        // Dismissed so that the next lookup by tag finds the sheet opened by Enter.
        pro.dismiss();
        idle();
        // Enter on the number field opens the pro sheet, as save does.
        sd.findViewById(R.id.inputNumber).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        idle();
        pro = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("pro");
        assertTrue(pro.getDialog().isShowing());
    }

    private void bet(String number, int price, String user) {
        ContentValues row = new ContentValues();
        row.put("number", number); row.put("price", price); row.put("is_paid", 0);
        row.put("user", user); row.put("list_id", 1);
        db.insert("twod_list_details", row);
    }

    @Test
    public void job6_checkTabSavesShowsEditsImports() {
        bet("45", 100, "A"); bet("45", 200, "B"); bet("12", 700, "C");
        // A pay rate of 85 and a percent of 10, which prefill the check dialog.
        activity.getSharedPreferences("two_three_pos", 0).edit().putInt("twoZtext", 85).putFloat("twoPerText", 10f).apply();
        View page = tab(1);
        // empty number refused; a wrong-length number refused in the dialog
        page.findViewById(R.id.btnCheck).performClick();
        assertEquals(1, ShadowDialog.getShownDialogs().size());   // only the loading dialog
        ((EditText) page.findViewById(R.id.edtCheck)).setText("45");
        page.findViewById(R.id.btnCheck).performClick();
        AlertDialog d = last();
        assertEquals("85", text(d.getWindow().getDecorView(), R.id.edtCheckZ));
        assertEquals("10.0", text(d.getWindow().getDecorView(), R.id.edtCheckPer));
        type(d, R.id.edtCheckNumber, "4");
        d.findViewById(R.id.checkBtn).performClick();
        // A one-digit number keeps the dialog open.
        assertTrue(d.isShowing());
        type(d, R.id.edtCheckNumber, "45");
        d.findViewById(R.id.checkBtn).performClick();
        assertFalse(d.isShowing());
        // result saved, list marked checked, board shown
        assertEquals(1, rows("twod_winner_lists"));
        Cursor list = db.getAllRows("twod_lists");
        list.moveToFirst();
        // Column 3 of the list row becomes 1.
        assertEquals(1, list.getInt(3));
        assertEquals("45", text(page, R.id.paukBoard));
        assertEquals(View.VISIBLE, page.findViewById(R.id.boardLayout).getVisibility());
        // 45 was staked 100 + 200 = 300.
        assertEquals(new util.AmountFormatter(1).format(300f), text(page, R.id.paukText));
        // The payout is 300 x 85 = 25500.
        assertEquals(new util.AmountFormatter(1).format(25500f), text(page, R.id.yawText));
        // The commission is 10 percent of the 1000 staked.
        assertEquals(new util.AmountFormatter(1).format(100f), text(page, R.id.kawText));
        // The net is sales minus payout and commission: 1000 − (25500 + 100).
        assertEquals(new util.AmountFormatter(1).format(1000f - 25600f), text(page, R.id.amyatText));
        RecyclerView cal = page.findViewById(R.id.calRv);
        // The winners are A and B, both on 45.
        assertEquals(2, cal.getAdapter().getItemCount());
        cal.measure(0, 0); cal.layout(0, 0, 1000, 2000);
        assertEquals("\u1012\u1032\u1037", text(cal.getChildAt(0), R.id.isDaeText));   // a 2D win is straight
        // edit: the number becomes 12 at 80
        page.findViewById(R.id.paukUpdateBtn).performClick();
        d = last();
        // The edit dialog reopens with the rate of 85.
        assertEquals("85", text(d.getWindow().getDecorView(), R.id.edtCheckZ));
        type(d, R.id.edtCheckNumber, "12");
        type(d, R.id.edtCheckZ, "80");
        d.findViewById(R.id.checkBtn).performClick();
        // 12 at 80 pays 700 x 80 = 56000.
        assertEquals(new util.AmountFormatter(1).format(56000f), text(page, R.id.yawText));
        // refresh reads the stored rows again; import fills winner_to_pay
        bet("12", 50, "D");
        page.findViewById(R.id.paukRefresh).performClick();
        // After the refresh, C and D both win on 12.
        assertEquals(2, cal.getAdapter().getItemCount());
        page.findViewById(R.id.importToDb).performClick();
        Cursor pay = db.getAllRows("winner_to_pay");
        // Import writes both winners; the first is C, with number, stake and payout in columns 2
        // to 4.
        assertEquals(2, pay.getCount());
        pay.moveToFirst();
        assertEquals("C", pay.getString(1));
        assertEquals("12", pay.getString(2));
        assertEquals(700, pay.getInt(3));
        assertEquals(56000, pay.getInt(4));
        // The import area hides once the import is done.
        assertEquals(View.GONE, page.findViewById(R.id.importLayout).getVisibility());
    }

    @Test
    public void job7_sameNumbersGridCopyShare() {
        View page = tab(2);
        page.findViewById(R.id.btnCopy).performClick();   // nothing yet: refused
        android.content.ClipboardManager clip = (android.content.ClipboardManager)
                activity.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // Copy with nothing to copy leaves the clipboard empty.
        assertFalse(clip.hasPrimaryClip());
        page.findViewById(R.id.btnShare).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        bet("45", 100, "A"); bet("45", 200, "B"); bet("12", 700, "C");
        TwoDListsTest.pull(page.findViewById(R.id.swipeRefresh));
        RecyclerView rv = page.findViewById(R.id.sameRv);
        rv.measure(0, 0); rv.layout(0, 0, 1000, 2000);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("2", text(page, R.id.totalNumber));
        // 45 is the second grid row, after 12.
        assertEquals("45", text(rv.getChildAt(1), R.id.sameNumber));
        page.findViewById(R.id.btnCopy).performClick();
        // Each number with its summed stake, 12 first, then a dashed rule and the total 700 + 300.
        String expected = "12 - 700\n45 - 300\n------------------------\nTotal = 1000";
        assertEquals(expected, clip.getPrimaryClip().getItemAt(0).getText().toString());
        page.findViewById(R.id.btnShare).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        // with the rows gone, a refresh clears the grid and the total
        db.getWritableDatabase().delete("twod_list_details", null, null);
        TwoDListsTest.pull(page.findViewById(R.id.swipeRefresh));
        assertEquals("0", text(page, R.id.totalNumber));
        assertEquals(0, rv.getAdapter().getItemCount());
    }

    @Test
    public void job8_tableAgainstTheLimit() {
        // A limit of 250 per number.
        activity.getSharedPreferences("two_three_pos", 0).edit().putInt("twoLimit", 250).apply();
        bet("45", 100, "A"); bet("45", 200, "B"); bet("12", 200, "C");
        View page = tab(5);
        RecyclerView rv = page.findViewById(R.id.tableRv);
        // A tall layout, so that all cells are created and getChildAt can reach index 45.
        rv.measure(0, 0); rv.layout(0, 0, 1000, 100000);
        // One cell per number; child 45 shows number 45, so each child's index matches its number.
        assertEquals(100, rv.getAdapter().getItemCount());
        TextView n12 = rv.getChildAt(12).findViewById(R.id.tableAmount);
        TextView n45 = rv.getChildAt(45).findViewById(R.id.tableAmount);
        assertEquals("45", text(rv.getChildAt(45), R.id.tableNumber));
        assertEquals(new util.AmountFormatter(1).format(300f), n45.getText().toString());
        // 45 totals 300, which is over 250, so it shows red; 12 at 200 stays under the limit.
        assertEquals(android.graphics.Color.RED, n45.getCurrentTextColor());
        assertNotEquals(android.graphics.Color.RED, n12.getCurrentTextColor());
    }

    @Test
    public void job9_proLockedTabsOpenTheProSheet() {
        // Tabs 3 to 6 each have a pro button; the sheet is dismissed after each one so the next
        // lookup finds the new sheet.
        for (int index : new int[]{3, 4, 5, 6}) {
            tab(index).findViewById(R.id.btnPro).performClick();
            idle();
            DialogFragment pro = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("pro");
            assertTrue(pro.getDialog().isShowing());
            pro.dismiss();
            idle();
        }
    }
}
