package com.brinedor.beautyui.secnewui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.brinedor.beautyui.FotoBeautyActivity;
import com.brinedor.beautyui.secnewui.filter.CameraTabGroup;
import com.brinedor.beautyui.secnewui.filter.MakeUpCaptureFragment;
import com.brinedor.fotobeauty.NewPhotoShareActivity;
import com.brinedor.fotobeauty.R;
import com.calmedex.utility.ui.ProcessDialogFragment;

import jp.co.cyberagent.android.gpuimage.camera.BeautyCameraGLSurfaceView;
import unnamed.CaptureHostCallback;
import unnamed.MakeUpCallback;
import unnamed.MakeUpData;

/**
 * The program's start: hosts the selfie capture screen and opens the photos it shares or picks.
 * With extra CaptureMode "Makeup" the selfie screen is in makeup mode and a photo picked or taken there opens in the makeup screen.
 */
public class SelfActivityCameraNew extends FragmentActivity implements CaptureHostCallback, MakeUpCallback {

    private SelfieCaptureFragment captureFragment;
    private BeautyCameraGLSurfaceView cameraView;
    private MakeUpCaptureFragment makeUpFragment;
    private MakeUpData makeUpData;
    private Bitmap makeUpBitmap;
    private ProcessDialogFragment processDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        content.setId(R.id.selfieFragmentContainer);
        setContentView(content);
        if (savedInstanceState == null) {
            captureFragment = SelfieCaptureFragment.newInstance(-1, null, CameraTabGroup.None, "Makeup".equals(getIntent().getStringExtra("CaptureMode")), "launcher", "SelfActivityCameraNew");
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
        if (makeUpFragment != null) {
            makeUpFragment.handleKeyDown(keyCode, event);
            return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
        }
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

    /** The makeup state's photos go to the makeup screen; the others open in the photo screen. */
    @Override
    public void onImageSelected(SelfieCaptureFragment.EnumTakePhotoState state, String filterName, float softenLevel,
            String imageUri, boolean fromCamera, boolean fromMakeup, int requestCode) {
        if (state != SelfieCaptureFragment.EnumTakePhotoState.CAPTURE_MAKEUP) {
            startActivity(new Intent(this, FotoBeautyActivity.class).putExtra(FotoBeautyActivity.SelectedImageUri, imageUri));
        } else {
            makeUpBitmap = FotoBeautyActivity.loadBitmap(this, imageUri);
            makeUpData = new MakeUpData();
            if (makeUpBitmap != null) {
                makeUpData.setImage(makeUpBitmap);
            }
            makeUpFragment = MakeUpCaptureFragment.newInstance(true, makeUpData, 0, imageUri, fromCamera);
            makeUpFragment.setCallback(this);
            getSupportFragmentManager().beginTransaction().replace(R.id.selfieFragmentContainer, makeUpFragment).addToBackStack(null).commit();
        }
    }

    @Override
    public MakeUpData getMakeUpData() {
        return makeUpData;
    }

    @Override
    public Bitmap getBitmap() {
        return makeUpBitmap;
    }

    /** Leaves the makeup screen for the selfie screen. */
    @Override
    public void exit() {
        makeUpFragment = null;
        makeUpData = null;
        makeUpBitmap = null;
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void showProcessing(String action) {
        if (processDialog == null) {
            processDialog = new ProcessDialogFragment();
            Bundle args = new Bundle();
            args.putString("text", action != null ? action : getString(R.string.processing_tip));
            processDialog.setArguments(args);
            processDialog.show(getSupportFragmentManager(), "processing");
        }
    }

    @Override
    public void hideProcessing() {
        if (processDialog != null) {
            processDialog.dismissAllowingStateLoss();
            processDialog = null;
        }
    }

    @Override
    public void onMakeUpSaved(String path) {
        Toast.makeText(this, path != null ? getString(R.string.photo_share_save_success) + path : getString(R.string.photo_share_save_fail),
                Toast.LENGTH_LONG).show();
    }
}
