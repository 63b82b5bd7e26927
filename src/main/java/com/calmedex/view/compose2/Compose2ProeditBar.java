package com.calmedex.view.compose2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The bar of editors for one collage photo (a later issue: minimal form, it offers nothing yet). */
public class Compose2ProeditBar extends FrameLayout {

    public enum EImgMode {
        Module,
        Link,
    }

    public interface OnCompose2ProeditBarClickListener {
        void onProeditBarClickL(String type);

        void onProeditBarMaskClick();
    }

    public Compose2ProeditBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCompose2ProeditBarClickListener(OnCompose2ProeditBarClickListener listener) {
    }

    public void setEImgMode(EImgMode mode) {
    }
}
