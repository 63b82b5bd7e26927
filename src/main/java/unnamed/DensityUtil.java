package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import com.instabeauty.application.InstaBeautyApplication;

public class DensityUtil {

    public static int dipToPx(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static boolean isSmallScreen() {
        int size = InstaBeautyApplication.appContext.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size == Configuration.SCREENLAYOUT_SIZE_SMALL;
    }
}
