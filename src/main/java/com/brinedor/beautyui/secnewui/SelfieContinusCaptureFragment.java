/*
 * Runs a camera screen for taking selfies one after another and handing the collected items back
 * to the host activity. onCreateView inflates the layout, then calls bindViews, bindListeners and
 * setupCamera in that order: the later steps use the views found first, and setupCamera puts
 * cameraView into photo-capture state sized to the display. onResume restarts the preview and
 * light sensor, recomputes the preview rotation and reapplies the flash mode, and onPause undoes
 * the camera and sensor parts. Captured bytes arrive in onPictureTaken and are saved through
 * CameraManager. Fields such as flashIndex, photoIndex, editItems and animating are public so the
 * helper listener objects, each built with this fragment, can share that state.
 */
package com.brinedor.beautyui.secnewui;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.brinedor.beautyui.CameraBeginAnimView;
import com.brinedor.beautyui.gpuimage.sample.activity.contiCapEditItem;
import com.brinedor.beautyui.secnewui.filter.SelfieFilterContainer;
import com.brinedor.fotobeauty.R;
import com.instabeauty.application.InstaBeautyApplication;

import java.io.File;
import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.Rotation;
import jp.co.cyberagent.android.gpuimage.camera.BeautyCameraGLSurfaceView;
import jp.co.cyberagent.android.gpuimage.camera.CameraGLSurfaceView;

import unnamed.PhotoSaveCallback;
import unnamed.RecordingRunnable;
import unnamed.LightSensorListener;
import unnamed.SlideInAnimationListener;
import unnamed.SlideOutAnimationListener;
import unnamed.PreviewLayoutListener;
import unnamed.AutoFocusCallback;
import unnamed.FilterSeekbarListener;
import unnamed.CaptureEventListener;
import unnamed.TopBarListener;
import unnamed.CameraTouchListener;
import unnamed.ShowLoadingRunnable;
import unnamed.GestureListener;
import unnamed.HideLoadingRunnable;
import unnamed.VideoTopListener;
import unnamed.FilterChangeListener;
import unnamed.DensityUtil;
import unnamed.CameraCaptureCallback;
import unnamed.FileUtil;
import unnamed.CameraPrefs;
import unnamed.CameraManager;
import unnamed.CaptureHostCallback;
import unnamed.CaptureStateListener;
import unnamed.FinishDelayRunnable;

/**
 * Because bindListeners passes this to cameraView.setCameraCaptureCallBack, the camera view
 * delivers onPictureTaken and onRecordingChanged here.
 */
public class SelfieContinusCaptureFragment extends Fragment implements CameraCaptureCallback {

    /**
     * Stays null if the host activity does not implement CaptureHostCallback, so finishWithResults
     * checks it before use.
     */
    private CaptureHostCallback hostCallback = null;

    public BeautyCameraGLSurfaceView cameraView;
    private FrameLayout countdownView;
    public FrameLayout previewContainer;
    private SelfieCaptureContainer captureContainer;
    private VideoTopContainer topContainer;
    private FrameLayout topOverlay;
    private View shutterView;
    private ImageView hintImage;
    public ImageView focusView;

    public GestureDetector gestureDetector;
    private int displayWidth;
    private int displayHeight;

    public int previewWidth;
    public int previewHeight;

    private SelfieFilterContainer filterContainer;
    private FrameLayout slidePanel;
    public View flashOverlay;
    /**
     * For the front camera this is a UI state from 0 to 2; for the back camera it indexes
     * cameraView.getFlashLightList(). onResume reapplies it through setFlashMode.
     */
    public int flashIndex = 0;

    /**
     * Rebuilt on every onResume from the stored per-facing offset plus computeRotation().
     */
    private int rotationDegrees = 0;

    private boolean started = false;

    /**
     * Set to true whenever a bottom-panel slide starts; it is public so the animation listener
     * objects can read or reset it.
     */
    public boolean animating = false;

    /**
     * setupCamera hands this to cameraView, so it must be set before onCreateView runs, as
     * newInstance does.
     */
    public float softenLevel = 0.7f;

    private SensorManager sensorManager;
    private Sensor lightSensor;
    SensorEventListener lightSensorListener;
    private float sensorLux;
    private String photoPath = "";
    public float filterIntensity = 0.7f;

    private CameraBeginAnimView beginAnimView;

