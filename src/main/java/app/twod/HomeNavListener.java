/*
 * Turns a tap on the home screen into navigation, using the index HomeFragment assigned to the
 * tapped view. Indices 1 to 7 each start one activity with an explicit intent built from the
 * fragment's context. Index 0 and every other value show a new ProDialog through the fragment's
 * manager. The fragment reference is used only to reach its context, its fragment manager and
 * startActivity.
 */
package app.twod;

import android.content.Intent;
import android.view.View;

import com.elberio.pos.twothreed.Activity.AboutMeActivity;
import com.elberio.pos.twothreed.Activity.ThreeGetActivity;
import com.elberio.pos.twothreed.Activity.ThreeToPayActivity;
import com.elberio.pos.twothreed.Activity.ThreeTotalActivity;
import com.elberio.pos.twothreed.Activity.TotalActivity;
import com.elberio.pos.twothreed.Activity.TwoGetActivity;
import com.elberio.pos.twothreed.Activity.TwoToPayActivity;

public final class HomeNavListener implements View.OnClickListener {

    public final HomeFragment fragment;
    public final int index;

    public HomeNavListener(HomeFragment f, int i) {
        fragment = f;
        index = i;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                // requireFragmentManager throws instead of returning null when the fragment is not
                // attached; the "pro" tag names the sheet inside the manager.
                new ProDialog().show(fragment.requireFragmentManager(), "pro");
                break;
            case 1:
                fragment.startActivity(new Intent(fragment.getContext(), TwoToPayActivity.class));
                break;
            case 2:
                fragment.startActivity(new Intent(fragment.getContext(), TotalActivity.class));
                break;
            case 3:
                fragment.startActivity(new Intent(fragment.getContext(), TwoGetActivity.class));
                break;
            case 4:
                fragment.startActivity(new Intent(fragment.getContext(), ThreeTotalActivity.class));
                break;
            case 5:
                fragment.startActivity(new Intent(fragment.getContext(), ThreeToPayActivity.class));
                break;
            case 6:
                fragment.startActivity(new Intent(fragment.getContext(), ThreeGetActivity.class));
                break;
            case 7:
                fragment.startActivity(new Intent(fragment.getContext(), AboutMeActivity.class));
                break;
            // Covers index 8 from HomeFragment and any unexpected value.
            default:
                new ProDialog().show(fragment.requireFragmentManager(), "pro");
                break;
        }
    }
}
