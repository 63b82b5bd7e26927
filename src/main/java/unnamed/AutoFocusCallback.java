package unnamed;

import android.hardware.Camera;

import com.brinedor.beautyui.secnewui.SelfieCaptureFragment;

/** Takes the focus ring away once the camera has focused. */
public class AutoFocusCallback implements Camera.AutoFocusCallback {

    private final SelfieCaptureFragment fragment;

    public AutoFocusCallback(SelfieCaptureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        fragment.hideFocusIndicator();
    }
}
