/*
 * Dismisses the SelfieCaptureFragment's tutorialDialog, which must exist by click time because it
 * is used without a null check.
 */
package unnamed;

import android.view.View;

import com.brinedor.beautyui.secnewui.SelfieCaptureFragment;

/** Closes the first-run tutorial. */
public class FirstRunClickListener implements View.OnClickListener {

    private final SelfieCaptureFragment fragment;

    public FirstRunClickListener(SelfieCaptureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.tutorialDialog.dismiss();
    }
}
