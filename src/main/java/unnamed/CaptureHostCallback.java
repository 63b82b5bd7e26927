package unnamed;

import com.brinedor.beautyui.secnewui.SelfieCaptureFragment;

/** The host of the capture screens: shares a photo taken and opens a photo picked. */
public interface CaptureHostCallback {

    void onSharePhoto(String photoUri);

    void onImageSelected(SelfieCaptureFragment.EnumTakePhotoState state, String filterName, float softenLevel,
            String imageUri, boolean fromCamera, boolean fromMakeup, int requestCode);
}
