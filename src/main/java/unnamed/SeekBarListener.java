package unnamed;

import android.widget.SeekBar;

import com.brinedor.beautyui.secnewui.filter.MakeUpCaptureFragment;
import com.brinedor.fotobeauty.R;

/** Where a bar is let go: the strength bar sets the parts' opacity (0 to 1), the size bar their scale (1 to 2); the face is drawn again. */
public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

    private final MakeUpCaptureFragment fragment;

    public SeekBarListener(MakeUpCaptureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        float value = (float) seekBar.getProgress() / seekBar.getMax();
        if (seekBar.getId() == R.id.seekbar_strength) {
            fragment.strength = value;
        } else {
            fragment.scaleFactor = 1 + value;
        }
        fragment.setBitmap(fragment.makeUpData.render(fragment.getSelectedIndex(), fragment.getFilteredParts(), fragment.strength, fragment.scaleFactor));
    }
}