    /**
     * Used in the saved file name, so photoIndex 2 gives "conticamphoto2.bat".
     */
    public int photoIndex = 0;
    /**
     * The list handed to the host activity by finishWithResults.
     */
    public ArrayList<contiCapEditItem> editItems = new ArrayList<contiCapEditItem>();
    private FrameLayout bottomPanel;
    private boolean interactive = true;
    /**
     * Static, so these values are shared by every instance and start as NaN.
     */
    static float cachedX = Float.NaN;
    static float cachedY = Float.NaN;


    /**
     * Chooses the soften level from a saved preference that defaults to true: 0.7 when it is
     * enabled, otherwise 0.
     */
    public static SelfieContinusCaptureFragment newInstance() {
        SelfieContinusCaptureFragment fragment = new SelfieContinusCaptureFragment();


        if(CameraPrefs.getBoolean(CameraPrefs.KEY_SOFTEN_ENABLED, InstaBeautyApplication.context, true)){
            fragment.softenLevel = 0.7f;
        }else{
            fragment.softenLevel = 0f;
        }



        return fragment;
    }

    public SelfieContinusCaptureFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // A host that is not a CaptureHostCallback only gets the exception logged; attaching still
        // succeeds and hostCallback stays null.
        try{
            hostCallback = (CaptureHostCallback)activity;
        }catch(ClassCastException e){
            Crashlytics.logException(e);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_selfie_continus, container, false);
        rootView.setClickable(true);

        // The order matters: bindListeners and setupCamera dereference the views that bindViews
        // looks up.
        bindViews(rootView);
        bindListeners();
        setupCamera();

