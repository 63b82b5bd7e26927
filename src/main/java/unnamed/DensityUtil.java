/*
 * Static helpers that share no state: dip-to-pixel conversion through TCommUtil, a screen-size
 * check, a runtime permission check and a package-installed check. isSmallScreen reads the
 * application-wide context, and the others use the context passed in.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.content.res.Configuration;

import com.brinedor.comlib.TCommUtil;
import com.instabeauty.application.InstaBeautyApplication;

public class DensityUtil {

    public static int dipToPx(Context context, float dip) {
        return TCommUtil.dip2px(context, dip);
    }

    public static boolean isSmallScreen() {
        // Masking keeps only the size-class bits, so a small screen with other layout flags set
        // still compares equal.
        int size = InstaBeautyApplication.appContext.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size == Configuration.SCREENLAYOUT_SIZE_SMALL;
    }

    /** True when every one of the permissions is held; always before Android 6, which grants at install. */
    public static boolean hasPermissions(Context context, String[] permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        // An empty array never enters the loop and returns true.
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Only a NameNotFoundException gives false; flags 0 asks for the basic package info.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
