package unnamed;

import android.hardware.Camera;

import com.brinedor.beautyui.secnewui.SelfieVideoFragment;

/** Takes the focus ring away once the camera has focused. */
public class AutoFocusListener implements Camera.AutoFocusCallback {

    private final SelfieVideoFragment fragment;

    public AutoFocusListener(SelfieVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        fragment.hideFocusIndicator();
    }
}
