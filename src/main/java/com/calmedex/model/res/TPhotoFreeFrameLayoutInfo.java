/*
 * Collects per-photo placements in the order addLayoutInfo appends them, starting from an empty
 * list, so the list's size is the layout's photo count.
 */
package com.calmedex.model.res;

import java.util.ArrayList;
import java.util.List;

/** A free-style layout: one entry per photo. */
public class TPhotoFreeFrameLayoutInfo extends TResInfo {
    public List<TPhotoFreeComposeLayoutInfo> layoutInfoes = new ArrayList<TPhotoFreeComposeLayoutInfo>();

    public void addLayoutInfo(TPhotoFreeComposeLayoutInfo info) {
        layoutInfoes.add(info);
    }
}
