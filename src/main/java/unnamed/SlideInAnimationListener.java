package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.brinedor.beautyui.secnewui.SelfieCaptureFragment;

/** Shows the filter strip as it slides in and marks it as moving meanwhile. */
public class SlideInAnimationListener implements Animation.AnimationListener {

    protected final SelfieCaptureFragment fragment;

    public SlideInAnimationListener(SelfieCaptureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        fragment.animating = true;
        fragment.filterPanel.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        fragment.animating = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
