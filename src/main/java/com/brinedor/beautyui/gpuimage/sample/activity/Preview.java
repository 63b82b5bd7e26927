package com.brinedor.beautyui.gpuimage.sample.activity;

import android.content.Context;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.Size;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;
import java.util.List;

/**
 * The camera preview: a SurfaceView, centred and kept at the aspect of the camera's preview size.
 * The preview runs while a camera is set and the surface exists. The screen is portrait, so the
 * camera's landscape sizes are shown turned.
 */
public class Preview extends ViewGroup implements SurfaceHolder.Callback {

    public interface previewCallBack {
        /** The preview size chosen for the camera, for the screen to fit its toolbar. */
        void setToolbar(Camera.Size size);

        /** VISIBLE when the camera has the flash mode in use, GONE otherwise. */
        void setFlashButtonVisiable(int visiable);
    }

    private static final String TAG = "Preview";
    /** Indexed by the screen's flash state: off, on, auto. */
    private static final String[] FLASH_MODES = {Parameters.FLASH_MODE_OFF, Parameters.FLASH_MODE_ON, Parameters.FLASH_MODE_AUTO};

    private final SurfaceView mSurfaceView;
    private final SurfaceHolder mHolder;
    private final previewCallBack mCallBack;
    private Camera mCamera;
    private Size mPreviewSize;
    private boolean mSurfaceReady;
    private int mCurrentFlashState = 0;
    private int mAllsizesCount = 0;

    public Preview(Context context, previewCallBack callBack) {
        super(context);
        mCallBack = callBack;
        mSurfaceView = new SurfaceView(context);
        addView(mSurfaceView);
        mHolder = mSurfaceView.getHolder();
        mHolder.addCallback(this);
    }

    /** Sets up the camera (preview size, flash mode) and starts its preview once the surface exists; null stops using it. */
    public void setCamera(Camera camera) {
        mCamera = camera;
        if (camera == null) {
            return;
        }
        Parameters params = camera.getParameters();
        List<Size> pictureSizes = params.getSupportedPictureSizes();
        mAllsizesCount = pictureSizes == null ? 0 : pictureSizes.size();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        mPreviewSize = getOptimalPreviewSize(params.getSupportedPreviewSizes(),
                Math.max(dm.widthPixels, dm.heightPixels), Math.min(dm.widthPixels, dm.heightPixels));
        if (mPreviewSize != null) {
            params.setPreviewSize(mPreviewSize.width, mPreviewSize.height);
        }
        List<String> flashModes = params.getSupportedFlashModes();
        boolean hasFlash = flashModes != null && flashModes.contains(FLASH_MODES[mCurrentFlashState]);
        if (hasFlash) {
            params.setFlashMode(FLASH_MODES[mCurrentFlashState]);
        }
        camera.setParameters(params);
        mCallBack.setFlashButtonVisiable(hasFlash ? View.VISIBLE : View.GONE);
        if (mPreviewSize != null) {
            mCallBack.setToolbar(mPreviewSize);
        }
        requestLayout();
        if (mSurfaceReady) {
            startPreview();
        }
    }

    /** Shows the newly opened camera in place of the old one. */
    public void switchCamera(Camera camera) {
        setCamera(camera);
    }

    public void setCurrentFlashState(int currentFlashState) {
        mCurrentFlashState = currentFlashState;
    }

    /** How many picture sizes the camera offers. */
    public int getAllsizesCount() {
        return mAllsizesCount;
    }

    private void startPreview() {
        try {
            mCamera.setPreviewDisplay(mHolder);
            mCamera.startPreview();
        } catch (IOException e) {
            Log.e(TAG, "preview display", e);
        }
    }

    /** The size whose aspect is nearest the screen's (within 0.1), then whose short side is nearest. */
    private static Size getOptimalPreviewSize(List<Size> sizes, int w, int h) {
        if (sizes == null) {
            return null;
        }
        double targetRatio = (double) w / h;
        Size optimalSize = null;
        double minDiff = Double.MAX_VALUE;
        for (int pass = 0; pass < 2 && optimalSize == null; pass++) {
            for (Size size : sizes) {
                if (pass == 0 && Math.abs((double) size.width / size.height - targetRatio) > 0.1) {
                    continue;
                }
                if (Math.abs(size.height - h) < minDiff) {
                    optimalSize = size;
                    minDiff = Math.abs(size.height - h);
                }
            }
        }
        return optimalSize;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        mSurfaceView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        // Portrait: the preview's height runs across the screen.
        int previewWidth = mPreviewSize == null ? width : mPreviewSize.height;
        int previewHeight = mPreviewSize == null ? height : mPreviewSize.width;
        if (width * previewHeight > height * previewWidth) {
            int scaledChildWidth = previewWidth * height / previewHeight;
            mSurfaceView.layout((width - scaledChildWidth) / 2, 0, (width + scaledChildWidth) / 2, height);
        } else {
            int scaledChildHeight = previewHeight * width / previewWidth;
            mSurfaceView.layout(0, (height - scaledChildHeight) / 2, width, (height + scaledChildHeight) / 2);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceReady = true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        mSurfaceReady = true;
        if (mCamera != null) {
            mCamera.stopPreview();
            startPreview();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mSurfaceReady = false;
        if (mCamera != null) {
            mCamera.stopPreview();
        }
    }
}
