package com.brinedor.beautyui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The makeup screen's photo; its frame handles the touches. */
public class NewTouchImageView extends ImageView {

    public NewTouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
