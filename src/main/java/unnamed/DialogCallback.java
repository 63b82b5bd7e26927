package unnamed;

/** The buttons of a {@link com.brinedor.global.SimpleDialogFragment}. */
public interface DialogCallback {

    void onConfirm();

    void onCancel();
}
