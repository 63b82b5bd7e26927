/*
 * Wraps one private SharedPreferences file that holds the camera's boolean switches and one
 * correction in degrees for each camera side, front and back. Each call opens the file by name.
 * Writes use commit, so they are stored before the setter returns.
 */
package com.brinedor.beautyui.gpuimage.sample.activity;

import android.content.Context;
import android.content.SharedPreferences;

/** The camera's stored settings: switches, and the preview correction of each camera side. */
public class sharePreferenceHelp {

    private static final String PREFS_NAME = "camera_setting";
    private static final String PREVIEW_DEGREE_FRONT = "PreviewDegreeFront";
    private static final String PREVIEW_DEGREE_BACK = "PreviewDegreeBack";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** The user's correction, in degrees clockwise, added to the computed preview orientation. */
    public static int getPreviewDegree(boolean isFront, Context context) {
        // Zero when no correction has been stored. The correction overlay reduces the value modulo
        // 360 before saving, so stored values stay within 0 to 359.
        return prefs(context).getInt(isFront ? PREVIEW_DEGREE_FRONT : PREVIEW_DEGREE_BACK, 0);
    }

    public static void setPreviewDegree(boolean isFront, int degree, Context context) {
        prefs(context).edit().putInt(isFront ? PREVIEW_DEGREE_FRONT : PREVIEW_DEGREE_BACK, degree).commit();
    }

    public static boolean getBooleanSharePreference(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void setBooleanSharepreference(String key, boolean value, Context context) {
        prefs(context).edit().putBoolean(key, value).commit();
    }
}
