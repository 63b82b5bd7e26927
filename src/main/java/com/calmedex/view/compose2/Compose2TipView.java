/*
 * Shows a full-screen tip on a translucent dark backdrop, and a tap anywhere removes the view from
 * its parent, so it stays gone until it is added again.
 */
package com.calmedex.view.compose2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brinedor.fotobeauty.R;

/** The first-use tip over the whole screen; a tap on it closes it. */
public class Compose2TipView extends FrameLayout {

    public Compose2TipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xCC000000);
        TextView text = new TextView(context);
        text.setText(R.string.collage_tip);
        text.setTextColor(0xFFFFFFFF);
        text.setTextSize(18);
        text.setGravity(Gravity.CENTER);
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The listener sits on the frame, not the text, so a tap anywhere closes the tip; removing
        // itself requires the parent to be a ViewGroup.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ViewGroup) getParent()).removeView(Compose2TipView.this);
            }
        });
    }
}
