package com.calmedex.model.res.collage;

import android.graphics.Rect;

import com.calmedex.model.res.TResInfo;

import java.util.List;

/** A fixed-layout collage template: one rect per photo in a 306-unit square, and a corner radius. */
public class TPhotoComposeInfo extends TResInfo {
    private float roundRadius;
    private List<Rect> photoFrameArray;

    public float getRoundRadius() {
        return roundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public List<Rect> getPhotoFrameArray() {
        return photoFrameArray;
    }

    public void setPhotoFrameArray(List<Rect> photoFrameArray) {
        this.photoFrameArray = photoFrameArray;
    }
}
