package unnamed;

import com.brinedor.beautyui.secnewui.SelfieContinusCaptureFragment;

/** The series shutter bar: the shutter adds a photo to the series; a series shows no gallery button. */
public class CaptureEventListener implements CaptureStateListener {

    private final SelfieContinusCaptureFragment fragment;

    public CaptureEventListener(SelfieContinusCaptureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTakePhoto() {
        fragment.takePhoto();
    }

    @Override
    public void onOpenGallery() {
    }
}
