/*
 * Sets the selfie screen's capture mode when the tab changes. The Filter tab restores the saved
 * filter type and level from preferences into the camera view and marks the selected filter. The
 * Beauty tab resets the view's filter. Any other tab calls showPipPromo and returns false, so that
 * tab is not selected.
 */
package unnamed;

import com.brinedor.beautyui.secnewui.SelfieCaptureFragment;
import com.brinedor.beautyui.secnewui.filter.CameraTabGroup;
import com.instabeauty.application.InstaBeautyApplication;

import jp.co.cyberagent.android.gpuimage.grafika.GPUImageBeautyFilterFactory;

/** The tabs switch the capture state: Filter brings back the stored filter, Beauty drops it; Magic shows the promo. */
public class TabChangeHandler implements TabChangeListener {

    private final SelfieCaptureFragment fragment;

    public TabChangeHandler(SelfieCaptureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTabChanged(CameraTabGroup tab) {
        if (tab == CameraTabGroup.Filter) {
            fragment.takePhotoState = SelfieCaptureFragment.EnumTakePhotoState.CAPTURE_FILTER;
            // With no saved type nothing is restored, but the mode still becomes filter and the
            // tab is accepted.
            String type = CameraPrefs.getString("filter_state_filterType", InstaBeautyApplication.appContext, null);
            if (type != null) {
                // valueOf throws IllegalArgumentException when the stored string matches no
                // constant of the enum.
                fragment.cameraView.setFilterType(GPUImageBeautyFilterFactory.BEAUTYCAM_FILTER_TYPE.valueOf(type));
                // The level falls back to 0.7 when none is stored.
                fragment.cameraView.setFilterLevel(CameraPrefs.getFloat("filter_state_filterLevel", InstaBeautyApplication.appContext, 0.7f));
                fragment.filterContainer.setFilterSelected(fragment.selectedFilter);
            }
            return true;
        }
        if (tab == CameraTabGroup.Beauty) {
            fragment.takePhotoState = SelfieCaptureFragment.EnumTakePhotoState.CAPTURE_BEAUTY;
            fragment.resetFilter(fragment.cameraView);
            return true;
        }
        fragment.showPipPromo();
        return false;
    }
}
