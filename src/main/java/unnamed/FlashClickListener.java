/*
 * Passes a flash click to SelfieTopContainer's mListener, read at click time; with no listener set
 * the click is dropped.
 */
package unnamed;

import android.view.View;

import com.brinedor.beautyui.secnewui.SelfieTopContainer;

/** The top bar's flash button: tells the bar's listener. */
public class FlashClickListener implements View.OnClickListener {

    private final SelfieTopContainer container;

    public FlashClickListener(SelfieTopContainer container) {
        this.container = container;
    }

    @Override
    public void onClick(View v) {
        if (container.mListener != null) {
            container.mListener.onFlashClick();
        }
    }
}
