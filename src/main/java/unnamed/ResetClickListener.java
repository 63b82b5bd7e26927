package unnamed;

import android.view.View;

import com.brinedor.beautyui.secnewui.filter.MakeUpCaptureFragment;

/** Reset drops the theme and its parts and shows the photo as it came; the bars go. */
public class ResetClickListener implements View.OnClickListener {

    private final MakeUpCaptureFragment fragment;

    public ResetClickListener(MakeUpCaptureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.selectedThemeId = null;
        fragment.parts.clear();
        fragment.setBitmap(fragment.makeUpData.getImage());
        fragment.hideBottomPanel();
    }
}
