package unnamed;

import com.brinedor.beautyui.secnewui.SelfieCaptureFragment;

/** Marks the filter strip as moving while it slides out. */
public class SlideOutAnimationListener extends SlideInAnimationListener {

    public SlideOutAnimationListener(SelfieCaptureFragment fragment) {
        super(fragment);
    }
}
