package unnamed;

import android.view.View;

import com.brinedor.beautyui.secnewui.filter.MakeUpCaptureFragment;

/** A tapped face region (its button's tag is its index) becomes the one made up; the themes load for it. */
public class RegionClickListener implements View.OnClickListener {

    private final MakeUpCaptureFragment fragment;

    /** The regions stay with the engine, which is told the chosen index. */
    public RegionClickListener(MakeUpCaptureFragment fragment, FaceRegionList faceRegions) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.selectedIndex = (Integer) v.getTag();
        fragment.regionLayer.setVisibility(View.GONE);
        fragment.loadMakeUpData();
    }
}
