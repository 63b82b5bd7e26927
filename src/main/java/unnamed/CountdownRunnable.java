/*
 * Self-timer step posted on the fragment's main handler: each run shows the next digit and reposts
 * itself a second later, and the run after the last digit hides the countdown and takes the photo.
 */
package unnamed;

import android.view.View;

import com.brinedor.beautyui.secnewui.SelfieCaptureFragment;
import com.brinedor.fotobeauty.R;

/** The self-timer: counts three seconds down (3, 2, 1 on the countdown icon), then takes the photo. */
public class CountdownRunnable implements Runnable {

    public static final int SECONDS = 3;

    private static final int[] COUNTERS = {R.drawable.gr_counter3, R.drawable.gr_counter2, R.drawable.gr_counter1};

    private final SelfieCaptureFragment fragment;

    public CountdownRunnable(SelfieCaptureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // countdownValue must start at 1: values 1, 2 and 3 pick COUNTERS[0] to [2], showing 3, 2,
        // 1, and at 4 the photo is taken.
        if (fragment.countdownValue <= SECONDS) {
            fragment.countdownIcon.setImageResource(COUNTERS[fragment.countdownValue - 1]);
            fragment.countdownValue++;
            fragment.mainHandler.postDelayed(this, 1000);
        } else {
            fragment.countdownLayout.setVisibility(View.INVISIBLE);
            fragment.tryTakePhoto();
        }
    }
}
