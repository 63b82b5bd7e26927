package unnamed;

import android.view.View;

import com.brinedor.beautyui.secnewui.SelfieVideoFragment;

/** The answer to the permission request: once granted, recording may start and the ask button goes. */
public class PermissionCallback {

    private final SelfieVideoFragment fragment;

    public PermissionCallback(SelfieVideoFragment fragment) {
        this.fragment = fragment;
    }

    public void onResult(boolean granted) {
        fragment.permissionGranted = granted;
        if (granted) {
            fragment.actionButton.setVisibility(View.GONE);
        }
    }
}
