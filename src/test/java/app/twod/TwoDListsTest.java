/*
 * Tests the 2D lists page on MainActivity's second pager tab by creating, editing, deleting,
 * refreshing and opening lists through the same dialogs and buttons a user taps. It also holds the
 * static helpers idle, latestDialog and pull, which the other 2D tests reuse, so any change to
 * them affects those tests too. The single test is one ordered scenario in which each step relies
 * on the lists and rows left by the step before.
 */
package app.twod;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elberio.pos.twothreed.Activity.LiveDataActivity;
import com.elberio.pos.twothreed.Activity.TwoDActivity;
import com.elberio.pos.twothreed.MainActivity;
import com.elberio.pos.twothreed.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import data.ListDatabase;
import database.DatabaseHelper;

/** Job 3: the 2D lists page of MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class TwoDListsTest {

    static void idle() {
        // Advances fake time by three seconds, so that both posted and delayed work on the main
        // looper completes.
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
    }

    static AlertDialog latestDialog() {
        // Narrows the shadow's latest dialog to AlertDialog, the type the screens' dialogs are
        // used as here.
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    /** A pull on the SwipeRefreshLayout: its listener runs, as the gesture would. */
    static void pull(View refresh) {
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener)
                org.robolectric.util.ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        // Idles after calling the listener, so the reload it starts has finished before callers
        // assert.
        idle();
    }

    @Test
    public void createEditDeleteOpenAndLive() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        idle();
        // The list's root view stands for the whole page, and the page's other views are found
        // from it.
        View page = activity.findViewById(R.id.twoListRv).getRootView();
        RecyclerView rv = page.findViewById(R.id.twoListRv);
        assertEquals(View.VISIBLE, page.findViewById(R.id.noData).getVisibility());

        // create: the name is prefilled with the date; an empty name is refused
        String today = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        // Three tries: an empty name keeps the dialog open and is then cancelled, A is saved with
        // the default time, and B is saved with radio2 chosen.
        for (String name : new String[]{"", "A", "B"}) {
            page.findViewById(R.id.floatAddBtn).performClick();
            AlertDialog d = latestDialog();
            EditText edt = d.findViewById(R.id.edtName);
            assertEquals(today, edt.getText().toString());
            edt.setText(name);
            if (name.equals("B")) d.findViewById(R.id.radio2).performClick();
            d.findViewById(R.id.addBtn).performClick();
            if (name.isEmpty()) {
                assertTrue(d.isShowing());
                d.findViewById(R.id.calcelBtn).performClick();
            }
            assertFalse(d.isShowing());
        }
        idle();
        // Measuring and laying out gives the RecyclerView child views, so getChildAt can reach the
        // rows.
        rv.measure(0, 0); rv.layout(0, 0, 1000, 2000);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals(View.GONE, page.findViewById(R.id.noData).getVisibility());
        TextView time2 = rv.getChildAt(1).findViewById(R.id.timeText);
        // The second list, B, shows the time label that goes with radio2.
        assertEquals("\u100a\u1014\u1031\u1015\u102d\u102f\u1004\u103a\u1038", time2.getText().toString());
        assertEquals("B", ((TextView) rv.getChildAt(1).findViewById(R.id.titleText)).getText().toString());

        // edit list A: name and time
        rv.getChildAt(0).findViewById(R.id.editBtn).performClick();
        AlertDialog e = latestDialog();
        ((EditText) e.findViewById(R.id.edtName)).setText("A2");
        e.findViewById(R.id.radio2).performClick();
        e.findViewById(R.id.addBtn).performClick();
        idle();
        rv.measure(0, 0); rv.layout(0, 0, 1000, 2000);
        assertEquals("A2", ((TextView) rv.getChildAt(0).findViewById(R.id.titleText)).getText().toString());

        // delete list B with its rows after confirming
        DatabaseHelper helper = new ListDatabase<>(activity).helper;
        android.content.ContentValues row = new android.content.ContentValues();
        // A bet on list 2, which is B, so deleting B must remove this row too.
        row.put("number", "12"); row.put("price", 100); row.put("is_paid", 0); row.put("user", "u"); row.put("list_id", 2);
        helper.insert("twod_list_details", row);
        rv.getChildAt(1).findViewById(R.id.deleteBtn).performClick();
        latestDialog().findViewById(R.id.alertDelete).performClick();
        idle();
        assertEquals(1, rv.getAdapter().getItemCount());
        Cursor c = helper.getByListId("twod_list_details", "2");
        // No detail rows are left for list 2.
        assertEquals(0, c.getCount());

        // pull to refresh reads the table again
        android.content.ContentValues list = new android.content.ContentValues();
        list.put("title", "C");
        // C is stored with state 1, which the colour check below relies on as a checked list.
        list.put("state", 1);
        helper.insert("twod_lists", list);
        pull(page.findViewById(R.id.refreshTwo));
        assertEquals(2, rv.getAdapter().getItemCount());
        // a row view reused from the checked list C shows the open list A2 apart from it
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = rv.getAdapter();
        // Binding position 1 (C) and then position 0 (A2) into the same holder checks that binding
        // sets the state colour afresh instead of keeping the previous row's colour.
        RecyclerView.ViewHolder reused = adapter.createViewHolder(rv, 0);
        adapter.bindViewHolder(reused, 1);
        adapter.bindViewHolder(reused, 0);
        assertNotEquals(android.graphics.Color.parseColor("#00C853"),
                ((TextView) reused.itemView.findViewById(R.id.stateText)).getCurrentTextColor());

        // tap opens the 2D screen with its name and id; live icon opens the live screen
        rv.measure(0, 0); rv.layout(0, 0, 1000, 2000);
        rv.getChildAt(0).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(TwoDActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("A2", open.getStringExtra("name"));
        // A2 was the first list inserted, so its id is 1.
        assertEquals("1", open.getStringExtra("id"));
        page.findViewById(R.id.twoLive).performClick();
        // The live icon starts LiveDataActivity.
        assertEquals(LiveDataActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
