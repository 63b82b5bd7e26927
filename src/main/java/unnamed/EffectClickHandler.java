package unnamed;

import android.view.View;

import com.brinedor.beautyui.secnewui.SelfieVideoFragment;

/** The effect button offers the app that has more effects. */
public class EffectClickHandler implements View.OnClickListener {

    private final SelfieVideoFragment fragment;

    public EffectClickHandler(SelfieVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showEffectDialog();
    }
}
