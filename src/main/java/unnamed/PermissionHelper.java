package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * Asks for the recording permissions. Held ones are answered at once; otherwise the system asks the
 * user and the host hands the answer on through onRequestPermissionsResult.
 */
public class PermissionHelper {

    public static final int REQUEST_CODE = 8;
    private static PermissionCallback pending;

    public static void requestPermissions(Activity activity, PermissionCallback callback) {
        if (activity == null) {
            return;
        }
        if (DensityUtil.hasPermissions(activity, Permissions.PERMISSIONS)) {
            callback.onResult(true);
            return;
        }
        pending = callback;
        activity.requestPermissions(Permissions.PERMISSIONS, REQUEST_CODE);
    }

    public static void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_CODE || pending == null) {
            return;
        }
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        PermissionCallback callback = pending;
        pending = null;
        callback.onResult(granted);
    }
}
