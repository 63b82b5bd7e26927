/*
 * Gesture callbacks for SelfieContinusCaptureFragment's preview: a tap centres focusView on the
 * touch and autofocuses, and vertical flings hide or show the bottom panel.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.brinedor.beautyui.secnewui.SelfieContinusCaptureFragment;

/** A tap focuses the camera there; a fling down slides the filter strip away, a fling up brings it back. */
public class GestureListener extends GestureDetector.SimpleOnGestureListener {

    private final SelfieContinusCaptureFragment fragment;
    /**
     * Whether this listener last hid the panel; it starts false and only the flings below change
     * it.
     */
    private boolean panelHidden;

    public GestureListener(SelfieContinusCaptureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        fragment.showFocusIndicator(e.getX() - fragment.focusView.getWidth() / 2,
                e.getY() - fragment.focusView.getHeight() / 2, false);
        fragment.cameraView.autoFocus();
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // A fling during a panel animation, or one whose vertical speed is below its horizontal
        // speed, returns false and changes nothing.
        if (fragment.animating || Math.abs(velocityY) < Math.abs(velocityX)) {
            return false;
        }
        // Positive velocityY is a downward fling; a repeat in the direction already taken is
        // consumed but does nothing.
        if (velocityY > 0 && !panelHidden) {
            fragment.hideBottomPanel();
            panelHidden = true;
        } else if (velocityY < 0 && panelHidden) {
            fragment.showBottomPanel();
            panelHidden = false;
        }
        return true;
    }
}
