/*
 * Shows four toggle cells, one per makeup part in NAMES, whose selected state mirrors and writes
 * that part's enabled flag in a PartSettings object. The constructor adds no cells; initSetting
 * builds them and clears any earlier ones, so it can be called again with new settings. Each tap
 * flips its cell, writes the new state into the settings and then notifies the listener.
 */
package com.brinedor.beautyui.secnewui.makeup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinedor.fotobeauty.R;

import unnamed.PartSettingListener;
import unnamed.PartSettings;

/** The part switches (eyes, lips, blush, brows): a selected switch keeps its part on. */
public class MakeUpPartSelectedView extends LinearLayout {

    private static final int[] NAMES = {R.string.makeup_part_eyes, R.string.makeup_part_lips, R.string.makeup_part_blush, R.string.makeup_part_brows};

    public MakeUpPartSelectedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initSetting(final PartSettings settings, final PartSettingListener listener) {
        removeAllViews();
        for (int i = 0; i < NAMES.length; i++) {
            // The index doubles as the part number for isEnabled and setEnabled: 0 is eyeEnabled,
            // 1 lipEnabled, 2 blushEnabled and any other value browEnabled, so NAMES must keep
            // that order.
            final int part = i;
            TextView view = new TextView(getContext());
            view.setText(NAMES[i]);
            view.setGravity(Gravity.CENTER);
            view.setTextColor(getResources().getColor(R.color.selfie_text));
            view.setBackgroundResource(R.drawable.selfie_filter_item_bg);
            view.setSelected(isEnabled(settings, part));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.setSelected(!v.isSelected());
                    setEnabled(settings, part, v.isSelected());
                    // Called after the settings change, so the listener reads the new flag; it is
                    // called unchecked, so a listener must be passed.
                    listener.onPartSettingChanged();
                }
            });
            addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    private static boolean isEnabled(PartSettings settings, int part) {
        switch (part) {
            case 0:
                return settings.eyeEnabled;
            case 1:
                return settings.lipEnabled;
            case 2:
                return settings.blushEnabled;
            default:
                return settings.browEnabled;
        }
    }

    private static void setEnabled(PartSettings settings, int part, boolean enabled) {
        switch (part) {
            case 0:
                settings.eyeEnabled = enabled;
                break;
            case 1:
                settings.lipEnabled = enabled;
                break;
            case 2:
                settings.blushEnabled = enabled;
                break;
            default:
                settings.browEnabled = enabled;
                break;
        }
    }
}
