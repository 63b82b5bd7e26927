/*
 * Runs a MediaCodec H.264 encoder that is set up from the recorder's config, takes raw frames from
 * the caller and hands its output to the recorder's drain, which returns the muxer track index.
 * The constructor registers this encoder and the listener with the recorder. Frames that arrive
 * before prepare, or after stop has set codec to null, are ignored. stop queues end of stream,
 * drains, releases the codec and then reports to the recorder. encodeFrame and stop are
 * synchronized, so a frame cannot be queued into a codec that is being released.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import java.io.IOException;
import java.nio.ByteBuffer;

/** The H.264 encoder of a recording's video track: encodes the upright NV12 frames that the renderer hands it. */
public class VideoEncoder {

    private static final String MIME = "video/avc";

    private final VideoRecorder recorder;
    private final RecorderEventListener listener;
    final int width;
    final int height;
    private MediaCodec codec;
    /**
     * Muxer track index returned by drain; it stays -1 until the codec reports its output format.
     */
    private int track = -1;

    public VideoEncoder(VideoRecorder recorder, RecorderEventListener listener, int width, int height) {
        this.recorder = recorder;
        this.listener = listener;
        this.width = width;
        this.height = height;
        recorder.videoEncoder = this;
        recorder.listener = listener;
    }

    void prepare() throws IOException {
        MediaFormat format = MediaFormat.createVideoFormat(MIME, width, height);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar);
        format.setInteger(MediaFormat.KEY_BIT_RATE, recorder.config.videoBitRate);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, recorder.config.frameRate);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, recorder.config.keyFrameInterval);
        codec = MediaCodec.createEncoderByType(MIME);
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        codec.start();
        listener.onPrepared(this);
    }

    /** Frames that come while the recording is paused, or find the encoder busy, are dropped. */
    public synchronized void encodeFrame(byte[] frame) {
        if (codec == null || recorder.paused) {
            return;
        }
        // A timeout of 0 returns at once, so a frame that finds no free input buffer is dropped
        // and the caller is not blocked.
        int index = codec.dequeueInputBuffer(0);
        if (index >= 0) {
            ByteBuffer input = codec.getInputBuffer(index);
            input.clear();
            // A frame longer than the buffer is cut to fit instead of overflowing it.
            int size = Math.min(frame.length, input.remaining());
            input.put(frame, 0, size);
            codec.queueInputBuffer(index, 0, size, recorder.presentationTimeUs(), 0);
        }
        track = recorder.drain(codec, track, false);
    }

    synchronized void stop() {
        if (codec == null) {
            return;
        }
        // Waits up to 10 ms for a buffer that can carry the end-of-stream flag.
        int index = codec.dequeueInputBuffer(10000);
        if (index >= 0) {
            codec.queueInputBuffer(index, 0, 0, recorder.presentationTimeUs(), MediaCodec.BUFFER_FLAG_END_OF_STREAM);
        }
        // The drain waits for a final buffer only if the end-of-stream flag was queued; otherwise
        // it just collects what is ready.
        track = recorder.drain(codec, track, index >= 0);
        codec.stop();
        codec.release();
        codec = null;
        // One of the two stops the recorder counts before it closes the file.
        recorder.encoderStopped();
    }
}
