package com.calmedex.model.res;

import android.graphics.Point;

/**
 * Where one photo of a free layout sits, in the 306-unit square: position is the photo's centre
 * when isCenterAlignMode is set, else its top-left corner; rotateRadius turns it about its centre,
 * in radians; at scale 1 its longer side is 100 units.
 */
public class TPhotoFreeComposeLayoutInfo {
    public Point position;
    public boolean isCenterAlignMode;
    public float rotateRadius;
    public float scale;
}
