/*
 * Runs a photo collage editor. It turns the incoming image URIs into cropped bitmaps on a
 * background task, then shows them in one of three collage fragments: a fixed grid, a free layout
 * or a linked long layout, chosen from the bottom bar. Picker overlays added to the root view let
 * the user change frame, corner radius, background or style, and their callbacks pass each choice
 * to the active fragment. Tapping a photo opens an edit bar that starts a per-photo editor or a
 * gallery picker; results return through onActivityResult, and a swap goes through a second crop
 * that DidProcessed finishes. The finished collage is rendered by the active fragment and then
 * saved, shared or passed to the next editing screen, and isSaved decides whether leaving asks for
 * confirmation.
 */
package com.calmedex.activity.compose2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageView;
import android.widget.Toast;

import com.brinedor.ad.FotoAdFactory;
import com.brinedor.bitmap.BitmapDbUtil;
import com.brinedor.fotobeauty.NewPhotoShareActivity;
import com.brinedor.fotobeauty.R;
import com.brinedor.fotoproedit.activity.ProEditCropActivity;
import com.brinedor.fotoproedit.activity.ProEditFilterActivity;
import com.brinedor.fotoproedit.activity.ProEditLightActivity;
import com.brinedor.fotoproedit.activity.ProEditMainActivity;
import com.brinedor.fotoproedit.activity.ProEditRotateActivity;
import com.brinedor.fotoproedit.activity.ProEditSceneActivity;
import com.brinedor.fotoproedit.activity.ProEidtImageKeeper;
import com.brinedor.perferences.SharedPreferencesUtil;
import com.brinedor.comlib.TCommUtil;
import com.calmedex.ResourceOnlineLibrary.compose.TPhotoMagComposeManager;
import com.calmedex.activity.link.LinkComposeFragement;
import com.calmedex.activity.link.model.TPhotoLinkComposeInfo;
import com.calmedex.activity.photoselector.AsynCropImagsTask;
import com.calmedex.model.res.TFrameItemInfo;
import com.calmedex.model.res.TPhotoFreeComposeStyleInfo;
import com.calmedex.model.res.TPhotoFreeFrameLayoutInfo;
import com.calmedex.model.res.TResInfo;
import com.calmedex.model.res.collage.TPhotoComposeInfo;
import com.calmedex.service.IntentConstant;
import com.calmedex.service.collage.FixComposeResourceManager.FixComposeType;
import com.calmedex.utility.image.ImageKeeper;
import com.calmedex.utility.ui.ProcessDialogFragment;
import com.calmedex.utility.ui.UIUtility;
import com.calmedex.view.compose2.Compose2BottomBarView;
import com.calmedex.view.compose2.Compose2FreeBarView;
import com.calmedex.view.compose2.Compose2FreeBgView;
import com.calmedex.view.compose2.Compose2FreeFramesView;
import com.calmedex.view.compose2.Compose2LinkFramesView;
import com.calmedex.view.compose2.Compose2LongBarView;
import com.calmedex.view.compose2.Compose2MaskView;
import com.calmedex.view.compose2.Compose2ModuleBarView;
import com.calmedex.view.compose2.Compose2ModuleBgView;
import com.calmedex.view.compose2.Compose2ModuleCornorView;
import com.calmedex.view.compose2.Compose2ModuleFramesView;
import com.calmedex.view.compose2.Compose2ProeditBar;
import com.calmedex.view.compose2.Compose2TipView;
import com.calmedex.view.compose2.ComposePhotosDefaultData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the listener interfaces of the picker views, the crop task, the edit bar and the
 * three collage fragments. All of them call back into this one activity, which holds the shared
 * bitmap list, the source ids and the current photo selection that these callbacks read and
 * update.
 */
