package unnamed;

import android.view.ViewTreeObserver;

import com.brinedor.beautyui.secnewui.SelfieContinusCaptureFragment;

/** Keeps the series screen's preview size up to date with each layout of its preview container. */
public class PreviewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final SelfieContinusCaptureFragment fragment;

    public PreviewLayoutListener(SelfieContinusCaptureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        fragment.previewWidth = fragment.previewContainer.getWidth();
        fragment.previewHeight = fragment.previewContainer.getHeight();
    }
}
