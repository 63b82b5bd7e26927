/*
 * An icon that fills its frame and is tinted with one of two colours given to setResourceID.
 * setSelected swaps the tint to match the new state, which is why both colours are kept in fields.
 */
package com.brinedor.beautyui.newui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/** An icon button tinted in one colour when selected and in another when not. */
public class MNewImageItemView extends FrameLayout {

    private final ImageView imageView;
    private int selectedColor;
    private int normalColor;

    public MNewImageItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setResourceID(int resourceId, int selectedColor, int normalColor) {
        this.selectedColor = selectedColor;
        this.normalColor = normalColor;
        imageView.setImageResource(resourceId);
        // Tints for the current state straight away, since setSelected may have run before the
        // colours were known and then used zero for both.
        imageView.setColorFilter(isSelected() ? selectedColor : normalColor);
    }

    /** The padding around the icon, in dp. */
    public void setImageViewPadding(int dp) {
        // Converts dp to pixels with the screen density, truncating; for example, 4 dp at density
        // 1.5 gives 6 px.
        int px = (int) (dp * getResources().getDisplayMetrics().density);
        imageView.setPadding(px, px, px, px);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        imageView.setColorFilter(selected ? selectedColor : normalColor);
    }
}
