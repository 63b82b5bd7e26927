package unnamed;

import android.view.View;

import com.brinedor.beautyui.secnewui.SelfieContinusCaptureFragment;

/**
 * Shows or hides the busy veil. Hidden, the screen is ready for the next shot; shown, it stays busy
 * (no shot) until the screen resumes.
 */
public class ShowLoadingRunnable implements Runnable {

    private final SelfieContinusCaptureFragment fragment;
    private final boolean shown;

    public ShowLoadingRunnable(SelfieContinusCaptureFragment fragment, boolean shown) {
        this.fragment = fragment;
        this.shown = shown;
    }

    @Override
    public void run() {
        fragment.flashOverlay.setVisibility(shown ? View.VISIBLE : View.INVISIBLE);
        if (!shown) {
            fragment.resetTakingPhoto();
        }
    }
}
