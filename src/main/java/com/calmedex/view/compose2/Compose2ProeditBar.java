package com.calmedex.view.compose2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinedor.comlib.TCommUtil;
import com.brinedor.fotobeauty.R;

/**
 * The bar of editors for the selected collage photo: a row of six buttons, each sending its type to
 * the listener, over a mask that covers the collage's own bars; a tap on the mask ends the selection.
 */
public class Compose2ProeditBar extends FrameLayout {

    public enum EImgMode {
        Module,
        Link,
    }

    public interface OnCompose2ProeditBarClickListener {
        void onProeditBarClickL(String type);

        void onProeditBarMaskClick();
    }

    static final String[] TYPES = {"filter", "scene", "light", "rotate", "crop", "swap"};
    static final int[] LABELS = {R.string.proedit_filter, R.string.proedit_scene, R.string.proedit_light,
        R.string.proedit_rotate, R.string.proedit_crop, R.string.proedit_swap};
    static final int BUTTONS_DP = 64;

    private OnCompose2ProeditBarClickListener listener;

    public Compose2ProeditBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0x99000000);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onProeditBarMaskClick();
            }
        });
        LinearLayout buttons = new LinearLayout(context);
        buttons.setBackgroundResource(R.color.collage_panel);
        buttons.setClickable(true);
        View.OnClickListener buttonListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onProeditBarClickL((String) v.getTag());
            }
        };
        for (int i = 0; i < TYPES.length; i++) {
            TextView button = new TextView(context);
            button.setText(LABELS[i]);
            button.setTag(TYPES[i]);
            button.setGravity(Gravity.CENTER);
            button.setTextColor(getResources().getColor(R.color.collage_text));
            button.setBackgroundResource(R.drawable.collage_button);
            button.setOnClickListener(buttonListener);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            params.setMargins(2, 2, 2, 2);
            buttons.addView(button, params);
        }
        addView(buttons, new LayoutParams(LayoutParams.MATCH_PARENT, TCommUtil.dip2px(context, BUTTONS_DP), Gravity.TOP));
    }

    public void setOnCompose2ProeditBarClickListener(OnCompose2ProeditBarClickListener listener) {
        this.listener = listener;
    }

    /** The collage the bar serves (Module also serves the free one): both offer the same six editors. */
    public void setEImgMode(EImgMode mode) {
    }
}
