/*
 * Runs a photo makeup editing screen: onCreateView inflates the layout, wires the helper listener
 * classes (each given this fragment), then takes the makeup data and bitmap from the callback and
 * sizes the image frame to fit the bitmap's aspect ratio. Work that may take a while either runs
 * on new threads (image load, save, export) or is queued on a single-thread executor (theme or
 * default loading). Each of these first calls notifyCallback(null) so the host shows its
 * processing state, and notifyFinish hides it again. Detected face regions appear as a dimmed
 * overlay with one clear rounded hole and one button per region. The screen also decides whether
 * an external makeup package or the store can be used, and it rotates among four promo images.
 * setCallback must be called before onCreateView, or the hosting activity is finished.
 */
package com.brinedor.beautyui.secnewui.filter;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.brinedor.ad.ApplicationState;
import com.brinedor.adbuttonlib.TWebBrowActivity;
import com.brinedor.alertad.FotoAlert;
import com.brinedor.beautyui.NewTouchImageView;
import com.brinedor.beautyui.newui.FlexibleThumbSeekbar;
import com.brinedor.beautyui.secnewui.makeup.MakeUpPartSelectedView;
import com.brinedor.beautyui.secnewui.makeup.MakeUpThemeDetailContainer;
import com.brinedor.beautyui.secnewui.makeup.MakeUpThemeScrollView;
import com.brinedor.fotobeauty.R;
import com.instabeauty.application.InstaBeautyApplication;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.BackClickListener;
import unnamed.ThemeLoadTask;
import unnamed.DefaultLoadTask;
import unnamed.DialogCloseListener;
import unnamed.ThemeScrollListenerImpl;
import unnamed.ThemeDetailCallbackImpl;
import unnamed.PromoNegativeListener;
import unnamed.PromoPositiveListener;
import unnamed.SeekBarListener;
import unnamed.PartSettingListenerImpl;
import unnamed.ResetClickListener;
import unnamed.SaveRunnable;
import unnamed.ExportRunnable;
import unnamed.ImageTouchListener;
import unnamed.AcceptListener;
import unnamed.MakeUpIconClickListener;
import unnamed.GlobalLayoutListener;
import unnamed.ButtonClickListener;
import unnamed.ImageLoadRunnable;
import unnamed.RegionTouchListener;
import unnamed.RegionClickListener;
import unnamed.MakeUpCallback;
import unnamed.PartSettingListener;
import unnamed.PartSettings;
import unnamed.ThemeDetailCallback;
import unnamed.ThemeScrollListener;
import unnamed.ThemeManager;
import unnamed.BitmapUtil;
import unnamed.FaceRegion;
import unnamed.FaceRegionList;
import unnamed.PartType;
import unnamed.PromoDialog;
import unnamed.PromoDialogBuilder;
import unnamed.MakeUpData;
import unnamed.MakeUpPart;
import unnamed.ThemeItem;
import unnamed.CameraPrefs;
import unnamed.Analytics;
import unnamed.ViewAnimator;
import unnamed.DensityUtil;

/**
 * Many fields are public because the listener, task and runnable classes built with this fragment
 * read and change its state from outside.
 */
public class MakeUpCaptureFragment extends Fragment {

    static {
        // Runs once when the class loads. The instance is thrown away, so only the side effects of
        // MakeUpData's construction matter.
        new MakeUpData();
    }

