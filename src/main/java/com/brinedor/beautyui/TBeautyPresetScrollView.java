/*
 * Builds a horizontally scrolling strip of beauty presets, where each tappable item carries a
 * PhotoBeautyPresetModel holding engine type, skin smoothing, blend, eye brightening and, for some
 * presets, an engine filter. Both constructors run init, which reads saved settings from shared
 * preferences before intialPresetItems creates every model, so the saved blend, eye-bag and
 * blemish values are copied into each preset at that moment. addItem wraps each model in a
 * ColorItemView, tags the view with it and appends it to the inner LinearLayout in call order. A
 * tap moves the single highlight held in mCurSelectedItem, scrolls the tapped item into view and
 * hands its model and label to the registered ItemSelectedCallback. revertToDefalutUI moves the
 * highlight back to the first item without notifying the callback.
 */
package com.brinedor.beautyui;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.crashlytics.android.Crashlytics;
import com.brinedor.beautyengine.fotobeautyengineConstants;
import com.brinedor.beautyui.gpuimage.sample.activity.ActivityCamera;
import com.brinedor.beautyui.gpuimage.sample.activity.fotobeautySettingActivity;
import com.brinedor.beautyui.gpuimage.sample.activity.sharePreferenceHelp;
import com.brinedor.fotobeauty.R;

import java.util.ArrayList;

/**
 * Holds one LinearLayout child, which in turn holds every preset item; the highlight lives on
 * exactly one item view at a time through mCurSelectedItem.
 */
public class TBeautyPresetScrollView extends HorizontalScrollView {
	/**
	 * Tag for the error logged in addItem when a resource lookup fails.
	 */
	private final static String TAG = "TFilterListScrollView";

	/**
	 * Values stored in each model's modelFlag so a preset can be identified apart from its
	 * on-screen label; each constant here is distinct, and they span 1 to 38 with 3 to 6 unused.
	 * PRESET_MODE_CUSTOM is shared by the first strip item and the fallback built in
	 * getDefaultPresetModel.
	 */
	static final int PRESET_MODE_CUSTOM = 2;
	static final int PRESET_MODE_MYMODE = 7;
	static final int PRESET_MODE_NONE = 8;
	static final int PRESET_MODE_GLOSSY = 9;
	static final int PRESET_MODE_LIGHT = 10;
	static final int PRESET_MODE_DEEP = 11;
	static final int PRESET_MODE_BW = 12;
	static final int PRESET_MODE_SEXYLIPS = 13;
	static final int PRESET_MODE_AUTO = 14;
	static final int PRESET_MODE_FRESH = 15;
	static final int PRESET_MODE_SWEET = 16;
	static final int PRESET_MODE_WARM = 17;
	static final int PRESET_MODE_LATTE = 18;
	static final int PRESET_MODE_ANGEL = 19;
	static final int PRESET_MODE_VINTAGE = 20;
	static final int PRESET_MODE_SUMMER = 21;
	static final int PRESET_MODE_HEPBURN = 22;
	static final int PRESET_MODE_SKETCH = 23;
	static final int PRESET_MODE_JUBLOOM = 24;
	static final int PRESET_MODE_BELLA = 25;
	static final int PRESET_MODE_SATURNRING = 26;
	/**
	 * Declared out of numeric order; its value 1 is the lowest of the set.
	 */
	static final int PRESET_MODE_NATURAL = 1;
	static final int PRESET_MODE_COLA = 27;
	static final int PRESET_MODE_PINK = 28;
	static final int PRESET_MODE_TIANMEI = 29;
	static final int PRESET_MODE_ZIRAN = 30;
	static final int PRESET_MODE_LIANGHONG = 31;
	static final int PRESET_MODE_LANDIAO = 32;
	static final int PRESET_MODE_WOGUO = 34;
	static final int PRESET_MODE_FENLEN = 33;
	static final int PRESET_MODE_QINGLIANG = 35;
	static final int PRESET_MODE_Rouguang = 36;
	static final int PRESET_MODE_SKETCH1 = 37;
	static final int PRESET_MODE_FOLIAGE = 38;

