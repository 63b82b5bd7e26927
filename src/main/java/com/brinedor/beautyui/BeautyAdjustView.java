package com.brinedor.beautyui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.flurry.android.FlurryAgent;
import com.brinedor.beautyengine.CustomVector;
import com.brinedor.beautyengine.FotoBeautyEngineWrapper;
import com.brinedor.beautyengine.FotoFaceAdjustParams;
import com.brinedor.beautyengine.MEyeBigDataVector;
import com.brinedor.beautyengine.MSlimDataVector;
import com.brinedor.beautyengine.VectorOfBeautyPointVector;
import com.brinedor.beautyengine.fotobeautyengineConstants;
import com.brinedor.fotobeauty.R;

/**
 * A FrameLayout that inflates view_beautyadjust into itself, wires every child toolbar to the
 * listener, and keeps the current edit type and change flags shared by all the callbacks.
 */
public class BeautyAdjustView extends FrameLayout {



    /**
     * Host contract. The host owns the current preset model and the stored manual face data,
     * renders the result of OnAdjustParams, and supplies face detection, dialogs, toasts, pen
     * sizes and the engine.
     */
    public interface BeautyAdjustViewListener {
        /**
         * isOpen true means manual detail mode is open for bType. The callbacks pass !isChecked
         * from an auto/manual switch, so an unchecked switch opens detail.
         */
        void getCurrBeaModeIsOpenDetail(boolean isOpen,int bType);
        void openHelpHint(int strId,int picId);
        /**
         * Each setter is called right after an undo pops the matching model list. This keeps the
         * stored copy at the same size as the model, so countDataChanges and revertAllFaceData do
         * not bring the popped entry back.
         */
        void setCurEyebagData(VectorOfBeautyPointVector data);
        void setCurBigeyeData(MEyeBigDataVector data);
        void setCurQudouData(CustomVector data);
        void setCurSlimfaceData(MSlimDataVector data);
        void setCurSlimnoseData(MSlimDataVector data);
        
        /**
         * These getters return the saved manual data. revertAllFaceData writes them into the
         * model, and the ishas* checks and countDataChanges compare against their sizes.
         */
        VectorOfBeautyPointVector getCurEyebagData( );
        MEyeBigDataVector getCurBigeyeData( );
        CustomVector getCurQudouData( );
        MSlimDataVector getCurSlimfaceData( );
        MSlimDataVector getCurSlimnoseData( );

        /**
         * Almost every face-category branch here depends on this result: it decides whether the
         * defect dialog or a hint toast is shown and whether detail mode is reported open.
         */
        boolean hasVaildFace();
        void showDefectFaceDialog();
        void  useQudouPenSize(int psize);
        void  useSlimFacePenSize(int psize);
        void  useBigEyePenSize(int psize);
        void  useSlimNosePenSize(int psize);

        /**
         * The single route by which edits reach the host. Every slider, undo, switch and preset
         * change ends here with the model it changed or rebuilt.
         */
        void OnAdjustParams(BeautyAdjustView view,PhotoBeautyPresetModel model);
        
        PhotoBeautyPresetModel getCurrentPresetModel();

        void showToast(String helpTextStr);
        
        /**
         * Used only to ask the engine, through isFeatureSupportedForThisPicture, whether automatic
         * nose enhancement can apply to the current picture.
         */
        FotoBeautyEngineWrapper getCurBeautyEngine();
    }
    /**
     * Category codes for the bType argument of handleDataOperateAutoManualSwitch. They are a
     * separate numbering from the fotobeautyengineConstants edit types held in mCurEditType.
     */
    public final static int    SLIMFACE 	   = 1;
    public final static int    SLIMNOSE 	   = 2;
    public final static int    BIGEYE 		   = 3;
    public final static int    EYEBAG 		   = 4;
    public final static 	int QUDOU		   = 5;
    
    /**
     * Stays null until setListener. The toolbar callbacks check for null, but several public
     * methods here dereference it directly.
     */
    private BeautyAdjustViewListener mListener = null;
    /**
     * The shared slider for skin-style edit types. updateCurrentFloatByType maps its 0..max
     * progress onto the field for mCurEditType.
     */
    private SeekBar mSeekBar = null;

    /**
     * Current edit type from fotobeautyengineConstants. It starts as softness, so the shared
     * slider drives the blend until the scroll list picks another type.
     */
    private int mCurEditType = fotobeautyengineConstants.PRESET_EDIT_TYPE_SOFTNESS;
    
    /**
     * Set to true by every slider, undo and switch change that alters the model. Only
     * setDataIsChanged clears it, and getDataIsChanged reads it.
     */
    private boolean isChangedData = false;
    /**
     * Saved levels for big eye, slim face and slim nose. revertAllFaceData writes them back into
     * the model and countDataChanges compares against them. They follow the toolbar sliders,
     * preset selection and saveSomeImportantData.
     */
    private float curBigEyeLevel = 0;
    private float curSlimfaceLevel = 0;
    private float curSlimnoseLevel = 0;

  
    //显示美型条  布局
    FrameLayout mSliderContainer;
    //美型条 上面控制布局
    FrameLayout mToolBarContainer;
    
    //美型条 滚动条布局
    TBeautyAdjustScrollView mScrollV;
    
    protected int rela3 = 0;
    
    
    //去斑
    BeautyAdjustQudouToolBar mQudouToolbar;
    
    //脸型
    BeautyAdjustSlimBodyToolBar mSlimFaceToolbar;
    
    //黑眼圈
    BeautyAdjustDarkCircleToolBar mDarkCircleToolbar;
    
    //大眼
    BeautyAdjustBigeyeToolBar mBigEyeToolbar;
    
    //瘦鼻子
    BeautyAdjustSlimNoseToolBar mSLimNoseToolbar;
    
    //预设模式
    
    private TBeautyPresetContainer mPresetContainer;
    
    /**
     * While false, entering a face category with a valid face resets the nose, slim-face and
     * big-eye levels to defaults in updateCurrentToolBarValue. This class only reads it, so the
     * reset repeats on each entry until the host sets it.
     */
    public boolean bHasChangedSthInSuyan_ = false;
    /**
     * Flipped by each qudou auto/manual switch click, set true when the qudou manual branch
     * rebuilds the model, and cleared whenever the face data is reverted. getDataIsChanged ORs it
     * with isChangedData.
     */
    public boolean isQudouDataChanged = false;
    
    
   
    /**
     * The layout must be inflated before any findViewById call. After that, each toolbar gets its
     * listener, and at the end the three face sliders and saved levels are seeded from the default
     * preset.
     */
    public BeautyAdjustView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the layout's views become children of this FrameLayout and the
        // findViewById calls below can reach them.
        inflater.inflate(R.layout.view_beautyadjust, this, true);

