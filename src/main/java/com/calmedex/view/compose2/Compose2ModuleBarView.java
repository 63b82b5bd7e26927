package com.calmedex.view.compose2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The module mode's bar: frame, corner and background buttons. Its buttons are laid out in activity_compose2. */
public class Compose2ModuleBarView extends LinearLayout {

    public Compose2ModuleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
