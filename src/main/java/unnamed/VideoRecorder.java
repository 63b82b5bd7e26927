package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * One MP4 file with a video and a sound track. Its VideoEncoder and AudioCapture join it when they
 * are made; the file is started once both tracks are known and closed once both have ended.
 */
public class VideoRecorder {

    private final String path;
    private final MediaMuxer muxer;
    final RecordConfig config;
    VideoEncoder videoEncoder;
    AudioCapture audioCapture;
    RecorderEventListener listener;
    /** Samples are taken only between resumeRecording and stopRecording. */
    volatile boolean paused = true;
    private long startNanos;
    private int trackCount;
    private int stoppedCount;
    private boolean muxerStarted;

    public VideoRecorder(String path, RecordConfig config) throws IOException {
        this.path = path;
        this.config = config;
        muxer = new MediaMuxer(path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
    }

    /** False when the microphone cannot be opened; the file is then dropped. */
    public boolean prepare() throws IOException {
        if (!audioCapture.prepare()) {
            muxer.release();
            new File(path).delete();
            return false;
        }
        videoEncoder.prepare();
        return true;
    }

    public void startRecording() {
        audioCapture.start();
    }

    public void resumeRecording() {
        startNanos = System.nanoTime();
        paused = false;
    }

    public void stopRecording() {
        paused = true;
        audioCapture.stop();
        videoEncoder.stop();
    }

    long presentationTimeUs() {
        return (System.nanoTime() - startNanos) / 1000;
    }

    /**
     * Writes what the codec has encoded to the file, until the codec has nothing more or, at the
     * end of stream, until its last buffer. Returns the codec's track, -1 until its format is known.
     */
    int drain(MediaCodec codec, int track, boolean endOfStream) {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        int waits = 0;
        while (true) {
            int index = codec.dequeueOutputBuffer(info, endOfStream ? 10000 : 0);
            if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                if (!endOfStream || ++waits > 100) {
                    return track;
                }
            } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                track = addTrack(codec.getOutputFormat());
            } else if (index >= 0) {
                ByteBuffer data = codec.getOutputBuffer(index);
                if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && info.size > 0 && track >= 0) {
                    writeSample(track, data, info);
                }
                codec.releaseOutputBuffer(index, false);
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    return track;
                }
            }
        }
    }

    private synchronized int addTrack(MediaFormat format) {
        int track = muxer.addTrack(format);
        if (++trackCount == 2) {
            muxer.start();
            muxerStarted = true;
        }
        return track;
    }

    /** Samples that come before both tracks are known are dropped. */
    private synchronized void writeSample(int track, ByteBuffer data, MediaCodec.BufferInfo info) {
        if (muxerStarted) {
            muxer.writeSampleData(track, data, info);
        }
    }

    /** Called by each encoder once it has ended; the second closes the file. */
    synchronized void encoderStopped() {
        if (++stoppedCount < 2) {
            return;
        }
        if (muxerStarted) {
            muxer.stop();
        }
        muxer.release();
        listener.onStopped(this);
    }
}
