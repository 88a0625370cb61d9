package app.threed;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.g0_2;
import androidx.fragment.app.n_2;

import java.util.ArrayList;

/**
 * Pager pages come from the parallel fragments and titles lists, which callers fill in matching
 * order.
 */
public class TabPagerAdapter extends g0_2 {
    public final ArrayList<n_2> fragments = new ArrayList<>();

    public final ArrayList<String> titles = new ArrayList<>();


    public TabPagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }


    @Override
    public int getCount() {
        // The page count follows fragments only.
        return fragments.size();
    }
}
