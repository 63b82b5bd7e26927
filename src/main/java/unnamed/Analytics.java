package unnamed;

import com.flurry.android.FlurryAgent;

/** Logs an analytics event with its label. */
public class Analytics {

    public static void logEvent(String event, String label) {
        FlurryAgent.logEvent(event + ": " + label);
    }
}
