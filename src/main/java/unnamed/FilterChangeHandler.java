/*
 * Applies filter choices from the filter strip to SelfieCaptureFragment's camera view and persists
 * the filter name, type and level through CameraPrefs under the application context, so they can
 * be read back later.
 */
package unnamed;

import com.brinedor.beautyui.secnewui.SelfieCaptureFragment;
import com.brinedor.beautyui.secnewui.filter.CameraTabGroup;
import com.instabeauty.application.InstaBeautyApplication;

import jp.co.cyberagent.android.gpuimage.grafika.GPUImageBeautyFilterFactory;

/** Puts the filter and level picked on the camera view and stores them; a filter picked selects the Filter tab. */
public class FilterChangeHandler implements FilterChangeListener {

    private final SelfieCaptureFragment fragment;

    public FilterChangeHandler(SelfieCaptureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFilterSelected(GPUImageBeautyFilterFactory.BEAUTYCAM_FILTER_TYPE type, String filterName) {
        fragment.cameraView.setFilterType(type);
        // A newly picked filter takes the level last stored by onFilterLevelChanged under this
        // same key, or 0.7 when none was stored.
        fragment.cameraView.setFilterLevel(CameraPrefs.getFloat("filter_state_filterLevel", InstaBeautyApplication.appContext, 0.7f));
        fragment.selectedFilter = filterName;
        fragment.takePhotoState = SelfieCaptureFragment.EnumTakePhotoState.CAPTURE_FILTER;
        fragment.tabListView.setSelectedTab(CameraTabGroup.Filter);
        CameraPrefs.putString(CameraPrefs.KEY_FILTER_NAME, InstaBeautyApplication.appContext, filterName);
        // The type is kept in its string form, so reading it back needs a lookup by that string.
        CameraPrefs.putString("filter_state_filterType", InstaBeautyApplication.appContext, type.toString());
    }

    @Override
    public void onFilterLevelChanged(float level) {
        fragment.cameraView.setFilterLevel(level);
        CameraPrefs.putFloat("filter_state_filterLevel", InstaBeautyApplication.appContext, level);
    }
}
