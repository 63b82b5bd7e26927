package unnamed;

/** Hears a recording: its video encoder is ready for frames, and its file is complete. */
public interface RecorderEventListener {

    void onPrepared(VideoEncoder encoder);

    void onStopped(VideoRecorder recorder);
}
