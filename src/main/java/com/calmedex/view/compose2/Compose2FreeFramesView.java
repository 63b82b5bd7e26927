package com.calmedex.view.compose2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.calmedex.model.res.TPhotoFreeFrameLayoutInfo;

/** The selector of the free layouts (a later issue: minimal form, it offers nothing yet). */
public class Compose2FreeFramesView extends FrameLayout {

    public interface OnComposeFreeFrameViewClick {
        void onComposeFreeFrameViewMaskClick();

        void onComposeFreeFrameSelected(TPhotoFreeFrameLayoutInfo info);
    }

    public Compose2FreeFramesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnFreeFrameClickListener(OnComposeFreeFrameViewClick listener) {
    }

    public void setPhotosCount(int count) {
    }

    public int getDisplayHeight() {
        return 0;
    }
}
