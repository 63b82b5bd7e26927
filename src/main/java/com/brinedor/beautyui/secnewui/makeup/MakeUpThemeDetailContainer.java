/*
 * Rebuilds a horizontal row on each resetItemList call: first a back cell that calls onBack, then
 * one cell per theme with a 32 dp colour swatch above its name. The cell whose id equals
 * selectedThemeId starts selected. A tap on a non-store theme moves the selection mark to it, and
 * every theme tap is reported to the listener, which must be set before any tap.
 */
package com.brinedor.beautyui.secnewui.makeup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinedor.fotobeauty.R;

import java.util.ArrayList;

import unnamed.DensityUtil;
import unnamed.ThemeDetailCallback;
import unnamed.ThemeItem;

/**
 * The themes of a group, each a swatch of its colour over its name, after a cell back to the groups.
 * The picked theme is marked; store themes are dimmed where no store is available.
 */
public class MakeUpThemeDetailContainer extends HorizontalScrollView {

    private final LinearLayout list;
    private ThemeDetailCallback listener;

    public MakeUpThemeDetailContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new LinearLayout(context);
        addView(list, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setListener(ThemeDetailCallback listener) {
        this.listener = listener;
    }

    public void resetItemList(ArrayList<ThemeItem> themes, boolean isStore, String selectedThemeId, boolean storeAvailable) {
        list.removeAllViews();
        TextView back = MakeUpThemeScrollView.cell(list, getResources().getString(R.string.makeup_groups));
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBack();
            }
        });
        for (final ThemeItem item : themes) {
            TextView view = MakeUpThemeScrollView.cell(list, item.name);
            int size = DensityUtil.dipToPx(getContext(), 32);
            ColorDrawable swatch = new ColorDrawable(item.getColor());
            // Compound drawables need bounds set by hand; these make the swatch a square of 32 dp.
            swatch.setBounds(0, 0, size, size);
            view.setCompoundDrawables(null, swatch, null, null);
            // A null selectedThemeId selects nothing, but each theme's id must be non-null.
            view.setSelected(item.id.equals(selectedThemeId));
            // Half alpha when the list or the item is a store one and no store is available:
            // isStore false, item.store true and storeAvailable false give 0.5.
            view.setAlpha((isStore || item.store) && !storeAvailable ? 0.5f : 1f);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Store themes leave the mark where it is and only tell the listener; the loop
                    // also covers the back cell, which stays unselected.
                    if (!item.store) {
                        for (int i = 0; i < list.getChildCount(); i++) {
                            list.getChildAt(i).setSelected(list.getChildAt(i) == v);
                        }
                    }
                    listener.onThemeSelected(item);
                }
            });
        }
    }
}
