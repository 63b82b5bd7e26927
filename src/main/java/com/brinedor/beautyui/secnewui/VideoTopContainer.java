/*
 * Top bar with flash, back and switch-camera buttons, inflated from view_videotop into this
 * LinearLayout by init in both constructors. Each button gets its own click listener built with
 * this container, and those listeners can reach the public mListener given to setListener. The
 * capture fragment uses setFlashState to show the current flash icon.
 */
package com.brinedor.beautyui.secnewui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brinedor.fotobeauty.R;

import unnamed.VideoFlashClickListener;
import unnamed.VideoBackClickListener;
import unnamed.VideoSwitchClickListener;
import unnamed.VideoTopListener;

public class VideoTopContainer extends LinearLayout {

    private ImageView mBtnFlash;
    private ImageView mBtnBack;
    private ImageView mBtnSwitch;
    public VideoTopListener mListener;





    public void setListener(VideoTopListener listener){
        mListener = listener;
    }


    /**
     * Both changes are skipped if the flash button was not found in the layout.
     */
    public void setFlashState(int visiblity, int resourceId){
        if(mBtnFlash != null){
            mBtnFlash.setVisibility(visiblity);
            mBtnFlash.setImageResource(resourceId);
        }
    }



    public VideoTopContainer(Context context) {
        super(context);
        init();
    }

    public VideoTopContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * The layout is added as this view's children before findViewById runs, so the button lookups
     * can find them.
     */
    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_videotop, this, true);

        mBtnFlash = (ImageView) findViewById(R.id.video_button_flash);
        mBtnFlash.setOnClickListener(new VideoFlashClickListener(this));

        mBtnBack = (ImageView) findViewById(R.id.button_back);
        mBtnBack.setOnClickListener(new VideoBackClickListener(this));

        mBtnSwitch = (ImageView)findViewById(R.id.video_button_switch_camera);
        mBtnSwitch.setOnClickListener(new VideoSwitchClickListener(this));
    }
}
