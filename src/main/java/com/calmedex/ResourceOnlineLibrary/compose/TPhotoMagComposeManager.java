package com.calmedex.ResourceOnlineLibrary.compose;

import com.calmedex.activity.link.model.TPhotoLinkComposeInfo;

/** The link collage styles (link mode, a later issue: minimal form, it holds no style yet). */
public class TPhotoMagComposeManager {

    public TPhotoLinkComposeInfo getLinkComposeInfoByResId(int resId) {
        return null;
    }
}
