package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.brinedor.beautyui.secnewui.SelfieCaptureFragment;

/** Hides a hint view when its animation ends, unless the animation is meant to leave it shown. */
public class ViewAnimationListener implements Animation.AnimationListener {

    private final boolean fullAnimation;
    private final View view;

    public ViewAnimationListener(SelfieCaptureFragment fragment, boolean fullAnimation, View view) {
        this.fullAnimation = fullAnimation;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (!fullAnimation) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
