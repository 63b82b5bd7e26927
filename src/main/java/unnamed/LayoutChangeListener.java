/*
 * One-shot layout listener that copies contentLayout's size into the fragment's screenWidth and
 * screenHeight and passes it to applyCaptureState in the prepare-continuous-record state.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.brinedor.beautyui.secnewui.SelfieVideoFragment;

import jp.co.cyberagent.android.gpuimage.camera.CameraGLSurfaceView.EnumCameraCaptureState;

/** Once the screen is laid out, the camera preview is sized for the space that it has. */
public class LayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final SelfieVideoFragment fragment;

    public LayoutChangeListener(SelfieVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        // Removing itself first keeps later layout passes from running this again.
        fragment.contentLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        // A zero width means no size yet; since the listener is already removed, nothing here
        // sizes the preview in that case.
        if (fragment.contentLayout.getWidth() > 0) {
            fragment.screenWidth = fragment.contentLayout.getWidth();
            fragment.screenHeight = fragment.contentLayout.getHeight();
            fragment.applyCaptureState(fragment.screenWidth, fragment.screenHeight, EnumCameraCaptureState.STATE_PREPARE_CONTINOUS_RECORD);
        }
    }
}
