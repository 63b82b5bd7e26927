package com.brinedor.fotoproedit.activity;

import android.graphics.Bitmap;

/** Holds the bitmap handed to the editors (minimal form: no editor processes it yet). */
public class ProEidtImageKeeper {
    private static final ProEidtImageKeeper instance = new ProEidtImageKeeper();
    private Bitmap srcBitmap;

    public static ProEidtImageKeeper instance() {
        return instance;
    }

    public void clear() {
        srcBitmap = null;
    }

    public void setSrcBitmap(Bitmap bitmap) {
        srcBitmap = bitmap;
    }

    public Bitmap getDisplayProcessedBitmap() {
        return srcBitmap;
    }
}
