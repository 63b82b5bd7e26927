package com.brinedor.beautyui.gpuimage.sample.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;

import com.brinedor.beautyui.FotobeautyEngineResource;
import com.brinedor.fotobeauty.R;

import java.io.File;
import java.io.IOException;

/**
 * Helpers of the camera screen: the hint to correct the preview, shown the first time each camera
 * opens, the file a new photo is written to, and the keys of a series photo's info.
 */
public class CameraActivityTool {

    public static final String capPhotosInfoUriStr = "PhotoUri";
    public static final String capPhotosInfoBeautyLevel = "PhotoBeautyLevel";
    public static final String photoIsFrontStr = "PhotoIsFront";
    private static final String FIRST_START_CAMERA = "FirstStartCamera";

    public interface firstOpenCamCallBack {
        void startCorrectView();
    }

    private final int mCameraId;
    private final Activity mActivity;
    private final firstOpenCamCallBack mCallBack;

    public CameraActivityTool(int cameraId, Activity activity, firstOpenCamCallBack callBack) {
        mCameraId = cameraId;
        mActivity = activity;
        mCallBack = callBack;
    }

    public boolean isFirstStartCamera() {
        return sharePreferenceHelp.getBooleanSharePreference(mActivity, FIRST_START_CAMERA + mCameraId, true);
    }

    public void setNotFirstStartCamera() {
        sharePreferenceHelp.setBooleanSharepreference(FIRST_START_CAMERA + mCameraId, false, mActivity);
    }

    /** Asks whether the preview stands upright, and opens the correction when the user says no. */
    public void startCorrectHint() {
        new AlertDialog.Builder(mActivity)
                .setMessage(R.string.camera_correct_hint)
                .setPositiveButton(R.string.camera_correct, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mCallBack.startCorrectView();
                    }
                })
                .setNegativeButton(android.R.string.ok, null)
                .show();
    }

    /**
     * A new, empty JPEG file. A photo that the settings say to keep goes to the pictures folder;
     * any other goes to the temporary capture folder. Null when there is no place to write it.
     */
    public static File getOutputMediaFile(boolean isOneCapture, Context context) {
        boolean keep = fotobeautySettingActivity.getIsCheckedSharedPreference(isOneCapture
                ? fotobeautySettingActivity.SETTING_ONECAPTURE_ISCHECKED
                : fotobeautySettingActivity.SETTING_CONTINUSCAPTURE_ISCHECKED, context);
        File dir = keep
                ? new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "FotoBeauty")
                : new File(FotobeautyEngineResource.getTempDirPath(context) + "/camera_photo_temp");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        try {
            return File.createTempFile("IMG_", ".jpg", dir);
        } catch (IOException e) {
            return null;
        }
    }
}
