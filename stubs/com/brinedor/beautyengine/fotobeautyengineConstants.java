// Stand-in for the beauty engine's constants (the native engine is not rebuilt): the face
// adjustment kinds that a preset may name.
package com.brinedor.beautyengine;

public class fotobeautyengineConstants {

    /** Reshapes the mouth. */
    public static final int FotoFaceAdjust_ZUIZI = 1;
}
