/*
 * Robolectric tests of video mode, which the activity enters when the CaptureMode extra is
 * "Video". Before each test, fake encoders are registered for AVC video and AAC audio that copy
 * input to output, a microphone source returns full buffers every 10 ms, and the CountingMuxer
 * shadow notes the mime of each track and the track of each sample. Recording runs on other
 * threads, so waitUntil advances real time and the main looper together and feeds preview frames
 * to the camera. Tests check the timer label, the saved .mp4, toasts, the permission flow, the
 * preview-ratio button and its stored value, and the flash.
 */
package com.brinedor.beautyui.secnewui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.AudioRecord;
import android.media.MediaMuxer;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinedor.fotobeauty.R;

import java.io.File;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import jp.co.cyberagent.android.gpuimage.camera.CameraGLSurfaceView.EnumCameraCaptureState;
import jp.co.cyberagent.android.gpuimage.camera.CameraGLSurfaceView.EnumPreviewRatio;
import unnamed.StorageUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaMuxer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * CountingMuxer is installed for all tests; a test can add more shadows with its own Config.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SelfieVideoFragmentTest.CountingMuxer.class)
public class SelfieVideoFragmentTest {

    /** The muxer, noting the track types it is given and the track of each sample. */
    @Implements(MediaMuxer.class)
    public static class CountingMuxer extends ShadowMediaMuxer {
        /**
         * Thread-safe lists, because the muxer may be called from recording threads while the test
         * thread reads them. They are static and are cleared before each test.
         */
        static final List<String> trackMimes = new CopyOnWriteArrayList<String>();
        static final List<Integer> sampleTracks = new CopyOnWriteArrayList<Integer>();

        @Implementation
        protected static int nativeAddTrack(long muxer, String[] keys, Object[] values) {
            // Keys and values are parallel arrays; the mime is the value at the index of the
            // "mime" key. The call is then passed on to the standard shadow so the file is still
            // written.
            trackMimes.add((String) values[Arrays.asList(keys).indexOf("mime")]);
            return ShadowMediaMuxer.nativeAddTrack(muxer, keys, values);
        }

        @Implementation
        protected static void nativeWriteSampleData(long muxer, int track, ByteBuffer data, int offset, int size, long timeUs, int flags) {
            // Records the track index for each sample, then writes the sample as usual.
            sampleTracks.add(track);
            ShadowMediaMuxer.nativeWriteSampleData(muxer, track, data, offset, size, timeUs, flags);
        }
    }

    private ActivityController<SelfActivityCameraNew> controller;
    private SelfActivityCameraNew activity;

