/*
 * Drives the 3D lists page of MainActivity end to end under Robolectric. It adds lists through the
 * floating button's dialog, edits a title, opens a list, deletes a list together with its detail
 * rows, and reloads after a direct table insert. Row views come from ThreeDPayTotalsTest.row,
 * which lays out the RecyclerView so view holders exist. Each step's assertions depend on the
 * database and adapter state the earlier steps left behind.
 */
package app.twod;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.graphics.Color;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elberio.pos.twothreed.Activity.ThreeActivity;
import com.elberio.pos.twothreed.MainActivity;
import com.elberio.pos.twothreed.R;

import static app.twod.ThreeDPayTotalsTest.row;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import database.DatabaseHelper;

/** Job 10: the 3D lists page of the start screen. */
@RunWith(RobolectricTestRunner.class)
public class ThreeDListsTest {
    /**
     * Opens the add dialog, overwrites the title unless it is null (null keeps the prefilled
     * text), and taps add. The dialog is returned so the caller can check whether it stayed open.
     */
    private static AlertDialog addDialog(View fab, String title) {
        fab.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText edit = dialog.findViewById(R.id.threeTitleEdt);
        if (title != null) edit.setText(title);
        dialog.findViewById(R.id.threeAdd).performClick();
        return dialog;
    }

    @Test
    public void listsAddEditDeleteOpenAndRefresh() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(2);
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        View fab = activity.findViewById(R.id.floatAddThreeBtn);
        RecyclerView rv = activity.findViewById(R.id.threeListRV);
        // With no lists yet, the empty-state view is shown.
        assertTrue(activity.findViewById(R.id.noThreeData).isShown());

        // The add dialog is prefilled with today's date; an emptied title is refused.
        AlertDialog dialog = addDialog(fab, null);
        assertEquals(1, rv.getAdapter().getItemCount());
        // The expected title is built with the same dd/MM/yyyy pattern at the moment of the
        // assertion.
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()),
                ((TextView) row(rv, 0).findViewById(R.id.threeName)).getText().toString());
        dialog = addDialog(fab, "");
        // The refused add leaves the dialog showing, so it is dismissed by hand before the next
        // add.
        assertTrue(dialog.isShowing());
        dialog.dismiss();
        addDialog(fab, "Second");
        assertEquals(2, rv.getAdapter().getItemCount());

        // Edit the second list's title.
        row(rv, 1).findViewById(R.id.threeEditList).performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The edit dialog uses the same title field and add button, prefilled with the current
        // title.
        assertEquals("Second", ((EditText) dialog.findViewById(R.id.threeTitleEdt)).getText().toString());
        ((EditText) dialog.findViewById(R.id.threeTitleEdt)).setText("Evening");
        dialog.findViewById(R.id.threeAdd).performClick();
        assertEquals("Evening", ((TextView) row(rv, 1).findViewById(R.id.threeName)).getText().toString());

        // Tapping a row opens the 3D list screen with its title and id.
        row(rv, 1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The row click passes this Intent to startActivity; it carries the title as "name" and
        // the list id as "id".
        assertEquals(ThreeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Evening", started.getStringExtra("name"));
        String id = started.getStringExtra("id");

        // Delete the first list after confirming, with its rows; the other list's rows stay.
        DatabaseHelper db = new DatabaseHelper(activity);
        // Assumes the two lists were given consecutive ids, so the first list's id is one less
        // than the second's.
        String firstId = String.valueOf(Integer.parseInt(id) - 1);
        // One detail row per list, so the delete can be seen to remove only the deleted list's
        // row.
        for (String listId : new String[]{firstId, id}) {
            ContentValues values = new ContentValues();
            values.put("number", "123");
            values.put("price", 100);
            values.put("is_paid", 0);
            values.put("user", "U");
            values.put("list_id", listId);
            db.insert("threed_list_details", values);
        }
        row(rv, 0).findViewById(R.id.threeDeleteList).performClick();
        // The confirm dialog's delete button carries out the deletion; the count checks follow it.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.alertDelete).performClick();
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals(0, db.getByListId("threed_list_details", firstId).getCount());
        assertEquals(1, db.getByListId("threed_list_details", id).getCount());

        // Refresh reloads from the table.
        ContentValues values = new ContentValues();
        values.put("title", "Third");
        values.put("state", 1);
        values.put("created_at", System.currentTimeMillis());
        db.insert("threed_lists", values);
        // Fragment index 2 is cast to the 3D lists fragment. Its onRefresh reload brings in the
        // directly inserted "Third", giving two rows: Evening and Third.
        new ListSaveCallback((ThreeDigitFragment) activity.getSupportFragmentManager().getFragments().get(2), 0).onRefresh();
        assertEquals(2, rv.getAdapter().getItemCount());
        // A row view reused from the checked list shows the open one apart from it.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = rv.getAdapter();
        // One holder is bound to position 1 and then to position 0, so the state colour set by the
        // first binding must be replaced by the second.
        RecyclerView.ViewHolder reused = adapter.createViewHolder(rv, 0);
        adapter.bindViewHolder(reused, 1);
        adapter.bindViewHolder(reused, 0);
        assertNotEquals(Color.parseColor("#00C853"),
                ((TextView) reused.itemView.findViewById(R.id.threeState)).getCurrentTextColor());
    }
}
