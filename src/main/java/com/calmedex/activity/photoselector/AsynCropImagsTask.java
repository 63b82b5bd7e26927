/*
 * Calls the delegate's StartProcessing on the UI thread, decodes every URI set through
 * setMediaItems in the background, then hands the whole list to DidProcessed, or calls
 * ProcessFailed if any photo could not be loaded. The delegate must be set before execute, because
 * onPreExecute calls it at once. The URIs passed to execute are not read; mMediaItems is. Each
 * callback receives request code 0.
 */
package com.calmedex.activity.photoselector;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;

import com.calmedex.utility.ui.UIUtility;
import com.instabeauty.application.InstaBeautyApplication;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Loads the photos at the given URIs in the background, each scaled so that its longest side is at
 * most maxPix, and reports the bitmaps in the same order through the delegate.
 */
public class AsynCropImagsTask extends AsyncTask<ArrayList<Uri>, Void, ArrayList<Bitmap>> {

    public interface CropImagsDelegate {
        void StartProcessing(int requestCode);

        void ProcessFailed(int requestCode);

        void DidProcessed(ArrayList<Bitmap> cropedBitmaps, int requestCode);
    }

    private CropImagsDelegate mDelegate;
    private ArrayList<Uri> mMediaItems = new ArrayList<Uri>();
    /**
     * Starts at the single-photo limit of 1280 px; setMaxPix replaces it, for example with the
     * limit for the actual photo count.
     */
    private int maxPix = UIUtility.getMaxResolutionForCollageCrop(1);

    public void setmDelegate(CropImagsDelegate delegate) {
        mDelegate = delegate;
    }

    public void setMediaItems(ArrayList<Uri> mediaItems) {
        mMediaItems = mediaItems;
    }

    public void setMaxPix(int maxPix) {
        this.maxPix = maxPix;
    }

    @Override
    protected void onPreExecute() {
        mDelegate.StartProcessing(0);
    }

    @Override
    protected ArrayList<Bitmap> doInBackground(ArrayList<Uri>... params) {
        ArrayList<Bitmap> bitmaps = new ArrayList<Bitmap>();
        for (Uri uri : mMediaItems) {
            Bitmap bitmap = load(uri);
            // One unreadable photo fails the whole batch, so the delegate never gets a partial
            // list.
            if (bitmap == null) {
                return null;
            }
            bitmaps.add(bitmap);
        }
        return bitmaps;
    }

    @Override
    protected void onPostExecute(ArrayList<Bitmap> bitmaps) {
        if (bitmaps == null) {
            mDelegate.ProcessFailed(0);
        } else {
            mDelegate.DidProcessed(bitmaps, 0);
        }
    }

    private Bitmap load(Uri uri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions. When the source cannot be decoded, outWidth
        // and outHeight stay non-positive, and the next check stops there.
        options.inJustDecodeBounds = true;
        decode(uri, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int longest = Math.max(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // Doubles the sample size while the next halving would still reach maxPix, so the decode
        // keeps at least maxPix on its longest side. For 4000 px and 1280: 4000/2 = 2000 passes
        // and 4000/4 = 1000 fails, so the sample size is 2.
        while (longest / (options.inSampleSize * 2) >= maxPix) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = decode(uri, options);
        // A decode already within maxPix is returned as it is, so small photos are never scaled
        // up.
        if (bitmap == null || Math.max(bitmap.getWidth(), bitmap.getHeight()) <= maxPix) {
            return bitmap;
        }
        // Scales the longest side exactly to maxPix; a 2000x1500 decode at 1280 becomes 1280x960.
        float scale = (float) maxPix / Math.max(bitmap.getWidth(), bitmap.getHeight());
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);
        // createScaledBitmap can return its source when the size is unchanged, so only a distinct
        // source is recycled.
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }

    private Bitmap decode(Uri uri, BitmapFactory.Options options) {
        // A URI without a scheme is read as a plain file path; all other URIs go through the app's
        // content resolver.
        if (uri.getScheme() == null) {
            return BitmapFactory.decodeFile(uri.getPath(), options);
        }
        try (InputStream in = InstaBeautyApplication.appContext.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
