/*
 * Switches the video screen's preview ratio between two values and saves the choice. It then puts
 * both the camera view (at full screen size) and the record buttons into the same
 * prepare-for-continuous-record state, so the view and the controls agree.
 */
package unnamed;

import android.view.View;

import com.brinedor.beautyui.secnewui.SelfieVideoFragment;

import jp.co.cyberagent.android.gpuimage.camera.CameraGLSurfaceView.EnumCameraCaptureState;
import jp.co.cyberagent.android.gpuimage.camera.CameraGLSurfaceView.EnumPreviewRatio;

/** The ratio button toggles the preview between 4:3 and 1:1, and keeps the choice. */
public class RatioClickListener implements View.OnClickListener {

    private final SelfieVideoFragment fragment;

    public RatioClickListener(SelfieVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Only a stored 4:3 becomes 1:1. Any other stored value, 1:1 included, becomes 4:3.
        fragment.savePreviewRatio(fragment.loadPreviewRatio() == EnumPreviewRatio.Ratio_four2three
                ? EnumPreviewRatio.Ratio_one2one : EnumPreviewRatio.Ratio_four2three);
        fragment.applyCaptureState(fragment.screenWidth, fragment.screenHeight, EnumCameraCaptureState.STATE_PREPARE_CONTINOUS_RECORD);
        fragment.updateRecordButtons(EnumCameraCaptureState.STATE_PREPARE_CONTINOUS_RECORD);
    }
}
