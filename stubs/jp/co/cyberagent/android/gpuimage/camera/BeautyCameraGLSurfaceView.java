// Stand-in for the GL beauty camera view (not rebuilt): keeps the soften level and filter that the
// renderer would apply.
package jp.co.cyberagent.android.gpuimage.camera;

import android.content.Context;
import android.util.AttributeSet;

import jp.co.cyberagent.android.gpuimage.grafika.GPUImageBeautyFilterFactory;

public class BeautyCameraGLSurfaceView extends CameraGLSurfaceView {

    private float softenLevel;
    private GPUImageBeautyFilterFactory.BEAUTYCAM_FILTER_TYPE filterType;
    private float filterLevel = 0.7f;

    public BeautyCameraGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSoftenLevel(float softenLevel) {
        this.softenLevel = softenLevel;
    }

    public void setFilterType(GPUImageBeautyFilterFactory.BEAUTYCAM_FILTER_TYPE filterType) {
        this.filterType = filterType;
    }

    public void setFilterLevel(float filterLevel) {
        this.filterLevel = filterLevel;
    }
}
