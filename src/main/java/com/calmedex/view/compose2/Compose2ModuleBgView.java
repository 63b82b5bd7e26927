/*
 * Builds one square swatch per entry in COLORS, each tied to its own TFrameItemInfo, inside a
 * horizontally scrolling panel pinned above the bottom bars. A tap passes that swatch's item to
 * the listener, which must be set before any tap. Unlike the free and link lists, it adds no
 * dimmed mask above the panel.
 */
package com.calmedex.view.compose2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.brinedor.comlib.TCommUtil;
import com.brinedor.fotobeauty.R;
import com.calmedex.model.res.TFrameItemInfo;
import com.calmedex.model.res.TResInfo;

/** The background panel of the module mode: a row of background colours. */
public class Compose2ModuleBgView extends FrameLayout {

    public interface OnComposeMoudleBgViewListener {
        void onModuleBgSelector(TResInfo itemInfo);
    }

    static final int PANEL_DP = 64;
    /**
     * Opaque ARGB colours, in the order the swatches appear from the left.
     */
    static final int[] COLORS = {0xFFFFFFFF, 0xFF000000, 0xFFF4A7B9, 0xFFFFE082, 0xFF81D4FA, 0xFFA5D6A7, 0xFF9E9E9E};

    private OnComposeMoudleBgViewListener listener;

    public Compose2ModuleBgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        // Swatches are 16 dp shorter than the 64 dp panel, which leaves 8 dp above and below once
        // they are centred vertically.
        int size = TCommUtil.dip2px(context, PANEL_DP - 16);
        for (int color : COLORS) {
            final TFrameItemInfo item = new TFrameItemInfo(color);
            View swatch = new View(context);
            swatch.setBackgroundColor(color);
            swatch.setTag(item);
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onModuleBgSelector(item);
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = TCommUtil.dip2px(context, 8);
            row.addView(swatch, params);
        }
        HorizontalScrollView panel = new HorizontalScrollView(context);
        panel.setBackgroundResource(R.color.collage_panel);
        // Being clickable, the panel takes taps that land between swatches, so they do not reach
        // views behind it.
        panel.setClickable(true);
        panel.addView(row);
        LayoutParams panelParams = new LayoutParams(LayoutParams.MATCH_PARENT, TCommUtil.dip2px(context, PANEL_DP), Gravity.BOTTOM);
        panelParams.bottomMargin = TCommUtil.dip2px(context, Compose2ModuleFramesView.BARS_DP);
        addView(panel, panelParams);
    }

    public void setOnBgChangeListener(OnComposeMoudleBgViewListener listener) {
        this.listener = listener;
    }

    /**
     * Bottom bars plus the panel: 105 + 64 = 169 dp, converted to px.
     */
    public int getDisplayHeight() {
        return TCommUtil.dip2px(getContext(), Compose2ModuleFramesView.BARS_DP + PANEL_DP);
    }
}
