/*
 * Declares the fixed set of camera tab group constants, None included.
 */
package com.brinedor.beautyui.secnewui.filter;

public enum CameraTabGroup {
    None,
    Filter,
    Beauty,
    Makeup,
    Kunknow,
}
