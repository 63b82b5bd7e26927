/*
 * Forwards touches on the camera view to the gesture detector of the one screen it was built for;
 * each constructor sets exactly one of the three fragment fields.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.brinedor.beautyui.secnewui.SelfieCaptureFragment;
import com.brinedor.beautyui.secnewui.SelfieContinusCaptureFragment;
import com.brinedor.beautyui.secnewui.SelfieVideoFragment;

/** Hands touches on the camera view to the screen's gesture detector. */
public class CameraTouchListener implements View.OnTouchListener {

    /**
     * The field is final, so the series and video constructors set it to null explicitly.
     */
    private final SelfieCaptureFragment fragment;
    private SelfieContinusCaptureFragment seriesFragment;
    private SelfieVideoFragment videoFragment;

    public CameraTouchListener(SelfieCaptureFragment fragment) {
        this.fragment = fragment;
    }

    public CameraTouchListener(SelfieContinusCaptureFragment seriesFragment) {
        this.fragment = null;
        this.seriesFragment = seriesFragment;
    }

    public CameraTouchListener(SelfieVideoFragment videoFragment) {
        this.fragment = null;
        this.videoFragment = videoFragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Checks go series, then video, then single-shot, and the last case needs the single-shot
        // constructor's fragment. The detector's result tells the view whether the touch was
        // consumed.
        if (seriesFragment != null) {
            return seriesFragment.gestureDetector.onTouchEvent(event);
        }
        if (videoFragment != null) {
            return videoFragment.gestureDetector.onTouchEvent(event);
        }
        return fragment.gestureDetector.onTouchEvent(event);
    }
}
