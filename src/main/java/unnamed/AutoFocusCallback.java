/*
 * Camera autofocus callback that hides the focus ring on whichever capture screen it was built
 * for, whether or not focus succeeded.
 */
package unnamed;

import android.hardware.Camera;

import com.brinedor.beautyui.secnewui.SelfieCaptureFragment;
import com.brinedor.beautyui.secnewui.SelfieContinusCaptureFragment;

/** Takes the focus ring away once the camera has focused. */
public class AutoFocusCallback implements Camera.AutoFocusCallback {

    private final SelfieCaptureFragment fragment;
    private SelfieContinusCaptureFragment seriesFragment;

    public AutoFocusCallback(SelfieCaptureFragment fragment) {
        this.fragment = fragment;
    }

    public AutoFocusCallback(SelfieContinusCaptureFragment seriesFragment) {
        this.fragment = null;
        this.seriesFragment = seriesFragment;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        // Only the series constructor sets seriesFragment; with the single-shot constructor it
        // stays null and fragment is used.
        if (seriesFragment != null) {
            seriesFragment.hideFocusIndicator();
            return;
        }
        fragment.hideFocusIndicator();
    }
}
