package com.brinedor.fotoproedit.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;

import com.brinedor.fotobeauty.R;

/** The rotate editor for one collage photo: each tap turns it by 90 degrees to the left or right. */
public class ProEditRotateActivity extends ProEditBaseActivity {

    @Override
    protected void addTools(ViewGroup tools) {
        String[] labels = {getString(R.string.proedit_turn_left), getString(R.string.proedit_turn_right)};
        addButtons(tools, labels, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(rotate(edited, (Integer) v.getTag() == 0 ? -90 : 90));
            }
        });
    }

    /** The photo turned clockwise by degrees, a multiple of 90. */
    static Bitmap rotate(Bitmap src, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }
}
