/*
 * Reads and writes named boolean switches in the camera settings store through
 * sharePreferenceHelp, with false as the answer for any switch never written.
 */
package com.brinedor.beautyui.gpuimage.sample.activity;

import android.content.Context;

/** The app's setting switches, by key; each is off until it is turned on. */
public class fotobeautySettingActivity {

    public static final String SETTING_ONECAPTURE_ISCHECKED = "SettingOneCaptureIsChecked";
    public static final String SETTING_CONTINUSCAPTURE_ISCHECKED = "SettingContinusCaptureIsChecked";
    public static final String SETTING_CLOSE_SHOOT_SOUND = "SettingCloseShootSound";
    public static final String AUTO_BLEMISH_ON = "AutoBlemishOn";
    public static final String AUTO_BEAUTY_ON = "AutoBeautyOn";
    public static final String AUTO_EYEBAG_ON = "AutoEyebagOn";

    /**
     * Default false means that on a new install every switch here is off. For example,
     * CameraActivityTool then writes photos to the temporary folder until keeping them is turned
     * on.
     */
    public static boolean getIsCheckedSharedPreference(String key, Context context) {
        return sharePreferenceHelp.getBooleanSharePreference(context, key, false);
    }

    public static void setIsCheckedSharePreference(String key, boolean isChecked, Context context) {
        sharePreferenceHelp.setBooleanSharepreference(key, isChecked, context);
    }
}
