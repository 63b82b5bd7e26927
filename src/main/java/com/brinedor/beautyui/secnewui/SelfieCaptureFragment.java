/*
 * Runs a selfie camera screen. It inflates the layout, binds views and handler objects, sizes the
 * GL camera preview to the display, and drives photo capture. On resume it restores rotation,
 * flash and filter choice from CameraPrefs and registers a light sensor, and on pause it pauses
 * the camera view and unregisters the sensor. A shot goes from tryTakePhoto (touch handlers,
 * volume keys or countdown) through cameraView.takePhoto to onPictureTaken, which stops the
 * preview and hands the bytes to CameraManager to save; resumePreview or sharePhoto then ends the
 * saving phase. Each listener, handler and runnable object is built with this fragment, and
 * callbacks reach its state through them.
 */
package com.brinedor.beautyui.secnewui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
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
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.flurry.android.FlurryAgent;
import com.brinedor.adbuttonlib.TWebBrowActivity;
import com.brinedor.beautyui.CameraBeginAnimView;
import com.brinedor.beautyui.secnewui.filter.CameraFilterItem;
import com.brinedor.beautyui.secnewui.filter.CameraTabGroup;
import com.brinedor.beautyui.secnewui.filter.CameraTabGroupTextListView;
import com.brinedor.beautyui.secnewui.filter.NewFuncTipView;
import com.brinedor.beautyui.secnewui.filter.SelfieFilterContainer;
import com.brinedor.fotobeauty.R;
import com.brinedor.global.SimpleDialogFragment;
import com.instabeauty.application.InstaBeautyApplication;

import java.io.File;
import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.Rotation;
import jp.co.cyberagent.android.gpuimage.camera.BeautyCameraGLSurfaceView;
import jp.co.cyberagent.android.gpuimage.camera.CameraGLSurfaceView;
import jp.co.cyberagent.android.gpuimage.grafika.GPUImageBeautyFilterFactory;

import unnamed.AutoFocusCallback;
import unnamed.CameraCaptureCallback;
import unnamed.CameraManager;
import unnamed.CameraPrefs;
import unnamed.CaptureHostCallback;
import unnamed.CaptureStateHandler;
import unnamed.CaptureStateListener;
import unnamed.CaptureTouchListener;
import unnamed.CameraTouchListener;
import unnamed.CountdownRunnable;
import unnamed.DensityUtil;
import unnamed.DialogCallback;
import unnamed.FileUtil;
import unnamed.FilterChangeHandler;
import unnamed.FilterChangeListener;
import unnamed.FirstRunClickListener;
import unnamed.GestureHandler;
import unnamed.GlobalLayoutHandler;
import unnamed.LightSensorListener;
import unnamed.PhotoSizeHelper;
import unnamed.PictureTakenRunnable;
import unnamed.PipDialogCallback;
import unnamed.PrefsHelper;
import unnamed.RecordingRunnable;
import unnamed.SaveErrorRunnable;
import unnamed.SavePhotoCallback;
import unnamed.SlideInAnimationListener;
import unnamed.SlideOutAnimationListener;
import unnamed.TabChangeHandler;
import unnamed.TabChangeListener;
import unnamed.TopContainerHandler;
import unnamed.TopContainerListener;
import unnamed.TopLeftClickListener;
import unnamed.TopRightClickListener;
import unnamed.ViewAnimationListener;

/**
 * Implements CameraCaptureCallback so that cameraView, which bindListeners registers it with, can
 * report finished pictures and recording changes here.
 */
public class SelfieCaptureFragment extends Fragment implements CameraCaptureCallback {

	public static float fixedScaleX = Float.NaN;

	public static float fixedScaleY = Float.NaN;

	public GestureDetector gestureDetector;

	private String sourceTag;
	private String sourceName;

	public FrameLayout rootLayout;

	private FrameLayout previewContainer;
	private ImageView galleryButton;
	public ImageView focusIndicator;

	private ImageView shutterFlashView;
	private SelfieCaptureContainer captureContainer;
	public SelfieTopContainer topContainer;
	public BeautyCameraGLSurfaceView cameraView;
	private View overlayView;
	public ImageView countdownIcon;
	private View hintView;
	public FrameLayout countdownLayout;
	private FrameLayout progressLayout;

	public FrameLayout filterPanel;

	public SelfieFilterContainer filterContainer;

	public CameraTabGroupTextListView tabListView;
	private ImageView hintIcon;

