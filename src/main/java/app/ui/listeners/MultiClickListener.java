/*
 * One click listener type serves thirteen screens. Each constructor takes a different activity or
 * fragment type, stores it as an Object and fixes an index from 0 to 12, and onClick casts the
 * target back to that type by the index. Indexes 0 to 5 close their activity, and 0 also logs a
 * live-data event. Index 6 opens the about screen; 7, 8, 10, 11 and 12 show a new ProDialog; 9
 * opens a 3D add dialog with a ListSaveCallback.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import analytics.AnalyticsLogger;

import app.dialog.ThreeDialogs;
import app.twod.ListSaveCallback;
import app.twod.LimitFragment;
import app.twod.ProButtonFragment;
import app.twod.ProDialog;
import app.twod.ThreeDigitFragment;
import app.twod.TwoComFragment;
import app.twod.TwoDTableFragment;
import app.twod.TwoDigitLimitFragment;

import com.elberio.pos.twothreed.Activity.AboutMeActivity;
import com.elberio.pos.twothreed.Activity.LiveDataActivity;
import com.elberio.pos.twothreed.Activity.ThreeActivity;
import com.elberio.pos.twothreed.Activity.ThreeGetActivity;
import com.elberio.pos.twothreed.Activity.ThreeTotalActivity;
import com.elberio.pos.twothreed.Activity.TotalActivity;
import com.elberio.pos.twothreed.Activity.TwoGetActivity;

import java.util.Objects;

public final class MultiClickListener implements View.OnClickListener {


    /**
     * Both fields are set only by the constructors, which keeps each index paired with the type
     * its case casts to; a mismatched pair would throw ClassCastException on click.
     */
    public final int index;             // each listener choose case
    public final Object target;         // activity or fragment for listener

    // LiveDataActivity listener  -- case 0
    public MultiClickListener(LiveDataActivity target) {
        this.index = 0;
        this.target = target;
    }
    // ThreeActivity listener -- case 1
    public MultiClickListener(ThreeActivity activity) {
        this.index = 1;
        this.target = activity;
    }
    // ThreeGetActivity listener  -- case 2
    public MultiClickListener(ThreeGetActivity activity) {
        this.index = 2;
        this.target = activity;
    }

    // ThreeTotalActivity listener  -- case 3
    public MultiClickListener(ThreeTotalActivity activity) {
        this.index = 3;
        this.target = activity;
    }
    // TotalActivity listener  -- case 4
    public MultiClickListener(TotalActivity activity) {
        this.index = 4;
        this.target = activity;
    }

    // TwoGetActivity listener  -- case 5
    public MultiClickListener(TwoGetActivity activity) {
        this.index = 5;
        this.target = activity;
    }

    // ProDialog listener -- case 6
    public MultiClickListener(ProDialog fragment) {
        this.index = 6;
        this.target = fragment;
    }

    // TwoDTableFragment listener  -- case 7
    public MultiClickListener(TwoDTableFragment fragment) {
        this.index = 7;
        this.target = fragment;
    }

    // ProButtonFragment listener  -- case 8
    public MultiClickListener(ProButtonFragment fragment) {
        this.index = 8;
        this.target = fragment;
    }

    // ThreeDigitFragment listener  -- case 9
    public MultiClickListener(ThreeDigitFragment fragment) {
        this.index = 9;
        this.target = fragment;
    }

    // LimitFragment listener  -- case 10
    public MultiClickListener(LimitFragment fragment) {
        this.index = 10;
        this.target = fragment;
    }



    // TwoComFragment listener  -- case 11
    public MultiClickListener(TwoComFragment fragment) {
        this.index = 11;
        this.target = fragment;
    }



    // TwoDigitLimitFragment listener  -- case 12
    public MultiClickListener(TwoDigitLimitFragment fragment) {
        this.index = 12;
        this.target = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Cases must stay in step with the constructors; the default branch covers index 12, and
        // no constructor sets any larger value.
        switch (index) {
            case 0:
                LiveDataActivity activity = (LiveDataActivity) target;
                activity.finish();
                // The event is logged after finish(), which only schedules the close, so this line
                // still runs.
                AnalyticsLogger.logEvent("2d_live");
                return;
            case 1:
                ThreeActivity threeActivity = (ThreeActivity) target;
                threeActivity.finish();
                return;
            case 2:
                ThreeGetActivity threeGetActivity = (ThreeGetActivity) target;
                threeGetActivity.finish();
                return;
            case 3:
                ThreeTotalActivity threeTotalActivity = (ThreeTotalActivity) target;
                threeTotalActivity.finish();
                return;
            case 4:
                TotalActivity totalActivity = (TotalActivity) target;
                totalActivity.finish();
                return;
            case 5:
                TwoGetActivity twoGetActivity = (TwoGetActivity) target;
                twoGetActivity.finish();
                return;
            case 6:
                ProDialog fragment = (ProDialog) target;
                // Fragment.startActivity throws IllegalStateException when the fragment is not
                // attached to a host, and getContext returns null then, so a click is expected
                // only while the fragment is attached.
                Objects.requireNonNull(fragment);
                // Starts the about screen through the fragment method startActivity, with getContext() used as the
                // context.
                fragment.startActivity(new Intent(fragment.getContext(), AboutMeActivity.class));
                return;
            case 7:
                TwoDTableFragment twoDTableFragment = (TwoDTableFragment) target;
                Objects.requireNonNull(twoDTableFragment);
                // Shows a new pro dialog with tag "pro" through the fragment's requireFragmentManager(); every click
                // makes a fresh dialog.
                new ProDialog().show(twoDTableFragment.requireFragmentManager(), "pro");
                return;
            case 8:
                ProButtonFragment fragment2 = (ProButtonFragment) target;
                Objects.requireNonNull(fragment2);
                // Same as index 7 for another fragment; requireFragmentManager throws
                // IllegalStateException if the fragment has no manager. Indexes 10, 11 and 12
                // repeat this, each click showing a new dialog under the same tag.
                new ProDialog().show(fragment2.requireFragmentManager(), "pro");
                return;
            case 9:
                ThreeDigitFragment fragment3 = (ThreeDigitFragment) target;
                // getContext is used without a null check; a fixed title and an empty second text
                // go to the dialog, with a ListSaveCallback built from the fragment and 1 as its
                // callback.
                new ThreeDialogs(fragment3.getContext())
                        .showThreeAddDialog("3D \u1005\u102c\u101b\u1004\u103a\u1038\u1016\u103d\u1004\u1037\u103a\u101b\u1014\u103a",
                                "", new ListSaveCallback(fragment3, 1));
                return;
            case 10:
                LimitFragment limitFragment = (LimitFragment) target;
                Objects.requireNonNull(limitFragment);
                new ProDialog().show(limitFragment.requireFragmentManager(), "pro");
                return;
            case 11:
                TwoComFragment twoComFragment = (TwoComFragment) target;
                Objects.requireNonNull(twoComFragment);
                new ProDialog().show(twoComFragment.requireFragmentManager(), "pro");
                return;

            default:
                TwoDigitLimitFragment twoDigitLimitFragment = (TwoDigitLimitFragment) target;
                Objects.requireNonNull(twoDigitLimitFragment);
                new ProDialog().show(twoDigitLimitFragment.requireFragmentManager(), "pro");
                return;
        }
    }
}
