package com.brinedor.fotoproedit.activity;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import com.brinedor.beautyengine.FotoBeautyEngineWrapper;
import com.brinedor.beautyui.ItemSelectedCallback;
import com.brinedor.beautyui.PhotoBeautyPresetModel;
import com.brinedor.beautyui.PhotoBeautyPresetModelAdjustType;
import com.brinedor.beautyui.TProEditSceneScrollView;
import com.brinedor.fotobeauty.R;

import jp.co.cyberagent.android.gpuimage.grafika.GPUImageBeautyFilterFactory.BEAUTYCAM_FILTER_TYPE;

/**
 * The scene editor for one collage photo: the scenes of TProEditSceneScrollView, the first one
 * applied from the start. A scene runs the beauty engine with its settings, then lays its filter
 * over the result at the scene's strength.
 */
public class ProEditSceneActivity extends ProEditBaseActivity {

    @Override
    protected void addTools(ViewGroup tools) {
        TProEditSceneScrollView scenes = new TProEditSceneScrollView(this);
        scenes.setCallback(new ItemSelectedCallback() {
            @Override
            public void itemSelected(PhotoBeautyPresetModel model, Object faceDefine, String filterName) {
                show(applyScene(model));
            }
        });
        tools.addView(scenes);
        show(applyScene(scenes.getDefaultPresetModel()));
    }

    private Bitmap applyScene(PhotoBeautyPresetModel model) {
        Bitmap result = new FotoBeautyEngineWrapper().processImage(source, model.engineParams);
        if (model.mAdjustType == PhotoBeautyPresetModelAdjustType.PhotoBeautyPresetModelAdjustType_Filter) {
            // The scenes' filters are those of the filter editor: foliage the vivid one, sweet beauty the warm one.
            BEAUTYCAM_FILTER_TYPE type = model.filterName.equals(getString(R.string.foliage)) ? BEAUTYCAM_FILTER_TYPE.VIVID : BEAUTYCAM_FILTER_TYPE.WARM;
            result = applyColorMatrix(result, ProEditFilterActivity.colorMatrixOf(type), model.filterBlendAlpha);
        }
        return result;
    }
}
