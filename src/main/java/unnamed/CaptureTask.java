package unnamed;

import com.brinedor.beautyui.secnewui.SelfieVideoFragment;

import jp.co.cyberagent.android.gpuimage.camera.CameraGLSurfaceView.EnumCameraCaptureState;

/** Stops the take being recorded, or starts one. Runs on the main thread. */
public class CaptureTask implements Runnable {

    private final SelfieVideoFragment fragment;

    public CaptureTask(SelfieVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.cameraView.getCaptureState() == EnumCameraCaptureState.STATE_CONTINOUS_RECORD) {
            fragment.stopRecording();
        } else {
            fragment.startRecording();
        }
    }
}
