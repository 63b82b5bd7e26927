/*
 * Stacks a level SeekBar above a horizontally scrolling row of square tiles, one per
 * BEAUTYCAM_FILTER_TYPE value, each named after its enum constant. A tile tap marks it through
 * setFilterSelected, then reports its type and name to the FilterChangeListener; dragging the bar
 * reports the level as a fraction. The items list and the tile row are filled in the same order,
 * so item i and child i describe the same filter. The bar shows only while a filter is selected
 * and setFilterSeekbarIsFromCam has passed showLevel true.
 */
package com.brinedor.beautyui.secnewui.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.brinedor.fotobeauty.R;
import com.instabeauty.application.InstaBeautyApplication;

import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.grafika.GPUImageBeautyFilterFactory;
import unnamed.CameraPrefs;
import unnamed.FilterChangeListener;

/** The filter strip, one item per filter of the camera, with the level bar of the filter picked. */
public class SelfieFilterContainer extends LinearLayout {

    private final ArrayList<CameraFilterItem> items = new ArrayList<CameraFilterItem>();
    private final LinearLayout itemLayout;
    private final SeekBar levelBar;
    private FilterChangeListener listener;
    private boolean showLevel;

    public SelfieFilterContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        levelBar = new SeekBar(context);
        levelBar.setVisibility(GONE);
        levelBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags are reported, so the setProgress call in setFilterSelected does
                // not echo back; progress 70 of the default maximum 100 reports 0.7.
                if (fromUser && listener != null) {
                    listener.onFilterLevelChanged(progress / 100f);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        addView(levelBar);
        HorizontalScrollView scrollView = new HorizontalScrollView(context);
        itemLayout = new LinearLayout(context);
        scrollView.addView(itemLayout);
        addView(scrollView);
        // 64 dp in pixels, truncated: at density 2.0 each tile is 128 px square.
        int size = (int) (64 * getResources().getDisplayMetrics().density);
        for (final GPUImageBeautyFilterFactory.BEAUTYCAM_FILTER_TYPE type : GPUImageBeautyFilterFactory.BEAUTYCAM_FILTER_TYPE.values()) {
            final CameraFilterItem item = new CameraFilterItem();
            item.filterType = type;
            item.filterName = type.name();
            items.add(item);
            TextView view = new TextView(context);
            view.setText(item.filterName);
            view.setGravity(Gravity.CENTER);
            view.setTextColor(0xFFFFFFFF);
            view.setBackgroundResource(R.drawable.selfie_filter_item_bg);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tile is marked before the listener is told, so the listener sees the
                    // strip already updated.
                    setFilterSelected(item.filterName);
                    if (listener != null) {
                        listener.onFilterSelected(item.filterType, item.filterName);
                    }
                }
            });
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(4, 4, 4, 4);
            itemLayout.addView(view, params);
        }
    }

    public void setListener(FilterChangeListener listener) {
        this.listener = listener;
    }

    /** fromCam: the strip serves a camera; showLevel: the level bar shows for the filter picked. */
    public void setFilterSeekbarIsFromCam(boolean fromCam, boolean showLevel) {
        this.showLevel = showLevel;
    }

    public void setFilterSelected(String filterName) {
        boolean any = false;
        for (int i = 0; i < items.size(); i++) {
            CameraFilterItem item = items.get(i);
            // Enum names are unique, so at most one item matches.
            item.isSelected = item.filterName.equals(filterName);
            itemLayout.getChildAt(i).setSelected(item.isSelected);
            any |= item.isSelected;
        }
        // The bar is reset to the stored level on each call, scaled by 100 and truncated: a stored
        // 0.35 gives 35, and with nothing stored the default 0.7 gives 70.
        levelBar.setProgress((int) (CameraPrefs.getFloat("filter_state_filterLevel", InstaBeautyApplication.appContext, 0.7f) * 100));
        // GONE when nothing matched or showLevel is false, so the bar then takes no space above
        // the strip.
        levelBar.setVisibility(any && showLevel ? VISIBLE : GONE);
    }

    /**
     * null equals no filter name, so every tile clears and the bar hides.
     */
    public void clearFilterSelected() {
        setFilterSelected(null);
    }
}
