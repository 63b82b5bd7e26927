package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.brinedor.beautyui.secnewui.SelfieCaptureFragment;
import com.brinedor.beautyui.secnewui.SelfieContinusCaptureFragment;

/** Marks the filter strip as moving while it slides out; the selfie screen's strip is hidden when it is out, so that taps on its band pick nothing. */
public class SlideOutAnimationListener extends SlideInAnimationListener {

    public SlideOutAnimationListener(SelfieCaptureFragment fragment) {
        super(fragment);
    }

    public SlideOutAnimationListener(SelfieContinusCaptureFragment seriesFragment) {
        super(seriesFragment);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        super.onAnimationEnd(animation);
        if (fragment != null) {
            fragment.filterPanel.setVisibility(View.INVISIBLE);
            fragment.filterPanel.clearAnimation(); // a view that keeps an animation still takes touches
        }
    }
}
