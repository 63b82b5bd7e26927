/*
 * Runs a full-screen camera screen with a live preview, flash, fill-light and camera-switch
 * controls, a settings menu, and capture by button, screen tap or volume key, optionally after a
 * three-second countdown. The camera is opened in onResume and released in onPause, and mCamera is
 * null between the two, so every handler that touches it checks for null first. JPEG bytes from
 * the camera go to takePictureTask, which rotates and mirrors them, writes a file in the
 * background, and then either opens FotoBeautyActivity or, in continuous mode, appends the photo
 * to two parallel lists that the next-step button hands to contiCapturePhotoEditActivity1. The
 * disabled state of the capture controls, mTakingPhoto and isDoingDelayCapture keep captures from
 * overlapping. mDestroyed stops late callbacks once onDestroy has run.
 */
package com.brinedor.beautyui.gpuimage.sample.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.hardware.Camera;
import android.hardware.Camera.AutoFocusCallback;
import android.hardware.Camera.CameraInfo;
import android.hardware.Camera.Face;
import android.hardware.Camera.FaceDetectionListener;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.PictureCallback;
import android.hardware.Camera.ShutterCallback;
import android.hardware.Camera.Size;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.flurry.android.FlurryAgent;
import com.brinedor.beautyui.FotoBeautyActivity;
import com.brinedor.beautyui.FotobeautyEngineResource;
import com.brinedor.comlib.TCommUtil;
import android.os.AsyncTask;
import com.brinedor.fotobeauty.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 不带美化功能的拍照界面
 * 
 */
public class ActivityCameraNoRealtime extends Activity implements OnClickListener {
	private static final int PHOTO_PICKED_WITH_DATA = 3021;
	private static String TAG="ActivityCameraNoRealtime";
	/**
	 * Intent extra key read in onCreate. true keeps single-capture mode, where each photo opens
	 * the editor, and false selects continuous mode, where photos accumulate until next step is
	 * pressed.
	 */
	public static String IsOneCaptureStr="IsOneCaptureInfo1";
	/**
	 * Preference keys written by the settings quick action and read again on every capture or tap,
	 * so a change applies to the next shot without restarting the screen.
	 */
	private static String ACTIVITY_CAMERA_SETTING_DELAY_CAPTURE="CameraSettingDelayCapture";
	private static String ACTIVITY_CAMERA_SETTING_CLICK_SCREEN_CAPTURE="CameraSettingClickScreenCapture";
	
	
	private Preview mPreview;
	private ImageButton mBtnCaptureImg;
	private FrameLayout mSurViewcontainer;   //相机预览渲染显示  父view
	
	private RelativeLayout capturePhotoToolbar;
	private ImageView mCameraFillLight;
	private ImageView mCameraFlash;
	ImageView FaceRectview;
	private ImageView img_camera_setting;
	private View mCameraSwitch;
	private ImageView mTouchFocus;
	private ImageView mImgDelayCapture;
	private boolean IsFillLightFlag;
	private FrameLayout mSurfaceviewContainer;
	
	private View mViewUseToFillLight;
	private TextView mTxtPhotoCount;
	
	
	private boolean IsOneCapture;
	int numberOfCameras;
	/**
	 * Index of the camera in use, from 0 to numberOfCameras-1. onCreate points it at a
	 * front-facing camera if there is one, and switchCamera advances it cyclically.
	 */
	int cameraCurrentlyLocked = 0;
	Camera mCamera;
	/**
	 * Parallel to switchFlashStateBtnImg and indexed by currentFlashState: 0 is off, 1 is on, 2 is
	 * auto.
	 */
	private String[] switchFlashState={Parameters.FLASH_MODE_OFF,Parameters.FLASH_MODE_ON,Parameters.FLASH_MODE_AUTO};
	private int[] switchFlashStateBtnImg={R.drawable.btn_flash_off,R.drawable.btn_flash_on,R.drawable.btn_flash_auto};

	int currentFlashState=0;
	
	/**
	 * Number of photos saved in continuous mode since the last next step. It drives the counter
	 * text and the visibility of the next-step button.
	 */
	private int photoCount = 0;
	
	
	private FrameLayout mBtnNextStempContainer;
	private ImageView mBtnNextStep;
	
	
	@Override
    public void onBackPressed (){
		super.onBackPressed();
		LayoutParams layout = getWindow().getAttributes();
		layout.screenBrightness = LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
		getWindow().setAttributes(layout);
	}
	
	
	
	
	/**
	 * Always requests single-capture mode, because the extra is written as true.
	 */
	public static void startActivityForResult(Activity callActivity,int requestCode){
		Intent i=new Intent(callActivity ,  ActivityCameraNoRealtime.class);  //能拍照的
		i.putExtra(IsOneCaptureStr, true);
		callActivity.startActivityForResult(i, requestCode);
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
    	getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_camera1);
        
        
        //创建预览view  其中包括相机预览区域  surfaceview
        mPreview = new Preview(this,new Preview.previewCallBack() {
			@Override
			public void setToolbar(Camera.Size size) {
				setScreenCaptureButtonToolBar1(size);
			}
			@Override
			public void setFlashButtonVisiable(int visiable) {
				mCameraFlash.setVisibility(visiable);							
			}
		});
        
