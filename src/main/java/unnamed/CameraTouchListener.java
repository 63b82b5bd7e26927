package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.brinedor.beautyui.secnewui.SelfieCaptureFragment;
import com.brinedor.beautyui.secnewui.SelfieVideoFragment;

/** Hands touches on the camera view to the screen's gesture detector. */
public class CameraTouchListener implements View.OnTouchListener {

    private SelfieCaptureFragment fragment;
    private SelfieVideoFragment videoFragment;

    public CameraTouchListener(SelfieCaptureFragment fragment) {
        this.fragment = fragment;
    }

    public CameraTouchListener(SelfieVideoFragment fragment) {
        this.videoFragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        GestureDetector detector = fragment != null ? fragment.gestureDetector : videoFragment.gestureDetector;
        return detector != null && detector.onTouchEvent(event);
    }
}
