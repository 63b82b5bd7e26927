package unnamed;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

/** Slides views up and down. */
public class ViewAnimator {

    private static final ViewAnimator instance = new ViewAnimator();

    public static ViewAnimator getInstance() {
        return instance;
    }

    /** Moves view from fromY to toY pixels below its place over duration ms, slowing down as it comes in and speeding up as it goes. */
    public void animateSlide(View view, int duration, int fromY, int toY, boolean show, Animation.AnimationListener listener) {
        TranslateAnimation animation = new TranslateAnimation(0, 0, fromY, toY);
        animation.setDuration(duration);
        animation.setInterpolator(show ? new DecelerateInterpolator() : new AccelerateInterpolator());
        animation.setAnimationListener(listener);
        view.startAnimation(animation);
    }
}
