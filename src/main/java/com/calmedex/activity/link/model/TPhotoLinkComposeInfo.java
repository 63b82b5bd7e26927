package com.calmedex.activity.link.model;

import com.calmedex.model.res.TResInfo;

/** A link (long) collage style (link mode: minimal form). */
public class TPhotoLinkComposeInfo extends TResInfo {
}
