package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.brinedor.beautyui.secnewui.SelfieVideoFragment;

/**
 * Joins the recorder to the screen: the renderer gets the video encoder once it is ready, and once
 * the file is complete the renderer lets it go and the screen is told, on the main thread.
 */
public class RecorderEventHandler implements RecorderEventListener, Runnable {

    private final SelfieVideoFragment fragment;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public RecorderEventHandler(SelfieVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPrepared(VideoEncoder encoder) {
        fragment.onRenderReady(encoder);
    }

    @Override
    public void onStopped(VideoRecorder recorder) {
        mainHandler.post(this);
    }

    @Override
    public void run() {
        fragment.onRenderReady(null);
        fragment.onRecordStopped(false);
    }
}