        mSeekBar	  = (SeekBar) findViewById(R.id.adjust_opacity_seekbar);
        // The slider starts at 70% of its range. For example, a max of 100 gives progress 70,
        // which maps back to 0.7 when the user releases it.
        mSeekBar.setProgress((int)(0.7 * mSeekBar.getMax()));
        // Only onStopTrackingTouch acts, so one model update and one re-render follow each drag,
        // not every progress step.
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                // Qudou is excluded because updateCurrentFloatByType has no branch for it. Qudou
                // edits go through its own toolbar instead.
                if (null != mListener && mCurEditType!= fotobeautyengineConstants.PRESET_EDIT_TYPE_QUDOU) {
                    // Progress is normalised to 0..1. For example, progress 45 of max 100 stores
                    // 0.45 into the field for the current type.
                    updateCurrentFloatByType(mCurEditType,(float) seekBar.getProgress() / (float) seekBar.getMax()) ;
                    isChangedData = true;
                    
                    mListener.OnAdjustParams(BeautyAdjustView.this,mListener.getCurrentPresetModel());
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {


            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }
        });
        
        mQudouToolbar = (BeautyAdjustQudouToolBar)findViewById(R.id.beauty_adjust_qudou_container);
        
        // The qudou toolbar reads state from the model's tapped points and the helmish flag, and
        // sends each change back as OnAdjustParams.
        mQudouToolbar.setListener(new BeautyAdjustQudouToolBar.BeautyAdjustQudouToolBarListener() {
            
            @Override
            public void currntPensizeChanged(int value) {
               if (mListener != null) {
                   mListener.useQudouPenSize(value);
                   FlurryAgent.logEvent("qudoubar_pensize"+value + "clicked");
              }
            }
            
            @Override
            public void autoBlemishChanged(boolean enable) {
                
                if(null != mListener)
                {
                    // The model is written and re-rendered only when the flag actually changes. A
                    // repeated tap with the same value still logs the event but leaves
                    // isChangedData alone.
                    if (mListener.getCurrentPresetModel().engineParams.getIsHelmishOn() != enable) {
                        isChangedData = true;
                        mListener.getCurrentPresetModel().engineParams.setIsHelmishOn(enable);
                        mListener.OnAdjustParams(BeautyAdjustView.this,mListener.getCurrentPresetModel());
                    }

                    FlurryAgent.logEvent("autoblemishClicked");
                }
                
            }
			@Override
			public boolean hasRecognizeFace() {
				boolean ret = false ;
				if (mListener == null) {
					return false;
				}else {
				      mListener.hasVaildFace();
				      ret = mListener.hasVaildFace();    
				}
				return ret;
			}
			
			@Override
			public boolean needEnableUndoBtn() {
				boolean ret = false;
				if (mListener != null) {
                    // The undo button is enabled while the model holds at least one tapped point.
                    ret = mListener.getCurrentPresetModel().engineParams.getUserTappedPoints().size() > 0;
                }
				return ret;
			}

			@Override
			public void undoBtnClicked() {
				
				if(null != mListener)
				{
					// Pops the most recent tapped point, then copies the shortened list back to
					// the listener's stored qudou data so later comparisons agree on size.
					if (mListener.getCurrentPresetModel().engineParams.getUserTappedPoints().size() > 0)
					{
                        isChangedData = true;
						mListener.getCurrentPresetModel().engineParams.popUserTappedPoints();
						mListener.setCurQudouData(mListener.getCurrentPresetModel().engineParams.getUserTappedPoints());
						mListener.OnAdjustParams(BeautyAdjustView.this,mListener.getCurrentPresetModel());
					}
					// Refreshed even when nothing was popped, so the toolbar's undo state follows
					// needEnableUndoBtn.
					mQudouToolbar.updateUiByModel();
					FlurryAgent.logEvent("qudoubar_undoclicked");
				}
				
				
			}

			@Override
			public boolean IsAutoBlemishOn() {
				
				boolean ret = false ;
				 
				if (mListener == null) {
					return ret; 
				}
				else {
					ret =  mListener.getCurrentPresetModel().engineParams.getIsHelmishOn();
				}
				return ret;
			}

			@Override
			public void autoManualSwitchIsClicked(boolean isChecked) {
				if(null != mListener)
				{
					// Without a detected face, the switch only shows the defect dialog. Nothing in
					// the model or the flags changes.
					if (mListener.hasVaildFace() == false) {
						mListener.showDefectFaceDialog();
					}
					else
					{
						if(!isChecked)
						{
							mListener.showToast(getResources().getString(R.string.help_touch_ache_remove));
						}
						
						
						// Toggles on each accepted click. Two clicks in a row leave it false
						// again.
						isQudouDataChanged = isQudouDataChanged ? false : true;
						
						// The switch's checked state is passed as closeDetail: checked is auto,
						// unchecked is manual and also shows the hint toast.
						PhotoBeautyPresetModel data = handleDataOperateAutoManualSwitch(isChecked,QUDOU, mListener.getCurrentPresetModel());
						if(null != data )
						{
							// handleDataOperateAutoManualSwitch returns null when no category
							// needed restoring or clearing. Then nothing is re-rendered.
							mListener.OnAdjustParams(BeautyAdjustView.this, data);
						}
						FlurryAgent.logEvent("qudou_automanualswitch_clicked");
					}
					
				}
			}
			@Override
			public void openHelpHint(int txtId, int imgId) {
				if(null != mListener)
				{
					 mListener.openHelpHint( txtId,  imgId) ;
					 FlurryAgent.logEvent("qudou_helphint_clicked");
				}
			}

        });
        
        mSliderContainer = (FrameLayout)findViewById(R.id.adjustSeekBar);
        
        mScrollV = (TBeautyAdjustScrollView)findViewById(R.id.beauty_adjust_scroll_view);
        // The scroll view reports which edit type was tapped and asks for face presence before it
        // allows face-only items.
        mScrollV.setCallback(new TBeautyAdjustScrollView.TBeautyAdjustScrollViewListener() {
            
            @Override
            public void onAdjustEditTypeClicked(TBeautyAdjustScrollView scrollview, int editType) {
                
                // All toolbar switching, reverting and slider setup for the new type happens in
                // updateCurrentToolBar.
                updateCurrentToolBar(editType);
            }
            
			@Override
			public boolean hasface() {
				boolean ret = false ;
				if (mListener != null) {
					if (!mListener.hasVaildFace()) {
						mListener.showDefectFaceDialog();						
					}
					ret = mListener.hasVaildFace();
				}
				return  ret ;
			}
        });
        
        mSlimFaceToolbar = (BeautyAdjustSlimBodyToolBar)findViewById(R.id.beauty_adjust_slimbody_container);
        // Slim-face toolbar callbacks: undo over the manual slim list, an auto/manual switch, and
        // a level slider backed by the adjust params delta.
        mSlimFaceToolbar.setListener(new BeautyAdjustSlimBodyToolBar.BeautyAdjustslimbodyToolBarListener() {
            
            @Override
            public void undoBtnClicked() {
                
                if(null != mListener)
                {
                    // Same undo pattern as qudou, over the manual slim-face list. The stored
                    // slim-face data is resynced after the pop.
                    if (mListener.getCurrentPresetModel().engineParams.getMMannualSlimOperationData().size() > 0)
                    {
                        isChangedData = true;
                        mListener.getCurrentPresetModel().engineParams.popMannualSlimOperationData();
                        mListener.setCurSlimfaceData(mListener.getCurrentPresetModel().engineParams.getMMannualSlimOperationData());
                        mListener.OnAdjustParams(BeautyAdjustView.this,mListener.getCurrentPresetModel());
                        FlurryAgent.logEvent("slimfacebar_undoclicked");
                    }
                    
                    // Runs whether or not a pop happened, so the undo button state is refreshed
                    // either way.
                    mSlimFaceToolbar.updateUiByModel();
                    
                }
                
            }
            
            @Override
            public boolean needEnableUndoBtn() {
                
                if (mListener != null) {
                    
                   return mListener.getCurrentPresetModel().engineParams.getMMannualSlimOperationData().size() > 0;
                    
                }
                else
                {
                    return false;
                }
                
            }
            
            @Override
            public void currntPensizeChanged(int pensize) {
                if (mListener != null) {
                    mListener.useSlimFacePenSize(pensize);
                    FlurryAgent.logEvent("slimfacebar_pensize"+pensize + "_clicked");
                }
            }

			@Override
			public boolean hasRecognizeFace() {
				
				if (mListener == null) {
					return false;
				}else {
				      return  mListener.hasVaildFace();
					
				}
			}

			@Override
			public void AutoManualSwitchIsClicked(boolean isChecked) {
				if (mListener.hasVaildFace() == false) {
					mListener.showDefectFaceDialog();
				}
				else {
					if(!isChecked)
					{
						mListener.showToast(getResources().getString(R.string.help_move_face_slim));
					}
					
					// Unchecked (manual) reports detail open and checked reports it closed, for
					// the current edit type.
					mListener.getCurrBeaModeIsOpenDetail(!isChecked,mCurEditType);
				
					FlurryAgent.logEvent("slimfacebar_automanualSwitch_clicked");
				}
			}

			@Override
			public void seekbarIsChanged(float value) {
				if(null != mListener)
				{
					// The saved level follows the slider, so countDataChanges does not count a
					// slider move as a slim-face difference. Only the manual list size can still
					// differ.
					curSlimfaceLevel = value;
					isChangedData = true;
					mListener.getCurrentPresetModel().engineParams.getAdjustParams().setAdjustDelta(value);
					mListener.OnAdjustParams(BeautyAdjustView.this,mListener.getCurrentPresetModel());
				}
			}

			@Override
			public void openHelpHint(int txtId, int imgId) {
				if(null != mListener)
				{
					mListener.openHelpHint( txtId,  imgId) ;
					FlurryAgent.logEvent("slimfacebar_helphintclicked");
				}
			}

			@Override
			public float getSlimfaceValue() {
				// Returns 0 with no listener. Otherwise it returns the model's adjust delta, which
				// the slider also writes.
				return mListener == null ? 0:mListener.getCurrentPresetModel().engineParams.getAdjustParams().getAdjustDelta();
			}
        });
        
        mDarkCircleToolbar = (BeautyAdjustDarkCircleToolBar)findViewById(R.id.beauty_adjust_darkcircle_container);
        // Dark-circle (eye bag) toolbar callbacks over the model's bag contours and the auto
        // eye-bag flag.
        mDarkCircleToolbar.setListener(new BeautyAdjustDarkCircleToolBar.BeautyAdjustDarkCircleToolBarListener() {
            
            @Override
            public void undoBtnClicked() {
                
                if(null != mListener)
                {
                    // Pops the latest bag contour and resyncs the listener's stored eye-bag data
                    // before re-rendering.
                    if (mListener.getCurrentPresetModel().engineParams.getMBagContours().size() > 0)
                    {
                        isChangedData = true;
                        mListener.getCurrentPresetModel().engineParams.popmBagContours();
                        mListener.setCurEyebagData(mListener.getCurrentPresetModel().engineParams.getMBagContours());
                        mListener.OnAdjustParams(BeautyAdjustView.this,mListener.getCurrentPresetModel());
                        FlurryAgent.logEvent("eyebagbar_undo_clicked");
                    }
                    
                    mDarkCircleToolbar.updateUiByModel();
                    
                }
                
            }
            
            @Override
            public boolean needEnableUndoBtn() {
                
                if (mListener != null) {
                    
                   return mListener.getCurrentPresetModel().engineParams.getMBagContours().size() > 0;
                    
                }
                else
                {
                    return false;
                }
                
            }
			@Override
			public void autoDarkCircleChanged(boolean enable) {
				 if(null != mListener)
			        {
			            // Writes and re-renders only on a real change of the auto eye-bag flag.
			            // The analytics event is logged either way.
			            if (mListener.getCurrentPresetModel().engineParams.getIsAutoEyeBagOn() != enable) {
			                isChangedData = true;
			                mListener.getCurrentPresetModel().engineParams.setIsAutoEyeBagOn(enable);
			                mListener.OnAdjustParams(BeautyAdjustView.this,mListener.getCurrentPresetModel());
			            }

			            FlurryAgent.logEvent("eyebagbar_autoeyebag_clicked");
			        }
			}
			@Override
			public boolean IsAutoDarkCircleOn() {
				 boolean ret = false ;
				if (mListener == null) {
					return ret ;
				}else {
					 ret =  mListener.getCurrentPresetModel().engineParams.getIsAutoEyeBagOn();
				}
				return  ret;
			}
			@Override
			public boolean hasRecognizeFace() {
				
				if (mListener == null) {
					return false;
				}else {
				      return mListener.hasVaildFace();
					
				}
			}
			@Override
			public void AutoManualSwitchIsClicked(boolean isChecked) {
				if(null != mListener)
				{
					if (mListener.hasVaildFace() == false) {
						mListener.showDefectFaceDialog();
					}
					else {
						if(!isChecked)
						{
							mListener.showToast(getResources().getString(R.string.help_draw_area_remove_eyebag));
						}
						// The auto/manual switch here only reports the detail state and shows a
						// hint. Unlike qudou, it does not call handleDataOperateAutoManualSwitch
						// or touch the model.
						mListener.getCurrBeaModeIsOpenDetail(!isChecked,mCurEditType);
					
						FlurryAgent.logEvent("eyebagbar_automanualswitch_clicked");
					}
				}
			}
			@Override
			public void openHelpHint(int txtId, int imgId) {
				if(null != mListener)
				{
					 mListener.openHelpHint( txtId,  imgId) ;
					 FlurryAgent.logEvent("eyebagbar_helphint_clicked");
				}
			}

        });
        
        
        mBigEyeToolbar = (BeautyAdjustBigeyeToolBar)findViewById(R.id.beauty_adjust_bigeye_container);
        // Big-eye toolbar callbacks over the manual big-eye list and the big-eye level.
        mBigEyeToolbar.setListener(new BeautyAdjustBigeyeToolBar.BeautyAdjustbigeyeToolBarListener() {
            
            @Override
            public void undoBtnClicked() {
                
                if(null != mListener)
                {
                    // Pops the latest manual big-eye entry and resyncs the listener's stored
                    // big-eye data.
                    if (mListener.getCurrentPresetModel().engineParams.getMMannualEyeBigData().size() > 0)
                    {
                        isChangedData = true;
                        mListener.getCurrentPresetModel().engineParams.popmMannualEyeBigData();
                        mListener.setCurBigeyeData(mListener.getCurrentPresetModel().engineParams.getMMannualEyeBigData());
                        mListener.OnAdjustParams(BeautyAdjustView.this,mListener.getCurrentPresetModel());
                        FlurryAgent.logEvent("bigeyebar_undo_clicked");
                    }
                    
                    mBigEyeToolbar.updateUiByModel();
                    
                }
                
            }
            
            @Override
            public boolean needEnableUndoBtn() {
                
                if (mListener != null) {
                    
                   return mListener.getCurrentPresetModel().engineParams.getMMannualEyeBigData().size() > 0;
                    
                }
                else
                {
                    return false;
                }
                
            }
            
            
            @Override
            public boolean hasRecognizeFace() {
                
                if (mListener == null) {
                    return false;
                }else {
                      return  mListener.hasVaildFace();
                    
                }
            }

            @Override
            public void currntPensizeChanged(int pensize) {
               if (mListener != null) {
                  mListener.useBigEyePenSize(pensize);
               }
               // This event is logged even when there is no listener, unlike the other pen-size
               // handlers.
               FlurryAgent.logEvent("bigeyebar_pensize"+pensize + "_clicked");
            }

            @Override
            public void autoManualSwitchIsClicked(boolean isChecked) {
               if(null != mListener)
               {
                   if (mListener.hasVaildFace() == false) {
                       mListener.showDefectFaceDialog();
                   }
                   else {
                       if(!isChecked)
                       {
                           mListener.showToast(getResources().getString(R.string.help_tap_eye_enlarge));
                       }
                       
                       
                       // Reports manual detail open when the switch is unchecked. A hint toast
                       // comes first in that case.
                       mListener.getCurrBeaModeIsOpenDetail(!isChecked,mCurEditType);
                   
                       FlurryAgent.logEvent("bigeyebar_automanualswitch_clicked");
                   }
               }
            }

            @Override
            public void seekbarIsChanged(float value) {
               if(null != mListener)
                {
                    
                    isChangedData = true;
                    // The saved level tracks the slider, as in the slim-face handler, so a level
                    // change alone does not count as a big-eye difference.
                    curBigEyeLevel = value;
                    mListener.getCurrentPresetModel().engineParams.setBigeyelevel(value);
                    mListener.OnAdjustParams(BeautyAdjustView.this,mListener.getCurrentPresetModel());
                }
            }

            @Override
            public void openHelpHint(int txtId, int imgId) {
               if(null != mListener)
               {
                   mListener.openHelpHint( txtId,  imgId) ;
                   FlurryAgent.logEvent("bigeyebar_helphint_clicked");
               }
            }

			@Override
			public float getBigeyeValue() {
				return mListener == null ? 0:mListener.getCurrentPresetModel().engineParams.getBigeyelevel();
			}

        });
        
        mSLimNoseToolbar = (BeautyAdjustSlimNoseToolBar)findViewById(R.id.beauty_adjust_slimnose_container);
        // Slim-nose toolbar callbacks over the manual slim-nose list and the slim-nose level.
        mSLimNoseToolbar.setListener(new BeautyAdjustSlimNoseToolBar.BeautyAdjustslimnoseToolBarListener() {
            
            @Override
            public void undoBtnClicked() {
                
                if(null != mListener)
                {
                    if (mListener.getCurrentPresetModel().engineParams.getMMannualSlimNoseOperationData().size() > 0)
                    {
                        isChangedData = true;
                        mListener.getCurrentPresetModel().engineParams.popmMannualSlimNoseOperationData();
                        mListener.setCurSlimnoseData(mListener.getCurrentPresetModel().engineParams.getMMannualSlimNoseOperationData());
                        mListener.OnAdjustParams(BeautyAdjustView.this,mListener.getCurrentPresetModel());
                        FlurryAgent.logEvent("slimnosebar_undo_clicked");
                    }
                    
                    mSLimNoseToolbar.updateUiByModel();
                    
                }
                
            }
            
            @Override
            public boolean needEnableUndoBtn() {
                
                if (mListener != null) {
                    
                   return mListener.getCurrentPresetModel().engineParams.getMMannualSlimNoseOperationData().size() > 0;
                    
                }
                else
                {
                    return false;
                }
                
            }
            
            // Left empty. The slim-nose pen size reaches the listener from getCurrentPenSize in
            // updateCurrentToolBar and updateCurrentToolBarValue.
            @Override
            public void currntPensizeChanged(int pensize) {
            }
            @Override
            public boolean hasRecognizeFace() {
                
                if (mListener == null) {
                    return false;
                }else {
                      return  mListener.hasVaildFace();
                    
                }
            }
            @Override
            public void AutoManualSwitchIsClicked(boolean isChecked) {
                
                if(null != mListener)
                {
                    if (mListener.hasVaildFace() == false) {
                        mListener.showDefectFaceDialog();
                    }
                    else {
                        if(!isChecked)
                        {
                            mListener.showToast(getResources().getString(R.string.help_move_nose_slim));
                        }
                        
                        mListener.getCurrBeaModeIsOpenDetail(!isChecked,mCurEditType);
                        
                        FlurryAgent.logEvent("slimnosebar_automanualswitch_clicked");
                    }
                }
               
               
            }

            @Override
            public void seekbarIsChanged(float value) {
               if(null != mListener)
                {
                    
                    isChangedData = true;
                    // The saved slim-nose level follows the slider value before the model is
                    // written.
                    curSlimnoseLevel = value;
                    mListener.getCurrentPresetModel().engineParams.setSlimNoseLevel(value);
                    mListener.OnAdjustParams(BeautyAdjustView.this,mListener.getCurrentPresetModel());
                }
            }

            @Override
            public void openHelpHint(int txtId, int imgId) {
               if(null != mListener)
               {
                   mListener.openHelpHint( txtId,  imgId) ;
                   FlurryAgent.logEvent("slimnosebar_helphint_clicked");
               }
            }

			@Override
			public float getSlimnoseValue() {
				return mListener == null ? 0:mListener.getCurrentPresetModel().engineParams.getSlimNoseLevel();
			}

        });
        
        mPresetContainer = (TBeautyPresetContainer)findViewById(R.id.preset_mode_coantainer);
        // The preset strip sends slider moves and preset picks. Both end in OnAdjustParams.
        mPresetContainer.setCallBack(new TBeautyPresetContainer.presetCallback() {
			
			@Override
			public void setPresetSeekbarValue(float value) {
			
				 // Needs both a listener and a current model, because presetValueChanged writes
				 // into that model in place.
				 if (null != mListener && null != mListener.getCurrentPresetModel()) {
					 PhotoBeautyPresetModel data = presetValueChanged(mListener.getCurrentPresetModel(), value);
					 mListener.OnAdjustParams(BeautyAdjustView.this,data);
			     }
			}
			// A newly picked preset takes over the listener's stored manual lists, so manual face
			// edits carry across preset switches. Its own levels then become the saved levels.
			@Override
			public void presetItemSelected(PhotoBeautyPresetModel data, Object extra,
					String originName) {
				if( null != mListener)
				{

				    // The same stored objects are handed to the new preset's params for all five
				    // categories, eye bag, big eye, slim nose, slim face and qudou.
				    data.engineParams.setMBagContours(mListener.getCurEyebagData());
					data.engineParams.setMMannualEyeBigData(mListener.getCurBigeyeData());
					data.engineParams.setMMannualSlimNoseOperationData(mListener.getCurSlimnoseData());
					data.engineParams.setMMannualSlimOperationData(mListener.getCurSlimfaceData());
					data.engineParams.setUserTappedPoints(mListener.getCurQudouData());
					
					// The snapshot is reset to the preset's values, so countDataChanges measures
					// later edits against the chosen preset and not the previous one.
					curSlimfaceLevel = data.engineParams.getAdjustParams().getAdjustDelta();
					curBigEyeLevel  = data.engineParams.getBigeyelevel();
					curSlimnoseLevel = data.engineParams.getSlimNoseLevel();
					   
					// The new model is sent before the preset slider is synced, and the sync reads
					// the listener's current model.
					mListener.OnAdjustParams(BeautyAdjustView.this,data);
					initPresetModelValue(data.modelFlag);
				}
			}
		});
        
        mToolBarContainer = (FrameLayout)findViewById(R.id.tool_bar_container);
        // The edit toolbar starts hidden, and only the preset strip shows until showToolBar slides
        // the toolbar in.
        mToolBarContainer.setVisibility(View.INVISIBLE);

        mPresetContainer.setVisibility(View.VISIBLE);
        // Each face slider and its saved level are seeded from the default preset, so the first
        // comparisons start from the default values.
        mSlimFaceToolbar.setSeekBarValue(mPresetContainer.getDefaultPresetModel().engineParams.getAdjustParams().getAdjustDelta());
        
        curSlimfaceLevel = mPresetContainer.getDefaultPresetModel().engineParams.getAdjustParams().getAdjustDelta();
        mSLimNoseToolbar.setSeekBarValue(mPresetContainer.getDefaultPresetModel().engineParams.getSlimNoseLevel());
        curSlimnoseLevel = mPresetContainer.getDefaultPresetModel().engineParams.getSlimNoseLevel();
        mBigEyeToolbar.setSeekBarValue(mPresetContainer.getDefaultPresetModel().engineParams.getBigeyelevel());
        curBigEyeLevel = mPresetContainer.getDefaultPresetModel().engineParams.getBigeyelevel();
   }

    /**
     * Stores the listener, resets every auto/manual switch, and syncs the preset slider to the
     * current model. getCurrentPresetModel must return non-null here.
     */
    public void setListener(BeautyAdjustViewListener listener) {
        mListener = listener;
        
        mBigEyeToolbar.revertAutoManualSwitchState();
        mQudouToolbar.revertAutoManualSwitchState();
        mSlimFaceToolbar.revertAutoManualSwitchState();
        mDarkCircleToolbar.revertAutoManualSwitchState();
        mSLimNoseToolbar.revertAutoManualSwitchState();
        
        // Sets the preset slider from the field that matches the current preset's modelFlag. The
        // next statement then sets it again from the default preset's blend.
        initPresetModelValue(mListener.getCurrentPresetModel().modelFlag);
        // update adjust seekbar value
        
        mPresetContainer.setSeekbarProgress(mPresetContainer.getDefaultPresetModel().engineParams.getBlend());
    }

  
	/**
	 * Returns the panel to the edit-type list and preset strip. It hides the shared slider and
	 * every toolbar, resets their switches, and reports detail closed for softness, but
	 * mCurEditType stays as it was.
	 */
	public void resetStatus ()
    {
        mScrollV.setVisibility(View.VISIBLE);
        mSliderContainer.setVisibility(View.GONE);
        
        mQudouToolbar.setVisibility(View.GONE);
        mQudouToolbar.revertAutoManualSwitchState();
        
        mSlimFaceToolbar.setVisibility(View.GONE);
        mSlimFaceToolbar.revertAutoManualSwitchState();
        
        mDarkCircleToolbar.setVisibility(View.GONE);
        mDarkCircleToolbar.revertAutoManualSwitchState();
        
        mSLimNoseToolbar.setVisibility(View.GONE);
        mSLimNoseToolbar.revertAutoManualSwitchState();
        
        mBigEyeToolbar.setVisibility(View.GONE);
        mBigEyeToolbar.revertAutoManualSwitchState();
        
        
        mPresetContainer.setVisibility(View.VISIBLE);
        
        // Reported with the softness type, not mCurEditType. Needs a non-null listener.
        mListener.getCurrBeaModeIsOpenDetail(false,fotobeautyengineConstants.PRESET_EDIT_TYPE_SOFTNESS);
        
    }
    
    
    public void showMeiyan(boolean flag) {
    }

    /**
     * Does nothing without a listener. Otherwise it moves the shared slider to the model's value
     * for the current type and refreshes all five toolbars.
     */
    public void updateUiByModel(){
        if (mListener != null) {
            // Truncates to an int: a blend of 0.555 with max 100 gives progress 55. Through
            // getCurrentFloatValueByType this also logs an analytics event for the type.
            mSeekBar.setProgress((int)(getCurrentFloatValueByType(mCurEditType) * mSeekBar.getMax()));
            mQudouToolbar.updateUiByModel();
            mSlimFaceToolbar.updateUiByModel();
            mDarkCircleToolbar.updateUiByModel();
            mBigEyeToolbar.updateUiByModel();
            mSLimNoseToolbar.updateUiByModel();
        }
        
    }
    /**
     * Restores the saved face data only if at least one category differs, clears the qudou change
     * flag in that case, and always reports the given detail state.
     */
    public void needRevertAllData(boolean isOpenDetail)
    {
        // countDataChanges returns 0 to 5, and any non-zero count triggers the revert and a
        // re-render.
        if (countDataChanges(mListener.getCurrentPresetModel()) != 0) {
            isQudouDataChanged = false;
            mListener.OnAdjustParams(this, revertAllFaceData(mListener.getCurrentPresetModel()));             
          }
        // Reported even when no revert happened, so the host's detail state always matches the
        // caller's request.
        mListener.getCurrBeaModeIsOpenDetail(isOpenDetail,mCurEditType);
    }
    
    public PhotoBeautyPresetModel getPresetDefalutModel()
    {
    	return mPresetContainer.getDefaultPresetModel();
    }

    /**
     * True if either flag is set. For example, with isChangedData false and isQudouDataChanged
     * true, the result is true.
     */
    public boolean getDataIsChanged()
    {
    	return isChangedData ? isChangedData : isQudouDataChanged ;
    }
    
    /**
     * Only isChangedData is set here. isQudouDataChanged is left as it is, so getDataIsChanged may
     * still return true after setting false.
     */
    public void setDataIsChanged(boolean value)
    {
        isChangedData = value;
    }
    
    
    /**
     * Passes the preset slider's maximum through for callers that scale values to it.
     */
    public int getPresetModeSeekbarProgressMax()
    {
    	return mPresetContainer.getSeekbarProgressMax();
    }
	
    
    /**
     * Slides the edit toolbar in, rebuilds the edit-type list for the chosen mode, and applies the
     * type the list selects through updateCurrentToolBarValue.
     */
    public void showToolBar(boolean bIsSuYanBtn)
    
    {
    	// Translates along Y only, starting from an offset equal to the container's width and
    	// ending at rest, over 300 ms.
    	TranslateAnimation anim1 = new TranslateAnimation(0, 0, mToolBarContainer.getWidth(), 0);
        anim1.setDuration(300);
        mToolBarContainer.setVisibility(View.VISIBLE);
        mToolBarContainer.startAnimation(anim1);
        // The flag is inverted before use, for both building the items and picking the current
        // type. The two calls must get the same argument so the type matches the list.
        mScrollV.intialAdjustItems(!bIsSuYanBtn);
        mCurEditType = mScrollV.getCurentEditType(!bIsSuYanBtn);
        // Detail is reported closed first. updateCurrentToolBarValue may then report it open when
        // no face is detected.
        mListener.getCurrBeaModeIsOpenDetail(false,mCurEditType);
        updateCurrentToolBarValue(mCurEditType);
    }
    
    /**
     * Hides the edit toolbar with a 300 ms Y slide and reports detail closed for the current type.
     */
    public void setAdjustToolBarGone()
    
    {
        // The reverse of showToolBar's animation: from rest to an offset equal to the container
        // width.
        TranslateAnimation anim1 = new TranslateAnimation(0, 0,   0, mToolBarContainer.getWidth());
        anim1.setDuration(300);
        mToolBarContainer.setVisibility(View.INVISIBLE);
        mListener.getCurrBeaModeIsOpenDetail(false,mCurEditType);
        
        mToolBarContainer.startAnimation(anim1);
    }
    
   
    
    /**
     * Acts only while the current type is qudou. It rebuilds the model through
     * handleDataOperateAutoManualSwitch and re-renders only when that returns a model.
     */
    public void qudouRevertData(boolean bIsSuYanBtn)
    {
        
        if (mCurEditType == fotobeautyengineConstants.PRESET_EDIT_TYPE_QUDOU) {
            // Face presence is passed as closeDetail. With a face the snapshot is restored; without
            // one the model keeps only qudou data.
            PhotoBeautyPresetModel data = handleDataOperateAutoManualSwitch(mListener.hasVaildFace(),QUDOU, mListener.getCurrentPresetModel());
            if(null != data )
                  mListener.OnAdjustParams(this, data);
        }
        
    }
    
    
    /**
     * Hides the shared slider and all five toolbars but leaves the scroll list and preset strip
     * alone, then reports detail closed.
     */
    public void hideAllToolBars()
    {
        mQudouToolbar.setVisibility(View.GONE);
        mSliderContainer.setVisibility(View.GONE);
        mDarkCircleToolbar.setVisibility(View.GONE);
        mSlimFaceToolbar.setVisibility(View.GONE);
        mSLimNoseToolbar.setVisibility(View.GONE);
        mBigEyeToolbar.setVisibility(View.GONE);
        // Needs a non-null listener. updateCurrentToolBar relies on this closed report before
        // deciding what to report for the new type.
        mListener.getCurrBeaModeIsOpenDetail(false,mCurEditType);
        
    }
    /**
     * Handles a tap in the edit-type list. For each face category it reverts or rebuilds the
     * model, hints when no face is found, and shows that category's toolbar with its pen size; any
     * other type gets the shared slider.
     */
    private void updateCurrentToolBar(int bType)
    {
    	 // Set first because hideAllToolBars and later calls report mCurEditType to the
    	 // listener.
    	 mCurEditType = bType;
         hideAllToolBars();
         
        
    	// Qudou goes through the auto/manual rebuild, with face presence as closeDetail, rather
    	// than needRevertAllData.
    	if (mCurEditType == fotobeautyengineConstants.PRESET_EDIT_TYPE_QUDOU) 
    	{
            // With a face, only the snapshot restore happens. Without one, the model keeps only
            // qudou data, and detail is reported open.
            PhotoBeautyPresetModel data = handleDataOperateAutoManualSwitch(mListener.hasVaildFace(),QUDOU, mListener.getCurrentPresetModel());
            if(null != data )
            {
                 mListener.OnAdjustParams(this, data); 
             }
            
            // The no-face hint is shown after the model is updated, so the toast follows the
            // rebuilt state.
            if (mListener.hasVaildFace() == false) {
				mListener.showToast(getResources().getString(R.string.help_touch_ache_remove));
			} 
            
            // The toolbar is refreshed and its switch reset before it is made visible, so it never
            // shows stale state.
            mQudouToolbar.updateUiByModel();
            mQudouToolbar.revertAutoManualSwitchState();
            mQudouToolbar.setVisibility(View.VISIBLE);
            
            // The listener gets the toolbar's current pen size at once, so the next touch uses it
            // without waiting for a pen-size click.
            mListener.useQudouPenSize(mQudouToolbar.getCurrentPenSize());
            FlurryAgent.logEvent("beautyadjustscroll_qudoubutton_clicked");
            
        } else if (mCurEditType == fotobeautyengineConstants.PRESET_EDIT_TYPE_EYEBAG) {
        	
            // Opens detail (true) only when there is no face. With a face, any differences are
            // reverted and detail is reported closed.
            needRevertAllData(mListener.hasVaildFace()?false:true);
            
            if (!mListener.hasVaildFace()) {
				mListener.showToast(getResources().getString(R.string.help_draw_area_remove_eyebag));
			}
                        
            mDarkCircleToolbar.updateUiByModel();
            mDarkCircleToolbar.revertAutoManualSwitchState();
            mDarkCircleToolbar.setVisibility(View.VISIBLE);
            FlurryAgent.logEvent("beautyadjustscroll_eyebagbutton_clicked");
		   	 
            
        } else if (mCurEditType == fotobeautyengineConstants.PRESET_EDIT_TYPE_SLIMFACE) {
            // slim face  
            
            needRevertAllData(mListener.hasVaildFace()?false:true);
            
            if (!mListener.hasVaildFace()) {
				mListener.showToast(getResources().getString(R.string.help_move_face_slim));
			}
            
            
            mSlimFaceToolbar.updateUiByModel();
            mSlimFaceToolbar.revertAutoManualSwitchState();
            mSlimFaceToolbar.setVisibility(View.VISIBLE);
            mListener.useSlimFacePenSize(mSlimFaceToolbar.getCurrentPenSize());
            FlurryAgent.logEvent("beautyadjustscroll_slimfacebutton_clicked");
            
        } else if (mCurEditType == fotobeautyengineConstants.PRESET_EDIT_TYPE_BIGEYE) {
            
            needRevertAllData(mListener.hasVaildFace()?false:true);
            
          if (!mListener.hasVaildFace()) {
              mListener.showToast(getResources().getString(R.string.help_tap_eye_enlarge));
          }
          
            mBigEyeToolbar.updateUiByModel();
            mBigEyeToolbar.revertAutoManualSwitchState();
            mBigEyeToolbar.setVisibility(View.VISIBLE);
            mListener.useBigEyePenSize(mBigEyeToolbar.getCurrentPenSize());
            FlurryAgent.logEvent("beautyadjustscroll_bigeyebutton_clicked");
            
        }else if (mCurEditType == fotobeautyengineConstants.PRESET_EDIT_TYPE_SLIMNOSE) {
            
          needRevertAllData(mListener.hasVaildFace()?false:true);
            
          if (!mListener.hasVaildFace()) {
              mListener.showToast(getResources().getString(R.string.help_move_nose_slim));
          }
          
          mSLimNoseToolbar.updateUiByModel();
          mSLimNoseToolbar.revertAutoManualSwitchState();
          mSLimNoseToolbar.setVisibility(View.VISIBLE);
          mListener.useSlimNosePenSize(mSLimNoseToolbar.getCurrentPenSize());
          FlurryAgent.logEvent("beautyadjustscroll_slimnosebutton_clicked");
              
         }
        
        else {
        		// Skin-style types always revert pending manual face edits with detail closed
        		// before the shared slider takes over.
        		needRevertAllData(false);
                                
	            // The slider is positioned from the model before it becomes visible, so the first
	            // frame shows the current value.
	            mSeekBar.setProgress((int)(getCurrentFloatValueByType(mCurEditType) * mSeekBar.getMax()));
	            mSliderContainer.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * Sets the edit type after showToolBar. NOSE and BRIGHTEYE need a face: without one only the
     * defect dialog appears and mCurEditType is left as it was.
     */
    public void updateCurrentToolBarValue(int bType) {
        // Only these two skin-style types are gated on face presence here. The face categories
        // handle a missing face with a toast further down.
        if ((bType == fotobeautyengineConstants.PRESET_EDIT_TYPE_NOSE || bType == fotobeautyengineConstants.PRESET_EDIT_TYPE_BRIGHTEYE) && (!mListener.hasVaildFace()))
        {
            mListener.showDefectFaceDialog();
        }else{
            mCurEditType = bType;
            
            hideAllToolBars();
            // Detail is reported open when there is no face, so manual editing is offered instead
            // of automatic face processing.
            mListener.getCurrBeaModeIsOpenDetail(!mListener.hasVaildFace(),mCurEditType);

            // NOSE is in this list even though its toolbar is the shared slider, so entering it
            // also triggers the default face levels below.
            if ((bType == fotobeautyengineConstants.PRESET_EDIT_TYPE_EYEBAG || bType == fotobeautyengineConstants.PRESET_EDIT_TYPE_NOSE || bType == fotobeautyengineConstants.PRESET_EDIT_TYPE_SLIMNOSE || 
            		bType == fotobeautyengineConstants.PRESET_EDIT_TYPE_SLIMFACE || bType == fotobeautyengineConstants.PRESET_EDIT_TYPE_BIGEYE)
            		&& bHasChangedSthInSuyan_ == false) 
            {
            	
            	 // Defaults apply only with a face. They overwrite the model's nose, slim-face and
            	 // big-eye levels even when the user set other values earlier.
            	 if (mListener.hasVaildFace()) {
						   isChangedData = true;
						   // Nose level defaults to 0.3 when the engine supports automatic nose
						   // enhancement for this picture, and to 0 otherwise.
						   if (mListener.getCurBeautyEngine().isFeatureSupportedForThisPicture(fotobeautyengineConstants.PRESET_EDIT_TYPE_CanEnableAutoNoseEnhance) ) {
				    		  mListener.getCurrentPresetModel().engineParams.setNoseLevel(0.3f);
						   }else {
				    		  mListener.getCurrentPresetModel().engineParams.setNoseLevel(0);
						   }
                         // Slim-face delta and big-eye level both become 0.4.
                         mListener.getCurrentPresetModel().engineParams.getAdjustParams().setAdjustDelta(0.4f);
                         mListener.getCurrentPresetModel().engineParams.setBigeyelevel(0.4f);
                        // The argument order is slim face, slim nose, big eye. The snapshot
                        // becomes 0.4 / current slim nose / 0.4, so countDataChanges sees these
                        // defaults as unchanged.
                        saveSomeImportantData(0.4f,mListener.getCurrentPresetModel().engineParams.getSlimNoseLevel(),0.4f);
                        mListener.OnAdjustParams(this, mListener.getCurrentPresetModel());
				}
            	 
        		 
        		
            }
            
         
            
            // All five toolbars are refreshed and reset here whatever the type, so hidden toolbars
            // also match the model if they are opened later.
            mDarkCircleToolbar.updateUiByModel();
            mDarkCircleToolbar.revertAutoManualSwitchState();
            
            mQudouToolbar.updateUiByModel();
            mQudouToolbar.revertAutoManualSwitchState();
            
            // Pen sizes for qudou, slim face, big eye and slim nose are all pushed, leaving the
            // listener with every tool's current size.
            mListener.useQudouPenSize(mQudouToolbar.getCurrentPenSize());
            
            mSlimFaceToolbar.updateUiByModel();
            mSlimFaceToolbar.revertAutoManualSwitchState();
            
            mListener.useSlimFacePenSize(mSlimFaceToolbar.getCurrentPenSize());
            
            mBigEyeToolbar.updateUiByModel();
            mBigEyeToolbar.revertAutoManualSwitchState();
            mListener.useBigEyePenSize(mBigEyeToolbar.getCurrentPenSize());
            
            mSLimNoseToolbar.updateUiByModel();
            mSLimNoseToolbar.revertAutoManualSwitchState();
            mListener.useSlimNosePenSize(mSLimNoseToolbar.getCurrentPenSize());
            
            
            // Set for every type. For a face category the value falls back to 0.6 or an unrelated
            // field, but the shared slider stays hidden for those types.
            mSeekBar.setProgress((int)(getCurrentFloatValueByType(mCurEditType) * mSeekBar.getMax()));
            
            // Qudou is rebuilt with face presence as closeDetail, the same way
            // updateCurrentToolBar does it.
            if (mCurEditType == fotobeautyengineConstants.PRESET_EDIT_TYPE_QUDOU) 
            {
                PhotoBeautyPresetModel data = handleDataOperateAutoManualSwitch(mListener.hasVaildFace(),QUDOU, mListener.getCurrentPresetModel());
       
                if(null != data )
               {
                   	// Unlike updateCurrentToolBar, a rebuilt qudou model here also marks qudou
                   	// data changed.
                   	isQudouDataChanged = true;
                     mListener.OnAdjustParams(this, data); 
                }
                if (mListener.hasVaildFace() == false) {
                    mListener.showToast(getResources().getString(R.string.help_touch_ache_remove));
                } 
                mQudouToolbar.setVisibility(View.VISIBLE);
                
            } 
            else  if (mCurEditType == fotobeautyengineConstants.PRESET_EDIT_TYPE_EYEBAG) {
            
                if (!mListener.hasVaildFace()) {
                    mListener.showToast(getResources().getString(R.string.help_draw_area_remove_eyebag));
                }
                mDarkCircleToolbar.setVisibility(View.VISIBLE);
            
            } 
            else  if (mCurEditType == fotobeautyengineConstants.PRESET_EDIT_TYPE_SLIMFACE) {
            
                if (!mListener.hasVaildFace()) {
                    mListener.showToast(getResources().getString(R.string.help_move_face_slim));
                }
                mSlimFaceToolbar.setVisibility(View.VISIBLE);
            
            } 
            else  if (mCurEditType == fotobeautyengineConstants.PRESET_EDIT_TYPE_BIGEYE) {
            
                if (!mListener.hasVaildFace()) {
                    mListener.showToast(getResources().getString(R.string.help_tap_eye_enlarge));
                }
                mBigEyeToolbar.setVisibility(View.VISIBLE);
            
            } 
            else  if (mCurEditType == fotobeautyengineConstants.PRESET_EDIT_TYPE_SLIMNOSE) 
            {
            
                if (!mListener.hasVaildFace()) {
                    mListener.showToast(getResources().getString(R.string.help_move_nose_slim));
                }
                mSLimNoseToolbar.setVisibility(View.VISIBLE);
            
            } else 
            {
            
                mSliderContainer.setVisibility(View.VISIBLE);
            
            }
            

         }
         
    }


    /**
     * Writes a 0..1 value into the model field for one skin-style edit type. It does not
     * re-render; the caller follows with OnAdjustParams.
     */
    private void updateCurrentFloatByType(int bType,float value) {
        if (mListener == null) {
            // Java assert statements run only when assertions are enabled; otherwise this just
            // returns without writing.
            assert(false);  // Invalid mListener
            return;
        }
        if (bType == fotobeautyengineConstants.PRESET_EDIT_TYPE_SOFTNESS) {
            mListener.getCurrentPresetModel().engineParams.setBlend(value);
            
        } else if (bType == fotobeautyengineConstants.PRESET_EDIT_TYPE_SKINWHITE) {
            mListener.getCurrentPresetModel().engineParams.setWhitness(value);
            
        } else if (bType == fotobeautyengineConstants.PRESET_EDIT_TYPE_SKIN) {
            mListener.getCurrentPresetModel().engineParams.setSkintonelevel(value);
            
        } else if (bType == fotobeautyengineConstants.PRESET_EDIT_TYPE_SKINTEX) {
            mListener.getCurrentPresetModel().engineParams.setTexturelevel(value);
            
        } else if (bType == fotobeautyengineConstants.PRESET_EDIT_TYPE_BRIGHTEYE) {
            mListener.getCurrentPresetModel().engineParams.setBrighteneyelevel(value);
            
        } else if (bType == fotobeautyengineConstants.PRESET_EDIT_TYPE_NOSE) {
            mListener.getCurrentPresetModel().engineParams.setNoseLevel(value);
            
        } else {
            // Face categories and qudou reach this branch, and without assertions the call changes
            // nothing.
            assert(false);  // Invalid EDIT TYPE
        }
    }

    /**
     * Reads the model field for a skin-style type. Most branches also log an analytics event, so
     * every refresh through updateUiByModel logs one.
     */
    private float getCurrentFloatValueByType(int bType) {
        // Returned unchanged when there is no listener or the type has no branch. For example,
        // with max 100 that puts the shared slider at 60.
        float defaultVal = 0.6f;
        if (mListener != null) {
            if (bType == fotobeautyengineConstants.PRESET_EDIT_TYPE_SOFTNESS) {
            	FlurryAgent.logEvent("beautyadjustscroll_softnessbutton_clicked");
                defaultVal = mListener.getCurrentPresetModel().engineParams.getBlend();
                
            } else if (bType == fotobeautyengineConstants.PRESET_EDIT_TYPE_SKINWHITE) {
            	FlurryAgent.logEvent("beautyadjustscroll_skinwhitebutton_clicked");
                defaultVal = mListener.getCurrentPresetModel().engineParams.getWhitness();
                
            } else if (bType == fotobeautyengineConstants.PRESET_EDIT_TYPE_SKIN) {
            	FlurryAgent.logEvent("beautyadjustscroll_skintonebutton_clicked");
                defaultVal = mListener.getCurrentPresetModel().engineParams.getSkintonelevel();
                
            } else if (bType == fotobeautyengineConstants.PRESET_EDIT_TYPE_SKINTEX) {
                defaultVal = mListener.getCurrentPresetModel().engineParams.getTexturelevel();
                
            } else if (bType == fotobeautyengineConstants.PRESET_EDIT_TYPE_BRIGHTEYE) {
            	FlurryAgent.logEvent("beautyadjustscroll_brighteyebutton_clicked");
                defaultVal = mListener.getCurrentPresetModel().engineParams.getBrighteneyelevel();
                
            } else if (bType == fotobeautyengineConstants.PRESET_EDIT_TYPE_BRIGHTEYE) {
                defaultVal = mListener.getCurrentPresetModel().engineParams.getBrighteneyelevel();
                
            } else if (bType == fotobeautyengineConstants.PRESET_EDIT_TYPE_NOSE) {
            	FlurryAgent.logEvent("beautyadjustscroll_nosebutton_clicked");
                defaultVal = mListener.getCurrentPresetModel().engineParams.getNoseLevel();
                
            } else {
                assert(false);  // Invalid EDIT TYPE
            }
        }
        return defaultVal;
    }


    
    /**
     * Maps the preset's modelFlag to the field the preset slider controls. 1, 2, 9, 11 and 14 set
     * the blend, 10 whiteness, and 13, 23 and 37 the filter's blend value. Any other flag sets
     * filterBlendAlpha. The model is changed in place and returned.
     */
    private PhotoBeautyPresetModel presetValueChanged(PhotoBeautyPresetModel Model, float value)
    {
    	switch (Model.modelFlag) {
		case TBeautyPresetScrollView.PRESET_MODE_NATURAL:
			case TBeautyPresetScrollView.PRESET_MODE_CUSTOM:
			case TBeautyPresetScrollView.PRESET_MODE_GLOSSY:
			case TBeautyPresetScrollView.PRESET_MODE_DEEP:
			case TBeautyPresetScrollView.PRESET_MODE_AUTO:
				Model.engineParams.setBlend(value);
			break;

			case TBeautyPresetScrollView.PRESET_MODE_LIGHT:
				Model.engineParams.setWhitness(value);
			break;

			case TBeautyPresetScrollView.PRESET_MODE_SEXYLIPS:
				case TBeautyPresetScrollView.PRESET_MODE_SKETCH:
				case TBeautyPresetScrollView.PRESET_MODE_SKETCH1:
					Model.engineParams.getMFilter().setBlendValue(value);
			break;
		default:
			Model.filterBlendAlpha = value;
			break;
		}
    	  
		return Model;
    }
    
    /**
     * Reads back the field that presetValueChanged writes for the same modelFlag and moves the
     * preset slider to it. mListener must be non-null.
     */
    private void initPresetModelValue(int modeType)
    {
    	float value = 0;
    	switch (modeType) {
    	
		case TBeautyPresetScrollView.PRESET_MODE_NATURAL:
			case TBeautyPresetScrollView.PRESET_MODE_CUSTOM:
				value = mListener.getCurrentPresetModel().engineParams.getBlend();
			break;

			case TBeautyPresetScrollView.PRESET_MODE_GLOSSY:
				value = mListener.getCurrentPresetModel().engineParams.getBlend();
				break;
				
			case TBeautyPresetScrollView.PRESET_MODE_LIGHT:
				value = mListener.getCurrentPresetModel().engineParams.getWhitness();
				break;
				
			case TBeautyPresetScrollView.PRESET_MODE_DEEP:
				value =  mListener.getCurrentPresetModel().engineParams.getBlend();
				break;
				
			case TBeautyPresetScrollView.PRESET_MODE_SEXYLIPS:
				case TBeautyPresetScrollView.PRESET_MODE_SKETCH:
				case TBeautyPresetScrollView.PRESET_MODE_SKETCH1:
					value = mListener.getCurrentPresetModel().engineParams.getMFilter().getBlendValue();
				break;

			case TBeautyPresetScrollView.PRESET_MODE_AUTO:
				value = mListener.getCurrentPresetModel().engineParams.getBlend();
				  break;
				
			default:
					value = mListener.getCurrentPresetModel().filterBlendAlpha;
				break;
		}
    	
    	// Receives the raw field value, for example 0.5 for a blend of 0.5. Scaling to progress
    	// happens inside the preset container.
    	mPresetContainer.setSeekbarProgress(value);
    }
    
    
	/**
	 * Writes the listener's stored manual lists for all five categories and the three saved levels
	 * into the model, moves the three face sliders to those levels, and returns the same model
	 * object.
	 */
	private PhotoBeautyPresetModel revertAllFaceData(PhotoBeautyPresetModel model)
    {                  
    	model.engineParams.setMBagContours(mListener.getCurEyebagData());
    	model.engineParams.setMMannualEyeBigData(mListener.getCurBigeyeData());
    	model.engineParams.setUserTappedPoints(mListener.getCurQudouData());
    	model.engineParams.setMMannualSlimOperationData(mListener.getCurSlimfaceData());
    	model.engineParams.setMMannualSlimNoseOperationData(mListener.getCurSlimnoseData());
    	model.engineParams.setBigeyelevel(curBigEyeLevel);
    	// The adjust params come from the listener's current model. Every caller in this class
    	// passes that same model, so the delta is set on the model being reverted.
    	FotoFaceAdjustParams adjust = mListener.getCurrentPresetModel().engineParams.getAdjustParams();
    	adjust.setAdjustDelta(curSlimfaceLevel);
    	model.engineParams.setAdjustParams(adjust);
    	model.engineParams.setSlimNoseLevel(curSlimnoseLevel);
    	
    	// The face sliders must follow the restored levels. Otherwise the next slider callback
    	// would write back the pre-revert value.
    	mSlimFaceToolbar.setSeekBarValue(curSlimfaceLevel);
    	mSLimNoseToolbar.setSeekBarValue(curSlimnoseLevel);
    	mBigEyeToolbar.setSeekBarValue(curBigEyeLevel);
    	
    	// Logs each category as stored size and model size. After a revert, each pair shows what
    	// was written.
    	Log.e("current", "qudou:"+mListener.getCurQudouData().size()+","+model.engineParams.getUserTappedPoints().size()+" eyebag:"+mListener.getCurEyebagData().size()+","+model.engineParams.getMBagContours().size()+" bigeye"+mListener.getCurBigeyeData().size()+","+model.engineParams.getMMannualEyeBigData().size()
    			+" slimface"+mListener.getCurSlimfaceData().size()+","+model.engineParams.getMMannualSlimOperationData().size()
    			+" slimnose"+mListener.getCurSlimnoseData().size()+","+model.engineParams.getMMannualSlimNoseOperationData().size());
    	
    	return model;
    }
    
/**
 * Passes the current model and face flag straight through to the preset strip.
 */
public void setAllPresetModelData(PhotoBeautyPresetModel CurrentMdel, boolean isVaildFace)
{
	 mPresetContainer.setAllPreSetModelData(CurrentMdel,isVaildFace);

}
    
    
    /**
     * Makes the three levels the new saved snapshot and moves the face sliders to match. Later
     * reverts then restore these values.
     */
    public void saveSomeImportantData(float slimfacelv,float slimnoselv,float bigeyele)
    {
        curBigEyeLevel = bigeyele;
        curSlimfaceLevel = slimfacelv;
        curSlimnoseLevel = slimnoselv;
        mSlimFaceToolbar.setSeekBarValue(curSlimfaceLevel);
        mSLimNoseToolbar.setSeekBarValue(curSlimnoseLevel);
        mBigEyeToolbar.setSeekBarValue(curBigEyeLevel);
    }
    
    /**
     * Counts how many of the five face categories differ between model and saved snapshot, from 0
     * to 5. A non-zero result means changed. Lists are compared by size only, so
     * an edit that keeps the entry count is not counted. Levels use exact float comparison.
     */
    private int countDataChanges(PhotoBeautyPresetModel model)
    {
        // Without a listener there is nothing to compare against, so 0 is returned and callers
        // skip their revert.
        int changeNum = 0;
    	if( null == mListener)
    		return changeNum;
    	
    	// Slim face counts once if either its level or its list size differs. For example, saved
    	// 0.4 vs model 0.4 but stored list 3 vs model list 2 adds 1.
    	if(curSlimfaceLevel != model.engineParams.getAdjustParams().getAdjustDelta() || mListener.getCurSlimfaceData().size() != model.engineParams.getMMannualSlimOperationData().size() )
    	{
    		changeNum += 1;
    	}
    	if(curBigEyeLevel != model.engineParams.getBigeyelevel() || mListener.getCurBigeyeData().size() != model.engineParams.getMMannualEyeBigData().size())
    	{
    		changeNum += 1;
    	}
    	// Eye bag has no saved level, so only the contour counts are compared. The right side is
    	// read from the listener's current model.
    	if( mListener.getCurEyebagData().size() != mListener.getCurrentPresetModel().engineParams.getMBagContours().size())
    	{
    		changeNum += 1;
    	}
    	// Qudou likewise compares only tapped-point counts.
    	if( mListener.getCurQudouData().size() != model.engineParams.getUserTappedPoints().size())
    	{
    		changeNum += 1;
    	}
    	
    	if(curSlimnoseLevel != model.engineParams.getSlimNoseLevel() || mListener.getCurSlimnoseData().size() != model.engineParams.getMMannualSlimNoseOperationData().size() )
    	{
    		changeNum += 1;
    	}
    	
    	return changeNum;
    	
    	
    }
    
   /**
    * Does something only after a qudou change. When another face category holds data and the model
    * differs from the snapshot, the snapshot is written back, and detail is reported closed either
    * way.
    */
   public void revertDataAfterQudou()
    {
    	   if (isQudouDataChanged) {
    		   boolean ishasSlimFaceData = false;
    		   boolean ishasEageData = false;
    		   boolean ishasBigEyeData = false;
    		   boolean ishasSlimNoseData = false;
    			  // A category "has data" when its saved level is above 0 or its stored list is
    			  // non-empty. For example, curSlimfaceLevel 0 with two stored slim entries still
    			  // counts.
    			  if (curSlimfaceLevel > 0 || mListener.getCurSlimfaceData().size() > 0) {
					   ishasSlimFaceData = true;
    			   } 
			        if(mListener.getCurEyebagData().size() > 0)
			        {
				           ishasEageData = true;
				        }
			        if(curBigEyeLevel > 0 || mListener.getCurBigeyeData().size() > 0 )
			        {
				          ishasBigEyeData  = true;
				        }
			        
			        if(curSlimnoseLevel > 0 || mListener.getCurSlimnoseData().size() >0 )
			        {
			              ishasSlimNoseData = true;
			        }
						 
			      // Reported closed before any revert, whether or not one follows.
			      mListener.getCurrBeaModeIsOpenDetail(false,mCurEditType);
				 
			      if( ishasSlimFaceData || ishasEageData || ishasBigEyeData || ishasSlimNoseData)
						 {
			                     // The model is reverted in place and OnAdjustParams is not called
			                     // here.
			                     if(countDataChanges(mListener.getCurrentPresetModel()) !=0 )
			                     {
			                    	 
			                    	 isQudouDataChanged = false;
			                    	 revertAllFaceData(mListener.getCurrentPresetModel());
			                    	
			                     }
							
						 }
			     
			 
			 
		       }
    	   }
    
    
    /**
     * Rebuilds the model when an auto/manual state is applied to category bType. It returns the
     * rebuilt model, which is always the passed model changed in place, or null when nothing
     * applied.
     */
    private PhotoBeautyPresetModel  handleDataOperateAutoManualSwitch(boolean closeDetail,int bType,PhotoBeautyPresetModel model)
    {
    	boolean ishasSlimFaceData = false;
		   boolean ishasEageData = false;
		   boolean ishasBigEyeData = false;
		   boolean ishasSlimNoseData = false;
		   boolean ishasQudouData = false;
           // Qudou and eye bag count only stored list entries. The other three also count a saved
           // level above 0.
           if (mListener.getCurQudouData().size() > 0) 
           {
        	   ishasQudouData = true; 
           }
		   
		   // Levels are compared with > 0, so a negative saved level does not count as data.
		   if (curSlimfaceLevel > 0 || mListener.getCurSlimfaceData().size() > 0) {
			   ishasSlimFaceData = true;
		   }
		   if(mListener.getCurEyebagData().size() > 0)
		   {
			   ishasEageData = true;
		   }
		   if(curBigEyeLevel > 0 || mListener.getCurBigeyeData().size() > 0 )
		   {
			   ishasBigEyeData  = true;
		   }
		   
		   if(curSlimnoseLevel > 0 || mListener.getCurSlimnoseData().size() >0 )
		   {
			   ishasSlimNoseData = true;
		   }
		   // Logs stored vs model sizes for all five categories before any change, matching the
		   // format of the log in revertAllFaceData.
		   Log.e("auto-manual-data", "qudou:"+mListener.getCurQudouData().size()+","+mListener.getCurrentPresetModel().engineParams.getUserTappedPoints().size()+
				   " eyebag:"+mListener.getCurEyebagData().size()+","+mListener.getCurrentPresetModel().engineParams.getMBagContours().size()+" bigeye"+mListener.getCurBigeyeData().size()+","+mListener.getCurrentPresetModel().engineParams.getMMannualEyeBigData().size() +" slimface"+mListener.getCurSlimfaceData().size()+","
				   +mListener.getCurrentPresetModel().engineParams.getMMannualSlimOperationData().size()+" slimnose"+mListener.getCurSlimnoseData().size()+","+mListener.getCurrentPresetModel().engineParams.getMMannualSlimNoseOperationData().size());
		
		   // closeDetail true means leaving manual detail mode. The listener is told the detail
		   // view is closed. If another category holds data and the model differs from the
		   // snapshot, the snapshot is written back into the model.
		   if(closeDetail)
		   {
			   mListener.getCurrBeaModeIsOpenDetail(false,mCurEditType);
			   // Each case restores the snapshot only when some other category has data and
			   // countDataChanges is non-zero. With no other data, the model is left as it is even
			   // if bType itself differs.
			   switch (bType) {
				case SLIMFACE:
							if((ishasEageData || ishasBigEyeData || ishasQudouData || ishasSlimNoseData) && countDataChanges(model) != 0 )
							 {
								return revertAllFaceData(model);
							 }
				break;

					case SLIMNOSE:
							if(( ishasEageData || ishasBigEyeData || ishasQudouData || ishasSlimFaceData) && countDataChanges(model) != 0 )
							{
								return revertAllFaceData(model);
							}
						break;

							case BIGEYE:
							   if((ishasSlimFaceData || ishasEageData || ishasQudouData || ishasSlimNoseData) && countDataChanges(model) != 0)
					    	   {
						    		return revertAllFaceData(model);
					    	   }
					break;

							case EYEBAG:
							     if((ishasSlimFaceData || ishasBigEyeData || ishasQudouData || ishasSlimNoseData) && countDataChanges(model) != 0)
							     {
								     return revertAllFaceData(model);
							     }
					break;
								
								// Only the qudou case also clears the qudou change flag, since the
								// restore undoes its pending edits.
								case QUDOU:
									  if((ishasSlimFaceData || ishasEageData || ishasBigEyeData || ishasSlimNoseData) && countDataChanges(model) != 0)
									  {
										  // Cleared before the revert so getDataIsChanged no
										  // longer reports qudou edits once the snapshot is back.
										  isQudouDataChanged = false;
										  return revertAllFaceData(model);
									  }
					break;
					
				default:
					break;
			  }
		   }
		   else
		   {
			   // Manual mode: detail is reported open. Each case restores the snapshot, then
			   // clears every other category's lists and zeroes their levels, so only bType's
			   // edits stay active.
			   mListener.getCurrBeaModeIsOpenDetail(true,mCurEditType);
			   switch (bType) {
				case SLIMFACE:
					// Also fires when bType's own data exists only as a level, or the level was
					// zeroed in the model. For example, saved delta 0.3 with a model delta of 0
					// takes this branch.
					if((ishasEageData || ishasBigEyeData || ishasQudouData || ishasSlimNoseData || ((model.engineParams.getMMannualSlimOperationData().size() == 0 && ishasSlimFaceData))) || (curSlimfaceLevel > 0 && model.engineParams.getAdjustParams().getAdjustDelta() == 0))
					{
						    // After the restore, slim nose, qudou, eye bag and big eye are emptied
						    // and their levels set to 0. The slim-face list and delta stay as
						    // saved.
						    PhotoBeautyPresetModel data = revertAllFaceData(model);
						    data.engineParams.getMMannualSlimNoseOperationData().clear();
						    data.engineParams.getUserTappedPoints().clear();
						    data.engineParams.getMBagContours().clear();
						    data.engineParams.getMMannualEyeBigData().clear();
						    data.engineParams.setSlimNoseLevel(0);
						    data.engineParams.setBigeyelevel(0);
						    
						    return data;
					}
					
					break;

				case SLIMNOSE:
							// Mirrors the slim-face case for slim nose. The slim-nose list and
							// level survive, and the slim-face delta and big-eye level become 0.
							if((ishasEageData || ishasBigEyeData || ishasQudouData || ishasSlimFaceData || ((model.engineParams.getMMannualSlimNoseOperationData().size() == 0 && ishasSlimNoseData)) )|| (curSlimnoseLevel > 0 && model.engineParams.getSlimNoseLevel() == 0) )
							{
								PhotoBeautyPresetModel data = revertAllFaceData(model);
								data.engineParams.getMMannualEyeBigData().clear();
								data.engineParams.getUserTappedPoints().clear();
							    data.engineParams.getMBagContours().clear();
							    data.engineParams.getMMannualSlimOperationData().clear();
							    data.engineParams.getAdjustParams().setAdjustDelta(0);
							    data.engineParams.setBigeyelevel(0);
							    return data;
							    
							}
						break;

				case BIGEYE:
							// Big eye keeps its list and saved level. For example, saved 0.4 with
							// model 0 restores 0.4, then slim face, slim nose, eye bag and qudou
							// are cleared.
							if((ishasSlimFaceData || ishasEageData || ishasQudouData || ishasSlimNoseData || ((model.engineParams.getMMannualEyeBigData().size() == 0 && ishasBigEyeData)) )|| (curBigEyeLevel > 0 && model.engineParams.getBigeyelevel() == 0))
					    	{
								PhotoBeautyPresetModel data = revertAllFaceData(model);
								data.engineParams.getMBagContours().clear();
							    data.engineParams.getUserTappedPoints().clear();
							    data.engineParams.setSlimNoseLevel(0);
							    data.engineParams.getAdjustParams().setAdjustDelta(0);
							    data.engineParams.getMMannualSlimOperationData().clear();
							    data.engineParams.getMMannualSlimNoseOperationData().clear();
							    return data;
					    	}
					break;

							case EYEBAG:
							     // Eye bag has no level term, so this fires only when another
							     // category has data or the model's contours are empty while
							     // stored contours exist.
							     if((ishasSlimFaceData || ishasBigEyeData ||  ishasQudouData || ishasSlimNoseData || ((model.engineParams.getMBagContours().size() == 0 && ishasEageData)) ))
							     {
							    	 PhotoBeautyPresetModel data = revertAllFaceData(model);
							    	 data.engineParams.getMMannualSlimNoseOperationData().clear();
							    	 data.engineParams.getUserTappedPoints().clear();
							    	 data.engineParams.getMMannualSlimOperationData().clear();
							    	 data.engineParams.getMMannualEyeBigData().clear();
							    	 data.engineParams.setSlimNoseLevel(0);
							    	 data.engineParams.getAdjustParams().setAdjustDelta(0);
							    	 data.engineParams.setBigeyelevel(0);
								     return data;
							     }
					break;
								
								case QUDOU:
									  // Qudou keeps its tapped points. The other four categories
									  // are emptied and their three levels zeroed after the
									  // restore.
									  if((ishasSlimFaceData || ishasEageData || ishasBigEyeData || ishasSlimNoseData || ((model.engineParams.getUserTappedPoints().size() == 0 && ishasQudouData)) ))
									  {
										  PhotoBeautyPresetModel data = revertAllFaceData(model);
										  Log.e("test", "qudou:"+mListener.getCurQudouData().size()+","+mListener.getCurrentPresetModel().engineParams.getUserTappedPoints().size()+
										    " eyebag:"+mListener.getCurEyebagData().size()+","+mListener.getCurrentPresetModel().engineParams.getMBagContours().size()+" bigeye"+mListener.getCurBigeyeData().size()+","+mListener.getCurrentPresetModel().engineParams.getMMannualEyeBigData().size() +" slimface"+mListener.getCurSlimfaceData().size()+","
										    				 +mListener.getCurrentPresetModel().engineParams.getMMannualSlimOperationData().size()+" slimnose"+mListener.getCurSlimnoseData().size()+","+mListener.getCurrentPresetModel().engineParams.getMMannualSlimNoseOperationData().size());
										  data.engineParams.getMBagContours().clear();
										  data.engineParams.getMMannualSlimNoseOperationData().clear();
										  data.engineParams.setSlimNoseLevel(0);
										  data.engineParams.getAdjustParams().setAdjustDelta(0);
										  data.engineParams.setBigeyelevel(0);
										  data.engineParams.getMMannualSlimOperationData().clear();
										  data.engineParams.getMMannualEyeBigData().clear();
										  Log.e("test", "qudou:"+mListener.getCurQudouData().size()+","+mListener.getCurrentPresetModel().engineParams.getUserTappedPoints().size()+
												    " eyebag:"+mListener.getCurEyebagData().size()+","+mListener.getCurrentPresetModel().engineParams.getMBagContours().size()+" bigeye"+mListener.getCurBigeyeData().size()+","+mListener.getCurrentPresetModel().engineParams.getMMannualEyeBigData().size() +" slimface"+mListener.getCurSlimfaceData().size()+","
												    				 +mListener.getCurrentPresetModel().engineParams.getMMannualSlimOperationData().size()+" slimnose"+mListener.getCurSlimnoseData().size()+","+mListener.getCurrentPresetModel().engineParams.getMMannualSlimNoseOperationData().size());
										  // Marks the qudou edit as pending, so getDataIsChanged
										  // and revertDataAfterQudou treat qudou as changed.
										  isQudouDataChanged = true;
										  return data;
									  }
					break;
					
				default:
					break;
			  }
			   
			}
		   // Reached when closeDetail is true and nothing needed restoring, or when no manual case
		   // matched. Callers then skip OnAdjustParams.
		   return null;
    }
    
}
