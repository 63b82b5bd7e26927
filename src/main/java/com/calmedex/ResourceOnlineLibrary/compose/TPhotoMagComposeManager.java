package com.calmedex.ResourceOnlineLibrary.compose;

import com.calmedex.activity.link.model.TPhotoLinkComposeInfo;
import com.calmedex.model.res.EResType;

import java.util.ArrayList;
import java.util.List;

/**
 * The link collage styles, by resource id: 0 joins the photos edge to edge, the others put a
 * white, a black or a wide pink border around and between them. Each icon is an asset under
 * "linkstyle/".
 */
public class TPhotoMagComposeManager {

    private List<TPhotoLinkComposeInfo> mLinkComposeList = new ArrayList<TPhotoLinkComposeInfo>();

    /** The styles in resource id order, filled in on the first call. */
    public List<TPhotoLinkComposeInfo> allItems() {
        if (mLinkComposeList.size() == 0) {
            add(0, 0f, 0xFFFFFFFF);
            add(1, 0.03f, 0xFFFFFFFF);
            add(2, 0.03f, 0xFF000000);
            add(3, 0.08f, 0xFFF4A7B9);
        }
        return mLinkComposeList;
    }

    /** The style with resId, or null when there is none. */
    public TPhotoLinkComposeInfo getLinkComposeInfoByResId(int resId) {
        for (TPhotoLinkComposeInfo info : allItems()) {
            if (info.resId == resId) {
                return info;
            }
        }
        return null;
    }

    private void add(int resId, float borderRate, int borderColor) {
        TPhotoLinkComposeInfo info = new TPhotoLinkComposeInfo();
        info.setResType(EResType.ASSET);
        info.resId = resId;
        info.name = "link_" + resId;
        info.icon = "linkstyle/link_" + resId + ".jpg";
        info.borderRate = borderRate;
        info.borderColor = borderColor;
        mLinkComposeList.add(info);
    }
}