        return rootView;
    }

    private void bindViews(View rootView) {
        cameraView = (BeautyCameraGLSurfaceView)rootView.findViewById(R.id.cameraView);
        ((SelfActivityCameraNew)getActivity()).setCameraView(cameraView);

        previewContainer = (FrameLayout)rootView.findViewById(R.id.previewContainer);
        captureContainer = (SelfieCaptureContainer)rootView.findViewById(R.id.captureContainer);
        topContainer = (VideoTopContainer)rootView.findViewById(R.id.topContainer);
        topOverlay = (FrameLayout)rootView.findViewById(R.id.topOverlay);
        shutterView = rootView.findViewById(R.id.shutter);
        hintImage = (ImageView)rootView.findViewById(R.id.hint_image);
        focusView = (ImageView)rootView.findViewById(R.id.focusView);
        countdownView = (FrameLayout)rootView.findViewById(R.id.countdownLayout);

        filterContainer = (SelfieFilterContainer)rootView.findViewById(R.id.filterContainer);
        slidePanel = (FrameLayout)rootView.findViewById(R.id.filterContainerLayout);

        flashOverlay = rootView.findViewById(R.id.flashOverlay);
        bottomPanel = (FrameLayout)rootView.findViewById(R.id.bottomPanel);

        // Puts the capture controls and the filter seekbar into their camera/continuous mode.
        captureContainer.setIsContinusTake(true);
        filterContainer.setFilterSeekbarIsFromCam(true, false);

        beginAnimView = (CameraBeginAnimView)rootView.findViewById(R.id.callAwakeAnim);
        // The intro animation is skipped while the camera view reports that it needs an FPS test;
        // playIntroAnim can start it later.
        if(!cameraView.getNeedTestFPS()){
            beginAnimView.startAnim();
        }

        setupLayoutListener();
    }

    /**
     * Built at field initialisation with this, so each listener exists before bindListeners
     * attaches it.
     */
    private FilterChangeListener filterListener = new FilterSeekbarListener(this);

    private CaptureStateListener captureListener = new CaptureEventListener(this);

    private VideoTopListener topListener = new TopBarListener(this);

    private View.OnTouchListener touchListener = new CameraTouchListener(this);


    private GestureDetector.SimpleOnGestureListener gestureListener = new GestureListener(this);


    //返回数据给发起页面
    public void finishWithResults(){

        if(hostCallback != null){
            hostCallback.onCaptureFinished(editItems);
        }

        // The runnable runs 1000 ms later on the looper of the calling thread.
        new Handler().postDelayed(new FinishDelayRunnable(this), 1000);
    }


    /**
     * Called from onCreateView after the views are bound; cameraView is used directly here and is
     * not null-checked.
     */
    private void setupCamera(){
        gestureDetector = new GestureDetector(InstaBeautyApplication.context, gestureListener);
        cameraView.setSoftenLevel(softenLevel);

        cameraView.setSoundOn(CameraPrefs.getBoolean(CameraPrefs.KEY_SOUND_ON, InstaBeautyApplication.context, true));
        cameraView.setUseAutoFocus(true);
        // The auto-focus callback is only installed on API 16 (Jelly Bean) and newer; older
        // devices keep auto-focus without the callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            cameraView.setAutoFocusCallBack(new AutoFocusCallback(this));
        }

        // Uses the display size as the preview size; if there is no activity, the width and height
        // keep their current values, which are 0 on the first call.
        loadDisplaySize();
        onCaptureStateChanged(displayWidth, displayHeight,
                CameraGLSurfaceView.EnumCameraCaptureState.STATE_TAKE_PHOTO);
    }

    private void bindListeners() {
        captureContainer.setListener(captureListener);
        topContainer.setListener(topListener);
        cameraView.setCameraCaptureCallBack(this);
        cameraView.setOnTouchListener(touchListener);
        filterContainer.setListener(filterListener);
    }

    /**
     * Display.getWidth/getHeight give the current size in pixels for the window's default display.
     */
    private void loadDisplaySize() {
        if (getActivity() != null){
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            displayWidth = display.getWidth();
            displayHeight = display.getHeight();
        }
    }


    /**
     * Every state is passed to cameraView. Only the two photo states also clear the preview ratio
     * and set the preview size from the given dimensions.
     */
    public void onCaptureStateChanged(int previewWidth,
                                      int previewHeight, CameraGLSurfaceView.EnumCameraCaptureState state) {
        if (cameraView != null) {
            cameraView.setCaptureState(state);
            if (state == CameraGLSurfaceView.EnumCameraCaptureState.STATE_TAKE_PHOTO
                    || state == CameraGLSurfaceView.EnumCameraCaptureState.STATE_CONTINUOUS_PHOTO) {
                cameraView.setPreviewRatio(CameraGLSurfaceView.EnumPreviewRatio.Ratio_none);
                cameraView.initCameraPreviewSize(previewWidth, previewHeight);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pauses the camera and stops light-sensor updates, which onResume turns back on.
        super.onPause();
        if(cameraView != null){
            cameraView.pauseAll();
        }

        unregisterLightSensor();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The sensor is registered again on each resume because onPause unregisters it.
        registerLightSensor();

        cameraView.resumeAll();
        cameraView.startPreview();

        if (cameraView.isFrontFacing()) {
            rotationDegrees = CameraPrefs.getInt(CameraPrefs.KEY_FRONT_ROTATION,
                    InstaBeautyApplication.context, 0);
        } else {
            rotationDegrees = CameraPrefs.getInt(CameraPrefs.KEY_BACK_ROTATION,
                    InstaBeautyApplication.context, 0);
        }
        // For example, a stored offset of 90 plus a computed 270 gives 360; 360 % 360 is 0, so the
        // rotation is NORMAL.
        rotationDegrees = rotationDegrees + computeRotation();

        Rotation rotation = Rotation.NORMAL;
        // Any remainder other than 90, 180 or 270 falls to the default case and stays NORMAL.
        switch (rotationDegrees % 360) {
            case 90:
                rotation = Rotation.ROTATION_90;
                break;
            case 180:
                rotation = Rotation.ROTATION_180;
                break;
            case 270:
                rotation = Rotation.ROTATION_270;
                break;
            default:
                break;
        }
        cameraView.setRotation(rotation, cameraView.isFrontFacing(), false);
        cameraView.setIsTakingPhoto(false);

        flashOverlay.setVisibility(View.INVISIBLE);

        // Reapplies the current flash choice, because the camera was reopened during resume.
        setFlashMode(flashIndex);

        countdownView.setVisibility(View.INVISIBLE);

    }

    /**
     * Turns the display rotation into degrees and combines it with the sensor orientation of the
     * active camera. Without an activity it returns 0.
     */
    public int computeRotation() {
        int rotation = 0;
        if (getActivity() != null) {
            switch (getActivity().getWindowManager().getDefaultDisplay()
                    .getRotation()) {
                case Surface.ROTATION_90:
                    rotation = 90;
                    break;
                case Surface.ROTATION_180:
                    rotation = 180;
                    break;
                case Surface.ROTATION_270:
                    rotation = 270;
                    break;
            }

            if (cameraView == null) {
                rotation = 1;
            } else {
                Camera.CameraInfo info = cameraView.getCameraInfo();
                if (info != null) {
                    if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                        // Front camera: (orientation + display) % 360, so orientation 270 with
                        // display 90 gives 0.
                        rotation = (info.orientation + rotation) % 360;
                    } else { // back-facing
                        // Back camera: (orientation - display + 360) % 360, so orientation 90 with
                        // display 90 gives 0; adding 360 keeps the result non-negative.
                        rotation = (info.orientation - rotation + 360) % 360;
                    }
                } else {
                    rotation = 1;
                }
            }
        }
        return rotation;
    }


    /**
     * Either volume key acts as a shutter, but only while the view is in a single-photo or
     * continuous-photo state.
     */
    public void handleVolumeKey(int keyCode) {
        CameraGLSurfaceView.EnumCameraCaptureState captureState = cameraView
                .getCaptureState();
        if (captureState == CameraGLSurfaceView.EnumCameraCaptureState.STATE_CONTINUOUS_PHOTO
                || captureState == CameraGLSurfaceView.EnumCameraCaptureState.STATE_TAKE_PHOTO) {
            if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
                    || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                takePhoto();
            }
        }
    }

    /**
     * The front camera only changes the icon for indexes 0 to 2 and never calls
     * setCameraFlashlight. The back camera maps the mode string at flashIndex onto an icon and a
     * camera setting.
     */
    public void setFlashMode(int flashIndex) {
        //更改闪光灯模式，ui只有三种
        ArrayList<String> flashList = cameraView.getFlashLightList();
        if (cameraView.isFrontFacing()) {
            switch (flashIndex) {
                case 0:
                    topContainer.setFlashState(View.VISIBLE, R.drawable.cam_top_flash_auto);
                    break;
                case 1:
                    topContainer.setFlashState(View.VISIBLE, R.drawable.cam_top_flash_off);
                    break;
                case 2:
                    topContainer.setFlashState(View.VISIBLE, R.drawable.cam_btn_flash_on);
                    break;
            }
        } else if (!cameraView.isFrontFacing() && flashIndex < flashList.size()) {
            if (flashList.get(flashIndex).equals(Camera.Parameters.FLASH_MODE_AUTO)) {
                topContainer.setFlashState(View.VISIBLE, R.drawable.cam_top_flash_auto);
                cameraView.setCameraFlashlight(Camera.Parameters.FLASH_MODE_AUTO);
            }
            if (flashList.get(flashIndex).equals(Camera.Parameters.FLASH_MODE_OFF)) {
                topContainer.setFlashState(View.VISIBLE, R.drawable.cam_top_flash_off);
                cameraView.setCameraFlashlight(Camera.Parameters.FLASH_MODE_OFF);
            }
            if (flashList.get(flashIndex).equals(Camera.Parameters.FLASH_MODE_ON)) {
                topContainer.setFlashState(View.VISIBLE, R.drawable.cam_btn_flash_on);
                cameraView.setCameraFlashlight(Camera.Parameters.FLASH_MODE_ON);
            }
            // Torch mode reuses the flash-on icon.
            if (flashList.get(flashIndex).equals(Camera.Parameters.FLASH_MODE_TORCH)) {
                topContainer.setFlashState(View.VISIBLE, R.drawable.cam_btn_flash_on);
                cameraView.setCameraFlashlight(Camera.Parameters.FLASH_MODE_TORCH);
            }
        }
    }

    /**
     * Ignores the request while a capture is still in progress or when CameraManager refuses, so
     * repeated presses do not stack captures.
     */
    public void takePhoto() {
        if (!cameraView.getIsTakingPhoto() && (CameraManager.getInstance().canTakePhoto())) {
            cameraView.takePhoto();
        }
    }

    private void hideBottomPanelAtOnce() {
        if (bottomPanel != null) {
            bottomPanel.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the taking-photo flag that takePhoto checks, so the next capture is allowed.
     */
    public void resetTakingPhoto() {
        cameraView.setIsTakingPhoto(false);
        countdownView.setVisibility(View.INVISIBLE);
    }

    /**
     * Posts to the UI thread so it can be called from any thread; it needs an attached activity.
     */
    private void showBusyState(boolean shown) {
        getActivity().runOnUiThread(new ShowLoadingRunnable(this, shown));
    }

    /**
     * The alpha runs from 1 to 0 over 500 ms, reversing forever, so the indicator pulses until
     * hideFocusIndicator clears it. A dual touch leaves the indicator where it was.
     */
    public void showFocusIndicator(float x, float y, boolean isDualTouch) {
        focusView.setVisibility(View.VISIBLE);
        Animation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        fadeOut.setDuration(500);
        fadeOut.setInterpolator(new LinearInterpolator());
        fadeOut.setRepeatCount(Animation.INFINITE);
        fadeOut.setRepeatMode(Animation.REVERSE);
        focusView.startAnimation(fadeOut);
        if (!isDualTouch) {
            focusView.setX(x);
            focusView.setY(y);
        }
    }

    public void hideFocusIndicator() {
        focusView.setVisibility(View.INVISIBLE);
        focusView.clearAnimation();
    }

    /**
     * UI work goes through runOnUiThread because this callback comes from the camera view and may
     * not be on the main thread.
     */
    @Override
    public void onPictureTaken(byte[] data) {
        getActivity().runOnUiThread(new HideLoadingRunnable(this));
        // The name is built from photoIndex; this method does not change photoIndex.
        String path = FileUtil.getFilePath(InstaBeautyApplication.context, "conticamphoto" + String.valueOf(photoIndex) + ".bat");
        if (path != null && data != null) {

            // The save callback receives the target path as a file Uri string. The busy state is
            // cleared in both branches.
            CameraManager.getInstance().savePhoto(data, path,  new PhotoSaveCallback(this, Uri.fromFile(new File(path)).toString()));

            showBusyState(false);
        } else {
            Toast.makeText(InstaBeautyApplication.context, "no sdcard!",
                    Toast.LENGTH_SHORT).show();
            showBusyState(false);
        }
    }

    @Override
    public void onRecordingChanged(boolean isRecording) {
        // Only the start of recording posts work to the UI thread; a false value does nothing.
        if (isRecording) {
            getActivity().runOnUiThread(new RecordingRunnable(this));
        }
    }

    private void registerLightSensor() {
        // The sensor manager and sensor are looked up again on every resume.
        sensorManager = (SensorManager)getActivity().getSystemService(Context.SENSOR_SERVICE);
        lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);

        // Devices without a light sensor return null here, and then no listener is registered.
        if (lightSensor != null) {
            Log.e("SelfieCaptureFragment", "light sensor maximum = " + lightSensor.getMaximumRange());
            lightSensorListener = new LightSensorListener(this);
            sensorManager.registerListener(lightSensorListener, lightSensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    private void unregisterLightSensor() {
        // Both checks keep unregistering from touching a listener or sensor that was never set up.
        if (lightSensorListener != null && lightSensor != null) {
            sensorManager.unregisterListener(lightSensorListener, lightSensor);
        }
    }

    public void hideBottomPanel(){
        filterContainer.clearAnimation();

        // 84 dp converted to pixels; at a density of 3.0 this is 252 px.
        int panelHeight = DensityUtil.dipToPx(InstaBeautyApplication.context, 84);
        Animation moveDownAnim = new TranslateAnimation(0, 0, 0, panelHeight);
        moveDownAnim.setDuration(300);
        moveDownAnim.setFillEnabled(true);
        // fillAfter keeps the panel at its moved-down position once the 300 ms animation ends.
        moveDownAnim.setFillAfter(true);
        moveDownAnim.setAnimationListener(new SlideInAnimationListener(this));

        slidePanel.startAnimation(moveDownAnim);
        animating = true;
    }

    public void showBottomPanel(){
        slidePanel.clearAnimation();

        int panelHeight = DensityUtil.dipToPx(InstaBeautyApplication.context, 84);
        // Slides up from one panel height below its place to its own position.
        Animation moveUpAnim = new TranslateAnimation(0, 0, panelHeight, 0);
        moveUpAnim.setDuration(300);
        moveUpAnim.setFillEnabled(true);
        moveUpAnim.setFillAfter(true);
        moveUpAnim.setAnimationListener(new SlideOutAnimationListener(this));

        slidePanel.startAnimation(moveUpAnim);
        animating = true;

        // Made visible in the same step as the animation starts, so the panel shows while it moves
        // in.
        slidePanel.setVisibility(View.VISIBLE);
    }

    private void setupLayoutListener() {
        // The listener is built with this fragment and fires on each layout pass of the preview
        // container.
        previewContainer.getViewTreeObserver().addOnGlobalLayoutListener(new PreviewLayoutListener(this));
    }

    public void playIntroAnim(){
        beginAnimView.startAnim();
    }

}