	/**
	 * Direct child of the scroll view; its child order is the order addItem was called, and index
	 * 0 is the Default item that revertToDefalutUI returns to.
	 */
	private LinearLayout mLayout;
	private ArrayList<PhotoBeautyPresetModel> presetModelMap = new ArrayList<PhotoBeautyPresetModel>();
	/**
	 * Item view currently highlighted; set to the first item during intialPresetItems and replaced
	 * on every tap that changes the selection. revertToDefalutUI and the last line of
	 * intialPresetItems dereference it without a null check.
	 */
	private View mCurSelectedItem;
	/**
	 * Model of the first item, assigned in intialPresetItems before that item is added, so after
	 * construction getDefaultPresetModel returns this same tagged object.
	 */
	private PhotoBeautyPresetModel mDefaultModel;

	/**
	 * These defaults are replaced in init by shared-preference values before any preset is built;
	 * isAutoEyebag and isAutoBlemish are copied into every model's engine parameters.
	 */
	private boolean  isAutoBlemish = true;
	private boolean  isAutoBeauty = true;
	private boolean  isAutoEyebag = true;
	/**
	 * Loaded in init from the saved auto-whitening preference and used as the engine blend by most
	 * presets. Changing it later does not alter models already built, only a model created
	 * afterwards by the fallback branch of getDefaultPresetModel.
	 */
	public  float  camSetBlend = 0.7f;

	/**
	 * Receives the model, this view and the item label after a tap changes the selection; while
	 * null, taps only move the highlight and scroll.
	 */
	private ItemSelectedCallback mCallback;

	/**
	 * Both constructors run the same init, so the items exist as soon as the view is constructed,
	 * whether created in code or inflated from layout XML.
	 */
	public TBeautyPresetScrollView(Context context) {
		super(context);
		init();
	}

	public TBeautyPresetScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	/**
	 * Replaces any earlier callback; only taps made after this call are reported to it.
	 */
	public void setCallback(ItemSelectedCallback callback) {
		mCallback = callback;
	}

	/**
	 * Returns mDefaultModel, building one only when it is null. After construction the field
	 * already holds the first item's model, which uses the SimpleClear engine type; the branch
	 * below, using the Simple engine type, runs only while the field is unset.
	 */
	public PhotoBeautyPresetModel getDefaultPresetModel() {
		if (mDefaultModel == null) {
			mDefaultModel = new PhotoBeautyPresetModel();
			mDefaultModel.filterName = getContext().getResources().getString(	R.string.origin);
			mDefaultModel.filterBlendAlpha = 1.0f;

			mDefaultModel.engineParams.setMSoftEngineType(fotobeautyengineConstants.BeautySoftEngineTypeSimple);
			mDefaultModel.engineParams.setMSmoothType(fotobeautyengineConstants.BeautySkinSmoothNatural);
			mDefaultModel.engineParams.setMForceLightAdjust(false);

			{
				// Reads camSetBlend and the toggle fields at call time, so a model built here
				// reflects their current values.
				mDefaultModel.engineParams.setBlend(camSetBlend);
				mDefaultModel.engineParams.setBrighteneyelevel(0.1f);
				mDefaultModel.engineParams.setIsAutoEyeBagOn(isAutoEyebag);
				mDefaultModel.engineParams.setIsHelmishOn(isAutoBlemish);
			}
			mDefaultModel.mAdjustType =  PhotoBeautyPresetModelAdjustType.PhotoBeautyPresetModelAdjustType_Filter;
			// Same flag as the first strip item.
			mDefaultModel.modelFlag = PRESET_MODE_CUSTOM;
		}
		return mDefaultModel;
	}

	/**
	 * Moves only the highlight to child 0; the callback is not invoked, so no model is delivered
	 * for this change. Requires mCurSelectedItem to be non-null and the layout to hold at least
	 * one child, both of which hold once the first addItem in intialPresetItems succeeded.
	 */
	public void revertToDefalutUI(){
		//移除高亮
		mCurSelectedItem.setSelected(false);
		//回退到defalut按钮
		mCurSelectedItem = mLayout.getChildAt(0);
		mCurSelectedItem.setSelected(true);
	}

