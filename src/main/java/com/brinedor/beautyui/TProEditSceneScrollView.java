/*
 * Builds a horizontal strip of fourteen tappable preset items, each a ColorItemView tagged with a
 * PhotoBeautyPresetModel, and keeps one of them marked selected. init creates the single
 * LinearLayout row and then fills it. addItem wires each item's click to move the selection and
 * hand the tagged model, this scroll view and the item's label to the ItemSelectedCallback. The
 * first item, Natural, starts selected, and its model is kept as the default returned by
 * getDefaultPresetModel. setCallback has to run before the first tap, because the click handler
 * calls mCallback directly.
 */
package com.brinedor.beautyui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.crashlytics.android.Crashlytics;
import com.brinedor.beautyengine.fotobeautyengineConstants;
import com.brinedor.fotobeauty.R;

public class TProEditSceneScrollView  extends HorizontalScrollView {
    
    private final static String TAG = "TFilterListScrollView";
    /**
     * Receives the selection from every item's click handler; null until setCallback is called.
     */
    private ItemSelectedCallback 			mCallback;
    /**
     * The only direct child of this HorizontalScrollView; items are appended to it in the order
     * addItem is called, which is the order they appear on screen.
     */
    private LinearLayout 					mLayout;
    /**
     * Item currently drawn as selected. The click handler compares it by reference, so a second
     * tap on the same item does nothing.
     */
    private View           					mCurSelectedItem;
    /**
     * Model of the first item, kept so callers can get back the starting preset. It is the same
     * object as that item's tag, so edits made through the tag show up here too.
     */
    private PhotoBeautyPresetModel      mDefaultModel;
    
    public TProEditSceneScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TProEditSceneScrollView(Context context) {
        super(context);
        init();
    }

    public void setCallback(ItemSelectedCallback callback) {
        mCallback = callback;
    }
    
    public PhotoBeautyPresetModel getDefaultPresetModel()
    {
    	return mDefaultModel;
    }


