package unnamed;

import android.view.View;

import com.brinedor.beautyui.secnewui.filter.MakeUpCaptureFragment;

/** A picked theme is drawn on the chosen face and brings the strength and size bars; a store theme opens the promo. */
public class ThemeDetailCallbackImpl implements ThemeDetailCallback {

    private final MakeUpCaptureFragment fragment;

    public ThemeDetailCallbackImpl(MakeUpCaptureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onThemeSelected(ThemeItem item) {
        if (item.store) {
            fragment.showMakeUpPromo();
            return;
        }
        fragment.selectedThemeId = item.id;
        fragment.parts.clear();
        fragment.parts.addAll(item.parts);
        fragment.setBitmap(fragment.makeUpData.render(fragment.getSelectedIndex(), fragment.getFilteredParts(), fragment.strength, fragment.scaleFactor));
        fragment.showBottomPanel();
    }

    @Override
    public void onBack() {
        fragment.themeDetail.setVisibility(View.GONE);
        fragment.themeScroll.setVisibility(View.VISIBLE);
    }
}
