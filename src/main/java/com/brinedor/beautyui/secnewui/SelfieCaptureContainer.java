/*
 * Inflates the shutter bar layout into itself and forwards taps on the shutter and gallery buttons
 * to one CaptureStateListener set through setListener. Taps that come before a listener is set are
 * dropped. In continuous-take mode the gallery button is taken out of the layout.
 */
package com.brinedor.beautyui.secnewui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.brinedor.fotobeauty.R;

import unnamed.CaptureStateListener;

/** The shutter bar: the shutter button and the gallery button. */
public class SelfieCaptureContainer extends FrameLayout {

    private CaptureStateListener listener;
    private boolean continusTake;

    public SelfieCaptureContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is attached to this FrameLayout, so its buttons become children here; the
        // findViewById calls below need this step to have run first.
        LayoutInflater.from(context).inflate(R.layout.view_selfie_capturecontainer, this, true);
        findViewById(R.id.shutterButton).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after construction still gets taps.
                if (listener != null) {
                    listener.onTakePhoto();
                }
            }
        });
        findViewById(R.id.galleryButton).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onOpenGallery();
                }
            }
        });
    }

    public void setListener(CaptureStateListener listener) {
        this.listener = listener;
    }

    public void setIsContinusTake(boolean continusTake) {
        this.continusTake = continusTake;
        // GONE rather than INVISIBLE, so the hidden button also gives up its space; passing false
        // shows it again.
        findViewById(R.id.galleryButton).setVisibility(continusTake ? GONE : VISIBLE);
    }
}
