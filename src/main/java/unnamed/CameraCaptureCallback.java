package unnamed;

/** What a camera view hands its screen: the JPEG of a photo taken, and recording changes. */
public interface CameraCaptureCallback {

    void onPictureTaken(byte[] data);

    void onRecordingChanged(boolean isRecording);
}
