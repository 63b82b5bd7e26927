package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.brinedor.beautyui.secnewui.SelfieCaptureFragment;

/** Keeps touches on the shutter bar from reaching the camera view below it. */
public class CaptureTouchListener implements View.OnTouchListener {

    public CaptureTouchListener(SelfieCaptureFragment fragment) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
