/*
 * Static helpers that read and write typed values in the private camera_setting preferences file,
 * keyed by the constants here. Each getter returns the caller's default when the key is absent.
 * Each setter writes through apply, so later reads see the change at once while the disk write
 * happens in the background.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The camera settings, kept in the app's shared preferences. */
public class CameraPrefs {

    public static final String KEY_SOFTEN_ENABLED = "camera_soften_enabled";
    public static final String KEY_SOUND_ON = "camera_sound_on";
    public static final String KEY_AUTO_SHUTTER = "camera_auto_shutter";
    /** The preview correction of each camera side, shared with the camera screen's sharePreferenceHelp. */
    public static final String KEY_FRONT_ROTATION = "PreviewDegreeFront";
    public static final String KEY_BACK_ROTATION = "PreviewDegreeBack";
    public static final String KEY_FILTER_NAME = "filter_state_filterName";
    public static final String KEY_TIP_STATE = "camera_tip_state";
    public static final String KEY_SHOW_TUTORIAL = "camera_show_tutorial";
    public static final String KEY_MAKEUP_PROMO_INDEX = "makeup_promo_index";
    public static final String KEY_MAKEUP_HINT_SHOWN = "makeup_hint_shown";

    /**
     * Looks the file up on every call; within the process, the same name gives back the same
     * SharedPreferences instance.
     */
    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("camera_setting", Context.MODE_PRIVATE);
    }

    /**
     * Reading a key that was stored with a different type throws ClassCastException, so each key
     * must be read and written through the same typed pair.
     */
    public static boolean getBoolean(String key, Context context, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static int getInt(String key, Context context, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static float getFloat(String key, Context context, float defValue) {
        return prefs(context).getFloat(key, defValue);
    }

    public static String getString(String key, Context context, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void putBoolean(String key, Context context, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static void putInt(String key, Context context, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void putFloat(String key, Context context, float value) {
        prefs(context).edit().putFloat(key, value).apply();
    }

    public static void putString(String key, Context context, String value) {
        prefs(context).edit().putString(key, value).apply();
    }
}
