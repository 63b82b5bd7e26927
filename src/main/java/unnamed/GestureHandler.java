/*
 * Gesture callbacks for SelfieCaptureFragment's preview: taps drive focus and vertical flings move
 * the filter panel, using the fragment's animating and tabsHidden flags as shared state.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.brinedor.beautyui.secnewui.SelfieCaptureFragment;

/** A tap focuses the camera there; a vertical fling hides or shows the filter strip. */
public class GestureHandler extends GestureDetector.SimpleOnGestureListener {

    private final SelfieCaptureFragment fragment;

    public GestureHandler(SelfieCaptureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true from onDown lets the detector go on reporting the tap or fling that
        // follows.
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Subtracting half the indicator's size centres it on the touch; int division drops an odd
        // pixel.
        fragment.showFocusAnimation(e.getX() - fragment.focusIndicator.getWidth() / 2,
                e.getY() - fragment.focusIndicator.getHeight() / 2, false);
        fragment.cameraView.autoFocus();
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // A fling during a slide, or one more sideways than vertical, is not consumed.
        if (fragment.animating || Math.abs(velocityY) < Math.abs(velocityX)) {
            return false;
        }
        if (velocityY > 0 && !fragment.tabsHidden) {
            fragment.slideFilterPanelOut();
        } else if (velocityY < 0 && fragment.tabsHidden) {
            fragment.slideFilterPanelIn();
        }
        return true;
    }
}
