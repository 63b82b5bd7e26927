package com.brinedor.fotoproedit.activity;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.view.ViewGroup;
import android.widget.SeekBar;

/**
 * The light editor for one collage photo: a slider from black (far left) through the photo as it is
 * (middle) to white (far right).
 */
public class ProEditLightActivity extends ProEditBaseActivity {

    static final int MAX_LEVEL = 100;

    @Override
    protected void addTools(ViewGroup tools) {
        SeekBar seekBar = new SeekBar(this);
        seekBar.setMax(2 * MAX_LEVEL);
        seekBar.setProgress(MAX_LEVEL);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                show(brighten(source, progress - MAX_LEVEL));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        tools.addView(seekBar);
    }

    /** The photo with level / MAX_LEVEL of full white added to each colour (taken away below 0). */
    static Bitmap brighten(Bitmap src, int level) {
        float offset = 255f * level / MAX_LEVEL;
        return applyColorMatrix(src, new ColorMatrix(new float[] {
            1, 0, 0, 0, offset,
            0, 1, 0, 0, offset,
            0, 0, 1, 0, offset,
            0, 0, 0, 1, 0}), 1);
    }
}
