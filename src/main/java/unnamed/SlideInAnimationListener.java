/*
 * Tracks a filter strip's slide for either the selfie screen or the series screen. The constructor
 * used decides which, and the other reference stays null. The start callback sets that screen's
 * animating flag and the end callback clears it.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.brinedor.beautyui.secnewui.SelfieCaptureFragment;
import com.brinedor.beautyui.secnewui.SelfieContinusCaptureFragment;

/** Shows the filter strip as it slides in and marks it as moving meanwhile. */
public class SlideInAnimationListener implements Animation.AnimationListener {

    /**
     * Null when built for the series screen, so subclasses check it before touching the selfie
     * screen's views.
     */
    protected final SelfieCaptureFragment fragment;
    private SelfieContinusCaptureFragment seriesFragment;

    public SlideInAnimationListener(SelfieCaptureFragment fragment) {
        this.fragment = fragment;
    }

    public SlideInAnimationListener(SelfieContinusCaptureFragment seriesFragment) {
        this.fragment = null;
        this.seriesFragment = seriesFragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // For the series screen only the flag is set here; no view is shown.
        if (seriesFragment != null) {
            seriesFragment.animating = true;
            return;
        }
        fragment.animating = true;
        // The selfie strip is made visible as the animation starts, so it is drawn while it slides
        // in.
        fragment.filterPanel.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (seriesFragment != null) {
            seriesFragment.animating = false;
            return;
        }
        fragment.animating = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
