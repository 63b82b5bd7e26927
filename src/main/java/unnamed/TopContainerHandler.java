package unnamed;

import android.widget.ImageView;

import com.brinedor.beautyui.secnewui.SelfieCaptureFragment;
import com.instabeauty.application.InstaBeautyApplication;

/**
 * The top bar: flash steps through the modes of the camera in use, the setting button turns the
 * self-timer on or off (and dismisses the tip that points at it for good), switch changes camera.
 */
public class TopContainerHandler implements TopContainerListener {

    private final SelfieCaptureFragment fragment;

    public TopContainerHandler(SelfieCaptureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFlashClick() {
        int count = fragment.cameraView.isFrontFacing() ? 3 : fragment.cameraView.getFlashLightList().size();
        fragment.flashMode = count == 0 ? 0 : (fragment.flashMode + 1) % count;
        fragment.applyFlashMode(fragment.flashMode);
    }

    @Override
    public void onSettingClick(ImageView settingButton) {
        fragment.hideTip(true);
        fragment.autoShutter = !fragment.autoShutter;
        CameraPrefs.putBoolean(CameraPrefs.KEY_AUTO_SHUTTER, InstaBeautyApplication.appContext, fragment.autoShutter);
        settingButton.setSelected(fragment.autoShutter);
    }

    @Override
    public void onSwitchCameraClick() {
        fragment.onPause();
        fragment.cameraView.switchCamera();
        fragment.flashMode = 0;
        fragment.onResume();
    }
}
