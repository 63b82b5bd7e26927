package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/** The promo: an image with a get and a later button, built by {@link PromoDialogBuilder}. */
public class PromoDialog extends Dialog {

    public PromoDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
