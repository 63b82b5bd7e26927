package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.brinedor.beautyui.secnewui.SelfieCaptureFragment;

/** Marks the filter strip as moving while it slides out, and hides it when it is out, so that taps on its band pick nothing. */
public class SlideOutAnimationListener extends SlideInAnimationListener {

    public SlideOutAnimationListener(SelfieCaptureFragment fragment) {
        super(fragment);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        super.onAnimationEnd(animation);
        fragment.filterPanel.setVisibility(View.INVISIBLE);
        fragment.filterPanel.clearAnimation(); // a view that keeps an animation still takes touches
    }
}
