// Stand-in for the GL renderer's rotation type (not rebuilt): the angle the camera picture is turned by.
package jp.co.cyberagent.android.gpuimage;

public enum Rotation {
    NORMAL, ROTATION_90, ROTATION_180, ROTATION_270
}