    private final String tag = "MakeUpCaptureFragment";
    /**
     * Read in onCreateView, so it has to be set before the view is created. If it is null there,
     * the activity is finished instead.
     */
    public MakeUpCallback callback;
    private FrameLayout imageFrame;
    public NewTouchImageView imageView;
    private FrameLayout touchLayer;
    public MakeUpThemeDetailContainer themeDetail;
    public MakeUpThemeScrollView themeScroll;
    private LinearLayout bottomPanel;
    private FrameLayout leftPanel;
    private FrameLayout rightPanel;
    private Button toggleButton;
    private Button confirmButton;
    private MakeUpPartSelectedView partSelectedView;
    private FlexibleThumbSeekbar strengthSeekBar;
    private FlexibleThumbSeekbar sizeSeekBar;
    /**
     * newInstance sets this field, but onCreateView replaces it with callback.getMakeUpData()
     * whenever a callback is present.
     */
    public MakeUpData makeUpData = null;
    /**
     * The full part list. getFilteredParts returns a copy that leaves out the types switched off
     * in partSettings, and this list is not changed.
     */
    public ArrayList<MakeUpPart> parts = new ArrayList<MakeUpPart>();
    private PartSettings partSettings = new PartSettings();
    public Bitmap bitmap;
    private float minValue = 0f;
    /**
     * A fraction of the strength seek bar's range. With a max of 60, the initial 0.7 gives
     * progress (int)(0.7*60) = 42.
     */
    public float strength = 0.7f;
    private ImageView themeIcon;
    public FrameLayout regionLayer;
    private FrameLayout hintLayer;
    private ImageView makeUpIcon;
    private boolean showBottomBar = true;
    private boolean enabled = true;
    private boolean showRegionLabels = false;
    private LinearLayout bottomBarLayout;
    private FrameLayout fallbackPanel;
    private BottomBarView bottomBar;
    private ImageView closeIcon;
    private ImageView resetIcon;
    public float scaleFactor = 1f;
    private View overlayView;
    /**
     * A single worker thread, so ThemeLoadTask and DefaultLoadTask jobs run one at a time in the
     * order they were submitted.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Index into the current face region list. Only the region button with this index is drawn
     * selected when the overlay is built.
     */
    public int selectedIndex = 0;
    private float lastValue = -1;
    /**
     * Computed by isStoreAvailable in onCreateView and passed to themeDetail.resetItemList in
     * showThemes.
     */
    public boolean storeAvailable = true;
    public String imageUrl;
    /**
     * When it equals 1000, onCreateView shows makeUpIcon and hides the bottom bar.
     */
    private int mode;
    /**
     * When true, the launch intent in showMakeUpPromo always carries isFromCam=false, whatever
     * showBottomBar is.
     */
    private boolean fromCam = false;
    private View.OnClickListener buttonClickListener = new ButtonClickListener(this);
    private ThemeScrollListener scrollListener = new ThemeScrollListenerImpl(this);
    private boolean touchHandled = false;
    private boolean seekEnabled = true;
    private ThemeDetailCallback themeDetailCallback = new ThemeDetailCallbackImpl(this);
    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBarListener(this);
    private PartSettingListener partSettingListener = new PartSettingListenerImpl(this);
    private AlertDialog loadingDialog;
    private boolean pointerDown = false;
    private boolean pointerMoved = false;
    private PointF firstPoint = new PointF();
    private PointF secondPoint = new PointF();
    private View.OnTouchListener imageTouchListener = new ImageTouchListener(this);
    private PromoDialog promoDialog;
    /**
     * Compared with theme ids in showThemes to choose which group the scroll view marks as
     * current.
     */
    public String selectedThemeId;
    long lastTapTime = -1;

    public void setCallback(MakeUpCallback callback) {
        this.callback = callback;
    }

    /**
     * Copies the arguments straight into fields. onCreateView reads them later to pick the layout
     * variant and the launch extras.
     */
    public static MakeUpCaptureFragment newInstance(boolean showBottomBar, MakeUpData mkData, int mode, String url, boolean fromCam) {
        MakeUpCaptureFragment fragment = new MakeUpCaptureFragment();
        fragment.showBottomBar = showBottomBar;
        fragment.makeUpData = mkData;
        fragment.mode = mode;
        fragment.imageUrl = url;
        fragment.fromCam = fromCam;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_makeup, container, false);
        view.setClickable(true);

        imageFrame = (FrameLayout) view.findViewById(R.id.frame_image);
        imageView = (NewTouchImageView) view.findViewById(R.id.image_view_image);
        touchLayer = (FrameLayout) view.findViewById(R.id.frame_touch);
        themeDetail = (MakeUpThemeDetailContainer) view.findViewById(R.id.view_theme_detail);
        themeScroll = (MakeUpThemeScrollView) view.findViewById(R.id.view_theme_scroll);
        bottomPanel = (LinearLayout) view.findViewById(R.id.layout_bottom);
        leftPanel = (FrameLayout) view.findViewById(R.id.frame_left);
        rightPanel = (FrameLayout) view.findViewById(R.id.frame_right);
        toggleButton = (Button) view.findViewById(R.id.button_toggle);
        confirmButton = (Button) view.findViewById(R.id.button_confirm);
        partSelectedView = (MakeUpPartSelectedView) view.findViewById(R.id.view_part_selected);
        strengthSeekBar = (FlexibleThumbSeekbar) view.findViewById(R.id.seekbar_strength);
        sizeSeekBar = (FlexibleThumbSeekbar) view.findViewById(R.id.seekbar_size);
        bottomBarLayout = (LinearLayout) view.findViewById(R.id.layout_bottom_bar);

