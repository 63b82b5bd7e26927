// Stand-in for the ad banner service (not rebuilt): shows no ad, only logs the request.
package com.brinedor.ad;

import android.app.Activity;
import android.util.Log;
import android.view.View;

public final class FotoAdFactory {

    private FotoAdFactory() {
    }

    public static void createAdBanner(Activity activity, View rootView, Object listener) {
        Log.i("FotoAdFactory", "banner requested by " + activity.getClass().getSimpleName());
    }
}
