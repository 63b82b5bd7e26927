package com.calmedex.view.compose2;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brinedor.comlib.TCommUtil;
import com.brinedor.fotobeauty.R;
import com.calmedex.model.res.TPhotoFreeFrameLayoutInfo;
import com.calmedex.model.res.TResInfo;
import com.calmedex.service.material.TComposeFreeStyleManager;

import java.io.IOException;
import java.io.InputStream;

/**
 * The layout list of the free mode: the layouts with one entry per photo, in a row above the
 * bottom bars; a tap on the dimmed mask above it reports a mask click. The free background and
 * link style lists are built the same way, through addIconRow and addIcon.
 */
public class Compose2FreeFramesView extends FrameLayout {

    public interface OnComposeFreeFrameViewClick {
        void onComposeFreeFrameViewMaskClick();

        void onComposeFreeFrameSelected(TPhotoFreeFrameLayoutInfo info);
    }

    private final LinearLayout row;
    private OnComposeFreeFrameViewClick listener;

    public Compose2FreeFramesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = addIconRow(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onComposeFreeFrameViewMaskClick();
            }
        });
    }

    public void setOnFreeFrameClickListener(OnComposeFreeFrameViewClick listener) {
        this.listener = listener;
    }

    /** Fills the row with the layouts that have count entries. */
    public void setPhotosCount(int count) {
        for (TPhotoFreeFrameLayoutInfo info : new TComposeFreeStyleManager().itemsOfPhotoNumber(count)) {
            addIcon(getContext(), row, info, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onComposeFreeFrameSelected((TPhotoFreeFrameLayoutInfo) v.getTag());
                }
            });
        }
    }

    /** Height from the bottom of the screen to the top of the row, in px. */
    public int getDisplayHeight() {
        return displayHeight(getContext());
    }

    static int displayHeight(Context context) {
        return TCommUtil.dip2px(context, Compose2ModuleFramesView.BARS_DP + Compose2ModuleFramesView.ROW_DP);
    }

    /**
     * Adds to view a dimmed mask that runs maskClick, and under it, above the bottom bars, a
     * scrolling panel of one row, which it returns.
     */
    static LinearLayout addIconRow(FrameLayout view, View.OnClickListener maskClick) {
        Context context = view.getContext();
        View mask = new View(context);
        mask.setBackgroundColor(0x66000000);
        mask.setOnClickListener(maskClick);
        LayoutParams maskParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        maskParams.bottomMargin = displayHeight(context);
        view.addView(mask, maskParams);
        LinearLayout row = new LinearLayout(context);
        HorizontalScrollView panel = new HorizontalScrollView(context);
        panel.setBackgroundResource(R.color.collage_panel);
        panel.setClickable(true);
        panel.addView(row);
        LayoutParams panelParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                TCommUtil.dip2px(context, Compose2ModuleFramesView.ROW_DP), Gravity.BOTTOM);
        panelParams.bottomMargin = TCommUtil.dip2px(context, Compose2ModuleFramesView.BARS_DP);
        view.addView(panel, panelParams);
        return row;
    }

    /** Adds to row the icon of info, read from the assets and tagged with info; a tap runs click. */
    static void addIcon(Context context, LinearLayout row, TResInfo info, View.OnClickListener click) {
        ImageView icon = new ImageView(context);
        icon.setTag(info);
        try (InputStream in = context.getAssets().open(info.icon)) {
            icon.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            icon.setBackgroundResource(R.color.collage_accent);
        }
        icon.setOnClickListener(click);
        int size = TCommUtil.dip2px(context, Compose2ModuleFramesView.ROW_DP - 8);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(size, size);
        iconParams.setMargins(TCommUtil.dip2px(context, 8), TCommUtil.dip2px(context, 4), 0, 0);
        row.addView(icon, iconParams);
    }
}
