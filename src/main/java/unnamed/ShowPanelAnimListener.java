/*
 * Animation listener for the video screen's sliding filter panel; only the end callback does
 * anything.
 */
package unnamed;

import android.view.animation.Animation;

import com.brinedor.beautyui.secnewui.SelfieVideoFragment;

/** Once the filter panel has slid up, it is back in its place. */
public class ShowPanelAnimListener implements Animation.AnimationListener {

    private final SelfieVideoFragment fragment;

    public ShowPanelAnimListener(SelfieVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Clears the moving flag, drops the finished animation and zeroes the Y translation, so
        // the panel rests at its layout position with no offset left.
        fragment.panelAnimating = false;
        fragment.slidePanel.clearAnimation();
        fragment.slidePanel.setTranslationY(0);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
