package com.calmedex.utility.ui;

public class UIUtility {

    /** The longest side, in pixels, that each photo of a collage of photoCount photos is loaded at. */
    public static int getMaxResolutionForCollageCrop(int photoCount) {
        if (photoCount <= 1) {
            return 1280;
        }
        return photoCount <= 4 ? 960 : 640;
    }
}
