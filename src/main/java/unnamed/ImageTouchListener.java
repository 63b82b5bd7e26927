package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.brinedor.beautyui.secnewui.filter.MakeUpCaptureFragment;

/** Holding the photo shows it without makeup, letting go shows the result again; the first touch ends the hint. */
public class ImageTouchListener implements View.OnTouchListener {

    private final MakeUpCaptureFragment fragment;

    public ImageTouchListener(MakeUpCaptureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            fragment.hideHint();
            fragment.imageView.setImageBitmap(fragment.makeUpData.getImage());
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            fragment.imageView.setImageBitmap(fragment.bitmap);
        }
        return true;
    }
}
