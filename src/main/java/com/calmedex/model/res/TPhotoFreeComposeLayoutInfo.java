package com.calmedex.model.res;

import android.graphics.Point;

/** Where one photo of a free layout sits: position in the 306-unit square, rotation and scale. */
public class TPhotoFreeComposeLayoutInfo {
    public Point position;
    public boolean isCenterAlignMode;
    public float rotateRadius;
    public float scale;
}
