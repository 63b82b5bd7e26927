package unnamed;

import android.util.Log;
import android.view.View;

import com.brinedor.beautyui.secnewui.SelfieCaptureFragment;

/** Hears how saving a photo went: shows the preview with share and close, or the save error. */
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
        fragment.previewLayout.setVisibility(View.VISIBLE);
    }

    public void onSaveFailed() {
        fragment.showSaveError();
    }
}
