/*
 * Starts the app in one of three capture screens chosen by the intent's CaptureMode extra, and is
 * the host those screens report to. Photos to share go to the share screen, and photos picked or
 * taken open in FotoBeautyActivity. In the makeup state the photo is instead decoded, and a makeup
 * fragment replaces the capture screen on the back stack. While that fragment is up, this activity
 * holds its data and bitmap and sends it key presses, and exit clears them again. A finished
 * series opens the series viewer with its URIs and per-photo info.
 */
package com.brinedor.beautyui.secnewui;

import android.content.Intent;
import android.graphics.Bitmap;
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
import com.brinedor.beautyui.secnewui.filter.MakeUpCaptureFragment;
import com.brinedor.fotobeauty.NewPhotoShareActivity;
import com.brinedor.fotobeauty.R;
import com.calmedex.utility.ui.ProcessDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;

import jp.co.cyberagent.android.gpuimage.camera.BeautyCameraGLSurfaceView;
import unnamed.CaptureHostCallback;
import unnamed.MakeUpCallback;
import unnamed.MakeUpData;
import unnamed.PermissionHelper;
import unnamed.RecordConfig;

/**
 * The program's start: hosts the capture screen that its string extra {@link #CaptureMode} names (the
 * selfie screen without it) and opens the photos that screen shares, picks or takes; in makeup mode a
 * photo picked or taken opens in the makeup screen.
 */
public class SelfActivityCameraNew extends FragmentActivity implements CaptureHostCallback, MakeUpCallback {

    /**
     * Extra key. Any value other than the three below, or none, gives the plain selfie screen;
     * Makeup gives the same screen with its fourth argument true.
     */
    public static final String CaptureMode = "CaptureMode";
    public static final String CaptureModeSeries = "Series";
    public static final String CaptureModeVideo = "Video";
    public static final String CaptureModeMakeup = "Makeup";

