package com.calmedex.activity.link;

import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.view.View;

/** The link (long) collage (a later issue: minimal form, it shows nothing and gives no image). */
public class LinkComposeFragement extends Fragment {

    public interface OnLinkCollageItemClickListener {
        void onLinkCollageItemClick(Bitmap bitmap, Bitmap processBitmap, int index, View v);
    }

    public void setOnLinkCollageItemClickListener(OnLinkCollageItemClickListener listener) {
    }

    public Bitmap getResultImage() {
        return null;
    }

    public void setSingleSelectBitmap(View view, int index, Bitmap bitmap) {
    }

    public void setViewHighLighting(View view, boolean highLighting) {
    }

    public void setProcessBitmap(Bitmap bitmap, View view, int index) {
    }
}
