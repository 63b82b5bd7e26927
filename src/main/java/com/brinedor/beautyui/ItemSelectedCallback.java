package com.brinedor.beautyui;

/** Told when an item of a preset strip is selected: its model, the strip, and the item's name. */
public interface ItemSelectedCallback {
    void itemSelected(PhotoBeautyPresetModel model, Object faceDefine, String filterName);
}
