/*
 * Builds a horizontal bar holding one save button made in code, and lets the caller attach the
 * save action through setOnAcceptListener.
 */
package com.brinedor.beautyui.secnewui.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

import com.brinedor.fotobeauty.R;

/** The makeup screen's bottom bar with its accept (save) button. */
public class BottomBarView extends LinearLayout {

    private final Button acceptButton;

    public BottomBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        acceptButton = new Button(context);
        acceptButton.setText(R.string.makeup_save);
        // Width 0 with weight 1 lets the button, the bar's only child here, take the whole width.
        addView(acceptButton, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    public void setOnAcceptListener(OnClickListener listener) {
        acceptButton.setOnClickListener(listener);
    }
}
