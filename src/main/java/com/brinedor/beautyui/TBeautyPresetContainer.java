/*
 * Hosts a preset strip and a seekbar, both inflated from view_beauty_presetmode_bar, and relays
 * both to one presetCallback. A tap in the strip is logged with FlurryAgent as
 * presetscroll_<name>_clicked and then forwarded with its model. Releasing the seekbar reports its
 * position as a fraction of its maximum, and setSeekbarProgress maps a fraction back onto the bar.
 * setAllPreSetModelData pushes one model's settings into every item model held by the strip. Both
 * listeners read the callback directly, so setCallBack has to be called before the user can touch
 * either control.
 */
package com.brinedor.beautyui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.flurry.android.FlurryAgent;
import com.brinedor.fotobeauty.R;

public class TBeautyPresetContainer extends FrameLayout {

	TBeautyPresetScrollView mPresetScroll;
	SeekBar mPresetSeekbar;
    public void setCallBack(presetCallback cb){
        callback = cb;
        
    }
   /**
    * Single receiver for strip selections and seekbar releases; setCallBack replaces it outright.
    */
   presetCallback  callback;
	/**
	 * presetItemSelected gets the tapped item's model, the object the strip passes alongside it
	 * and the item's label; setPresetSeekbarValue gets the seekbar position as a fraction of its
	 * maximum.
	 */
	public interface presetCallback {
		public void presetItemSelected(PhotoBeautyPresetModel model,Object faceDef, String text);
		public void setPresetSeekbarValue(float value);
		
	}
	public TBeautyPresetContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	public TBeautyPresetContainer(Context context) {
		super(context);
		init();
	}
	public void getDefaultModel(){
	}
    
    public  void revertTodefalutUI(){
       mPresetScroll.revertToDefalutUI();
       
	}
	 /**
	  * Inflating with attachToRoot true makes the bar's views children of this FrameLayout, which
	  * is why findViewById on this view finds the strip and the seekbar right afterwards.
	  */
	 public void init() {
			LayoutInflater inflater = (LayoutInflater) getContext()
	                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		      inflater.inflate(R.layout.view_beauty_presetmode_bar, this, true);
		      mPresetScroll = (TBeautyPresetScrollView)findViewById(R.id.preset_scroll);
		      mPresetScroll.setCallback(new ItemSelectedCallback() {
		          @Override
	              public void itemSelected(PhotoBeautyPresetModel model,Object faceDefine,String filterName) {
	                 FlurryAgent.logEvent("presetscroll_"+filterName+"_clicked");
	                 callback.presetItemSelected(model,faceDefine, filterName);

	              }

	          });
		      mPresetSeekbar = (SeekBar)findViewById(R.id.preset_seekbar);
		      mPresetSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {
					// Fires only when the finger lifts, not while dragging. The cast to float
					// before dividing avoids integer division, so progress 55 with max 100 gives
					// 0.55 rather than 0.
					callback.setPresetSeekbarValue((float)seekBar.getProgress()/mPresetSeekbar.getMax());
					
				}
				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {
					
				}
				@Override
				public void onProgressChanged(SeekBar seekBar, int progress,
						boolean fromUser) {
					
				}
			});
	}

	public PhotoBeautyPresetModel getDefaultPresetModel(){
		return mPresetScroll.getDefaultPresetModel();
	}
	
	
	
	public void setSeekbarProgress(float value){
		// Inverse of the release report, with the product truncated toward zero: with max 100, a
		// value of 0.555 sets progress 55.
		mPresetSeekbar.setProgress((int) (mPresetSeekbar.getMax()*value));
	}
	
	/**
	 * Assumes the strip's first child is a LinearLayout whose every child carries a
	 * PhotoBeautyPresetModel tag. When flag is false it copies blend, eye brightening, whiteness,
	 * skin tone, the helmish switch and the tapped points. When flag is true it copies eye size,
	 * both nose levels, the adjust delta, the eye-bag switch and contours, and the manual eye,
	 * slim-nose and slim data. Whichever group is not copied stays as it was on each item.
	 */
	public void setAllPreSetModelData(PhotoBeautyPresetModel CurrentModel,boolean flag){
		
		
		LinearLayout mLayout = (LinearLayout) mPresetScroll.getChildAt(0);
		int itemCount = mLayout.getChildCount();
		for(int i=0;i<itemCount;i++){
			
			if(!flag){
				((PhotoBeautyPresetModel) mLayout.getChildAt(i).getTag()).engineParams.setBlend(CurrentModel.engineParams.getBlend());
				((PhotoBeautyPresetModel) mLayout.getChildAt(i).getTag()).engineParams.setBrighteneyelevel(CurrentModel.engineParams.getBrighteneyelevel());
				((PhotoBeautyPresetModel) mLayout.getChildAt(i).getTag()).engineParams.setWhitness(CurrentModel.engineParams.getWhitness());
				((PhotoBeautyPresetModel) mLayout.getChildAt(i).getTag()).engineParams.setSkintonelevel(CurrentModel.engineParams.getSkintonelevel());
				((PhotoBeautyPresetModel) mLayout.getChildAt(i).getTag()).engineParams.setIsHelmishOn(CurrentModel.engineParams.getIsHelmishOn());
				((PhotoBeautyPresetModel) mLayout.getChildAt(i).getTag()).engineParams.setUserTappedPoints(CurrentModel.engineParams.getUserTappedPoints());
			}else{
				((PhotoBeautyPresetModel) mLayout.getChildAt(i).getTag()).engineParams.setBigeyelevel(CurrentModel.engineParams.getBigeyelevel());
				((PhotoBeautyPresetModel) mLayout.getChildAt(i).getTag()).engineParams.setNoseLevel(CurrentModel.engineParams.getNoseLevel());
				((PhotoBeautyPresetModel) mLayout.getChildAt(i).getTag()).engineParams.setSlimNoseLevel(CurrentModel.engineParams.getSlimNoseLevel());
				((PhotoBeautyPresetModel) mLayout.getChildAt(i).getTag()).engineParams.getAdjustParams().setAdjustDelta(CurrentModel.engineParams.getAdjustParams().getAdjustDelta());
				((PhotoBeautyPresetModel) mLayout.getChildAt(i).getTag()).engineParams.setIsAutoEyeBagOn(CurrentModel.engineParams.getIsAutoEyeBagOn());
				((PhotoBeautyPresetModel) mLayout.getChildAt(i).getTag()).engineParams.setMBagContours(CurrentModel.engineParams.getMBagContours());
				((PhotoBeautyPresetModel) mLayout.getChildAt(i).getTag()).engineParams.setMMannualEyeBigData(CurrentModel.engineParams.getMMannualEyeBigData());
				((PhotoBeautyPresetModel) mLayout.getChildAt(i).getTag()).engineParams.setMMannualSlimNoseOperationData(CurrentModel.engineParams.getMMannualSlimNoseOperationData());
				((PhotoBeautyPresetModel) mLayout.getChildAt(i).getTag()).engineParams.setMMannualSlimOperationData(CurrentModel.engineParams.getMMannualSlimOperationData());
			}

		}
	}

	
	public int getSeekbarProgressMax(){
		return mPresetSeekbar.getMax();
	}
	
}
