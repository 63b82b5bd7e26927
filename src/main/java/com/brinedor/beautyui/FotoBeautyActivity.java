package com.brinedor.beautyui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/** Shows the photo that the camera screens hand over under {@link #SelectedImageUri}. */
public class FotoBeautyActivity extends Activity {

    public static final String SelectedImageUri = "SelectedImageUri";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(loadBitmap(this, getIntent().getStringExtra(SelectedImageUri)));
        setContentView(imageView);
    }

    /** Decodes the image at a content or file URI, or at a plain file path; null when there is none. */
    public static Bitmap loadBitmap(Activity activity, String uriString) {
        if (uriString == null) {
            return null;
        }
        Uri uri = Uri.parse(uriString);
        if (uri.getScheme() == null) {
            return BitmapFactory.decodeFile(uriString);
        }
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
