package com.brinedor.beautyui.gpuimage.sample.activity;

/** One photo of a series: where it is saved, the beauty level it was taken with and whether the front camera took it. */
public class contiCapEditItem {

    public final String photoUri;
    public final float beautyLevel;
    public final boolean isFront;

    public contiCapEditItem(String photoUri, float beautyLevel, boolean isFront) {
        this.photoUri = photoUri;
        this.beautyLevel = beautyLevel;
        this.isFront = isFront;
    }
}
