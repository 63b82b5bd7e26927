package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.brinedor.beautyui.secnewui.SelfieCaptureFragment;

/** Hands touches on the camera view to the screen's gesture detector. */
public class CameraTouchListener implements View.OnTouchListener {

    private final SelfieCaptureFragment fragment;

    public CameraTouchListener(SelfieCaptureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return fragment.gestureDetector != null && fragment.gestureDetector.onTouchEvent(event);
    }
}
