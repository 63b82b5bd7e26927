package com.brinedor.beautyui.gpuimage.sample.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.brinedor.fotobeauty.R;

/**
 * The orientation correction overlay: turns the preview in steps of 90 degrees until it stands
 * upright, then stores the correction for that side's cameras. The photos follow the same
 * correction.
 */
public class ActivityCameraSettingCorrectAllDlg {

    public interface camSetCorrectDlgCallback {
        /** Turns the preview by this many degrees on top of the stored correction. */
        void setPreViewOriention(int mPreviewCorrectTemp);

        void restartCamera();
    }

    private final Activity mActivity;
    private final int mCameraId;
    private final camSetCorrectDlgCallback mCallback;
    private View mOverlay;
    private int mPreviewCorrectTemp = 0;

    public ActivityCameraSettingCorrectAllDlg(Activity activity, Camera camera, int cameraId, camSetCorrectDlgCallback callback) {
        mActivity = activity;
        mCameraId = cameraId;
        mCallback = callback;
    }

    public void startCorrectOrientation() {
        LinearLayout bar = new LinearLayout(mActivity);
        bar.setGravity(Gravity.CENTER);
        bar.addView(button(R.id.btn_correct_rotate, R.string.camera_correct_rotate, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPreviewCorrectTemp = (mPreviewCorrectTemp + 90) % 360;
                mCallback.setPreViewOriention(mPreviewCorrectTemp);
            }
        }));
        bar.addView(button(R.id.btn_correct_save, R.string.camera_correct_save, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isFront = CameraLoader.isFrontCamera(mCameraId);
                int degree = sharePreferenceHelp.getPreviewDegree(isFront, mActivity) + mPreviewCorrectTemp;
                sharePreferenceHelp.setPreviewDegree(isFront, degree % 360, mActivity);
                deleteAllDlg();
                mCallback.restartCamera();
            }
        }));
        bar.addView(button(R.id.btn_correct_cancel, android.R.string.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallback.setPreViewOriention(0);
                deleteAllDlg();
            }
        }));
        mOverlay = bar;
        mActivity.addContentView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    private Button button(int id, int text, View.OnClickListener listener) {
        Button button = new Button(mActivity);
        button.setId(id);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    public void deleteAllDlg() {
        if (mOverlay != null && mOverlay.getParent() != null) {
            ((ViewGroup) mOverlay.getParent()).removeView(mOverlay);
        }
        mOverlay = null;
    }

    /** Tells the user that no camera can be opened; closing the message closes the screen. */
    public static void showNoFoundCameraDig(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.camera_not_found)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                })
                .show();
    }

    /**
     * Degrees clockwise that turn a photo of this camera upright, with the stored correction. A
     * front photo is mirrored after turning, so its correction counts the other way.
     */
    public static int getPictureDeltaDegree(int cameraId, Context context) {
        CameraInfo info = new CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        boolean isFront = info.facing == CameraInfo.CAMERA_FACING_FRONT;
        int correct = sharePreferenceHelp.getPreviewDegree(isFront, context);
        return (info.orientation + (isFront ? 360 - correct : correct)) % 360;
    }
}
