package com.calmedex.view.compose2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The link mode's bar: its style button. Its buttons are laid out in activity_compose2. */
public class Compose2LongBarView extends LinearLayout {

    public Compose2LongBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
