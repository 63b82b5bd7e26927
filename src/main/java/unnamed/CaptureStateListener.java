package unnamed;

/** What the shutter bar asks of its screen. */
public interface CaptureStateListener {

    void onTakePhoto();

    void onOpenGallery();
}
