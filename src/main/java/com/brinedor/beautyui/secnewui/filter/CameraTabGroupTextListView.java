/*
 * Builds one centred text tab per entry of TABS, labelled from the matching entry of NAMES, and
 * colours the selected tab. A tap asks the TabChangeListener first and marks the tab only when it
 * returns true, so the listener can refuse a switch; with no listener set, taps change nothing.
 */
package com.brinedor.beautyui.secnewui.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinedor.fotobeauty.R;

import unnamed.TabChangeListener;

/** The tabs of the capture screen, one per tab group; Beauty is selected at first. */
public class CameraTabGroupTextListView extends LinearLayout {

    /**
     * TABS and NAMES are parallel arrays, and child view i is built from index i of both, so all
     * three must keep the same order and length.
     */
    private static final CameraTabGroup[] TABS = {CameraTabGroup.Filter, CameraTabGroup.Beauty, CameraTabGroup.Kunknow};
    private static final int[] NAMES = {R.string.selfie_tab_filter, R.string.selfie_tab_beauty, R.string.selfie_tab_magic};

    private TabChangeListener listener;

    public CameraTabGroupTextListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < TABS.length; i++) {
            final CameraTabGroup tab = TABS[i];
            TextView view = new TextView(context);
            view.setText(NAMES[i]);
            view.setGravity(Gravity.CENTER);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null && listener.onTabChanged(tab)) {
                        setSelectedTab(tab);
                    }
                }
            });
            addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Beauty starts highlighted without the listener being asked.
        setSelectedTab(CameraTabGroup.Beauty);
    }

    public void setListener(TabChangeListener listener) {
        this.listener = listener;
    }

    public void setSelectedTab(CameraTabGroup tab) {
        // Every tab is recoloured, so only the one equal to tab shows the selected colour; a tab
        // not in TABS leaves all of them plain.
        for (int i = 0; i < TABS.length; i++) {
            ((TextView) getChildAt(i)).setTextColor(getResources().getColor(TABS[i] == tab ? R.color.selfie_tab_selected : R.color.selfie_text));
        }
    }
}