public class ComposePhotoesActivity2 extends FragmentActivity
    implements Compose2ModuleFramesView.OnComposeMoudleFrameViewClick,
    Compose2ModuleCornorView.OnComposeMoudleCornorViewListener,
    Compose2ModuleBgView.OnComposeMoudleBgViewListener, Compose2FreeFramesView.OnComposeFreeFrameViewClick, Compose2FreeBgView.OnComposeFreeBgViewClick, Compose2LinkFramesView.OnComposeLinkFrameViewClick, AsynCropImagsTask.CropImagsDelegate, CollageModuleFragment2.OnModuleCollageItemClickListener, Compose2ProeditBar.OnCompose2ProeditBarClickListener,
    com.calmedex.activity.link.LinkComposeFragement.OnLinkCollageItemClickListener, FreeFragment2.OnFreeCollageItemClickListener {
    /**
     * Cropped bitmaps in display order. The first crop result replaces the whole list, and a swap
     * then updates one entry in place. A swap writes the same index here and in imgIds, which
     * keeps the two lists aligned by position. The list object itself is handed to the fragments,
     * and the pickers read its size.
     */
    List<Bitmap> mBitmapList = new ArrayList<Bitmap>();
    private int mComposeInfoResId = 0;

    /**
     * Cleared by every edit or picker action and set once the collage has been saved, shared or
     * passed on. While it is false, both the back key and the back button show the exit
     * confirmation instead of leaving at once.
     */
    boolean isSaved = false;

    Compose2FreeBarView composeFreeBarView;

    Compose2ModuleCornorView moduleCornorSelectorView;
    Compose2LongBarView composeLongBarView;

    /**
     * Position of the photo currently selected for per-photo editing, or -1 when nothing is
     * selected. DidProcessed checks it against the bitmap list bounds before it replaces anything
     * during a swap.
     */
    private int selectorIndex = -1;
    /**
     * Tells DidProcessed whether a crop result is the initial batch, which builds the collage, or
     * a single gallery pick that replaces one photo. cropOnePhoto sets it, and only ProcessFailed
     * resets it to false.
     */
    private boolean isSwapMode = false;
    View bottom_bar_layout_module;
    View bottom_bar_layout_free;
    View bottom_bar_layout_long;
    Compose2ModuleBarView composeModuleBarView;
    Compose2BottomBarView composeBottomBarView1;
    Compose2ModuleFramesView moduleFrameSelectorView;
    FrameLayout compose_modue_bar_layout_frame;

    FrameLayout compose_module_bar_layout_corner;
    FrameLayout compose_module_bar_layout_bg;

    Compose2ModuleBgView moduleBgSelectorView;

    Compose2FreeFramesView freeFrameSelectorView;
    Compose2FreeBgView freeBgSelectorView;

    View compose_free_bar_layout_frame;
    View compose_fre_bar_layout_bg;
    FreeFragment2 freeFragment;
    CollageModuleFragment2 moduleFragment;
    View layout_next;
    /**
     * One shared progress dialog fragment, built with the processing text and made non-cancelable,
     * so the user cannot close it while a crop or render is still running.
     */
    ProcessDialogFragment dlg;
    Compose2TipView tipView;
    ViewGroup rootView;
    /**
     * Grid type last applied by onComposeModuleFrameSelected. It is written only when the type
     * matched one of the two supported aspect ratios.
     */
    FixComposeType mCurrentComposeType;
    /**
     * URI strings of the source photos. They come from the CollageIds launch extra, or from the
     * ImageIds key after the activity is recreated, and they are forwarded to the next screen.
     */
    ArrayList<String> imgIds;
    /**
     * Background-colored cover placed over the collage container while work is pending. It is
     * created once and reused on later calls.
     */
    Compose2MaskView maskView;
    Compose2ProeditBar proeditBar;
    View layout_top;
    View layout_pre;
    FrameLayout layout_operation_area;
    FrameLayout layout_container;
    ImageView img_next;
    ImageView img_save;
    ImageView img_share;
    ImageView img_module_selector;
    ImageView img_free_selector;
    ImageView img_link_selector;
    FrameLayout layout_bottom;
    View bannerContainerID;
    LinkComposeFragement linkFragement;
    Compose2LinkFramesView linkStyleSelectorView;
    /**
     * Link style last chosen in the link picker. If none has been chosen, getComposeInfo falls
     * back to the compose manager's entry for resource id 0.
     */
    private TPhotoLinkComposeInfo info;

    /**
     * Original bitmap of the selected photo. onProeditBarClickL uses it as the edit source when
     * selectorProcessBitmap is null.
     */
    private Bitmap selectorBitmap;
    /**
     * View the fragment reported for the selected photo. It is passed back to the fragment so the
     * fragment knows which cell to update or unhighlight.
     */
    private View selectorView;
    /**
     * Edited copy of the selected photo, if there is one. onProeditBarClickL prefers it over the
     * original, so a second edit starts from the result of the first.
     */
    private Bitmap selectorProcessBitmap;

    /**
     * Heights in dp of the bottom toolbar and the top bar. initView subtracts both from the screen
     * height to get containerHeightDp. For example, a 640 dp tall screen leaves 640 - 105 - 50 =
     * 485 dp for the collage container.
     */
    int bottomDp = 105;
    int topBarHeightDp = 50;
    int containerHeightDp = 0;
    /**
     * Pixel size of the collage area set last by moduleCollageView or moduleFullSizeView.
     * Fragments receive it as their container size, and onAdShowDetected compares the height with
     * the container to place the banner.
     */
    int collageViewWidth;
    int collageViewHeight;

    /**
     * Request codes for startActivityForResult. onActivityResult compares only against the gallery
     * code and treats every other successful result as an edit whose output is read from the
     * shared edit keeper.
     */
    private static final int RESULT_CROP_WITH_DATA = 119;
    private static final int RESULT_ROTATE_WITH_DATA = 102;
    private static final int RESULT_LIGHT_WITH_DATA = 51;
    private static final int RESULT_SCENE_WITH_DATA = 34;
    private static final int RESULT_FILTER_WITH_DATA = 17;

    private static final int RESULT_IMAGE_LIB_WITH_DATA = 153;

    final static String TAG = "ComposePhotoesActivity2";

    /**
     * The window is made full screen before setContentView, because window features must be
     * requested before content is set. initView runs before imgIds are read. A saved list takes
     * precedence over the launch intent, so a recreated activity crops the same photos again.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_compose2);
        rootView = (ViewGroup)getWindow().getDecorView().findViewById(android.R.id.content);
        initView();
        if (savedInstanceState != null) {
            imgIds = savedInstanceState.getStringArrayList("ImageIds");
        } else {
            imgIds = getIntent().getExtras().getStringArrayList("CollageIds");
        }
        // Starts the asynchronous crop. The collage is built later, in DidProcessed, once the
        // bitmaps exist.
        startCrop();

    }

    /**
     * Saves under the key ImageIds, which is not the launch extra key CollageIds; onCreate reads
     * each key from its own source.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // 将图片ID存储到Bundle中
        savedInstanceState.putStringArrayList("ImageIds", imgIds);
        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * A gallery pick sets selectUri in onActivityResult, and onActivityResult runs before onResume
     * when the activity returns to the foreground, so the replacement crop starts here.
     * cropOnePhoto clears selectUri, so each pick is cropped once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (selectUri != null) {
            cropOnePhoto(selectUri);
        }
    }

    /**
     * The bitmaps are recycled even though the fragments received the same list.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBitmapList != null) {
            // Skips null entries and any bitmap already recycled elsewhere.
            for (Bitmap bmp : mBitmapList) {
                if (bmp != null && !bmp.isRecycled()) {
                    bmp.recycle();
                }
            }
        }
    }

    /**
     * Attaches the banner to the content view. Any exception is caught and ignored, so a banner
     * failure does not interrupt the collage flow that calls this from DidProcessed.
     */
    protected void createAdView() {
        try {
            FotoAdFactory.createAdBanner(this, findViewById(android.R.id.content), null);
        } catch (Exception e) {
        }
    }

    /**
     * Converts the stored URI strings to Uris and runs them through one crop task. The task's
     * maximum resolution comes from UIUtility and depends on how many photos there are. The
     * progress dialog and its mask are shown before the task starts.
     */
    private void startCrop() {
        try {
            showProcessDialog(true);

            List<String> string_uris = imgIds;

            ArrayList<Uri> uris = new ArrayList<Uri>();
            for (int i = 0; i < string_uris.size(); ++i) {
                uris.add(Uri.parse(string_uris.get(i)));
            }

            AsynCropImagsTask cropTask = new AsynCropImagsTask();
            cropTask.setmDelegate(this);
            cropTask.setMediaItems(uris);
            cropTask.setMaxPix(UIUtility.getMaxResolutionForCollageCrop(uris.size()));
            // The task reports back through StartProcessing, ProcessFailed or DidProcessed on this
            // activity, because it was given this activity as its delegate.
            cropTask.execute(uris);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Crops a single gallery pick for a swap. isSwapMode makes DidProcessed replace one photo
     * instead of rebuilding the collage. selectUri is cleared before the task starts, so a later
     * onResume does not crop the same pick again. Unlike startCrop, it sets no maximum resolution
     * on the task.
     */
    private void cropOnePhoto(Uri uri) {
        try {
            isSwapMode = true;
            showProcessDialog(true);
            ArrayList<Uri> uris = new ArrayList<Uri>();
            uris.add(uri);
            selectUri = null;
            AsynCropImagsTask cropTask = new AsynCropImagsTask();
            cropTask.setmDelegate(this);
            cropTask.setMediaItems(uris);
            cropTask.execute(uris);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    View compose_link_bar_layout_frame;

    private void initView() {
        layout_top = findViewById(R.id.layout_top);
        // Container height in dp left between the two bars. moduleCollageView, moduleFullSizeView
        // and onAdShowDetected convert it back to pixels.
        containerHeightDp = TCommUtil.screenHeightDp(this) - bottomDp - topBarHeightDp;
        /* 底部工具条 */
        bottom_bar_layout_module = findViewById(R.id.bottom_bar_layout_module);
        bottom_bar_layout_module.setOnClickListener(new BtOnModuleClickListener());
        bottom_bar_layout_free = findViewById(R.id.bottom_bar_layout_free);
        bottom_bar_layout_free.setOnClickListener(new BtOnFreeClickListener());
        bottom_bar_layout_long = findViewById(R.id.bottom_bar_layout_long);
        bottom_bar_layout_long.setOnClickListener(new BtOnLongClickListener());
        composeBottomBarView1 = (Compose2BottomBarView)findViewById(R.id.composeBottomBarView1);
        // Highlights the grid mode at startup, matching the default grid collage that DidProcessed
        // builds after the first crop.
        composeBottomBarView1.setModeludeStatus(true);
        composeModuleBarView = (Compose2ModuleBarView)findViewById(R.id.composeModuleBarView);
        composeFreeBarView = (Compose2FreeBarView)findViewById(R.id.composeFreeBarView);
        composeLongBarView = (Compose2LongBarView)findViewById(R.id.composeLongBarView);
        compose_modue_bar_layout_frame = (FrameLayout)findViewById(R.id.compose_modue_bar_layout_frame);
        compose_modue_bar_layout_frame.setOnClickListener(new BtOnModuleFramClickListener());
        compose_module_bar_layout_corner = (FrameLayout)findViewById(R.id.compose_module_bar_layout_corner);
        compose_module_bar_layout_corner.setOnClickListener(new BtOnModuleCornerClickListener());
        compose_module_bar_layout_bg = (FrameLayout)findViewById(R.id.compose_module_bar_layout_bg);
        compose_module_bar_layout_bg.setOnClickListener(new BtOnModuleBgClickListener());
        compose_free_bar_layout_frame = findViewById(R.id.compose_free_bar_layout_frame);
        compose_free_bar_layout_frame.setOnClickListener(new BtOnFreeStyleClickListener());
        compose_fre_bar_layout_bg = findViewById(R.id.compose_fre_bar_layout_bg);
        compose_fre_bar_layout_bg.setOnClickListener(new BtOnFreeBgClickListener());
        compose_link_bar_layout_frame = findViewById(R.id.compose_link_bar_layout_frame);
        compose_link_bar_layout_frame.setOnClickListener(new BtOnLinkStyleClickListener());
        layout_container = (FrameLayout)findViewById(R.id.layout_container);

        layout_operation_area = (FrameLayout)findViewById(R.id.layout_operation_area);
        img_next = (ImageView) findViewById(R.id.img_next);
        layout_next = findViewById(R.id.layout_next);
        layout_next.setOnClickListener(new BtOnNextClickListener());
        img_save = (ImageView) findViewById(R.id.img_save);
        img_save.setOnClickListener(new BtOnSaveClickListener());
        img_share = (ImageView) findViewById(R.id.img_share);
        img_share.setOnClickListener(new BtOnShareClickListener());

        // Same construction as in showProcessDialog. Building the dialog here means the first show
        // does not need to create it.
        if (dlg == null) {
            ProcessDialogFragment myDialogFragment = new ProcessDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("text", getResources().getString(R.string.processing_tip));
            myDialogFragment.setArguments(bundle);
            myDialogFragment.setCancelable(false);
            dlg = myDialogFragment;
        }

        layout_pre = findViewById(R.id.layout_pre);
        layout_pre.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Unsaved work asks for confirmation through the exit dialog; otherwise the screen
                // leaves at once through backClick, which also clears the edit keeper.
                if (!isSaved) {
                    ExitDialog(ComposePhotoesActivity2.this).show();
                } else {
                    backClick();
                }
            }
        });

        img_module_selector = (ImageView)findViewById(R.id.img_module_selector);
        img_free_selector = (ImageView)findViewById(R.id.img_free_selector);
        img_link_selector = (ImageView)findViewById(R.id.img_link_selector);

        layout_bottom = (FrameLayout)findViewById(R.id.layout_bottom);
        bannerContainerID = findViewById(R.id.bannerContainerID);
        /**
         * 首次使用
         */
        if (tipView == null) {
            // A null preference value means the tip has never been shown. Storing any value right
            // after adding the overlay keeps it from appearing on later launches until the
            // preference is cleared.
            String isTiped = SharedPreferencesUtil.get(this, "CollageTip", "tip");
            if (isTiped == null) {
                tipView = new Compose2TipView(this, null);
                rootView.addView(tipView);
                SharedPreferencesUtil.save(this, "CollageTip", "tip", "tip");
            }

        }
    }

    /**
     * Returns the live list itself, not a copy, so callers see entries that a swap replaces.
     */
    public List<Bitmap> getBitmaps() {
        return mBitmapList;
    }

    public List<String> getUriIds() {
        return imgIds;
    }

    /**
     * Closes any open picker and opens the grid frame picker, giving it the number of photos.
     * resetSubBarViews has just set every picker field to null, so the creation branch always runs
     * and the picker is rebuilt on each tap.
     */
    protected void moduleFrameClickImpl() {
        resetSubBarViews();
        if (moduleFrameSelectorView == null) {
            moduleFrameSelectorView = new Compose2ModuleFramesView(ComposePhotoesActivity2.this);
            moduleFrameSelectorView.setOnModuleClickListener(ComposePhotoesActivity2.this);
            rootView.addView(moduleFrameSelectorView);
            moduleFrameSelectorView.setPhotosCount(mBitmapList.size());

            int height = moduleFrameSelectorView.getDisplayHeight();
            int bottom = TCommUtil.dip2px(ComposePhotoesActivity2.this, bottomDp);
            if (height > bottom) {
                scrollUporDown(height - bottom, true);
            }

        }
    }

    /**
     * Opens the corner radius picker with the grid fragment's current radius, so it starts from
     * the value in use. Without a grid fragment, the picker keeps its own starting value.
     */
    protected void moudleCornorClickImpl() {
        resetSubBarViews();
        if (moduleCornorSelectorView == null) {
            moduleCornorSelectorView = new Compose2ModuleCornorView(ComposePhotoesActivity2.this, null);
            moduleCornorSelectorView.setOnCornorChangeListener(ComposePhotoesActivity2.this);
            rootView.addView(moduleCornorSelectorView);

            if (moduleFragment != null) {
                moduleCornorSelectorView.setRadius(moduleFragment.getRadius());
            }

            int height = moduleCornorSelectorView.getDisplayHeight();
            int bottom = TCommUtil.dip2px(ComposePhotoesActivity2.this, bottomDp);
            if (height > bottom) {
                scrollUporDown(height - bottom, true);
            }
        }
    }

    private void scrollUporDown(int dy, boolean isSlideShow) {
        // No-op: the sub bars are shown without scrolling.
    }

    /**
     * Places the collage area and decides from the free space whether to show the banner. dp_space
     * is the container height minus the collage height, in dp. Between 50 and 100 the area gets a
     * top margin and the banner shows; above 100 the banner shows with no margin. Exactly 50,
     * exactly 100 or less than 50 hides the banner.
     */
    private void onAdShowDetected() {
        LayoutParams ly_area = (LayoutParams)layout_operation_area.getLayoutParams();
        final int height_container = TCommUtil.dip2px(this, containerHeightDp);
        int dp_space = TCommUtil.px2dip(this, height_container - collageViewHeight);
        if (dp_space > 50 && dp_space < 100) { //竖向居中
            ly_area.gravity = Gravity.CENTER;
            // For every value from 51 to 99 this expression comes to 25 dp. For example, 80 gives
            // (80 - 50) / 2 + 50 - 80 / 2 = 15 + 50 - 40 = 25, and 51 gives 0 + 50 - 25 = 25 after
            // integer division.
            int dy = (dp_space - 50) / 2 + 50 - dp_space / 2;
            ly_area.topMargin = TCommUtil.dip2px(this, dy);
            bannerContainerID.setVisibility(View.VISIBLE);
        } else if (dp_space > 100) {
            ly_area.gravity = Gravity.CENTER;
            ly_area.topMargin = 0;
            bannerContainerID.setVisibility(View.VISIBLE);
        } else {
            ly_area.gravity = Gravity.CENTER;
            ly_area.topMargin = 0;
            bannerContainerID.setVisibility(View.INVISIBLE);
        }
        // Both the area and its parent container are laid out again, so the new gravity and margin
        // take effect.
        layout_operation_area.requestLayout();
        layout_container.requestLayout();
    }

    /**
     * Moves the view vertically from startY to endY with an overshoot over 500 ms. A
     * TranslateAnimation moves only the drawing, not the layout, so when it ends the animation is
     * cleared and the real margins are shifted by the same distance. For example, with startY 0
     * and endY -200, startY - endY is 200, so topMargin drops by 200 and bottomMargin grows by
     * 200.
     */
    public void slideview(final View view, final LayoutParams ly, final float startY, final float endY) {
        Log.v(TAG, "p1 =" + String.valueOf(startY) + " p2 = " + String.valueOf(endY));
        TranslateAnimation animation = new TranslateAnimation(0, 0, startY, endY);
        animation.setInterpolator(new OvershootInterpolator());

        animation.setDuration(500);
        animation.setStartOffset(0);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.clearAnimation();
                ly.topMargin -= (int)(startY - endY);
                ly.bottomMargin += (int)(startY - endY);
                view.requestLayout();
            }
        });
        view.startAnimation(animation);
    }

    /**
     * Removes every picker overlay from the root view and sets its field to null, so the next tap
     * builds a new one. It then restores the container margins. Only the grid frame picker gets
     * clear() before it is dropped.
     */
    private void resetSubBarViews() {
        if (moduleFrameSelectorView != null) {
            rootView.removeView(moduleFrameSelectorView);
            moduleFrameSelectorView.clear();
            moduleFrameSelectorView = null;
        }
        if (moduleCornorSelectorView != null) {
            rootView.removeView(moduleCornorSelectorView);
            moduleCornorSelectorView = null;
        }

        if (moduleBgSelectorView != null) {
            rootView.removeView(moduleBgSelectorView);
            moduleBgSelectorView = null;
        }
        if (freeFrameSelectorView != null) {
            rootView.removeView(freeFrameSelectorView);
            freeFrameSelectorView = null;
        }
        if (freeBgSelectorView != null) {
            rootView.removeView(freeBgSelectorView);
            freeBgSelectorView = null;
        }
        if (linkStyleSelectorView != null) {
            rootView.removeView(linkStyleSelectorView);
            linkStyleSelectorView = null;
        }
        resetContainerLayout();
    }

    /**
     * Puts the collage container back between the top bar and the bottom toolbar using the dp
     * constants, and sets the top bar's top margin back to zero.
     */
    private void resetContainerLayout() {
        FrameLayout.LayoutParams ly_container = (FrameLayout.LayoutParams)layout_container.getLayoutParams();
        ly_container.topMargin = TCommUtil.dip2px(this, topBarHeightDp);
        ly_container.bottomMargin = TCommUtil.dip2px(this, bottomDp);
        layout_container.requestLayout();

        FrameLayout.LayoutParams ly_top = (FrameLayout.LayoutParams)layout_top.getLayoutParams();
        ly_top.topMargin = 0;
        layout_top.requestLayout();
    }

    /**
     * Clears all three mode highlights in the bottom bar and removes every collage fragment that
     * exists, each in its own transaction, so the caller can add a fresh fragment for the new
     * mode. The fields are set to null right away, although commit applies the removal later.
     */
    private void resetBarViews() {
        composeBottomBarView1.setModeludeStatus(false);
        composeBottomBarView1.setFreeStatus(false);
        composeBottomBarView1.setLinkStatus(false);
        if (moduleFragment != null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.remove(moduleFragment).commit();
            moduleFragment = null;

        }
        if (freeFragment != null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.remove(freeFragment).commit();
            freeFragment = null;

        }
        if (linkFragement != null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.remove(linkFragement).commit();
            linkFragement = null;
        }

    }

    /**
     * Fits a collage with the given height-to-width ratio inside the container, minus 10 dp of
     * height and 2 px of width. The result is stored in collageViewWidth and collageViewHeight. If
     * the ratio is taller than the container's, the height is the limit; otherwise the width is.
     */
    private void moduleCollageView(int heightC, int widthC, boolean isWithLayout) {
        float rateHw = (float)heightC / widthC;
        int containHeightPx = TCommUtil.dip2px(this, containerHeightDp) - TCommUtil.dip2px(this, 10);
        int sceenWithPx = TCommUtil.screenWidth(this) - 2;

        float containerHw = (float)containHeightPx / sceenWithPx;

        int h, w;
        // Example: a container 1000 px high and 718 px wide has containerHw of about 1.39. For
        // 4:3, rateHw 1.33 is not larger, so w = 718 and h = (int)(718 * 1.333) = 957. For a ratio
        // of 2, it is larger, so h = 1000 and w = 500.
        if (rateHw > containerHw) {
            h = containHeightPx;
            w = (int)(containHeightPx / rateHw);

        } else {
            w = sceenWithPx;
            h = (int)(w * rateHw);
        }

        LayoutParams ly = (LayoutParams)layout_operation_area.getLayoutParams();
        ly.height = h;
        ly.width = w;

        layout_operation_area.requestLayout();

        collageViewWidth = w;
        collageViewHeight = h;
    }

    /**
     * Lets the operation area fill its parent and records the full container size in pixels as the
     * collage size. The link mode uses this size, and the grid path calls it first so that an
     * unmatched type ends up at full size.
     */
    private void moduleFullSizeView() {
        int containHeightPx = TCommUtil.dip2px(this, containerHeightDp);
        int sceenWithPx = TCommUtil.screenWidth(this);

        LayoutParams ly = (LayoutParams)layout_operation_area.getLayoutParams();
        ly.height = LayoutParams.MATCH_PARENT;
        ly.width = LayoutParams.MATCH_PARENT;

        layout_operation_area.requestLayout();

        collageViewWidth = sceenWithPx;
        collageViewHeight = containHeightPx;
    }


    /**
     * Applies a grid collage. It resets the container and sizes the area to 1:1 for COMPOSE_11 or
     * 4:3 for COMPOSE_43. It then either creates and adds the grid fragment with images, style and
     * background, or updates the existing fragment in place. Any other type leaves the area at
     * full size and changes no fragment. When updating, a null frame item falls back to the
     * default frame; a new fragment gets frameItem exactly as passed.
     */
    public void onComposeModuleFrameSelected(FixComposeType type, TPhotoComposeInfo composeInfo, TFrameItemInfo frameItem) {
        resetContainerLayout();
        moduleFullSizeView();
        if (type == FixComposeType.COMPOSE_11) {
            moduleCollageView(1, 1, false);
            onAdShowDetected();
            if (moduleFragment == null) {
                moduleFragment = new CollageModuleFragment2();
                moduleFragment.setOnModuleCollageItemClickListener(this);
                // Uses collageViewWidth and collageViewHeight, which moduleCollageView has just
                // set, so the fragment has to be sized after that call.
                moduleFragment.setContainerWidthAndHeight(collageViewWidth, collageViewHeight);
                moduleFragment.setCollageImages(mBitmapList);

                moduleFragment.setCollageStyle(composeInfo);
                moduleFragment.setCollageBackGroup(frameItem);
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.add(R.id.layout_operation_area, moduleFragment).commit();

            } else {
                moduleFragment.setContainerWidthAndHeight(collageViewWidth, collageViewHeight);
                moduleFragment.setCollageImages(mBitmapList);
                moduleFragment.setCollageStyle(composeInfo);

                if (frameItem != null) {
                    moduleFragment.setCollageBackGroup(frameItem);
                } else {
                    moduleFragment.setCollageBackGroup(ComposePhotosDefaultData.getModuleDefaultFrameItemInfo());
                }

            }
            mCurrentComposeType = type;


        } else if (type == FixComposeType.COMPOSE_43) {
            moduleCollageView(4, 3, false);
            onAdShowDetected();
            if (moduleFragment == null) {
                moduleFragment = new CollageModuleFragment2();
                moduleFragment.setOnModuleCollageItemClickListener(this);
                moduleFragment.setContainerWidthAndHeight(collageViewWidth, collageViewHeight);
                moduleFragment.setCollageImages(mBitmapList);

                moduleFragment.setCollageStyle(composeInfo);
                moduleFragment.setCollageBackGroup(frameItem);
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.add(R.id.layout_operation_area, moduleFragment).commit();

            } else {
                moduleFragment.setContainerWidthAndHeight(collageViewWidth, collageViewHeight);
                moduleFragment.setCollageImages(mBitmapList);
                moduleFragment.setCollageStyle(composeInfo);

                if (frameItem != null) {
                    moduleFragment.setCollageBackGroup(frameItem);
                } else {
                    moduleFragment.setCollageBackGroup(ComposePhotosDefaultData.getModuleDefaultFrameItemInfo());
                }

            }
            mCurrentComposeType = type;
        }
        // Runs after either branch as well, so an unmatched type still updates the banner for the
        // full-size area.
        onAdShowDetected();
    }

    /**
     * Called by the grid frame picker, which supplies no background. Passing null makes an
     * existing grid fragment fall back to the default frame instead of keeping its background.
     */
    @Override
    public void onComposeModuleFrameSelected(FixComposeType type, TPhotoComposeInfo composeInfo) {
        onComposeModuleFrameSelected(type, composeInfo, null);
        isSaved = false;
    }

    private TPhotoMagComposeManager mComposeManager;

    /**
     * Created on first use and kept for the life of the activity.
     */
    public TPhotoMagComposeManager getComposeManager() {
        if (mComposeManager == null) {
            mComposeManager = new TPhotoMagComposeManager();
        }
        return mComposeManager;
    }

    public TPhotoLinkComposeInfo getComposeInfo() {
        if (info == null) {
            info = getComposeManager().getLinkComposeInfoByResId(0);
        }
        return info;
    }

    @Override
    public void onModuleCornorChange(int radius) {
        moduleFragment.changeCornerRadius(radius);
        isSaved = false;
        Log.v(TAG, String.valueOf(radius));
    }

    /**
     * Only frame items are applied. Any other resource type is ignored and leaves isSaved as it
     * was.
     */
    @Override
    public void onModuleBgSelector(TResInfo itemInfo) {
        if (itemInfo instanceof TFrameItemInfo) {
            TFrameItemInfo frameItem = (TFrameItemInfo)itemInfo;
            if (moduleFragment != null) {
                moduleFragment.setCollageBackGroup(frameItem);
            }
            isSaved = false;
        }
    }

    /**
     * A tap outside a picker closes every picker through resetSubBarViews, the same path used
     * before another picker is opened.
     */
    @Override
    public void onComposeMoudleFrameViewMaskClick() {
        resetSubBarViews();
    }

    @Override
    public void onComposeFreeFrameViewMaskClick() {
        resetSubBarViews();
    }

    /**
     * A free-layout choice takes effect only while a free fragment exists; otherwise the choice is
     * dropped and isSaved stays as it was.
     */
    @Override
    public void onComposeFreeFrameSelected(TPhotoFreeFrameLayoutInfo info) {
        if (freeFragment != null) {
            freeFragment.setCollageItemToView(info);
            isSaved = false;
        }
    }

    @Override
    public void onComposeFreeBgViewMaskClick() {
        resetSubBarViews();
    }

    @Override
    public void onComposeFreeBgSelected(TPhotoFreeComposeStyleInfo info) {
        if (freeFragment != null) {
            freeFragment.setBackGroundToView(info);
            isSaved = false;
        }
    }

    @Override
    public void onComposeLinkFrameViewMaskClick() {
        resetSubBarViews();
    }

    /**
     * Stores the chosen style, then removes the current link fragment and adds a new one instead
     * of updating it. After this, getComposeInfo returns the stored style. linkFragement was just
     * set to null, so the creation branch always runs.
     */
    @Override
    public void onComposeLinkFrameSelected(TPhotoLinkComposeInfo info) {
        this.info = info;
        if (linkFragement != null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.remove(linkFragement).commit();
            linkFragement = null;
        }

        composeBottomBarView1.setLinkStatus(true);
        moduleFullSizeView();
        if (linkFragement == null) {
            linkFragement = new LinkComposeFragement();
            linkFragement.setOnLinkCollageItemClickListener(this);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.layout_operation_area, linkFragement).commit();
            isSaved = false;

        }

    }

    /**
     * Shows the shared dialog under the tag process. When isWithMask is true, it also covers the
     * collage container with the background-colored mask. The indexOfChild check keeps repeated
     * calls from adding the mask twice.
     */
    public void showProcessDialog(boolean isWithMask) {
        if (dlg == null) {
            ProcessDialogFragment myDialogFragment = new ProcessDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("text", getResources().getString(R.string.processing_tip));
            myDialogFragment.setArguments(bundle);
            myDialogFragment.setCancelable(false);
            dlg = myDialogFragment;
        }
        dlg.show(getSupportFragmentManager(), "process");
        if (isWithMask) {
            if (maskView == null) {
                maskView = new Compose2MaskView(this);
                maskView.setBackgroundColor(getResources().getColor(R.color.ui_bg_color));
            }
            if (layout_container.indexOfChild(maskView) < 0) {
                layout_container.addView(maskView);
            }
        }
    }

    /**
     * dismissAllowingStateLoss lets this run from delayed runnables or task callbacks even after
     * the activity state has been saved. The mask is removed only when isWithMask is true, so
     * callers pass the same flag they used to show it.
     */
    public void dismissProcessDialog(boolean isWithMask) {
        if (dlg != null) {
            dlg.dismissAllowingStateLoss();
        }
        if (isWithMask && maskView != null) {
            layout_container.removeView(maskView);
        }
    }

    /**
     * Both no-argument forms include the mask.
     */
    public void showProcessDialog() {
        showProcessDialog(true);
    }

    public void dismissProcessDialog() {
        dismissProcessDialog(true);
    }

    @Override
    public void StartProcessing(int requestCode) {
        Log.v(TAG, "StartProcessing");
    }

    /**
     * Leaves swap mode and removes the dialog and mask. The bitmap list is not touched, so the
     * collage keeps the photos it already had.
     */
    @Override
    public void ProcessFailed(int requestCode) {
        Log.v(TAG, "ProcessFailed");
        isSwapMode = false;
        dismissProcessDialog();
    }

    /**
     * Gallery pick waiting to be cropped. onActivityResult sets it, and onResume passes it to
     * cropOnePhoto. selectId keeps the same URI as a string, which DidProcessed writes into
     * imgIds.
     */
    Uri selectUri = null;
    String selectId;

    /**
     * In normal mode, the cropped list becomes mBitmapList, the default grid collage is built for
     * its size, and the banner is created. In swap mode, the first cropped bitmap replaces the
     * selected photo: its id and bitmap are written at selectorIndex, the old bitmap is recycled,
     * and the active fragment receives the new bitmap for selectorView.
     */
    @Override
    public void DidProcessed(ArrayList<Bitmap> cropedBitmaps, int requestCode) {
        if (!isSwapMode) {
            mBitmapList = cropedBitmaps;
            FixComposeType type = ComposePhotosDefaultData.getDefaultComposeType();
            TPhotoComposeInfo composeInfo = ComposePhotosDefaultData.getDefaultComposeInfo(type, mBitmapList.size());
            TFrameItemInfo defaultFrameItemInfo = ComposePhotosDefaultData.getModuleDefaultFrameItemInfo();
            onComposeModuleFrameSelected(type, composeInfo, defaultFrameItemInfo);
            //adview
            createAdView();
        } else {
            if (cropedBitmaps.size() > 0) {
                boolean isOk = false;
                // A selectorIndex of -1 or one past the list end fails this check. The new bitmap
                // still becomes selectorBitmap, but no fragment is updated because isOk stays
                // false.
                if (selectorIndex >= 0 && selectorIndex < mBitmapList.size()) {
                    imgIds.set(selectorIndex, selectId);
                    Bitmap bmp = mBitmapList.get(selectorIndex);
                    mBitmapList.set(selectorIndex, cropedBitmaps.get(0));
                    // The old bitmap is recycled only after the list no longer holds it.
                    bmp.recycle();
                    isOk = true;
                }
                selectorBitmap = cropedBitmaps.get(0);
                // Clearing the edited copy makes the next edit start from the new photo instead of
                // from edits of the photo it replaced.
                selectorProcessBitmap = null;
                if (moduleFragment != null && isOk) {
                    moduleFragment.setSingleCollageImage(cropedBitmaps.get(0), selectorView, selectorIndex);
                } else if (linkFragement != null && isOk) {
                    linkFragement.setSingleSelectBitmap(selectorView, selectorIndex, cropedBitmaps.get(0));
                } else if (freeFragment != null && isOk) {
                    freeFragment.setSingleSelectBitmap(selectorView, selectorIndex, cropedBitmaps.get(0));
                }
            }
            // cropOnePhoto put up the dialog and the mask.
            dismissProcessDialog();

            Log.v(TAG, "on photo");
        }
    }

    /**
     * The back key closes the first open picker in a fixed order (grid frame, corner, grid
     * background, free frame, free background, link style), restores the container layout and
     * returns false. With no picker open, it asks to confirm unsaved work or finishes, and returns
     * true. Other keys return false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (moduleFrameSelectorView != null) {
                rootView.removeView(moduleFrameSelectorView);
                moduleFrameSelectorView = null;
            } else if (moduleCornorSelectorView != null) {
                rootView.removeView(moduleCornorSelectorView);
                moduleCornorSelectorView = null;

            } else if (moduleBgSelectorView != null) {
                rootView.removeView(moduleBgSelectorView);
                moduleBgSelectorView = null;

            } else if (freeFrameSelectorView != null) {
                rootView.removeView(freeFrameSelectorView);
                freeFrameSelectorView = null;

            } else if (freeBgSelectorView != null) {
                rootView.removeView(freeBgSelectorView);
                freeBgSelectorView = null;

            } else if (linkStyleSelectorView != null) {
                rootView.removeView(linkStyleSelectorView);
                linkStyleSelectorView = null;
            } else {
                if (!isSaved) {
                    ExitDialog(this).show();
                } else {
                    finish();
                }
                return true;
            }
            resetContainerLayout();
        }
        return false;
    }

    /**
     * The positive button is labeled no and only closes the dialog. The negative button is labeled
     * yes and leaves through backClick without saving the collage.
     */
    private Dialog ExitDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle(getResources().getString(R.string.tip));
        builder.setMessage(getResources().getString(R.string.ui_save_tip));
        builder.setPositiveButton(getResources().getString(R.string.no),
                                  new DialogInterface.OnClickListener() {
                                      public void onClick(DialogInterface dialog, int whichButton) {
                                          dialog.cancel();
                                      }
                                  }
                                 );

        builder.setNegativeButton(getResources().getString(R.string.yes),
                                  new DialogInterface.OnClickListener() {
                                      public void onClick(DialogInterface dialog, int whichButton) {
                                          backClick();
                                      }
                                  }
                                 );
        return builder.create();
    }

    /**
     * Taps in the grid, free and link layouts all go to onProeditBar with the same arguments.
     */
    @Override
    public void onModuleCollageItemClick(Bitmap bitmap, Bitmap processBitmap, int index, View v) {
        onProeditBar(bitmap, processBitmap, index, v);
    }

    /**
     * Places the selected photo, or its edited copy when one exists, in the shared edit keeper and
     * starts the editor matching type with that editor's request code. swap instead opens the
     * system content picker for any image type. An unknown type only clears and refills the
     * keeper.
     */
    @Override
    public void onProeditBarClickL(String type) {
        // Clears the keeper first, so an editor cannot read data left by an earlier photo.
        ProEidtImageKeeper.instance().clear();
        Bitmap bmp;
        if (selectorProcessBitmap == null) {
            bmp = selectorBitmap;
        } else {
            bmp = selectorProcessBitmap;
        }
        ProEidtImageKeeper.instance().setSrcBitmap(bmp);
        if (type.compareTo("filter") == 0) {
            Intent it = new Intent(this, ProEditFilterActivity.class);
            startActivityForResult(it, RESULT_FILTER_WITH_DATA);
        } else if (type.compareTo("scene") == 0) {
            Intent it = new Intent(this, ProEditSceneActivity.class);
            startActivityForResult(it, RESULT_SCENE_WITH_DATA);
        } else if (type.compareTo("light") == 0) {
            Intent it = new Intent(this, ProEditLightActivity.class);
            startActivityForResult(it, RESULT_LIGHT_WITH_DATA);
        } else if (type.compareTo("rotate") == 0) {
            Intent it = new Intent(this, ProEditRotateActivity.class);
            startActivityForResult(it, RESULT_ROTATE_WITH_DATA);
        } else if (type.compareTo("crop") == 0) {
            Intent it = new Intent(this, ProEditCropActivity.class);
            startActivityForResult(it, RESULT_CROP_WITH_DATA);
        } else if (type.compareTo("swap") == 0) {
            Intent it = new Intent();
            it.setType("image/*");
            it.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(it, RESULT_IMAGE_LIB_WITH_DATA);
        }
    }

    /**
     * Drops the selection and hides the edit bar. The unhighlight call goes to the grid or link
     * fragment; a free fragment gets no call here.
     */
    @Override
    public void onProeditBarMaskClick() {
        if (moduleFragment != null) {
            moduleFragment.setViewHighLighting(selectorView, false);
        } else if (linkFragement != null) {
            linkFragement.setViewHighLighting(selectorView, false);
        }

        selectorBitmap = null;
        selectorIndex = -1;
        selectorView = null;
        selectorProcessBitmap = null;
        if (proeditBar != null) {
            proeditBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Results other than RESULT_OK are ignored. A gallery result only records the picked URI and
     * leaves the crop to onResume. Any other result reads the edited bitmap from the keeper,
     * passes it to the active fragment for the selected cell, and keeps it so the next edit starts
     * from it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == RESULT_IMAGE_LIB_WITH_DATA) {
                Log.v(TAG, "RESULT_IMAGE_LIB_WITH_DATA");
                if (data == null) {
                    return;
                }
                selectUri = data.getData();
                selectId = selectUri.toString();
            } else {
                Bitmap bmp = ProEidtImageKeeper.instance().getDisplayProcessedBitmap();
                selectorProcessBitmap = bmp;
                if (moduleFragment != null) {
                    moduleFragment.setProcessBitmap(selectorView, selectorIndex, bmp);
                } else if (linkFragement != null) {
                    linkFragement.setProcessBitmap(bmp, selectorView, selectorIndex);
                } else if (freeFragment != null) {
                    freeFragment.setProcessBitmap(selectorView, selectorIndex, bmp);
                }
            }
            Log.i(TAG, "onActivityResult");
        }
    }

    /**
     * Clears the shared edit keeper before finishing, so the source bitmap set for editing does
     * not stay behind after this screen closes.
     */
    public void backClick() {
        ProEidtImageKeeper.instance().clear();
        finish();
    }


    /**
     * Switches to grid mode only when no grid fragment exists. The dialog is shown first and the
     * rebuild is posted 30 ms later, so the dialog can be drawn before the rebuild runs on the
     * main thread.
     */
    class BtOnModuleClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (moduleFragment == null) {
                showProcessDialog();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        resetSubBarViews();
                        resetBarViews();
                        composeFreeBarView.setVisibility(View.INVISIBLE);
                        composeLongBarView.setVisibility(View.INVISIBLE);
                        composeModuleBarView.setVisibility(View.VISIBLE);
                        composeBottomBarView1.setModeludeStatus(true);
                        //初始化页面
                        FixComposeType composeType = ComposePhotosDefaultData.getDefaultComposeType();
                        TPhotoComposeInfo composeInfo = ComposePhotosDefaultData.getDefaultComposeInfo(composeType, mBitmapList.size());
                        TFrameItemInfo defaultFrameItemInfo = ComposePhotosDefaultData.getModuleDefaultFrameItemInfo();
                        onComposeModuleFrameSelected(composeType, composeInfo, defaultFrameItemInfo);

                        img_module_selector.setVisibility(View.VISIBLE);
                        img_free_selector.setVisibility(View.INVISIBLE);
                        img_link_selector.setVisibility(View.INVISIBLE);
                        isSaved = false;
                    }
                }, 30);
            }
        }
    }

    /**
     * Same pattern for the free layout. The area is sized square, and the new free fragment
     * receives the collage width, the default background and the default layout for the photo
     * count before it is added.
     */
    class BtOnFreeClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (freeFragment == null) {
                showProcessDialog();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        resetSubBarViews();
                        resetBarViews();
                        composeModuleBarView.setVisibility(View.INVISIBLE);
                        composeLongBarView.setVisibility(View.INVISIBLE);
                        composeFreeBarView.setVisibility(View.VISIBLE);
                        composeBottomBarView1.setFreeStatus(true);

                        // resetBarViews has just removed every fragment and set its field to null,
                        // so this check always passes.
                        if (freeFragment == null) {
                            moduleCollageView(1, 1, true);
                            onAdShowDetected();
                            freeFragment = new FreeFragment2();
                            freeFragment.setOnFreeCollageItemClickListener(ComposePhotoesActivity2.this);
                            freeFragment.setCollageWidth(collageViewWidth);
                            // 默认背景也要设置
                            TPhotoFreeComposeStyleInfo defaultBg = ComposePhotosDefaultData.getDefaultFreeComposeBg();
                            freeFragment.setBackGround(defaultBg);
                            TPhotoFreeFrameLayoutInfo defaultLayout = ComposePhotosDefaultData.getDefaultFreeComposeInfo(mBitmapList.size());
                            freeFragment.setCollageItem(defaultLayout);
                            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                            ft.add(R.id.layout_operation_area, freeFragment).commit();
                            isSaved = false;
                        }
                        img_module_selector.setVisibility(View.INVISIBLE);
                        img_free_selector.setVisibility(View.VISIBLE);
                        img_link_selector.setVisibility(View.INVISIBLE);
                    }
                }, 30);
            }
        }
    }

    /**
     * Link mode uses the full container size instead of a fitted ratio, then adds a new link
     * fragment whose tap callbacks come back to this activity.
     */
    class BtOnLongClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (linkFragement == null) {
                showProcessDialog();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        resetSubBarViews();
                        resetBarViews();
                        composeModuleBarView.setVisibility(View.INVISIBLE);
                        composeFreeBarView.setVisibility(View.INVISIBLE);
                        composeLongBarView.setVisibility(View.VISIBLE);
                        composeBottomBarView1.setLinkStatus(true);
                        moduleFullSizeView();
                        onAdShowDetected();
                        if (linkFragement == null) {
                            linkFragement = new LinkComposeFragement();
                            linkFragement.setOnLinkCollageItemClickListener(ComposePhotoesActivity2.this);
                            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                            ft.add(R.id.layout_operation_area, linkFragement).commit();
                            isSaved = false;
                        }
                        img_module_selector.setVisibility(View.INVISIBLE);
                        img_free_selector.setVisibility(View.INVISIBLE);
                        img_link_selector.setVisibility(View.VISIBLE);
                    }
                }, 30);
            }
        }
    }

    /**
     * Opening a picker marks the collage unsaved even before any choice is made.
     */
    class BtOnModuleFramClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            moduleFrameClickImpl();
            isSaved = false;
        }

    }

    class BtOnModuleCornerClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            moudleCornorClickImpl();
            isSaved = false;
        }

    }

    /**
     * Unlike the frame and corner buttons, isSaved is cleared only inside the creation branch.
     * That branch always runs, because resetSubBarViews has just set the field to null.
     */
    class BtOnModuleBgClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            resetSubBarViews();
            if (moduleBgSelectorView == null) {
                moduleBgSelectorView = new Compose2ModuleBgView(ComposePhotoesActivity2.this, null);
                moduleBgSelectorView.setOnBgChangeListener(ComposePhotoesActivity2.this);
                rootView.addView(moduleBgSelectorView);
                int height = moduleBgSelectorView.getDisplayHeight();
                int bottom = TCommUtil.dip2px(ComposePhotoesActivity2.this, bottomDp);
                if (height > bottom) {
                    scrollUporDown(height - bottom, true);
                }
                isSaved = false;
            }
        }

    }

    /**
     * The free background picker receives this activity through setActivity as well as the click
     * listener.
     */
    class BtOnFreeBgClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            resetSubBarViews();
            if (freeBgSelectorView == null) {
                freeBgSelectorView = new Compose2FreeBgView(ComposePhotoesActivity2.this, null);
                freeBgSelectorView.setActivity(ComposePhotoesActivity2.this);
                freeBgSelectorView.setOnFreeBgClickListener(ComposePhotoesActivity2.this);
                rootView.addView(freeBgSelectorView);
                int height = freeBgSelectorView.getDisplayHeight();
                int bottom = TCommUtil.dip2px(ComposePhotoesActivity2.this, bottomDp);
                if (height > bottom) {
                    scrollUporDown(height - bottom, false);
                }
                isSaved = false;
            }
        }

    }

    class BtOnFreeStyleClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            resetSubBarViews();
            if (freeFrameSelectorView == null) {
                freeFrameSelectorView = new Compose2FreeFramesView(ComposePhotoesActivity2.this, null);
                freeFrameSelectorView.setOnFreeFrameClickListener(ComposePhotoesActivity2.this);
                rootView.addView(freeFrameSelectorView);
                freeFrameSelectorView.setPhotosCount(mBitmapList.size());
                int height = freeFrameSelectorView.getDisplayHeight();
                int bottom = TCommUtil.dip2px(ComposePhotoesActivity2.this, bottomDp);
                if (height > bottom) {
                    scrollUporDown(height - bottom, false);
                }
                isSaved = false;
            }
        }

    }

    /**
     * The link style picker sends its choice to onComposeLinkFrameSelected, which rebuilds the
     * link fragment.
     */
    class BtOnLinkStyleClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            resetSubBarViews();
            if (linkStyleSelectorView == null) {
                linkStyleSelectorView = new Compose2LinkFramesView(ComposePhotoesActivity2.this, null);
                linkStyleSelectorView.setOnComposeLinkFrameViewClick(ComposePhotoesActivity2.this);
                rootView.addView(linkStyleSelectorView);
                int height = linkStyleSelectorView.getDisplayHeight();
                int bottom = TCommUtil.dip2px(ComposePhotoesActivity2.this, bottomDp);
                if (height > bottom) {
                    scrollUporDown(height - bottom, true);
                }
                isSaved = false;
            }
        }

    }

    /**
     * Disables both next controls to block repeat taps. 300 ms later it renders the active
     * fragment's result, stores it as a PNG under the collage output key, and opens the main
     * editor with that file name and the source ids before finishing. On failure it shows the save
     * error toast. In both cases the dialog is dismissed and the controls are enabled again.
     */
    class BtOnNextClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            showProcessDialog(false);
            img_next.setEnabled(false);
            layout_next.setEnabled(false);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    // Fragments are checked in the order grid, free, link. result stays null if
                    // none exists.
                    Bitmap result = null;
                    if (moduleFragment != null) {
                        result = moduleFragment.getResultImage();
                    } else if (freeFragment != null) {
                        result = freeFragment.getResultImage();
                    } else if (linkFragement != null) {
                        result = linkFragement.getResultImage();
                    }
                    try {
                        Intent it = new Intent(ComposePhotoesActivity2.this, ProEditMainActivity.class);
                        String filename = ImageKeeper.stPutPng(IntentConstant.COLLAGE_IMAGE_OUTPUT, result);
                        it.putExtra("FileName", filename);
                        it.putStringArrayListExtra("CollageIds", imgIds);
                        startActivity(it);
                        overridePendingTransition(R.anim.activity_open_enter, 0);
                        isSaved = true;
                        finish();
                    } catch (Exception e) {
                        Toast.makeText(ComposePhotoesActivity2.this, R.string.photo_share_save_fail, Toast.LENGTH_LONG).show();
                    }
                    dismissProcessDialog(false);
                    img_next.setEnabled(true);
                    layout_next.setEnabled(true);
                }
            }, 300);
        }

    }

    /**
     * Runs directly on the click, with no dialog. A null result does nothing. Otherwise the image
     * is written to the gallery, a toast shows the returned path or the failure message, and the
     * rendered bitmap is recycled once the save call has returned.
     */
    class BtOnSaveClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            Bitmap result = null;
            if (moduleFragment != null) {
                result = moduleFragment.getResultImage();
            } else if (freeFragment != null) {
                result = freeFragment.getResultImage();
            } else if (linkFragement != null) {
                result = linkFragement.getResultImage();
            }

            if (result != null) {
                String file_path = BitmapDbUtil.savePhoto(ComposePhotoesActivity2.this, result,
                                                          "FOTORUS");
                if (file_path != null) {
                    Toast.makeText(ComposePhotoesActivity2.this, getResources().getString(R.string.photo_share_save_success) + file_path,
                                   Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(ComposePhotoesActivity2.this, getResources().getString(R.string.photo_share_save_fail),
                                   Toast.LENGTH_LONG).show();
                }

                // 回收内存数据
                if (result != null && !result.isRecycled()) {
                    result.recycle();
                }
                isSaved = true;
            }
            Log.v(TAG, "BtOnSaveClickListener");
        }

    }

    /**
     * Renders the collage, puts it as a PNG in ImageKeeper under the collage output key, and opens
     * the share screen with that key and ISSAVE set to false. The rendered bitmap is recycled
     * after the hand-off. The share control is disabled during the 300 ms delay and enabled again
     * at the end.
     */
    class BtOnShareClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            showProcessDialog(false);
            img_share.setEnabled(false);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    Bitmap result = null;
                    if (moduleFragment != null) {
                        result = moduleFragment.getResultImage();
                    } else if (freeFragment != null) {
                        result = freeFragment.getResultImage();
                    } else if (linkFragement != null) {
                        result = linkFragement.getResultImage();
                    }

                    if (result != null) {
                        try {
                            ImageKeeper.getInstance().putPNG(IntentConstant.COLLAGE_IMAGE_OUTPUT, result);

                            Intent intent = new Intent(ComposePhotoesActivity2.this, NewPhotoShareActivity.class);
                            intent.putExtra("imageUrlString", IntentConstant.COLLAGE_IMAGE_OUTPUT);
                            //share
                            intent.putExtra("ISSAVE", false);
                            startActivity(intent);
                            overridePendingTransition(R.anim.activity_open_enter, 0);
                            isSaved = true;
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(ComposePhotoesActivity2.this, R.string.photo_share_save_fail, Toast.LENGTH_LONG).show();
                        }

                        dismissProcessDialog(false);
                        // 回收内存数据
                        if (result != null && !result.isRecycled()){
                            result.recycle();
                        }
                    }
                    Log.v(TAG, "BtOnSaveClickListener");
                    img_share.setEnabled(true);
                }
            }, 300);
        }

    }

    @Override
    public void onFreeCollageItemClick(Bitmap bitmap, Bitmap processBitmap, int index, View v) {
        onProeditBar(bitmap, processBitmap, index, v);
    }

    /**
     * A selection change inside the free layout drops the current photo selection and hides the
     * edit bar, without touching any highlight.
     */
    @Override
    public void onFreeCollageSelectItemChange() {
        selectorBitmap = null;
        selectorIndex = -1;
        selectorView = null;
        selectorProcessBitmap = null;
        if (proeditBar != null) {
            proeditBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onLinkCollageItemClick(Bitmap bitmap, Bitmap processBitmap, int index, View v) {
        onProeditBar(bitmap, processBitmap, index, v);
    }

    /**
     * Creates the edit bar on first use as a 144 dp strip at the bottom of the root view. The bar
     * is set to Link mode only when a link fragment exists; otherwise, including the free layout,
     * it uses Module mode. The selected bitmap, edited copy, index and view are stored for
     * onProeditBarClickL and onActivityResult.
     */
    private void onProeditBar(Bitmap bitmap, Bitmap processBitmap, int index, View v) {
        if (proeditBar == null) {
            proeditBar = new Compose2ProeditBar(this, null);
            proeditBar.setOnCompose2ProeditBarClickListener(this);
            int height = TCommUtil.dip2px(this, 144);
            FrameLayout.LayoutParams lf = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, height);
            lf.gravity = Gravity.BOTTOM;
            proeditBar.setLayoutParams(lf);
            rootView.addView(proeditBar);
            proeditBar.startAnimation(AnimationUtils.makeInChildBottomAnimation(getApplicationContext()));
        }
        if (linkFragement != null) {
            proeditBar.setEImgMode(Compose2ProeditBar.EImgMode.Link);
        } else {
            proeditBar.setEImgMode(Compose2ProeditBar.EImgMode.Module);
        }
        // A second tap on the selected photo toggles the bar off. For example, tapping index 2
        // sets selectorIndex to 2 and shows the bar; tapping index 2 again while the bar is
        // visible hides it and resets selectorIndex to -1. A tap on a different index shows the
        // bar again with its slide-in animation.
        if (index == selectorIndex && proeditBar.getVisibility() == View.VISIBLE) {
            proeditBar.setVisibility(View.INVISIBLE);
            if (moduleFragment != null) {
                moduleFragment.setViewHighLighting(v, false);
            }
            selectorBitmap = null;
            selectorIndex = -1;
            selectorView = null;
            selectorProcessBitmap = null;
            return;
        } else {
            proeditBar.setVisibility(View.VISIBLE);
            proeditBar.startAnimation(AnimationUtils.makeInChildBottomAnimation(getApplicationContext()));
        }
        selectorBitmap = bitmap;
        selectorIndex = index;
        selectorView = v;
        selectorProcessBitmap = processBitmap;
    }

    /**
     * The shade setting applies only to the grid fragment; in the other modes it is ignored.
     */
    @Override
    public void onShadeModelChange(boolean isShade) {
        if (moduleFragment != null) {
            moduleFragment.setIsUseShade(isShade);
        }
    }
}
