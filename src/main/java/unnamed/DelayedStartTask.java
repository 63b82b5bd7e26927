package unnamed;

import com.brinedor.beautyui.secnewui.SelfieVideoFragment;
import com.instabeauty.application.InstaBeautyApplication;

/** A second after the screen opens: recording may start once the permissions it needs are held. */
public class DelayedStartTask implements Runnable {

    private final SelfieVideoFragment fragment;

    public DelayedStartTask(SelfieVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.permissionGranted = DensityUtil.hasPermissions(InstaBeautyApplication.context, Permissions.PERMISSIONS);
    }
}
