package unnamed;

import android.app.Activity;

import com.brinedor.beautyui.secnewui.filter.MakeUpCaptureFragment;
import com.brinedor.bitmap.BitmapDbUtil;
import com.instabeauty.application.InstaBeautyApplication;

/** Writes the result into the pictures folder, then ends the processing and tells the host where it went. */
public class SaveRunnable implements Runnable {

    protected final MakeUpCaptureFragment fragment;

    public SaveRunnable(MakeUpCaptureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        final String path = BitmapDbUtil.savePhoto(InstaBeautyApplication.context, fragment.bitmap, "FOTORUS");
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    fragment.notifyFinish();
                    done(path);
                }
            });
        }
    }

    /** path is null when the result could not be written. */
    protected void done(String path) {
        fragment.callback.onMakeUpSaved(path);
    }
}
