package com.brinedor.beautyui.gpuimage.sample.activity;

/** Facts about the device's cameras. */
public class CameraLoader {

    public static boolean isFrontCamera(int cameraId) {
        return ActivityCameraNoRealtime.isFrontCamera(cameraId);
    }
}
