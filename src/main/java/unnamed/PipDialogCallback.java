package unnamed;

import com.brinedor.beautyui.secnewui.SelfieCaptureFragment;

/** The promo dialog: Get opens the promoted app's page. */
public class PipDialogCallback implements DialogCallback {

    private final SelfieCaptureFragment fragment;

    public PipDialogCallback(SelfieCaptureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        fragment.openAdLink();
    }

    @Override
    public void onCancel() {
    }
}
