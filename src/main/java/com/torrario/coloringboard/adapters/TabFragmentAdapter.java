/*
 * Supplies pager pages from a list of fragments, and the tab strip's icons from a parallel list of
 * drawable ids. The page count comes from the fragment list, so the icon list needs at least as
 * many entries, or getPageIconResId fails for the extra pages.
 */
package com.torrario.coloringboard.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.astuetz.PagerSlidingTabStrip;

import java.util.List;

public class TabFragmentAdapter extends FragmentPagerAdapter implements PagerSlidingTabStrip.IconTabProvider {
    private List fragments;
    private List iconIds;
    private Context context;

    public TabFragmentAdapter(FragmentManager fragmentManager, Context context, List fragments, List iconIds) {
        super(fragmentManager);
        this.fragments = fragments;
        this.iconIds = iconIds;
        this.context = context;
    }

    @Override
    public Fragment getItem(int i) {
        return (Fragment) fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getPageIconResId(int i) {
        return (Integer) iconIds.get(i);
    }
}
