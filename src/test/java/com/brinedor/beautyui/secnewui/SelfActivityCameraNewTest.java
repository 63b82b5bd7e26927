/*
 * Robolectric tests that drive the selfie camera activity in photo mode through its real views and
 * check the results. Each test calls start() to register a back camera (id 0, sensor 90) and a
 * front camera (id 1, sensor 270), mount external storage and build the activity. The test then
 * clicks buttons, sends key, touch and light-sensor events, and checks view visibility, stored
 * preferences, started intents and fields read by reflection from the fragment's camera view. The
 * JpegCamera shadow answers Camera.takePicture with a small JPEG made before each test. It
 * delivers the picture at once, or, while hold is set, only when the test calls the stored
 * callback. Its static fields are also used by the series-capture tests, and makeJpeg resets them
 * before each test.
 */
package com.brinedor.beautyui.secnewui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.brinedor.adbuttonlib.TWebBrowActivity;
import com.brinedor.beautyui.FotoBeautyActivity;
import com.brinedor.beautyui.gpuimage.sample.activity.sharePreferenceHelp;
import com.brinedor.fotobeauty.NewPhotoShareActivity;
import com.brinedor.fotobeauty.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.Rotation;
import jp.co.cyberagent.android.gpuimage.grafika.GPUImageBeautyFilterFactory;
import unnamed.CameraPrefs;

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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.util.ReflectionHelpers;

