/*
 * Forwards a tap on the top bar's setting button to the container's listener, passing that button
 * along.
 */
package unnamed;

import android.view.View;

import com.brinedor.beautyui.secnewui.SelfieTopContainer;

/** The top bar's setting button: tells the bar's listener. */
public class SettingClickListener implements View.OnClickListener {

    private final SelfieTopContainer container;

    public SettingClickListener(SelfieTopContainer container) {
        this.container = container;
    }

    @Override
    public void onClick(View v) {
        // While no listener is set, the tap is ignored.
        if (container.mListener != null) {
            container.mListener.onSettingClick(container.mBtnSetting);
        }
    }
}
