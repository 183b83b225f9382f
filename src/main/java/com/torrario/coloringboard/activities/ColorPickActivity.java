/*
 * Presents a simple and an advanced color picker as two icon tabs, both starting from the color
 * the launching intent provides.
 */
package com.torrario.coloringboard.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.astuetz.PagerSlidingTabStrip;
import com.torrario.coloringboard.adapters.TabFragmentAdapter;
import com.torrario.coloringboard.fragments.AdvancedColorPickerFragment;
import com.torrario.coloringboard.fragments.SimpleColorPickerFragment;
import com.torrario.colorkids.disney.R;

import java.util.ArrayList;
import java.util.List;

public class ColorPickActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_colorpick);

        // The caller sends the board's bucket color under "color"; blue is used when the entry is
        // missing.
        int originalColor = getIntent().getIntExtra("color", Color.BLUE);

        List iconIds = new ArrayList();
        List fragments = new ArrayList();
        // The icon order must match the fragment order below: simple first, advanced second.
        iconIds.add(R.drawable.colorssimple);
        iconIds.add(R.drawable.colorsadvanced);
        fragments.add(SimpleColorPickerFragment.newInstance(originalColor));
        fragments.add(AdvancedColorPickerFragment.newInstance(originalColor));
        ViewPager pager = (ViewPager)findViewById(R.id.pager);
        pager.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), this, fragments, iconIds));
        final PagerSlidingTabStrip tabs = (PagerSlidingTabStrip)findViewById(R.id.tabs);
        tabs.setViewPager(pager);
    }
}
