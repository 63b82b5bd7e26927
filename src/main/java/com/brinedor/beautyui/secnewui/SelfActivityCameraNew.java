package com.brinedor.beautyui.secnewui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.brinedor.beautyui.FotoBeautyActivity;
import com.brinedor.beautyui.gpuimage.sample.activity.CameraActivityTool;
import com.brinedor.beautyui.gpuimage.sample.activity.contiCapEditItem;
import com.brinedor.beautyui.gpuimage.sample.activity.contiCapturePhotoEditActivity1;
import com.brinedor.beautyui.secnewui.filter.CameraTabGroup;
import com.brinedor.fotobeauty.NewPhotoShareActivity;
import com.brinedor.fotobeauty.R;

import java.util.ArrayList;
import java.util.HashMap;

import jp.co.cyberagent.android.gpuimage.camera.BeautyCameraGLSurfaceView;
import unnamed.CaptureHostCallback;
import unnamed.PermissionHelper;
import unnamed.RecordConfig;

/**
 * The program's start: hosts the capture screen that its string extra {@link #CaptureMode} names (the
 * selfie screen without it) and opens the photos that screen shares, picks or takes.
 */
public class SelfActivityCameraNew extends FragmentActivity implements CaptureHostCallback {

    public static final String CaptureMode = "CaptureMode";
    public static final String CaptureModeSeries = "Series";
    public static final String CaptureModeVideo = "Video";

    private Fragment captureFragment;
    private BeautyCameraGLSurfaceView cameraView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        content.setId(R.id.selfieFragmentContainer);
        setContentView(content);
        if (savedInstanceState == null) {
            captureFragment = newCaptureFragment(getIntent().getStringExtra(CaptureMode));
            getSupportFragmentManager().beginTransaction().add(R.id.selfieFragmentContainer, captureFragment).commit();
        } else {
            captureFragment = getSupportFragmentManager().findFragmentById(R.id.selfieFragmentContainer);
        }
    }

    private Fragment newCaptureFragment(String mode) {
        if (CaptureModeSeries.equals(mode)) {
            return SelfieContinusCaptureFragment.newInstance();
        }
        if (CaptureModeVideo.equals(mode)) {
            return SelfieVideoFragment.newInstance(new RecordConfig());
        }
        return SelfieCaptureFragment.newInstance(-1, null, CameraTabGroup.None, false, "launcher", "SelfActivityCameraNew");
    }

    public void setCameraView(BeautyCameraGLSurfaceView cameraView) {
        this.cameraView = cameraView;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            if (captureFragment instanceof SelfieCaptureFragment) {
                ((SelfieCaptureFragment) captureFragment).onVolumeKey(keyCode);
                return true;
            }
            if (captureFragment instanceof SelfieContinusCaptureFragment) {
                ((SelfieContinusCaptureFragment) captureFragment).handleVolumeKey(keyCode);
                return true;
            }
            if (captureFragment instanceof SelfieVideoFragment) {
                ((SelfieVideoFragment) captureFragment).handleVolumeKey(keyCode);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSharePhoto(String photoUri) {
        startActivity(new Intent(this, NewPhotoShareActivity.class).putExtra("imageUrlString", photoUri));
    }

    /** The makeup state's photos go to the makeup screen (its own issue); the others open in the photo screen. */
    @Override
    public void onImageSelected(SelfieCaptureFragment.EnumTakePhotoState state, String filterName, float softenLevel,
            String imageUri, boolean fromCamera, boolean fromMakeup, int requestCode) {
        if (state != SelfieCaptureFragment.EnumTakePhotoState.CAPTURE_MAKEUP) {
            startActivity(new Intent(this, FotoBeautyActivity.class).putExtra(FotoBeautyActivity.SelectedImageUri, imageUri));
        }
    }

    /** The photos of a series open in the series editor, as the camera without live beauty hands them on; none open nothing. */
    @Override
    public void onCaptureFinished(ArrayList<contiCapEditItem> items) {
        if (items.isEmpty()) {
            return;
        }
        ArrayList<String> urls = new ArrayList<String>();
        ArrayList<HashMap<String, String>> infos = new ArrayList<HashMap<String, String>>();
        for (contiCapEditItem item : items) {
            urls.add(item.photoUri);
            HashMap<String, String> info = new HashMap<String, String>();
            info.put(CameraActivityTool.capPhotosInfoUriStr, item.photoUri);
            info.put(CameraActivityTool.capPhotosInfoBeautyLevel, String.valueOf(item.beautyLevel));
            info.put(CameraActivityTool.photoIsFrontStr, String.valueOf(item.isFront));
            infos.add(info);
        }
        Intent intent = new Intent(this, contiCapturePhotoEditActivity1.class);
        intent.putStringArrayListExtra(contiCapturePhotoEditActivity1.capturePhotoUrlsStr, urls);
        intent.putExtra(contiCapturePhotoEditActivity1.capturePhotosInfoStr, infos);
        intent.putExtra(contiCapturePhotoEditActivity1.hasTwoPictureSizes,
                cameraView != null && cameraView.getSupportedPictureSizes().size() > 1);
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionHelper.onRequestPermissionsResult(requestCode, grantResults);
    }

    /** Tells the user where the video was saved. */
    @Override
    public void onVideoRecorded(String path) {
        Toast.makeText(this, getString(R.string.video_saved, path), Toast.LENGTH_LONG).show();
    }
}