	public FrameLayout previewLayout;
	private ImageView modeIcon;
	private FrameLayout previewTopBar;
	private ImageView shareButton;
	private ImageView closeButton;

	private NewFuncTipView tipView;

	public CaptureHostCallback callback = null;

	private int savedX;
	private int savedY;
	private int screenWidth;
	private int screenHeight;
	private String lastPhotoUri;
	/**
	 * When false, a volume key shoots at once; when true it starts the countdown instead.
	 */
	private boolean volumeKeyCapture = false;
	/**
	 * Read from the auto-shutter preference in setupCamera, default false.
	 */
	public boolean autoShutter = false;
	public boolean animating = false;
	/**
	 * On the front camera, 0, 1 and 2 pick the auto, off and on icons. On the back camera it is an
	 * index into cameraView.getFlashLightList().
	 */
	public int flashMode = 0;
	/**
	 * Starts as CAPTURE_BEAUTY. bindViews switches it to CAPTURE_MAKEUP in makeup mode, and
	 * onResume uses it to decide whether a saved filter is restored or cleared.
	 */
	public EnumTakePhotoState takePhotoState = EnumTakePhotoState.CAPTURE_BEAUTY;
	private int rotationDegrees = 0;
	private boolean filterPending = false;
	public boolean tabsHidden = false;
	/**
	 * Set by newInstance to 0.7 or 0 from the soften preference. It is passed to cameraView in
	 * setupCamera and to the host in onActivityResult.
	 */
	public float softenLevel = 0.7f;
	private float zoomLevel;
	/**
	 * Filter name loaded from prefs on every resume and forwarded with picked gallery images.
	 */
	public String selectedFilter = "";
	private boolean showTipDialog = false;
	private int initialTab = -1;

	private CameraBeginAnimView beginAnimView;

	public ArrayList<CameraFilterItem> filterItems;
	public AlertDialog tutorialDialog;

	private CameraTabGroup tabGroup = CameraTabGroup.None;

	private boolean makeupMode = false;
	/**
	 * Cleared by resumePreview and sharePhoto once the user leaves the saved-photo state.
	 */
	private boolean savingPhoto = false;

	private FilterChangeListener filterListener = new FilterChangeHandler(this);

	private TabChangeListener tabListener = new TabChangeHandler(this);

	private CaptureStateListener captureListener = new CaptureStateHandler(this);

	private View.OnTouchListener captureTouchListener = new CaptureTouchListener(this);

	private TopContainerListener topListener = new TopContainerHandler(this);

	private View.OnTouchListener cameraTouchListener = new CameraTouchListener(this);

	/**
	 * Bound to the looper of the thread that constructs the fragment. startCountdown posts its
	 * runnable here.
	 */
	public Handler mainHandler = new Handler();

	private SensorManager sensorManager;
	private Sensor lightSensor;
	/**
	 * Reset to 1 each time startCountdown runs.
	 */
	public int countdownValue = 1;

	private GestureDetector.SimpleOnGestureListener gestureListener = new GestureHandler(this);

	/**
	 * Null until registerLightSensor finds a light sensor. tryTakePhoto checks for null before
	 * asking it whether it is dark.
	 */
	SensorEventListener lightListener;

