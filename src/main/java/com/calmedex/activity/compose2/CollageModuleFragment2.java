/*
 * Keeps the photos, their optional edited versions, a template and style settings, and turns them
 * into one CellView per frame inside a FrameLayout. Each cell draws its photo, preferring the
 * edited version, and getResultImage draws the same cells onto one bitmap. Setters that change the
 * frames rebuild the cells through relayout, while those that change only the look repaint through
 * redraw; both do nothing until onCreateView has made the root view. A tap on a cell highlights
 * only that cell and hands its photo, its edited photo and its index to the listener.
 */
package com.calmedex.activity.compose2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.calmedex.model.res.TFrameItemInfo;
import com.calmedex.model.res.collage.TPhotoComposeInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The module collage: lays the photos into the frames of the chosen template, scaled from the
 * template's 306-unit square to the container (so a 4:3 container stretches them to 4:3), each
 * photo centre-cropped into its frame with the corner radius, over the background colour, with an
 * optional shade. getResultImage draws the same collage into a new bitmap of the container's size.
 */
public class CollageModuleFragment2 extends Fragment {

    public interface OnModuleCollageItemClickListener {
        void onModuleCollageItemClick(Bitmap bitmap, Bitmap processBitmap, int index, View v);
    }

    /** Side of the square the templates are drawn in. */
    static final float TEMPLATE_SIZE = 306f;
    /**
     * Offset of the shade and width of the highlight stroke, in pixels.
     */
    static final int SHADE_PX = 4;
    static final int HIGHLIGHT_COLOR = 0xFFE0457B;

    private OnModuleCollageItemClickListener listener;
    private int containerWidth;
    private int containerHeight;
    private List<Bitmap> images = new ArrayList<Bitmap>();
    /**
     * Parallel to images: entry i is the edited version of photo i, or null while it has none.
     */
    private Bitmap[] processBitmaps = new Bitmap[0];
    private TPhotoComposeInfo composeInfo;
    private TFrameItemInfo backGround;
    private float radius;
    private boolean isUseShade;
    private FrameLayout rootView;

    public void setOnModuleCollageItemClickListener(OnModuleCollageItemClickListener listener) {
        this.listener = listener;
    }

    public void setContainerWidthAndHeight(int width, int height) {
        containerWidth = width;
        containerHeight = height;
        relayout();
    }

    public void setCollageImages(List<Bitmap> images) {
        this.images = images;
        // The array is replaced only when the count changes, which drops every edited version;
        // with the same count the old entries stay.
        if (processBitmaps.length != images.size()) {
            processBitmaps = new Bitmap[images.size()];
        }
        relayout();
    }

    public void setCollageStyle(TPhotoComposeInfo composeInfo) {
        this.composeInfo = composeInfo;
        radius = composeInfo == null ? 0 : composeInfo.getRoundRadius(); // no template for no photos
        relayout();
    }

    public void setCollageBackGroup(TFrameItemInfo backGround) {
        this.backGround = backGround;
        redraw();
    }

    public float getRadius() {
        return radius;
    }

    /**
     * This overrides the template's radius only until the next setCollageStyle, which reads it
     * from the template again.
     */
    public void changeCornerRadius(int radius) {
        this.radius = radius;
        redraw();
    }

    public void setIsUseShade(boolean isUseShade) {
        this.isUseShade = isUseShade;
        redraw();
    }

    public void setViewHighLighting(View v, boolean highLighting) {
        if (v instanceof CellView) {
            ((CellView) v).highLighting = highLighting;
            v.invalidate();
        }
    }

    /** The photo at index was replaced: its edited version no longer applies. */
    public void setSingleCollageImage(Bitmap bitmap, View v, int index) {
        images.set(index, bitmap);
        processBitmaps[index] = null;
        redraw();
    }

    public void setProcessBitmap(View v, int index, Bitmap bitmap) {
        processBitmaps[index] = bitmap;
        redraw();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = new FrameLayout(getActivity());
        relayout();
        // The activity shows its progress dialog and mask before it builds the collage.
        ((ComposePhotoesActivity2) getActivity()).dismissProcessDialog();
        return rootView;
    }

