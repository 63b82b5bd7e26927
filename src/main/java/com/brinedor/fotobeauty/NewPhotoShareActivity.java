/*
 * Resolves the intent's imageUrlString extra through ImageKeeper, shows the loaded bitmap above a
 * share button, and on a tap sends the image with ACTION_SEND through a chooser. A plain path or
 * file URI is first turned into a content URI from the app's FileProvider, whose authority is the
 * package name plus .fileprovider, and read permission is granted so the receiving app can open
 * it.
 */
package com.brinedor.fotobeauty;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brinedor.beautyui.FotoBeautyActivity;
import com.calmedex.utility.image.ImageKeeper;

import java.io.File;

/** The share screen: shows the image named by extra imageUrlString and sends it to a sharing app. */
public class NewPhotoShareActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String imageUrlString = ImageKeeper.getInstance().resolve(getIntent().getStringExtra("imageUrlString"));
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        ImageView imageView = new ImageView(this);
        imageView.setImageBitmap(FotoBeautyActivity.loadBitmap(this, imageUrlString));
        // Height 0 with weight 1 gives the image all the space the button does not use.
        layout.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button share = new Button(this);
        share.setText(R.string.share);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse(imageUrlString);
                // A string with no scheme is taken as a file path itself, a file URI uses its path
                // part, and any other scheme is sent unchanged.
                if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
                    File file = new File(uri.getScheme() == null ? imageUrlString : uri.getPath());
                    uri = FileProvider.getUriForFile(NewPhotoShareActivity.this, getPackageName() + ".fileprovider", file);
                }
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("image/*");
                send.putExtra(Intent.EXTRA_STREAM, uri);
                send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(send, getString(R.string.share)));
            }
        });
        layout.addView(share);
        setContentView(layout);
    }
}
