package com.calmedex.view.compose2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The free mode's bar: style and background buttons. Its buttons are laid out in activity_compose2. */
public class Compose2FreeBarView extends LinearLayout {

    public Compose2FreeBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
