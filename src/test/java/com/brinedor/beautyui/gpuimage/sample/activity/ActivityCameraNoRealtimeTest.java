/*
 * Robolectric tests that drive the non-realtime camera screen through its buttons, settings popup
 * and touch events, using a shadow camera that returns a fixed JPEG. setUp registers a back camera
 * at 90 degrees and a front camera at 270, runs AsyncTask work inline and encodes a 40x30 picture.
 * start then launches the screen and emits a surface change for its preview. Each test checks the
 * outcome through the shadow camera, started intents, toasts and view state, and advances the main
 * looper with click or idleFor so posted work and timers run before assertions.
 */
package com.brinedor.beautyui.gpuimage.sample.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.hardware.Camera.PictureCallback;
import android.hardware.Camera.ShutterCallback;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinedor.beautyui.FotoBeautyActivity;
import com.brinedor.fotobeauty.R;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ActivityCameraNoRealtimeTest.JpegCamera.class)
public class ActivityCameraNoRealtimeTest {

    /** The camera hardware: taking a picture stops the preview and hands over {@link #picture}, if any. */
    @Implements(Camera.class)
    public static class JpegCamera extends ShadowCamera {
        /**
         * Static so a test can change what the next capture returns: null means the JPEG callback
         * is never called, and an empty array is the case the storage-error test uses.
         */
        static byte[] picture;

        @Implementation
        protected void takePicture(ShutterCallback shutter, PictureCallback raw, PictureCallback postview, PictureCallback jpeg) {
            // Stops the preview before the callback, so isPreviewing after a capture shows whether
            // the screen started it again.
            stopPreview();
            if (picture != null) {
                jpeg.onPictureTaken(picture, null);
            }
        }
    }

    private ActivityController<ActivityCameraNoRealtime> controller;
    private ActivityCameraNoRealtime activity;

    @Before
    public void setUp() {
        // Id 0 is the back camera and id 1 the front; the tests expect the screen to open id 1
        // first.
        ShadowCamera.addCameraInfo(0, camera(CameraInfo.CAMERA_FACING_BACK, 90));
        ShadowCamera.addCameraInfo(1, camera(CameraInfo.CAMERA_FACING_FRONT, 270));
        // AsyncTask work then runs on the calling thread, so a capture's save has finished by the
        // time click returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // 40x30 so that a quarter turn shows up as swapped width and height in the saved photo.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        JpegCamera.picture = jpeg.toByteArray();
    }

    private static CameraInfo camera(int facing, int orientation) {
        CameraInfo info = new CameraInfo();
        info.facing = facing;
        info.orientation = orientation;
        return info;
    }

    /** Starts the screen and lets its preview surface appear. */
    private void start(boolean isOneCapture) {
        // The extra selects single capture (true) or a series of captures (false).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityCameraNoRealtime.class)
                .putExtra(ActivityCameraNoRealtime.IsOneCaptureStr, isOneCapture);
        controller = Robolectric.buildActivity(ActivityCameraNoRealtime.class, intent).setup();
        activity = controller.get();
        ViewGroup container = activity.findViewById(R.id.surfaceViewcontainer);
        // Finds the SurfaceView as the first child of the container's last child, so this depends
        // on the layout the screen builds.
        SurfaceView surface = (SurfaceView) ((ViewGroup) container.getChildAt(container.getChildCount() - 1)).getChildAt(0);
        // Emits surfaceChanged at 320x426, so the screen sees a sized preview surface.
        shadowOf(surface).getFakeSurfaceHolder().emitSurfaceChanged(PixelFormat.OPAQUE, 320, 426);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Idling runs whatever the click posted to the main looper before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void clickInPopup(int id) {
        click(R.id.img_setting_camera);
        // Clicks inside the most recently shown popup, which is the settings popup just opened by
        // the click above.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id).performClick();
    }

    private boolean shows(Drawable drawable, int res) {
        // Comparing constant states tells whether a drawable came from the given resource without
        // comparing pixels.
        return drawable.getConstantState().equals(activity.getDrawable(res).getConstantState());
    }

    private ShadowCamera camera() {
        return shadowOf(activity.mCamera);
    }

    @Test
    public void aPhotoIsSavedAndShownInFotoBeauty() {
        start(true);
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertTrue(camera().isPreviewing());
        click(R.id.button_capture);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FotoBeautyActivity.class.getName(), next.getComponent().getClassName());
        // Builds the editor from the started intent to check the image it actually loads.
        FotoBeautyActivity foto = Robolectric.buildActivity(FotoBeautyActivity.class, next).setup().get();
        // Takes the image view as the first child of the content root, so this depends on the
        // editor's layout.
        ImageView shown = (ImageView) ((ViewGroup) foto.findViewById(android.R.id.content)).getChildAt(0);
        Bitmap photo = ((BitmapDrawable) shown.getDrawable()).getBitmap();
        // the front camera's 270 degrees turn the 40x30 picture upright
        assertEquals(30, photo.getWidth());
        assertEquals(40, photo.getHeight());
    }

