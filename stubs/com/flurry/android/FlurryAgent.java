// Stand-in for the Flurry analytics service (not rebuilt): events and errors go to the log.
package com.flurry.android;

import android.util.Log;

public final class FlurryAgent {

    private static final String TAG = "FlurryAgent";

    private FlurryAgent() {
    }

    public static void logEvent(String eventId) {
        Log.i(TAG, "event " + eventId);
    }

    public static void onError(String errorId, String message, String errorClass) {
        Log.w(TAG, "error " + errorId + " " + errorClass + ": " + message);
    }
}