    @Before
    public void devices() {
        // An encoder that copies each input buffer to its output, so bytes go through the pipeline
        // without real compression.
        ShadowMediaCodec.CodecConfig.Codec copy = (in, out) -> out.put(in);
        ShadowMediaCodec.addEncoder("video/avc", new ShadowMediaCodec.CodecConfig(200000, 200000, copy));
        ShadowMediaCodec.addEncoder("audio/mp4a-latm", new ShadowMediaCodec.CodecConfig(4096, 4096, copy));
        // A microphone that delivers sound in real time.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                // Pausing 10 ms per read paces audio like a real microphone. It reports the whole
                // requested size as read without writing to the array.
                sleep(10);
                return sizeInBytes;
            }
        });
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK, 90);
        addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT, 270);
        // The lists are static and would otherwise keep entries from earlier tests.
        CountingMuxer.trackMimes.clear();
        CountingMuxer.sampleTracks.clear();
    }

    @After
    public void leave() {
        // Removes the encoders and microphone source so they do not carry over into other tests.
        ShadowMediaCodec.clearCodecs();
        ShadowAudioRecord.clearSource();
    }

    static void addCamera(int id, int facing, int orientation) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        info.orientation = orientation;
        ShadowCamera.addCameraInfo(id, info);
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // An interrupted sleep fails the test instead of being ignored.
            throw new AssertionError(e);
        }
    }

    /** Starts the launcher in video mode, with the recording permissions when granted, past the screen's first second. */
    SelfieVideoFragment start(boolean granted) {
        if (granted) {
            // Permissions are granted before the activity is built, so the fragment finds them on
            // creation.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelfActivityCameraNew.class).putExtra("CaptureMode", "Video");
        controller = Robolectric.buildActivity(SelfActivityCameraNew.class, intent).setup();
        activity = controller.get();
        // The looper is advanced one second so the screen's start-up work has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return fragment();
    }

    SelfieVideoFragment fragment() {
        return (SelfieVideoFragment) activity.getSupportFragmentManager().findFragmentById(R.id.selfieFragmentContainer);
    }

    Camera camera() {
        return ReflectionHelpers.getField(fragment().cameraView, "camera");
    }

    /** Lets time pass on both clocks, the camera delivering a preview frame every 20 ms, until done. */
    void waitUntil(BooleanSupplier done) {
        // At most 250 rounds of 20 ms, about 5 seconds on both the wall clock and the looper
        // clock. The real sleep lets recording threads work, and the looper advance runs
        // main-thread timers such as the duration label.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Camera camera = camera();
            // The camera may be closed, e.g. after pause, so frames are only sent while one is
            // open.
            if (camera != null) {
                Camera.Size size = camera.getParameters().getPreviewSize();
                // A YUV 4:2:0 frame has width × height × 3/2 bytes, e.g. 640x480 gives 460800.
                shadowOf(camera).invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
            }
        }
        // Fails the test if the condition never became true within the rounds.
        assertTrue(done.getAsBoolean());
    }

    void waitFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        // Measures on the wall clock, so waitFor(600) spans about 30 rounds.
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    boolean recording() {
        return fragment().cameraView.getCaptureState() == EnumCameraCaptureState.STATE_CONTINOUS_RECORD;
    }

    void record() {
        activity.findViewById(R.id.btn_record).performClick();
        // The click only starts recording; the state changes later, after the recording threads
        // start.
        waitUntil(this::recording);
    }

    boolean stopped() {
        // The fragment sets canStartRecord once a take has fully stopped and a new one may begin.
        return fragment().canStartRecord;
    }

    File[] videos() {
        // Videos are looked for in the directory StorageUtils reports, where a saved take is
        // expected to appear.
        return StorageUtils.getVideoDirectory(RuntimeEnvironment.getApplication()).listFiles();
    }

    @Test
    public void recordsAVideoWithSoundAndTellsWhereItIs() {
        start(true);
        record();
        TextView time = activity.findViewById(R.id.txt_duration);
        assertEquals(View.VISIBLE, time.getVisibility());
        // The ratio button is hidden while recording, so the ratio cannot change in the middle of
        // a take.
        assertEquals(View.GONE, activity.findViewById(R.id.btn_ratio).getVisibility());
        // The label counts whole seconds, so it reads 00:01 after at least one second of
        // recording.
        waitUntil(() -> time.getText().toString().equals("00:01"));

        activity.findViewById(R.id.btn_record).performClick();
        waitUntil(this::stopped);
        assertEquals("00:00", time.getText().toString());
        // Sorted so the order in which the two tracks were added does not matter.
        assertEquals(Arrays.asList("audio/mp4a-latm", "video/avc"), CountingMuxer.trackMimes.stream().sorted().toList());
        // Samples must reach both track indexes, 0 and 1, so the file holds both audio and video.
        assertTrue(CountingMuxer.sampleTracks.contains(0));
        assertTrue(CountingMuxer.sampleTracks.contains(1));
        File[] videos = videos();
        assertEquals(1, videos.length);
        assertTrue(videos[0].getName().endsWith(".mp4") && videos[0].length() > 0);
        // The toast tells the path of the saved file.
        assertEquals(activity.getString(R.string.video_saved, videos[0].getPath()), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_ratio).getVisibility());
    }

    /** A microphone that another app holds: it cannot be opened. */
    @Implements(AudioRecord.class)
    public static class BusyMicrophone {
        /**
         * Returning ERROR from the native setup makes each AudioRecord fail to open. The parameter
         * list must match the platform's hidden method exactly for the shadow to apply.
         */
        @Implementation
        protected int native_setup(Object record, Object attributes, int[] sampleRate, int channelMask, int channelIndexMask,
                int audioFormat, int bufferSize, int[] session, Parcel attribution, long nativeRecord, int historyMs, int halFlags) {
            return AudioRecord.ERROR;
        }
    }

    @Test
    @Config(shadows = BusyMicrophone.class)
    public void aBusyMicrophoneIsToldAtEveryTry() {
        start(true);
        // Each click must show one more toast, so a failed first try does not silence the second.
        for (int tries = 1; tries <= 2; tries++) {
            activity.findViewById(R.id.btn_record).performClick();
            // Copied to an effectively final local so the lambda can capture it.
            int shown = tries;
            waitUntil(() -> ShadowToast.shownToastCount() == shown);
        }
        assertEquals(activity.getString(R.string.unable_to_complete_camera_operation), ShadowToast.getTextOfLatestToast());
        assertFalse(recording());
        assertEquals(0, videos().length);
    }

    @Test
    public void aTakeUnderHalfASecondIsDeletedWithTheMessage() {
        start(true);
        record();
        // Stopping right after recording starts makes a take shorter than half a second.
        activity.findViewById(R.id.btn_record).performClick();
        waitUntil(this::stopped);
        assertEquals(activity.getString(R.string.recording_too_short), ShadowToast.getTextOfLatestToast());
        assertEquals(0, videos().length);
        assertFalse(recording());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_ratio).getVisibility());
    }

    @Test
    public void aTakeStoppedByLeavingTheScreenIsDeleted() {
        SelfieVideoFragment fragment = start(true);
        record();
        // About 600 ms of recording, so the take is long enough that only leaving the screen can
        // explain the file being removed.
        waitFor(600);
        controller.pause();
        waitUntil(this::stopped);
        assertEquals(0, videos().length);
        assertFalse(recording());
        // No toast: a take ended by leaving the screen is dropped silently.
        assertEquals(0, ShadowToast.shownToastCount());
        assertFalse(fragment.isActive);
    }

    @Test
    public void withoutThePermissionRecordingAsksForItAndRecordsNothing() {
        start(false);
        View action = activity.findViewById(R.id.btn_action);
        // Without the permissions, the action button is shown.
        assertEquals(View.VISIBLE, action.getVisibility());
        activity.findViewById(R.id.btn_record).performClick();
        waitUntil(() -> shadowOf(activity).getLastRequestedPermission() != null);
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.RECORD_AUDIO));
        assertFalse(recording());
        assertEquals(0, videos().length);

        int[] granted = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
        // Answers the permission request as granted, which must hide the action button and let
        // record() succeed.
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions, granted);
        assertEquals(View.GONE, action.getVisibility());
        record();
    }

    @Test
    public void theRatioButtonTogglesFourThreeAndSquareAndKeepsTheChoice() {
        SelfieVideoFragment fragment = start(true);
        View ratio = activity.findViewById(R.id.btn_ratio);
        // The ratio toggles between two values. The third click leaves it on the second value,
        // which is then the stored choice.
        EnumPreviewRatio first = fragment.cameraView.getPreviewRatio();
        ratio.performClick();
        EnumPreviewRatio second = fragment.cameraView.getPreviewRatio();
        assertNotEquals(first, second);
        assertEquals(icon(second), shadowOf(ratio.getBackground()).getCreatedFromResId());
        ratio.performClick();
        assertEquals(first, fragment.cameraView.getPreviewRatio());
        ratio.performClick();

        // Started again, the screen applies the stored ratio and its button shows it.
        for (EnumPreviewRatio kept : new EnumPreviewRatio[] {second, first}) {
            // The activity is fully destroyed and built again, so the ratio can only come from
            // storage. The click at the end of each round stores the other value for the next
            // round.
            controller.pause().stop().destroy();
            assertEquals(kept, start(true).cameraView.getPreviewRatio());
            ratio = activity.findViewById(R.id.btn_ratio);
            assertEquals(icon(kept), shadowOf(ratio.getBackground()).getCreatedFromResId());
            ratio.performClick();
        }
    }

    static int icon(EnumPreviewRatio ratio) {
        // The 4:3 ratio shows the normal selector; any other value shows the square one.
        return ratio == EnumPreviewRatio.Ratio_four2three ? R.drawable.btn_newcamera_ratio_normal_selector : R.drawable.btn_newcamera_ratio_square_selector;
    }

    @Test
    public void theRatioComesFromTheStoredValueOrElseTheLanguage() {
        SelfieVideoFragment fragment = start(true);
        // Stored strings and the ratios each must load as.
        String[] stored = {"none", "11", "43"};
        EnumPreviewRatio[] ratios = {EnumPreviewRatio.Ratio_none, EnumPreviewRatio.Ratio_one2one, EnumPreviewRatio.Ratio_four2three};
        for (int i = 0; i < stored.length; i++) {
            prefs().edit().putString("ratio", stored[i]).commit();
            assertEquals(ratios[i], fragment.loadPreviewRatio());
        }
        // With an empty stored value the default depends on the locale: China gives 4:3, the US
        // gives 1:1.
        prefs().edit().putString("ratio", "").commit();
        Locale locale = Locale.getDefault();
        try {
            Locale.setDefault(Locale.CHINA);
            assertEquals(EnumPreviewRatio.Ratio_four2three, fragment.loadPreviewRatio());
            Locale.setDefault(Locale.US);
            assertEquals(EnumPreviewRatio.Ratio_one2one, fragment.loadPreviewRatio());
        } finally {
            // The JVM default locale is restored so later tests are not affected.
            Locale.setDefault(locale);
        }
    }

    static android.content.SharedPreferences prefs() {
        // The private preference file "PreviewRatio", whose "ratio" key the fragment reads.
        return RuntimeEnvironment.getApplication().getSharedPreferences("PreviewRatio", Context.MODE_PRIVATE);
    }

    @Test
    public void flashIsHiddenOnTheFrontCameraAndStepsThroughTheBackCamerasModes() {
        start(true);
        ImageView flash = activity.findViewById(R.id.video_button_flash);
        // Video mode starts on the front camera, which has no flash button.
        assertTrue(fragment().cameraView.isFrontFacing());
        assertEquals(View.GONE, flash.getVisibility());

        activity.findViewById(R.id.video_button_switch_camera).performClick();
        assertFalse(fragment().cameraView.isFrontFacing());
        assertEquals(View.VISIBLE, flash.getVisibility());
        List<String> modes = camera().getParameters().getSupportedFlashModes();
        // Each click selects the next supported mode with wraparound, e.g. with 3 modes: modes[1],
        // modes[2], modes[0].
        for (int i = 1; i <= modes.size(); i++) {
            flash.performClick();
            assertEquals(modes.get(i % modes.size()), camera().getParameters().getFlashMode());
        }
    }

    @Test
    public void theTimeShowsMinutesAndSecondsUpTo5959() {
        SelfieVideoFragment fragment = start(true);
        assertEquals("00:05", fragment.formatTime(5));
        // Seconds become minutes and seconds: 75 gives 01:15.
        assertEquals("01:15", fragment.formatTime(75));
        assertEquals("12:00", fragment.formatTime(720));
        // 4000 seconds would be 66:40, but the label is capped at 59:59.
        assertEquals("59:59", fragment.formatTime(4000));
    }
}
