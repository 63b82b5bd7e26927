package unnamed;

import com.flurry.android.FlurryAgent;

/** Reports an event with its label to the analytics service. */
public class Analytics {

    public static void logEvent(String event, String label) {
        FlurryAgent.logEvent(event + ": " + label);
    }
}
