package unnamed;

import com.brinedor.beautyui.secnewui.SelfieCaptureFragment;

/** Ends the shutter blink once the camera has delivered the photo. */
public class PictureTakenRunnable implements Runnable {

    private final SelfieCaptureFragment fragment;

    public PictureTakenRunnable(SelfieCaptureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.hideShutterFlash();
    }
}
