package com.calmedex.activity.compose2;

import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.view.View;

import com.calmedex.model.res.TPhotoFreeComposeStyleInfo;
import com.calmedex.model.res.TPhotoFreeFrameLayoutInfo;

/** The free collage (a later issue: minimal form, it shows nothing and gives no image). */
public class FreeFragment2 extends Fragment {

    public interface OnFreeCollageItemClickListener {
        void onFreeCollageItemClick(Bitmap bitmap, Bitmap processBitmap, int index, View v);

        void onFreeCollageSelectItemChange();
    }

    public void setOnFreeCollageItemClickListener(OnFreeCollageItemClickListener listener) {
    }

    public void setCollageWidth(int width) {
    }

    public void setBackGround(TPhotoFreeComposeStyleInfo info) {
    }

    public void setCollageItem(TPhotoFreeFrameLayoutInfo info) {
    }

    public void setCollageItemToView(TPhotoFreeFrameLayoutInfo info) {
    }

    public void setBackGroundToView(TPhotoFreeComposeStyleInfo info) {
    }

    public Bitmap getResultImage() {
        return null;
    }

    public void setSingleSelectBitmap(View view, int index, Bitmap bitmap) {
    }

    public void setProcessBitmap(View view, int index, Bitmap bitmap) {
    }
}
