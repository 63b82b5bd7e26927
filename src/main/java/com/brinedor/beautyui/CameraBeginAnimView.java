/*
 * A black cover that each startAnim call shows and then fades from opaque to clear over 600 ms. It
 * hides itself when the fade ends, so afterwards it neither draws nor takes space until the next
 * call.
 */
package com.brinedor.beautyui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/** The camera's opening animation: a black cover that fades away as the camera starts. */
public class CameraBeginAnimView extends View {

    public CameraBeginAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void startAnim() {
        setVisibility(VISIBLE);
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(600);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // GONE is needed because an AlphaAnimation does not change the view's own alpha,
                // so without this the black cover would come back fully opaque once the fade ends.
                setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        startAnimation(animation);
    }
}
