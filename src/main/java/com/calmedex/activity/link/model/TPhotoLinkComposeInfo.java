package com.calmedex.activity.link.model;

import com.calmedex.model.res.TResInfo;

/**
 * A link collage style: the border around and between the photos, as a share of their width, and
 * its colour.
 */
public class TPhotoLinkComposeInfo extends TResInfo {
    public int resId;
    public float borderRate;
    public int borderColor;
}
