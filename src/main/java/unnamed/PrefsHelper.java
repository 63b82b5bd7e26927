package unnamed;

import android.content.Context;

/** Writes app flags into the same preferences as {@link CameraPrefs}. */
public class PrefsHelper {

    public static void putBoolean(Context context, String key, boolean value) {
        CameraPrefs.putBoolean(key, context, value);
    }
}