        toggleButton.setOnClickListener(buttonClickListener);
        themeDetail.setVisibility(View.GONE);

        themeIcon = (ImageView) view.findViewById(R.id.imageview_theme);
        regionLayer = (FrameLayout) view.findViewById(R.id.layout_regions);
        hintLayer = (FrameLayout) view.findViewById(R.id.layout_hint);

        closeIcon = (ImageView) view.findViewById(R.id.imageview_close);
        // mutate() gives this view its own copy of the drawable, so the tint does not reach other
        // views that share the same background resource.
        closeIcon.getBackground().mutate().setColorFilter(getResources().getColor(R.color.save_button_close_bgcolor), PorterDuff.Mode.SRC_IN);
        closeIcon.setOnClickListener(new BackClickListener(this));

        resetIcon = (ImageView) view.findViewById(R.id.imageview_reset);
        resetIcon.getBackground().mutate().setColorFilter(getResources().getColor(R.color.save_button_reset_bgcolor), PorterDuff.Mode.SRC_IN);
        resetIcon.setOnClickListener(new ResetClickListener(this));

        fallbackPanel = (FrameLayout) view.findViewById(R.id.frame_fallback);
        bottomBar = (BottomBarView) view.findViewById(R.id.bar_bottom);

        // The two variants use different progress drawables for both seek bars, so switching the
        // layout also changes how the bars look.
        if (showBottomBar) {
            bottomBar.setVisibility(View.VISIBLE);
            fallbackPanel.setVisibility(View.GONE);
            bottomBarLayout.setVisibility(View.VISIBLE);
            sizeSeekBar.setProgressDrawable(getResources().getDrawable(R.drawable.new_makeup_seekbar_progress));
            strengthSeekBar.setProgressDrawable(getResources().getDrawable(R.drawable.new_makeup_seekbar_progress));
        } else {
            bottomBarLayout.setVisibility(View.GONE);
            bottomBar.setVisibility(View.GONE);
            fallbackPanel.setVisibility(View.VISIBLE);
            sizeSeekBar.setProgressDrawable(getResources().getDrawable(R.drawable.new_makeup_seekbar_progress_bottom));
            strengthSeekBar.setProgressDrawable(getResources().getDrawable(R.drawable.new_makeup_seekbar_progress_bottom));
        }
        bottomBar.setOnAcceptListener(new AcceptListener(this));

        makeUpIcon = (ImageView) view.findViewById(R.id.imageview_makeup);
        // This has to come after the showBottomBar branch, because it overrides the bottom bar
        // visibility set there.
        if (mode == 1000) {
            makeUpIcon.setVisibility(View.VISIBLE);
            bottomBar.setVisibility(View.GONE);
        }
        makeUpIcon.setOnClickListener(new MakeUpIconClickListener(this));

        confirmButton.setOnClickListener(buttonClickListener);
        partSelectedView.initSetting(partSettings, partSettingListener);
        partSelectedView.setVisibility(View.INVISIBLE);

        strengthSeekBar.setOnSeekBarChangeListener(seekBarListener);
        sizeSeekBar.setOnSeekBarChangeListener(seekBarListener);
        // Both bars run from 0 to 60, and the strength bar starts at strength scaled to that
        // range.
        strengthSeekBar.setMax(60);
        sizeSeekBar.setMax(60);
        strengthSeekBar.setProgress((int) (strength * strengthSeekBar.getMax()));

        imageView.setClickable(false);
        // Touches are handled on the frame instead of the image view, which is made non-clickable
        // just above.
        imageFrame.setOnTouchListener(imageTouchListener);
        themeDetail.setListener(themeDetailCallback);
        themeScroll.setListener(scrollListener);

