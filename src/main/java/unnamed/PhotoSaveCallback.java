package unnamed;

import android.widget.Toast;

import com.brinedor.beautyui.gpuimage.sample.activity.contiCapEditItem;
import com.brinedor.beautyui.secnewui.SelfieContinusCaptureFragment;
import com.brinedor.fotobeauty.R;
import com.instabeauty.application.InstaBeautyApplication;

/** Hears how saving a series photo went: a saved photo becomes one item, and the next shot gets its own file. */
public class PhotoSaveCallback extends SavePhotoCallback {

    private final SelfieContinusCaptureFragment fragment;
    private final String photoUri;

    public PhotoSaveCallback(SelfieContinusCaptureFragment fragment, String photoUri) {
        super(null, photoUri);
        this.fragment = fragment;
        this.photoUri = photoUri;
    }

    @Override
    public void onSaved() {
        fragment.editItems.add(new contiCapEditItem(photoUri, fragment.softenLevel, fragment.cameraView.isFrontFacing()));
        fragment.photoIndex++;
    }

    @Override
    public void onSaveFailed() {
        Toast.makeText(InstaBeautyApplication.context, R.string.selfie_save_error, Toast.LENGTH_SHORT).show();
    }
}
