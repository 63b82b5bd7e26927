/*
 * Handles the video screen's top bar. The flash index cycles through the flash list, back finishes
 * the hosting activity, and a camera switch is refused while continuous recording runs.
 */
package unnamed;

import com.brinedor.beautyui.secnewui.SelfieVideoFragment;

import jp.co.cyberagent.android.gpuimage.camera.CameraGLSurfaceView.EnumCameraCaptureState;

/**
 * The video top bar: flash steps through the modes of the camera in use, back leaves, switch changes
 * camera between takes.
 */
public class TopContainerListener2 implements VideoTopListener {

    private final SelfieVideoFragment fragment;

    public TopContainerListener2(SelfieVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFlashClick() {
        // The count is always the flash list's size; with an empty list the index stays 0. For
        // example, with 3 modes, index 2 wraps to 0.
        int count = fragment.cameraView.getFlashLightList().size();
        fragment.flashIndex = count == 0 ? 0 : (fragment.flashIndex + 1) % count;
        fragment.refreshFlashMode();
    }

    @Override
    public void onBackClick() {
        // Once the fragment is detached there is no activity, so back does nothing.
        if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }

    @Override
    public void onSwitchCameraClick() {
        if (fragment.cameraView.getCaptureState() == EnumCameraCaptureState.STATE_CONTINOUS_RECORD) {
            return;
        }
        // The camera is switched between pause and resume, and the flash index is reset so it
        // starts from the first mode.
        fragment.onPause();
        fragment.cameraView.switchCamera();
        fragment.flashIndex = 0;
        fragment.onResume();
    }
}
