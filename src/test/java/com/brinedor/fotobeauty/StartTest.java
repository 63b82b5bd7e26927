/*
 * Registers one back-facing and one front-facing camera with Robolectric's camera shadow, then
 * finds the app's launcher activity through the package manager's launch intent and starts it
 * through its whole lifecycle. It then draws the window's decor view into a bitmap and saves it as
 * a PNG. The only assertion is that the PNG is not empty, but any exception while starting or
 * drawing also fails the test.
 */
package com.brinedor.fotobeauty;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Camera.CameraInfo;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;

/** The start command: starts the manifest's launcher with a front and a back camera and writes target/start.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    @SuppressWarnings("unchecked")
    public void startsTheLauncherAndWritesAScreenshot() throws Exception {
        // The cameras are registered before the activity is built, so any camera lookup during its
        // setup sees both; ids 0 and 1 carry the facing and sensor orientation given here.
        ShadowCamera.addCameraInfo(0, camera(CameraInfo.CAMERA_FACING_BACK, 90));
        ShadowCamera.addCameraInfo(1, camera(CameraInfo.CAMERA_FACING_FRONT, 270));
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class name comes from the manifest, so the class is loaded by reflection and cast
        // unchecked, which is why the method suppresses that warning; a null launch intent would
        // throw here.
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // setup() runs create, start, post-create, resume and visible, so the decor view is laid
        // out before it is measured; createBitmap below throws if its width or height is zero.
        View decor = Robolectric.buildActivity(launcher, launch).setup().get().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The relative path resolves against the test run's working directory; if the target
        // directory does not exist, the stream constructor throws.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(png.length() > 0);
    }

    /**
     * addCameraInfo takes a ready-made CameraInfo, so one is filled in by hand; orientation is in
     * degrees.
     */
    private static CameraInfo camera(int facing, int orientation) {
        CameraInfo info = new CameraInfo();
        info.facing = facing;
        info.orientation = orientation;
        return info;
    }
}
