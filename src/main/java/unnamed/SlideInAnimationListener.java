package unnamed;

import android.view.animation.Animation;

import com.brinedor.beautyui.secnewui.SelfieCaptureFragment;
import com.brinedor.beautyui.secnewui.SelfieContinusCaptureFragment;

/** Marks the filter strip as moving while it slides in. */
public class SlideInAnimationListener implements Animation.AnimationListener {

    private final SelfieCaptureFragment fragment;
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
        if (seriesFragment != null) {
            seriesFragment.animating = true;
            return;
        }
        fragment.animating = true;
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