	/**
	 * Builds each preset model in its own block and appends it with addItem, so the order of
	 * blocks is the order of items on screen. Every item passes white as the first colour and the
	 * strip background colour as the second. A preset's modelFlag, its filterName and the label
	 * passed to addItem are set independently, so the label does not determine the flag.
	 */
	private void intialPresetItems() {

		// add for defalut
		{
			PhotoBeautyPresetModel defalutModel = new PhotoBeautyPresetModel();
			defalutModel.filterName = getContext().getResources().getString(R.string.origin);

			defalutModel.filterBlendAlpha = 1.0f;

			// Unlike the fallback in getDefaultPresetModel, the strip's default uses the
			// SimpleClear engine type.
			defalutModel.engineParams.setMSoftEngineType(fotobeautyengineConstants.BeautySoftEngineTypeSimpleClear);
			defalutModel.engineParams.setMSmoothType(fotobeautyengineConstants.BeautySkinSmoothNatural);
			defalutModel.engineParams.setMForceLightAdjust(false);

			{
				defalutModel.engineParams.setBlend(camSetBlend);
				defalutModel.engineParams.setBrighteneyelevel(0.1f);
				defalutModel.engineParams.setIsAutoEyeBagOn(isAutoEyebag);
				defalutModel.engineParams.setIsHelmishOn(isAutoBlemish);
			}
			defalutModel.mAdjustType =  PhotoBeautyPresetModelAdjustType.PhotoBeautyPresetModelAdjustType_Filter;
			defalutModel.modelFlag = PRESET_MODE_CUSTOM;

			// Assigned before addItem so getDefaultPresetModel returns this exact object, the same
			// one tagged on item 0.
			mDefaultModel = defalutModel;
			// The first added view becomes the initial selection; addItem returns null when a
			// resource lookup fails, and this method relies on a non-null view here.
			mCurSelectedItem = addItem(R.color.white, R.color.adjustmode_scroll_unselected_bg,
					getResources().getString(R.string.defalut), defalutModel);
		}

		// add for  Natural
		{
			PhotoBeautyPresetModel model = new PhotoBeautyPresetModel();
			model.filterName = getContext().getResources().getString(R.string.origin);

			model.filterBlendAlpha = 1.0f;

			model.engineParams.setMSoftEngineType(fotobeautyengineConstants.BeautySoftEngineTypeSimpleClear);
			model.engineParams.setMSmoothType(fotobeautyengineConstants.BeautySkinSmoothNatural);
			// Differs from the default only in forcing light adjustment, using eye brightening 0.2
			// instead of 0.1, and its flag.
			model.engineParams.setMForceLightAdjust(true);

			{
				model.engineParams.setBlend(camSetBlend);
				model.engineParams.setBrighteneyelevel(0.2f);
				model.engineParams.setIsAutoEyeBagOn(isAutoEyebag);
				model.engineParams.setIsHelmishOn(isAutoBlemish);
			}
			model.mAdjustType =  PhotoBeautyPresetModelAdjustType.PhotoBeautyPresetModelAdjustType_Filter;
			model.modelFlag = PRESET_MODE_NATURAL;

			addItem(R.color.white, R.color.adjustmode_scroll_unselected_bg,
					getResources().getString(R.string.Natural), model);
		}
		{
			PhotoBeautyPresetModel model = new PhotoBeautyPresetModel();
			model.filterName = getContext().getResources().getString(R.string.origin);

			model.filterBlendAlpha = 0.8f;

			model.engineParams.setMSoftEngineType(fotobeautyengineConstants.BeautySoftEngineTypeSimpleClear);
			model.engineParams.setMSmoothType(fotobeautyengineConstants.BeautySkinSmoothNatural);
			model.engineParams.setMForceLightAdjust(false);

			{
				model.engineParams.setBlend(camSetBlend);
				// Only this preset and the last one set a whiteness value, both 0.5.
				model.engineParams.setWhitness(0.5F);
				model.engineParams.setBrighteneyelevel(0.2f);
				model.engineParams.setIsAutoEyeBagOn(isAutoEyebag);
				model.engineParams.setIsHelmishOn(isAutoBlemish);
			}
			model.mAdjustType =  PhotoBeautyPresetModelAdjustType.PhotoBeautyPresetModelAdjustType_Filter;
			model.modelFlag = PRESET_MODE_LIGHT;

			addItem(R.color.white, R.color.adjustmode_scroll_unselected_bg,
					getResources().getString(R.string.Light), model);
		}
		{
			PhotoBeautyPresetModel model = new PhotoBeautyPresetModel();
			model.filterName = getContext().getResources().getString(	R.string.serene);

			model.filterBlendAlpha = 0.5f;

			model.engineParams.setMSoftEngineType(fotobeautyengineConstants.BeautySoftEngineTypeSimpleClear);
			model.engineParams.setMSmoothType(fotobeautyengineConstants.BeautySkinSmoothGlossy);
			model.engineParams.setMForceLightAdjust(false);

			{
				model.engineParams.setBlend(camSetBlend);
				model.engineParams.setIsAutoEyeBagOn(isAutoEyebag);
				model.engineParams.setIsHelmishOn(isAutoBlemish);
				model.engineParams.setBrighteneyelevel(0.1f);
			}
			model.modelFlag = PRESET_MODE_BELLA;

			model.mAdjustType =  PhotoBeautyPresetModelAdjustType.PhotoBeautyPresetModelAdjustType_Filter;
			addItem(R.color.white, R.color.adjustmode_scroll_unselected_bg,
					getResources().getString(R.string.Latte), model);
		}

		{
			PhotoBeautyPresetModel model = new PhotoBeautyPresetModel();
			model.filterName = getContext().getResources().getString(R.string.origin);

			model.filterBlendAlpha = 1.0f;

			// Adv engine type with glossy smoothing; Adv is also used by the crisp, morning,
			// sunset and both sketch presets, while the others use SimpleClear.
			model.engineParams.setMSoftEngineType(fotobeautyengineConstants.BeautySoftEngineTypeAdv);
			model.engineParams.setMSmoothType(fotobeautyengineConstants.BeautySkinSmoothGlossy);
			model.engineParams.setMForceLightAdjust(false);

			{
				model.engineParams.setBlend(camSetBlend);
				model.engineParams.setIsAutoEyeBagOn(isAutoEyebag);
				model.engineParams.setIsHelmishOn(isAutoBlemish);
				model.engineParams.setBrighteneyelevel(0.1f);
			}
			model.mAdjustType =  PhotoBeautyPresetModelAdjustType.PhotoBeautyPresetModelAdjustType_Filter;
			model.modelFlag = PRESET_MODE_GLOSSY;

			addItem(R.color.white, R.color.adjustmode_scroll_unselected_bg,
					getResources().getString(R.string.Glossy), model);
		}

		{
			PhotoBeautyPresetModel model = new PhotoBeautyPresetModel();
			model.filterName = getContext().getResources().getString(R.string.crisp);
			model.filterBlendAlpha = 0.7f;

			model.engineParams.setMSoftEngineType(fotobeautyengineConstants.BeautySoftEngineTypeAdv);
			model.engineParams.setMSmoothType(fotobeautyengineConstants.BeautySkinSmoothGlossy);
			model.engineParams.setMForceLightAdjust(false);

			{
				model.engineParams.setBlend(camSetBlend);
				model.engineParams.setIsAutoEyeBagOn(isAutoEyebag);
				model.engineParams.setIsHelmishOn(isAutoBlemish);
				model.engineParams.setBrighteneyelevel(0.2f);
			}
			model.mAdjustType =  PhotoBeautyPresetModelAdjustType.PhotoBeautyPresetModelAdjustType_Filter;
			model.modelFlag = PRESET_MODE_ZIRAN;

			addItem(R.color.white, R.color.adjustmode_scroll_unselected_bg,
					getResources().getString(R.string.Fresh), model);
		}

		{
			PhotoBeautyPresetModel model = new PhotoBeautyPresetModel();
			model.filterName = getContext().getResources().getString(R.string.origin);

			model.filterBlendAlpha = 1.0f;

			model.engineParams.setMSoftEngineType(fotobeautyengineConstants.BeautySoftEngineTypeSimpleClear);
			model.engineParams.setMSmoothType(fotobeautyengineConstants.BeautySkinSmoothGlossy);
			model.engineParams.setMForceLightAdjust(false);

			{
				// Fixed engine blend of 0.8 instead of camSetBlend, so this preset does not follow
				// the saved whitening setting.
				model.engineParams.setBlend(0.8f);
				model.engineParams.setIsAutoEyeBagOn(isAutoEyebag);
				model.engineParams.setIsHelmishOn(isAutoBlemish);
				model.engineParams.setBrighteneyelevel(0.2f);
			}
			// Besides the engine settings, this preset selects an engine filter with its own blend
			// value of 0.8, separate from filterBlendAlpha; only this preset and the two sketch
			// presets set a filter.
			model.engineParams.getMFilter().setFilterType(fotobeautyengineConstants.BeautyFilterAbao);
			model.mAdjustType =  PhotoBeautyPresetModelAdjustType.PhotoBeautyPresetModelAdjustType_Filter;
			model.engineParams.getMFilter().setBlendValue(0.8f);
			model.modelFlag = PRESET_MODE_SEXYLIPS;

			addItem(R.color.white, R.color.adjustmode_scroll_unselected_bg,
					getResources().getString(R.string.Sexy), model);
		}

		{
			PhotoBeautyPresetModel model = new PhotoBeautyPresetModel();
			model.filterName = getContext().getResources().getString(R.string.sweet);
			model.filterBlendAlpha = 0.8f;

			model.engineParams.setMSoftEngineType(fotobeautyengineConstants.BeautySoftEngineTypeSimpleClear);
			model.engineParams.setMSmoothType(fotobeautyengineConstants.BeautySkinSmoothNatural);
			model.engineParams.setMForceLightAdjust(true);

			{
				model.engineParams.setBlend(camSetBlend);
				model.engineParams.setIsAutoEyeBagOn(isAutoEyebag);
				model.engineParams.setIsHelmishOn(isAutoBlemish);
				model.engineParams.setBrighteneyelevel(0.1f);
			}
			model.mAdjustType =  PhotoBeautyPresetModelAdjustType.PhotoBeautyPresetModelAdjustType_Filter;
			model.modelFlag = PRESET_MODE_TIANMEI;

			addItem(R.color.white, R.color.adjustmode_scroll_unselected_bg,
					getResources().getString(R.string.sweet), model);
		}

		{
			PhotoBeautyPresetModel model = new PhotoBeautyPresetModel();
			model.filterName = getContext().getResources().getString(R.string.morning);
			model.filterBlendAlpha = 0.8f;

			model.engineParams.setMSoftEngineType(fotobeautyengineConstants.BeautySoftEngineTypeAdv);
			model.engineParams.setMSmoothType(fotobeautyengineConstants.BeautySkinSmoothGlossy);
			model.engineParams.setMForceLightAdjust(false);

			{
				model.engineParams.setBlend(camSetBlend);
				model.engineParams.setIsAutoEyeBagOn(isAutoEyebag);
				model.engineParams.setIsHelmishOn(isAutoBlemish);
				model.engineParams.setBrighteneyelevel(0.1f);
			}
			model.mAdjustType =  PhotoBeautyPresetModelAdjustType.PhotoBeautyPresetModelAdjustType_Filter;
			model.modelFlag = PRESET_MODE_FENLEN;

			addItem(R.color.white, R.color.adjustmode_scroll_unselected_bg,
					getResources().getString(R.string.sublime), model);
		}

		{
			PhotoBeautyPresetModel model = new PhotoBeautyPresetModel();
			model.filterName = getContext().getResources().getString(R.string.sunset);
			model.filterBlendAlpha = 0.8f;

			model.engineParams.setMSoftEngineType(fotobeautyengineConstants.BeautySoftEngineTypeAdv);
			model.engineParams.setMSmoothType(fotobeautyengineConstants.BeautySkinSmoothGlossy);
			model.engineParams.setMForceLightAdjust(false);

			{
				model.engineParams.setBlend(camSetBlend);
				model.engineParams.setIsAutoEyeBagOn(isAutoEyebag);
				model.engineParams.setIsHelmishOn(isAutoBlemish);
				model.engineParams.setBrighteneyelevel(0.1f);
			}
			model.mAdjustType =  PhotoBeautyPresetModelAdjustType.PhotoBeautyPresetModelAdjustType_Filter;
			model.modelFlag = PRESET_MODE_WARM;

			addItem(R.color.white, R.color.adjustmode_scroll_unselected_bg,
					getResources().getString(R.string.Warm), model);
		}

		{
			PhotoBeautyPresetModel model = new PhotoBeautyPresetModel();
			model.filterName = getContext().getResources().getString(R.string.Summer);
			model.filterBlendAlpha = 0.8f;

			model.engineParams.setMSoftEngineType(fotobeautyengineConstants.BeautySoftEngineTypeSimpleClear);
			model.engineParams.setMSmoothType(fotobeautyengineConstants.BeautySkinSmoothGlossy);
			model.engineParams.setMForceLightAdjust(true);

			{
				model.engineParams.setBlend(camSetBlend);
				model.engineParams.setIsAutoEyeBagOn(isAutoEyebag);
				model.engineParams.setIsHelmishOn(isAutoBlemish);
				model.engineParams.setBrighteneyelevel(0.1f);

			}

			model.mAdjustType =  PhotoBeautyPresetModelAdjustType.PhotoBeautyPresetModelAdjustType_Filter;
			model.modelFlag = PRESET_MODE_QINGLIANG;

			addItem(R.color.white, R.color.adjustmode_scroll_unselected_bg,
					getResources().getString(R.string.serene), model);
		}
		{
			PhotoBeautyPresetModel model = new PhotoBeautyPresetModel();
			model.filterName = getContext().getResources().getString(R.string.Angel);
			model.filterBlendAlpha = 0.8f;

			model.engineParams.setMSoftEngineType(fotobeautyengineConstants.BeautySoftEngineTypeSimpleClear);
			model.engineParams.setMSmoothType(fotobeautyengineConstants.BeautySkinSmoothGlossy);
			model.engineParams.setMForceLightAdjust(true);

			{
				model.engineParams.setBlend(camSetBlend);
				model.engineParams.setIsAutoEyeBagOn(isAutoEyebag);
				model.engineParams.setIsHelmishOn(isAutoBlemish);
				model.engineParams.setBrighteneyelevel(0.1f);

			}
			model.mAdjustType =  PhotoBeautyPresetModelAdjustType.PhotoBeautyPresetModelAdjustType_Filter;
			model.modelFlag = PRESET_MODE_ANGEL;

			addItem(R.color.white, R.color.adjustmode_scroll_unselected_bg,
					getResources().getString(R.string.Angel), model);
		}
		{
			PhotoBeautyPresetModel model = new PhotoBeautyPresetModel();
			model.filterName = getContext().getResources().getString(R.string.sublime);
			model.filterBlendAlpha = 0.8f;

			model.engineParams.setMSoftEngineType(fotobeautyengineConstants.BeautySoftEngineTypeSimpleClear);
			model.engineParams.setMSmoothType(fotobeautyengineConstants.BeautySkinSmoothGlossy);
			model.engineParams.setMForceLightAdjust(true);

			{
				model.engineParams.setBlend(camSetBlend);
				model.engineParams.setIsAutoEyeBagOn(isAutoEyebag);
				model.engineParams.setIsHelmishOn(isAutoBlemish);
				model.engineParams.setBrighteneyelevel(0.1f);

			}
			model.mAdjustType =  PhotoBeautyPresetModelAdjustType.PhotoBeautyPresetModelAdjustType_Filter;
			model.modelFlag = PRESET_MODE_Rouguang;

			addItem(R.color.white, R.color.adjustmode_scroll_unselected_bg,
					getResources().getString(R.string.pole), model);
		}

		{
			PhotoBeautyPresetModel model = new PhotoBeautyPresetModel();
			model.filterName = getContext().getResources().getString(R.string.Latte);
			model.filterBlendAlpha = 0.8f;

			model.engineParams.setMSoftEngineType(fotobeautyengineConstants.BeautySoftEngineTypeSimpleClear);
			model.engineParams.setMSmoothType(fotobeautyengineConstants.BeautySkinSmoothGlossy);
			model.engineParams.setMForceLightAdjust(true);

			{
				model.engineParams.setBlend(camSetBlend);
				model.engineParams.setIsAutoEyeBagOn(isAutoEyebag);
				model.engineParams.setIsHelmishOn(isAutoBlemish);
				model.engineParams.setBrighteneyelevel(0.1f);

			}
			model.mAdjustType =  PhotoBeautyPresetModelAdjustType.PhotoBeautyPresetModelAdjustType_Filter;
			model.modelFlag = PRESET_MODE_LATTE;

			addItem(R.color.white, R.color.adjustmode_scroll_unselected_bg,
					getResources().getString(R.string.Summer), model);
		}



		// add for black and white
		{
			PhotoBeautyPresetModel model = new PhotoBeautyPresetModel();
			model.filterName = getContext().getResources().getString(R.string.bw_beauty);
			model.filterBlendAlpha = 1.0f;

			model.engineParams.setMSoftEngineType(fotobeautyengineConstants.BeautySoftEngineTypeSimpleClear);
			model.engineParams.setMSmoothType(fotobeautyengineConstants.BeautySkinSmoothGlossy);
			model.engineParams.setMForceLightAdjust(true);

			{
				model.engineParams.setBlend(camSetBlend);
				model.engineParams.setIsAutoEyeBagOn(isAutoEyebag);
				model.engineParams.setIsHelmishOn(isAutoBlemish);
				model.engineParams.setBrighteneyelevel(0.1f);

			}

			model.mAdjustType =  PhotoBeautyPresetModelAdjustType.PhotoBeautyPresetModelAdjustType_Filter;
			model.modelFlag = PRESET_MODE_BW;

			addItem(R.color.white, R.color.adjustmode_scroll_unselected_bg,
					getResources().getString(R.string.bw), model);
		}

		// add for Sketch
		{
			PhotoBeautyPresetModel model = new PhotoBeautyPresetModel();
			model.filterName = getContext().getResources().getString(R.string.origin);
			model.filterBlendAlpha = 1.0f;

			model.engineParams.setMSoftEngineType(fotobeautyengineConstants.BeautySoftEngineTypeAdv);
			model.engineParams.setMSmoothType(fotobeautyengineConstants.BeautySkinSmoothGlossy);
			model.engineParams.setMForceLightAdjust(false);

			{
				// Both sketch presets use a fixed engine blend of 1.0 and add a sketch filter at
				// blend 0.5.
				model.engineParams.setBlend(1.0f);
				model.engineParams.setIsAutoEyeBagOn(isAutoEyebag);
				model.engineParams.setIsHelmishOn(isAutoBlemish);
				model.engineParams.setBrighteneyelevel(0.1f);

			}
			model.engineParams.getMFilter().setFilterType(fotobeautyengineConstants.BeautyFilterSketch);
			model.engineParams.getMFilter().setBlendValue(0.5f);
			model.mAdjustType =  PhotoBeautyPresetModelAdjustType.PhotoBeautyPresetModelAdjustType_Filter;
			model.modelFlag = PRESET_MODE_SKETCH;

			addItem(R.color.white, R.color.adjustmode_scroll_unselected_bg,
					getResources().getString(R.string.sketch), model);
		}
		// add for get Sketch1
		{
			PhotoBeautyPresetModel model = new PhotoBeautyPresetModel();
			model.filterName = getContext().getResources().getString(	R.string.origin);

			model.filterBlendAlpha = 1.0f;

			model.engineParams.setMSoftEngineType(fotobeautyengineConstants.BeautySoftEngineTypeAdv);
			model.engineParams.setMSmoothType(fotobeautyengineConstants.BeautySkinSmoothGlossy);
			model.engineParams.setMForceLightAdjust(false);

			{
				model.engineParams.setBlend(1.0f);
				model.engineParams.setIsAutoEyeBagOn(isAutoEyebag);
				model.engineParams.setIsHelmishOn(isAutoBlemish);
				model.engineParams.setBrighteneyelevel(0.1f);

			}
			// Same as the previous preset except for the gray sketch filter type and its flag.
			model.engineParams.getMFilter().setFilterType(fotobeautyengineConstants.BeautyFilterSketchGray);
			model.engineParams.getMFilter().setBlendValue(0.5f);
			model.mAdjustType =  PhotoBeautyPresetModelAdjustType.PhotoBeautyPresetModelAdjustType_Filter;
			model.modelFlag = PRESET_MODE_SKETCH1;

			addItem(R.color.white, R.color.adjustmode_scroll_unselected_bg,
					getResources().getString(R.string.Lineart), model);
		}
		
		{
			PhotoBeautyPresetModel model = new PhotoBeautyPresetModel();
			model.filterName = getContext().getResources().getString(R.string.crisp);

			model.filterBlendAlpha = 0.8f;

			model.engineParams.setMSoftEngineType(fotobeautyengineConstants.BeautySoftEngineTypeSimpleClear);
			model.engineParams.setMSmoothType(fotobeautyengineConstants.BeautySkinSmoothNatural);
			model.engineParams.setMForceLightAdjust(false);
			model.engineParams.setWhitness(0.5f);

			{
				model.engineParams.setBlend(camSetBlend);
				model.engineParams.setIsAutoEyeBagOn(isAutoEyebag);
				model.engineParams.setIsHelmishOn(isAutoBlemish);
				model.engineParams.setBrighteneyelevel(0.1f);

			}
			model.mAdjustType =  PhotoBeautyPresetModelAdjustType.PhotoBeautyPresetModelAdjustType_Filter;
			model.modelFlag = PRESET_MODE_LANDIAO;

			addItem(R.color.white, R.color.adjustmode_scroll_unselected_bg,
					getResources().getString(R.string.crisp), model);
		}

		// Highlights the first item now that all items are added; this relies on the first addItem
		// having returned a view.
		mCurSelectedItem.setSelected(true);
	}

