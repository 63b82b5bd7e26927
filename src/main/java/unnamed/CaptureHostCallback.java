package unnamed;

import com.brinedor.beautyui.secnewui.SelfieCaptureFragment;

/** The host of the capture screens: shares a photo taken, opens a photo picked and tells where a video went. */
public interface CaptureHostCallback {

    void onSharePhoto(String photoUri);

    void onImageSelected(SelfieCaptureFragment.EnumTakePhotoState state, String filterName, float softenLevel,
            String imageUri, boolean fromCamera, boolean fromMakeup, int requestCode);

    void onVideoRecorded(String path);
}
