package unnamed;

import android.view.View;

import com.brinedor.beautyui.secnewui.SelfieCaptureFragment;

/** Ends the shutter blink and the front flash's lit screen once the camera has delivered the photo. */
public class PictureTakenRunnable implements Runnable {

    private final SelfieCaptureFragment fragment;

    public PictureTakenRunnable(SelfieCaptureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.hideShutterFlash();
        fragment.setOverlayVisibility(View.INVISIBLE);
    }
}
