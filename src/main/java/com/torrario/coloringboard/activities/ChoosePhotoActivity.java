/*
 * Shows a two-tab picker, with bundled pictures on the first tab and saved files on the second. An
 * interstitial ad is loaded on creation and shown when the user backs out. The "tab" extra picks
 * the opening page, so callers such as MyGalleryClickListener can open the saved files directly
 * with 1.
 */
package com.torrario.coloringboard.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.astuetz.PagerSlidingTabStrip;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.torrario.coloringboard.adapters.TabFragmentAdapter;
import com.torrario.coloringboard.fragments.BundledPhotoFragment;
import com.torrario.coloringboard.fragments.PhotoGalleryFragment;
import com.torrario.colorkids.disney.R;

import java.util.ArrayList;
import java.util.List;

public class ChoosePhotoActivity extends FragmentActivity {
    private InterstitialAd interstitialAd;

    private void loadInterstitial() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_banner_unit_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    public void showInterstitial() {
        // Does nothing if the ad was never created or has not finished loading.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    public void onBackPressed() {
        // The activity is finished first, and the ad is shown afterwards if it is ready.
        super.onBackPressed();
        showInterstitial();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_photo);
        loadInterstitial();

        // Icons and fragments are parallel lists: the icon at index i labels the fragment at index
        // i, so both must be added in the same order.
        List iconIds = new ArrayList();
        List fragments = new ArrayList();
        iconIds.add(R.drawable.resources);
        iconIds.add(R.drawable.myfiles);
        fragments.add(new BundledPhotoFragment());
        fragments.add(new PhotoGalleryFragment());
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), this, fragments, iconIds));
        final PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        tabs.setViewPager(pager);

        // Defaults to 0, the bundled pictures tab.
        int tab  = getIntent().getIntExtra("tab", 0);
        pager.setCurrentItem(tab);
    }
}
