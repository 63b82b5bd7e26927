package unnamed;

import android.view.ViewTreeObserver;

import com.brinedor.beautyui.secnewui.filter.MakeUpCaptureFragment;

/** Once the photo is laid out, shows the face regions to choose from. */
public class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final MakeUpCaptureFragment fragment;

    public GlobalLayoutListener(MakeUpCaptureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        fragment.imageView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        if (fragment.bitmap != null && fragment.makeUpData != null) {
            fragment.showFaceRegions();
        }
    }
}
