package unnamed;

import android.view.ViewTreeObserver;

import com.brinedor.beautyui.secnewui.SelfieCaptureFragment;

/** Once the screen is laid out, shows the self-timer setting on its button and the first-run tutorial. */
public class GlobalLayoutHandler implements ViewTreeObserver.OnGlobalLayoutListener {

    private final SelfieCaptureFragment fragment;

    public GlobalLayoutHandler(SelfieCaptureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        fragment.rootLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        fragment.topContainer.mBtnSetting.setSelected(fragment.autoShutter);
        fragment.showFirstRunDialog();
    }
}