	/**
	 * Values are stored straight into fields rather than an arguments Bundle, so they exist only
	 * on this instance. A null makeupMode throws NullPointerException when unboxed. softenLevel
	 * becomes 0.7 when the soften preference is true (default true), otherwise 0.
	 */
	public static SelfieCaptureFragment newInstance(int initialTab, ArrayList<CameraFilterItem> filterItems,

	CameraTabGroup tabGroup, Boolean makeupMode, String tagSource, String nameSource) {

		SelfieCaptureFragment fragment = new SelfieCaptureFragment();

		boolean beatify = CameraPrefs
				.getBoolean(CameraPrefs.KEY_SOFTEN_ENABLED, InstaBeautyApplication.appContext, true);
		if (beatify) {
			fragment.softenLevel = 0.7f;
		} else {
			fragment.softenLevel = 0;
		}
		fragment.initialTab = initialTab;
		fragment.filterItems = filterItems;
		fragment.tabGroup = tabGroup;

		fragment.makeupMode = makeupMode;
		fragment.sourceTag = tagSource;
		fragment.sourceName = nameSource;

		return fragment;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		try {
			callback = (CaptureHostCallback) activity;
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
		View rootView = inflater.inflate(R.layout.fragment_selfie_capture, container, false);

		rootView.setClickable(true);

		bindViews(rootView);

		bindListeners();

		setupCamera();

		return rootView;
	}

	/**
	 * Casts the host to SelfActivityCameraNew to hand it the camera view, so any other host throws
	 * ClassCastException here. In makeup mode the filter UI is hidden and the state becomes
	 * CAPTURE_MAKEUP.
	 */
	private void bindViews(View rootView) {
		cameraView = rootView.findViewById(R.id.cameraView);
		((SelfActivityCameraNew) getActivity()).setCameraView(cameraView);

		rootLayout = rootView.findViewById(R.id.selfieRootLayout);
		captureContainer = rootView.findViewById(R.id.captureContainer);
		topContainer = rootView.findViewById(R.id.topContainer);
		previewContainer = rootView.findViewById(R.id.previewContainer);
		overlayView = rootView.findViewById(R.id.topOverlay);
		galleryButton = rootView.findViewById(R.id.galleryButton);
		focusIndicator = rootView.findViewById(R.id.focusView);
		hintIcon = rootView.findViewById(R.id.hint_image);
		shutterFlashView = rootView.findViewById(R.id.shutter);
		countdownLayout = rootView.findViewById(R.id.countdownLayout);
		countdownIcon = rootView.findViewById(R.id.countdownIcon);
		filterContainer = rootView.findViewById(R.id.filterContainer);
		if (makeupMode) {
			filterContainer.setVisibility(View.INVISIBLE);
		} else {
			filterContainer.setVisibility(View.VISIBLE);
		}
		filterPanel = rootView.findViewById(R.id.filterContainerLayout);
		hintView = rootView.findViewById(R.id.hintView);
		progressLayout = rootView.findViewById(R.id.progressLayout);
		tabListView = rootView.findViewById(R.id.tabListView);

		captureContainer.setIsContinusTake(false);

		filterContainer.setFilterSeekbarIsFromCam(true, true);

		modeIcon = rootView.findViewById(R.id.modeIcon);
		previewLayout = rootView.findViewById(R.id.previewLayout);
		previewTopBar = rootView.findViewById(R.id.previewTopBar);
		shareButton = rootView.findViewById(R.id.previewShare);
		closeButton = rootView.findViewById(R.id.previewClose);

		observeLayout();

		tipView = rootView.findViewById(R.id.newFuncTipView);

		beginAnimView = rootView.findViewById(R.id.callAwakeAnim);

		// The opening animation runs only when the camera view is not running its FPS test.
		if (! cameraView.getNeedTestFPS()) {
			beginAnimView.startAnim();
		}

		if (makeupMode) {
			filterPanel.setVisibility(View.INVISIBLE);
			modeIcon.setVisibility(View.GONE);
			tabListView.setVisibility(View.INVISIBLE);
			takePhotoState = EnumTakePhotoState.CAPTURE_MAKEUP;
		}
	}

	private void setupCamera() {
		// Clears the HadDownloadNew flag each time the screen is set up.
		PrefsHelper.putBoolean(InstaBeautyApplication.appContext,
				"HadDownloadNew", false);

		autoShutter = CameraPrefs.getBoolean(CameraPrefs.KEY_AUTO_SHUTTER, InstaBeautyApplication.appContext, false);

		cameraView.setSoundOn(CameraPrefs.getBoolean(CameraPrefs.KEY_SOUND_ON, InstaBeautyApplication.appContext, true));
		gestureDetector = new GestureDetector(InstaBeautyApplication.appContext, gestureListener);
		cameraView.setSoftenLevel(softenLevel);
		cameraView.setUseAutoFocus(true);
		// The autofocus callback is only attached on API 16 and above; older devices still
		// autofocus but report nothing here.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			cameraView.setAutoFocusCallBack(new AutoFocusCallback(this));
		}

		// Must run before initCameraPreview, which needs the display size. With no activity
		// attached, the sizes stay 0.
		measureScreen();

		Log.e("CameraGLSurfaceView", "initCaptureParam begin");
		initCameraPreview(screenWidth, screenHeight, CameraGLSurfaceView.EnumCameraCaptureState.STATE_TAKE_PHOTO);
	}

	private void measureScreen() {
		if (getActivity() != null) {
			Display display = getActivity().getWindowManager().getDefaultDisplay();
			screenWidth = display.getWidth();
			screenHeight = display.getHeight();
		}
	}

