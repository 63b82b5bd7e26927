package com.brinedor.fotoproedit.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinedor.comlib.TCommUtil;
import com.brinedor.fotobeauty.R;

/**
 * What the editors of one collage photo share: each shows the keeper's photo above its own tools
 * and previews its edit there. OK stores the edited photo in the keeper and returns RESULT_OK;
 * Cancel, like back, returns without it.
 */
public abstract class ProEditBaseActivity extends Activity {

    /** The photo handed in through the keeper. */
    protected Bitmap source;
    /** The photo as edited so far: what OK hands back. */
    protected Bitmap edited;
    protected ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_proedit);
        source = ProEidtImageKeeper.instance().getSrcBitmap();
        imageView = (ImageView) findViewById(R.id.proedit_image);
        show(source);
        addTools((ViewGroup) findViewById(R.id.proedit_tools));
        findViewById(R.id.proedit_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.proedit_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProEidtImageKeeper.instance().setProcessedBitmap(edited);
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    /** Puts the editor's own controls into tools. */
    protected abstract void addTools(ViewGroup tools);

    protected void show(Bitmap bitmap) {
        edited = bitmap;
        imageView.setImageBitmap(bitmap);
    }

    /** Adds a row of buttons to tools, one per label, each tagged with its index. */
    protected void addButtons(ViewGroup tools, String[] labels, View.OnClickListener listener) {
        LinearLayout row = new LinearLayout(this);
        for (int i = 0; i < labels.length; i++) {
            TextView button = new TextView(this);
            button.setText(labels[i]);
            button.setTag(i);
            button.setGravity(Gravity.CENTER);
            button.setTextColor(getResources().getColor(R.color.collage_text));
            button.setBackgroundResource(R.drawable.collage_button);
            button.setOnClickListener(listener);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, TCommUtil.dip2px(this, 50), 1);
            params.setMargins(2, 2, 2, 2);
            row.addView(button, params);
        }
        tools.addView(row);
    }

    /** src through the colour matrix, laid over src at alpha (1: the matrix's colours alone). */
    protected static Bitmap applyColorMatrix(Bitmap src, ColorMatrix matrix, float alpha) {
        Bitmap result = src.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        paint.setAlpha(Math.round(alpha * 255));
        new Canvas(result).drawBitmap(src, 0, 0, paint);
        return result;
    }
}
