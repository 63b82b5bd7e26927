package unnamed;

import com.brinedor.beautyui.secnewui.filter.MakeUpCaptureFragment;

/** A part turned on or off: the face is drawn again with the parts still on. */
public class PartSettingListenerImpl implements PartSettingListener {

    private final MakeUpCaptureFragment fragment;

    public PartSettingListenerImpl(MakeUpCaptureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPartSettingChanged() {
        fragment.setBitmap(fragment.makeUpData.render(fragment.getSelectedIndex(), fragment.getFilteredParts(), fragment.strength, fragment.scaleFactor));
    }
}
