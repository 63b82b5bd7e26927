package unnamed;

import com.brinedor.beautyui.secnewui.SelfieCaptureFragment;
import com.brinedor.beautyui.secnewui.SelfieContinusCaptureFragment;

/** Marks the filter strip as moving while it slides out. */
public class SlideOutAnimationListener extends SlideInAnimationListener {

    public SlideOutAnimationListener(SelfieCaptureFragment fragment) {
        super(fragment);
    }

    public SlideOutAnimationListener(SelfieContinusCaptureFragment seriesFragment) {
        super(seriesFragment);
    }
}
