/*
 * Forwards any click to dismissLoadingDialog on the MakeUpCaptureFragment given at construction,
 * ignoring which view was clicked.
 */
package unnamed;

import android.view.View;

import com.brinedor.beautyui.secnewui.filter.MakeUpCaptureFragment;

/** The loading dialog's close button closes it. */
public class DialogCloseListener implements View.OnClickListener {

    private final MakeUpCaptureFragment fragment;

    public DialogCloseListener(MakeUpCaptureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dismissLoadingDialog();
    }
}
