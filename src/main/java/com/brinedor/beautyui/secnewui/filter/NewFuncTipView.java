package com.brinedor.beautyui.secnewui.filter;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.brinedor.fotobeauty.R;

/** A tip about a new function, sliding in beside the button it names. */
public class NewFuncTipView extends TextView {

    public NewFuncTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.drawable.selfie_tip_bg);
        setTextColor(0xFF000000);
        setPadding(16, 12, 16, 12);
    }

    /** Shows text, sliding in from the side, beside the button on the screen rectangle anchor. */
    public void startSwipeViewAnim(String text, Rect anchor) {
        setText(text);
        TranslateAnimation animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 1f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(400);
        startAnimation(animation);
    }
}
