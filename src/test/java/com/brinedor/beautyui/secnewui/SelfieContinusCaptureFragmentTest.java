/*
 * Robolectric tests of the series capture mode, which the activity enters when the CaptureMode
 * extra is CaptureModeSeries and which puts a SelfieContinusCaptureFragment in the container.
 * Camera taking reuses the JpegCamera shadow and addCamera from the photo-mode tests. Every
 * shutter click or volume-up key adds one entry to the fragment's editItems, and the back button
 * hands all saved files to contiCapturePhotoEditActivity1, then the capture activity finishes.
 * Other tests cover failed saves, preview rotation, flash and filters.
 */
package com.brinedor.beautyui.secnewui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brinedor.beautyui.gpuimage.sample.activity.CameraActivityTool;
import com.brinedor.beautyui.gpuimage.sample.activity.contiCapturePhotoEditActivity1;
import com.brinedor.beautyui.gpuimage.sample.activity.sharePreferenceHelp;
import com.brinedor.fotobeauty.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.Rotation;
import jp.co.cyberagent.android.gpuimage.grafika.GPUImageBeautyFilterFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * JpegCamera from the photo tests is installed so each shot delivers the JPEG set up before each
 * test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SelfActivityCameraNewTest.JpegCamera.class)
public class SelfieContinusCaptureFragmentTest {

    private ActivityController<SelfActivityCameraNew> controller;
    private SelfActivityCameraNew activity;

    /**
     * Prepares the JPEG, storage and cameras but does not build the activity, so a test can store
     * preferences such as the preview degree before calling start().
     */
    @Before
    public void startTheSeries() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        SelfActivityCameraNewTest.JpegCamera.jpeg = out.toByteArray();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        SelfActivityCameraNewTest.addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK, 90);
        SelfActivityCameraNewTest.addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT, 270);
    }

    void start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelfActivityCameraNew.class)
                .putExtra(SelfActivityCameraNew.CaptureMode, SelfActivityCameraNew.CaptureModeSeries);
        // The intent extra selects series mode; without it the activity would show the
        // single-photo fragment.
        controller = Robolectric.buildActivity(SelfActivityCameraNew.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        activity = controller.get();
    }

    SelfieContinusCaptureFragment fragment() {
        return (SelfieContinusCaptureFragment) activity.getSupportFragmentManager().findFragmentById(R.id.selfieFragmentContainer);
    }

    Camera camera() {
        return ReflectionHelpers.getField(fragment().cameraView, "camera");
    }

    /**
     * With the shadow camera each click completes its shot before returning.
     */
    void shoot() {
        activity.findViewById(R.id.shutterButton).performClick();
    }

    @Test
    public void threeShotsAreSavedApartAndBackOpensThemInTheEditorOnce() throws Exception {
        start();
        shoot();
        shoot();
        // Volume-up also shoots, making the third shot.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(3, fragment().editItems.size());

        activity.findViewById(R.id.button_back).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        // Exactly one activity is started by the back button.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(contiCapturePhotoEditActivity1.class.getName(), edit.getComponent().getClassName());
        List<String> urls = edit.getStringArrayListExtra(contiCapturePhotoEditActivity1.capturePhotoUrlsStr);
        // Three distinct URLs: each shot is saved to its own file, and each file holds the
        // camera's JPEG bytes.
        assertEquals(3, new HashSet<String>(urls).size());
        for (String url : urls) {
            assertArrayEquals(SelfActivityCameraNewTest.JpegCamera.jpeg, Files.readAllBytes(new File(Uri.parse(url).getPath()).toPath()));
        }
        @SuppressWarnings("unchecked")
        ArrayList<HashMap<String, String>> infos = (ArrayList<HashMap<String, String>>) edit.getSerializableExtra(contiCapturePhotoEditActivity1.capturePhotosInfoStr);
        assertEquals(urls.get(2), infos.get(2).get(CameraActivityTool.capPhotosInfoUriStr));
        assertEquals("true", infos.get(2).get(CameraActivityTool.photoIsFrontStr));

        // The editor built from the same intent must show all three photos, the third with a
        // decoded bitmap.
        contiCapturePhotoEditActivity1 editor = Robolectric.buildActivity(contiCapturePhotoEditActivity1.class, edit).setup().get();
        ViewGroup photos = (ViewGroup) ((ViewGroup) ((ViewGroup) editor.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        assertEquals(3, photos.getChildCount());
        assertNotNull(((BitmapDrawable) ((ImageView) photos.getChildAt(2)).getDrawable()).getBitmap());

        // The capture activity finishes itself within one second after handing over the photos.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutStorageOrPhotoBytesNoItemIsAdded() {
        start();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        shoot();
        // With no external storage the shot is refused with a toast and no item is kept.
        assertEquals("no sdcard!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, fragment().editItems.size());

        // Pause and resume before the next shot so that the second case starts from a fresh camera
        // session.
        controller.pause().resume();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // An empty JPEG with storage present must also add no item.
        SelfActivityCameraNewTest.JpegCamera.jpeg = new byte[0];
        shoot();
        assertEquals(0, fragment().editItems.size());
        activity.findViewById(R.id.button_back).performClick();
        // Back with no items opens no editor.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void rotationIsTheStoredOffsetPlusTheDisplayAndSensorAngle() {
        // The front camera's offset is set before start() so that the first rotation computed uses
        // it.
        sharePreferenceHelp.setPreviewDegree(true, 180, RuntimeEnvironment.getApplication());
        start();
        // front sensor 270 + display 0 + stored 180 = 450: 90
        assertEquals(Rotation.ROTATION_90, ReflectionHelpers.getField(fragment().cameraView, "rotation"));

        // back sensor 90 - display 90 + stored 0 = 0
        shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_90);
        // Series mode has its own switch button id.
        activity.findViewById(R.id.video_button_switch_camera).performClick();
        assertEquals(Rotation.NORMAL, ReflectionHelpers.getField(fragment().cameraView, "rotation"));
    }

    @Test
    public void flashActsPerCameraAndAFilterPickedGoesOnTheCamera() {
        start();
        ImageView flash = activity.findViewById(R.id.video_button_flash);
        String frontMode = camera().getParameters().getFlashMode();
        int[] icons = {R.drawable.cam_top_flash_off, R.drawable.cam_btn_flash_on, R.drawable.cam_top_flash_auto};
        // On the front camera the clicks only change the icon through off, on and auto; the
        // camera's flash mode is checked unchanged afterwards.
        for (int icon : icons) {
            flash.performClick();
            assertEquals(icon, shadowOf(flash.getDrawable()).getCreatedFromResId());
        }
        assertEquals(frontMode, camera().getParameters().getFlashMode());

        activity.findViewById(R.id.video_button_switch_camera).performClick();
        List<String> modes = camera().getParameters().getSupportedFlashModes();
        // The back camera steps through its supported modes with wraparound, e.g. with 3 modes:
        // modes[1], modes[2], modes[0].
        for (int i = 1; i <= modes.size(); i++) {
            flash.performClick();
            assertEquals(modes.get(i % modes.size()), camera().getParameters().getFlashMode());
        }

        ViewGroup strip = (ViewGroup) ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.filterContainer)).getChildAt(1)).getChildAt(0);
        // A plain click on the third filter button is enough here to set the third filter type on
        // the camera view.
        strip.getChildAt(2).performClick();
        assertEquals(GPUImageBeautyFilterFactory.BEAUTYCAM_FILTER_TYPE.values()[2], ReflectionHelpers.getField(fragment().cameraView, "filterType"));
    }
}
