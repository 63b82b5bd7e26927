package unnamed;

import android.view.View;

import com.brinedor.beautyui.secnewui.SelfieVideoFragment;

/** The record button starts or stops a take, through the screen's capture task. */
public class RecordClickListener implements View.OnClickListener {

    private final SelfieVideoFragment fragment;

    public RecordClickListener(SelfieVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.runCaptureTask(fragment.captureTask);
    }
}
