/*
 * DialogCallback where confirm calls the SelfieVideoFragment's openAdPage and cancel leaves the
 * fragment untouched.
 */
package unnamed;

import com.brinedor.beautyui.secnewui.SelfieVideoFragment;

/** The effect dialog: Get opens the app's page. */
public class DialogListenerImpl implements DialogCallback {

    private final SelfieVideoFragment fragment;

    public DialogListenerImpl(SelfieVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        fragment.openAdPage();
    }

    @Override
    public void onCancel() {
    }
}
