package com.brinedor.fotoproedit.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brinedor.fotobeauty.R;

/**
 * The crop editor for one collage photo: a drag over the photo chooses the area to keep; lifting
 * the finger crops to it.
 */
public class ProEditCropActivity extends ProEditBaseActivity {

    /** Where the drag began, in the photo's pixels. */
    private float startX;
    private float startY;

    @Override
    protected void addTools(ViewGroup tools) {
        TextView tip = new TextView(this);
        tip.setText(R.string.proedit_crop_tip);
        tip.setTextColor(getResources().getColor(R.color.collage_text));
        tip.setPadding(16, 16, 16, 16);
        tools.addView(tip);
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float[] point = {event.getX(), event.getY()};
                Matrix toPhoto = new Matrix();
                imageView.getImageMatrix().invert(toPhoto);
                toPhoto.mapPoints(point);
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    startX = point[0];
                    startY = point[1];
                }
                Rect area = cropArea(startX, startY, point[0], point[1], edited.getWidth(), edited.getHeight());
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    show(area == null ? edited : Bitmap.createBitmap(edited, area.left, area.top, area.width(), area.height()));
                }
                return true;
            }
        });
    }

    /**
     * The area between two corners of a drag, in either order, within a photo of the given size;
     * null when nothing of the photo lies inside it.
     */
    static Rect cropArea(float x0, float y0, float x1, float y1, int width, int height) {
        Rect area = new Rect(Math.round(Math.min(x0, x1)), Math.round(Math.min(y0, y1)),
                Math.round(Math.max(x0, x1)), Math.round(Math.max(y0, y1)));
        return area.intersect(0, 0, width, height) && !area.isEmpty() ? area : null;
    }
}
