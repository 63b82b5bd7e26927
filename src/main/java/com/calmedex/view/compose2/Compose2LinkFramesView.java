/*
 * Builds its mask and icon row in the constructor through Compose2FreeFramesView's shared helpers,
 * and fills the row right away with every style from TPhotoMagComposeManager. A tap on an icon
 * reads the style back from the icon's tag and passes it to the listener. A tap on the mask
 * reports a mask click. Both handlers call the listener directly, so it must be set before the
 * first tap.
 */
package com.calmedex.view.compose2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.calmedex.ResourceOnlineLibrary.compose.TPhotoMagComposeManager;
import com.calmedex.activity.link.model.TPhotoLinkComposeInfo;

/**
 * The style list of the link mode: the link styles in a row above the bottom bars; a tap on the
 * dimmed mask above it reports a mask click.
 */
public class Compose2LinkFramesView extends FrameLayout {

    public interface OnComposeLinkFrameViewClick {
        void onComposeLinkFrameViewMaskClick();

        void onComposeLinkFrameSelected(TPhotoLinkComposeInfo info);
    }

    private OnComposeLinkFrameViewClick listener;

    public Compose2LinkFramesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = Compose2FreeFramesView.addIconRow(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onComposeLinkFrameViewMaskClick();
            }
        });
        for (TPhotoLinkComposeInfo info : new TPhotoMagComposeManager().allItems()) {
            Compose2FreeFramesView.addIcon(context, row, info, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onComposeLinkFrameSelected((TPhotoLinkComposeInfo) v.getTag());
                }
            });
        }
    }

    public void setOnComposeLinkFrameViewClick(OnComposeLinkFrameViewClick listener) {
        this.listener = listener;
    }

    /**
     * Same as the free panels: the bottom bars plus one icon row, in px.
     */
    public int getDisplayHeight() {
        return Compose2FreeFramesView.displayHeight(getContext());
    }
}
