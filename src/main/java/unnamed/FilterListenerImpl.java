/*
 * Applies filter choices straight to SelfieVideoFragment's camera view without storing them; a new
 * filter keeps the level the view already has, and filterName is ignored.
 */
package unnamed;

import com.brinedor.beautyui.secnewui.SelfieVideoFragment;

import jp.co.cyberagent.android.gpuimage.grafika.GPUImageBeautyFilterFactory;

/** Puts the filter and level picked on the camera view. */
public class FilterListenerImpl implements FilterChangeListener {

    private final SelfieVideoFragment fragment;

    public FilterListenerImpl(SelfieVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFilterSelected(GPUImageBeautyFilterFactory.BEAUTYCAM_FILTER_TYPE type, String filterName) {
        fragment.cameraView.setFilterType(type);
    }

    @Override
    public void onFilterLevelChanged(float level) {
        fragment.cameraView.setFilterLevel(level);
    }
}
