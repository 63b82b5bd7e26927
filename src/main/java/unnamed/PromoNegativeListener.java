/*
 * Dialog click handler that ignores which button was pressed and only asks the makeup capture
 * screen to dismiss its promo.
 */
package unnamed;

import android.content.DialogInterface;

import com.brinedor.beautyui.secnewui.filter.MakeUpCaptureFragment;

/** The promo's other button closes it. */
public class PromoNegativeListener implements DialogInterface.OnClickListener {

    private final MakeUpCaptureFragment fragment;

    public PromoNegativeListener(MakeUpCaptureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.dismissPromo();
    }
}
