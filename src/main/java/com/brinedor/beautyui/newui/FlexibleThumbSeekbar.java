package com.brinedor.beautyui.newui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/** The makeup screen's strength and size bars. */
public class FlexibleThumbSeekbar extends SeekBar {

    public FlexibleThumbSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
