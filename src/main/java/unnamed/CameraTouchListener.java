package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.brinedor.beautyui.secnewui.SelfieCaptureFragment;
import com.brinedor.beautyui.secnewui.SelfieContinusCaptureFragment;

/** Hands touches on the camera view to the screen's gesture detector. */
public class CameraTouchListener implements View.OnTouchListener {

    private final SelfieCaptureFragment fragment;
    private SelfieContinusCaptureFragment seriesFragment;

    public CameraTouchListener(SelfieCaptureFragment fragment) {
        this.fragment = fragment;
    }

    public CameraTouchListener(SelfieContinusCaptureFragment seriesFragment) {
        this.fragment = null;
        this.seriesFragment = seriesFragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (seriesFragment != null) {
            return seriesFragment.gestureDetector.onTouchEvent(event);
        }
        return fragment.gestureDetector != null && fragment.gestureDetector.onTouchEvent(event);
    }
}
