// Stand-in for the ad service's application state (not rebuilt): this is no store build, so the
// store check answers that no store is present.
package com.brinedor.ad;

public class ApplicationState {

    public static boolean _isGoogleApk = false;
}
