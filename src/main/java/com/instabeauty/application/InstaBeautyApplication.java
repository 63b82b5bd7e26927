/*
 * Keeps the running application and its application context in static fields set in onCreate;
 * until onCreate runs, all three read as null.
 */
package com.instabeauty.application;

import android.app.Application;
import android.content.Context;

public class InstaBeautyApplication extends Application {

    public static Context appContext;
    public static Context context;
    private static InstaBeautyApplication instance;

    public static InstaBeautyApplication getInstance() {
        return instance;
    }

    public Context getContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        context = appContext;
    }
}
