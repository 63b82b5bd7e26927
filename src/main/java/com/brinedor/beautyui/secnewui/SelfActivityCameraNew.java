package com.brinedor.beautyui.secnewui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.brinedor.beautyui.FotoBeautyActivity;
import com.brinedor.beautyui.secnewui.filter.CameraTabGroup;
import com.brinedor.fotobeauty.NewPhotoShareActivity;
import com.brinedor.fotobeauty.R;

import jp.co.cyberagent.android.gpuimage.camera.BeautyCameraGLSurfaceView;
import unnamed.CaptureHostCallback;
import unnamed.PermissionHelper;

/** The program's start: hosts the selfie capture screen and opens the photos it shares or picks. */
public class SelfActivityCameraNew extends FragmentActivity implements CaptureHostCallback {

    private SelfieCaptureFragment captureFragment;
    private BeautyCameraGLSurfaceView cameraView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        content.setId(R.id.selfieFragmentContainer);
        setContentView(content);
        if (savedInstanceState == null) {
            captureFragment = SelfieCaptureFragment.newInstance(-1, null, CameraTabGroup.None, false, "launcher", "SelfActivityCameraNew");
            getSupportFragmentManager().beginTransaction().add(R.id.selfieFragmentContainer, captureFragment).commit();
        } else {
            captureFragment = (SelfieCaptureFragment) getSupportFragmentManager().findFragmentById(R.id.selfieFragmentContainer);
        }
    }

    public void setCameraView(BeautyCameraGLSurfaceView cameraView) {
        this.cameraView = cameraView;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) && captureFragment != null) {
            captureFragment.onVolumeKey(keyCode);
            return true;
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

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionHelper.onRequestPermissionsResult(requestCode, grantResults);
    }

    @Override
    public void onVideoRecorded(String path) {
        Toast.makeText(this, getString(R.string.video_saved, path), Toast.LENGTH_LONG).show();
    }
}
