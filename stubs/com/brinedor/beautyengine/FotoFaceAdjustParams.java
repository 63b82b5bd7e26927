// Stand-in for the beauty engine's face adjustment settings (the native engine is not rebuilt):
// which part of the face to reshape, and by how much.
package com.brinedor.beautyengine;

public class FotoFaceAdjustParams {

    int adjustType;
    float adjustDelta;

    public void setAdjustType(int adjustType) {
        this.adjustType = adjustType;
    }

    public void setAdjustDelta(float adjustDelta) {
        this.adjustDelta = adjustDelta;
    }
}
