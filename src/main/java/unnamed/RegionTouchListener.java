package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.brinedor.beautyui.secnewui.filter.MakeUpCaptureFragment;

/** The dark layer around the face regions takes the touches that miss every region, so the photo under it gets none. */
public class RegionTouchListener implements View.OnTouchListener {

    public RegionTouchListener(MakeUpCaptureFragment fragment, FaceRegionList faceRegions) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
