/*
 * Draws a square collage: the background asset is tiled over the root view, and above it sits one
 * full-size PhotoView per photo, each drawing its photo, or its edited version, through a matrix
 * built from that photo's layout entry. The same matrix, inverted, decides whether a touch lands
 * on a photo. Taps therefore go to the topmost photo under the finger, and otherwise to the root,
 * which reports that nothing is selected. getResultImage repeats the drawing at the collage width,
 * while the screen uses the view's own width.
 */
package com.calmedex.activity.compose2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.calmedex.model.res.TPhotoFreeComposeLayoutInfo;
import com.calmedex.model.res.TPhotoFreeComposeStyleInfo;
import com.calmedex.model.res.TPhotoFreeFrameLayoutInfo;
import com.instabeauty.application.InstaBeautyApplication;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The free collage: a square of the collage width with the background image tiled across it, and
 * over it each photo, in photo order, placed, scaled and turned by its entry of the layout (see
 * TPhotoFreeComposeLayoutInfo). getResultImage draws the same collage into a new bitmap.
 */
public class FreeFragment2 extends Fragment {

    public interface OnFreeCollageItemClickListener {
        void onFreeCollageItemClick(Bitmap bitmap, Bitmap processBitmap, int index, View v);

        void onFreeCollageSelectItemChange();
    }

    /** Longer side of a photo at scale 1, in units of the 306-unit square. */
    static final float PHOTO_SIZE = 100f;

    private OnFreeCollageItemClickListener listener;
    private int collageWidth;
    /**
     * Decoded from the asset named by the style's icon, then tiled over the square rather than
     * scaled.
     */
    private Bitmap backGround;
    private TPhotoFreeFrameLayoutInfo layoutInfo;
    private List<Bitmap> images = new ArrayList<Bitmap>();
    private Bitmap[] processBitmaps = new Bitmap[0];
    private FrameLayout rootView;

