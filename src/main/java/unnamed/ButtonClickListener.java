package unnamed;

import android.view.View;

import com.brinedor.beautyui.secnewui.filter.MakeUpCaptureFragment;
import com.brinedor.fotobeauty.R;

/** The toggle button shows or hides the part selector; the confirm button exports the result to the share screen. */
public class ButtonClickListener implements View.OnClickListener {

    private final MakeUpCaptureFragment fragment;

    public ButtonClickListener(MakeUpCaptureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_toggle) {
            if (v.isSelected()) {
                fragment.hidePartSelector();
            } else {
                fragment.showPartSelector();
            }
        } else {
            fragment.runExportTask();
        }
    }
}
