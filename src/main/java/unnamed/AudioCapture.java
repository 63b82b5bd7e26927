/*
 * Records mono 16-bit PCM from the microphone and feeds it to an AAC encoder, whose output goes to
 * the shared VideoRecorder through drain. Callers run prepare, then start, then stop. start
 * launches a thread running run, which reads chunks while capturing is true. After stop, run sends
 * end of stream, drains the last output, releases the microphone and encoder, and reports to the
 * recorder through encoderStopped. The track index that drain returns is kept between calls.
 */
package unnamed;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaRecorder;

import java.io.IOException;
import java.nio.ByteBuffer;

/** The sound track of a recording: reads the microphone on its own thread and encodes it to AAC. */
public class AudioCapture implements Runnable {

    private static final String MIME = "audio/mp4a-latm";
    private static final int CHUNK = 2048;

    private final VideoRecorder recorder;
    private final RecorderStateListener stateListener;
    private AudioRecord audioRecord;
    private MediaCodec codec;
    private int track = -1;
    private volatile boolean capturing;

    /**
     * Registers this capture and the event listener on the recorder, so the recorder reaches both
     * through its own fields.
     */
    public AudioCapture(VideoRecorder recorder, RecorderEventListener listener, RecorderStateListener stateListener) {
        this.recorder = recorder;
        this.stateListener = stateListener;
        recorder.audioCapture = this;
        recorder.listener = listener;
    }

    /** False when the microphone cannot be opened, as without the record permission. */
    boolean prepare() throws IOException {
        int rate = recorder.config.audioSampleRate;
        int minBuffer = AudioRecord.getMinBufferSize(rate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        try {
            // The buffer is twice the larger of the platform minimum and one chunk; a minimum of
            // 3584 bytes gives 7168.
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, rate, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(minBuffer, CHUNK) * 2);
        } catch (SecurityException e) {
            return false;
        }
        // An AudioRecord that failed to initialize is released here before failure is reported.
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            audioRecord.release();
            return false;
        }
        MediaFormat format = MediaFormat.createAudioFormat(MIME, rate, 1);
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        format.setInteger(MediaFormat.KEY_BIT_RATE, recorder.config.audioBitRate);
        format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, CHUNK);
        codec = MediaCodec.createEncoderByType(MIME);
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        codec.start();
        return true;
    }

    void start() {
        capturing = true;
        audioRecord.startRecording();
        new Thread(this, "AudioCapture").start();
        stateListener.onRecorderStateChanged();
    }

    void stop() {
        capturing = false;
    }

    @Override
    public void run() {
        byte[] pcm = new byte[CHUNK];
        while (capturing) {
            int read = audioRecord.read(pcm, 0, pcm.length);
            // While paused, chunks are still read but dropped, so paused audio never reaches the
            // encoder.
            if (read > 0 && !recorder.paused) {
                queue(pcm, read, 0);
            }
            track = recorder.drain(codec, track, false);
        }
        // The end-of-stream flag is queued with no data, and drain is told whether it got into a
        // buffer.
        boolean queued = queue(pcm, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
        track = recorder.drain(codec, track, queued);
        audioRecord.stop();
        audioRecord.release();
        codec.stop();
        codec.release();
        stateListener.onRecorderStateChanged();
        recorder.encoderStopped();
    }

    private boolean queue(byte[] pcm, int size, int flags) {
        // Waits up to 10 ms for an input buffer and returns false when none frees up, dropping
        // that chunk.
        int index = codec.dequeueInputBuffer(10000);
        if (index < 0) {
            return false;
        }
        ByteBuffer input = codec.getInputBuffer(index);
        input.clear();
        // Caps the size at the input buffer's room, so a larger read is cut short rather than
        // overflowing.
        size = Math.min(size, input.remaining());
        input.put(pcm, 0, size);
        codec.queueInputBuffer(index, 0, size, recorder.presentationTimeUs(), flags);
        return true;
    }
}
