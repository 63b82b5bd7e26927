/*
 * Top bar with three buttons (flash, settings and switch camera), inflated from
 * view_selfie_topcontainer into this FrameLayout by init in either constructor. Each button gets a
 * click listener built with this container, and those listeners can reach the public mListener
 * that setListener stores. setFlashState lets the owner change the flash icon and its visibility.
 */
package com.brinedor.beautyui.secnewui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.brinedor.fotobeauty.R;

import unnamed.FlashClickListener;
import unnamed.SettingClickListener;
import unnamed.SwitchCameraClickListener;
import unnamed.TopContainerListener;

public class SelfieTopContainer extends FrameLayout {


    /**
     * Stored by setFlashFlag; nothing in this class reads it.
     */
    private int mFlashFlag;
    public TopContainerListener mListener;
    private ImageView mBtnFlash;
    public ImageView mBtnSetting;
    private ImageView mBtnSwitchCamera;


    public void setListener(TopContainerListener listener){
        mListener = listener;
    }


    public void setFlashFlag(int flashFlag){
        mFlashFlag = flashFlag;
    }


    /**
     * Sets the visibility first and then the icon; it does nothing if the flash button was not
     * found.
     */
    public void setFlashState(int visiblity, int resourceId){
        if(mBtnFlash != null){
            mBtnFlash.setVisibility(visiblity);
            mBtnFlash.setImageResource(resourceId);
        }
    }

    /**
     * Lets the owner block camera switching, for example while a capture runs, without hiding the
     * button.
     */
    public void setSwitchEnable(boolean flag){
        if (mBtnSwitchCamera != null){
            mBtnSwitchCamera.setEnabled(flag);
        }
    }

    public SelfieTopContainer(Context context) {
        super(context);
        init();
    }

    public SelfieTopContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Attaches the layout to this view, then looks up each button and gives it a listener object
     * built with this container.
     */
    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_selfie_topcontainer, this, true);

        mBtnFlash = (ImageView) findViewById(R.id.button_flash);
        mBtnFlash.setOnClickListener(new FlashClickListener(this));

        mBtnSetting = (ImageView) findViewById(R.id.button_setting);
        mBtnSetting.setOnClickListener(new SettingClickListener(this));

        mBtnSwitchCamera = (ImageView)findViewById(R.id.button_switch_camera);
        mBtnSwitchCamera.setOnClickListener(new SwitchCameraClickListener(this));
    }
}
