package unnamed;

import com.brinedor.beautyui.gpuimage.sample.activity.contiCapEditItem;
import com.brinedor.beautyui.secnewui.SelfieCaptureFragment;

import java.util.ArrayList;

/**
 * The host of the capture screens: shares a photo taken, opens a photo picked and the photos of a
 * series, and tells where a video went.
 */
public interface CaptureHostCallback {

    void onSharePhoto(String photoUri);

    void onImageSelected(SelfieCaptureFragment.EnumTakePhotoState state, String filterName, float softenLevel,
            String imageUri, boolean fromCamera, boolean fromMakeup, int requestCode);

    void onCaptureFinished(ArrayList<contiCapEditItem> items);

    void onVideoRecorded(String path);
}
