package com.calmedex.view.compose2;

import android.content.Context;
import android.view.View;

/** Covers the collage while photos load, taking the touches meant for it. */
public class Compose2MaskView extends View {

    public Compose2MaskView(Context context) {
        super(context);
        setClickable(true);
    }
}