    @Test
    public void leavingWhileThePhotoIsSavedOpensNoEditor() {
        start(true);
        List<Runnable> saves = new ArrayList<Runnable>();
        // Queues the save instead of running it, so the screen can be destroyed while the save is
        // pending; running the save afterwards must not start the editor.
        ShadowPausedAsyncTask.overrideExecutor(saves::add);
        click(R.id.button_capture);
        controller.pause().stop().destroy();
        saves.forEach(Runnable::run);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void emptyPictureDataShowsNoStorageAndRunsThePreviewAgain() {
        start(true);
        // Set after start so the preview begins normally and only this capture gets empty data.
        JpegCamera.picture = new byte[0];
        click(R.id.button_capture);
        assertEquals(activity.getString(R.string.no_sd_card), ShadowToast.getTextOfLatestToast());
        assertTrue(camera().isPreviewing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // After the failed save the capture button is enabled again, so the user can retry.
        assertTrue(activity.findViewById(R.id.button_capture).isEnabled());
    }

    @Test
    public void aSeriesGoesToTheEditorWithAllItsPhotosAndThenStartsOver() {
        start(false);
        // In series mode each capture adds to the count, and the next-step bar appears.
        click(R.id.button_capture);
        click(R.id.button_capture);
        TextView count = activity.findViewById(R.id.txt_photo_count);
        View nextStep = activity.findViewById(R.id.next_step_container);
        assertEquals("2", count.getText().toString());
        assertEquals(View.VISIBLE, nextStep.getVisibility());
        click(R.id.btn_next_step);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // All paths of the series travel in one string-list extra.
        ArrayList<String> urls = next.getStringArrayListExtra(contiCapturePhotoEditActivity1.capturePhotoUrlsStr);
        assertEquals(2, urls.size());
        contiCapturePhotoEditActivity1 edit = Robolectric.buildActivity(contiCapturePhotoEditActivity1.class, next).setup().get();
        // The photo views sit two levels below the content root, one child per photo.
        ViewGroup photos = (ViewGroup) ((ViewGroup) ((ViewGroup) edit.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        assertEquals(2, photos.getChildCount());
        assertNotNull(((BitmapDrawable) ((ImageView) photos.getChildAt(1)).getDrawable()).getBitmap());

        // One second later the next-step bar has hidden, and the next capture restarts the count
        // at 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.INVISIBLE, nextStep.getVisibility());
        click(R.id.button_capture);
        assertEquals("1", count.getText().toString());
    }

    @Test
    public void displayOrientationFollowsCameraAndStoredCorrection() {
        // Stores a 180 degree correction for the front camera before the screen starts.
        sharePreferenceHelp.setPreviewDegree(true, 180, RuntimeEnvironment.getApplication());
        start(true);
        // front, 270: mirrored to 90, plus the stored 180
        assertEquals(270, camera().getDisplayOrientation());
        // Opens correction mode from the settings popup; one rotate adds 90 degrees, so the
        // display goes from 270 to 360, which is reported as 0.
        clickInPopup(R.id.btn_setting_correct);
        click(R.id.btn_correct_rotate);
        assertEquals(0, camera().getDisplayOrientation());
        click(R.id.btn_correct_save);
        // The saved correction is the old 180 plus the 90 of one rotate.
        assertEquals(270, sharePreferenceHelp.getPreviewDegree(true, activity));
        // Once the correction is saved, its controls are removed from the view tree.
        assertNull(activity.findViewById(R.id.btn_correct_rotate));
        click(R.id.img_switch_camera);
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        // The back camera shows its own 90 degrees, and the front camera's stored correction does
        // not apply to it.
        assertEquals(90, camera().getDisplayOrientation());
        assertTrue(camera().isPreviewing());
    }

    @Test
    public void flashCyclesOffOnAutoAndFillLightAndFocusAct() {
        start(true);
        ImageView flash = activity.findViewById(R.id.img_flash_camera);
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, activity.mCamera.getParameters().getFlashMode());
        // Each flash click moves off to on, then auto, then off again, with a matching icon each
        // time.
        String[] modes = {Camera.Parameters.FLASH_MODE_ON, Camera.Parameters.FLASH_MODE_AUTO, Camera.Parameters.FLASH_MODE_OFF};
        int[] images = {R.drawable.btn_flash_on, R.drawable.btn_flash_auto, R.drawable.btn_flash_off};
        for (int i = 0; i < 3; i++) {
            click(R.id.img_flash_camera);
            assertEquals(modes[i], activity.mCamera.getParameters().getFlashMode());
            assertTrue(shows(flash.getDrawable(), images[i]));
        }

        View focus = activity.findViewById(R.id.img_touch_focus);
        long now = SystemClock.uptimeMillis();
        // A touch on the preview shows the focus mark and requests autofocus; the successful
        // callback below hides the mark again.
        activity.findViewById(R.id.surfaceViewcontainer).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        assertEquals(View.VISIBLE, focus.getVisibility());
        assertTrue(camera().hasRequestedAutoFocus());
        camera().invokeAutoFocusCallback(true, activity.mCamera);
        assertEquals(View.INVISIBLE, focus.getVisibility());

        click(R.id.img_brightness_camera);
        assertTrue(shows(((ImageView) activity.findViewById(R.id.img_brightness_camera)).getDrawable(), R.drawable.btn_light_on));
        // With null the shadow camera never calls the JPEG callback, so the fill-light view is
        // checked before any picture arrives.
        JpegCamera.picture = null;
        click(R.id.button_capture);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_filllight_use).getVisibility());
    }

    @Test
    public void settingsTurnDelayCaptureWithCountdownAndTapCaptureOnAndOff() {
        start(true);
        // Turns delayed capture on; the next capture then shows counters 3, 2 and 1 one second
        // apart and starts the editor only after the last.
        clickInPopup(R.id.check_delay_capture);
        click(R.id.button_capture);
        View counter = activity.findViewById(R.id.img_delay_capture);
        int[] counts = {R.drawable.gr_counter3, R.drawable.gr_counter2, R.drawable.gr_counter1};
        for (int count : counts) {
            assertEquals(View.VISIBLE, counter.getVisibility());
            assertTrue(shows(counter.getBackground(), count));
            assertNull(shadowOf(activity).getNextStartedActivity());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals(View.INVISIBLE, counter.getVisibility());
        assertEquals(FotoBeautyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // a countdown that ends while the screen is paused takes nothing and leaves capture working
        click(R.id.button_capture);
        controller.pause();
        // Four seconds covers the whole three-second countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        controller.resume();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.findViewById(R.id.button_capture).isEnabled());
        click(R.id.button_capture);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(FotoBeautyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Turns delay off and tap-to-capture on; reopening the popup shows that both check-box
        // states were kept.
        clickInPopup(R.id.check_delay_capture);
        clickInPopup(R.id.check_click_screen_capture);
        click(R.id.img_setting_camera);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertFalse(((CheckBox) popup.findViewById(R.id.check_delay_capture)).isChecked());
        assertTrue(((CheckBox) popup.findViewById(R.id.check_click_screen_capture)).isChecked());
        // With tap-to-capture on, a tap on the preview container captures; after it is turned off,
        // the same tap starts nothing.
        click(R.id.surfaceViewcontainer);
        assertEquals(FotoBeautyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        clickInPopup(R.id.check_click_screen_capture);
        click(R.id.surfaceViewcontainer);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
