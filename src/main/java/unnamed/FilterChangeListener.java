package unnamed;

import jp.co.cyberagent.android.gpuimage.grafika.GPUImageBeautyFilterFactory;

/** Hears the filter strip: a filter picked, and its level moved (0 to 1). */
public interface FilterChangeListener {

    void onFilterSelected(GPUImageBeautyFilterFactory.BEAUTYCAM_FILTER_TYPE type, String filterName);

    void onFilterLevelChanged(float level);
}
