/*
 * Lets the user place three face keypoint markers (left eye, right eye, nose) over a zoomable
 * photo and returns their positions in bitmap pixels through a listener. setData supplies the
 * bitmap, a flat point vector holding three points per face, and the listener. Once the zoom
 * helper reports its size, prepareSelectPhotosData either zooms straight to one face or shows a
 * chooser for two faces. Every change to the displayed rect moves the markers back over their
 * stored bitmap points. Dragging a marker turns its layout margins back into bitmap coordinates
 * and shows a magnified crop around it, so acturalRect, the on-screen image rect, is the state
 * both conversions share.
 */
package com.brinedor.beautyui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.brinedor.beautyengine.BeautyPointVector;
import com.brinedor.beautyengine.FotoBeautyPoint;
import com.brinedor.beautyengine.VectorOfBeautyPointVector;
import com.brinedor.beautyui.pinimageviewtool.PhotoViewAttacher;
import com.brinedor.comlib.TCommUtil;
import com.brinedor.fotobeauty.R;

/**
 * A LinearLayout that inflates its own child layout; the only constructor takes an AttributeSet,
 * so it is built from XML.
 */
public class BeautyViewKeypointSet extends LinearLayout {

    /**
     * Callbacks to the host. The OK button sends the three-point QuiteWithKeyPoints with marker
     * positions in bitmap pixels, and the cancel button sends cancelFindface.
     */
    public static interface  BeautyViewKeypointSetListener {
        public void QuiteWithKeyPoints(FotoBeautyPoint le,FotoBeautyPoint re,FotoBeautyPoint cn) ;
        public void QuiteWithKeyPoints(FotoBeautyPoint le,FotoBeautyPoint re,FotoBeautyPoint cn,FotoBeautyPoint lm,FotoBeautyPoint rm) ;
        public void cancelFindface();
    }
    /**
     * Set by setData; the button handlers check it for null, so clicks before setData do nothing.
     */
    BeautyViewKeypointSetListener mListener;

    /**
     * Draggable marker views. Their RelativeLayout left and top margins are where each point sits
     * on screen, and convertLayPosToImgPos reads them back.
     */
    ImageView mLeftEye;
    ImageView mRightEye;
    ImageView mNose;
    ImageView mMouthLeft;
    ImageView mMouthRight;

    RelativeLayout mImgContainer;


    /**
     * Offset between the raw touch point and the marker's left/top margin, captured on ACTION_DOWN
     * so that ACTION_MOVE keeps the marker under the finger at the same relative spot. Example:
     * margin 100, touch at 130 gives ledx 30; moving to 180 sets the margin to 150.
     */
    int ledx = 0, ledy = 0;
    int redx = 0, redy = 0;
    int ndx = 0, ndy = 0;
    int rmdx = 0, rmdy = 0;
    int lmdx = 0, lmdy = 0;


    /**
     * Flat list of detected points, three per face: left eye, right eye, nose. Face n uses indices
     * 3n, 3n+1 and 3n+2.
     */
    BeautyPointVector curBeautyVector;

    /**
     * Screen rect the photo currently occupies, replaced on each display rect callback. Both
     * coordinate conversions divide by its width or height, so an empty rect would give infinite
     * or NaN positions.
     */
    RectF acturalRect = new RectF();

    /**
     * Makes isSizePrepared measure the magnifier and prepare the face data only the first time it
     * is called.
     */
    boolean bIntialized = false;

    private ImageView photoView;
    private TextView mTipTxtCn;
    private TextView mTipTxtLe;
    private TextView mTipTxtRe;

    /**
     * Current points in bitmap pixels. setData, updateThreePointsPos, needDoZoom and each marker
     * drag replace them.
     */
    private FotoBeautyPoint curLePosInImg = new FotoBeautyPoint();
    private FotoBeautyPoint curRePosInImg = new FotoBeautyPoint();
    private FotoBeautyPoint curCnPosInImg = new FotoBeautyPoint();

    private RelativeLayout mContainer;
    private PhotoViewAttacher mAttacher;

    /**
     * Magnifier container size and photo width in pixels, read once in isSizePrepared; they hold 1
     * until then.
     */
    int cropWidth = 1;
    int cropHeight =1;
    int photoViewWidth =1;

    /**
     * Image matrix of the magnifier view, captured when the sizes are first prepared.
     */
    Matrix mMagnyMatrix = new Matrix();
    Bitmap currentBmp = null;

    Button switchBtn;
    static {
        // Loads the native engine library once, when the class is first loaded.
        System.loadLibrary("fotobeautyengine");
    }

    /**
     * Inflates the layout into this view, looks up the child views and wires the zoom attacher and
     * buttons. Markers are not placed until setData has run and the attacher reports a display
     * rect.
     */
    public BeautyViewKeypointSet(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.beauty_view_keypoint_set, this, true);

