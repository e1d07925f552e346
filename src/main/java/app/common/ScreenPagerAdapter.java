package app.common;

import androidx.fragment.app.Fragment;

import e.m.a.h;
import e.m.a.n;

import java.util.Arrays;

/**
 * Titles are read at the same position as fragments, so the titles array must be at least as long.
 */
public final class ScreenPagerAdapter extends n {
    public final Fragment[] fragments;
    public final String[] titles;

    public ScreenPagerAdapter(Fragment[] fragments, String[] titles, h fm) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int a() {
        return fragments.length;
    }

    /**
     * Lookup uses equals, so a fragment still in the array reports its current index.
     */
    @Override
    public int a(Object any) {
        // -2: the fragment is no longer in the adapter
        return Arrays.asList(fragments).contains(any) ? Arrays.asList(fragments).indexOf(any) : -2;
    }

    @Override
    public CharSequence a(int position) {
        return titles[position];
    }

    public Fragment b(int position) {
        return fragments[position];
    }

}