    public void setOnFreeCollageItemClickListener(OnFreeCollageItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Only getResultImage reads this; on screen the square takes the view's width.
     */
    public void setCollageWidth(int width) {
        collageWidth = width;
    }

    public void setBackGround(TPhotoFreeComposeStyleInfo info) {
        try (InputStream in = InstaBeautyApplication.appContext.getAssets().open(info.icon)) {
            backGround = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            // A missing or unreadable asset fails with the asset path as the message.
            throw new IllegalArgumentException(info.icon, e);
        }
    }

    /**
     * Stores the layout without touching the views; setCollageItemToView also rebuilds them.
     */
    public void setCollageItem(TPhotoFreeFrameLayoutInfo info) {
        layoutInfo = info;
    }

    public void setCollageItemToView(TPhotoFreeFrameLayoutInfo info) {
        setCollageItem(info);
        relayout();
    }

    public void setBackGroundToView(TPhotoFreeComposeStyleInfo info) {
        setBackGround(info);
        relayout();
    }

    /** The photo at index was replaced: its edited version no longer applies. */
    public void setSingleSelectBitmap(View view, int index, Bitmap bitmap) {
        images.set(index, bitmap);
        processBitmaps[index] = null;
        relayout();
    }

    public void setProcessBitmap(View view, int index, Bitmap bitmap) {
        processBitmaps[index] = bitmap;
        relayout();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ComposePhotoesActivity2 activity = (ComposePhotoesActivity2) getActivity();
        // Photos come from the activity, and every photo starts with no edited version.
        images = activity.getBitmaps();
        processBitmaps = new Bitmap[images.size()];
        rootView = new FrameLayout(activity) {
            @Override
            protected void onDraw(Canvas canvas) {
                canvas.drawPaint(backGroundPaint());
            }
        };
        // A FrameLayout skips onDraw by default, so without this the tiled background would not be
        // drawn.
        rootView.setWillNotDraw(false);
        // A tap beside every photo leaves none selected.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onFreeCollageSelectItemChange();
            }
        });
        relayout();
        // The activity shows its progress dialog and mask before it builds the collage.
        activity.dismissProcessDialog();
        return rootView;
    }

    /** The collage as a new square bitmap of the collage width. */
    public Bitmap getResultImage() {
        Bitmap result = Bitmap.createBitmap(collageWidth, collageWidth, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawPaint(backGroundPaint());
        for (int i = 0; i < photoCount(); i++) {
            drawPhoto(canvas, i, collageWidth);
        }
        return result;
    }

    private int photoCount() {
        // Counts only photos that have both a layout entry and an image.
        return layoutInfo == null ? 0 : Math.min(layoutInfo.layoutInfoes.size(), images.size());
    }

    private Bitmap photo(int index) {
        return processBitmaps[index] != null ? processBitmaps[index] : images.get(index);
    }

    private Paint backGroundPaint() {
        Paint paint = new Paint();
        // REPEAT tiles the background at its own pixel size from the top-left corner.
        paint.setShader(new BitmapShader(backGround, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        return paint;
    }

    private void drawPhoto(Canvas canvas, int index, float side) {
        // FILTER_BITMAP smooths the scaled and turned photo.
        canvas.drawBitmap(photo(index), photoMatrix(index, side), new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG));
    }

    /** Maps photo index into a square of side px: scaled, moved to its place, turned about its centre. */
    private Matrix photoMatrix(int index, float side) {
        TPhotoFreeComposeLayoutInfo info = layoutInfo.layoutInfoes.get(index);
        Bitmap bitmap = photo(index);
        float unit = side / CollageModuleFragment2.TEMPLATE_SIZE;
        // Example: side 612 gives unit 2, so a 400×300 photo at info.scale 1.5 gets scale 100 ×
        // 1.5 × 2 / 400 = 0.75 and is drawn 300 by 225 px.
        float scale = PHOTO_SIZE * info.scale * unit / Math.max(bitmap.getWidth(), bitmap.getHeight());
        float width = bitmap.getWidth() * scale;
        float height = bitmap.getHeight() * scale;
        float left = info.position.x * unit;
        float top = info.position.y * unit;
        // In centre mode the position marks the photo's middle: position (153, 153) gives middle
        // (306, 306) and top-left (156, 193.5) for that 300×225 photo; otherwise it marks the
        // top-left corner.
        if (info.isCenterAlignMode) {
            left -= width / 2;
            top -= height / 2;
        }
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate(left, top);
        // Turning last, about the placed photo's centre, keeps that centre fixed whatever the
        // angle; rotateRadius is in radians.
        matrix.postRotate((float) Math.toDegrees(info.rotateRadius), left + width / 2, top + height / 2);
        return matrix;
    }

    private void relayout() {
        if (rootView == null) {
            return;
        }
        // Views are added in photo order, so later photos draw above earlier ones and get touches
        // first.
        rootView.removeAllViews();
        for (int i = 0; i < photoCount(); i++) {
            rootView.addView(new PhotoView(getActivity(), i), new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        rootView.invalidate();
    }

    /** One photo, drawn over the whole square; it takes only the touches that land on the photo. */
    class PhotoView extends View {
        final int index;

        PhotoView(Context context, int index) {
            super(context);
            this.index = index;
            setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int i = PhotoView.this.index;
                    listener.onFreeCollageItemClick(images.get(i), processBitmaps[i], i, v);
                }
            });
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Maps the touch back into the photo's own pixels through the inverse of the drawing
            // matrix, which also undoes the turn.
            Matrix inverse = new Matrix();
            photoMatrix(index, getWidth()).invert(inverse);
            float[] point = {event.getX(), event.getY()};
            inverse.mapPoints(point);
            Bitmap bitmap = photo(index);
            // A touch outside the photo's bounds returns false, so it passes to the photo below or
            // to the root; only touches inside reach the click handling in super.
            return point[0] >= 0 && point[1] >= 0 && point[0] < bitmap.getWidth() && point[1] < bitmap.getHeight()
                    && super.onTouchEvent(event);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Draws at the view's width, the on-screen side of the square.
            drawPhoto(canvas, index, getWidth());
        }
    }
}
