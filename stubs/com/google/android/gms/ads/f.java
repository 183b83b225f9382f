// A plain stand-in for the ad SDK's interstitial: it keeps the unit id and the loaded request, and
// showing it only logs the unit id.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class f {
    String unitId;
    b_2 request;

    public f(Context context) {
    }

    public void a(String unitId) {
        this.unitId = unitId;
    }

    public void a(b_2 request) {
        this.request = request;
    }

    public boolean a() {
        return request != null;
    }

    public void b() {
        Log.i("Interstitial", "show " + unitId);
    }
}
