package unnamed;

import android.widget.ImageView;

/** The buttons of the selfie top bar. */
public interface TopContainerListener {

    void onFlashClick();

    void onSettingClick(ImageView settingButton);

    void onSwitchCameraClick();
}
