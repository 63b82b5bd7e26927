/*
 * Converts between dp and pixels with the display density, rounding to the nearest whole number,
 * and reads the screen size.
 */
package com.brinedor.comlib;

import android.content.Context;

public class TCommUtil {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values: 3 dp at density 1.5 is 4.5, plus 0.5
        // gives 5 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static int screenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int screenHeightDp(Context context) {
        // Height in dp: 1920 px at density 3.0 gives 640.
        return px2dip(context, context.getResources().getDisplayMetrics().heightPixels);
    }
}
