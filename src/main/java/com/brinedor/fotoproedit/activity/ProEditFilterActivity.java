/*
 * Builds one button for the original photo followed by one for each filter type, and on a tap
 * shows the source photo either untouched or recoloured by that type's colour matrix at full
 * strength; colorMatrixOf is also used by the scene editor.
 */
package com.brinedor.fotoproedit.activity;

import android.graphics.ColorMatrix;
import android.view.View;
import android.view.ViewGroup;

import com.brinedor.fotobeauty.R;

import jp.co.cyberagent.android.gpuimage.grafika.GPUImageBeautyFilterFactory.BEAUTYCAM_FILTER_TYPE;

/** The filter editor for one collage photo: the original, or one of the filters, over the whole photo. */
public class ProEditFilterActivity extends ProEditBaseActivity {

    @Override
    protected void addTools(ViewGroup tools) {
        final BEAUTYCAM_FILTER_TYPE[] types = BEAUTYCAM_FILTER_TYPE.values();
        // One slot more than there are types: slot 0 is the original, so label i for i > 0 stands
        // for types[i - 1].
        String[] labels = new String[types.length + 1];
        labels[0] = getString(R.string.filter_original);
        for (int i = 0; i < types.length; i++) {
            labels[i + 1] = types[i].name();
        }
        addButtons(tools, labels, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = (Integer) v.getTag();
                // Every choice starts again from source, so filters replace one another rather
                // than pile up.
                show(index == 0 ? source : applyColorMatrix(source, colorMatrixOf(types[index - 1]), 1));
            }
        });
    }

    /** The colours of each filter: warm and cool shift red against blue, mono and vivid set the saturation. */
    static ColorMatrix colorMatrixOf(BEAUTYCAM_FILTER_TYPE type) {
        ColorMatrix matrix = new ColorMatrix();
        // A type with no case here returns the identity matrix from new ColorMatrix(), leaving
        // colours unchanged.
        switch (type) {
            case WARM:
                // setScale takes red, green, blue and alpha factors: red is raised by 15% and blue
                // lowered by 20%.
                matrix.setScale(1.15f, 1f, 0.8f, 1f);
                break;
            case COOL:
                matrix.setScale(0.8f, 1f, 1.15f, 1f);
                break;
            case SEPIA:
                matrix.set(new float[] {
                    0.393f, 0.769f, 0.189f, 0, 0,
                    0.349f, 0.686f, 0.168f, 0, 0,
                    0.272f, 0.534f, 0.131f, 0, 0,
                    0, 0, 0, 1, 0});
                break;
            case MONO:
                matrix.setSaturation(0);
                break;
            case VIVID:
                matrix.setSaturation(1.6f);
                break;
        }
        return matrix;
    }
}
