/*
 * Delegates a tap on the preview's top-left button straight to the selfie screen's sharePhoto.
 */
package unnamed;

import android.view.View;

import com.brinedor.beautyui.secnewui.SelfieCaptureFragment;

/** The preview's share button (top left). */
public class TopLeftClickListener implements View.OnClickListener {

    private final SelfieCaptureFragment fragment;

    public TopLeftClickListener(SelfieCaptureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.sharePhoto();
    }
}
