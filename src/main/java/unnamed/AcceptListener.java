/*
 * Click handler for the accept button: each tap calls the fragment's runSaveTask, using the
 * fragment fixed at construction.
 */
package unnamed;

import android.view.View;

import com.brinedor.beautyui.secnewui.filter.MakeUpCaptureFragment;

/** The bottom bar's accept saves the result. */
public class AcceptListener implements View.OnClickListener {

    private final MakeUpCaptureFragment fragment;

    public AcceptListener(MakeUpCaptureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.runSaveTask();
    }
}
