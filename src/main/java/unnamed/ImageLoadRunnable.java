package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;

import com.brinedor.beautyui.FotoBeautyActivity;
import com.brinedor.beautyui.secnewui.filter.MakeUpCaptureFragment;

/** Loads the photo at the fragment's image URL in full and hands it to the engine, then shows it and ends the processing. */
public class ImageLoadRunnable implements Runnable {

    private final MakeUpCaptureFragment fragment;

    public ImageLoadRunnable(MakeUpCaptureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        final Bitmap image = FotoBeautyActivity.loadBitmap(activity, fragment.imageUrl);
        if (image != null) {
            fragment.makeUpData.setImage(image);
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (image != null) {
                    fragment.setBitmap(image);
                }
                fragment.notifyFinish();
            }
        });
    }
}
