package unnamed;

import com.brinedor.beautyui.secnewui.SelfieCaptureFragment;
import com.brinedor.beautyui.secnewui.SelfieContinusCaptureFragment;

/** A photo screen does not record: a recording change only makes it ready to shoot again. */
public class RecordingRunnable implements Runnable {

    private final SelfieCaptureFragment fragment;
    private SelfieContinusCaptureFragment seriesFragment;

    public RecordingRunnable(SelfieCaptureFragment fragment) {
        this.fragment = fragment;
    }

    public RecordingRunnable(SelfieContinusCaptureFragment seriesFragment) {
        this.fragment = null;
        this.seriesFragment = seriesFragment;
    }

    @Override
    public void run() {
        if (seriesFragment != null) {
            seriesFragment.resetTakingPhoto();
            return;
        }
        fragment.resetCapture();
    }
}