        //获取预览区域所在父view  并添加相机预览区域  surfaceview
        mSurViewcontainer=(FrameLayout)findViewById(R.id.surfaceViewcontainer);
        mSurViewcontainer.addView(mPreview);
        
        
        numberOfCameras = Camera.getNumberOfCameras();
        // Find the ID of the front camera
        CameraInfo cameraInfo = new CameraInfo();
        // The loop keeps the last front-facing index it finds. With no front camera,
        // cameraCurrentlyLocked stays 0, the first camera.
        for (int i = 0; i < numberOfCameras; i++) {
        	try {
        		Camera.getCameraInfo(i, cameraInfo);
			} catch (Exception e) {
				e.printStackTrace();
				Crashlytics.logException(e);
				ActivityCameraSettingCorrectAllDlg.showNoFoundCameraDig(this);
				finish();
			}
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            	cameraCurrentlyLocked = i;
            }
        }
        
        
        
        
        IsFillLightFlag=false;
        
        capturePhotoToolbar=(RelativeLayout)findViewById(R.id.capturePhoto_toolbar);
   
        mTouchFocus = (ImageView)findViewById(R.id.img_touch_focus);
        mImgDelayCapture=(ImageView)findViewById(R.id.img_delay_capture);        
        img_camera_setting=(ImageView)findViewById(R.id.img_setting_camera);
        img_camera_setting.setOnClickListener(this);
        
        mViewUseToFillLight=findViewById(R.id.view_filllight_use);
        mViewUseToFillLight.setVisibility(View.INVISIBLE);
        mCameraFillLight=(ImageView)findViewById(R.id.img_brightness_camera);
        mCameraFillLight.setOnClickListener(this);
        mCameraFlash=(ImageView)findViewById(R.id.img_flash_camera);
        mCameraFlash.setOnClickListener(this);
        mCameraSwitch=findViewById(R.id.img_switch_camera);
        mCameraSwitch.setOnClickListener(this);
        mBtnCaptureImg=(ImageButton)findViewById(R.id.button_capture);
        mBtnCaptureImg.setOnClickListener(this);
        mSurfaceviewContainer=(FrameLayout)findViewById(R.id.surfaceViewcontainer);
        mSurfaceviewContainer.setOnTouchListener(surfaceViewTouchListener);
        mSurfaceviewContainer.setOnClickListener(surfaceViewClickListener);
        
        // With fewer than two cameras the switch button is removed and the flash button is
        // anchored to the right edge with a 10dp margin.
        if (numberOfCameras<2) {
        	mCameraSwitch.setVisibility(View.GONE);
        	FrameLayout.LayoutParams  params=new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
   			params.rightMargin=TCommUtil.dip2px(this, 10);
   			params.gravity=Gravity.RIGHT;
   			mCameraFlash.setLayoutParams(params);
		}
        
        
        
        //获取拍照的模式是单次还是多次
        // A missing extra means single-capture mode.
        IsOneCapture=getIntent().getBooleanExtra(IsOneCaptureStr, true);
        
        
        
        
        
        mTxtPhotoCount=(TextView)findViewById(R.id.txt_photo_count);
        mBtnNextStempContainer=(FrameLayout)findViewById(R.id.next_step_container);
        // Hidden until the first continuous-mode photo is saved, which onPostExecute detects when
        // photoCount is still 0.
        mBtnNextStempContainer.setVisibility(View.INVISIBLE);
        mBtnNextStep=(ImageView)findViewById(R.id.btn_next_step);
        mBtnNextStep.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {


				FlurryAgent.logEvent("camera_nextstep_click");
				
				if (fotobeautySettingActivity.getIsCheckedSharedPreference(fotobeautySettingActivity.SETTING_CONTINUSCAPTURE_ISCHECKED,ActivityCameraNoRealtime.this)) {
					Toast.makeText(ActivityCameraNoRealtime.this, R.string.save_photo, Toast.LENGTH_SHORT).show();

				}
				
				// The editor receives both parallel lists: file URIs, and one info map per photo
				// at the same index. The hasTwoPictureSizes flag is set only when Preview reports
				// more than one size.
				Intent intent=new Intent(ActivityCameraNoRealtime.this,contiCapturePhotoEditActivity1.class);
				if (mPreview.getAllsizesCount()>1) {
					intent.putExtra(contiCapturePhotoEditActivity1.hasTwoPictureSizes, true);
				}
				
				intent.putStringArrayListExtra(contiCapturePhotoEditActivity1.capturePhotoUrlsStr, capturePhotosList);
				intent.putExtra(contiCapturePhotoEditActivity1.capturePhotosInfoStr, capturePhotosListInfo);
				startActivity(intent);
				// One second after the editor starts, continuous mode drops the counter and both
				// lists and hides the button, so the next session starts empty. Single-capture
				// mode keeps them.
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						
						
						if (!IsOneCapture) {
							photoCount=0;
							capturePhotosList.clear();
							capturePhotosListInfo.clear();
							runOnUiThread(new Runnable() {

								@Override
								public void run() {
									mBtnNextStempContainer.setVisibility(View.INVISIBLE);
									
								}
							});

						}
						
					}
				}, 1000);
				}
		});
        FaceRectview=(ImageView) findViewById(R.id.find_face_rect);

    }

	
	@Override
    protected void onResume() {
        super.onResume();
        
        //隐藏相机的人脸框
        FaceRectview.setVisibility(View.INVISIBLE);
        
        
        // The camera_photo_temp folder under the engine temp dir is removed recursively on every
        // resume. Any failure is only printed.
        try {
			File mediaStorageDir = new File(FotobeautyEngineResource.getTempDirPath(this)
					+ "/camera_photo_temp");
			if (mediaStorageDir.exists()) {
				delete(mediaStorageDir);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
        
        
        
        
        
        //将屏幕亮度最高
        LayoutParams layout = getWindow().getAttributes();
		// Full brightness while the camera is shown. onBackPressed sets BRIGHTNESS_OVERRIDE_NONE
		// to return to the system setting.
		layout.screenBrightness = LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
		getWindow().setAttributes(layout);
        
        
		// Open the selected camera, falling back to the default one.
        try {
            mCamera = Camera.open(cameraCurrentlyLocked);
		} catch (Exception e) {
			// If the fallback open also fails, the dialog is shown and the method returns with
			// mCamera still null. The capture paths then only re-enable controls instead of
			// shooting.
			try {
				mCamera = Camera.open();
			} catch (Exception e2) {
				Crashlytics.logException(e2);
				ActivityCameraSettingCorrectAllDlg.showNoFoundCameraDig(this);
				return;

			}



		}
        try {
    		// The rotation is the stored per-facing preview correction plus the display-based
    		// orientation. It is kept unreduced and reduced mod 360 only when applied, so a
    		// correction of 90 plus 270 gives setDisplayOrientation(0).
    		boolean isFront=isFrontCamera(cameraCurrentlyLocked);
			displayRotation=sharePreferenceHelp.getPreviewDegree(isFront, this)+getCameraDisplayOrientation(cameraCurrentlyLocked);
			mCamera.setDisplayOrientation(displayRotation%360);
			// Runs before Preview gets the camera, so the first-start correction hint can appear
			// for the newly opened camera.
			firstOpenCamHelp();
			mPreview.setCamera(mCamera);
			
			//人脸识别
			startfaceDetection();
		} catch (Exception e) {
			Crashlytics.logException(e);
		}
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Preview is detached before release so it stops using the camera first. mCamera is
        // cleared in finally, so even a failed release leaves null and onResume opens a fresh
        // camera.
        if (mCamera != null) {
        	
        	try {
        		mPreview.setCamera(null);
				mCamera.setPreviewCallback(null);
				mCamera.release();
			} catch (Exception e) {
				Crashlytics.logException(e);
			}finally{
				mCamera = null;
			}    
        }
        // The correction dialog was built with the camera that has just been released, so it is
        // torn down as well.
        if (dlg!=null) {
			dlg.deleteAllDlg();
			dlg=null;
		}
    }
	
	
	
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		// Only the flag and icon change here. The white fill view is shown in takePicture and
		// hidden again in onPreExecute.
		case R.id.img_brightness_camera:
			FlurryAgent.logEvent("camera_brightness_click");
			if (IsFillLightFlag) {
				mCameraFillLight.setImageResource(R.drawable.btn_light_off);
				IsFillLightFlag=false;
			}else {
				mCameraFillLight.setImageResource(R.drawable.btn_light_on);
				IsFillLightFlag=true;
			}
			break;
		case R.id.img_switch_camera:
			FlurryAgent.logEvent("camera_switch_click");
			// switchCamera and face detection share one try, so any failure while switching shows
			// the no-camera dialog and skips face detection.
			try {
				switchCamera();
				//人脸识别
				startfaceDetection();
			
			} catch (Exception e) {
				Crashlytics.logException(e);
				e.printStackTrace();
				ActivityCameraSettingCorrectAllDlg.showNoFoundCameraDig(this);
			}
			
			break;
		case R.id.img_flash_camera:
			FlurryAgent.logEvent("camera_flash_click");
			if (mCamera!=null) {
				try {
					Parameters param=mCamera.getParameters();
					// Cycles off to on to auto and back. From auto, 2 plus 1 is 3, and 3 mod 3 is
					// 0, which is off. Preview gets the same index.
					currentFlashState++;
					currentFlashState=currentFlashState%3;
					mCameraFlash.setImageResource(switchFlashStateBtnImg[currentFlashState]);
					param.setFlashMode(switchFlashState[currentFlashState]);
					mCamera.setParameters(param);
					mPreview.setCurrentFlashState(currentFlashState);
				} catch (Exception e) {
					e.printStackTrace();
					Crashlytics.logException(e);
				}
			}
			
			break;
		case R.id.img_setting_camera:
				FlurryAgent.logEvent("camera_setting_click");
				// The menu is anchored at the left edge, just below the settings button. Each
				// callback stores its toggle at once, and the initial checked states are read from
				// the same preferences before showing.
				int x = 0;
				int y = img_camera_setting.getBottom();
				cameraSettingQuickaction  quickaction=new cameraSettingQuickaction(this, new cameraSettingQuickaction.onQuickActionCallback() {
					@Override
					public void onDelayCaptureCallback(boolean IsDelayCapture1) {
						FlurryAgent.logEvent("camera_setting_delay_click");
						sharePreferenceHelp.setBooleanSharepreference(ACTIVITY_CAMERA_SETTING_DELAY_CAPTURE, IsDelayCapture1,ActivityCameraNoRealtime.this);
						
					}
					@Override
					public void onClickScreenCaptureCallback(boolean IsClickScreenCapture1) {
						FlurryAgent.logEvent("camera_setting_screen_capture_click");
						sharePreferenceHelp.setBooleanSharepreference(ACTIVITY_CAMERA_SETTING_CLICK_SCREEN_CAPTURE, IsClickScreenCapture1,ActivityCameraNoRealtime.this);
					}
					@Override
					public void onCorrectOrientationCallback() {
						FlurryAgent.logEvent("camera_setting_correct_click");
						openCorrectCameraView();						
					}
					
					@Override
					public void onAutoBlemishCallback(boolean isAutoBlemish) {
						FlurryAgent.logEvent("camera_setting_autoblemish_click");
						fotobeautySettingActivity.setIsCheckedSharePreference(fotobeautySettingActivity.AUTO_BLEMISH_ON, isAutoBlemish,ActivityCameraNoRealtime.this);
					}
					
					@Override
					public void onAutoBeautyCallback(boolean isAutoBeauty) {
						FlurryAgent.logEvent("camera_setting_autobeauty_click");
						fotobeautySettingActivity.setIsCheckedSharePreference(fotobeautySettingActivity.AUTO_BEAUTY_ON, isAutoBeauty,ActivityCameraNoRealtime.this);
						
					}
					@Override
					public void onAutoEyebagCallback(boolean isAutoEyebag) {
						FlurryAgent.logEvent("camera_setting_autoeyebag_click");
						fotobeautySettingActivity.setIsCheckedSharePreference(fotobeautySettingActivity.AUTO_EYEBAG_ON, isAutoEyebag,ActivityCameraNoRealtime.this);
					}
				});
				
				
				
				
				
				boolean isDelayCap=sharePreferenceHelp.getBooleanSharePreference(this, ACTIVITY_CAMERA_SETTING_DELAY_CAPTURE, false);
				boolean isTapScreen=sharePreferenceHelp.getBooleanSharePreference(this, ACTIVITY_CAMERA_SETTING_CLICK_SCREEN_CAPTURE, false);
				boolean isAutoblemish=fotobeautySettingActivity.getIsCheckedSharedPreference(fotobeautySettingActivity.AUTO_BLEMISH_ON,this);
				boolean isAutobeauty=fotobeautySettingActivity.getIsCheckedSharedPreference(fotobeautySettingActivity.AUTO_BEAUTY_ON,this);
				boolean isAutoEyebag=fotobeautySettingActivity.getIsCheckedSharedPreference(fotobeautySettingActivity.AUTO_EYEBAG_ON,this);
				quickaction.setInitData(isDelayCap, isTapScreen, isAutoblemish, isAutobeauty, isAutoEyebag,IsOneCapture);
				

				quickaction.setIsDelayCapture(sharePreferenceHelp.getBooleanSharePreference(this, ACTIVITY_CAMERA_SETTING_DELAY_CAPTURE, false));
				if (!mDestroyed) {
					 quickaction.showQuickAction(x, y);
				}
				break;
		case R.id.button_capture:
			FlurryAgent.logEvent("camera_capture_click");
			onCapturePictuerClicked();
			break;
		default:
			break;
		}
	}

	/**
	 * The current camera is stopped, detached and released before the next index is opened. The
	 * index advances only after open succeeds, so a failed open leaves it unchanged and mCamera
	 * null.
	 */
	private void switchCamera() throws Exception {
		if(mCamera != null){
			mCamera.stopPreview();
			mPreview.setCamera(null);
			mCamera.release();
			mCamera = null;
		}

		// Wraps around: with two cameras, index 1 becomes (1+1)%2 = 0.
		mCamera = Camera.open((cameraCurrentlyLocked+1)%numberOfCameras);
		cameraCurrentlyLocked = (cameraCurrentlyLocked+1)%numberOfCameras;

		firstOpenCamHelp();
		boolean isFront=isFrontCamera(cameraCurrentlyLocked);
		displayRotation=sharePreferenceHelp.getPreviewDegree(isFront, this)+getCameraDisplayOrientation(cameraCurrentlyLocked);
		mCamera.setDisplayOrientation(displayRotation%360);
		// Tell Preview to change to the new camera.
		mPreview.switchCamera(mCamera);


	
	
	}
	
	
	/**
	 * Sizes the preview and the capture toolbar from the chosen preview size. The size is
	 * landscape, so its height maps to the screen width.
	 */
	private void setScreenCaptureButtonToolBar1(Size optimalSize){

		DisplayMetrics displayM = getResources().getDisplayMetrics();
		// Usable height is the screen height minus 44dp.
		int displayHeight = displayM.heightPixels - TCommUtil.dip2px(this, 44);
		int displayWidth = displayM.widthPixels;
		System.out.println("optimalSize:"+optimalSize);
		// Example: width 1080 and size 1280x720 give 1080/720*1280 = 1920 pixels of preview
		// height.
		int optimalHeightOnScreen = (int) ( (double) displayWidth / optimalSize.height * optimalSize.width);
	
		int captureButtonMinHeight = TCommUtil.dip2px(this, 60);
		
		FrameLayout.LayoutParams paramsPreview  = (FrameLayout.LayoutParams)mSurfaceviewContainer.getLayoutParams();
		RelativeLayout.LayoutParams paramsToolbar = (RelativeLayout.LayoutParams)capturePhotoToolbar.getLayoutParams();
		
		
		// If at least 60dp is left below the preview, the preview gets that gap as its bottom
		// margin and the toolbar fills it. With a 2208px usable height, 1920 < 2208-180, so both
		// get 288. Otherwise the preview keeps its computed height and the toolbar is held at
		// 60dp.
		if (optimalHeightOnScreen < (displayHeight-captureButtonMinHeight) ) {
			
			Log.e("", "opt:"+(displayHeight - optimalHeightOnScreen));
			paramsPreview.bottomMargin = displayHeight - optimalHeightOnScreen;
			paramsToolbar.height = displayHeight - optimalHeightOnScreen;
			
			
		}else{

			
			paramsPreview.height = optimalHeightOnScreen;
			paramsToolbar.height = captureButtonMinHeight;
		}
		capturePhotoToolbar.setLayoutParams(paramsToolbar);
		mSurfaceviewContainer.setLayoutParams(paramsPreview);			
			
	}
	
	
	/**
	 * Shows the focus indicator while an auto-focus runs and hides it in the callback. Without
	 * FOCUS_MODE_AUTO the indicator is hidden and no focus is requested.
	 */
	private void cameraAutoFocus(int Xpos,int Ypos){

		
		// Use mCamera only when it is available.
		if (mCamera != null) {
					if (mCamera.getParameters().getSupportedFocusModes() != null &&
							mCamera.getParameters().getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
						mTouchFocus.setVisibility(View.VISIBLE);
					    mCamera.autoFocus(new AutoFocusCallback(){
					        @Override
					        public void onAutoFocus(boolean success, Camera camera) {
					        	mTouchFocus.setVisibility(View.INVISIBLE);
					        }
					    });
					} else {
						mTouchFocus.setVisibility(View.INVISIBLE);
					}

		}
	
	}
	
	private boolean isPreViewRunning=false;
	/**
	 * Set in ToTakePicture and cleared in onPreExecute. It blocks a second takePicture while the
	 * camera is still busy with the first.
	 */
	private boolean mTakingPhoto=false;
	/**
	 * Set when a countdown starts and cleared in onPostExecute or when no camera is found, so only
	 * one countdown runs at a time.
	 */
	private boolean isDoingDelayCapture=false;
	
	
	
	private OnClickListener surfaceViewClickListener =new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// A tap captures only when the tap-to-capture preference is on. Otherwise the touch
			// listener treats the tap as a focus request.
			boolean clickScreenCapture=sharePreferenceHelp.getBooleanSharePreference(ActivityCameraNoRealtime.this,ACTIVITY_CAMERA_SETTING_CLICK_SCREEN_CAPTURE, false);
			if (clickScreenCapture) {
				onCapturePictuerClicked();
			}
		}
	};
	
	private OnTouchListener surfaceViewTouchListener=new OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Offsets are measured from the container centre, and Y is raised by half the
			// indicator height. They become the indicator's margins.
			int Xpos=(int)event.getX()-mSurfaceviewContainer.getWidth()/2;
			int Ypos=(int)event.getY()-mSurfaceviewContainer.getHeight()/2-mTouchFocus.getHeight()/2;
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				boolean clickScreenCapture=sharePreferenceHelp.getBooleanSharePreference(ActivityCameraNoRealtime.this,ACTIVITY_CAMERA_SETTING_CLICK_SCREEN_CAPTURE, false);
				// With tap-to-capture on, touches skip focusing so the click listener can shoot
				// instead.
				if (!clickScreenCapture) {
					FrameLayout.LayoutParams params=(FrameLayout.LayoutParams)mTouchFocus.getLayoutParams();
					params.leftMargin=Xpos;
					params.topMargin=Ypos;
					mTouchFocus.setLayoutParams(params);

					
					try {
						cameraAutoFocus(Xpos, Ypos);
					} catch (Exception e) {
						Crashlytics.logException(e);
						e.printStackTrace();
					}
				}
				
				
				break;

			default:
				
				break;
			}
		// Returning false leaves the event to the view, so the click listener still fires on the
		// same tap.
		return false;
		}
	};
	
	
	private int counter = 1;
	private Handler mHandler=new Handler(); 
	/**
	 * Countdown driven by counter, which onCapturePictuerClicked resets to 1. The first run is
	 * posted at once and shows 3, then 2 and 1 follow one second apart. At 4 it hides the badge
	 * and shoots about three seconds after the press. After counter reaches 5 nothing is reposted.
	 */
	private Runnable runnable = new Runnable() {

		public void run() {
			switch (counter) {
			case 1:
				mImgDelayCapture.setBackgroundResource(R.drawable.gr_counter3);
				break;				
			case 2:
				mImgDelayCapture.setBackgroundResource(R.drawable.gr_counter2);
				break;
			case 3:
				mImgDelayCapture.setBackgroundResource(R.drawable.gr_counter1);
				break;
			case 4:
				mImgDelayCapture.setVisibility(View.INVISIBLE);
				if (!mDestroyed) {
					ToTakePicture();
				}
				
			default:
				break;
			}
			counter++;
			if (counter < 5) {
				mHandler.postDelayed(this, 1000);
			}
		}
	};
	
	
	
	

	
	private void ToTakePicture(){
		// Shoots only with an open camera and no shot in flight. With no camera it re-enables the
		// controls itself, because no task will reach onPostExecute to do it.
		if (mCamera !=null && !mTakingPhoto) {
			mTakingPhoto=true;
			takePicture();
		} else if (mCamera == null) {
			mBtnCaptureImg.setEnabled(true);
			mBtnNextStep.setEnabled(true);
			mSurfaceviewContainer.setEnabled(true);
			isDoingDelayCapture=false;
		}
	}
	
	private void onCapturePictuerClicked(){
		// The controls stay disabled until onPostExecute, or until no camera is found.
		mSurfaceviewContainer.setEnabled(false);
		mBtnCaptureImg.setEnabled(false);
		mBtnNextStep.setEnabled(false);	

		boolean isDelayCap=sharePreferenceHelp.getBooleanSharePreference(ActivityCameraNoRealtime.this, ACTIVITY_CAMERA_SETTING_DELAY_CAPTURE, false);
		// A press while a countdown is running only re-disables the controls. The running
		// countdown still takes the picture.
		if (isDelayCap) {
			// Stops a second press from starting a parallel countdown. The flag is cleared in
			// onPostExecute, or when no camera is found.
			if (!isDoingDelayCapture) {
				isDoingDelayCapture=true;			
				mImgDelayCapture.setBackgroundResource(R.drawable.gr_counter3);
				mImgDelayCapture.setVisibility(View.VISIBLE);
				counter = 1;
				System.out.println("mHandler");
				mHandler.post(runnable);
			}

		}else {
			ToTakePicture();
		}
	}
	
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	  boolean bRet;
	  // Volume keys are consumed by returning true, so they never change the volume here. They
	  // trigger a capture only while the capture button is enabled, which is false during a
	  // capture.
	  if ((event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN) || (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP)) {
	  //判断音量加减键，监听器调用拍照  
	  if (mBtnCaptureImg.isEnabled()) {
	    onCapturePictuerClicked();
	  }
	    bRet=true;
	} else {
	    bRet = super.onKeyDown(keyCode, event);
	  }
	  return bRet;
	}
	
	
	
	MediaPlayer _shootMP = null;
	
	public void shootSound()
	{
	    AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
	    int volume = audioManager.getStreamVolume( AudioManager.STREAM_MUSIC );

	    // The click plays only when the music stream volume is above zero. The player is created
	    // once, reused, and not restarted while playing.
	    if (volume != 0)
	    {
	        if (_shootMP == null)
	            _shootMP = MediaPlayer.create(this, Uri.parse("file:///system/media/audio/ui/camera_click.ogg"));
	        if (_shootMP != null && !_shootMP.isPlaying())
	            _shootMP.start();
	    }
	    
	}
	
	/**
	 * Turns one JPEG into a saved file. The constructor runs on the thread delivering
	 * onPictureTaken, and it decodes, rotates and mirrors there. doInBackground only writes the
	 * file. onPreExecute and onPostExecute update the screen.
	 */
	class takePictureTask extends AsyncTask<Void, String, File>{
		
		/**
		 * Mode captured when the shot was taken, so a later change to the activity field does not
		 * affect this photo.
		 */
		private boolean IsOneCapture;
		
		
		
		private Bitmap realImage;
		
		public takePictureTask(byte[] _data,boolean IsOneCapture1) {
			super();
			
			IsOneCapture=IsOneCapture1;
			
			// Empty data leaves realImage null, and doInBackground then returns null.
			if (_data.length != 0) {
				realImage = BitmapFactory.decodeByteArray(_data, 0, _data.length);
			}else {
				realImage=null;
			}
			

			

			
			CameraInfo info = new Camera.CameraInfo();
			Camera.getCameraInfo(cameraCurrentlyLocked, info);				
			// The stored picture correction for this camera is applied first, then front-camera
			// shots are mirrored horizontally. createBitmap filters while transforming.
			Matrix mtx = new Matrix();
			mtx.postRotate(ActivityCameraSettingCorrectAllDlg.getPictureDeltaDegree(cameraCurrentlyLocked, ActivityCameraNoRealtime.this));
			if (info.facing == CameraInfo.CAMERA_FACING_FRONT) {
				mtx.postScale(-1, 1);   // Horizontal Flip
			}
			if (realImage !=null) {
				realImage = Bitmap.createBitmap(realImage, 0, 0, realImage.getWidth(),realImage.getHeight(), mtx, true);
			}

		}
		
		@Override
		protected void onPreExecute() {
			if (!mDestroyed) {
				
			mViewUseToFillLight.setVisibility(View.INVISIBLE);
			mTakingPhoto=false;


			// The camera stops its preview after takePicture, so continuous mode restarts it here
			// to let the next shot be framed while the file is written.
			if (!IsOneCapture) {   //是连拍模式的话 拍照结束后重启预览
				mCamera.startPreview();
				startfaceDetection();
			}
			super.onPreExecute();
			}
		}
		
		@Override
		protected File doInBackground(Void... params) {
			if(mDestroyed){
				return null;
			}
			
			if (realImage==null) {
				FlurryAgent.onError(TAG+"008", "unexpected", "008");
				return null;
			}
			
			
			File pictureFile=null;
			try {					
					pictureFile = CameraActivityTool.getOutputMediaFile(IsOneCapture,getApplicationContext());

					if (pictureFile == null) {
						FlurryAgent.onError(TAG+"007", "unexpected", "007");

						runOnUiThread(new Runnable() {						
							@Override
							public void run() {
								Toast.makeText(getApplicationContext(), R.string.no_sd_card,Toast.LENGTH_SHORT).show();
							}
						});
						return null;

					}
					// try-with-resources closes the stream even if compress throws. JPEG quality
					// is 100.
					try (FileOutputStream fos = new FileOutputStream(pictureFile)) {
						realImage.compress(Bitmap.CompressFormat.JPEG, 100, fos);
						fos.flush();
					}
					if (pictureFile.getTotalSpace() == 0) {
						FlurryAgent.onError(TAG+"009", "unexpected", "009");

						return null;

					}
					if(mDestroyed){
						return null;
					}
					
					// The bitmap is recycled only after it has been written. A return before this
					// point leaves it to the garbage collector.
					if (realImage!=null && !realImage.isRecycled()) {
						realImage.recycle();
						realImage=null;
					}
			
					System.gc();
			
				
				
			} catch (Exception e) {
				Crashlytics.logException(e);
				pictureFile=null;
			}
			return pictureFile;

		}
		
		
		
		@Override
		protected void onPostExecute( final File pictureFile) {
			
			// Controls are re-enabled and the countdown flag is cleared first, whatever the
			// result, so a failed shot never leaves the screen locked.
			mBtnCaptureImg.setEnabled(true);
			mBtnNextStep.setEnabled(true);	
			mSurfaceviewContainer.setEnabled(true);	
			isDoingDelayCapture=false;
			
			
			// On failure without a camera the screen finishes. With one, preview and face
			// detection restart so shooting can go on.
			if (pictureFile == null) {
				Toast.makeText(getBaseContext(), R.string.no_sd_card,	Toast.LENGTH_SHORT).show();
				if (mCamera==null) {
					finish();
				}else {
					mCamera.startPreview();
					startfaceDetection();
				}
				return;
			}
			super.onPostExecute(pictureFile);
				
			
			String selectedImageUri = Uri.fromFile(pictureFile).toString();
			if (selectedImageUri == null) {
				if (mCamera==null) {
					finish();
				}else {
					mCamera.startPreview();
					startfaceDetection();
				}
				return;
			}
			// Single mode opens the editor. Continuous mode records the photo, and this screen
			// stays on the preview.
			if (IsOneCapture) {
				intentToFotoBeauty(pictureFile, selectedImageUri);
			}else {    //连拍模式：记录拍好的照片
				// The next-step button appears with the first photo of a session.
				if (photoCount==0) {
					mBtnNextStempContainer.setVisibility(View.VISIBLE);
				}
				photoCount++;
				mTxtPhotoCount.setText(String.valueOf(photoCount));
				// Each info map holds the file URI, a fixed beauty level of "0.7" and whether a
				// front camera took it. It is added at the same index as the URI in
				// capturePhotosList.
				HashMap<String, String> map=new HashMap<String, String>();				
				map.put(CameraActivityTool.capPhotosInfoUriStr,selectedImageUri);						
				map.put(CameraActivityTool.capPhotosInfoBeautyLevel, String.valueOf(0.7f));
				map.put(CameraActivityTool.photoIsFrontStr, String.valueOf(CameraLoader.isFrontCamera(cameraCurrentlyLocked)));
			    capturePhotosListInfo.add(map);

				capturePhotosList.add(selectedImageUri);

			}
		}
		
		
		
		/**
		 * Passes the file URI string and isFromCamera=true to FotoBeautyActivity. This screen is
		 * not finished, so returning from the editor resumes the camera.
		 */
		private void intentToFotoBeauty(final File pictureFile,String selectedImageUri){
				if (fotobeautySettingActivity.getIsCheckedSharedPreference(fotobeautySettingActivity.SETTING_ONECAPTURE_ISCHECKED,ActivityCameraNoRealtime.this)) {
					Toast.makeText(getBaseContext(), R.string.camera_save_photo,Toast.LENGTH_SHORT).show();
				}
				
								
					Intent intent=new Intent(ActivityCameraNoRealtime.this,FotoBeautyActivity.class);
					intent.putExtra(FotoBeautyActivity.SelectedImageUri,selectedImageUri);
					intent.putExtra("isFromCamera", true);

					startActivity(intent);
			            
		}
		
	}
	
	/**
	 * Shows the fill view when fill light is on, then shoots. If the camera is gone it re-enables
	 * the controls, because no task will.
	 */
	private void takePicture() {

			if(IsFillLightFlag){
				mViewUseToFillLight.setVisibility(View.VISIBLE);
			}


			if(mDestroyed){
				return;
			}
			
			if (mCamera == null) {
				mBtnCaptureImg.setEnabled(true);	
				mBtnNextStep.setEnabled(true);	
				mSurfaceviewContainer.setEnabled(true);
				isDoingDelayCapture=false;
				return;
			}

			
			try {
				// The preview callback is cleared and the preview restarted before shooting.
				mCamera.setPreviewCallback(null);
				mCamera.startPreview();
				// Raw and postview callbacks are null. Only the JPEG callback is used, and it
				// hands the bytes to a new takePictureTask.
				mCamera.takePicture(getShuttercallack(), null , null, new PictureCallback() {
					@Override
					public void onPictureTaken(byte[] bytes, Camera camera) {
						new takePictureTask(bytes,IsOneCapture).execute();
						
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
				Crashlytics.logException(e);
				// Any exception from the camera calls shows a toast and closes the screen.
				Toast.makeText(this,getResources().getString(R.string.take_picture_failed),Toast.LENGTH_SHORT ).show();		
				this.finish();
			}
	}
	
	private Camera.ShutterCallback getShuttercallack()
	{
		// null, which plays no shutter sound, is returned when the setting is checked, and an empty
		// callback otherwise.
		if (!fotobeautySettingActivity.getIsCheckedSharedPreference(fotobeautySettingActivity.SETTING_CLOSE_SHOOT_SOUND,this)) {
			return new ShutterCallback(){
				public void onShutter()
				{

				}
			};
		}
		else {
			return null;
		}

	
	}
	
	/**
	 * Returns false on devices reporting fewer than two cores.
	 */
	public static boolean canEanbleRealtimeBeauty(Context ctx){
		boolean ret = true;
		if( FotobeautyEngineResource.getNumCores() < 2 ){
			ret = false;
		}
		return ret;
	}
	
	
	public static boolean isFrontCamera(int cameraId)
	{
		CameraInfo info = new Camera.CameraInfo();
		Camera.getCameraInfo(cameraId, info);
		return info.facing == CameraInfo.CAMERA_FACING_FRONT;
	}
	
	int displayRotation=0;
	/**
	 * Converts the display rotation and the sensor orientation into the value for
	 * setDisplayOrientation.
	 */
	public int getCameraDisplayOrientation(int cameraIdx) {
		
		  CameraInfo info = new CameraInfo();
		  Camera.getCameraInfo(cameraIdx, info);
		  
		    int rotation = getWindowManager().getDefaultDisplay()
		            .getRotation();
		    int degrees = 0;
		    
		    switch (rotation) {
	        case Surface.ROTATION_0: degrees = 0; break;
	        case Surface.ROTATION_90: degrees = 90; break;
	        case Surface.ROTATION_180: degrees = 180; break;
	        case Surface.ROTATION_270: degrees = 270; break;
	    }
		  
		  int result=0;
		  // A front camera is mirrored, so the sum is negated. Orientation 270 at ROTATION_0 gives
		  // 270, then (360-270)%360 = 90.
		  if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
	          result = (info.orientation + degrees) % 360;
	          result = (360 - result) % 360;  // compensate the mirror
	        } else {  // back-facing
	          // For a back camera, orientation 90 at ROTATION_90 gives (90-90+360)%360 = 0.
	          result = (info.orientation - degrees + 360) % 360;
	        }

		  return result;
	}
	
	
	private void firstOpenCamHelp(){
		// Built fresh for the current camera index on every open or switch. Its hint can open the
		// same correction view as the settings menu.
		CameraActivityTool  mFirsthelp=new CameraActivityTool(cameraCurrentlyLocked,this, new CameraActivityTool.firstOpenCamCallBack() {
			
			@Override
			public void startCorrectView() {
				openCorrectCameraView();
			}
		});

		// The hint shows once. The first-start flag is then cleared so later opens skip it.
		if (mFirsthelp.isFirstStartCamera()) {
			mFirsthelp.startCorrectHint();
			mFirsthelp.setNotFirstStartCamera();
		}
	}
	
	ActivityCameraSettingCorrectAllDlg dlg;
	public void openCorrectCameraView(){
		// Only one correction dialog is kept. Any previous one is torn down before a new one is
		// built with the current camera.
		if (dlg!=null) {
			dlg.deleteAllDlg();
			dlg=null;
		}

		dlg=new ActivityCameraSettingCorrectAllDlg(this,mCamera,cameraCurrentlyLocked, new ActivityCameraSettingCorrectAllDlg.camSetCorrectDlgCallback() {
			
			@Override
			public void setPreViewOriention(int mPreviewCorrectTemp) {
				FaceRectview.setVisibility(View.INVISIBLE);
				boolean isFront=isFrontCamera(cameraCurrentlyLocked);
				// The trial correction is added on top of the stored correction and the display
				// orientation. The result is stored in displayRotation so the face rectangle
				// follows the corrected preview.
				int oriToSet=sharePreferenceHelp.getPreviewDegree(isFront, ActivityCameraNoRealtime.this)+getCameraDisplayOrientation(cameraCurrentlyLocked)+mPreviewCorrectTemp;
			    displayRotation=oriToSet%360;
				// Before Ice Cream Sandwich the preview is stopped around setDisplayOrientation,
				// which those versions do not accept while previewing.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
					try {
						mCamera.setDisplayOrientation(displayRotation);

					} catch (Exception e) {
						e.printStackTrace();
					}
					
				}
				else {

					mCamera.stopPreview(); 
					try {
						mCamera.setDisplayOrientation(displayRotation);

					} catch (Exception e) {
						e.printStackTrace();
					} 
					mCamera.startPreview(); 
				}
				
			}
			

			
			// Reattaches the current camera to Preview after the dialog has used it.
			@Override
			public void restartCamera() {
				mPreview.setCamera(mCamera);
			}
		});
		
		dlg.startCorrectOrientation();
	}
	
	
	/**
	 * Parallel lists filled by onPostExecute in continuous mode, where index i of both describes
	 * the same photo. They are cleared one second after next step.
	 */
	private ArrayList<HashMap<String, String>> capturePhotosListInfo=new ArrayList<HashMap<String,String>>();
	private ArrayList<String> capturePhotosList= new ArrayList<String>();

	public void startfaceDetection(){
		
		
		// Needs an open mCamera, and runs only on API 14 or later, where the face API exists.
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.ICE_CREAM_SANDWICH){
			
		  mCamera.setFaceDetectionListener(new FaceDetectionListener(){
		    @Override
		    public void onFaceDetection(Face[] faces, Camera camera) {
		      Log.d("facedetection", "Faces Found: " + faces.length);
		      if(faces != null && faces.length>0){
		    	  // Keeps the highest-scoring face. Any real score beats Integer.MIN_VALUE, so the
		    	  // placeholder Face is always replaced when at least one face is found.
		    	  int maxScore=Integer.MIN_VALUE;
		    	  
		    	  Face rightFace=new Face();
		    	  for (int i = 0; i < faces.length; i++) {
					Face cur=faces[i];
					if(cur.score>maxScore){
						maxScore=cur.score;
						rightFace=cur;
					}		    		  
				}
				// Faces scoring under 50 hide the rectangle instead of drawing it.
				if (rightFace.score<50) {
					FaceRectview.setVisibility(View.INVISIBLE);
				}
				else {

			    	  // Face rectangles use the camera's -1000..1000 space. The matrix mirrors
			    	  // front cameras, rotates by displayRotation, scales by the view size over
			    	  // 2000, and shifts to the view centre. On a 1080x1920 preview, point (0,0)
			    	  // lands at (540,960).
			    	  Matrix matrix = new Matrix();
			   		  CameraInfo info = new CameraInfo();
						Camera.getCameraInfo(cameraCurrentlyLocked, info);
						boolean mirror = (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT);
						matrix.setScale(mirror?-1:1, 1); 
						matrix.postRotate(displayRotation);
						matrix.postScale(mPreview.getWidth() / 2000f, mPreview.getHeight() /2000f);
						matrix.postTranslate(mPreview.getWidth()/ 2f, mPreview.getHeight() / 2f);

						
						RectF rect = new RectF();
						rect.set(rightFace.rect);
						matrix.mapRect(rect);
						// Grows the box by 5% of its width and height on every side.
						float spacewidth=rect.width()*0.05f;
						float spaceheight=rect.height()*0.05f;
						rect.set(rect.left-spacewidth, rect.top-spaceheight, rect.right+spacewidth,rect.bottom+spaceheight);		    	  
						
				    	  
				    	  FrameLayout.LayoutParams params =(FrameLayout.LayoutParams)FaceRectview.getLayoutParams();  
				    	  // The top margin adds 45dp to the mapped top edge.
				    	  params.topMargin=(int)rect.top+ TCommUtil.dip2px(ActivityCameraNoRealtime.this, 45);
				    	  params.leftMargin=(int)rect.left;
				    	  params.width=(int)rect.width();
				    	  params.height=(int)rect.height();
				    	  FaceRectview.setLayoutParams(params);
						FaceRectview.setVisibility(View.VISIBLE);
				}
				
		      }else {
		    	  FaceRectview.setVisibility(View.INVISIBLE);
			}
		    }
		  });
		  // Detection is started only when the camera supports at least one face. A failure to
		  // start is printed and ignored.
		  if (mCamera.getParameters().getMaxNumDetectedFaces() > 0) {
				try {
					//人脸检测
					mCamera.startFaceDetection();	
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * volatile because doInBackground reads it on a worker thread after onDestroy may have set it
	 * on the UI thread.
	 */
	private volatile boolean mDestroyed=false;

	@Override
	protected void onDestroy() {
		mDestroyed=true;
		super.onDestroy();
	}

	
	/**
	 * Deletes depth-first: children first, then the directory itself. A null child listing counts
	 * as empty. Results of delete are ignored, so a leftover entry fails silently.
	 */
	private static void delete(File file) {
		if (file.isFile()) {
			file.delete();
			return;
		}
		if (file.isDirectory()) {
			File[] childFiles = file.listFiles();
			if (childFiles == null || childFiles.length == 0) {
				file.delete();
				return;
			}
			for (int i = 0; i < childFiles.length; i++) {
				delete(childFiles[i]);
			}
			file.delete();
		}
	}

}
