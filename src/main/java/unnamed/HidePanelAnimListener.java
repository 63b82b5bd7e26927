/*
 * Animation listener for SelfieVideoFragment's slide panel: when the hide animation ends it clears
 * panelAnimating so flings are taken again, and leaves the panel in its hidden place.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.brinedor.beautyui.secnewui.SelfieVideoFragment;
import com.instabeauty.application.InstaBeautyApplication;

/** Once the filter panel has slid down, it stays there, hidden, until it slides back up. */
public class HidePanelAnimListener implements Animation.AnimationListener {

    private final SelfieVideoFragment fragment;

    public HidePanelAnimListener(SelfieVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        fragment.panelAnimating = false;
        // Once the animation is removed, the panel is offset down by 84 dip as a view property, so
        // its hidden position no longer depends on the animation.
        fragment.slidePanel.clearAnimation();
        fragment.slidePanel.setTranslationY(DensityUtil.dipToPx(InstaBeautyApplication.context, 84f));
        fragment.slidePanel.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
