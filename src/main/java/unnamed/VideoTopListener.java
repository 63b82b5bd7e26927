package unnamed;

/** The buttons of the top bar with flash, back and switch camera. */
public interface VideoTopListener {

    void onFlashClick();

    void onBackClick();

    void onSwitchCameraClick();
}