    /**
     * The fragment in the container; after recreation it is looked up again rather than rebuilt.
     */
    private Fragment captureFragment;
    /**
     * Set by a capture screen through setCameraView. While it is null, a series is reported as not
     * having two picture sizes.
     */
    private BeautyCameraGLSurfaceView cameraView;
    /**
     * Non-null only while the makeup screen is shown; while it is set, every key press goes to it
     * first.
     */
    private MakeUpCaptureFragment makeUpFragment;
    private MakeUpData makeUpData;
    private Bitmap makeUpBitmap;
    /**
     * At most one processing dialog exists at a time; null when none is shown.
     */
    private ProcessDialogFragment processDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        // The id is what the fragment transactions add to and what the lookup after recreation
        // searches.
        content.setId(R.id.selfieFragmentContainer);
        setContentView(content);
        // A fragment is added only on a fresh start. After recreation the fragment manager has
        // already restored it, and adding another would put two screens in the container.
        if (savedInstanceState == null) {
            captureFragment = newCaptureFragment(getIntent().getStringExtra(CaptureMode));
            getSupportFragmentManager().beginTransaction().add(R.id.selfieFragmentContainer, captureFragment).commit();
        } else {
            captureFragment = getSupportFragmentManager().findFragmentById(R.id.selfieFragmentContainer);
        }
    }

    private Fragment newCaptureFragment(String mode) {
        // Comparing on the constants keeps a null mode from throwing.
        if (CaptureModeSeries.equals(mode)) {
            return SelfieContinusCaptureFragment.newInstance();
        }
        if (CaptureModeVideo.equals(mode)) {
            return SelfieVideoFragment.newInstance(new RecordConfig());
        }
        return SelfieCaptureFragment.newInstance(-1, null, CameraTabGroup.None, CaptureModeMakeup.equals(mode), "launcher", "SelfActivityCameraNew");
    }

    public void setCameraView(BeautyCameraGLSurfaceView cameraView) {
        this.cameraView = cameraView;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (makeUpFragment != null) {
            makeUpFragment.handleKeyDown(keyCode, event);
            // Back is consumed here, so the default back action neither pops the stack nor
            // finishes the activity. Other keys still get the default handling.
            return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
        }
        // Volume keys go to whichever capture screen is present. The photo and series screens
        // consume them, so the volume does not change; after the video screen's handler they fall
        // through to the default handling.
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

    /** The makeup state's photos go to the makeup screen; the others open in the photo screen. */
    @Override
    public void onImageSelected(SelfieCaptureFragment.EnumTakePhotoState state, String filterName, float softenLevel,
            String imageUri, boolean fromCamera, boolean fromMakeup, int requestCode) {
        // Only the makeup state opens the makeup screen; every other state opens the photo screen.
        if (state != SelfieCaptureFragment.EnumTakePhotoState.CAPTURE_MAKEUP) {
            startActivity(new Intent(this, FotoBeautyActivity.class).putExtra(FotoBeautyActivity.SelectedImageUri, imageUri));
        } else {
            // If the photo fails to decode, makeUpBitmap is null and the data gets no image, but
            // the makeup fragment still opens.
            makeUpBitmap = FotoBeautyActivity.loadBitmap(this, imageUri);
            makeUpData = new MakeUpData();
            if (makeUpBitmap != null) {
                makeUpData.setImage(makeUpBitmap);
            }
            makeUpFragment = MakeUpCaptureFragment.newInstance(true, makeUpData, 0, imageUri, fromCamera);
            makeUpFragment.setCallback(this);
            // Replacing with addToBackStack lets exit's popBackStack bring the capture screen
            // back.
            getSupportFragmentManager().beginTransaction().replace(R.id.selfieFragmentContainer, makeUpFragment).addToBackStack(null).commit();
        }
    }

    /** The photos of a series open in the series editor, as the camera without live beauty hands them on; none open nothing. */
    @Override
    public void onCaptureFinished(ArrayList<contiCapEditItem> items) {
        // An empty series opens nothing.
        if (items.isEmpty()) {
            return;
        }
        ArrayList<String> urls = new ArrayList<String>();
        ArrayList<HashMap<String, String>> infos = new ArrayList<HashMap<String, String>>();
        // Each photo adds its URI to the URI list and a map of URI, beauty level and front flag,
        // all as strings; for example, level 0.5 and front true become "0.5" and "true".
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
        // True only when the camera view is known and offers more than one picture size.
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

    @Override
    public MakeUpData getMakeUpData() {
        // Both this and getBitmap return null outside the makeup screen.
        return makeUpData;
    }

    @Override
    public Bitmap getBitmap() {
        return makeUpBitmap;
    }

    /** Leaves the makeup screen for the selfie screen. */
    @Override
    public void exit() {
        // Clearing the fields ends the key routing to the makeup screen; the pop then restores the
        // capture fragment that the replace put on the back stack.
        makeUpFragment = null;
        makeUpData = null;
        makeUpBitmap = null;
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void showProcessing(String action) {
        // A second call while a dialog is up keeps the first dialog and its text.
        if (processDialog == null) {
            processDialog = new ProcessDialogFragment();
            Bundle args = new Bundle();
            // A null action shows the general processing tip.
            args.putString("text", action != null ? action : getString(R.string.processing_tip));
            processDialog.setArguments(args);
            processDialog.show(getSupportFragmentManager(), "processing");
        }
    }

    @Override
    public void hideProcessing() {
        if (processDialog != null) {
            // Allowing state loss lets hiding succeed even after the activity's state is saved,
            // where a plain dismiss would throw.
            processDialog.dismissAllowingStateLoss();
            processDialog = null;
        }
    }

    @Override
    public void onMakeUpSaved(String path) {
        // A null path means the save failed; otherwise the success text is followed directly by
        // the path.
        Toast.makeText(this, path != null ? getString(R.string.photo_share_save_success) + path : getString(R.string.photo_share_save_fail),
                Toast.LENGTH_LONG).show();
    }
}
