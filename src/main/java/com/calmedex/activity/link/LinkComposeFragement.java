package com.calmedex.activity.link;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.brinedor.comlib.TCommUtil;
import com.calmedex.activity.compose2.ComposePhotoesActivity2;
import com.calmedex.activity.link.model.TPhotoLinkComposeInfo;

import java.util.List;

/**
 * The link collage: the activity's photos one under another in one long picture, each scaled to
 * the width of the widest photo, with the border of the activity's link style around and between
 * them. On screen the picture is scaled to the screen width and scrolls; getResultImage draws it
 * at full size.
 */
public class LinkComposeFragement extends Fragment {

    public interface OnLinkCollageItemClickListener {
        void onLinkCollageItemClick(Bitmap bitmap, Bitmap processBitmap, int index, View v);
    }

    static final int HIGHLIGHT_COLOR = 0x66E0457B;

    private OnLinkCollageItemClickListener listener;
    private List<Bitmap> images;
    private Bitmap[] processBitmaps;
    private TPhotoLinkComposeInfo info;
    private LinearLayout column;

    public void setOnLinkCollageItemClickListener(OnLinkCollageItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ComposePhotoesActivity2 activity = (ComposePhotoesActivity2) getActivity();
        images = activity.getBitmaps();
        info = activity.getComposeInfo();
        processBitmaps = new Bitmap[images.size()];
        column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(column);
        relayout();
        // The activity shows its progress dialog and mask before it builds the collage.
        activity.dismissProcessDialog();
        return scroll;
    }

    /** The long picture as a new bitmap. */
    public Bitmap getResultImage() {
        int border = border();
        int height = border;
        for (int i = 0; i < images.size(); i++) {
            height += photoHeight(i) + border;
        }
        Bitmap result = Bitmap.createBitmap(photoWidth() + 2 * border, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(info.borderColor);
        int top = border;
        for (int i = 0; i < images.size(); i++) {
            canvas.drawBitmap(photo(i), null, new Rect(border, top, border + photoWidth(), top + photoHeight(i)),
                    new Paint(Paint.FILTER_BITMAP_FLAG));
            top += photoHeight(i) + border;
        }
        return result;
    }

    /** The photo at index was replaced: its edited version no longer applies. */
    public void setSingleSelectBitmap(View view, int index, Bitmap bitmap) {
        images.set(index, bitmap);
        processBitmaps[index] = null;
        relayout();
    }

    public void setViewHighLighting(View view, boolean highLighting) {
        if (view instanceof ImageView) {
            if (highLighting) {
                ((ImageView) view).setColorFilter(HIGHLIGHT_COLOR);
            } else {
                ((ImageView) view).clearColorFilter();
            }
        }
    }

    public void setProcessBitmap(Bitmap bitmap, View view, int index) {
        processBitmaps[index] = bitmap;
        relayout();
    }

    private Bitmap photo(int index) {
        return processBitmaps[index] != null ? processBitmaps[index] : images.get(index);
    }

    /** The width that every photo is scaled to: that of the widest photo. */
    private int photoWidth() {
        int width = 0;
        for (int i = 0; i < images.size(); i++) {
            width = Math.max(width, photo(i).getWidth());
        }
        return width;
    }

    private int photoHeight(int index) {
        return Math.round((float) photo(index).getHeight() * photoWidth() / photo(index).getWidth());
    }

    private int border() {
        return Math.round(photoWidth() * info.borderRate);
    }

    /** Lays the picture out again, scaled to the screen width. */
    private void relayout() {
        if (column == null) {
            return;
        }
        column.removeAllViews();
        float scale = (float) TCommUtil.screenWidth(getActivity()) / (photoWidth() + 2 * border());
        int border = Math.round(border() * scale);
        column.setBackgroundColor(info.borderColor);
        column.setPadding(border, border, border, 0);
        for (int i = 0; i < images.size(); i++) {
            final int index = i;
            ImageView photo = new ImageView(getActivity());
            photo.setScaleType(ImageView.ScaleType.FIT_XY);
            photo.setImageBitmap(photo(i));
            photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int j = 0; j < column.getChildCount(); j++) {
                        setViewHighLighting(column.getChildAt(j), column.getChildAt(j) == v);
                    }
                    listener.onLinkCollageItemClick(images.get(index), processBitmaps[index], index, v);
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Math.round(photoWidth() * scale),
                    Math.round(photoHeight(i) * scale));
            params.bottomMargin = border;
            column.addView(photo, params);
        }
    }
}
