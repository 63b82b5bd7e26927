/*
 * Builds the mask and an empty vertical panel in the constructor, sized for as many rows as
 * FixComposeType has values. The panel is filled only by setPhotosCount, which clears it first so
 * repeated calls do not stack rows. Each row holds a ratio label and then one icon per template
 * from FixComposeResourceManager, inside its own horizontal scroll view. A tap on an icon reports
 * the row's type together with the template, and a tap on the mask reports a mask click. The
 * listener must be set before either tap.
 */
package com.calmedex.view.compose2;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinedor.comlib.TCommUtil;
import com.brinedor.fotobeauty.R;
import com.calmedex.model.res.collage.TPhotoComposeInfo;
import com.calmedex.service.collage.FixComposeResourceManager;
import com.calmedex.service.collage.FixComposeResourceManager.FixComposeType;

import java.io.IOException;
import java.io.InputStream;

/**
 * The template list of the module mode: one row per FixComposeType (1:1, 4:3), each offering the
 * templates with as many frames as there are photos. It sits above the bottom bars; a tap on the
 * dimmed mask above it reports a mask click.
 */
public class Compose2ModuleFramesView extends FrameLayout {

    public interface OnComposeMoudleFrameViewClick {
        void onComposeModuleFrameSelected(FixComposeType type, TPhotoComposeInfo composeInfo);

        void onComposeMoudleFrameViewMaskClick();
    }

    /** Height of the activity's bottom bars, which stay usable below the panel. */
    static final int BARS_DP = 105;
    /**
     * Height of one template row; icons are 8 dp smaller so they fit below a 4 dp top margin.
     */
    static final int ROW_DP = 64;

    private final LinearLayout panel;
    private OnComposeMoudleFrameViewClick listener;

    public Compose2ModuleFramesView(Context context) {
        super(context);
        // With two types, for example, the panel is 2 * 64 = 128 dp high and the mask ends 105 +
        // 128 = 233 dp above the bottom.
        int rows = FixComposeType.values().length;
        View mask = new View(context);
        mask.setBackgroundColor(0x66000000);
        mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onComposeMoudleFrameViewMaskClick();
            }
        });
        LayoutParams maskParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The mask stops at the panel's top, so taps on the panel and the bars cannot reach it.
        maskParams.bottomMargin = TCommUtil.dip2px(context, BARS_DP + ROW_DP * rows);
        addView(mask, maskParams);
        panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundResource(R.color.collage_panel);
        // Clickable, so taps between icons are consumed by the panel instead of falling through to
        // the views behind it.
        panel.setClickable(true);
        LayoutParams panelParams = new LayoutParams(LayoutParams.MATCH_PARENT, TCommUtil.dip2px(context, ROW_DP * rows), Gravity.BOTTOM);
        panelParams.bottomMargin = TCommUtil.dip2px(context, BARS_DP);
        addView(panel, panelParams);
    }

    public void setOnModuleClickListener(OnComposeMoudleFrameViewClick listener) {
        this.listener = listener;
    }

    /** Fills the rows with the templates that have photoCount frames. */
    public void setPhotosCount(int photoCount) {
        clear();
        FixComposeResourceManager manager = new FixComposeResourceManager();
        for (final FixComposeType type : FixComposeType.values()) {
            LinearLayout row = new LinearLayout(getContext());
            TextView label = new TextView(getContext());
            // Any type other than COMPOSE_11 gets the 4:3 label.
            label.setText(type == FixComposeType.COMPOSE_11 ? R.string.collage_ratio_11 : R.string.collage_ratio_43);
            label.setTextColor(getResources().getColor(R.color.collage_text));
            label.setGravity(Gravity.CENTER);
            row.addView(label, TCommUtil.dip2px(getContext(), 40), LayoutParams.MATCH_PARENT);
            for (final TPhotoComposeInfo info : manager.itemsOfPhotoNumber(type, photoCount)) {
                ImageView icon = new ImageView(getContext());
                icon.setTag(info);
                try (InputStream in = getContext().getAssets().open(info.icon)) {
                    icon.setImageBitmap(BitmapFactory.decodeStream(in));
                } catch (IOException e) {
                    // An icon whose asset cannot be opened still appears, as a plain
                    // accent-coloured square, and can still be tapped.
                    icon.setBackgroundResource(R.color.collage_accent);
                }
                icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onComposeModuleFrameSelected(type, info);
                    }
                });
                int size = TCommUtil.dip2px(getContext(), ROW_DP - 8);
                LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(size, size);
                // The right margin spaces icons 8 dp apart. The top margin places each 56 dp icon
                // 4 dp down in the 64 dp row, leaving 4 dp below it.
                iconParams.setMargins(0, TCommUtil.dip2px(getContext(), 4), TCommUtil.dip2px(getContext(), 8), 0);
                row.addView(icon, iconParams);
            }
            HorizontalScrollView scroll = new HorizontalScrollView(getContext());
            scroll.addView(row);
            // Zero height with weight 1 splits the panel's height equally, giving each row ROW_DP.
            panel.addView(scroll, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        }
    }

    /** Height from the bottom of the screen to the top of the panel, in px. */
    public int getDisplayHeight() {
        // Must match the mask margin and panel height set in the constructor: 105 dp plus one 64
        // dp row per type.
        return TCommUtil.dip2px(getContext(), BARS_DP + ROW_DP * FixComposeType.values().length);
    }

    public void clear() {
        // Removes only the rows; the mask and the panel stay in place for the next setPhotosCount.
        panel.removeAllViews();
    }
}
