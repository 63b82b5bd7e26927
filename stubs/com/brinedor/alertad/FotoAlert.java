// Stand-in for the promotion alert service (not rebuilt): the promo's button presses go to the log.
package com.brinedor.alertad;

import android.content.Context;
import android.util.Log;

public class FotoAlert {

    private final String screen;

    public FotoAlert(Context context) {
        screen = context.getClass().getSimpleName();
    }

    public void report(String event) {
        Log.i("FotoAlert", screen + " promo " + event);
    }
}
