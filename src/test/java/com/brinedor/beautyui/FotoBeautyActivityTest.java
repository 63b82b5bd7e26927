package com.brinedor.beautyui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FotoBeautyActivityTest {

    @Test
    public void showsThePhotoAtTheGivenUri() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        Bitmap photo = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FotoBeautyActivity.class)
                .putExtra(FotoBeautyActivity.SelectedImageUri, "file://" + file.getAbsolutePath());
        FotoBeautyActivity activity = Robolectric.buildActivity(FotoBeautyActivity.class, intent).setup().get();
        android.view.ViewGroup content = activity.findViewById(android.R.id.content);
        ImageView view = (ImageView) content.getChildAt(0);
        assertEquals(8, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
    }
}
