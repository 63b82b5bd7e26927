package com.calmedex.view.compose2;

import com.calmedex.model.res.TFrameItemInfo;
import com.calmedex.model.res.TPhotoFreeComposeStyleInfo;
import com.calmedex.model.res.TPhotoFreeFrameLayoutInfo;
import com.calmedex.model.res.collage.TPhotoComposeInfo;
import com.calmedex.service.collage.FixComposeResourceManager;
import com.calmedex.service.collage.FixComposeResourceManager.FixComposeType;
import com.calmedex.service.material.TComposeFreeStyleManager;

import java.util.List;

/** What a collage starts with: the square type, its first template for the photo count, a white background. */
public class ComposePhotosDefaultData {

    public static FixComposeType getDefaultComposeType() {
        return FixComposeType.COMPOSE_11;
    }

    /** The first template of the type with photoCount frames, or null when there is none. */
    public static TPhotoComposeInfo getDefaultComposeInfo(FixComposeType type, int photoCount) {
        List<TPhotoComposeInfo> items = new FixComposeResourceManager().itemsOfPhotoNumber(type, photoCount);
        return items.isEmpty() ? null : items.get(0);
    }

    public static TFrameItemInfo getModuleDefaultFrameItemInfo() {
        return new TFrameItemInfo(Compose2ModuleBgView.COLORS[0]);
    }

    /** The first free background. */
    public static TPhotoFreeComposeStyleInfo getDefaultFreeComposeBg() {
        return new TPhotoFreeComposeStyleInfo(Compose2FreeBgView.BACKGROUNDS[0]);
    }

    /** The first free layout for photoCount photos, or null when there is none. */
    public static TPhotoFreeFrameLayoutInfo getDefaultFreeComposeInfo(int photoCount) {
        List<TPhotoFreeFrameLayoutInfo> items = new TComposeFreeStyleManager().itemsOfPhotoNumber(photoCount);
        return items.isEmpty() ? null : items.get(0);
    }
}
