package app.common;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.Arrays;

/**
 * Titles are read at the same position as fragments, so the titles array must be at least as long.
 */
public final class ScreenPagerAdapter extends FragmentPagerAdapter {
    public final Fragment[] fragments;
    public final String[] titles;

    public ScreenPagerAdapter(Fragment[] fragments, String[] titles, FragmentManager fm) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    /**
     * Lookup uses equals, so a fragment still in the array reports its current index.
     */
    @Override
    public int getItemPosition(Object any) {
        // -2: the fragment is no longer in the adapter
        return Arrays.asList(fragments).contains(any) ? Arrays.asList(fragments).indexOf(any) : -2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    public Fragment getItem(int position) {
        return fragments[position];
    }

    /**
     * The page id follows the fragment, not the position: a page whose fragment is swapped gets a
     * new id, so FragmentPagerAdapter shows the new fragment instead of re-attaching the old one.
     */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(fragments[position]);
    }
}
