package unnamed;

import com.brinedor.beautyui.secnewui.SelfieContinusCaptureFragment;

import jp.co.cyberagent.android.gpuimage.grafika.GPUImageBeautyFilterFactory;

/** The series filter strip: the filter picked goes on the camera view at the series' filter level. */
public class FilterSeekbarListener implements FilterChangeListener {

    private final SelfieContinusCaptureFragment fragment;

    public FilterSeekbarListener(SelfieContinusCaptureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFilterSelected(GPUImageBeautyFilterFactory.BEAUTYCAM_FILTER_TYPE type, String filterName) {
        fragment.cameraView.setFilterType(type);
        fragment.cameraView.setFilterLevel(fragment.filterIntensity);
    }

    @Override
    public void onFilterLevelChanged(float level) {
        fragment.filterIntensity = level;
        fragment.cameraView.setFilterLevel(level);
    }
}
