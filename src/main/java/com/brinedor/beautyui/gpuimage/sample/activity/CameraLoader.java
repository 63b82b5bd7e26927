package com.brinedor.beautyui.gpuimage.sample.activity;

import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;

/** Facts about the device's cameras. */
public class CameraLoader {

    public static boolean isFrontCamera(int cameraId) {
        CameraInfo info = new CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        return info.facing == CameraInfo.CAMERA_FACING_FRONT;
    }
}