	/**
	 * Always sets the capture state, but only the two photo states reset the preview ratio and
	 * size the preview to the given screen size.
	 */
	public void initCameraPreview(int screenWidth, int screenHeight, CameraGLSurfaceView.EnumCameraCaptureState captureState) {
		if (cameraView != null) {
			cameraView.setCaptureState(captureState);
			if ((captureState == CameraGLSurfaceView.EnumCameraCaptureState.STATE_TAKE_PHOTO) || (captureState == CameraGLSurfaceView.EnumCameraCaptureState.STATE_CONTINUOUS_PHOTO)) {

				cameraView.setPreviewRatio(CameraGLSurfaceView.EnumPreviewRatio.Ratio_none);
				Log.e("SelfieCaptureFragment", "initCameraPreviewSize begin");
				cameraView.initCameraPreviewSize(screenWidth, screenHeight);
			}
		}
	}

	private void bindListeners() {
		captureContainer.setListener(captureListener);

		topContainer.setListener(topListener);

		cameraView.setCameraCaptureCallBack(this);
		cameraView.setOnTouchListener(cameraTouchListener);

		tabListView.setListener(tabListener);
		captureContainer.setOnTouchListener(captureTouchListener);

		filterContainer.setListener(filterListener);
		shareButton.setOnClickListener(new TopLeftClickListener(this));
		closeButton.setOnClickListener(new TopRightClickListener(this));
	}

	/**
	 * Clears both the GL filter and the selection shown in the filter list; does nothing when the
	 * view is null.
	 */
	public void resetFilter(BeautyCameraGLSurfaceView cameraView) {
		if (cameraView != null) {
			cameraView.setFilterType(null);
			filterContainer.clearFilterSelected();
		}
	}

	public void setOverlayVisibility(int visibility) {
		if (overlayView != null)
			overlayView.setVisibility(visibility);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Hides any saved-photo preview so it does not show when the fragment is rebuilt.
		previewLayout.setVisibility(View.GONE);
	}

	@Override
	public void onPause() {
		super.onPause();

		if (cameraView != null) {
			// Pausing the camera view and dropping the light sensor mirror what onResume starts.
			cameraView.pauseAll();
		}

		unregisterLightSensor();
	}

	@Override
	public void onResume() {
		super.onResume();

		registerLightSensor();

		cameraView.resumeAll();
		cameraView.startPreview();

		if (cameraView.isFrontFacing()) {
			rotationDegrees = CameraPrefs
					.getInt(CameraPrefs.KEY_FRONT_ROTATION, InstaBeautyApplication.appContext, 0);
		} else {
			rotationDegrees = CameraPrefs
					.getInt(CameraPrefs.KEY_BACK_ROTATION, InstaBeautyApplication.appContext, 0);
		}
		rotationDegrees += computeRotation();

		Rotation rotation = Rotation.NORMAL;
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

		// The default name is the filter_original string resource.
		selectedFilter = CameraPrefs
				.getString(CameraPrefs.KEY_FILTER_NAME, InstaBeautyApplication.appContext, InstaBeautyApplication.appContext.getResources().getString(R.string.filter_original));
		filterContainer.setFilterSelected(selectedFilter);

		// Only CAPTURE_FILTER with a saved filter type restores it. Enum.valueOf throws
		// IllegalArgumentException if the stored name is not a BEAUTYCAM_FILTER_TYPE constant. The
		// level defaults to 0.7, and the loaded name is written back under KEY_FILTER_NAME.
		if (takePhotoState == EnumTakePhotoState.CAPTURE_FILTER && cameraView != null &&
				CameraPrefs.getString("filter_state_filterType", InstaBeautyApplication.appContext, null) != null) {
			cameraView.setFilterType(Enum.valueOf(GPUImageBeautyFilterFactory.BEAUTYCAM_FILTER_TYPE.class, CameraPrefs.getString("filter_state_filterType", InstaBeautyApplication.appContext, null)));
			cameraView.setFilterLevel(CameraPrefs.getFloat("filter_state_filterLevel", InstaBeautyApplication.appContext, 0.7f));
			CameraPrefs.putString(CameraPrefs.KEY_FILTER_NAME, InstaBeautyApplication.appContext, selectedFilter);
		}

		// Every other state starts with no filter.
		if (takePhotoState != EnumTakePhotoState.CAPTURE_FILTER) {
			resetFilter(cameraView);
		}

		if (takePhotoState != EnumTakePhotoState.CAPTURE_MAKEUP) {
			showTipDialog = false;

		}

		hintView.setVisibility(View.INVISIBLE);

		// Reapplies the remembered flash choice, since the active camera may have changed while
		// paused.
		applyFlashMode(flashMode);
		countdownLayout.setVisibility(View.INVISIBLE);

		if (!makeupMode) {
			// The tip preference defaults to 1; only state 0 makes showTip display anything.
			showTip(CameraPrefs.getInt(CameraPrefs.KEY_TIP_STATE, InstaBeautyApplication.appContext, 1));
		}
	}

