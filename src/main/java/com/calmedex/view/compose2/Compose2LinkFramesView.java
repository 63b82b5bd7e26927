package com.calmedex.view.compose2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.calmedex.activity.link.model.TPhotoLinkComposeInfo;

/** The selector of the link styles (a later issue: minimal form, it offers nothing yet). */
public class Compose2LinkFramesView extends FrameLayout {

    public interface OnComposeLinkFrameViewClick {
        void onComposeLinkFrameViewMaskClick();

        void onComposeLinkFrameSelected(TPhotoLinkComposeInfo info);
    }

    public Compose2LinkFramesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnComposeLinkFrameViewClick(OnComposeLinkFrameViewClick listener) {
    }

    public int getDisplayHeight() {
        return 0;
    }
}
