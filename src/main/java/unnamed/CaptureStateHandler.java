package unnamed;

import android.content.Intent;

import com.brinedor.beautyui.secnewui.SelfieCaptureFragment;

/** The shutter takes a photo, through the countdown when the self-timer is on; the gallery button picks one. */
public class CaptureStateHandler implements CaptureStateListener {

    public static final int REQUEST_PICK_IMAGE = 1;

    private final SelfieCaptureFragment fragment;

    public CaptureStateHandler(SelfieCaptureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTakePhoto() {
        if (fragment.autoShutter) {
            fragment.startCountdown();
        } else {
            fragment.tryTakePhoto();
        }
    }

    @Override
    public void onOpenGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        fragment.startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }
}