	/**
	 * Order matters here: the inner layout is attached before any item is added to it, and the
	 * preferences are read before intialPresetItems because every model copies those values when
	 * it is built.
	 */
	private final void init() {
		
		mLayout = new LinearLayout(getContext());
		// WRAP_CONTENT width lets the row grow wider than the screen so the parent can scroll it;
		// MATCH_PARENT height fills the strip.
		mLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
		mLayout.setOrientation(LinearLayout.HORIZONTAL);
		mLayout.setBackgroundColor(getResources().getColor(R.color.adjustmode_scroll_unselected_bg));
		setScrollbarFadingEnabled(true);
		// Hides the scrollbar and overscroll effect; the strip still scrolls by touch and by
		// smoothScrollTo on tap.
		setOverScrollMode(View.OVER_SCROLL_NEVER);
		setHorizontalScrollBarEnabled(false);

		// HorizontalScrollView accepts a single direct child, so all items go into mLayout rather
		// than into this view.
		addView(mLayout);
		
		isAutoBlemish =   fotobeautySettingActivity.getIsCheckedSharedPreference(fotobeautySettingActivity.AUTO_BLEMISH_ON, getContext());
		isAutoBeauty =   fotobeautySettingActivity.getIsCheckedSharedPreference(fotobeautySettingActivity.AUTO_BEAUTY_ON, getContext());
		isAutoEyebag =   fotobeautySettingActivity.getIsCheckedSharedPreference(fotobeautySettingActivity.AUTO_EYEBAG_ON, getContext());
		
		// Replaces the 0.7 field default with the saved value before any model reads it.
		camSetBlend = sharePreferenceHelp.getAutoWhiteningSharedPreference(ActivityCamera.PHOTO_AUTO_WHITENING, getContext());
	
		intialPresetItems();
	}