	/**
	 * Returns 0 when no activity is attached. It returns 1 when the camera view or its info is
	 * missing; added to a stored multiple of 90, that matches no case in onResume, which then
	 * falls back to NORMAL. Front cameras add the display rotation, while back cameras subtract it
	 * and add 360 to keep the value non-negative before the modulo.
	 */
	public int computeRotation() {
		int rotation = 0;
		int result = 0;

		if (getActivity() != null) {
			switch (getActivity().getWindowManager().getDefaultDisplay().getRotation()) {
				case Surface.ROTATION_0:
					rotation = 0;
					break;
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

			if (cameraView != null) {
				Camera.CameraInfo info = cameraView.getCameraInfo();
				if (info != null) {
					if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
						result = (info.orientation + rotation) % 360;
					} else {
						result = (info.orientation - rotation + 360) % 360;
					}
				} else {
					result = 1;
				}
			} else {
				result = 1;
			}

		}

		return result;
	}

	/**
	 * Only acts in the two photo capture states and only for volume up or down; other keys and
	 * states are ignored.
	 */
	public void onVolumeKey(int keyCode) {
		CameraGLSurfaceView.EnumCameraCaptureState captureState = cameraView.getCaptureState();
		if (captureState == CameraGLSurfaceView.EnumCameraCaptureState.STATE_CONTINUOUS_PHOTO || captureState == CameraGLSurfaceView.EnumCameraCaptureState.STATE_TAKE_PHOTO) {
			// With volumeKeyCapture set, a volume key starts the countdown instead of shooting at once.
			if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
				if (volumeKeyCapture) {
					startCountdown();
				} else {
					tryTakePhoto();
				}
			}
		}
	}

	/**
	 * Shows the countdown overlay and restarts the count from 1 before posting CountdownRunnable
	 * to mainHandler.
	 */
	public void startCountdown() {
		countdownLayout.setVisibility(View.VISIBLE);
		countdownIcon.setVisibility(View.VISIBLE);
		countdownValue = 1;



		mainHandler.post(new CountdownRunnable(this));
	}

	/**
	 * The front camera path only changes the icon and never calls setCameraFlashlight; a value
	 * outside 0 to 2 leaves the icon unchanged. On the back camera, an index at or past the list
	 * size does nothing. For example, the list [off, auto, on, torch] with flashMode 1 selects
	 * auto. Torch shares the on icon.
	 */
	public void applyFlashMode(int flashMode) {
		ArrayList<String> list = cameraView.getFlashLightList();
		if (cameraView.isFrontFacing()) {
			switch (flashMode) {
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

		} else if (!cameraView.isFrontFacing()) {
			if (flashMode < list.size()) {
				if (list.get(flashMode).equals(Camera.Parameters.FLASH_MODE_AUTO)) {
					topContainer.setFlashState(View.VISIBLE, R.drawable.cam_top_flash_auto);
					cameraView.setCameraFlashlight(Camera.Parameters.FLASH_MODE_AUTO);
				}
				if (list.get(flashMode).equals(Camera.Parameters.FLASH_MODE_OFF)) {
					topContainer.setFlashState(View.VISIBLE, R.drawable.cam_top_flash_off);
					cameraView.setCameraFlashlight(Camera.Parameters.FLASH_MODE_OFF);
				}
				if (list.get(flashMode).equals(Camera.Parameters.FLASH_MODE_ON)) {
					topContainer.setFlashState(View.VISIBLE, R.drawable.cam_btn_flash_on);
					cameraView.setCameraFlashlight(Camera.Parameters.FLASH_MODE_ON);
				}
				if (list.get(flashMode).equals(Camera.Parameters.FLASH_MODE_TORCH)) {
					topContainer.setFlashState(View.VISIBLE, R.drawable.cam_btn_flash_on);
					cameraView.setCameraFlashlight(Camera.Parameters.FLASH_MODE_TORCH);
				}
			}
		}
	}

	/**
	 * The isTakingPhoto check and CameraManager.canTakePhoto block a second shot while one is
	 * pending. hideTip(false) hides the tip without marking it permanently dismissed. Because &&
	 * binds tighter than ||, the screen lights for mode 2, or for mode 0 only when a light
	 * listener exists and reports dark.
	 */
	public void tryTakePhoto() {
		if (! cameraView.getIsTakingPhoto() && CameraManager.getInstance().canTakePhoto()) {
			hideTip(false);
			// The front camera has no flash: On, or Auto in the dark, lights the screen instead.
			if (cameraView.isFrontFacing() && (flashMode == 2 || flashMode == 0 && lightListener != null && ((LightSensorListener) lightListener).isDark())) {
				setOverlayVisibility(View.VISIBLE);
			}
			// The overlay and shutter pulse are shown before takePhoto starts, so they are already
			// on screen during capture.
			showShutterFlash();
			cameraView.takePhoto();

		}

	}

	private void showProgress() {
		if (progressLayout != null) {
			progressLayout.setVisibility(View.VISIBLE);
		}
	}

	public void hideProgress() {
		if (progressLayout != null) {
			progressLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Clearing the taking-photo flag reopens the tryTakePhoto guard.
	 */
	public void resetCapture() {
		cameraView.setIsTakingPhoto(false);
		countdownLayout.setVisibility(View.INVISIBLE);
	}

	/**
	 * Posts SaveErrorRunnable to the UI thread so it can be called from the picture callback on
	 * any thread. It needs an attached activity.
	 */
	public void showSaveError() {
		getActivity().runOnUiThread(new SaveErrorRunnable(this));
	}

	/**
	 * The indicator fades from 1 to 0 over 500 ms and reverses forever until hideFocusIndicator
	 * clears it. When focusing is true, it keeps its previous position.
	 */
	public void showFocusAnimation(float x, float y, boolean focusing) {
		focusIndicator.setVisibility(View.VISIBLE);

		Animation animation = new AlphaAnimation(1.0f, 0.0f);
		animation.setDuration(500);
		animation.setInterpolator(new LinearInterpolator());
		animation.setRepeatCount(Animation.INFINITE);
		animation.setRepeatMode(Animation.REVERSE);

		focusIndicator.startAnimation(animation);
		if (! focusing) {
			focusIndicator.setX(x);
			focusIndicator.setY(y);
		}
	}

	public void hideFocusIndicator() {
		focusIndicator.setVisibility(View.INVISIBLE);
		focusIndicator.clearAnimation();
	}

	/**
	 * Hides the focus indicator first, then loops a 100 ms pulse between alpha 1.0 and 0.3 until
	 * hideShutterFlash clears it.
	 */
	private void showShutterFlash() {
		hideFocusIndicator();
		shutterFlashView.setVisibility(View.VISIBLE);

		Animation animation = new AlphaAnimation(1.0f, 0.3f);
		animation.setDuration(100);
		animation.setInterpolator(new LinearInterpolator());
		animation.setRepeatCount(Animation.INFINITE);
		animation.setRepeatMode(Animation.REVERSE);

		shutterFlashView.startAnimation(animation);
	}

	public void hideShutterFlash() {
		shutterFlashView.setVisibility(View.INVISIBLE);
		shutterFlashView.clearAnimation();
	}

	private void showSwipeHint() {

		animateViewIn(hintIcon, R.anim.selfie_swipe_hint, false);
	}

	/**
	 * Restarts the preview that onPictureTaken stopped and clears the taking-photo flag, so the
	 * next shot is allowed again.
	 */
	public void resumePreview() {
		cameraView.startPreview();
		cameraView.setIsTakingPhoto(false);

		previewLayout.setVisibility(View.GONE);

		savingPhoto = false;
	}

	/**
	 * Passes the URI saved by the last onPictureTaken; it is null if no photo has been taken yet.
	 */
	public void sharePhoto() {
		if (callback != null) {
			callback.onSharePhoto(lastPhotoUri);
		}
		savingPhoto = false;
	}

	@Override
	public void onPictureTaken(byte[] data) {
		getActivity().runOnUiThread(new PictureTakenRunnable(this));

		int flag = CameraPrefs.getInt(CameraPrefs.KEY_TIP_STATE, InstaBeautyApplication.appContext, 1);
		if (flag != 2) {
			CameraPrefs.putInt(CameraPrefs.KEY_TIP_STATE, InstaBeautyApplication.appContext, 0);
		}

		int width = cameraView.getTakePicSize().width;
		int height = cameraView.getTakePicSize().height;
		PhotoSizeHelper.setMaxPhotoSize(height > width ? height : width);

		String photoPath = FileUtil.getFilePath(InstaBeautyApplication.appContext, "camphoto.bat");

		// A null path means no storage location was available, so the save is abandoned and the
		// error path runs.
		if (photoPath == null) {
			Toast.makeText(InstaBeautyApplication.appContext, "no sdcard!", Toast.LENGTH_SHORT).show();
			showSaveError();
		} else {
			String photoUri = Uri.fromFile(new File(photoPath)).toString();

			// Stored before saving so sharePhoto can use it later.
			lastPhotoUri = photoUri;

			cameraView.stopPreview();

			showProgress();

			// The preview stays stopped and the progress stays visible while CameraManager saves.
			// A false return means the save never started, so the error is shown at once.
			if (! CameraManager.getInstance().savePhoto(data, photoPath, new SavePhotoCallback(this, photoUri))) {
				showSaveError();
			}
		}
	}

	@Override
	public void onRecordingChanged(boolean isRecording) {
		getActivity().runOnUiThread(new RecordingRunnable(this));
	}

	/**
	 * Creates a new listener on every resume. On a device without a light sensor, lightListener
	 * keeps its earlier value, which is null the first time, so auto flash never lights the front
	 * screen there.
	 */
	private void registerLightSensor() {
		sensorManager = (SensorManager)getActivity().getSystemService(Context.SENSOR_SERVICE);
		lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
		if (lightSensor != null) {
			Log.e("SelfieCaptureFragment", "light sensor maximum = " + lightSensor.getMaximumRange());
			lightListener = new LightSensorListener(this);
			sensorManager.registerListener(lightListener, lightSensor,
					SensorManager.SENSOR_DELAY_UI);
		}
	}

	/**
	 * Only unregisters when both a listener and a sensor were found.
	 */
	private void unregisterLightSensor() {
		if (lightListener != null && lightSensor != null) {
			sensorManager.unregisterListener(lightListener, lightSensor);
		}
	}

	/**
	 * Moves the panel down 84 dp over 300 ms. Fill-after keeps it at the end position. tabsHidden
	 * is set as soon as the animation starts, not when it ends.
	 */
	public void slideFilterPanelOut() {
		filterContainer.clearAnimation();

		int distance = DensityUtil.dipToPx(InstaBeautyApplication.appContext, 84.0f);

		TranslateAnimation animation = new TranslateAnimation(0, 0, 0, distance);
		animation.setDuration(300);
		animation.setFillEnabled(true);
		animation.setFillAfter(true);
		animation.setAnimationListener(new SlideOutAnimationListener(this));
		filterPanel.startAnimation(animation);
		tabsHidden = true;
	}

	/**
	 * The reverse of slideFilterPanelOut: moves the panel from 84 dp below back to its place,
	 * marking the tabs shown immediately.
	 */
	public void slideFilterPanelIn() {
		filterPanel.clearAnimation();

		int distance = DensityUtil.dipToPx(InstaBeautyApplication.appContext, 84.0f);

		TranslateAnimation animation = new TranslateAnimation(0, 0, distance, 0);
		animation.setDuration(300);
		animation.setFillEnabled(true);
		animation.setFillAfter(true);
		animation.setAnimationListener(new SlideInAnimationListener(this));
		filterPanel.startAnimation(animation);
		tabsHidden = false;
	}

	/**
	 * Only state 0 shows the tip view and starts its animation with the selfie_new_func_tip text.
	 */
	private void showTip(int state) {
		if (state == 0) {
			tipView.setVisibility(View.VISIBLE);
			int[] location = new int[2];
			topContainer.findViewById(R.id.button_setting).getLocationOnScreen(location);
			int btnWidth = topContainer.findViewById(R.id.button_setting).getWidth();
			int btnHeight = topContainer.findViewById(R.id.button_setting).getHeight();
			Rect rect = new Rect(location[0], location[1] + btnHeight / 3, btnWidth
					+ location[0], location[1] + btnHeight + btnHeight / 3);
			tipView.startSwipeViewAnim(getResources().getText(R.string.selfie_new_func_tip).toString(), null);
		}
	}

	/**
	 * Always hides the view if present. The preference moves from 0 to 2 only when hidePermanent
	 * is true; states 1 and 2 are never changed here.
	 */
	public void hideTip(boolean hidePermanent) {
		int flag = CameraPrefs.getInt(CameraPrefs.KEY_TIP_STATE, InstaBeautyApplication.appContext, 1);
		if (flag == 0 && hidePermanent) {
			CameraPrefs.putInt(CameraPrefs.KEY_TIP_STATE, InstaBeautyApplication.appContext, 2);
		}
		if (tipView != null) {
			tipView.setVisibility(View.GONE);
		}
	}

	/**
	 * Needs rootLayout already bound; bindViews calls it after the lookup.
	 */
	private void observeLayout() {
		rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutHandler(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (data != null) {
			Uri uri = data.getData();
			if (uri != null) {
				String image = uri.toString();
				if (image != null) {
					if (callback != null) {
						callback.onImageSelected(takePhotoState, selectedFilter, softenLevel, image, false, false, requestCode);
					}
				}
			}
		}
	}

	/**
	 * Shows at most once per install, since the tutorial flag is written false right after the
	 * dialog is shown. Clearing FLAG_DIM_BEHIND keeps the camera preview undimmed behind it.
	 */
	public void showFirstRunDialog() {

		showTipDialog = CameraPrefs.getBoolean(CameraPrefs.KEY_SHOW_TUTORIAL, InstaBeautyApplication.appContext, true);
		if (showTipDialog && getActivity() != null) {
			tutorialDialog = new AlertDialog.Builder(getActivity()).create();
			tutorialDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			tutorialDialog.setCanceledOnTouchOutside(true);
			tutorialDialog.show();
			View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_selfie_tutorial, null);
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			Button confirmButton = dialogView.findViewById(R.id.button_tutorial_ok);
			if (DensityUtil.isSmallScreen()) {

			}
			confirmButton.setOnClickListener(new FirstRunClickListener(this));
			tutorialDialog.setContentView(dialogView, params);
			CameraPrefs.putBoolean(CameraPrefs.KEY_SHOW_TUTORIAL, InstaBeautyApplication.appContext, false);
		}
	}

	public void startBeginAnim() {
		beginAnimView.startAnim();
	}

	/**
	 * The view is made visible before its animation starts so the animation can be seen.
	 * ViewAnimationListener receives the fullAnimation flag and the view.
	 */
	private void animateViewIn(View view, int animId, boolean fullAnimation) {

		view.setVisibility(View.VISIBLE);

		Animation animation = AnimationUtils.loadAnimation(InstaBeautyApplication.appContext, animId);
		animation.setAnimationListener(new ViewAnimationListener(this, fullAnimation, view));
		view.startAnimation(animation);
	}

	public SimpleDialogFragment pipDialog;

	/**
	 * The event is logged on every call, but the dialog is built and shown only while pipDialog is
	 * null and an activity is attached.
	 */
	public void showPipPromo() {
		FlurryAgent.logEvent("MagADBtnToPIPShow");

		if (pipDialog == null && getActivity() != null) {
			pipDialog = new SimpleDialogFragment();
			pipDialog.setShowCancel(true);
			pipDialog.setCancelText("Cancel");
			pipDialog.setConfirmText("Get");
			pipDialog.setTitleText(getResources().getString(R.string.pip_promo_title));
			pipDialog.setMessageText("Download PIPCamera to get more effects.");
			pipDialog.setDialogCallback(pipListener);
			pipDialog.show(getActivity().getSupportFragmentManager(), "SelfieCaptureFragment");
		}
	}

	DialogCallback pipListener = new PipDialogCallback(this);

	/**
	 * Opens the link in the in-app browser activity, passing it in the webUriString extra; does
	 * nothing when detached.
	 */
	public void openAdLink() {

		if (getActivity() != null) {
			Intent detailActivityIntent = new Intent(getActivity(), TWebBrowActivity.class);
			detailActivityIntent.putExtra("webUriString", "https://ad.apps.fm/AD_LINK_ID");
			startActivity(detailActivityIntent);
		}
	}

	/**
	 * CAPTURE_BEAUTY is the default. CAPTURE_FILTER makes onResume restore a saved filter, the
	 * other states clear it on resume, and CAPTURE_MAKEUP is set by bindViews in makeup mode.
	 */
	public enum EnumTakePhotoState {
		CAPTURE_NONE,
		CAPTURE_BEAUTY,
		CAPTURE_FILTER,
		CAPTURE_MAKEUP,
		CAPTURE_MAGIC
	}

}
