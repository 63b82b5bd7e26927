/*
 * Runs the video-recording screen of the selfie camera. It inflates the layout and connects the GL
 * camera preview, the filter panel and the buttons to listener objects, which call back into this
 * fragment's public methods. It also drives a recorder backed by separate video and audio
 * encoders. A record press runs startRecording, which checks permission, builds a timestamped
 * path, and starts the recorder and a one-second tick timer; stopRecording ends it.
 * onRecordStopped then resets the timer and either deletes the file or hands its path to the host
 * activity. The preview ratio is kept in shared preferences, and rotation is recomputed on each
 * resume from stored offsets and the display and sensor orientation.
 */
package com.brinedor.beautyui.secnewui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.Display;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.flurry.android.FlurryAgent;
import com.brinedor.adbuttonlib.TWebBrowActivity;
import com.brinedor.beautyui.CameraBeginAnimView;
import com.brinedor.beautyui.newui.MNewImageItemView;
import com.brinedor.beautyui.secnewui.filter.SelfieFilterContainer;
import com.brinedor.fotobeauty.R;
import com.brinedor.global.SimpleDialogFragment;
import com.instabeauty.application.InstaBeautyApplication;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Timer;

import jp.co.cyberagent.android.gpuimage.Rotation;
import jp.co.cyberagent.android.gpuimage.camera.BeautyCameraGLSurfaceView;
import jp.co.cyberagent.android.gpuimage.camera.CameraGLSurfaceView.EnumCameraCaptureState;
import jp.co.cyberagent.android.gpuimage.camera.CameraGLSurfaceView.EnumPreviewRatio;

import unnamed.EffectClickHandler;
import unnamed.TopContainerListener2;
import unnamed.PermissionCallback;
import unnamed.DelayedStartTask;
import unnamed.CaptureRunnable;
import unnamed.RenderEventTask;
import unnamed.RecorderEventHandler;
import unnamed.LayoutChangeListener;
import unnamed.ActionClickListener;
import unnamed.DialogListenerImpl;
import unnamed.HidePanelAnimListener;
import unnamed.ShowPanelAnimListener;
import unnamed.AutoFocusListener;
import unnamed.FilterListenerImpl;
import unnamed.RatioClickListener;
import unnamed.RecordClickListener;
import unnamed.CameraTouchListener;
import unnamed.GestureListenerImpl;
import unnamed.RecordTickTask;
import unnamed.CaptureTask;
import unnamed.VideoTopListener;
import unnamed.DensityUtil;
import unnamed.DialogCallback;
import unnamed.RecordConfig;
import unnamed.AudioCapture;
import unnamed.RecorderStateListener;
import unnamed.RecorderEventListener;
import unnamed.VideoRecorder;
import unnamed.VideoEncoder;
import unnamed.CameraRenderer;
import unnamed.Permissions;
import unnamed.PermissionHelper;
import unnamed.CameraPrefs;
import unnamed.StorageUtils;
import unnamed.MediaScanner;
import unnamed.Analytics;
import unnamed.CaptureHostCallback;
import unnamed.FilterChangeListener;

public class SelfieVideoFragment extends Fragment implements RecorderStateListener {


