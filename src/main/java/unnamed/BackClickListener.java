package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.brinedor.beautyui.secnewui.filter.MakeUpCaptureFragment;

/** The close button does what the back key does: closes the promo, else asks the host to exit. */
public class BackClickListener implements View.OnClickListener {

    private final MakeUpCaptureFragment fragment;

    public BackClickListener(MakeUpCaptureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.handleKeyDown(KeyEvent.KEYCODE_BACK, null);
    }
}
