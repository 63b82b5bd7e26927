package unnamed;

import android.view.View;

import com.brinedor.beautyui.secnewui.SelfieVideoFragment;

/** The button shown while permissions are missing: asks for them. */
public class ActionClickListener implements View.OnClickListener {

    private final SelfieVideoFragment fragment;

    public ActionClickListener(SelfieVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        PermissionHelper.requestPermissions(fragment.getActivity(), new PermissionCallback(fragment));
    }
}