        mLeftEye = (ImageView)findViewById(R.id.leftEye);
        mRightEye = (ImageView)findViewById(R.id.rightEye);
        mNose = (ImageView)findViewById(R.id.noseKey);

        mMouthLeft = (ImageView)findViewById(R.id.mouthLeft);
        mMouthRight = (ImageView)findViewById(R.id.mouthRight);

        photoView = (ImageView)findViewById(R.id.imageToSet);

        mTipTxtCn = (TextView)findViewById(R.id.txt_nose);
        mTipTxtLe = (TextView)findViewById(R.id.txt_le);
        mTipTxtRe = (TextView)findViewById(R.id.txt_re);

        mContainer = (RelativeLayout)findViewById(R.id.imageTosetContainer);

        // The attacher handles zooming on photoView and reports its displayed rect, which drives
        // marker placement.
        mAttacher = new PhotoViewAttacher(photoView);
        mAttacher.setChangeListener(new PhotoViewAttacher.OnViewChangedListener() {
            @Override
            public void ondisplayRectChanged(RectF rect) {
                // Store the rect before updating the markers. updateThreePointsPos takes its scale
                // from acturalRect, not from its argument.
                acturalRect = rect;
                updateThreePointsPos(rect,curLePosInImg,curRePosInImg,curCnPosInImg);
            }

            @Override
            public void isSizePrepared(Matrix matrix, PointF size) {
                // Runs once, because the magnifier container has a size only after layout.
                // prepareSelectPhotosData reads curBeautyVector's size here, so setData is
                // expected to have run before this callback.
                if(!bIntialized){
                    bIntialized = true;
                    photoViewWidth = (int) size.x;
                    cropWidth = magnifyviewContainer.getWidth();
                    cropHeight = magnifyviewContainer.getHeight();
                    mMagnyMatrix = mMagnifyView.getImageMatrix();
                    prepareSelectPhotosData(curBeautyVector);
                }
            }


        });


        Button okBtn = (Button)findViewById(R.id.okBtn);

