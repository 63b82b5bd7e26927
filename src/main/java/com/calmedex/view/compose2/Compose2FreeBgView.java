package com.calmedex.view.compose2;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.calmedex.model.res.TPhotoFreeComposeStyleInfo;

/**
 * The background list of the free mode: the background images of the assets in a row above the
 * bottom bars; a tap on the dimmed mask above it reports a mask click.
 */
public class Compose2FreeBgView extends FrameLayout {

    public interface OnComposeFreeBgViewClick {
        void onComposeFreeBgViewMaskClick();

        void onComposeFreeBgSelected(TPhotoFreeComposeStyleInfo info);
    }

    static final String[] BACKGROUNDS = {"freebg/bg_1.jpg", "freebg/bg_2.jpg", "freebg/bg_3.jpg",
            "freebg/bg_4.jpg", "freebg/bg_5.jpg", "freebg/bg_6.jpg"};

    private final LinearLayout row;
    private OnComposeFreeBgViewClick listener;

    public Compose2FreeBgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = Compose2FreeFramesView.addIconRow(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onComposeFreeBgViewMaskClick();
            }
        });
    }

    public void setOnFreeBgClickListener(OnComposeFreeBgViewClick listener) {
        this.listener = listener;
    }

    /** Fills the row with the backgrounds, read from the activity's assets. */
    public void setActivity(Activity activity) {
        for (String background : BACKGROUNDS) {
            Compose2FreeFramesView.addIcon(activity, row, new TPhotoFreeComposeStyleInfo(background), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onComposeFreeBgSelected((TPhotoFreeComposeStyleInfo) v.getTag());
                }
            });
        }
    }

    public int getDisplayHeight() {
        return Compose2FreeFramesView.displayHeight(getContext());
    }
}
