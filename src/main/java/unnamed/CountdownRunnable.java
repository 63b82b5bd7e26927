package unnamed;

import android.view.View;

import com.brinedor.beautyui.secnewui.SelfieCaptureFragment;

/** The self-timer: counts three seconds with the countdown showing, then takes the photo. */
public class CountdownRunnable implements Runnable {

    public static final int SECONDS = 3;

    private final SelfieCaptureFragment fragment;

    public CountdownRunnable(SelfieCaptureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.countdownValue <= SECONDS) {
            fragment.countdownValue++;
            fragment.mainHandler.postDelayed(this, 1000);
        } else {
            fragment.countdownLayout.setVisibility(View.INVISIBLE);
            fragment.tryTakePhoto();
        }
    }
}
