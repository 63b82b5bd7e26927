package com.calmedex.model.res;

/** A background of the free collage: the image at icon, in the assets, tiled behind the photos. */
public class TPhotoFreeComposeStyleInfo extends TResInfo {

    public TPhotoFreeComposeStyleInfo(String icon) {
        this.icon = icon;
        setResType(EResType.ASSET);
    }
}
