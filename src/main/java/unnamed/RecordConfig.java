package unnamed;

/** The settings of a video recording: H.264 video and AAC sound. */
public class RecordConfig {

    public final int videoBitRate = 2000000;
    public final int frameRate = 30;
    /** Seconds between key frames. */
    public final int keyFrameInterval = 1;
    public final int audioSampleRate = 44100;
    public final int audioBitRate = 64000;
}
