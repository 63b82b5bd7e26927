/*
 * Lays a seek bar and a shade check box side by side in a panel pinned above the bottom bars. Each
 * change goes to the listener: the slider's value as the corner radius, the box's state as the
 * shade mode. setRadius moves the slider to a stored radius. When that value differs from the
 * current one, it fires onModuleCornorChange, so the listener must already be set and will hear
 * back the value it supplied.
 */
package com.calmedex.view.compose2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.brinedor.comlib.TCommUtil;
import com.brinedor.fotobeauty.R;

/** The corner panel of the module mode: a slider for the frames' corner radius, and the shade switch. */
public class Compose2ModuleCornorView extends FrameLayout {

    public interface OnComposeMoudleCornorViewListener {
        void onModuleCornorChange(int radius);

        void onShadeModelChange(boolean isShade);
    }

    static final int PANEL_DP = 64;
    /**
     * The slider runs from 0 to 80, and its progress is passed on unchanged as the radius.
     */
    static final int MAX_RADIUS = 80;

    private final SeekBar seekBar;
    private OnComposeMoudleCornorViewListener listener;

    public Compose2ModuleCornorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout panel = new LinearLayout(context);
        panel.setBackgroundResource(R.color.collage_panel);
        panel.setGravity(Gravity.CENTER_VERTICAL);
        panel.setClickable(true);
        seekBar = new SeekBar(context);
        seekBar.setMax(MAX_RADIUS);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Programmatic changes are reported too, because fromUser is ignored.
                listener.onModuleCornorChange(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Zero width with weight 1 lets the slider take whatever width the check box leaves.
        panel.addView(seekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        CheckBox shade = new CheckBox(context);
        shade.setText(R.string.collage_shade);
        shade.setTextColor(getResources().getColor(R.color.collage_text));
        shade.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                listener.onShadeModelChange(isChecked);
            }
        });
        panel.addView(shade);
        LayoutParams panelParams = new LayoutParams(LayoutParams.MATCH_PARENT, TCommUtil.dip2px(context, PANEL_DP), Gravity.BOTTOM);
        panelParams.bottomMargin = TCommUtil.dip2px(context, Compose2ModuleFramesView.BARS_DP);
        addView(panel, panelParams);
    }

    public void setOnCornorChangeListener(OnComposeMoudleCornorViewListener listener) {
        this.listener = listener;
    }

    public void setRadius(float radius) {
        // Rounds to the nearest whole step; SeekBar clamps values outside 0 to MAX_RADIUS.
        seekBar.setProgress(Math.round(radius));
    }

    public int getDisplayHeight() {
        // Bottom bars plus the panel: 169 dp, in px.
        return TCommUtil.dip2px(getContext(), Compose2ModuleFramesView.BARS_DP + PANEL_DP);
    }
}
