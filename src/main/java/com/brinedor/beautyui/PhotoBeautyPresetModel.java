package com.brinedor.beautyui;

import com.brinedor.beautyengine.FotoBeautyEngineParams;

/** One beauty preset: the engine's settings, the filter laid over the result and how strongly, and what the preset adjusts. */
public class PhotoBeautyPresetModel {
    public String filterName;
    public float filterBlendAlpha;
    public final FotoBeautyEngineParams engineParams = new FotoBeautyEngineParams();
    public PhotoBeautyPresetModelAdjustType mAdjustType;
}
