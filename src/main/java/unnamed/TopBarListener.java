package unnamed;

import com.brinedor.beautyui.secnewui.SelfieContinusCaptureFragment;

/** The series top bar: flash steps through the modes of the camera in use, back ends the series, switch changes camera. */
public class TopBarListener implements VideoTopListener {

    private final SelfieContinusCaptureFragment fragment;

    public TopBarListener(SelfieContinusCaptureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFlashClick() {
        int count = fragment.cameraView.isFrontFacing() ? 3 : fragment.cameraView.getFlashLightList().size();
        fragment.flashIndex = count == 0 ? 0 : (fragment.flashIndex + 1) % count;
        fragment.setFlashMode(fragment.flashIndex);
    }

    @Override
    public void onBackClick() {
        fragment.finishWithResults();
    }

    @Override
    public void onSwitchCameraClick() {
        fragment.onPause();
        fragment.cameraView.switchCamera();
        fragment.flashIndex = 0;
        fragment.onResume();
    }
}
