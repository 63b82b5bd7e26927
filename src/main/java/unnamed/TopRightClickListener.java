package unnamed;

import android.view.View;

import com.brinedor.beautyui.secnewui.SelfieCaptureFragment;

/** The preview's close button (top right): back to the camera. */
public class TopRightClickListener implements View.OnClickListener {

    private final SelfieCaptureFragment fragment;

    public TopRightClickListener(SelfieCaptureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.resumePreview();
    }
}
