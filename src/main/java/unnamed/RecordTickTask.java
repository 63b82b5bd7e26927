/*
 * Timer task that runs on the timer's thread and posts to the main thread to update the
 * elapsed-time label during a continuous recording.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.brinedor.beautyui.secnewui.SelfieVideoFragment;

import java.util.TimerTask;

import jp.co.cyberagent.android.gpuimage.camera.CameraGLSurfaceView.EnumCameraCaptureState;

/** Each second of a take: shows the time recorded so far, on the main thread, while the take lasts. */
public class RecordTickTask extends TimerTask {

    private final SelfieVideoFragment fragment;
    /**
     * Bound to the main looper because the label may only be touched on that thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Ticks outside continuous recording leave both the label and the counter alone, so
            // the count pauses instead of resetting.
            if (fragment.cameraView.getCaptureState() == EnumCameraCaptureState.STATE_CONTINOUS_RECORD) {
                // The label shows the count before it is incremented: a count of 0 is shown on one
                // tick and 1 on the next.
                fragment.timeText.setText(fragment.formatTime(fragment.elapsedSeconds));
                fragment.elapsedSeconds++;
            }
        }
    };

    public RecordTickTask(SelfieVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        mainHandler.post(tick);
    }
}
