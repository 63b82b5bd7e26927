/*
 * Lists theme group names as cells in a horizontal row and reports a tapped group to the
 * ThemeScrollListener. Each cell carries its group name as its tag, which setCurItemSelected
 * matches to mark a group, so setGroups must run before it. The static cell helper builds the
 * cells of this list and of MakeUpThemeDetailContainer.
 */
package com.brinedor.beautyui.secnewui.makeup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinedor.fotobeauty.R;

import java.util.ArrayList;

import unnamed.DensityUtil;
import unnamed.ThemeScrollListener;

/** The list of theme groups; the group of the chosen theme is marked. */
public class MakeUpThemeScrollView extends HorizontalScrollView {

    private final LinearLayout list;
    private ThemeScrollListener listener;

    public MakeUpThemeScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new LinearLayout(context);
        addView(list, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setListener(ThemeScrollListener listener) {
        this.listener = listener;
    }

    public void setGroups(ArrayList<String> groups) {
        list.removeAllViews();
        for (final String group : groups) {
            TextView view = cell(list, group);
            view.setTag(group);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap does not mark the cell itself; the caller marks it through
                    // setCurItemSelected.
                    listener.onGroupSelected(group);
                }
            });
        }
    }

    /** Adds a cell of the theme lists to list: light text on the item background, which marks the selected cell. */
    static TextView cell(LinearLayout list, String text) {
        TextView view = new TextView(list.getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        // Cells are at least 72 dp wide; longer text widens them, as the width is WRAP_CONTENT.
        view.setMinWidth(DensityUtil.dipToPx(list.getContext(), 72));
        view.setTextColor(list.getResources().getColor(R.color.selfie_text));
        view.setBackgroundResource(R.drawable.selfie_filter_item_bg);
        list.addView(view, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    public void setCurItemSelected(String group) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // A null group throws here, and duplicate group names mark every cell bearing that
            // name.
            list.getChildAt(i).setSelected(group.equals(list.getChildAt(i).getTag()));
        }
    }
}
