package com.calmedex.model.res;

/** A background of the module collage: the colour drawn behind the photo frames. */
public class TFrameItemInfo extends TResInfo {
    public int color;

    public TFrameItemInfo(int color) {
        this.color = color;
    }
}