    /** The collage as a new bitmap of the container's size. */
    public Bitmap getResultImage() {
        // Frames are drawn straight onto the canvas at their place in the container, with
        // highlighting off, so a selected cell never shows as selected in the result.
        Bitmap result = Bitmap.createBitmap(containerWidth, containerHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(backGround.color);
        for (int i = 0; i < frameCount(); i++) {
            drawCell(canvas, frameRect(i), i, false);
        }
        return result;
    }

    private int frameCount() {
        // Counts only frames that have both a template frame and a photo; extra photos or extra
        // frames are left out.
        return composeInfo == null ? 0 : Math.min(composeInfo.getPhotoFrameArray().size(), images.size());
    }

    /** Frame i of the template, scaled from the 306-unit square to the container. */
    RectF frameRect(int i) {
        Rect frame = composeInfo.getPhotoFrameArray().get(i);
        // Example: a 612×459 container gives sx 2 and sy 1.5, so a frame (0, 0, 153, 306) becomes
        // (0, 0, 306, 459), the left half at full height.
        float sx = containerWidth / TEMPLATE_SIZE;
        float sy = containerHeight / TEMPLATE_SIZE;
        return new RectF(frame.left * sx, frame.top * sy, frame.right * sx, frame.bottom * sy);
    }

    private void relayout() {
        if (rootView == null) {
            return;
        }
        // Cells are rebuilt rather than moved, which also clears any highlight.
        rootView.removeAllViews();
        redraw();
        for (int i = 0; i < frameCount(); i++) {
            RectF rect = frameRect(i);
            // Each cell is sized to its rounded frame and placed by margins, so it draws in its
            // own coordinates from (0, 0).
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(Math.round(rect.width()), Math.round(rect.height()));
            params.leftMargin = Math.round(rect.left);
            params.topMargin = Math.round(rect.top);
            rootView.addView(new CellView(getActivity(), i), params);
        }
    }

    private void redraw() {
        if (rootView == null) {
            return;
        }
        if (backGround != null) {
            rootView.setBackgroundColor(backGround.color);
        }
        // Cells read the fragment's fields in onDraw, so invalidating them is enough to show a new
        // radius, shade or edited photo.
        for (int i = 0; i < rootView.getChildCount(); i++) {
            rootView.getChildAt(i).invalidate();
        }
    }

    /** Draws photo index centre-cropped into dst with the corner radius, the shade and the highlight. */
    private void drawCell(Canvas canvas, RectF dst, int index, boolean highLighting) {
        Bitmap bitmap = processBitmaps[index] != null ? processBitmaps[index] : images.get(index);
        RectF photo = new RectF(dst);
        if (isUseShade) {
            Paint shade = new Paint(Paint.ANTI_ALIAS_FLAG);
            shade.setColor(0x80000000);
            // The shade is a half-transparent black copy of the frame moved SHADE_PX right and
            // down; the photo then gives up SHADE_PX on those sides, so the shade shows as a rim
            // there.
            canvas.drawRoundRect(new RectF(dst.left + SHADE_PX, dst.top + SHADE_PX, dst.right, dst.bottom), radius, radius, shade);
            photo.right -= SHADE_PX;
            photo.bottom -= SHADE_PX;
        }
        // Taking the larger ratio makes the photo cover the frame: a 200×100 photo in a 100×100
        // frame gets max(0.5, 1) = 1, stays 200 wide, and is moved 50 left so that its middle
        // shows.
        float scale = Math.max(photo.width() / bitmap.getWidth(), photo.height() / bitmap.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate(photo.left + (photo.width() - bitmap.getWidth() * scale) / 2,
                photo.top + (photo.height() - bitmap.getHeight() * scale) / 2);
        // Drawing through a shader lets drawRoundRect clip the photo to the rounded corners; CLAMP
        // repeats the edge pixels wherever the scaled photo falls short of the frame.
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        canvas.drawRoundRect(photo, radius, radius, paint);
        if (highLighting) {
            Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
            border.setStyle(Paint.Style.STROKE);
            border.setStrokeWidth(SHADE_PX);
            border.setColor(HIGHLIGHT_COLOR);
            canvas.drawRoundRect(photo, radius, radius, border);
        }
    }

    /** One frame of the collage on screen; a tap selects it and tells the listener. */
    class CellView extends View {
        final int index;
        boolean highLighting;

        CellView(Context context, int index) {
            super(context);
            this.index = index;
            setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each cell's highlight is set by whether it is the tapped one, so at most one
                    // stays highlighted.
                    for (int i = 0; i < rootView.getChildCount(); i++) {
                        setViewHighLighting(rootView.getChildAt(i), rootView.getChildAt(i) == v);
                    }
                    // The edited photo passed on is null when that photo has no edited version.
                    listener.onModuleCollageItemClick(images.get(CellView.this.index), processBitmaps[CellView.this.index], CellView.this.index, v);
                }
            });
        }

        @Override
        protected void onDraw(Canvas canvas) {
            drawCell(canvas, new RectF(0, 0, getWidth(), getHeight()), index, highLighting);
        }
    }
}
