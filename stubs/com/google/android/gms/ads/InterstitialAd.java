// A plain stand-in for the ad SDK's interstitial: it keeps the unit id and the loaded request, and
// showing it only logs the unit id.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    String unitId;
    AdRequest request;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void loadAd(AdRequest request) {
        this.request = request;
    }

    public boolean isLoaded() {
        // True at once after loadAd, while the SDK loads ads later.
        return request != null;
    }

    public void show() {
        Log.i("Interstitial", "show " + unitId);
    }
}
