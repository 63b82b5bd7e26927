package com.calmedex.view.compose2;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.calmedex.model.res.TPhotoFreeComposeStyleInfo;

/** The selector of the free backgrounds (a later issue: minimal form, it offers nothing yet). */
public class Compose2FreeBgView extends FrameLayout {

    public interface OnComposeFreeBgViewClick {
        void onComposeFreeBgViewMaskClick();

        void onComposeFreeBgSelected(TPhotoFreeComposeStyleInfo info);
    }

    public Compose2FreeBgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnFreeBgClickListener(OnComposeFreeBgViewClick listener) {
    }

    public void setActivity(Activity activity) {
    }

    public int getDisplayHeight() {
        return 0;
    }
}
