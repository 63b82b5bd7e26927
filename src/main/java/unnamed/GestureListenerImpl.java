/*
 * Gesture callbacks for SelfieVideoFragment's preview: a tap centres focusView on the touch point
 * and autofocuses, and a mostly vertical fling hides or shows slidePanel unless panelAnimating is
 * set.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.brinedor.beautyui.secnewui.SelfieVideoFragment;

/** A tap focuses the camera there; a vertical fling hides or shows the filter panel. */
public class GestureListenerImpl extends GestureDetector.SimpleOnGestureListener {

    private final SelfieVideoFragment fragment;

    public GestureListenerImpl(SelfieVideoFragment fragment) {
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
        if (fragment.panelAnimating || Math.abs(velocityY) < Math.abs(velocityX)) {
            return false;
        }
        // Panel state comes from slidePanel's visibility, which HidePanelAnimListener sets to
        // INVISIBLE when the slide down ends; any visibility other than VISIBLE, GONE included,
        // counts as hidden.
        boolean shown = fragment.slidePanel.getVisibility() == View.VISIBLE;
        if (velocityY > 0 && shown) {
            fragment.hideBottomPanel();
        } else if (velocityY < 0 && !shown) {
            fragment.showBottomPanel();
        }
        return true;
    }
}
