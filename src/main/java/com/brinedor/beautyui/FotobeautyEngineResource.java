package com.brinedor.beautyui;

import android.content.Context;

/** Where the beauty engine keeps its temporary files, and how many cores it may use. */
public class FotobeautyEngineResource {

    public static String getTempDirPath(Context context) {
        return context.getCacheDir().getAbsolutePath();
    }

    public static int getNumCores() {
        return Runtime.getRuntime().availableProcessors();
    }
}
