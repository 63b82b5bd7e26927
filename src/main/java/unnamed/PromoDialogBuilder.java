/*
 * Builds a PromoDialog in code. The setters store the image, button texts, listeners, an optional
 * FotoAlert and the auto-dismiss flag, and create lays out the image above two buttons of equal
 * width. A button click first reports "get" or "later" to the FotoAlert when one is set, then
 * dismisses the dialog if autoDismiss is on, and then calls the matching listener. The alert and
 * flag are read at click time, but the texts and listeners are bound at create, so setters called
 * after create change only the reporting and the dismissal.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brinedor.alertad.FotoAlert;
import com.brinedor.fotobeauty.R;

/** Builds the promo dialog: its image above a later and a get button; a text of 0 keeps the button's own word. */
public class PromoDialogBuilder {

    private final Context context;
    private Bitmap image;
    private FotoAlert alert;
    /**
     * False by default, so a click leaves the dialog open unless the listener closes it.
     */
    private boolean autoDismiss;
    private int positiveText = R.string.makeup_promo_get;
    private int negativeText = R.string.makeup_promo_later;
    private DialogInterface.OnClickListener positiveListener;
    private DialogInterface.OnClickListener negativeListener;

    public PromoDialogBuilder(Context context) {
        this.context = context;
    }

    public PromoDialogBuilder setImage(Bitmap image) {
        this.image = image;
        return this;
    }

    /** The promotion service that hears which button was pressed. */
    public PromoDialogBuilder setFotoAlert(FotoAlert alert) {
        this.alert = alert;
        return this;
    }

    /** Whether a button press also closes the dialog. */
    public PromoDialogBuilder setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }

    public PromoDialogBuilder setPositiveButton(int text, DialogInterface.OnClickListener listener) {
        positiveText = text != 0 ? text : positiveText;
        // A null listener is allowed; the button then only reports and dismisses.
        positiveListener = listener;
        return this;
    }

    public PromoDialogBuilder setNegativeButton(int text, DialogInterface.OnClickListener listener) {
        negativeText = text != 0 ? text : negativeText;
        negativeListener = listener;
        return this;
    }

    public PromoDialog create() {
        PromoDialog dialog = new PromoDialog(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        ImageView imageView = new ImageView(context);
        imageView.setImageBitmap(image);
        layout.addView(imageView);
        LinearLayout buttons = new LinearLayout(context);
        // Width 0 with weight 1 for both buttons splits the row evenly, with later on the left and
        // get on the right.
        buttons.addView(button(dialog, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(button(dialog, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(buttons);
        dialog.setContentView(layout);
        return dialog;
    }

    private Button button(final PromoDialog dialog, int text, final DialogInterface.OnClickListener listener, final int which) {
        Button button = new Button(context);
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alert != null) {
                    alert.report(which == DialogInterface.BUTTON_POSITIVE ? "get" : "later");
                }
                // Dismissal runs before the listener, so the listener receives a dialog that is
                // already dismissed.
                if (autoDismiss) {
                    dialog.dismiss();
                }
                if (listener != null) {
                    listener.onClick(dialog, which);
                }
            }
        });
        return button;
    }
}
