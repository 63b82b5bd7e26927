// Stand-in for the GL beauty filter factory (not rebuilt): only the names of its filters.
package jp.co.cyberagent.android.gpuimage.grafika;

public class GPUImageBeautyFilterFactory {

    public enum BEAUTYCAM_FILTER_TYPE {
        WARM, COOL, SEPIA, MONO, VIVID
    }
}
