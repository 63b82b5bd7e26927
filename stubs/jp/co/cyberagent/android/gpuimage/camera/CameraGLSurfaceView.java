// Stand-in for the GL camera view (not rebuilt): drives android.hardware.Camera, keeps the renderer's
// settings without rendering, hands the JPEG that the camera delivers to the capture callback, and
// the preview frames to its renderer stand-in (unnamed.CameraRenderer).
package jp.co.cyberagent.android.gpuimage.camera;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.Rotation;
import unnamed.CameraCaptureCallback;
import unnamed.CameraRenderer;

public class CameraGLSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    public enum EnumCameraCaptureState {
        STATE_TAKE_PHOTO, STATE_CONTINUOUS_PHOTO, STATE_PREPARE_CONTINOUS_RECORD, STATE_CONTINOUS_RECORD
    }

    public enum EnumPreviewRatio {
        Ratio_none, Ratio_one2one, Ratio_four2three
    }

    private Camera camera;
    private int cameraId = -1;
    private boolean soundOn = true;
    private boolean useAutoFocus;
    private Camera.AutoFocusCallback autoFocusCallback;
    private CameraCaptureCallback captureCallback;
    private EnumCameraCaptureState captureState = EnumCameraCaptureState.STATE_TAKE_PHOTO;
    private EnumPreviewRatio previewRatio = EnumPreviewRatio.Ratio_none;
    private int previewWidth;
    private int previewHeight;
    /** The turn that the renderer gives the picture. */
    private Rotation rotation = Rotation.NORMAL;
    private boolean takingPhoto;
    /** The size of the camera's preview frames, which the video is recorded from. */
    public int mVideoWidth;
    public int mVideoHeight;
    private final CameraRenderer renderer = new CameraRenderer();

    public CameraGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    /** Opens the chosen camera, the front one first, and applies the kept settings. */
    public void resumeAll() {
        if (camera != null || Camera.getNumberOfCameras() == 0) {
            return;
        }
        if (cameraId < 0) {
            cameraId = 0;
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.CameraInfo info = new Camera.CameraInfo();
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    cameraId = i;
                    break;
                }
            }
        }
        camera = Camera.open(cameraId);
        camera.enableShutterSound(soundOn);
        camera.setPreviewCallback(renderer);
        applyPreviewSize();
        if (getHolder().getSurface() != null && getHolder().getSurface().isValid()) {
            surfaceCreated(getHolder());
        }
    }

    public void pauseAll() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        takingPhoto = false;
    }

    public void switchCamera() {
        if (Camera.getNumberOfCameras() < 2) {
            return;
        }
        pauseAll();
        cameraId = (cameraId + 1) % Camera.getNumberOfCameras();
        resumeAll();
        startPreview();
    }

    public void startPreview() {
        if (camera != null) {
            camera.startPreview();
        }
    }

    public void stopPreview() {
        if (camera != null) {
            camera.stopPreview();
        }
    }

    /** Takes a picture; the camera's JPEG bytes go to the capture callback. */
    public void takePhoto() {
        if (camera == null) {
            return;
        }
        takingPhoto = true;
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                if (captureCallback != null) {
                    captureCallback.onPictureTaken(data);
                }
            }
        });
    }

    public void autoFocus() {
        if (camera != null && useAutoFocus) {
            camera.autoFocus(autoFocusCallback);
        }
    }

    public Camera.CameraInfo getCameraInfo() {
        if (cameraId < 0) {
            return null;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        return info;
    }

    public boolean isFrontFacing() {
        Camera.CameraInfo info = getCameraInfo();
        return info != null && info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    public ArrayList<String> getFlashLightList() {
        List<String> modes = camera == null ? null : camera.getParameters().getSupportedFlashModes();
        return modes == null ? new ArrayList<String>() : new ArrayList<String>(modes);
    }

    public void setCameraFlashlight(String mode) {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }

    /** The picture sizes that the open camera offers; none while it is closed. */
    public List<Camera.Size> getSupportedPictureSizes() {
        List<Camera.Size> sizes = camera == null ? null : camera.getParameters().getSupportedPictureSizes();
        return sizes == null ? new ArrayList<Camera.Size>() : sizes;
    }

    public Camera.Size getTakePicSize() {
        return camera.getParameters().getPictureSize();
    }

    public void setRotation(Rotation rotation, boolean flipHorizontal, boolean flipVertical) {
        this.rotation = rotation;
        renderer.setRotation(rotation);
    }

    public void initCameraPreviewSize(int screenWidth, int screenHeight) {
        previewWidth = screenWidth;
        previewHeight = screenHeight;
        applyPreviewSize();
    }

    /** Picks the supported preview size whose shape is closest to the screen's. */
    private void applyPreviewSize() {
        if (camera == null || previewWidth == 0 || previewHeight == 0) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes == null || sizes.isEmpty()) {
            return;
        }
        float screenRatio = (float) Math.max(previewWidth, previewHeight) / Math.min(previewWidth, previewHeight);
        Camera.Size best = sizes.get(0);
        for (Camera.Size size : sizes) {
            float ratio = (float) Math.max(size.width, size.height) / Math.min(size.width, size.height);
            float bestRatio = (float) Math.max(best.width, best.height) / Math.min(best.width, best.height);
            if (Math.abs(ratio - screenRatio) < Math.abs(bestRatio - screenRatio)) {
                best = size;
            }
        }
        parameters.setPreviewSize(best.width, best.height);
        camera.setParameters(parameters);
        mVideoWidth = best.width;
        mVideoHeight = best.height;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (camera != null) {
            try {
                camera.setPreviewDisplay(holder);
            } catch (IOException e) {
                Log.e("CameraGLSurfaceView", "preview display", e);
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    public boolean getNeedTestFPS() {
        return false;
    }

    public void setSoundOn(boolean soundOn) {
        this.soundOn = soundOn;
        if (camera != null) {
            camera.enableShutterSound(soundOn);
        }
    }

    public void setUseAutoFocus(boolean useAutoFocus) {
        this.useAutoFocus = useAutoFocus;
    }

    public void setAutoFocusCallBack(Camera.AutoFocusCallback callback) {
        autoFocusCallback = callback;
    }

    public void setCameraCaptureCallBack(CameraCaptureCallback callback) {
        captureCallback = callback;
    }

    public void setCaptureState(EnumCameraCaptureState state) {
        captureState = state;
    }

    public EnumCameraCaptureState getCaptureState() {
        return captureState;
    }

    public void setPreviewRatio(EnumPreviewRatio ratio) {
        previewRatio = ratio;
    }

    public EnumPreviewRatio getPreviewRatio() {
        return previewRatio;
    }

    public CameraRenderer getRender() {
        return renderer;
    }

    /** There is no GL thread: the event runs at once. */
    public void queueEvent(Runnable event) {
        event.run();
    }

    public void setIsTakingPhoto(boolean takingPhoto) {
        this.takingPhoto = takingPhoto;
    }

    public boolean getIsTakingPhoto() {
        return takingPhoto;
    }
}
