/*
 * Drives the 3D list screen through Robolectric as a user would, checking its five tabs against a
 * real database. Each test starts from setUp, which inserts one 3D list, reads back its id and
 * launches ThreeActivity with that id and name, so every bet the helpers write lands on that list.
 * The helpers share the activity and the database: tab switches the pager and returns that tab's
 * fragment, sheet finds a bottom sheet by its tag, and rows counts the stored bets. Most steps
 * click a view and then idle the main looper, so that posted work finishes before the assertion
 * runs.
 */
package app.twod;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elberio.pos.twothreed.Activity.ThreeActivity;
import com.elberio.pos.twothreed.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import static app.twod.ThreeDPayTotalsTest.row;
import static app.twod.ThreeDPayTotalsTest.text;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import app.threed.TabPagerAdapter;
import database.DatabaseHelper;

/** Jobs 11, 12, 13 and the 3D half of 9: the 3D list screen and its tabs, run from its Intent. */
@RunWith(RobolectricTestRunner.class)
public class ThreeDScreenTest {
    /**
     * The screen under test, built fresh for each test by setUp.
     */
    private ThreeActivity activity;
    private DatabaseHelper db;
    /**
     * Id of the list made in setUp, kept as text because both the Intent extra and getByListId
     * take it as a string.
     */
    private String id;

    @Before
    public void setUp() {
        db = new DatabaseHelper(org.robolectric.RuntimeEnvironment.getApplication());
        ContentValues list = new ContentValues();
        list.put("title", "L");
        list.put("state", 0);
        list.put("created_at", 0);
        db.insert("threed_lists", list);
        // The new list is the last row of threed_lists, and its first column is read as the id
        // passed to the screen.
        Cursor c = db.getAllRows("threed_lists");
        c.moveToLast();
        id = c.getString(0);
        activity = Robolectric.buildActivity(ThreeActivity.class,
                new Intent().putExtra("name", "L").putExtra("id", id)).setup().get();
        // Lets the screen's delayed first loads run before any test looks at it.
        idle();
    }

