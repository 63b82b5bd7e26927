package unnamed;

import android.app.Activity;

import com.brinedor.beautyui.secnewui.SelfieVideoFragment;

/** Hands the capture task to the main thread of the screen, while it has one. */
public class CaptureRunnable implements Runnable {

    private final SelfieVideoFragment fragment;
    private final CaptureTask task;

    public CaptureRunnable(SelfieVideoFragment fragment, CaptureTask task) {
        this.fragment = fragment;
        this.task = task;
    }

    @Override
    public void run() {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(task);
        }
    }
}
