package com.calmedex.utility.image;

import android.graphics.Bitmap;
import android.net.Uri;

import com.instabeauty.application.InstaBeautyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Keeps images handed from one screen to the next as PNG files in the cache, by key. */
public class ImageKeeper {
    private static ImageKeeper instance;

    public static synchronized ImageKeeper getInstance() {
        if (instance == null) {
            instance = new ImageKeeper();
        }
        return instance;
    }

    private File fileOf(String key) {
        return new File(InstaBeautyApplication.appContext.getCacheDir(), key + ".png");
    }

    public void putPNG(String key, Bitmap bitmap) throws IOException {
        try (FileOutputStream out = new FileOutputStream(fileOf(key))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Keeps the bitmap under key and returns the path of its file. */
    public static String stPutPng(String key, Bitmap bitmap) throws IOException {
        getInstance().putPNG(key, bitmap);
        return getInstance().fileOf(key).getAbsolutePath();
    }

    /** The URI of the image kept under keyOrUri, or keyOrUri itself when nothing is kept under it. */
    public String resolve(String keyOrUri) {
        File file = keyOrUri == null ? null : fileOf(keyOrUri);
        return file != null && file.exists() ? Uri.fromFile(file).toString() : keyOrUri;
    }
}
