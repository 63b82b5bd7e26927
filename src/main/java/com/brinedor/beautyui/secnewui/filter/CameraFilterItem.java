package com.brinedor.beautyui.secnewui.filter;

import jp.co.cyberagent.android.gpuimage.grafika.GPUImageBeautyFilterFactory;

/** A filter of the strip: its name, its type and whether it is the one picked. */
public class CameraFilterItem {

    public String filterName;
    public GPUImageBeautyFilterFactory.BEAUTYCAM_FILTER_TYPE filterType;
    public boolean isSelected;
}
