package unnamed;

import android.util.Log;
import android.view.View;

import com.brinedor.beautyui.secnewui.SelfieCaptureFragment;

/** Hears how saving a photo went: shows the preview with share and close (in makeup mode hands the photo to the host), or the save error. */
public class SavePhotoCallback {

    private final SelfieCaptureFragment fragment;
    private final String photoUri;

    public SavePhotoCallback(SelfieCaptureFragment fragment, String photoUri) {
        this.fragment = fragment;
        this.photoUri = photoUri;
    }

    public void onSaved() {
        Log.i("SavePhotoCallback", "saved " + photoUri);
        fragment.hideProgress();
        if (fragment.takePhotoState == SelfieCaptureFragment.EnumTakePhotoState.CAPTURE_MAKEUP) {
            fragment.callback.onImageSelected(fragment.takePhotoState, fragment.selectedFilter, fragment.softenLevel, photoUri, true, true, 0);
        } else {
            fragment.previewLayout.setVisibility(View.VISIBLE);
        }
    }

    public void onSaveFailed() {
        fragment.showSaveError();
    }
}
