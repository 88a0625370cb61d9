/*
 * Serves fragments and tab titles to a ViewPager from two public lists that callers fill in
 * parallel before the pager uses it. The page count comes from fragments alone, so titles needs an
 * entry at every index fragments has.
 */
package app.threed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class TabPagerAdapter extends FragmentPagerAdapter {
    public final ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Indexed by the same position as fragments.
     */
    public final ArrayList<String> titles = new ArrayList<>();


    public TabPagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }


    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
