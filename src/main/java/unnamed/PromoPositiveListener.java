package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.brinedor.beautyui.secnewui.filter.MakeUpCaptureFragment;

/** The promo's get button opens the makeup app's store page where a store is available, and closes the promo. */
public class PromoPositiveListener implements DialogInterface.OnClickListener {

    private final MakeUpCaptureFragment fragment;

    public PromoPositiveListener(MakeUpCaptureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (fragment.storeAvailable) {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.brinedor.makeup")));
        }
        fragment.dismissPromo();
    }
}