/**
 * The Config line installs JpegCamera for every test here, so each Camera the activity opens
 * answers takePicture through the shadow below.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SelfActivityCameraNewTest.JpegCamera.class)
public class SelfActivityCameraNewTest {

    /** A camera that delivers a real JPEG. */
    @Implements(Camera.class)
    public static class JpegCamera extends ShadowCamera {
        /**
         * Bytes handed to the picture callback. makeJpeg rebuilds them before each test, and a
         * test may replace them with an empty array to reach the save-error path.
         */
        static byte[] jpeg;
        /**
         * While true, takePicture stores the JPEG callback instead of calling it, so a test can
         * inspect the screen while the shot is still pending.
         */
        static boolean hold;
        /**
         * The last JPEG callback stored while hold was true; the picture is not delivered until
         * the test calls onPictureTaken on it.
         */
        static Camera.PictureCallback held;

        /**
         * Shutter and raw callbacks are ignored. Unless hold is set, the JPEG callback runs
         * synchronously inside the shutter click, with a null Camera argument, so assertions right
         * after performClick already see the result.
         */
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpegCallback) {
            if (hold) {
                held = jpegCallback;
            } else {
                jpegCallback.onPictureTaken(jpeg, null);
            }
        }
    }

    /**
     * Kept so resume() can pause and resume the same activity instance that the test is holding.
     */
    private ActivityController<SelfActivityCameraNew> controller;

    /**
     * Cameras and storage must be in place before setup because the activity opens a camera while
     * it is created. The main looper is then idled to run work posted during setup, such as the
     * dialog the tutorial test expects.
     */
    SelfActivityCameraNew start() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK, 90);
        addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT, 270);
        controller = Robolectric.buildActivity(SelfActivityCameraNew.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /**
     * Pausing and resuming is how the tests make the activity re-read what they stored: preview
     * degree, tip state and the chosen filter.
     */
    void resume() {
        controller.pause().resume();
    }

    /**
     * The cast assumes the default photo mode, where the container holds a SelfieCaptureFragment.
     */
    static SelfieCaptureFragment fragment(SelfActivityCameraNew activity) {
        return (SelfieCaptureFragment) activity.getSupportFragmentManager().findFragmentById(R.id.selfieFragmentContainer);
    }

    /**
     * Reads the camera view's private "camera" field by reflection, so the tests see the flash
     * mode actually set on the open device.
     */
    static Camera camera(SelfActivityCameraNew activity) {
        return ReflectionHelpers.getField(fragment(activity).cameraView, "camera");
    }

    static Rotation rotation(SelfActivityCameraNew activity) {
        return ReflectionHelpers.getField(fragment(activity).cameraView, "rotation");
    }

    /**
     * The default of 1 is returned when the key is absent, so a stored 1 and a missing key read
     * the same.
     */
    static int prefInt(String key) {
        return CameraPrefs.getInt(key, RuntimeEnvironment.getApplication(), 1);
    }

    /**
     * Registers the facing and sensor orientation with ShadowCamera; the sensor angle is one term
     * of the rotation sums checked below.
     */
    static void addCamera(int id, int facing, int orientation) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        info.orientation = orientation;
        ShadowCamera.addCameraInfo(id, info);
    }

    /**
     * A real 4x3 JPEG at quality 90, so code that writes or decodes the photo gets valid data.
     * hold is cleared because litWhileShooting leaves it set and the field is static.
     */
    @Before
    public void makeJpeg() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        JpegCamera.jpeg = out.toByteArray();
        JpegCamera.hold = false;
    }

    /** Whether the front flash's lit screen shows while the camera takes the photo; it is gone after. */
    static boolean litWhileShooting(SelfActivityCameraNew activity) {
        View overlay = activity.findViewById(R.id.topOverlay);
        // hold stays true after this returns, so any later shutter click in the same test also
        // waits for a manual release through JpegCamera.held.
        JpegCamera.hold = true;
        activity.findViewById(R.id.shutterButton).performClick();
        // Sampled between the click and the picture's arrival, which is the only window in which
        // the lit screen should be showing.
        boolean lit = overlay.getVisibility() == View.VISIBLE;
        JpegCamera.held.onPictureTaken(JpegCamera.jpeg, null);
        // Once the picture arrives, the overlay must be hidden again, whatever the flash setting.
        assertEquals(View.INVISIBLE, overlay.getVisibility());
        // Closing the preview returns to the camera so the next call can shoot again.
        activity.findViewById(R.id.previewClose).performClick();
        return lit;
    }

    /**
     * Sends one light reading, in lux, to every registered listener. The light sensor must be
     * added to the SensorManager before start(), as the flash test does, for the activity to be
     * listening.
     */
    static void light(SensorManager sensors, float lux) {
        Sensor sensor = sensors.getDefaultSensor(Sensor.TYPE_LIGHT);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, new float[] {lux}).build());
    }

    /**
     * A three-event swipe at x 50 over 40 ms, with the move at the midpoint. A fromY smaller than
     * toY swipes downward; the filter test expects a downward swipe to hide the filter panel and
     * an upward one to show it.
     */
    static void fling(View view, float fromY, float toY) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 50, (fromY + toY) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 40, MotionEvent.ACTION_UP, 50, toY, 0));
    }

    /** Draws the window twice, 400 ms apart, so that a view animation runs to its end. */
    static void animate(SelfActivityCameraNew activity) {
        View decor = activity.getWindow().getDecorView();
        // View.draw takes an animation's time from AttachInfo.mDrawingTime. No real draw pass
        // updates that field here, so it is set by reflection to the current uptime before each
        // draw.
        Object attachInfo = ReflectionHelpers.getField(decor, "mAttachInfo");
        // The decor must already be laid out with a non-zero size, or Bitmap.createBitmap throws.
        Bitmap frame = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 2; i++) {
            ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis());
            decor.draw(new Canvas(frame));
            // Advances the main looper's clock by 400 ms, so the second draw sees the animation at
            // or past its end.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        }
    }

    /** How far down the view is drawn from its place by its animation, at the end of the animation. */
    static float drawnShift(View view) {
        // The view must still carry an animation. Its transformation is sampled at the current
        // uptime, and the Y translation is read from the 3x3 matrix; 0 means it is drawn at its
        // layout place.
        Transformation transformation = new Transformation();
        view.getAnimation().getTransformation(SystemClock.uptimeMillis(), transformation);
        float[] values = new float[9];
        transformation.getMatrix().getValues(values);
        return values[Matrix.MTRANS_Y];
    }

    /** Taps the screen where the view stands. */
    static void tap(SelfActivityCameraNew activity, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Centre of the view in window coordinates, e.g. a 60x40 view at (100, 200) is tapped at
        // (130, 220).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        // Dispatched through the activity rather than the view, so the touch goes through hit
        // testing and reaches the view only if it really stands there on screen.
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        // A click from a touch is posted rather than run during ACTION_UP, so the looper is idled
        // for the click handler to run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void shutterSavesThePhotoThatShareOpens() throws Exception {
        SelfActivityCameraNew activity = start();
        // With the shadow camera the photo arrives synchronously, so the preview layout is already
        // visible after this click.
        activity.findViewById(R.id.shutterButton).performClick();
        View preview = activity.findViewById(R.id.previewLayout);
        assertEquals(View.VISIBLE, preview.getVisibility());

        activity.findViewById(R.id.previewShare).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewPhotoShareActivity.class.getName(), share.getComponent().getClassName());
        // The share intent carries the saved file as a URI string; its path must hold exactly the
        // JPEG bytes the camera delivered.
        File saved = new File(Uri.parse(share.getStringExtra("imageUrlString")).getPath());
        assertArrayEquals(JpegCamera.jpeg, Files.readAllBytes(saved.toPath()));

        activity.findViewById(R.id.previewClose).performClick();
        assertEquals(View.GONE, preview.getVisibility());
        // Volume-down acts as a shutter: after closing the preview, the key press takes another
        // photo and shows the preview again.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertEquals(View.VISIBLE, preview.getVisibility());
    }

    @Test
    public void rotationIsTheStoredOffsetPlusTheDisplayAndSensorAngle() {
        // The stored offset is kept per camera; the first argument true addresses the front
        // camera.
        sharePreferenceHelp.setPreviewDegree(true, 90, RuntimeEnvironment.getApplication());
        SelfActivityCameraNew activity = start();
        // front sensor 270 + display 0 + stored 90 = 360: normal
        assertEquals(Rotation.NORMAL, rotation(activity));

        // With the offset set to 0 after resume: 270 + 0 + 0 = 270.
        sharePreferenceHelp.setPreviewDegree(true, 0, RuntimeEnvironment.getApplication());
        resume();
        assertEquals(Rotation.ROTATION_270, rotation(activity));

        // back sensor 90 - display 270 + stored 90 = 270
        sharePreferenceHelp.setPreviewDegree(false, 90, RuntimeEnvironment.getApplication());
        // The display is rotated before the switch so that reopening the back camera takes the new
        // display angle into account.
        shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_270);
        activity.findViewById(R.id.button_switch_camera).performClick();
        assertEquals(Rotation.ROTATION_270, rotation(activity));
    }

    @Test
    public void flashStepsThroughIconsOnTheFrontAndTheCameraModesOnTheBack() {
        SensorManager sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
        // The light sensor is added before start() so the activity finds it and listens for
        // readings used by the auto front flash.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_LIGHT));
        SelfActivityCameraNew activity = start();
        ImageView flash = activity.findViewById(R.id.button_flash);
        // On the front camera the flash is the lit screen, so clicks only change the icon; the
        // camera's own flash mode must end up as it was at start.
        String frontMode = camera(activity).getParameters().getFlashMode();
        int[] icons = {R.drawable.cam_top_flash_off, R.drawable.cam_btn_flash_on, R.drawable.cam_top_flash_auto};
        boolean[] lit = {false, true};
        // Clicks step the icon through off, on and auto. Only off and on are checked for the lit
        // screen here, because auto depends on the light level tested next.
        for (int i = 0; i < icons.length; i++) {
            flash.performClick();
            assertEquals(icons[i], shadowOf(flash.getDrawable()).getCreatedFromResId());
            if (i < lit.length) {
                assertEquals(lit[i], litWhileShooting(activity));
            }
        }
        assertEquals(frontMode, camera(activity).getParameters().getFlashMode());
        // In auto, a bright reading of 500 lux keeps the screen dark for the shot, while a dim 3
        // lux lights it.
        light(sensors, 500);
        assertFalse(litWhileShooting(activity));
        light(sensors, 3);
        assertTrue(litWhileShooting(activity));

        activity.findViewById(R.id.button_switch_camera).performClick();
        List<String> modes = camera(activity).getParameters().getSupportedFlashModes();
        // On the back camera each click selects the next supported mode, wrapping round. For
        // example, with 3 modes the expected sequence is modes[1], modes[2], modes[0], so the
        // camera is assumed to start on the first mode.
        for (int i = 1; i <= modes.size(); i++) {
            flash.performClick();
            assertEquals(modes.get(i % modes.size()), camera(activity).getParameters().getFlashMode());
        }
        // Once the back camera's cycle returns to its first mode, the icon is expected to show
        // auto.
        assertEquals(R.drawable.cam_top_flash_auto, shadowOf(flash.getDrawable()).getCreatedFromResId());
        // On the back camera the lit screen is never used, even though the icon shows auto.
        assertFalse(litWhileShooting(activity));
    }

    @Test
    public void tipShowsAfterAPhotoUntilItsButtonDismissesItForGood() {
        SelfActivityCameraNew activity = start();
        View tip = activity.findViewById(R.id.newFuncTipView);
        // The tip stays hidden until a photo has been taken.
        assertEquals(View.GONE, tip.getVisibility());
        activity.findViewById(R.id.shutterButton).performClick();
        // A stored tip state of 0 after the first photo makes the tip show on the next resume.
        assertEquals(0, prefInt(CameraPrefs.KEY_TIP_STATE));
        resume();
        assertEquals(View.VISIBLE, tip.getVisibility());

        // The setting button hides the tip. It is clicked again so the self-timer is off and the
        // next shot is immediate.
        activity.findViewById(R.id.button_setting).performClick();
        assertEquals(View.GONE, tip.getVisibility());
        activity.findViewById(R.id.button_setting).performClick(); // self-timer back off
        activity.findViewById(R.id.previewClose).performClick();
        activity.findViewById(R.id.shutterButton).performClick();
        // The photo must be complete before resume, otherwise the state check below would run
        // before the second shot.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.previewLayout).getVisibility());
        resume();
        // State 2 is what a dismissed tip leaves behind; from then on the tip stays hidden on
        // resume.
        assertEquals(2, prefInt(CameraPrefs.KEY_TIP_STATE));
        assertEquals(View.GONE, tip.getVisibility());
    }

    @Test
    public void selfTimerTakesThePhotoAfterThreeSeconds() {
        SelfActivityCameraNew activity = start();
        // The setting button turns the self-timer on, so the next shutter click starts a countdown
        // instead of shooting.
        activity.findViewById(R.id.button_setting).performClick();
        activity.findViewById(R.id.shutterButton).performClick();
        View preview = activity.findViewById(R.id.previewLayout);
        ImageView icon = activity.findViewById(R.id.countdownIcon);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.countdownLayout).getVisibility());
        // Runs the first countdown step so the icon shows the 3.
        shadowOf(Looper.getMainLooper()).idle();
        for (int counter : new int[] {R.drawable.gr_counter3, R.drawable.gr_counter2, R.drawable.gr_counter1}) {
            assertEquals(counter, shadowOf(icon.getDrawable()).getCreatedFromResId());
            assertEquals(View.GONE, preview.getVisibility());
            // Each step lasts one second of looper time; the photo must not be taken before all
            // three steps have passed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        }
        assertEquals(View.VISIBLE, preview.getVisibility());
        // The countdown layout becomes INVISIBLE after the shot, not GONE.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.countdownLayout).getVisibility());
    }

    @Test
    public void withoutStorageOrPhotoBytesTheSaveErrorShows() {
        SelfActivityCameraNew activity = start();
        // Storage is removed only after start() so the activity opens normally but cannot save the
        // shot.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        activity.findViewById(R.id.shutterButton).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.previewLayout).getVisibility());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        // Reset so that the next check sees a newly shown dialog and not the first one.
        ShadowAlertDialog.reset();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // An empty JPEG with storage present must also end in the error dialog.
        JpegCamera.jpeg = new byte[0];
        activity.findViewById(R.id.shutterButton).performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void filterAndLevelPersistAndComeBackOnResumeInTheFilterState() {
        SelfActivityCameraNew activity = start();
        SelfieCaptureFragment fragment = fragment(activity);
        // The strip of filter buttons is the first child of the filter container's second child;
        // the container's first child is the level SeekBar.
        ViewGroup strip = (ViewGroup) ((ViewGroup) fragment.filterContainer.getChildAt(1)).getChildAt(0);
        // A downward swipe hides the filter panel, so the tap on the strip below must not choose a
        // filter.
        fling(fragment.cameraView, 100, 400);
        animate(activity);
        tap(activity, strip.getChildAt(2));
        assertNull(ReflectionHelpers.getField(fragment.cameraView, "filterType"));
        // An upward swipe brings the panel back; after its animation the panel is drawn at its
        // layout place, so the tap reaches the third filter.
        fling(fragment.cameraView, 400, 100);
        animate(activity);
        assertEquals(0f, drawnShift(fragment.filterPanel), 0.5f);
        tap(activity, strip.getChildAt(2));
        SeekBar level = (SeekBar) fragment.filterContainer.getChildAt(0);
        shadowOf(Looper.getMainLooper()).idle();
        // A touch at 30% of the bar's width sets the level below 50, which the later check relies
        // on.
        level.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, level.getWidth() * 0.3f, 1, 0));
        level.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, level.getWidth() * 0.3f, 1, 0));
        // Clearing the filter on the view means the resume checks can only pass if the choice was
        // stored and reapplied.
        fragment.cameraView.setFilterType(null);

        resume();
        assertEquals(GPUImageBeautyFilterFactory.BEAUTYCAM_FILTER_TYPE.values()[2], ReflectionHelpers.getField(fragment.cameraView, "filterType"));
        // The view's level is the bar's progress over 100, e.g. progress 30 gives 0.30.
        assertEquals(level.getProgress() / 100f, (float) ReflectionHelpers.getField(fragment.cameraView, "filterLevel"), 0.001f);
        assertTrue(level.getProgress() < 50);

        ((ViewGroup) activity.findViewById(R.id.tabListView)).getChildAt(1).performClick();
        // After tab 1 is chosen, a resume must not reapply the stored filter.
        resume();
        assertNull(ReflectionHelpers.getField(fragment.cameraView, "filterType"));
    }

    @Test
    public void aPickedGalleryImageOpensInThePhotoScreen() {
        SelfActivityCameraNew activity = start();
        activity.findViewById(R.id.galleryButton).performClick();
        // The gallery button starts a pick activity; its intent is passed back with a chosen file
        // URI as the result.
        Intent pick = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/picked.jpg")));
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(FotoBeautyActivity.class.getName(), open.getComponent().getClassName());
        // The picked URI is forwarded unchanged as a string to the photo screen.
        assertEquals("file:///sdcard/picked.jpg", open.getStringExtra(FotoBeautyActivity.SelectedImageUri));
    }

    @Test
    public void tutorialShowsOnceAndThePromoGetOpensTheWebPage() {
        SelfActivityCameraNew activity = start();
        // The tutorial dialog shows on the first start.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ShadowAlertDialog.reset();
        // A second instance of the activity is built; no dialog this time shows the tutorial is
        // marked as seen.
        Robolectric.buildActivity(SelfActivityCameraNew.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        ((ViewGroup) activity.findViewById(R.id.tabListView)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tab 2 opens a dialog whose positive button starts the in-app web browser.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(TWebBrowActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("webUriString").startsWith("https://"));
    }
}
