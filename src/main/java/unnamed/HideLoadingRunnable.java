package unnamed;

import android.view.View;

import com.brinedor.beautyui.secnewui.SelfieContinusCaptureFragment;

/** The camera has delivered the photo: the busy veil goes and the preview runs again for the next shot. */
public class HideLoadingRunnable implements Runnable {

    private final SelfieContinusCaptureFragment fragment;

    public HideLoadingRunnable(SelfieContinusCaptureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.flashOverlay.setVisibility(View.INVISIBLE);
        fragment.cameraView.startPreview();
    }
}
