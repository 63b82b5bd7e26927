// Stand-in for the beauty engine's settings of one photo (the native engine is not rebuilt), each
// from 0 to 1: whiteness, the skin texture kept through the smoothing, the blend of the beautified
// photo over the original, the eye enlargement and the face adjustment.
package com.brinedor.beautyengine;

public class FotoBeautyEngineParams {

    float whitness;
    float texturelevel;
    float blend;
    float bigeyelevel;
    final FotoFaceAdjustParams adjustParams = new FotoFaceAdjustParams();

    public void setWhitness(float whitness) {
        this.whitness = whitness;
    }

    public void setTexturelevel(float texturelevel) {
        this.texturelevel = texturelevel;
    }

    public void setBlend(float blend) {
        this.blend = blend;
    }

    public void setBigeyelevel(float bigeyelevel) {
        this.bigeyelevel = bigeyelevel;
    }

    public FotoFaceAdjustParams getAdjustParams() {
        return adjustParams;
    }
}
