package com.torrario.coloringboard.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.ab;
import android.support.v4.app.t;

import java.util.List;

/**
 * Pager adapter backing a tab strip; fragments and iconIds are parallel lists, so index i of each
 * must describe the same tab.
 */
public class TabFragmentAdapter extends ab implements com.astuetz.c {
    private List fragments;
    private List iconIds;
    private Context context;

    public TabFragmentAdapter(t fragmentManager, Context context, List fragments, List iconIds) {
        super(fragmentManager);
        this.fragments = fragments;
        this.iconIds = iconIds;
        this.context = context;
    }

    @Override
    public Fragment a(int i) {
        return (Fragment) fragments.get(i);
    }

    @Override
    public int b() {
        return fragments.size();
    }

    @Override
    public int b(int i) {
        // Throws if iconIds is shorter than fragments, since the count comes from fragments alone.
        return (Integer) iconIds.get(i);
    }
}