	/**
	 * Creates one selectable item, tags it with the model so the click handler can return it, and
	 * appends it to mLayout. mLayout is private and only this method adds to it, which is why the
	 * handler can cast every clicked view to ColorItemView. Returns the view, or null when a
	 * resource lookup fails, in which case nothing is appended.
	 */
	public View addItem(int unselectedTextColor, int selectedTextColor, String text, PhotoBeautyPresetModel model) {
		ColorItemView item = null;
		try {
			item = new ColorItemView(getContext(), null);
			// getColor throws Resources.NotFoundException when an id does not resolve; the catch
			// below turns that into a null return.
			item.setItemResource(R.drawable.gr_selectbg, getResources().getColor(unselectedTextColor), getResources().getColor(selectedTextColor), text);
			
			item.setTag(model);
			item.setClickable(true);

			item.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

					// A tap on the item already highlighted does nothing, so the callback is not
					// repeated for it.
					if (mCurSelectedItem != v) {
						if (mCurSelectedItem != null){
							mCurSelectedItem.setSelected(false);
						}

						// Uses the display width as the visible width, which matches the strip
						// only when the strip spans the whole screen.
						DisplayMetrics met = getContext().getResources().getDisplayMetrics();   

				        int w = met.widthPixels;

				        int left = v.getLeft();
				        int width = v.getWidth();
				        int currentscrollPosition = getScrollX();

				        // selected item is hidden on the right
				        if(((left - currentscrollPosition) > (w -  width * 2)) && ((left - currentscrollPosition) < (w + width))){
				            smoothScrollTo(left - w + width * 2,v.getTop());
				        }
				        // selected item is hidden on the left
				        if((((left - currentscrollPosition) < width) && ((left - currentscrollPosition)) >= -v.getWidth())){
				            smoothScrollTo(left - width,v.getTop());
				        }

						// The highlight and mCurSelectedItem are updated before the callback, so
						// code run from the callback sees the new selection.
						v.setSelected(true);
						mCurSelectedItem = v;

						if (mCallback != null) {
							// Passes the tagged model object itself, not a copy, so changes the
							// receiver makes to it persist in this preset for later taps.
							mCallback.itemSelected((PhotoBeautyPresetModel) v.getTag(), TBeautyPresetScrollView.this, ((ColorItemView) v).getText());
						}
					}
				}
			});
			// Appended only after the listener is set up, so a failure above leaves the layout
			// unchanged.
			mLayout.addView(item);
		} catch (Resources.NotFoundException e) {
			// Reports the missing resource to Crashlytics and the log, then returns null instead
			// of letting the exception reach the caller.
			Crashlytics.logException(e);
			Log.e(TAG,e.getMessage());
			item = null;
		}
		return item;
	}
}
