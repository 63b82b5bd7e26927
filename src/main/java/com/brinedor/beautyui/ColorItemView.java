package com.brinedor.beautyui;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/** One item of a preset strip: its name over its icon, which turns to the selected icon while the item is selected. */
public class ColorItemView extends TextView {

    public ColorItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
    }

    public void setItemResource(int iconId, int selectedIconId, String text, int textColor) {
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[] {android.R.attr.state_selected}, getResources().getDrawable(selectedIconId));
        background.addState(new int[0], getResources().getDrawable(iconId));
        setBackgroundDrawable(background);
        setText(text);
        setTextColor(textColor);
    }
}
