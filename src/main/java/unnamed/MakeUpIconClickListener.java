package unnamed;

import android.view.View;

import com.brinedor.beautyui.secnewui.filter.MakeUpCaptureFragment;

/** The makeup icon opens the makeup app, or its promo. */
public class MakeUpIconClickListener implements View.OnClickListener {

    private final MakeUpCaptureFragment fragment;

    public MakeUpIconClickListener(MakeUpCaptureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showMakeUpPromo();
    }
}
