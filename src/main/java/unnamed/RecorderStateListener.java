package unnamed;

/** Told when the sound capture of a recording starts or ends. */
public interface RecorderStateListener {

    void onRecorderStateChanged();
}