    /**
     * Creates every preset in display order. Each model's filterName is read from string
     * resources, and mAdjustType marks the kind of adjustment: the first two presets are Blend,
     * Light and LightPlus are White, Slim is Slim, and the rest are Filter. All items pass the
     * same two drawables and white text, so on screen they differ only by label.
     */
    private void intialPresetItems()
    {
    	PhotoBeautyPresetModel model = new PhotoBeautyPresetModel();
        model.filterName =getContext().getResources().getString(R.string.origin);
        model.engineParams.setWhitness(0.1f);
        model.engineParams.setTexturelevel(0.35f);
        model.engineParams.setBlend(0.66f);
    	model.mAdjustType = PhotoBeautyPresetModelAdjustType.PhotoBeautyPresetModelAdjustType_Blend;
    	// Only this first item is selected here, and its model becomes the default; the views
    	// returned by the later addItem calls are not kept.
    	mCurSelectedItem =addItem(R.drawable.gr_tab_unselected, R.drawable.gr_detail_bg,getResources().getString(R.string.Natural),model,Color.WHITE);
        mCurSelectedItem.setSelected(true);
        mDefaultModel = model ;
        
        // Glossy drops whiteness and texture to zero and raises blend from 0.66 to 0.80.
        PhotoBeautyPresetModel model1 = new PhotoBeautyPresetModel();
        model1.filterName =getContext().getResources().getString(R.string.origin);
        model1.engineParams.setWhitness(0.0f);
        model1.engineParams.setTexturelevel(0.0f);
        model1.engineParams.setBlend(0.80f);
        model1.mAdjustType =PhotoBeautyPresetModelAdjustType.PhotoBeautyPresetModelAdjustType_Blend;
        addItem(R.drawable.gr_tab_unselected, R.drawable.gr_detail_bg, getResources().getString(R.string.Glossy), model1,Color.WHITE);
        

    	PhotoBeautyPresetModel model2 = new PhotoBeautyPresetModel();
        model2.filterName = getContext().getResources().getString(R.string.origin);
        // Light and LightPlus share blend 0.80 and zero texture, and differ only in whiteness: 0.3
        // against 0.75.
        model2.engineParams.setWhitness(0.3f);
        model2.engineParams.setTexturelevel(0.0f);
        model2.engineParams.setBlend(0.80f);
    	model2.mAdjustType = PhotoBeautyPresetModelAdjustType.PhotoBeautyPresetModelAdjustType_White;
    	addItem(R.drawable.gr_tab_unselected, R.drawable.gr_detail_bg, getResources().getString(R.string.Light),model2,Color.WHITE);
    	
    	PhotoBeautyPresetModel model3 = new PhotoBeautyPresetModel();
        model3.filterName = getContext().getResources().getString(R.string.origin);
        model3.engineParams.setWhitness(0.75f);
        model3.engineParams.setTexturelevel(0.0f);
        model3.engineParams.setBlend(0.80f);
        model3.mAdjustType = PhotoBeautyPresetModelAdjustType.PhotoBeautyPresetModelAdjustType_White;
        addItem(R.drawable.gr_tab_unselected, R.drawable.gr_detail_bg, getResources().getString(R.string.LightPlus), model3,Color.WHITE);
        
        PhotoBeautyPresetModel model4 = new PhotoBeautyPresetModel();
        model4.filterName = getContext().getResources().getString(R.string.origin);
        model4.engineParams.setWhitness(0.1f);
        model4.engineParams.setTexturelevel(0.1f);
        // Slim is the only preset that sets an eye level and a face-adjust type with its delta,
        // both at 0.3, alongside whiteness and texture of 0.1.
        model4.engineParams.setBigeyelevel(0.3f);
        model4.engineParams.getAdjustParams().setAdjustType(fotobeautyengineConstants.FotoFaceAdjust_ZUIZI);
        model4.engineParams.getAdjustParams().setAdjustDelta(0.3f);
        model4.engineParams.setBlend(0.80f);
        model4.mAdjustType =PhotoBeautyPresetModelAdjustType.PhotoBeautyPresetModelAdjustType_Slim;
        addItem(R.drawable.gr_tab_unselected, R.drawable.gr_detail_bg, getResources().getString(R.string.Slim), model4,Color.WHITE);

    	PhotoBeautyPresetModel model5 = new PhotoBeautyPresetModel();
        // From here on every preset is a Filter preset with filterBlendAlpha and blend both 0.6
        // and zero whiteness and texture. Angel, Fresh and bw use the foliage filter name and the
        // six after them use sweet_beauty, so within each group only the label tells them apart in
        // this code.
        model5.filterName = getContext().getResources().getString(R.string.foliage);
        model5.filterBlendAlpha = 0.6f;
        model5.engineParams.setWhitness(0.0f);
        model5.engineParams.setTexturelevel(0.0f);
        model5.engineParams.setBlend(0.6f);
    	model5.mAdjustType =PhotoBeautyPresetModelAdjustType.PhotoBeautyPresetModelAdjustType_Filter;
    	addItem(R.drawable.gr_tab_unselected, R.drawable.gr_detail_bg, getResources().getString(R.string.Angel),model5,Color.WHITE);


    	PhotoBeautyPresetModel model6 = new PhotoBeautyPresetModel();
        model6.filterName = getContext().getResources().getString(R.string.foliage);
        model6.filterBlendAlpha = 0.6f;
        model6.engineParams.setWhitness(0.0f);
        model6.engineParams.setTexturelevel(0.0f);
        model6.engineParams.setBlend(0.6f);
    	model6.mAdjustType =PhotoBeautyPresetModelAdjustType.PhotoBeautyPresetModelAdjustType_Filter;
    	addItem(R.drawable.gr_tab_unselected, R.drawable.gr_detail_bg, getResources().getString(R.string.Fresh),model6,Color.WHITE);

    	PhotoBeautyPresetModel model7 = new PhotoBeautyPresetModel();
        model7.filterName = getContext().getResources().getString(R.string.foliage);
        model7.filterBlendAlpha = 0.6f;
        model7.engineParams.setWhitness(0.0f);
        model7.engineParams.setTexturelevel(0.0f);
        model7.engineParams.setBlend(0.6f);
    	model7.mAdjustType =PhotoBeautyPresetModelAdjustType.PhotoBeautyPresetModelAdjustType_Filter;
    	addItem(R.drawable.gr_tab_unselected, R.drawable.gr_detail_bg, getResources().getString(R.string.bw),model7,Color.WHITE);

    	PhotoBeautyPresetModel model8 = new PhotoBeautyPresetModel();
        model8.filterName = getContext().getResources().getString(R.string.sweet_beauty);
        model8.filterBlendAlpha = 0.6f;
        model8.engineParams.setWhitness(0.0f);
        model8.engineParams.setTexturelevel(0.0f);
        model8.engineParams.setBlend(0.6f);
    	model8.mAdjustType =PhotoBeautyPresetModelAdjustType.PhotoBeautyPresetModelAdjustType_Filter;
    	addItem(R.drawable.gr_tab_unselected, R.drawable.gr_detail_bg, getResources().getString(R.string.sweet),model8,Color.WHITE);

    	PhotoBeautyPresetModel model9 = new PhotoBeautyPresetModel();
        model9.filterName = getContext().getResources().getString(R.string.sweet_beauty);
        model9.filterBlendAlpha = 0.6f;
        model9.engineParams.setWhitness(0.0f);
        model9.engineParams.setTexturelevel(0.0f);
        model9.engineParams.setBlend(0.6f);
    	model9.mAdjustType =PhotoBeautyPresetModelAdjustType.PhotoBeautyPresetModelAdjustType_Filter;
    	addItem(R.drawable.gr_tab_unselected, R.drawable.gr_detail_bg, getResources().getString(R.string.Sexy),model9,Color.WHITE);

    	PhotoBeautyPresetModel model10 = new PhotoBeautyPresetModel();
        model10.filterName = getContext().getResources().getString(R.string.sweet_beauty);
        model10.filterBlendAlpha = 0.6f;
        model10.engineParams.setWhitness(0.0f);
        model10.engineParams.setTexturelevel(0.0f);
        model10.engineParams.setBlend(0.6f);
    	model10.mAdjustType =PhotoBeautyPresetModelAdjustType.PhotoBeautyPresetModelAdjustType_Filter;
    	addItem(R.drawable.gr_tab_unselected, R.drawable.gr_detail_bg, getResources().getString(R.string.Warm),model10,Color.WHITE);

    	PhotoBeautyPresetModel model11 = new PhotoBeautyPresetModel();
        model11.filterName = getContext().getResources().getString(R.string.sweet_beauty);
        model11.filterBlendAlpha = 0.6f;
        model11.engineParams.setWhitness(0.0f);
        model11.engineParams.setTexturelevel(0.0f);
        model11.engineParams.setBlend(0.6f);
    	model11.mAdjustType =PhotoBeautyPresetModelAdjustType.PhotoBeautyPresetModelAdjustType_Filter;
    	addItem(R.drawable.gr_tab_unselected, R.drawable.gr_detail_bg, getResources().getString(R.string.Summer),model11,Color.WHITE);

    	PhotoBeautyPresetModel model12 = new PhotoBeautyPresetModel();
        model12.filterName = getContext().getResources().getString(R.string.sweet_beauty);
        model12.filterBlendAlpha = 0.6f;
        model12.engineParams.setWhitness(0.0f);
        model12.engineParams.setTexturelevel(0.0f);
        model12.engineParams.setBlend(0.6f);
    	model12.mAdjustType =PhotoBeautyPresetModelAdjustType.PhotoBeautyPresetModelAdjustType_Filter;
    	addItem(R.drawable.gr_tab_unselected, R.drawable.gr_detail_bg, getResources().getString(R.string.Vintage),model12,Color.WHITE);

    	PhotoBeautyPresetModel model13 = new PhotoBeautyPresetModel();
        model13.filterName = getContext().getResources().getString(R.string.sweet_beauty);
        model13.filterBlendAlpha = 0.6f;
        model13.engineParams.setWhitness(0.0f);
        model13.engineParams.setTexturelevel(0.0f);
        model13.engineParams.setBlend(0.6f);
    	model13.mAdjustType =PhotoBeautyPresetModelAdjustType.PhotoBeautyPresetModelAdjustType_Filter;
    	addItem(R.drawable.gr_tab_unselected, R.drawable.gr_detail_bg, getResources().getString(R.string.Latte),model13,Color.WHITE);
    	
    }
    /**
     * The row must exist and be added before intialPresetItems runs, since addItem appends to
     * mLayout. WRAP_CONTENT width lets the row grow past the screen so the scroll view can scroll
     * it, while the height fills the parent.
     */
    private final void init() {
        mLayout = new LinearLayout(getContext());
        mLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        mLayout.setOrientation(LinearLayout.HORIZONTAL);
        this.setHorizontalScrollBarEnabled(false);
        addView(mLayout);
        intialPresetItems();
    }
    
    
    /**
     * Returns the new item, or null if Resources.NotFoundException is thrown while building it. In
     * that case the exception is logged to Crashlytics and nothing is added to the row, because
     * addView comes after the resource calls.
     */
    public View addItem(int iconId, int selectedIconId, String text,PhotoBeautyPresetModel model,int textColor) {
    	
    	ColorItemView itemView = null;
    	try {
    		 itemView = new ColorItemView(getContext(), null);
    		 itemView.setItemResource(iconId, selectedIconId, text, textColor);
    	     // The model travels as the view's tag, which is how the click handler, and any code
    	     // that walks the row's children, gets it back.
    	     itemView.setTag(model);
    	     itemView.setClickable(true);
	    	 itemView.setOnClickListener(new View.OnClickListener() {

	             @Override
	             public void onClick(View v) {
	                 // Clearing the old item before marking the new one keeps a single item
	                 // selected. The callback fires only when the selection changes, with this
	                 // scroll view passed as the second argument.
	                 if(mCurSelectedItem != v) {
	                     if(mCurSelectedItem != null)
	                         mCurSelectedItem.setSelected(false);
	                     v.setSelected(true);
	                     mCurSelectedItem = v;
	                     mCallback.itemSelected((PhotoBeautyPresetModel) v.getTag(), TProEditSceneScrollView.this, text);
	                 }
	             }
	         });
	
	    	 mLayout.addView(itemView);
		} catch (Resources.NotFoundException e) {

			Crashlytics.logException(e);
			itemView = null;

		}
        return itemView;
    }

}
