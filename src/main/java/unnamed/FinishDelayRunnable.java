package unnamed;

import com.brinedor.beautyui.secnewui.SelfieContinusCaptureFragment;

/** Closes the series screen once its photos have gone to the host. */
public class FinishDelayRunnable implements Runnable {

    private final SelfieContinusCaptureFragment fragment;

    public FinishDelayRunnable(SelfieContinusCaptureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }
}
