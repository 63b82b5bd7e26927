/*
 * Shows the photo URIs from the launching intent as full-width images stacked in a vertical
 * scrolling column, each decoded through FotoBeautyActivity.loadBitmap.
 */
package com.brinedor.beautyui.gpuimage.sample.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.brinedor.beautyui.FotoBeautyActivity;

import java.util.ArrayList;

/** The end of a photo series: shows every photo it is handed under {@link #capturePhotoUrlsStr}. */
public class contiCapturePhotoEditActivity1 extends Activity {

    public static final String capturePhotoUrlsStr = "capturePhotoUrls";
    /**
     * Key for a list of per-photo maps that the launcher adds next to the URIs; this screen does
     * not read it.
     */
    public static final String capturePhotosInfoStr = "capturePhotosInfo";
    public static final String hasTwoPictureSizes = "hasTwoPictureSizes";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout photos = new LinearLayout(this);
        photos.setOrientation(LinearLayout.VERTICAL);
        // When the extra is missing, the screen is an empty scroll view.
        ArrayList<String> urls = getIntent().getStringArrayListExtra(capturePhotoUrlsStr);
        if (urls != null) {
            for (String url : urls) {
                ImageView imageView = new ImageView(this);
                // Makes each view's height follow its bitmap's aspect. A photo that fails to
                // decode gives a null bitmap and an empty view.
                imageView.setAdjustViewBounds(true);
                imageView.setImageBitmap(FotoBeautyActivity.loadBitmap(this, url));
                photos.addView(imageView);
            }
        }
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(photos);
        setContentView(scrollView);
    }
}