    private static void idle() {
        // Advances the main looper by 1.1 seconds of fake time, so messages posted with a delay up
        // to that also run, not only those due now.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /**
     * Stores one unpaid bet on the setUp list straight into the table, bypassing the screen, so a
     * test must refresh or switch tab before the screen shows it.
     */
    private void bet(String number, int price, String user) {
        ContentValues values = new ContentValues();
        values.put("number", number);
        values.put("price", price);
        values.put("is_paid", 0);
        values.put("user", user);
        values.put("list_id", id);
        db.insert("threed_list_details", values);
    }

    private Fragment tab(int index) {
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(index);
        // Idling after the page change lets the tab's first load finish before the fragment is
        // taken, by the same index, from the adapter's own fragment list.
        idle();
        return ((TabPagerAdapter) ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter()).fragments.get(index);
    }

    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    private Dialog sheet(String tag) {
        // Idles first so that the DialogFragment shown by the last click is attached and has its
        // dialog; an unknown tag gives null, and getDialog then throws NullPointerException.
        idle();
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    private int rows() {
        // Counts the bets stored for the setUp list, whichever tab shows them.
        return db.getByListId("threed_list_details", id).getCount();
    }

    @Test
    public void leavingBeforeATabsFirstLoadDropsIt() {
        // For tabs 0 and 2, a second screen is opened, the tab is chosen and the screen is
        // destroyed before the delayed load runs; the idle afterwards fires that load after
        // destruction, and the test passes only if nothing throws.
        for (int index : new int[]{0, 2}) {
            org.robolectric.android.controller.ActivityController<ThreeActivity> early =
                    Robolectric.buildActivity(ThreeActivity.class, activity.getIntent()).setup();
            // A plain idle runs only the messages due now, so the tab's delayed first load is
            // still pending when the screen is torn down.
            shadowOf(getMainLooper()).idle();
            ((ViewPager) early.get().findViewById(R.id.viewPager)).setCurrentItem(index);
            early.pause().stop().destroy();
            idle();
        }
    }

    @Test
    public void allTabCommandsBlocksRowsAndAddSheet() {
        // The bar shows the list name from the Intent, and the loading dialog is gone once the
        // tabs are set up.
        assertEquals("L", text(activity.getWindow().getDecorView(), R.id.barText));
        assertEquals(5, ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabCount());
        assertFalse(activity.loadingDialog.isShowing());
        View all = tab(0).getView();

        // Command dialog: an empty stake is refused; "456" then the r key stores its six orderings.
        all.findViewById(R.id.addCommandBtn).performClick();
        AlertDialog command = ShadowAlertDialog.getLatestAlertDialog();
        type(command, R.id.htoeTarName, "A");
        type(command, R.id.htoeNumbers, "456");
        command.findViewById(R.id.btnAdd).performClick();
        // The stake field is still empty, so Add stores nothing.
        assertEquals(0, rows());
        type(command, R.id.htoeMoney, "100");
        command.findViewById(R.id.btnR).performClick();
        command.findViewById(R.id.btnAdd).performClick();
        // Six rows: 456 and its orderings 465, 546, 564, 645 and 654, each at 100.
        assertEquals(6, rows());
        assertEquals("6", text(all, R.id.threeCountSale));
        // A successful add clears the numbers field for the next entry.
        assertEquals("", ((EditText) command.findViewById(R.id.htoeNumbers)).getText().toString());

        // A blocked number is refused.
        all.findViewById(R.id.threeBlockAdd).performClick();
        AlertDialog block = ShadowAlertDialog.getLatestAlertDialog();
        type(block, R.id.edtBlockNumber, "789");
        block.findViewById(R.id.blockAddBtn).performClick();
        type(command, R.id.htoeNumbers, "789,123");
        command.findViewById(R.id.btnAdd).performClick();
        // Of "789,123" only 123 is stored, because 789 is now blocked: 6 + 1 = 7 rows.
        assertEquals(7, rows());
        assertEquals(1, ((RecyclerView) all.findViewById(R.id.threeBlockRV)).getAdapter().getItemCount());

        // Edit a row's stake, then delete a row after confirming.
        RecyclerView details = all.findViewById(R.id.threeDetailRV);
        row(details, 0).findViewById(R.id.editImageBtn).performClick();
        AlertDialog edit = ShadowAlertDialog.getLatestAlertDialog();
        type(edit, R.id.editTextPrice, "300");
        edit.findViewById(R.id.alertTextAdd).performClick();
        // The edited stake shows on the row at once, without a refresh.
        assertEquals("300", text(row(details, 0), R.id.priceText));
        row(details, 1).findViewById(R.id.deleteImageBtn).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.alertDelete).performClick();
        // Confirming the delete takes the count from 7 back to 6.
        assertEquals(6, rows());

        // The add sheet without the quick keys: keys type and delete, save opens the pro sheet.
        all.findViewById(R.id.floatAddBtnThree).performClick();
        Dialog add = sheet("three add");
        // Without the quick keys, btnF stays invisible.
        assertEquals(View.INVISIBLE, add.findViewById(R.id.btnF).getVisibility());
        add.findViewById(R.id.btnOne).performClick();
        add.findViewById(R.id.btnTwo).performClick();
        add.findViewById(R.id.btnDelete).performClick();
        // Typing 1 and then 2, followed by one delete, leaves "1".
        assertEquals("1", ((EditText) add.findViewById(R.id.inputNumber)).getText().toString());
        add.findViewById(R.id.btnSave).performClick();
        assertTrue(sheet("pro").isShowing());

        activity.findViewById(R.id.barText).performClick();
        // Tapping the title bar finishes the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void checkTabChecksEditsRefreshesAndImports() {
        // Bets on 123, on its ordering 321 and on an unrelated 456, all stored before the check
        // tab first loads.
        bet("123", 100, "A");
        bet("321", 50, "B");
        bet("456", 70, "C");
        View check = tab(1).getView();
        // An empty number opens no dialog.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        check.findViewById(R.id.btnCheck).performClick();
        // If no dialog opened, the latest dialog is still the same object.
        assertEquals(before, ShadowAlertDialog.getLatestAlertDialog());

        ((EditText) check.findViewById(R.id.edtCheck)).setText("123");
        check.findViewById(R.id.btnCheck).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        type(dialog, R.id.edtCheckPer, "10");
        dialog.findViewById(R.id.checkBtn).performClick();
        assertEquals("123", text(check, R.id.paukBoard));
        Cursor list = db.getAllRows("threed_lists");
        list.moveToLast();
        // Checking marks the list: column 2 of its row, set to 0 in setUp, becomes 1.
        assertEquals(1, list.getInt(2));
        // 100 x 500 straight + 50 x 10 tut.
        assertEquals("50,500", text(check, R.id.yawText));
        // 22 is 10 percent of the 220 staked on the list (100 + 50 + 70).
        assertEquals("22", text(check, R.id.kawText));

        // Edit to 456: the dialog holds the saved percent and pay.
        check.findViewById(R.id.paukUpdateBtn).performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The edit dialog brings back the pay rate of 500 used above, although the test never
        // typed it.
        assertEquals("500", ((EditText) dialog.findViewById(R.id.edtCheckZ)).getText().toString());
        type(dialog, R.id.edtCheckNumber, "456");
        dialog.findViewById(R.id.checkBtn).performClick();
        assertEquals("456", text(check, R.id.paukBoard));
        // Only C's 70 on 456 wins straight: 70 x 500 = 35,000.
        assertEquals("35,000", text(check, R.id.yawText));

        // Refresh picks up a new bet on an ordering of 456.
        bet("465", 10, "D");
        check.findViewById(R.id.paukRefresh).performClick();
        // D's 10 on 465, an ordering of 456, is the only tut stake.
        assertEquals("10", text(check, R.id.tutText));
        // Two winners: C straight on 456 and D on 465.
        assertEquals(2, ((RecyclerView) check.findViewById(R.id.calRv)).getAdapter().getItemCount());

        check.findViewById(R.id.importToDb).performClick();
        // Import writes one row per winner, two in all.
        assertEquals(2, db.getAllRows("winner_to_pay_threed").getCount());
    }

    @Test
    public void sameNumberTabAndProTabs() {
        // Tab 2 is cast to SameNumberFragment so that its refresh listener can be called directly.
        SameNumberFragment same = (SameNumberFragment) tab(2);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Nothing to copy or share yet.
        same.getView().findViewById(R.id.btnCopy).performClick();
        same.getView().findViewById(R.id.btnShare).performClick();
        // With no bets stored, copy puts nothing on the clipboard and share starts nothing.
        assertNull(clipboard.getPrimaryClip());
        assertNull(shadowOf(activity).getNextStartedActivity());

        bet("123", 100, "A");
        bet("123", 50, "B");
        bet("456", 70, "C");
        // Runs the refresh a swipe would trigger, so the bets added after the tab loaded are read.
        new app.ui.listeners.RefreshListener(same).onRefresh();
        // Two distinct numbers are staked: 123 and 456.
        assertEquals("2", text(same.getView(), R.id.totalNumber));
        RecyclerView grid = same.getView().findViewById(R.id.sameRv);
        assertEquals("2", text(row(grid, 0), R.id.sameCount));
        // The first grid row groups 123's two bets: a count of 2 and an amount of 100 + 50 = 150.
        assertEquals("150", text(row(grid, 0), R.id.sameAmount));
        // Each number with its summed stake, then a dashed rule, then the list total 150 + 70 =
        // 220.
        String summary = "123 - 150\n456 - 70\n------------------------\nTotal = 220";
        same.getView().findViewById(R.id.btnCopy).performClick();
        assertEquals(summary, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        same.getView().findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Share starts a chooser whose wrapped Intent carries the same summary as EXTRA_TEXT.
        assertEquals(summary, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // Tabs 3 and 4 each have a pro button that must open the "pro" sheet; the sheet is
        // dismissed and the looper idled before the next tab, so the lookup by tag finds the newly
        // opened sheet.
        for (int index : new int[]{3, 4}) {
            tab(index).getView().findViewById(R.id.btnPro).performClick();
            Dialog pro = sheet("pro");
            assertTrue(pro.isShowing());
            pro.dismiss();
            idle();
        }
    }
}
