/*
 * Runs when saving a selfie fails: it hides the progress, resumes the camera preview and, while
 * the fragment is attached, shows the save-error alert.
 */
package unnamed;

import android.app.AlertDialog;

import com.brinedor.beautyui.secnewui.SelfieCaptureFragment;
import com.brinedor.fotobeauty.R;

/** Tells that the photo could not be saved and brings the camera back. */
public class SaveErrorRunnable implements Runnable {

    private final SelfieCaptureFragment fragment;

    public SaveErrorRunnable(SelfieCaptureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.hideProgress();
        fragment.resumePreview();
        // A detached fragment has no activity to host the dialog. The alert is then skipped, but
        // the preview and progress are still restored.
        if (fragment.getActivity() != null) {
            // The OK button has no listener, so it only closes the alert.
            new AlertDialog.Builder(fragment.getActivity()).setMessage(R.string.selfie_save_error)
                    .setPositiveButton(R.string.selfie_ok, null).show();
        }
    }
}