    /**
     * Shared by every instance for timestamped video file names; the pattern only goes down to
     * seconds, so two recordings started within the same second get the same name.
     */
    private static final SimpleDateFormat dateFormat
            = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US);

    /**
     * Recorder settings handed to VideoRecorder on each start; set only through newInstance.
     */
    private RecordConfig outputConfig;
    /**
     * Label sent with the analytics event after a kept recording; newInstance fills it from a
     * string resource.
     */
    private String statsLabel = "";

    public BeautyCameraGLSurfaceView cameraView;
    private VideoTopContainer topContainer;
    /**
     * Returned as-is by getSceneModes; the values are not interpreted in this class.
     */
    private static final int[] sceneModes =
            new int[] { 1, 0, 5, 7, 6 };


    /**
     * Filled by readScreenSize and passed to applyCaptureState to size the preview; they stay 0 if
     * the fragment has no activity at that point.
     */
    public int screenWidth;
    public int screenHeight;

    private String videoPath;
    public GestureDetector gestureDetector;
    /**
     * Sum of the stored per-camera offset and computeCameraRotation, recomputed in each onResume.
     */
    private int cameraRotation = 0;
    /**
     * Host activity cast in onAttach; null if the activity does not implement the callback, in
     * which case recorded paths are not delivered.
     */
    private CaptureHostCallback hostListener = null;
    /**
     * Index into the camera view's flash mode list, read by updateFlashButton and changed by
     * listeners outside this class.
     */
    public int flashIndex = 0;
    private int focusX, focusY;
    /**
     * Seconds shown while recording; resetTimer sets it back to 0.
     */
    public int elapsedSeconds = 0;
    /**
     * Cleared in onPause and set again in onResume; onRecordStopped deletes the recording when it
     * is false.
     */
    boolean isActive = true;
    private long timestampNanos = 0;
    /**
     * System.nanoTime taken at the last startRecording, used by stopRecording to measure clip
     * length.
     */
    private long recordStartNanos = 0;
    public TextView timeText;
    private ImageButton ratioButton;
    private ImageButton recordButton;
    public CaptureTask captureTask;
    private FrameLayout cameraFrame;
    public ImageView focusView;
    private View overlayView;
    private SelfieFilterContainer filterContainer;
    public FrameLayout slidePanel;
    private CameraBeginAnimView beginAnimView;
    private Timer recordTimer;
    private RecordTickTask recordTickTask;
    public LinearLayout contentLayout;
    private MNewImageItemView effectButton;

    private ArrayList<String> pendingPaths = new ArrayList<String>();

    boolean keepFile = false;
    /**
     * Set when stopRecording ended a clip under half a second, so onRecordStopped deletes it
     * instead of delivering it.
     */
    private boolean tooShort = false;
    public Button actionButton;
    /**
     * The single active recorder; non-null from a successful start until stopRecorder clears it.
     */
    private VideoRecorder recorder = null;
    /**
     * Gate against overlapping starts; cleared in startRecorder and restored by onRecordStopped or
     * a failed start.
     */
    protected boolean canStartRecord = true;
    /**
     * When set, the next onRecordStopped call only clears it and returns, skipping the timer reset
     * and file handling.
     */
    protected boolean skipNextCallback = false;
    /**
     * Set by both panel animations when they begin.
     */
    public boolean panelAnimating = false;
    private boolean ratioReady = true;

    /**
     * Checked by startRecording; while false a record press requests permissions instead of
     * recording.
     */
    public boolean permissionGranted;


    /**
     * Each listener below receives this fragment and calls back into its public methods and
     * fields, which is why several members are public.
     */
    private FilterChangeListener filterListener = new FilterListenerImpl(this);
    private View.OnClickListener ratioClickListener =new RatioClickListener(this);

    private View.OnClickListener recordClickListener = new RecordClickListener(this) ;

    private View.OnTouchListener cameraTouchListener =new CameraTouchListener(this);
    private GestureDetector.SimpleOnGestureListener gestureListener = new GestureListenerImpl(this);
    private VideoTopListener topListener = new TopContainerListener2(this);



    /**
     * Passed to each VideoEncoder and AudioCapture built in startRecorder.
     */
    private final RecorderEventListener recorderListener =  new RecorderEventHandler(this);
    private View.OnClickListener actionClickListener = new ActionClickListener(this);

    /**
     * Sets outputConfig and statsLabel directly on the new instance; a fragment built any other
     * way has a null outputConfig and an empty label.
     */
    public static SelfieVideoFragment newInstance(RecordConfig outputConfig) {

        SelfieVideoFragment f = new SelfieVideoFragment();

        f.outputConfig = outputConfig;

        f.statsLabel = InstaBeautyApplication.context.getResources().getString(R.string.camera_video);
        return f;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement CaptureHostCallback is logged to crash reporting and
            // leaves hostListener null instead of failing the attach.
            hostListener = (CaptureHostCallback) activity;
        } catch (ClassCastException e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A clickable root keeps touches from reaching views beneath the fragment.
        final View rootView =  inflater.inflate(R.layout.fragment_selfie_video2, container, false);
        rootView.setClickable(true);

        // Views must be bound before listeners are set and before setupCamera runs, since
        // setupCamera uses cameraView, ratioButton and timeText.
        this.bindViews(rootView);
        this.bindListeners();
        this.setupCamera();

        return rootView;
    }
    private void bindViews(View rootView){
        // The host activity is cast to SelfActivityCameraNew and given the camera view; any other
        // host type throws ClassCastException here.
        cameraView = (BeautyCameraGLSurfaceView) rootView.findViewById(R.id.camera_view);
        ((SelfActivityCameraNew)getActivity()).setCameraView(this.cameraView);
        this.effectButton = (MNewImageItemView) rootView.findViewById(R.id.img_btn_effect);
        contentLayout = (LinearLayout) rootView.findViewById(R.id.content_layout);
        topContainer = (VideoTopContainer) rootView.findViewById(R.id.top_container);
        recordButton = (ImageButton) rootView.findViewById(R.id.btn_record);
        ratioButton = (ImageButton) rootView.findViewById(R.id.btn_ratio);
        timeText = (TextView) rootView.findViewById(R.id.txt_duration);
        cameraFrame = (FrameLayout) rootView.findViewById(R.id.camera_frame);
        focusView = (ImageView) rootView.findViewById(R.id.focus_view);
        overlayView = rootView.findViewById(R.id.overlay_view);
        filterContainer = (SelfieFilterContainer) rootView.findViewById(R.id.filter_container);
        slidePanel = (FrameLayout) rootView.findViewById(R.id.slide_panel);
        this.beginAnimView = (CameraBeginAnimView) rootView.findViewById(R.id.camera_beginanim_view);
        // The opening animation is skipped while the camera view is measuring frame rate;
        // startBeginAnimation can run it later.
        if (!this.cameraView.getNeedTestFPS()) {
            this.beginAnimView.startAnim();
        }
        filterContainer.setFilterSeekbarIsFromCam(true,false);
        // Starts in the idle recording layout, with the ratio button shown and the timer hidden.
        updateRecordButtons(EnumCameraCaptureState.STATE_PREPARE_CONTINOUS_RECORD);
        this.observeLayoutChanges();
        effectButton.setResourceID(R.drawable.icon_newui_photo, getResources().getColor(R.color.SelfieGreenColor), getResources().getColor(R.color.SelfieGrayColor));
        effectButton.setImageViewPadding(7);
        effectButton.setSelected(true);
        effectButton.setOnClickListener(new EffectClickHandler(this));
        actionButton = (Button) rootView.findViewById(R.id.btn_action);
        actionButton.setOnClickListener(actionClickListener);
        // The action button only matters while permissions are missing, so it is removed when all
        // required permissions are already held.
        if(DensityUtil.hasPermissions(this.getActivity(), Permissions.PERMISSIONS)){
            actionButton.setVisibility(View.GONE);
        }
    }
    /**
     * Slides the panel down 84 dp over 300 ms and, with fill-after set, holds it at the end
     * position; clearAnimation first cancels any running show so the two do not stack.
     */
    public void hideBottomPanel() {
        slidePanel.clearAnimation();
        // Converted from dp so the distance has the same physical size on any screen density.
        int y = DensityUtil.dipToPx(InstaBeautyApplication.context, 84f);
        TranslateAnimation mHiddenAction = new TranslateAnimation(0, 0, 0, y);
        mHiddenAction.setDuration(300);
        mHiddenAction.setFillEnabled(true);
        mHiddenAction.setFillAfter(true);
        mHiddenAction.setAnimationListener(new HidePanelAnimListener(this));
        slidePanel.startAnimation(mHiddenAction);
        panelAnimating = true;
    }


    /**
     * Mirror of hideBottomPanel: makes the panel visible, then moves it 84 dp upward from its
     * layout position over 300 ms and holds the end position.
     */
    public void showBottomPanel() {
        slidePanel.setVisibility(View.VISIBLE);
        slidePanel.clearAnimation();
        int y = DensityUtil.dipToPx(InstaBeautyApplication.context, 84f);
        TranslateAnimation mShowAction = new TranslateAnimation(0, 0, 0, -y);
        mShowAction.setDuration(300);
        mShowAction.setFillEnabled(true);
        mShowAction.setFillAfter(true);
        mShowAction.setAnimationListener(new ShowPanelAnimListener(this));
        slidePanel.startAnimation(mShowAction);
        panelAnimating = true;
    }

    /**
     * Reads the current display width and height.
     */
    private void readScreenSize() {
        // Skipped when detached, so a late call keeps the previous size.
        final Activity currentActivity = this.getActivity();
        if (currentActivity != null) {
            final Display display = currentActivity.getWindowManager().getDefaultDisplay();

            screenWidth = display.getWidth();
            screenHeight = display.getHeight();
        }
    }

    /**
     * Called once from onCreateView after views and listeners are bound. It prepares gestures, the
     * capture task and autofocus, then sizes the preview for the idle recording state.
     */
    private void setupCamera() {
        // Create a gesture detector to handle onTouch messages
        gestureDetector = new GestureDetector(
                InstaBeautyApplication.context,
                gestureListener);

        captureTask = new CaptureTask(this);



        this.cameraView.setUseAutoFocus(true);
        // The focus callback is only installed from Jelly Bean on; on older releases autofocus is
        // enabled without it.
        if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.JELLY_BEAN) {
            this.cameraView.setAutoFocusCallBack(new AutoFocusListener(this));
        }
        // Get the dimensions of this display.
        this.readScreenSize();
        this.applyCaptureState(screenWidth, screenHeight, EnumCameraCaptureState.STATE_PREPARE_CONTINOUS_RECORD);
        this.updateRecordButtons(EnumCameraCaptureState.STATE_PREPARE_CONTINOUS_RECORD);
        // Further startup work runs one second later through DelayedStartTask.
        this.scheduleDelayedSetup();


    }

    private void bindListeners() {
        // Add the top-row button listener
        this.topContainer.setListener(topListener);
        recordButton.setOnClickListener(recordClickListener);
        ratioButton.setOnClickListener(ratioClickListener);

        this.cameraView.setOnTouchListener(cameraTouchListener);
        this.filterContainer.setListener(filterListener);
    }

    /**
     * Informs the camera to switch to the specified capture state.
     *
     * @param width    the display width.
     * @param height   the display height.
     * @param newState the desired state.
     */
    public void applyCaptureState(int width, int height, EnumCameraCaptureState newState) {
        // Ignored until the camera view is bound.
        if (this.cameraView != null) {

            this.cameraView.setCaptureState(newState);


            // Still-photo states always use the full preview with no cropping ratio; every other
            // state, including both recording states, uses the ratio saved by savePreviewRatio.
            if (newState == EnumCameraCaptureState.STATE_TAKE_PHOTO || newState == EnumCameraCaptureState.STATE_CONTINUOUS_PHOTO) {
                this.cameraView.setPreviewRatio(EnumPreviewRatio.Ratio_none);
                this.cameraView.initCameraPreviewSize(width, height);
            } else {
                EnumPreviewRatio ratioState = this.loadPreviewRatio();
                this.cameraView.setPreviewRatio(ratioState);
                this.cameraView.initCameraPreviewSize(width, height);
            }

        }
    }


    /**
     * Makes the indicator blink by fading it from opaque to transparent in 500 ms and back,
     * repeating until hideFocusIndicator clears it. In continuous mode its position is left
     * unchanged; otherwise its top-left corner moves to the given coordinates.
     */
    public void showFocusIndicator(float x, float y, boolean continuousMode) {

        focusView.setVisibility(View.VISIBLE);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(500);
        alphaAnimation.setInterpolator(new LinearInterpolator());
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        focusView.startAnimation(alphaAnimation);

        if(!continuousMode) {
            focusView.setX(x);
            focusView.setY(y);
        }
    }

    /**
     * Clearing the animation is what stops the endless blink started in showFocusIndicator.
     */
    public void hideFocusIndicator() {
        focusView.setVisibility(View.INVISIBLE);
        focusView.clearAnimation();
    }

    public void setOverlayVisibility(int state) {
        if (overlayView != null) {
            overlayView.setVisibility(state);
        }
    }

    /**
     * Reapplies the current flashIndex, for use after the camera or its flash list changes.
     */
    public void refreshFlashMode() {
        this.updateFlashButton(this.flashIndex);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared before the recorder stops, so if onRecordStopped runs for this stop it deletes
        // the clip rather than delivering it.
        isActive = false;
        if (this.cameraView != null) {
            this.cameraView.pauseAll();
        }
        // Any recording in progress ends when the fragment leaves the foreground.
        this.stopRecorder();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The preview restarts on each resume; cameraView is bound by then because onCreateView
        // runs before onResume.
        this.cameraView.resumeAll();
        this.cameraView.startPreview();

        // Each camera has its own saved rotation offset, defaulting to 0.
        if (cameraView.isFrontFacing()) {
            this.cameraRotation = CameraPrefs.getInt(CameraPrefs.KEY_FRONT_ROTATION, InstaBeautyApplication.context,0);
        } else {
            this.cameraRotation = CameraPrefs.getInt(CameraPrefs.KEY_BACK_ROTATION, InstaBeautyApplication.context,0);
        }


        // Example: a saved offset of 90 plus a computed 180 gives 270, which maps to ROTATION_270
        // below.
        this.cameraRotation += this.computeCameraRotation();


        Rotation rRotate = Rotation.NORMAL;
        // Only sums that are exact multiples of 90 after reducing by 360 map to a rotated value;
        // any other sum falls back to NORMAL.
        switch (cameraRotation % 360) {
            case 270:
                rRotate = Rotation.ROTATION_270;
                break;
            case 180:
                rRotate = Rotation.ROTATION_180;
                break;
            case 90:
                rRotate = Rotation.ROTATION_90;
                break;
            default:
                rRotate = Rotation.NORMAL;
                break;
        }


        this.isActive = true;

        // Flash state is reapplied as well, since the camera may have been reopened.
        this.cameraView.setRotation(rRotate, this.cameraView.isFrontFacing(),false);
        this.cameraView.setIsTakingPhoto(false);
        this.updateFlashButton(this.flashIndex);
    }

    /**
     * Combines the display rotation with the sensor orientation: for the front camera the two are
     * added, and for the back camera the display rotation is subtracted from the sensor's.
     * Example: a front sensor at 270 with the display at 90 gives (90 + 270) % 360 = 0.
     */
    public int computeCameraRotation() {
        // Retrieve the current display orientation:
        // (e.g. 0, 90, 180, 270)
        int displayRotation = 0;
        int rotation = getActivity().getWindowManager().getDefaultDisplay().getRotation();
        switch (rotation) {
            case Surface.ROTATION_0:
                displayRotation = 0;
                break;
            case Surface.ROTATION_90:
                displayRotation = 90;
                break;
            case Surface.ROTATION_180:
                displayRotation = 180;
                break;
            case Surface.ROTATION_270:
                displayRotation = 270;
                break;
        }

        if (cameraView != null) {

            Camera.CameraInfo info = cameraView.getCameraInfo();
            if (info == null) {
                return 1;
            }

            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return (displayRotation + info.orientation) % 360;
            } else {
                // Adding 360 keeps the result non-negative; for example, a back sensor at 90 with
                // the display at 270 gives (90 - 270 + 360) % 360 = 180.
                return (info.orientation - displayRotation + 360) % 360;
            }
        }

        return 1;
    }

    /**
     * While recording, any volume key routes the hardware volume controls to the music stream.
     */
    public void handleVolumeKey(int keyCode) {
        EnumCameraCaptureState nowState = this.cameraView.getCaptureState();
        if (this.cameraView != null && this.cameraView.getCaptureState() == EnumCameraCaptureState.STATE_CONTINOUS_RECORD) {

            if (getActivity() != null) {
                if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_MUTE) {
                    getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
                }
            }
        }
    }







    /**
     * Entry point of a record press. Without permission it only asks for it and returns; otherwise
     * it builds the path and starts the recorder, and only a successful start switches the view
     * into the recording state.
     */
    public void startRecording() {
        if (!this.permissionGranted) {
            PermissionHelper.requestPermissions(this.getActivity(), new PermissionCallback(this));
            return;
        }

        // The file goes into the app's video directory, with a name built from the current second.
        videoPath = new File(
                StorageUtils.getVideoDirectory(InstaBeautyApplication.context).toString(),
                makeVideoFileName())
                .toString();
        // Taken before the recorder starts, so stopRecording measures from the press.
        recordStartNanos = System.nanoTime();
        // Cleared so that a previous short clip does not cause this one to be discarded.
        tooShort = false;
        EnumRecordResult result = startRecorder(videoPath);
        switch (result) {
            case RESULT_SUCCESS:
                this.cameraView.setCaptureState(EnumCameraCaptureState.STATE_CONTINOUS_RECORD);
                updateRecordButtons(EnumCameraCaptureState.STATE_CONTINOUS_RECORD);

                // A fresh timer on each start; the tick runs immediately and then every 1000 ms
                // until resetTimer cancels it.
                recordTimer = new Timer();
                recordTickTask = new RecordTickTask(this);
                recordTimer.schedule(
                        recordTickTask,
                        0L,
                        1000L
                );
                break;

            // A failed prepare is reported to the user; a start refused because a recorder is
            // still active, or one that failed with an IOException, changes nothing on screen.
            case RESULT_FAIL_PERMISSION_DENY:
                Toast.makeText(InstaBeautyApplication.context,
                        R.string.unable_to_complete_camera_operation, Toast.LENGTH_SHORT)
                        .show();
                break;

            case RESULT_FAIL_NOT_PREPARE:
                break;

            case RESULT_FAIL_UNKOWN:

        }

    }

    /**
     * Each of the timer and its task is checked for null, so calling this when no recording ran
     * only resets the counter and the 00:00 display.
     */
    private void resetTimer() {
        if (recordTimer != null) {
            recordTimer.cancel();
            recordTimer = null;
        }

        if (recordTickTask != null) {
            recordTickTask.cancel();
            recordTickTask = null;
        }
        this.elapsedSeconds = 0;
        this.timeText.setText("00:00");
    }

    /**
     * 500000000 ns is half a second. A shorter clip is stopped and flagged tooShort, and the state
     * is left for onRecordStopped to reset after deleting the file. A longer clip returns the
     * screen to the idle layout at once and its path goes to the media scanner.
     */
    public void stopRecording() {
        if (System.nanoTime() - recordStartNanos < 500000000) {
            tooShort = true;
            stopRecorder();
            Toast.makeText(InstaBeautyApplication.context,
                    R.string.recording_too_short, Toast.LENGTH_SHORT)
                    .show();
        } else {
            stopRecorder();
            this.cameraView.setCaptureState(EnumCameraCaptureState.STATE_PREPARE_CONTINOUS_RECORD);
            updateRecordButtons(EnumCameraCaptureState.STATE_PREPARE_CONTINOUS_RECORD);

            // need to scan the file after it's ready:
            MediaScanner.scanFile(videoPath, InstaBeautyApplication.context);
        }
    }

    /**
     * The Handler binds to the calling thread's looper; this runs from onCreateView on the main
     * thread, so the task runs there one second later.
     */
    private void scheduleDelayedSetup() {
        Handler delayTimerHandler = new Handler();
        delayTimerHandler.postDelayed(new DelayedStartTask(this), 1000);
    }

    /**
     * Each call starts a new thread, and the result is true whatever the task does.
     */
    public boolean runCaptureTask(CaptureTask task) {
        Thread taskThread = new Thread(new CaptureRunnable(this, task));
        taskThread.start();
        return true;
    }

    @Override
    public void onRecorderStateChanged() {
        // do nothing
    }


    /**
     * Called when the recorder has finished. canStartRecord is restored first, so a new start is
     * allowed even when this callback is skipped.
     */
    public void onRecordStopped(boolean canceled) {
        canStartRecord = true;
        if (skipNextCallback) {
            skipNextCallback = false;
            return;
        }
        EnumCameraCaptureState state = this.cameraView.getCaptureState();
        // A stop that arrives after the view has left both recording states is ignored, apart from
        // re-enabling starts.
        if (state == EnumCameraCaptureState.STATE_CONTINOUS_RECORD || state == EnumCameraCaptureState.STATE_PREPARE_CONTINOUS_RECORD) {
            resetTimer();
        } else {
            return;
        }
        // A canceled stop only resets the timer; the file is neither deleted nor delivered.
        if (!canceled) {
            // Clips stopped too early or while paused are deleted and the path is rescanned so the
            // media index drops it; then the idle layout is restored.
            if (tooShort || !isActive) {
                deleteRecursively(new File(videoPath));
                MediaScanner.scanFile(videoPath, InstaBeautyApplication.context);
                this.cameraView.setCaptureState(EnumCameraCaptureState.STATE_PREPARE_CONTINOUS_RECORD);
                updateRecordButtons(EnumCameraCaptureState.STATE_PREPARE_CONTINOUS_RECORD);
                return;
            } else {
                // Kept clips go to the host activity when it implements the callback, and the
                // analytics event is logged in either case.
                if (hostListener != null) {
                    this.hostListener.onVideoRecorded(videoPath);
                }
                Analytics.logEvent("CamVideo_Take_Param", statsLabel);
            }
        }
    }

    // ----- recording -----

    protected EnumRecordResult startRecorder(String path) {
        // Only one recorder may exist at a time. canStartRecord is cleared before the encoders are
        // built and is set again by onRecordStopped, or here when the recorder fails to start. A
        // second start in between returns RESULT_FAIL_NOT_PREPARE.
        if (recorder != null || !canStartRecord) {
            return EnumRecordResult.RESULT_FAIL_NOT_PREPARE;
        }
        try {
            recorder = new VideoRecorder(path, outputConfig);

            canStartRecord = false;


            // The encoder and the audio capture are not stored here; each receives the recorder
            // and recorderListener. The video height is passed before the width.
            new VideoEncoder(recorder, recorderListener, this.cameraView.mVideoHeight, this.cameraView.mVideoWidth);
            new AudioCapture(recorder, recorderListener, this);
            // prepare returning false is reported as a permission failure and leaves the fragment
            // ready for another start.
            if (!recorder.prepare()) {
                recorder = null;
                canStartRecord = true;
                return EnumRecordResult.RESULT_FAIL_PERMISSION_DENY;
            }
            // startRecording is followed by resumeRecording, which leaves the recorder actively
            // recording.
            recorder.startRecording();
            recorder.resumeRecording();

        } catch (IOException e) {
            recorder = null;
            canStartRecord = true;
            return EnumRecordResult.RESULT_FAIL_UNKOWN;
        }
        return EnumRecordResult.RESULT_SUCCESS;
    }


    /**
     * Returns true only when a recorder existed and stopped without throwing; any exception is
     * swallowed and reported as false.
     */
    protected boolean stopRecorder() {
        try {
            if (recorder != null) {
                recorder.stopRecording();
                recorder = null;
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Called with the video encoder once it is ready; the work is wrapped in RenderEventTask and
     * queued on the camera view instead of running on the caller's thread.
     */
    public void onRenderReady(VideoEncoder videoEncoder) {
        CameraRenderer render = (CameraRenderer) this.cameraView.getRender();
        this.cameraView.queueEvent(new RenderEventTask(this, render, videoEncoder));
    }

    /**
     * Reads the value written by savePreviewRatio, where "none", "11" and "43" map to their
     * ratios. A missing or unrecognised value falls back by language: Chinese gets 4:3 and every
     * other language gets 1:1.
     */
    public EnumPreviewRatio loadPreviewRatio() {
        SharedPreferences settings = InstaBeautyApplication.context.getSharedPreferences("PreviewRatio", Context.MODE_PRIVATE);
        String ratioStr = settings.getString("ratio", "");

        if (ratioStr.compareTo("none") == 0) {
            return EnumPreviewRatio.Ratio_none;
        } else if (ratioStr.compareTo("11") == 0) {
            return EnumPreviewRatio.Ratio_one2one;
        } else if (ratioStr.compareTo("43") == 0) {
            return EnumPreviewRatio.Ratio_four2three;
        } else {
            String lang = Locale.getDefault().getLanguage();
            if (lang.compareTo("zh") == 0) {
                return EnumPreviewRatio.Ratio_four2three;
            } else {
                return EnumPreviewRatio.Ratio_one2one;
            }
        }
    }

    /**
     * Inverse of loadPreviewRatio. commit writes synchronously, so a load right after sees the new
     * value.
     */
    public void savePreviewRatio(EnumPreviewRatio state) {
        SharedPreferences settings = InstaBeautyApplication.context.getSharedPreferences("PreviewRatio", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        String sRatio = "";
        switch (state) {
            case Ratio_none:
                sRatio = "none";
                break;
            case Ratio_one2one:
                sRatio = "11";
                break;
            case Ratio_four2three:
                sRatio = "43";
                break;
        }
        editor.putString("ratio", sRatio);

        editor.commit();
    }

    /**
     * Updates the flash button and the camera flash mode for the given flash index.
     */
    public void updateFlashButton(int flashIndex) {
        // The front camera hides the flash control. For the back camera, the entry at flashIndex
        // selects both the icon and the mode. An index past the end of the list, or a mode other
        // than auto, off, on and torch, changes nothing; torch shares the "on" icon.
        ArrayList<String> flashList = this.cameraView.getFlashLightList();
        if (cameraView.isFrontFacing()) {
            this.topContainer.setFlashState(View.GONE, R.drawable.btn_newcamera_flash_off_selector);
        } else {
            if (flashIndex < flashList.size()) {
                if (flashList.get(flashIndex).equals(Camera.Parameters.FLASH_MODE_AUTO)) {
                    this.topContainer.setFlashState(View.VISIBLE, R.drawable.btn_newcamera_flash_auto_selector);
                    this.cameraView.setCameraFlashlight(Camera.Parameters.FLASH_MODE_AUTO);
                }
                if (flashList.get(flashIndex).equals(Camera.Parameters.FLASH_MODE_OFF)) {
                    this.topContainer.setFlashState(View.VISIBLE, R.drawable.btn_newcamera_flash_off_selector);
                    this.cameraView.setCameraFlashlight(Camera.Parameters.FLASH_MODE_OFF);
                }
                if (flashList.get(flashIndex).equals(Camera.Parameters.FLASH_MODE_ON)) {
                    this.topContainer.setFlashState(View.VISIBLE, R.drawable.btn_newcamera_flash_on_selector);
                    this.cameraView.setCameraFlashlight(Camera.Parameters.FLASH_MODE_ON);
                }
                if (flashList.get(flashIndex).equals(Camera.Parameters.FLASH_MODE_TORCH)) {
                    this.topContainer.setFlashState(View.VISIBLE, R.drawable.btn_newcamera_flash_on_selector);
                    this.cameraView.setCameraFlashlight(Camera.Parameters.FLASH_MODE_TORCH);
                }
            }
        }

    }

    /**
     * Sets the ratio button icon from the camera view's current ratio (the normal icon for 4:3,
     * the square icon otherwise), then switches between the idle and recording layouts; other
     * states leave the buttons unchanged.
     */
    public void updateRecordButtons(EnumCameraCaptureState state) {

        EnumPreviewRatio ratio = this.cameraView.getPreviewRatio();
        if (ratio == EnumPreviewRatio.Ratio_four2three) {
            this.ratioButton.setBackgroundResource(R.drawable.btn_newcamera_ratio_normal_selector);
        } else {
            this.ratioButton.setBackgroundResource(R.drawable.btn_newcamera_ratio_square_selector);
        }
        switch (state) {
            case STATE_PREPARE_CONTINOUS_RECORD:
                recordButton.setBackgroundResource(R.drawable.newui_camera_btn_silder_idle);
                ratioButton.setVisibility(View.VISIBLE);
                timeText.setVisibility(View.GONE);

                break;

            case STATE_CONTINOUS_RECORD:
                ratioButton.setVisibility(View.GONE);
                timeText.setVisibility(View.VISIBLE);
                recordButton.setBackgroundResource(R.drawable.newui_camera_btn_silder_start);

                break;

            default:
                break;
        }
    }






    // ----- initialization -----

    private void observeLayoutChanges() {
        // The listener receives this fragment and is called on layout passes of contentLayout.
        ViewTreeObserver obs = contentLayout.getViewTreeObserver();
        obs.addOnGlobalLayoutListener(new LayoutChangeListener(this));
    }








    // ----- utility methods -----

    private static final String makeFileTimestamp() {
        // Builds a fresh calendar on each call, so the stamp reflects the moment the file name is
        // made.
        GregorianCalendar cal = new GregorianCalendar();
        return dateFormat.format(cal.getTime());
    }

    /**
     * The name is a fixed prefix, the timestamp and an .mp4 extension.
     */
    private static final String makeVideoFileName() {
        return "FOTORUS-" + makeFileTimestamp() + ".mp4";
    }



    /**
     * Deletes a file, or a directory after first deleting its contents depth-first.
     */
    public void deleteRecursively(File f) {
        if (f.exists()) {
            if (f.isFile()) {
                f.delete();
            } else if (f.isDirectory()) {
                File[] files = f.listFiles();
                for (int i = 0; i < files.length; i++) {
                    deleteRecursively(files[i]);
                }
            }

            f.delete();
        }
    }

    /**
     * Formats seconds as two-digit minutes and seconds, capped at 3599 so the display stops at
     * 59:59. Example: 75 gives 1 minute and 15 seconds, "01:15", and 4000 is clamped to "59:59".
     */
    public String formatTime(int sec) {
        int minutes, seconds;
        if (sec > (3599)) {
            sec = 3599;
        }
        minutes = (sec / 60);
        seconds = sec % 60;
        String timeStr = (minutes < 10) ? String.format("0%d", minutes) : String.format("%d", minutes);

        timeStr += ":";
        timeStr += (seconds < 10) ? String.format("0%d", seconds) : String.format("%d", seconds);
        return timeStr;
    }

    public void startBeginAnimation() {
        this.beginAnimView.startAnim();
    }





    /**
     * Logs an analytics event, then builds and shows the promotion dialog only while none has been
     * created and the fragment is attached. dialogFragment is not cleared here, so later calls
     * only log the event.
     */
    public void showEffectDialog() {

        FlurryAgent.logEvent("MagADBtnToPIPShow");


        if(dialogFragment==null&&this.getActivity()!=null) {
            dialogFragment = new SimpleDialogFragment();
            dialogFragment.setShowCancel(true);
            dialogFragment.setConfirmText("Get");
            dialogFragment.setCancelText("Cancel");
            dialogFragment.setTitleText(getResources().getString(R.string.camera_get_it_free));
            dialogFragment.setMessageText("Download Fotorus to get more effects.");
            // Button presses in the dialog are handled by dialogListener.
            dialogFragment.setDialogCallback(dialogListener);
            dialogFragment.show(this.getActivity().getSupportFragmentManager(), "SelfieVideoFragment");
        }

    }

    public SimpleDialogFragment dialogFragment;



    /**
     * Opens the in-app browser activity on a fixed promotion address passed under the
     * "webUriString" extra; does nothing when the fragment is detached.
     */
    public void openAdPage() {
        if(this.getActivity()!=null){
            Intent inform = new Intent(this.getActivity(), TWebBrowActivity.class);
            String url = "https://ad.apps.fm/HO_ijBxzP59_y9Z_e31jAK5px440Px0vtrw1ww5B54zbp3zNMcWILABjJ-i_TohVup7pLrAtFsGUTJFTxw3Ul31DyR8-TC_basu5Kbh0Xuw";
            inform.putExtra("webUriString", url);
            startActivity(inform);
        }
    }


    /**
     * Outcome of startRecorder, which startRecording switches on.
     */
    public enum EnumRecordResult {
        RESULT_SUCCESS,
        RESULT_FAIL_NOT_PREPARE,
        RESULT_FAIL_PERMISSION_DENY,
        RESULT_FAIL_UNKOWN
    }
    DialogCallback dialogListener = new DialogListenerImpl(this);

    /**
     * Returns the shared static array itself, so a caller that changes it changes it for every
     * instance.
     */
    public static int[] getSceneModes() {
        return sceneModes;
    }

}
