package com.brinedor.fotoproedit.activity;

import android.graphics.Bitmap;

/**
 * Hands one collage photo to an editor and its result back: the caller sets the source photo, the
 * editor reads it and, on confirm, stores the processed photo that the caller then shows.
 */
public class ProEidtImageKeeper {
    private static final ProEidtImageKeeper instance = new ProEidtImageKeeper();
    private Bitmap srcBitmap;
    private Bitmap processedBitmap;

    public static ProEidtImageKeeper instance() {
        return instance;
    }

    public void clear() {
        srcBitmap = null;
        processedBitmap = null;
    }

    public void setSrcBitmap(Bitmap bitmap) {
        srcBitmap = bitmap;
    }

    public Bitmap getSrcBitmap() {
        return srcBitmap;
    }

    public void setProcessedBitmap(Bitmap bitmap) {
        processedBitmap = bitmap;
    }

    public Bitmap getDisplayProcessedBitmap() {
        return processedBitmap;
    }
}