        // Converts each marker's current layout position to bitmap pixels at click time and passes
        // the three points to the listener, then logs an analytics event.
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null ){
                    mListener.QuiteWithKeyPoints(convertLayPosToImgPos(mLeftEye), convertLayPosToImgPos(mRightEye), convertLayPosToImgPos(mNose));
                    FlurryAgent.logEvent("selectfacePoint_okbutton_clicked");
                }
            }
        });

        Button cancelBtn = (Button)findViewById(R.id.cancelBtn);
        // Tells the listener the user gave up on placing points, then logs an analytics event.
        cancelBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null){
                    mListener.cancelFindface();
                    FlurryAgent.logEvent("selectfacePoint_cancelbutton_clicked");
                }
            }
        });

        // Steps to the next face, wrapping from the last back to 0, and zooms to its three points.
        // Example: faceCount 2 and curFace 1 gives 2, which wraps to 0, so indices 0, 1 and 2 are
        // used.
        switchBtn = (Button)findViewById(R.id.switchBtn);
        switchBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(faceCount > 0 && curFace < faceCount ){
                    curFace++;
                    if(curFace >= faceCount){
                        curFace = 0;
                    }
                    if(curBeautyVector != null || curFace*3+2 < curBeautyVector.size() ){
                        needDoZoom(curBeautyVector.get(curFace*3),curBeautyVector.get(curFace*3+1),curBeautyVector.get(curFace*3+2));
                        FlurryAgent.logEvent("selectfacePoint_switchbutton_clicked");
                    }
                }
            }
        });


        // The selected state means the tip panel is shown. A click while selected animates it
        // 100dp to the left over 300 ms and sets leftMargin to -100dp so it stays there. The next
        // click animates it back and sets leftMargin to 0. In both states the top margin keeps it
        // 190dp above the bottom of the display.
        mTipImageContainer = (FrameLayout) findViewById(R.id.tip_image_container);
        mTipImageButton = (Button) findViewById(R.id.tip_image_button);
        mTipImageButton.setSelected(true);
        mTipImageButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mTipImageButton.isSelected()){
                    mTipImageButton.setSelected(false);
                    mTipImageButton.setBackgroundResource(R.drawable.tip_image_button_bg_1);
                    Animation mAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0F, Animation.ABSOLUTE, -TCommUtil.dip2px(getContext(), 100f), Animation.ABSOLUTE, 0F, Animation.ABSOLUTE, 0F);
                    mAnimation.setDuration(300);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.leftMargin = -TCommUtil.dip2px(getContext(), 100f);
                    params.topMargin = getResources().getDisplayMetrics().heightPixels - TCommUtil.dip2px(getContext(), 190f);
                    mTipImageContainer.setLayoutParams(params);
                    mTipImageContainer.startAnimation(mAnimation);
                } else {
                    mTipImageButton.setSelected(true);
                    mTipImageButton.setBackgroundResource(R.drawable.tip_image_button_bg_2);
                    Animation mAnimation = new TranslateAnimation(Animation.ABSOLUTE, -TCommUtil.dip2px(getContext(), 100f), Animation.ABSOLUTE, 0F, Animation.ABSOLUTE, 0F, Animation.ABSOLUTE, 0F);
                    mAnimation.setDuration(300);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.leftMargin = 0;
                    params.topMargin = getResources().getDisplayMetrics().heightPixels - TCommUtil.dip2px(getContext(), 190f);
                    mTipImageContainer.setLayoutParams(params);
                    mTipImageContainer.startAnimation(mAnimation);
                }

            }
        });


        mTipImageview = (FrameLayout) findViewById(R.id.tip_image_img);

        // Thumbnails and their marker dots for the face chooser; only the first two faces get a
        // thumbnail.
        mSelectPhotos1Img = (ImageView) findViewById(R.id.select_photo_1);
        mSelectPhotos1Le = (ImageView) findViewById(R.id.select_photo_1_le);
        mSelectPhotos1Re = (ImageView) findViewById(R.id.select_photo_1_re);
        mSelectPhotos1Cn = (ImageView) findViewById(R.id.select_photo_1_cn);

        mSelectPhotos2Img = (ImageView) findViewById(R.id.select_photo_2);
        mSelectPhotos2Le = (ImageView) findViewById(R.id.select_photo_2_le);
        mSelectPhotos2Re = (ImageView) findViewById(R.id.select_photo_2_re);
        mSelectPhotos2Cn = (ImageView) findViewById(R.id.select_photo_2_cn);

        mBtnSelectCancel = (Button) findViewById(R.id.btn_select_photo_cancel);
        mSelectPhotoContainer = (FrameLayout) findViewById(R.id.select_photo_container);

        // Magnifier image, its container, and the ring that marks the exact point inside the
        // magnified crop.
        mMagnifyView = (ImageView) findViewById(R.id.show_detail_Imgview);
        magnifyviewContainer = (FrameLayout) findViewById(R.id.show_detail_container);
        mTargetArea = (ImageView) findViewById(R.id.target_area);

    }



     /**
      * Centres a view on a bitmap point. The point is divided by ratio (bitmap pixels per screen
      * pixel), offset by the displayed rect, then shifted back by half the view's size. Example:
      * rect.left 40, x 600, ratio 2, width 50 gives 40 + 300 - 25 = 315. downOffsetDp
      * moves the view down by that many dp.
      */
     protected void convertImgPosToLayPos(View view,FotoBeautyPoint imgPos,float ratio,RectF rect,float downOffsetDp){
        RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
         lParams.leftMargin = (int) (rect.left + imgPos.getX()/ratio - view.getWidth()/2.0F);
         lParams.topMargin  = (int) (rect.top + imgPos.getY()/ratio - view.getHeight()/2.0F + TCommUtil.dip2px(getContext(), downOffsetDp));
         // Large negative right and bottom margins keep RelativeLayout from shrinking the view
         // when its left or top margin pushes it toward or past the parent's right or bottom edge.
         lParams.rightMargin = -100000;
         lParams.bottomMargin = -100000;
         view.setLayoutParams(lParams);
    }

    /**
     * Reverses convertImgPosToLayPos, without the down offset. It takes the marker's centre in
     * layout pixels, subtracts the displayed rect's origin and scales by intrinsic size over
     * displayed size. Example: margin 315, width 50, rect.left 40, displayed width 500, intrinsic
     * width 1000 gives (315 - 40 + 25) / 500 * 1000 = 600.
     */
    protected FotoBeautyPoint convertLayPosToImgPos(View view){

        RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        float marginl = lParams.leftMargin;
        float margint = lParams.topMargin;
        float mraginli = marginl  - acturalRect.left + view.getWidth()/2.0F;
        float marginti = margint -  acturalRect.top + view.getHeight()/2.0F;
        Log.v("acturalRect",""+acturalRect);

        FotoBeautyPoint kpt = new FotoBeautyPoint();
        kpt.setX(mraginli/acturalRect.width() * photoView.getDrawable().getIntrinsicWidth());
        kpt.setY(marginti/acturalRect.height() * photoView.getDrawable().getIntrinsicHeight());

        // A point past the left or top edge is set to 10 pixels in. A point at or past the right
        // or bottom edge is set to 10 pixels inside the drawable's bounds.
        if (kpt.getX() < 0)
            kpt.setX(10);
        if (kpt.getY() < 0)
            kpt.setY(10);

        if (kpt.getX() >= photoView.getDrawable().getBounds().width())
        {
            kpt.setX(photoView.getDrawable().getBounds().width() - 10);
        }
        if (kpt.getY() >= photoView.getDrawable().getBounds().height())
        {
            kpt.setY(photoView.getDrawable().getBounds().height() - 10);
        }

        return kpt;
    }

    /**
     * Stores the bitmap, face points and listener and attaches drag handlers to the three markers.
     * It reads indices 0 to 2 without a check, so facePts needs at least one face. The display
     * rect callback places the markers later.
     */
    public void setData(final Bitmap bmp, BeautyPointVector facePts, BeautyViewKeypointSetListener listener){

        mListener = listener;

        photoView.setImageBitmap(bmp);

        curBeautyVector = facePts;

        currentBmp = bmp;

        // The first face is the starting selection.
        curLePosInImg = curBeautyVector.get(0);
        curRePosInImg = curBeautyVector.get(1);
        curCnPosInImg = curBeautyVector.get(2);


        System.out.println("setdata curLePosInImg:"+curLePosInImg.getX() +","+curLePosInImg.getY()+
                "curRePosInImg:"+curRePosInImg.getX()+","+curRePosInImg.getY()+
                "curCnPosInImg:"+curCnPosInImg.getX()+","+curCnPosInImg.getY());

        // Drag handler. ACTION_DOWN records the finger offset, ACTION_MOVE moves the marker by its
        // margins and refreshes the magnifier, and up, cancel or outside hide the magnifier. After
        // each event the marker is converted back so curLePosInImg follows it, and the tip text
        // hides after the first touch.
        mLeftEye.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                // Raw screen coordinates are used because the marker itself moves under the
                // finger, so coordinates relative to the view would shift during the drag.
                final int X = (int) motionEvent.getRawX();
                final int Y = (int) motionEvent.getRawY();
                // The container is shown on each event here and hidden again below for up, cancel
                // and outside.
                magnifyviewContainer.setVisibility(VISIBLE);
                switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                        ledx = X - lParams.leftMargin;
                        ledy = Y - lParams.topMargin;
                        showBitmapDetailView(X,Y,convertLayPosToImgPos(mLeftEye).getX(),convertLayPosToImgPos(mLeftEye).getY());
                        break;
                    case MotionEvent.ACTION_UP:
                        magnifyviewContainer.setVisibility(GONE);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        magnifyviewContainer.setVisibility(GONE);
                        break;
                    case MotionEvent.ACTION_OUTSIDE:
                        magnifyviewContainer.setVisibility(GONE);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                        layoutParams.leftMargin = X - ledx;
                        layoutParams.topMargin = Y - ledy;
                        layoutParams.bottomMargin = -100000;
                        layoutParams.rightMargin = -100000;
                        view.setLayoutParams(layoutParams);
                        showBitmapDetailView(X,Y,convertLayPosToImgPos(mLeftEye).getX(),convertLayPosToImgPos(mLeftEye).getY());
                        break;
                }
                invalidate();

                curLePosInImg = convertLayPosToImgPos(mLeftEye);
                mTipTxtLe.setVisibility(GONE);

                return true;
            }
        });
        // Same drag logic as the left eye, using redx and redy and updating curRePosInImg.
        mRightEye.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                final int X = (int) motionEvent.getRawX();
                final int Y = (int) motionEvent.getRawY();
                switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                        redx = X - lParams.leftMargin;
                        redy = Y - lParams.topMargin;
                        showBitmapDetailView(X,Y,convertLayPosToImgPos(mRightEye).getX(),convertLayPosToImgPos(mRightEye).getY());
                        break;
                    case MotionEvent.ACTION_UP:
                        magnifyviewContainer.setVisibility(GONE);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        magnifyviewContainer.setVisibility(GONE);
                        break;
                    case MotionEvent.ACTION_OUTSIDE:
                        magnifyviewContainer.setVisibility(GONE);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                        layoutParams.leftMargin = X - redx;
                        layoutParams.topMargin = Y - redy;
                        layoutParams.bottomMargin = -100000;
                        layoutParams.rightMargin = -100000;
                        view.setLayoutParams(layoutParams);
                        showBitmapDetailView(X,Y,convertLayPosToImgPos(mRightEye).getX(),convertLayPosToImgPos(mRightEye).getY());
                        break;
                }
                invalidate();
                curRePosInImg = convertLayPosToImgPos(mRightEye);
                System.out.println("curLePosInImg:"+curLePosInImg.getX() +","+curLePosInImg.getY()+
                        "curRePosInImg:"+curRePosInImg.getX()+","+curRePosInImg.getY()+
                        "curCnPosInImg:"+curCnPosInImg.getX()+","+curCnPosInImg.getY());
                mTipTxtRe.setVisibility(GONE);
                return true;
            }
        });

        // Same drag logic again for the nose marker, using ndx and ndy and updating curCnPosInImg.
        mNose.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                final int X = (int) motionEvent.getRawX();
                final int Y = (int) motionEvent.getRawY();
                switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                        ndx = X - lParams.leftMargin;
                        ndy = Y - lParams.topMargin;
                        showBitmapDetailView(X,Y,convertLayPosToImgPos(mNose).getX(),convertLayPosToImgPos(mNose).getY());
                        break;
                    case MotionEvent.ACTION_UP:
                        magnifyviewContainer.setVisibility(GONE);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        magnifyviewContainer.setVisibility(GONE);
                        break;
                    case MotionEvent.ACTION_OUTSIDE:
                        magnifyviewContainer.setVisibility(GONE);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                        layoutParams.leftMargin = X - ndx;
                        layoutParams.topMargin = Y - ndy;
                        layoutParams.bottomMargin = -100000;
                        layoutParams.rightMargin = -100000;
                        view.setLayoutParams(layoutParams);
                        showBitmapDetailView(X,Y,convertLayPosToImgPos(mNose).getX(),convertLayPosToImgPos(mNose).getY());
                        break;
                }
                invalidate();
                curCnPosInImg = convertLayPosToImgPos(mNose);
                System.out.println("curLePosInImg:"+curLePosInImg.getX() +","+curLePosInImg.getY()+
                        "curRePosInImg:"+curRePosInImg.getX()+","+curRePosInImg.getY()+
                        "curCnPosInImg:"+curCnPosInImg.getX()+","+curCnPosInImg.getY());
                mTipTxtCn.setVisibility(GONE);
                return true;
            }
        });


    }

    /**
     * Picks the start-up mode from the face count, vector.size() / 3 with any remainder dropped;
     * for example, 7 points give 2 faces. With no face it hides the chooser and the switch button.
     * With one face, or no bitmap, it zooms straight to the current points. With more it shows the
     * switch button and a chooser that draws the first two faces over the photo.
     */
    private void prepareSelectPhotosData(final BeautyPointVector vector){
        faceCount = (int) (vector.size() / 3);
        if (faceCount < 1){
            mSelectPhotoContainer.setVisibility(GONE);
            switchBtn.setVisibility(INVISIBLE);
        } else if (faceCount == 1 || currentBmp == null){
            needDoZoom(curLePosInImg,curRePosInImg,curCnPosInImg);
            mSelectPhotoContainer.setVisibility(GONE);
            switchBtn.setVisibility(INVISIBLE);
            curFace = 0;
        }else{

            switchBtn.setVisibility(VISIBLE);
            mSelectPhotos1Img.setImageBitmap(currentBmp);
            mSelectPhotos2Img.setImageBitmap(((BitmapDrawable)(mSelectPhotos1Img.getDrawable())).getBitmap());
            // Maps the thumbnail's drawable bounds through its image matrix to get the rect the
            // picture fills on screen. ratio is bitmap pixels per displayed pixel, and the same
            // rect and ratio place the dots on both thumbnails.
            Matrix matrix = mSelectPhotos1Img.getImageMatrix();
            RectF rect = new RectF(0f, 0f, mSelectPhotos1Img.getDrawable().getIntrinsicWidth(),
                    mSelectPhotos1Img.getDrawable().getIntrinsicHeight());
            matrix.mapRect(rect);
            float ratio = currentBmp.getWidth()/rect.width();


            convertImgPosToLayPos(mSelectPhotos1Le,vector.get(0),ratio,rect,0);
            convertImgPosToLayPos(mSelectPhotos1Re,vector.get(1),ratio,rect,0);
            convertImgPosToLayPos(mSelectPhotos1Cn,vector.get(2),ratio,rect,0);

            convertImgPosToLayPos(mSelectPhotos2Le,vector.get(3),ratio,rect,0);
            convertImgPosToLayPos(mSelectPhotos2Re,vector.get(4),ratio,rect,0);
            convertImgPosToLayPos(mSelectPhotos2Cn,vector.get(5),ratio,rect,0);

            // Choosing a thumbnail hides the chooser, zooms to that face and stores it as curFace,
            // so the switch button continues from there.
            mSelectPhotos1Img.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    mSelectPhotoContainer.setVisibility(GONE);
                    needDoZoom(vector.get(0),vector.get(1),vector.get(2));
                    curFace = 0;
                }
            });
            mSelectPhotos2Img.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    mSelectPhotoContainer.setVisibility(GONE);
                    needDoZoom(vector.get(3),vector.get(4),vector.get(5));
                    curFace = 1;
                }
            });
            // Cancel keeps the first face and only moves the markers to its points, without any
            // zoom.
            mBtnSelectCancel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    mSelectPhotoContainer.setVisibility(GONE);
                    updateThreePointsPos(acturalRect,vector.get(0),vector.get(1),vector.get(2));
                    curFace = 0;
                }
            });
        }
    }
    /**
     * Fills the magnifier with a square crop of the bitmap around the point being dragged. currX
     * and currY are raw screen coordinates and decide which side the magnifier sits on. imageX and
     * imageY are bitmap pixels and decide the crop.
     */
    private void showBitmapDetailView(float currX,float currY,float imageX,float imageY) {
        PointF currPt = new PointF();
        currPt.x=currX;
        currPt.y=currY;

        PointF imagePt = new PointF();
        imagePt.x=imageX;
        imagePt.y=imageY;

        Bitmap cropBmp=((BitmapDrawable)(photoView.getDrawable())).getBitmap();
        if (cropBmp != null) {

            // Crop side in bitmap pixels: half the magnifier's height at bitmap scale, so the crop
            // shows at about twice its on-screen size. Example: cropHeight 300, intrinsic width
            // 1000, displayed width 500 gives 300 * 1000 / 1000 = 300.
            int width = (int) (cropHeight * photoView.getDrawable().getIntrinsicWidth() / (2 * acturalRect.width()));
            Bitmap bitmap = null;
            int bmpWidth = cropBmp.getWidth();
            int bmpHeight = cropBmp.getHeight();

            // A finger in the top-left area, the size of the magnifier, moves the magnifier to the
            // right edge, and one in the top-right area moves it to the left, so it does not sit
            // under the finger. Both branches size it to a third of the screen width; elsewhere
            // its layout is kept.
            if (currPt.x < cropWidth && currPt.y < cropHeight) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                params.width = getResources().getDisplayMetrics().widthPixels/3;
                params.height = getResources().getDisplayMetrics().widthPixels/3;
                magnifyviewContainer.setLayoutParams(params);
            } else if (currPt.x > photoViewWidth - cropWidth&& currPt.y < cropHeight) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                params.width = getResources().getDisplayMetrics().widthPixels/3;
                params.height = getResources().getDisplayMetrics().widthPixels/3;
                magnifyviewContainer.setLayoutParams(params);
            }

            // Crop origin when the point can be centred. The edge branches below replace it with 0
            // or the far edge so the crop stays inside the bitmap, and pass the point's place
            // inside the crop for the ring.
            int posLeft = (int) (imagePt.x - width / 2);
            int posTop = (int) (imagePt.y - width / 2);
            int penSize = TCommUtil.dip2px(getContext(), 25);

            // Example with width 300 and a 1000 by 800 bitmap: a point at (100, 400) has x below
            // 150, so the left branch crops from x 0 and puts the ring at x 100 in the crop.
            if (imagePt.x > width / 2 && imagePt.x < bmpWidth - width / 2 && imagePt.y > width / 2 && imagePt.y < bmpHeight - width / 2)
            {
                //中间
                bitmap = createCropBitmap(cropBmp, posLeft, posTop , width, width, width / 2, width / 2, penSize);
            }
            else if (imagePt.x < width / 2 && imagePt.y> width / 2 && imagePt.y < bmpHeight - width / 2)
            {
                //左边
                bitmap = createCropBitmap(cropBmp, 0, posTop, width, width, imagePt.x, width / 2, penSize);
            }
            else if (imagePt.x > bmpWidth - width / 2 && imagePt.y > width / 2 && imagePt.y < bmpHeight - width / 2)
            {
                //右边
                bitmap = createCropBitmap(cropBmp, bmpWidth - width, posTop, width, width, (imagePt.x - (bmpWidth - width)), width / 2, penSize);
            }
            else if (imagePt.x > width / 2 && imagePt.x < bmpWidth - width / 2 && imagePt.y < width / 2)
            {
                //上边
                bitmap = createCropBitmap(cropBmp, posLeft, 0, width, width, width / 2, (imagePt.y), penSize);
            }
            else if (imagePt.x > width / 2 && imagePt.x < bmpWidth - width / 2 && imagePt.y > bmpHeight - width / 2)
            {
                //下边
                bitmap = createCropBitmap(cropBmp, posLeft, bmpHeight - width, width, width, width / 2, (imagePt.y - (bmpHeight - width)), penSize);
            }
            else if (imagePt.x < width / 2 && imagePt.y < width / 2)
            {
                //左上
                bitmap = createCropBitmap(cropBmp, 0, 0, width, width, imagePt.x, (imagePt.y), penSize);
            }
            else if (imagePt.x < width / 2 && imagePt.y > bmpHeight - width / 2)
            {
                //左下
                bitmap = createCropBitmap(cropBmp, 0, bmpHeight - width, width, width, imagePt.x, (imagePt.y - (bmpHeight - width)), penSize);
            }
            else if (imagePt.x > bmpWidth - width / 2 && imagePt.y < width / 2)
            {
                //右上
                bitmap = createCropBitmap(cropBmp, bmpWidth - width, 0, width, width, (imagePt.x - (bmpWidth - width)), (imagePt.y), penSize);
            }
            else if (imagePt.x > bmpWidth - width / 2 && imagePt.y > bmpHeight - width / 2)
            {
                //右下
                bitmap = createCropBitmap(cropBmp, bmpWidth - width, bmpHeight - width, width, width, (imagePt.x - (bmpWidth - width)), (imagePt.y - (bmpHeight - width)), penSize);
            }
            else if (imagePt.x > cropBmp.getWidth()||imagePt.x <= 0||imagePt.y > cropBmp.getHeight()||imagePt.y <= 0){
                // No crop for a point outside the bitmap.
                bitmap = null;

            }
            // A null bitmap here clears the previous crop from the magnifier.
            mMagnifyView.setImageBitmap(bitmap);

            magnifyviewContainer.setVisibility(VISIBLE);
        }
    }



    /**
     * 裁剪图片区域
     *
     * @param bitmap     原图
     * @return 返回指定区域Bitmap，出现错误时为null
     */
    private Bitmap createCropBitmap(Bitmap bitmap, int rcLeft, int rcTop,
                                    int rcWidth, int rcHeight, float cirLeft, float cirTop,
                                    float cirSize) {

        // A zero size becomes 1 because Bitmap.createBitmap rejects a zero width or height.
        if (rcWidth == 0) rcWidth = 1;
        if (rcHeight == 0) rcHeight = 1;
        // 判断裁剪区域是否在原图内
        if (rcLeft >= 0 && rcTop >= 0 && rcWidth >= 0 && rcHeight >= 0
                && rcLeft + rcWidth <= bitmap.getWidth()
                && rcTop + rcHeight <= bitmap.getHeight()) {
            // 创建裁剪图
            Bitmap result = Bitmap.createBitmap(bitmap, rcLeft, rcTop, rcWidth,
                    rcHeight);
            // Maps the ring centre from crop pixels to view pixels through the magnifier's image
            // matrix. If that matrix equals identity, the ring's layout is left as it was.
            Matrix matrix = mMagnifyView.getImageMatrix();
            float[] tempPoint = new float[2];
            tempPoint[0] =  cirLeft;
            tempPoint[1] =  cirTop;
            matrix.mapPoints(tempPoint);
            if(!matrix.equals(new Matrix())){
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // cirSize is the marker's full width and height, so the margin is the
                // centre minus half of it, plus 2dp.
                params.leftMargin = (int) (tempPoint[0]-cirSize/2+TCommUtil.dip2px(getContext(), 2));
                params.topMargin = (int) (tempPoint[1]-cirSize/2+TCommUtil.dip2px(getContext(), 2));
                params.width = (int) cirSize;
                params.height = (int) cirSize;
                params.gravity = Gravity.LEFT | Gravity.TOP;
                mTargetArea.setLayoutParams(params);
                mTargetArea.setFocusable(true);
            }
            return result;

        }
        return null;
    }
    /**
     * Gives the host read and write access to the chooser's visibility.
     */
    public int getSelectPhotoViewVisibility(){
        return mSelectPhotoContainer.getVisibility();
    }
    public void setSelectPhotoViewVisibility(int visi){
        mSelectPhotoContainer.setVisibility(visi);
    }

    /**
     * Stores the three bitmap points and places each marker, plus its tip text 30dp lower, over
     * them. The scale comes from the intrinsic width over acturalRect's width, and the origin
     * comes from currentDRect.
     */
    public void updateThreePointsPos(RectF currentDRect,FotoBeautyPoint le,FotoBeautyPoint re,FotoBeautyPoint cn ){
        curLePosInImg = le;
        curRePosInImg = re;
        curCnPosInImg = cn;

        Log.e("faceData","curLePosInImg:"+curLePosInImg.getX() +","+curLePosInImg.getY()+
                "curRePosInImg:"+curRePosInImg.getX()+","+curRePosInImg.getY()+
                "curCnPosInImg:"+curCnPosInImg.getX()+","+curCnPosInImg.getY());



        // Bitmap pixels per displayed pixel; for example, intrinsic width 1000 shown 500 wide
        // gives 2.
        float ratio = photoView.getDrawable().getIntrinsicWidth()/acturalRect.width();

        convertImgPosToLayPos(mLeftEye,curLePosInImg,ratio,currentDRect,0);
        convertImgPosToLayPos(mTipTxtLe,curLePosInImg,ratio,currentDRect,30);

        convertImgPosToLayPos(mRightEye,curRePosInImg,ratio,currentDRect,0);
        convertImgPosToLayPos(mTipTxtRe,curRePosInImg,ratio,currentDRect,30);

        convertImgPosToLayPos(mNose, curCnPosInImg, ratio, currentDRect,0);
        convertImgPosToLayPos(mTipTxtCn,curCnPosInImg,ratio,currentDRect,30);
    }

    /**
     * Zooms so one face fills the view. It builds a box around the three points, maps the box
     * centre from bitmap pixels to view pixels under fit-centre scaling, and gives the attacher an
     * extra scale about that centre.
     */
    private void needDoZoom(FotoBeautyPoint le,FotoBeautyPoint re,FotoBeautyPoint cn){
        this.curLePosInImg = le;
        this.curRePosInImg = re;
        this.curCnPosInImg = cn;
        PointF[] rectPos = getFaceRect(le,re,cn);//x y width height
        // Fits the face box on its limiting axis: a box wider than the view's aspect ratio is
        // fitted by width, any other by height.
        float imgRatio = rectPos[1].x / rectPos[1].y;
        PointF scalePt = new PointF(rectPos[0].x+rectPos[1].x/2,rectPos[0].y+rectPos[1].y/2);
        float photoViewRatio = photoView.getWidth()/(float)photoView.getHeight();
        float bitmapWidth = photoView.getDrawable().getIntrinsicWidth();
        float bitmapHeight = photoView.getDrawable().getIntrinsicHeight();
        float bitmapRatio = bitmapWidth/bitmapHeight;
        float ratio ;
        if(imgRatio > photoViewRatio){
            ratio = photoView.getWidth() / rectPos[1].x ;
        } else {
            ratio = photoView.getHeight() / rectPos[1].y ;
        }
        float tempratio;
        // tempratio is the scale at which the whole bitmap fits centred in the view. The centre is
        // mapped with it, plus the centring gap. Example: view 1000 by 1000, bitmap 2000 by 1000
        // gives tempratio 0.5 and a vertical gap of 250, so the point (800, 400) becomes (400,
        // 450).
        if(bitmapRatio > photoViewRatio){
            tempratio = photoView.getWidth()/bitmapWidth ;
        } else {
            tempratio = photoView.getHeight()/bitmapHeight ;
        }
        scalePt.x = scalePt.x * tempratio + (photoView.getWidth() - tempratio* bitmapWidth)/2;
        scalePt.y = scalePt.y * tempratio + (photoView.getHeight() - tempratio* bitmapHeight)/2;

        Log.e("matrix Data","faceRectCenter:"+scalePt+",faceRect:"+rectPos[0]+","+rectPos[1]+",Scale:"+ratio);
        Log.e("photoView","photoView:"+photoView.getWidth()+","+photoView.getHeight());
        // Zooms only when the face box is narrower than half of photoViewWidth; otherwise it
        // clears the extra matrix so the whole photo shows.
        if( rectPos[1].x < photoViewWidth/2f ){
            Matrix matrix = new Matrix();
            // Dividing by tempratio turns the box-filling scale into a factor relative to the
            // fitted picture. Example: box 400 wide, view 1000 wide, tempratio 0.5 gives ratio 2.5
            // and a factor of 5.
            matrix.postScale(ratio/tempratio,ratio/tempratio,scalePt.x,scalePt.y);
            mAttacher.setSuppMatrix(matrix);
        } else {
            mAttacher.setSuppMatrix(null);
        }
    }
    /**
     * Returns the three points' bounding box, grown by its own width and height on each side, as
     * origin and size in bitmap pixels. The origin stops at 0 while the size stays three times the
     * box. Example: x from 400 to 500 gives left 300 and width 300.
     */
    private PointF[] getFaceRect(FotoBeautyPoint le,FotoBeautyPoint re,FotoBeautyPoint cn){
        float left = getMinNumber(le.getX(),re.getX(),cn.getX());
        float top = getMinNumber(le.getY(),re.getY(),cn.getY());
        float height = (getMaxNumber(le.getY(),re.getY(),cn.getY()) - top);
        float width = (getMaxNumber(le.getX(),re.getX(),cn.getX()) - left);
        if(left - width >0){
            left -= width;
        } else {
            left = 0;
        }
        if(top - height > 0){
            top -= height;
        } else {
            top = 0;
        }
        return new PointF[] {new PointF(left,top),new PointF(3*width,3*height)};
    }
    /**
     * Smallest argument, or 0 when called with none.
     */
    private float getMinNumber(float...args){
        float min = Float.MAX_VALUE;
        if(args.length != 0){
            for(int i=0;i<args.length;i++){
                if(args[i] < min){
                    min = args[i];
                }
            }
            return min;
        }
        return 0;
    }

    /**
     * Largest argument, or 0 when called with none.
     */
    private float getMaxNumber(float...args){
        float max = Float.MIN_VALUE;
        if(args.length != 0){
            for(int i=0;i<args.length;i++){
                if(args[i] > max){
                    max = args[i];
                }
            }
            return max;
        }
        return 0;
    }

    public final int rela3 = 0;
    /**
     * Index of the face the markers show; the switch button and the chooser update it.
     */
    private int curFace = 0;
    /**
     * Number of whole faces in curBeautyVector, set in prepareSelectPhotosData.
     */
    private int faceCount = 0;
    VectorOfBeautyPointVector facePts = new VectorOfBeautyPointVector();
    private FrameLayout mTipImageContainer;
    private Button mTipImageButton;
    private FrameLayout  mTipImageview;
    private ImageView mSelectPhotos1Img;
    private ImageView mSelectPhotos1Le;
    private ImageView mSelectPhotos1Re;
    private ImageView mSelectPhotos1Cn;
    private ImageView mSelectPhotos2Img;
    private ImageView mSelectPhotos2Le;
    private ImageView mSelectPhotos2Re;
    private ImageView mSelectPhotos2Cn;
    private Button mBtnSelectCancel;
    private FrameLayout mSelectPhotoContainer;
    private ImageView mMagnifyView;
    private FrameLayout magnifyviewContainer;
    private ImageView mTargetArea;



}
