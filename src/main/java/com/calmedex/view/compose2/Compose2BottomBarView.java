/*
 * Shows the current mode by setting the selected state of the child views with the module, free
 * and long ids, looked up in the inflated layout. Each setter changes only its own child, so a
 * mode switch clears one entry and sets another.
 */
package com.calmedex.view.compose2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.brinedor.fotobeauty.R;

/** The bar of the three modes (module, free, link); laid out in activity_compose2. */
public class Compose2BottomBarView extends LinearLayout {

    public Compose2BottomBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setModeludeStatus(boolean selected) {
        findViewById(R.id.bottom_bar_layout_module).setSelected(selected);
    }

    public void setFreeStatus(boolean selected) {
        findViewById(R.id.bottom_bar_layout_free).setSelected(selected);
    }

    public void setLinkStatus(boolean selected) {
        findViewById(R.id.bottom_bar_layout_long).setSelected(selected);
    }
}
