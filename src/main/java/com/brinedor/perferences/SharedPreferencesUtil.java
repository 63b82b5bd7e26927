package com.brinedor.perferences;

import android.content.Context;

/** Reads and writes single string values in a named preferences file. */
public class SharedPreferencesUtil {

    /** The value stored under key in the file, or null when none was saved. */
    public static String get(Context context, String file, String key) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, null);
    }

    public static void save(Context context, String file, String key, String value) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
