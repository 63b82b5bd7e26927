package com.calmedex.model.res;

/** A background of the free collage (free mode: minimal form). */
public class TPhotoFreeComposeStyleInfo extends TResInfo {
}
