/*
 * Builds the start screen as a tab bar linked to a pager with four fragments. Titles are added to
 * the adapter in step with their fragments, so the title at each index labels the fragment at the
 * same index. All four pages are added before setAdapter, when the pager reads the count.
 */
package com.elberio.pos.twothreed;

import android.os.Bundle;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.threed.TabPagerAdapter;

import app.twod.HomeFragment;
import app.twod.ThreeDigitFragment;
import app.twod.TwoDSettingsFragment;
import app.twod.TwoDigitListFragment;

import base.BaseActivity;

import com.google.android.material.tabs.TabLayout;

/**
 * The start screen: the home tiles, the 2D lists, the 3D lists and the settings, one tab each,
 * shown the way TwoDActivity shows its pages.
 */
public class MainActivity extends BaseActivity
{
    public TabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // FindViews
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);

        // Linking before setAdapter lets the tab bar build its tabs when the adapter arrives.
        tabLayout.setupWithViewPager(viewPager);
        // With this behaviour only the page on screen reaches RESUMED; the other pages' fragments
        // stop at STARTED.
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        adapter.fragments.add(new HomeFragment());
        adapter.titles.add("Home");

        adapter.fragments.add(new TwoDigitListFragment());
        adapter.titles.add("2D");

        adapter.fragments.add(new ThreeDigitFragment());
        adapter.titles.add("3D");

        adapter.fragments.add(new TwoDSettingsFragment());
        adapter.titles.add("Settings");

        viewPager.setAdapter(adapter);
    }
}
