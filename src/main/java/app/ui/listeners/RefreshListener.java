/*
 * Swipe-to-refresh handler shared by several screens, which also takes the result of a background
 * task. Each constructor stores its screen as an Object with a fixed index, and onRefresh casts it
 * back by that index to call that screen's reload methods. Only index 0 goes through AsyncTasks,
 * whose result returns to onTaskDone and is shown by LiveDataActivity.showLive.
 */
package app.ui.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.twod.SameNumberFragment;
import app.twod.SameNumberFragment2;
import app.twod.TwoDTableFragment;

import background.AsyncTasks;

import com.elberio.pos.twothreed.Activity.LiveDataActivity;
import com.elberio.pos.twothreed.Activity.ThreeGetActivity;
import com.elberio.pos.twothreed.Activity.TwoGetActivity;
import com.elberio.pos.twothreed.MainActivity;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener, AsyncTasks.AsyncTaskListener {

    /**
     * The index and the target are fixed together by each constructor, and the casts in onRefresh
     * rely on that pairing.
     */
    public final int index;
    /**
     * Declared as Object so one class can hold any of the screen types.
     */
    public final Object target;

    // Listener for LiveDataActivity -- index 0
    public RefreshListener(LiveDataActivity target) {
        this.index = 0;
        this.target = target;
    }
    // Listener for ThreeGetActivity -- case 1
    public RefreshListener(ThreeGetActivity target) {
        this.index = 1;
        this.target = target;
    }
    // Listener for TwoGetActivity -- case 2
    public RefreshListener(TwoGetActivity target) {
        this.index = 2;
        this.target = target;
    }
    // Listener for SameNumberFragment2 -- case 3
    public RefreshListener(SameNumberFragment2 target) {
        this.index = 3;
        this.target = target;
    }
    // Listener for TwoDTableFragment -- case 4
    public RefreshListener(TwoDTableFragment target) {
        this.index = 4;
        this.target = target;
    }
    // Listener for SameNumberFragment -- index 5, handled by default
    public RefreshListener(SameNumberFragment target) {
        this.index = 5;
        this.target = target;
    }

    public RefreshListener(MainActivity target) {
        this.index = 6;
        this.target = target;
    }


    @Override
    public void onRefresh() {
        switch (this.index) {
            case 0:
                // liveUrl is read at refresh time, so a new value takes effect on the next swipe.
                LiveDataActivity liveDataActivity = (LiveDataActivity) this.target;
                // The live result loads off the main thread and comes back through onTaskDone.
                new AsyncTasks(this).execute(liveDataActivity.liveUrl);
                return;
            case 1:
                ThreeGetActivity threeGetActivity = (ThreeGetActivity) this.target;
                // The two loads run one after the other on the thread that delivers the refresh,
                // the UI thread.
                threeGetActivity.loadDetails();
                threeGetActivity.loadTotal();
                return;
            case 2:
                TwoGetActivity twoGetActivity = (TwoGetActivity) this.target;
                // Same pattern as index 1: the list first, then the total.
                twoGetActivity.loadList();
                twoGetActivity.loadTotal();
                return;
            case 3:
                SameNumberFragment2 sameNumberFragment2 = (SameNumberFragment2) this.target;
                sameNumberFragment2.loadNumbers();
                return;
            case 4:
                TwoDTableFragment twoDTableFragment = (TwoDTableFragment) this.target;
                twoDTableFragment.generateNumbers();
                return;
            default:
                SameNumberFragment sameNumberFragment = (SameNumberFragment) this.target;
                sameNumberFragment.loadItems();
                return;
        }
    }

    // Only the LiveDataActivity listener (index 0) starts a load.
    @Override
    public void onTaskDone(String result) {
        ((LiveDataActivity) this.target).showLive(result);
    }
}
