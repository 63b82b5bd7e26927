/*
 * Forwards a back-button tap to the container's current listener and does nothing while no
 * listener is set.
 */
package unnamed;

import android.view.View;

import com.brinedor.beautyui.secnewui.VideoTopContainer;

/** The top bar's back button: tells the bar's listener. */
public class VideoBackClickListener implements View.OnClickListener {

    private final VideoTopContainer container;

    public VideoBackClickListener(VideoTopContainer container) {
        this.container = container;
    }

    @Override
    public void onClick(View v) {
        // Read on each click, so a listener set after construction still gets the tap.
        if (container.mListener != null) {
            container.mListener.onBackClick();
        }
    }
}
