package unnamed;

import com.brinedor.beautyui.secnewui.SelfieCaptureFragment;

/** A photo screen does not record: a recording change only makes it ready to shoot again. */
public class RecordingRunnable implements Runnable {

    private final SelfieCaptureFragment fragment;

    public RecordingRunnable(SelfieCaptureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.resetCapture();
    }
}
