package unnamed;

import android.view.animation.Animation;

import com.brinedor.beautyui.secnewui.SelfieCaptureFragment;

/** Marks the filter strip as moving while it slides out. */
public class SlideOutAnimationListener implements Animation.AnimationListener {

    private final SelfieCaptureFragment fragment;

    public SlideOutAnimationListener(SelfieCaptureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        fragment.animating = true;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        fragment.animating = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