        // The listener fires only after layout, when the image view has real dimensions.
        imageView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this));

        if (callback != null) {
            makeUpData = callback.getMakeUpData();
            bitmap = callback.getBitmap();
            // Both the data and the bitmap are required. If either is missing, the else branch
            // calls callback.exit().
            if (makeUpData != null && bitmap != null) {
                imageView.setImageBitmap(bitmap);
                if (bitmap != null) {
                    // Fits the bitmap inside the screen minus the frame margins. For example, with
                    // a 1200x800 bitmap (ratio 1.5) on a 1080x1920 screen with zero margins,
                    // imgRatio is 0.5625. Because ratio > imgRatio, imgW=1080 and imgH=720, and
                    // the leftover height of 1200 is split as 600 top and 600 bottom.
                    float ratio = (float)bitmap.getWidth() / bitmap.getHeight();
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageFrame.getLayoutParams();
                    DisplayMetrics metrics = getResources().getDisplayMetrics();
                    float padding = layoutParams.leftMargin + layoutParams.rightMargin;
                    float width = metrics.widthPixels - padding;
                    float padding2 = layoutParams.topMargin + layoutParams.bottomMargin;
                    float height = metrics.heightPixels - padding2;
                    float imgW, imgH;
                    float imgRatio = width / height;
                    if (ratio > imgRatio)
                    {
                        imgW = width;
                        imgH = width / ratio;
                    }
                    else
                    {
                        imgH = height;
                        imgW = height * ratio;
                    }
                    float paddingW = width - imgW;
                    float paddingH = height - imgH;
                    // From here the padding variables hold the leftover space, no longer the
                    // original margins.
                    padding = paddingW;
                    padding2 = paddingH;
                    layoutParams.width = (int) imgW;
                    layoutParams.height = (int) imgH;

                    // Half of the leftover space goes on each side, which centres the frame. The
                    // compound assignment narrows the float back to int, dropping any fraction.
                    layoutParams.topMargin += padding2 / 2;
                    layoutParams.leftMargin += padding / 2;
                    layoutParams.bottomMargin += padding2 / 2;
                    layoutParams.rightMargin += padding / 2;

                    imageFrame.setLayoutParams(layoutParams);

                    themeScroll.setVisibility(View.GONE);
                    themeDetail.setVisibility(View.VISIBLE);
                    // Without the bottom bar, the image load starts at once, with no user action
                    // needed first.
                    if (!showBottomBar) {
                        loadImageAsync();
                    }
                    storeAvailable = isStoreAvailable();
                }
            } else {
                callback.exit();
            }
        } else if (getActivity() != null) {
            getActivity().finish();
        }
        return view;
    }

    /**
     * The toggle button's selected state records whether the part panel is open. The animation
     * collapses the panel vertically from full height to zero, and nothing happens if the panel is
     * already closed.
     */
    public void hidePartSelector() {
        if (toggleButton.isSelected()) {
            toggleButton.setSelected(!toggleButton.isSelected());
            partSelectedView.setVisibility(View.INVISIBLE);
            ScaleAnimation anim = new ScaleAnimation(1, 1, 1, 0);
            anim.setDuration(200);
            partSelectedView.startAnimation(anim);
        }
    }

    /**
     * This mirrors hidePartSelector. The panel grows vertically from zero to full height only when
     * the toggle is not yet selected.
     */
    public void showPartSelector() {
        if (!toggleButton.isSelected()) {
            toggleButton.setSelected(!toggleButton.isSelected());
            partSelectedView.setVisibility(View.VISIBLE);
            ScaleAnimation anim = new ScaleAnimation(1, 1, 0, 1);
            anim.setDuration(200);
            partSelectedView.startAnimation(anim);
        }
    }

    public void setBitmap(Bitmap b) {
        bitmap = b;
        imageView.setImageBitmap(bitmap);
    }

    /**
     * Shows the host's processing state with no action text, then runs ImageLoadRunnable on a new
     * thread so the UI thread is not blocked.
     */
    public void loadImageAsync() {
        notifyCallback(null);
        Thread thread = new Thread(new ImageLoadRunnable(this));
        thread.start();
    }

    /**
     * Adds a full-size ImageView to regionLayer first. createRegionBitmap then adds the region
     * buttons and tip views, so in the FrameLayout they are drawn above this image.
     */
    public void showFaceRegions() {
        final FaceRegionList faceRegions = new FaceRegionList();
        makeUpData.fillFaceRegions(faceRegions);
        final ImageView iv = new ImageView(getActivity());
        final FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        regionLayer.addView(iv, containerParams);
        Bitmap overlay = createRegionBitmap(faceRegions);
        iv.setScaleType(ImageView.ScaleType.MATRIX);
        // Grows the layer horizontally from 0 and vertically from 5% of its size, pivoting at the
        // horizontal centre and 5% down from the top.
        ScaleAnimation anim = new ScaleAnimation(0f, 1f, 0.05f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.05f);
        anim.setDuration(300);

        regionLayer.startAnimation(anim);
        // createRegionBitmap returns null only when the fragment has no activity. In that case the
        // layer is not made visible and the image gets no background.
        if (overlay != null) {
            overlayView = new View(getActivity());
            overlayView.setBackgroundColor(getResources().getColor(R.color.home_poweredby_bgcolor));
            // These are the same params object already attached to iv. Here it is resized to the
            // overlay's pixel size and anchored at the top.
            containerParams.gravity = Gravity.TOP;
            containerParams.width = overlay.getWidth();
            containerParams.height = overlay.getHeight();
            iv.setLayoutParams(containerParams);
            // The Resources-aware BitmapDrawable constructor and setBackground need API 16, so
            // older devices use the older calls.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                iv.setBackground(new BitmapDrawable(getActivity().getResources(), overlay));
            else
                iv.setBackgroundDrawable(new BitmapDrawable(overlay));
            regionLayer.setVisibility(View.VISIBLE);
            // The touch listener gets the same region list that the buttons were built from, so
            // each button tag indexes into it.
            iv.setOnTouchListener(new RegionTouchListener(this, faceRegions));
        }
    }

    /**
     * Returns a full-screen dimming bitmap with transparent rounded holes over each face region.
     * As a side effect, it adds one button and one tip label per region to regionLayer.
     */
    private Bitmap createRegionBitmap(FaceRegionList faceRegions) {
        Bitmap overlay;// 用于最终处理 加半透明黑层

        if (getActivity() == null) {
            return null;
        }

        WindowManager wm = getActivity().getWindowManager();
        int w = wm.getDefaultDisplay().getWidth();
        int h = wm.getDefaultDisplay().getHeight();
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        // Tries the real display size, which includes system bars. If that call throws, the
        // default display width and height read above are kept.
        try {
            display.getRealSize(size);
            w = size.x;
            h = size.y;
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        overlay = Bitmap.createBitmap(w, h,
                Bitmap.Config.ARGB_8888);

        // imgScale maps bitmap pixel coordinates to on-screen frame pixels. For example, with a
        // frame width of 1080 and a bitmap width of 2160 the scale is 0.5, so a region at left 400
        // gets a button at 200 plus the frame's left margin.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageFrame.getLayoutParams();
        float frameWidth = params.width;
        int imgW = bitmap.getWidth();
        try {

            float imgScale = frameWidth / imgW;
            Canvas olCanvas = new Canvas(overlay);
            Paint olPaint = new Paint();
            olPaint.setAntiAlias(true);
            olPaint.setStrokeWidth(4);
            // This is black with alpha 204 out of 255, about 80% opaque. It is painted over the
            // whole bitmap before any holes are cut.
            olPaint.setARGB(204, 0, 0, 0);

            olCanvas.drawRect(0, 0, w, h, olPaint);

            for (int i = 0; i < faceRegions.size(); i++) {
                // CLEAR is set after the full dark rectangle has been drawn, so every later round
                // rect erases pixels and leaves a see-through hole.
                olPaint.setXfermode(new PorterDuffXfermode(
                        PorterDuff.Mode.CLEAR));
                FaceRegion region = faceRegions.get(i);
                Button button = new Button(getActivity());
                // The tag holds the region index, which lets the shared click listener tell which
                // region was tapped.
                button.setTag(i);
                FrameLayout.LayoutParams btnParams =
                        new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

                btnParams.width = (int) (region.getWidth() * imgScale);
                btnParams.height = (int) (region.getHeight() * imgScale);
                btnParams.leftMargin = (int) (region.getLeft() * imgScale) + params.leftMargin;
                btnParams.topMargin = (int) (region.getTop() * imgScale) + params.topMargin;

                regionLayer.addView(button);
                button.setBackgroundResource(R.drawable.makeup_region_shape_new1);
                button.setLayoutParams(btnParams);
                button.setSelected(i == selectedIndex);

                button.setOnClickListener(new RegionClickListener(this, faceRegions));
                // One tip label is added for each region, centred at the bottom. It stays hidden
                // unless showRegionLabels is true.
                TextView textView = new TextView(getActivity());
                FrameLayout.LayoutParams lParams =
                        new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                lParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                lParams.bottomMargin = params.bottomMargin - 50;
                regionLayer.addView(textView, lParams);
                textView
                        .setText(R.string.new_makeup_detect_region_tips_xy);
                textView.setBackgroundResource(R.drawable.region_tips_bgcolor);
                textView.setLayoutParams(lParams);

                if (!showRegionLabels) {
                    textView.setVisibility(View.GONE);
                }

                // The hole uses the same bounds as the region's button, so the cut-out lines up
                // exactly with the clickable area.
                RectF r = new RectF();
                r.left = btnParams.leftMargin;
                r.top = btnParams.topMargin;
                r.right = btnParams.leftMargin + btnParams.width;
                r.bottom = btnParams.topMargin + btnParams.height;
                olCanvas.drawRoundRect(r, 5, 5, olPaint);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        } catch (OutOfMemoryError e) {
            Crashlytics.logException(e);
        }
        return overlay;
    }

    private void onImageReady() {
    }

    /**
     * Queues ThemeLoadTask when makeup data exists and DefaultLoadTask otherwise. Because of the
     * single-thread executor, repeated calls run in sequence.
     */
    public void loadMakeUpData() {
        notifyCallback(null);
        if (makeUpData != null) {
            executor.execute(new ThemeLoadTask(this));
        } else {
            executor.execute(new DefaultLoadTask(this));
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    private void showLoadingDialog() {
        if (loadingDialog == null && getActivity() != null) {
            loadingDialog = new AlertDialog.Builder(getActivity()).create();
            loadingDialog.getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setCancelable(false);
            loadingDialog.show();
            View v = LayoutInflater.from(getActivity()).inflate(R.layout.layout_loading_dialog_new, null);
            int w = getResources().getDisplayMetrics().widthPixels;
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(w - 200, ViewGroup.LayoutParams.MATCH_PARENT);
            Button btnClose = (Button) v.findViewById(R.id.button_close);
            btnClose.setOnClickListener(new DialogCloseListener(this));
            loadingDialog.setContentView(v, params);
        }
    }

    /**
     * Clears the reference so a later dialog is created fresh. Calling this again does nothing,
     * which is why onDestroy can call it unconditionally.
     */
    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Moves the bottom margin by the panel height of 70 dp, then slides the panel in.
     * hideBottomPanel subtracts the same amount, and the visibility checks keep the two calls
     * paired so the margin returns to its starting value.
     */
    public void showBottomPanel() {
        if (bottomPanel.getVisibility() != View.VISIBLE && getActivity() != null) {
            int h = DensityUtil.dipToPx(getActivity(), 70);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) bottomPanel.getLayoutParams();
            params.bottomMargin = params.bottomMargin + h;
            bottomPanel.setLayoutParams(params);
            ViewAnimator.getInstance().animateSlide(bottomPanel, 300, h, 0, true, null);
            bottomPanel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs only while the panel is visible, so it never takes away the 70 dp offset twice.
     */
    public void hideBottomPanel() {
        if (bottomPanel.getVisibility() == View.VISIBLE && getActivity() != null) {
            int h = DensityUtil.dipToPx(getActivity(), 70);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) bottomPanel.getLayoutParams();
            params.bottomMargin = params.bottomMargin - h;
            bottomPanel.setLayoutParams(params);
            ViewAnimator.getInstance().animateSlide(bottomPanel, 300, 0, h, false, null);
            bottomPanel.setVisibility(View.GONE);
        }
    }

    // False only for an outdated makeup app, or when it is missing and cannot be fetched from Google Play
    private boolean isStoreAvailable() {
        // If the package is found but its version code is 16 or lower, the result is false. If the
        // version lookup throws, the exception is logged and the result stays true. If the package
        // is missing, the result depends on the store package being installed and
        // ApplicationState._isGoogleApk.
        boolean packageExisted = DensityUtil.isAppInstalled(InstaBeautyApplication.context, "com.brinedor.makeup");
        if (packageExisted && getActivity() != null) {
            try {
                PackageManager manager = InstaBeautyApplication.context.getPackageManager();
                PackageInfo info = manager.getPackageInfo("com.brinedor.makeup", 0);
                String versionName = info.versionName;
                int code = info.versionCode;
                if (code <= 16) {
                    return false;
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else {
            try {
                packageExisted = DensityUtil.isAppInstalled(InstaBeautyApplication.context, "com.android.vending");
                if (!packageExisted || !ApplicationState._isGoogleApk) {
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * There are three paths. If a suitable installed package exists, it is launched with extras.
     * Otherwise a promo dialog is built once and then shown. With an installed version of 16 or
     * lower, nothing is launched and no new dialog is built.
     */
    public void showMakeUpPromo() {
        boolean packageExisted = DensityUtil.isAppInstalled(InstaBeautyApplication.context, "com.brinedor.makeup");
        if (packageExisted && getActivity() != null) {
            try {
                PackageManager manager = InstaBeautyApplication.context.getPackageManager();
                PackageInfo info = manager.getPackageInfo("com.brinedor.makeup", 0);
                String versionName = info.versionName;
                int code = info.versionCode;
                if (code > 16) {
                    // isFromCam is false when the screen was opened with fromCam. Otherwise it
                    // follows showBottomBar.
                    Intent intent = manager.getLaunchIntentForPackage("com.brinedor.makeup");
                    intent.putExtra("towhere", "adv");
                    if (fromCam) {
                        intent.putExtra("isFromCam", false);
                    } else {
                        intent.putExtra("isFromCam", showBottomBar);
                    }
                    intent.putExtra("imageUrl", imageUrl);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getActivity().startActivity(intent);
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        } else if (promoDialog == null && getActivity() != null) {

            Analytics.logEvent("instabeauty_makeup_popup", "report");
            FotoAlert alert = new FotoAlert(getActivity());
            int resId = R.drawable.new_makeup_promo;
            // Cycles through four images, one per new dialog. For example, a stored index of 3
            // shows promo_3 and stores (3+1)%4 = 0, so the next dialog uses the default image.
            int curIndex = CameraPrefs.getInt(CameraPrefs.KEY_MAKEUP_PROMO_INDEX, InstaBeautyApplication.context, 0);
            switch (curIndex) {
                case 1:
                    resId = R.drawable.new_makeup_promo_1;
                    break;
                case 2:
                    resId = R.drawable.new_makeup_promo_2;
                    break;
                case 3:
                    resId = R.drawable.new_makeup_promo_3;
                    break;
                default:
                    break;
            }
            int nextIndex = curIndex + 1;
            nextIndex %= 4;
            CameraPrefs.putInt(CameraPrefs.KEY_MAKEUP_PROMO_INDEX, InstaBeautyApplication.context, nextIndex);
            Resources resource = getActivity().getResources();
            // Decodes a sampled version bounded by 600x600, then rounds its corners by 15 dp
            // before handing it to the dialog.
            Bitmap bmp = BitmapUtil.decodeSampledResource(resource, resId, 600, 600);
            bmp = BitmapUtil.toRoundCorner(bmp, DensityUtil.dipToPx(getActivity(), 15));
            promoDialog = new PromoDialogBuilder(getActivity())
                    .setImage(bmp)
                    .setFotoAlert(alert)
                    .setAutoDismiss(true)
                    .setPositiveButton(0, new PromoPositiveListener(this))
                    .setNegativeButton(0, new PromoNegativeListener(this))
                    .create();
            promoDialog.setCancelable(false);
            promoDialog.setCanceledOnTouchOutside(false);
        }
        // Shows the existing or newly built dialog unless it is already on screen. Any exception
        // from show() is ignored.
        try {
            if (promoDialog != null && !promoDialog.isShowing()) {
                promoDialog.show();
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Clearing the field means the next showMakeUpPromo call builds a new dialog and moves the
     * image rotation forward.
     */
    public void dismissPromo() {
        if (promoDialog != null) {
            promoDialog.dismiss();
            promoDialog = null;
        }
    }

    private void openUrl(String url) {
        try {
            if (getActivity() != null && url != null && url.length() > 0) {
                Intent intent = new Intent(getActivity(), TWebBrowActivity.class);
                intent.putExtra("webUriString", url);
                startActivity(intent);
            }
        } catch (Exception | Error ignored) {
        }
    }

    /**
     * Runs SaveRunnable on a new thread after showing the processing state.
     */
    public void runSaveTask() {
        notifyCallback(null);
        Thread thread = new Thread(new SaveRunnable(this));
        thread.start();
    }

    /**
     * Runs ExportRunnable on a new thread after showing the processing state.
     */
    public void runExportTask() {
        notifyCallback(null);
        Thread thread = new Thread(new ExportRunnable(this));
        thread.start();
    }

    private int distance(PointF p1, PointF p2) {
        return (int) Math.sqrt((p1.x - p2.x)
                * (p1.x - p2.x) + (p1.y - p2.y) * (p1.y - p2.y));
    }

    /**
     * Works on a copy, so parts itself is left unchanged. The eye switch removes four part types
     * together. Parts of any type not listed here are always kept.
     */
    public ArrayList<MakeUpPart> getFilteredParts() {
        ArrayList<MakeUpPart> tparts = new ArrayList<MakeUpPart>();
        tparts.addAll(parts);
        for (int i = tparts.size() - 1; i >= 0; i--) {
            MakeUpPart part = tparts.get(i);
            if (!partSettings.eyeEnabled &&
                    (part.type == PartType.EYELASH ||
                            part.type == PartType.EYE_LINE ||
                            part.type == PartType.EYE_SHADOW ||
                            part.type == PartType.EYE_COLOR)) {
                tparts.remove(part);
            } else if (!partSettings.lipEnabled && part.type == PartType.LIP) {
                tparts.remove(part);
            } else if (!partSettings.blushEnabled && part.type == PartType.BLUSH) {
                tparts.remove(part);
            } else if (!partSettings.browEnabled && part.type == PartType.EYEBROW) {
                tparts.remove(part);
            }
        }
        return tparts;
    }

    public void showThemes(String group, boolean isStore, boolean animate) {
        ArrayList<ThemeItem> themes;
        // An empty group name selects every theme; any other value is a single group.
        if ("".equals(group)) {
            themes = ThemeManager.getInstance().getAllThemes();
        } else {
            themes = ThemeManager.getInstance().getThemes(group);
        }
        // A null theme list leaves the detail list as it was, but the views below still switch to
        // the detail panel.
        if (themes != null) {
            for (ThemeItem item : themes) {
                if (item != null && item.id != null && item.id.equals(selectedThemeId)) {
                    themeScroll.setCurItemSelected(group);
                    break;
                }
            }
            themeDetail.resetItemList(themes, isStore, selectedThemeId, storeAvailable);
        }
        if (animate) {
            Animation inAnim = AnimationUtils.loadAnimation(InstaBeautyApplication.context, R.anim.makeup_in);
            Animation outAnim = AnimationUtils.loadAnimation(InstaBeautyApplication.context, R.anim.makeup_out);
            themeScroll.setVisibility(View.GONE);
            themeScroll.startAnimation(outAnim);
            themeDetail.setVisibility(View.VISIBLE);
            themeDetail.startAnimation(inAnim);
        } else {
            themeScroll.setVisibility(View.GONE);
            themeDetail.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every background start passes null, so the host is asked to show processing without a
     * specific action.
     */
    private void notifyCallback(String action) {
        if (callback != null) {
            callback.showProcessing(action);
        }
    }

    public void notifyFinish() {
        if (callback != null) {
            callback.hideProcessing();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Hides the host's processing state and dismisses any loading dialog, so neither is left
     * showing after the fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        notifyFinish();
        dismissLoadingDialog();
    }

    /**
     * Only the back key is handled, in priority order: an open promo dialog is closed first, then
     * the callback exits, and only with no callback is the activity finished.
     */
    public void handleKeyDown(int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (promoDialog != null) {
                promoDialog.dismiss();
                promoDialog = null;
            } else if (callback != null) {
                callback.exit();
            } else if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    /**
     * Shows the hint only while the stored flag is false. Once hideHint has stored true, later
     * calls show nothing.
     */
    public void showHint() {
        if (hintLayer != null) {
            if (!CameraPrefs.getBoolean(CameraPrefs.KEY_MAKEUP_HINT_SHOWN, InstaBeautyApplication.context, false)) {
                hintLayer.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Hiding the hint records it as seen, so hiding it once stops showHint from showing it again.
     */
    public void hideHint() {
        if (hintLayer != null) {
            hintLayer.setVisibility(View.GONE);
            CameraPrefs.putBoolean(CameraPrefs.KEY_MAKEUP_HINT_SHOWN, InstaBeautyApplication.context, true);
        }
    }

}
