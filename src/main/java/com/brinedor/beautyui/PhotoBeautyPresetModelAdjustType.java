package com.brinedor.beautyui;

/** What a beauty preset mainly adjusts. */
public enum PhotoBeautyPresetModelAdjustType {
    PhotoBeautyPresetModelAdjustType_Blend,
    PhotoBeautyPresetModelAdjustType_White,
    PhotoBeautyPresetModelAdjustType_Slim,
    PhotoBeautyPresetModelAdjustType_Filter,
}
