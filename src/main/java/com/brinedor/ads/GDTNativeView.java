/*
 * Builds and lays out one native ad card inside the view tree inherited from NativeBaseView,
 * filled from either a NativeADDataRef or a NativeResponse. The two load methods set the texts and
 * start the image downloads. resetView, resetViewInLaunch_V1, resetViewInHomePage, makeAnimation
 * and resetViewInSavePage each resize and restyle the same inherited frames for a different
 * screen, working mostly in units of screen width / 300. loadAdData and the launch layout share
 * the downloaded bitmap through tempBitmap and isImageLoaded. addBlurBg blurs it into the
 * background only while position is 3. The home-page and animation paths clear that blur again.
 */
package com.brinedor.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baidu.mobad.feeds.NativeResponse;
import com.crashlytics.android.Crashlytics;
import com.brinedor.customad.NativeBaseView;
import com.qq.e.ads.nativ.NativeADDataRef;

import unnamed.AdRes;
import unnamed.AppPackages;
import unnamed.ImageBlur;
import unnamed.ImageLoader;
import unnamed.ViewUtils;

/**
 * All child views used here come from NativeBaseView, so each reset method must set every property
 * the other methods change (gravity, margins, text colour, lines, visibility), or the previous
 * screen's values stay in place.
 */
public class GDTNativeView extends NativeBaseView {

    /**
     * Keeps the full-size ad image from loadAdData when position was not 3 at load time, so
     * resetViewInLaunch_V1 can still blur it later; loadBaiduData never sets it.
     */
    private Bitmap tempBitmap = null;

    public GDTNativeView(Context context) {
        super(context);
        // The icon background is shown from the start; no method in this class hides it again.
        iconBG.setVisibility(View.VISIBLE);
    }

    @Override
    protected void resetView() {
        // Sizes are scaled from a 300-unit-wide design. With a 1080 px screen, imageWidth is 945,
        // so one unit is 3.15 px.
        float screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        // The card is 7/8 of the screen width.
        float imageWidth = screenWidth - screenWidth / 8;
        // With imageWidth 945 the card height is (int)(207 * 945 / 300) = 652, and the text box
        // below is 472 x 141.
        float cardHeight = (int) (207 * imageWidth / 300);

        float textWidth = (int) (150 * imageWidth / 300);
        float textHeight = (int) (45 * imageWidth / 300);

        whiteBg.setVisibility(View.INVISIBLE);

        FrameLayout.LayoutParams realParams = (FrameLayout.LayoutParams) nativeFrame.getLayoutParams();
        realParams.width = (int) imageWidth;
        realParams.height = (int) cardHeight;
        nativeFrame.setLayoutParams(realParams);

        FrameLayout.LayoutParams realParams1 = (FrameLayout.LayoutParams) imageFrame.getLayoutParams();
        realParams1.width = (int) imageWidth;
        // The image area is 157 units tall, 494 px at width 945, which leaves 50 units of the
        // 207-unit card for the text row and button.
        realParams1.height = (int) (157 * imageWidth / 300);
        realParams1.gravity = Gravity.LEFT | Gravity.TOP;
        imageFrame.setLayoutParams(realParams1);

        FrameLayout.LayoutParams realParams2 = (FrameLayout.LayoutParams) nativeAdSocialContext.getLayoutParams();
        realParams2.gravity = Gravity.RIGHT | Gravity.TOP;
        nativeAdSocialContext.setLayoutParams(realParams2);

        FrameLayout.LayoutParams realParams6 = (FrameLayout.LayoutParams) nativeAdTitle.getLayoutParams();
        realParams6.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        // The params object is changed in place and not set back, so requestLayout is what makes
        // the new gravity take effect.
        nativeAdTitle.requestLayout();

        //调整标题body
        LinearLayout.LayoutParams realParams9 = (LinearLayout.LayoutParams) titleParent.getLayoutParams();
        // The title row gets weight 2.8 against its siblings in the LinearLayout, and the body is
        // held to two lines.
        realParams9.weight = 2.8f;
        titleParent.setLayoutParams(realParams9);
        nativeAdBody.setLines(2);

        //调整按钮
        FrameLayout.LayoutParams realParams8 = (FrameLayout.LayoutParams) clickFrame.getLayoutParams();
        realParams8.height = (int) (40 * imageWidth / 300);
        // The button is twice as wide as it is tall: 126 x 252 px at imageWidth 945.
        realParams8.width = (int) (40 * imageWidth / 300) * 2;
        clickFrame.setLayoutParams(realParams8);

        //调整文字
        FrameLayout.LayoutParams realParams7 = (FrameLayout.LayoutParams) textFrame.getLayoutParams();
        realParams7.height = (int) (textHeight );
        realParams7.width = (int) (textWidth );
        realParams7.gravity = Gravity.CENTER;
        textFrame.setLayoutParams(realParams7);

        // The card is centred in its FrameLayout parent at the same width and height given to
        // nativeFrame.
        this.setLayoutParams(new FrameLayout.LayoutParams((int) imageWidth, (int) cardHeight, Gravity.CENTER));
        addQView();
    }

    /**
     * Adds a new 25 x 20 dp logo ImageView pinned to the bottom-right corner of imageFrame, on top
     * of the ad image.
     */
    private void addQView() { //banner 右下角显示Q
        FrameLayout.LayoutParams  qlp1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        qlp1.width = ViewUtils.dpToPx(getContext(), 25);
        qlp1.height = ViewUtils.dpToPx(getContext(), 20);
        qlp1.gravity = Gravity.RIGHT| Gravity.BOTTOM;
        ImageView imageView = new ImageView(getContext(), null);
        imageView.setImageResource(AdRes.drawable.gdt_logo);
        imageFrame.addView(imageView, qlp1);
    }

    /**
     * Fills the card from a NativeADDataRef; a null argument leaves every view as it was. The
     * image result decides right away whether the blurred background is drawn or the bitmap is
     * kept for the launch layout.
     */
    public void loadAdData(NativeADDataRef nativeADDataRef) {
        if (nativeADDataRef != null) {
            // Cleared before the download starts so a bitmap from an earlier ad is not blurred by
            // resetViewInLaunch_V1 while the new image is still loading.
            isImageLoaded = false;
            nativeAdSocialContext.setText("广告");
            nativeAdSocialContext.setVisibility(VISIBLE);
            // The button label depends on the app state reported by the ad; see getADButtonText.
            nativeAdCallToAction.setText(getADButtonText(nativeADDataRef));
            // The button is not clickable by itself, so touches reach the views around it.
            nativeAdCallToAction.setClickable(false);
            nativeAdTitle.setText(nativeADDataRef.getTitle());
            nativeAdTitle.setTypeface(Typeface.DEFAULT);
            nativeAdTitle.setTextSize(14);
            nativeAdBody.setText(nativeADDataRef.getDesc());
            imageFrame.setBackgroundColor(Color.WHITE);
            nativeAdImage.setScaleType(ImageView.ScaleType.FIT_XY);

            try {
                ImageLoader.getInstance().displayImage(getContext(), nativeADDataRef.getImgUrl(), nativeAdImage, 0, new ImageLoader.ImageLoadListener() {
                    @Override
                    public void imageLoadFailed() {

                    }

                    @Override
                    public void imageLoadComplete(Bitmap bitmap) {
                        // Only this Bitmap callback marks the image as loaded; the failed and
                        // no-argument callbacks leave the progress bar and the flag unchanged.
                        isImageLoaded = true;
                        progressBar.setVisibility(INVISIBLE);
                        // If position is 3 at this moment, the blur is applied right away;
                        // otherwise the bitmap waits in tempBitmap until resetViewInLaunch_V1
                        // runs.
                        if (position == 3) {
                            addBlurBg(bitmap);
                        } else {
                            tempBitmap = bitmap;
                        }

                    }

                    @Override
                    public void imageLoadComplete() {

                    }
                });
            }catch (Throwable e){
                e.printStackTrace();
                Crashlytics.logException(e);
            }

            LoadAdImage loadAdImage = new LoadAdImage();
            // The icon goes through LoadAdImage rather than ImageLoader and sits outside the
            // try/catch above.
            loadAdImage.getPicture(nativeADDataRef.getIconUrl(), nativeAdIcon);
        }
    }


    /**
     * Fills the card from a NativeResponse. The whole body is inside one try, and the image and
     * icon loads have their own try blocks, so a failed image load does not stop the icon load.
     */
    public void loadBaiduData(NativeResponse nativeResponse) {
        if (nativeResponse != null) try {
            nativeAdSocialContext.setText("广告");
            nativeAdSocialContext.setVisibility(VISIBLE);
            // This type only tells whether the ad is a download, so the label is one of two
            // strings, not the full status table used for NativeADDataRef.
            nativeAdCallToAction.setText(nativeResponse.isDownloadApp() ? "下载" : "查看");
            nativeAdCallToAction.setClickable(false);
            nativeAdTitle.setText(nativeResponse.getTitle());
            nativeAdTitle.setTypeface(Typeface.DEFAULT);
            nativeAdTitle.setTextSize(14);
            nativeAdBody.setText(nativeResponse.getDesc());
            imageFrame.setBackgroundColor(Color.WHITE);
            nativeAdImage.setScaleType(ImageView.ScaleType.FIT_XY);
            try {

                // Unlike loadAdData, this path does not touch isImageLoaded or tempBitmap, so no
                // blurred background is built for these ads.
                ImageLoader.getInstance().displayImage(getContext(), nativeResponse.getImageUrl(), nativeAdImage, 0, new ImageLoader.SimpleImageLoadListener() {
                    @Override
                    public void imageLoadFailed() {

                    }

                    @Override
                    public void imageLoadComplete() {
                        // The progress bar is hidden only on success; a failed load leaves it
                        // visible.
                        progressBar.setVisibility(INVISIBLE);
                    }
                });
            } catch (Throwable e){
                e.printStackTrace();
                Crashlytics.logException(e);
            }

            try {
                ImageLoader.getInstance().displayImage(getContext(), nativeResponse.getIconUrl(), nativeAdIcon, 0);
            } catch (Throwable e){
                e.printStackTrace();
                Crashlytics.logException(e);
            }


        } catch (Throwable e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    /**
     * Crops a centred vertical strip out of the ad image, blurs it with radius 40 and uses it as
     * the card background. It then darkens the container and turns the title white so the text
     * stays readable. Nothing happens for a null bitmap or when position is not 3, even when it is
     * called from resetViewInLaunch_V1.
     */
    private void addBlurBg(Bitmap bitmap) {
        if (position == 3) { //仅在 position 3 时加毛玻璃背景
            if (bitmap != null) {
                int imgHeight = bitmap.getHeight();
                // The strip is 0.66 times the image height. For example, a 1280 x 720 image gives
                // a strip 475 wide starting at x = 402. A narrower image gives its whole width.
                int imgWidth = Math.min((int) (imgHeight * 0.66f), bitmap.getWidth());
                int left = (bitmap.getWidth() - imgWidth) / 2;


                // The crop takes the full image height; only the width is cut.
                Bitmap cropped = Bitmap.createBitmap(bitmap, left, 0, imgWidth, imgHeight);
                bitmap = ImageBlur.blur(cropped, 40);
                // The crop is released once the blurred copy exists; only the blurred bitmap is
                // kept, on imgBackground.
                cropped.recycle();
                imgBackground.setImageBitmap(bitmap);
                // Black at alpha 0x58 (about 35% opacity) over the blurred image.
                nativeAdContainer.setBackgroundColor(0x58000000);
                nativeAdTitle.setTextColor(Color.WHITE);
            }
        }
    }

    /**
     * Launch layout: a full-screen-width card 450 units tall, with the image on top, a centred
     * icon, a centred text block and a wide button near the bottom. The size code sits in a try
     * block that only prints errors.
     */
    @Override
    public void resetViewInLaunch_V1() {
        whiteBg.setVisibility(View.INVISIBLE);

        // Draws the blur saved by loadAdData once the image has arrived. If the image is still
        // loading, the blur happens in the load callback instead, and only when position is 3.
        if (isImageLoaded) {
            addBlurBg(tempBitmap);
        }
        try {

            float screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
            // With a 1080 px screen, one unit is 3.6 px: the card is 1620 px tall, moreDP is 72,
            // the text box is 864 x 288, and the button is 864 x 144 with a 144 px bottom margin.
            float cardHeight = screenWidth * 450 / 300;
            float imageWidth = (int) screenWidth;
            float imageTopMargin = 0;

            float moreDP = 20 * screenWidth / 300;
            float textWidth = (int) (240 * imageWidth / 300);
            float textHeight = (int) (80 * imageWidth / 300);
            float textLeftMargin = 0;
            float textBottomMargin = 0;

            float btnHeighth = (int) (40 * imageWidth / 300);
            float btnWidth = (int) (240 * imageWidth / 300);
            float btnBottomMargin = (int) moreDP * 2;
            float btnRightMargin = 0;
            float btnTopMargin = 0;

            float textSize = 18;
            float bodySize = 13;
            float socialSize = 10;
            float btnSize = 20;
            //调整nativeframe
            FrameLayout.LayoutParams realParams = (FrameLayout.LayoutParams) nativeFrame.getLayoutParams();
            realParams.width = (int) screenWidth;
            realParams.height = (int) cardHeight;
            nativeFrame.setLayoutParams(realParams);
            // Fully transparent, so the blurred imgBackground behind the frame shows through.
            nativeFrame.setBackgroundColor(0x00FFFFFF);


            //调整Image
            FrameLayout.LayoutParams realParams1 = (FrameLayout.LayoutParams) imageFrame.getLayoutParams();
            realParams1.width = (int) imageWidth;
            realParams1.height = (int) (157 * imageWidth / 300);
            realParams1.gravity = Gravity.TOP;
            realParams1.topMargin = (int) imageTopMargin;
            imageFrame.setLayoutParams(realParams1);
            // White at alpha 0x19 (about 10%) over the image area.
            imageFrame.setBackgroundColor(0x19FFFFFF);


            //调整social
            FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) nativeAdSocialContext.getLayoutParams();
            params2.gravity = Gravity.LEFT | Gravity.TOP;
            nativeAdSocialContext.setLayoutParams(params2);
            nativeAdSocialContext.setVisibility(VISIBLE);


            //调整icon
            FrameLayout.LayoutParams realParams3 = (FrameLayout.LayoutParams) iconFrame.getLayoutParams();
            realParams3.height = (int) (60 * imageWidth / 300);
            realParams3.width = (int) (60 * imageWidth / 300);
            realParams3.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
            // The icon starts one moreDP gap below the image: at 1080 px that is 565 + 72 = 637 px
            // from the top.
            realParams3.topMargin = (int) (realParams1.height + moreDP + imageTopMargin);
            iconFrame.setLayoutParams(realParams3);


            //调整textparent
            FrameLayout.LayoutParams realParams4 = (FrameLayout.LayoutParams) textFrame.getLayoutParams();
            realParams4.height = (int) (textHeight);
            realParams4.width = (int) (textWidth);
            realParams4.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
            // The text block starts below the image, the icon and two gaps: 565 + 216 + 144 = 925
            // px at a 1080 px width.
            realParams4.topMargin = (int) (realParams1.height + realParams3.height + imageTopMargin + 2 * moreDP);
            realParams4.leftMargin = (int) textLeftMargin;
            realParams4.bottomMargin = (int) textBottomMargin;
            textFrame.setLayoutParams(realParams4);


            //调整title
            FrameLayout.LayoutParams realParams6 = (FrameLayout.LayoutParams) nativeAdTitle.getLayoutParams();
            realParams6.gravity = Gravity.CENTER;
            nativeAdTitle.setLayoutParams(realParams6);
            nativeAdTitle.setGravity(Gravity.CENTER);
            nativeAdTitle.setTextColor(Color.WHITE);
            nativeAdTitle.setTextSize(textSize);

            // A shadow radius of 0 turns the title shadow off; the colour has no effect.
            nativeAdTitle.setShadowLayer(0, 0, 0, 0xff9a9a9a);

            ////////////////调整标题和body
            LinearLayout.LayoutParams realParams9 = (LinearLayout.LayoutParams) titleParent.getLayoutParams();
            realParams9.weight = 3;
            titleParent.setLayoutParams(realParams9);


            //调整body
            FrameLayout.LayoutParams realParams5 = (FrameLayout.LayoutParams) nativeAdBody.getLayoutParams();
            realParams5.gravity = Gravity.CENTER;
            nativeAdBody.setLayoutParams(realParams5);
            nativeAdBody.setGravity(Gravity.CENTER);
            nativeAdBody.setTextColor(Color.WHITE);
            // The body gets up to four centred white lines here, against two on the home and
            // animation layouts.
            nativeAdBody.setLines(4);
            nativeAdBody.setTextSize(bodySize);
            nativeAdBody.setShadowLayer(0, 0, 0, Color.WHITE);


            //调整按钮
            FrameLayout.LayoutParams realParams8 = (FrameLayout.LayoutParams) clickFrame.getLayoutParams();
            realParams8.height = (int) (btnHeighth );
            realParams8.width = (int) (btnWidth);
            realParams8.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            realParams8.topMargin = (int) (btnTopMargin);
            realParams8.bottomMargin = (int) (btnBottomMargin);
            realParams8.rightMargin = (int) (btnRightMargin);
            clickFrame.setLayoutParams(realParams8);


            nativeAdSocialContext.setTextSize(socialSize);
            nativeAdCallToAction.setTextSize(btnSize);
            nativeAdCallToAction.setTextColor(Color.WHITE);
            nativeAdCallToAction.setBackgroundColor(getColor(0));

            //调整按钮背景
            clickFrameBg.setVisibility(View.INVISIBLE);
            nativeAdCallToAction.setBackgroundResource(AdRes.drawable.corner_btn_3dp_blue);
            this.setLayoutParams(new FrameLayout.LayoutParams((int) screenWidth, (int) cardHeight));
        }
        catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the blurred background and the dark container tint left by addBlurBg before the base
     * class lays out the home page. The white-background and button changes come after super, so
     * they are the last values set.
     */
    @Override
    public void resetViewInHomePage(int position) {
        imgBackground.setImageBitmap(null);
        nativeAdContainer.setBackgroundColor(Color.TRANSPARENT);
        this.setBackgroundColor(0x00FFFFFF);
        super.resetViewInHomePage(position);
        whiteBg.setVisibility(View.INVISIBLE);
        //调整按钮
        clickFrame.setBackgroundColor(Color.WHITE);
    }

    /**
     * Moves the card into its list layout for the item at top minus scrollY, then starts the move
     * animations. The text row is placed beside the icon, the button at the right edge of the
     * image's bottom line, and the icon is animated to a smaller size.
     */
    @Override
    public void makeAnimation(int position, int top, int scrollY) {

        imgBackground.setImageBitmap(null);
        nativeAdContainer.setBackgroundColor(Color.TRANSPARENT);

        // At a 1080 px screen: icon 216 px, image area 565 px, text left margin 190, text top
        // margin 10, button 144 px tall and 288 wide with an 18 px right margin.
        float screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        float iconWidghth = 60 * screenWidth / 300;
        float titleSize = 15;
        float bodySize = 9;
        float btnSize = 14;

        // activeTop is the card's top on screen after scrolling, and the text and button margins
        // are measured from it.
        float activeTop = top - scrollY;
        float imageFrameTop = (int) (157 * screenWidth / 300);
        float moreDP = 20 * screenWidth / 300;
        float textLeftMargin = (int) (53 * screenWidth / 300);
        float textTopMargin = (int) (3f * screenWidth / 300);

        float btnWidth = (int) (40 * screenWidth / 300);
        float btnHeight = (int) (40 * screenWidth / 300);
        float btnRightMargin = (int) (5 * screenWidth / 300f);

        nativeFrame.setBackgroundColor(0x00FFFFFF);

        // icon 不可见时文字区向左扩展
        int locLeft = 0;
        // When the icon is hidden, the text box grows to the left by 48 units: at 1080 px it
        // becomes 540 + 172 = 712 wide, and its left margin drops from 190 to 18.
        if (iconFrame.getVisibility() == INVISIBLE) {
            locLeft = (int)(48 * screenWidth / 300);
        }

        //调整textparent
        FrameLayout.LayoutParams realParams4 = (FrameLayout.LayoutParams) textFrame.getLayoutParams();
        realParams4.height = (int) (37 * screenWidth / 300);
        realParams4.width = (int) (150 * screenWidth / 300) + locLeft;
        realParams4.gravity = Gravity.LEFT | Gravity.TOP;
        realParams4.topMargin = (int) (activeTop + imageFrameTop + textTopMargin);
        realParams4.leftMargin = (int) textLeftMargin - locLeft;
        textFrame.setLayoutParams(realParams4);

        //调整title
        FrameLayout.LayoutParams realParams6 = (FrameLayout.LayoutParams) nativeAdTitle.getLayoutParams();
        realParams6.gravity = Gravity.LEFT | Gravity.TOP;
        nativeAdTitle.setLayoutParams(realParams6);
        nativeAdTitle.setTextColor(Color.WHITE);
        nativeAdTitle.setGravity(Gravity.LEFT| Gravity.CENTER_VERTICAL);
        nativeAdTitle.setShadowLayer(0, 0, 0, Color.BLACK);
        nativeAdTitle.setTextSize(titleSize);
        // Bold is added to whatever typeface the title has now, not reset to DEFAULT as loadAdData
        // does.
        nativeAdTitle.setTypeface(nativeAdTitle.getTypeface(), Typeface.BOLD);

        //调整body
        FrameLayout.LayoutParams realParams5 = (FrameLayout.LayoutParams) nativeAdBody.getLayoutParams();
        realParams5.gravity = Gravity.LEFT | Gravity.BOTTOM;
        nativeAdBody.setLayoutParams(realParams5);
        nativeAdBody.setTextColor(Color.WHITE);
        nativeAdBody.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        nativeAdBody.setLines(2);
        nativeAdBody.setTextSize(bodySize);
        nativeAdBody.setShadowLayer(0, 0, 0, Color.BLACK);

        adbodyParent.setVisibility(VISIBLE);


        //调整按钮
        FrameLayout.LayoutParams realParams8 = (FrameLayout.LayoutParams) clickFrame.getLayoutParams();
        realParams8.height = (int) (btnHeight);
        realParams8.width = (int) (btnWidth) * 2;
        realParams8.topMargin = (int) (activeTop + imageFrameTop);
        realParams8.gravity = Gravity.RIGHT | Gravity.TOP;
        realParams8.rightMargin = (int) (btnRightMargin);
        clickFrame.setLayoutParams(realParams8);
        nativeAdCallToAction.setBackgroundColor(getRandomColor());

        nativeAdCallToAction.setTextSize(btnSize);
        nativeAdCallToAction.setTypeface(nativeAdCallToAction.getTypeface(), Typeface.BOLD);

        //调整按钮背景
        try {
            clickFrameBg.setVisibility(VISIBLE);
            clickRoundBg.setVisibility(INVISIBLE);
            clickRoundBg.setImageBitmap(null);
            nativeAdCallToAction.setBackgroundColor(getRandomColor());
        } catch (Throwable e) {

        }

        // For the two package names in AppPackages, compared without regard to case, title and
        // body are black, replacing the white set above.
        if (getContext().getApplicationInfo().packageName.equalsIgnoreCase(AppPackages.PACKAGE_A)
                || getContext().getApplicationInfo().packageName.equalsIgnoreCase(AppPackages.PACKAGE_B)) {
            nativeAdTitle.setTextColor(Color.BLACK);
            nativeAdBody.setTextColor(Color.BLACK);
        }



        //调整标题body
        LinearLayout.LayoutParams realParams9 = (LinearLayout.LayoutParams) titleParent.getLayoutParams();
        realParams9.weight = 2.7f;
        titleParent.setLayoutParams(realParams9);

        LinearLayout.LayoutParams adbodyParentLP = (LinearLayout.LayoutParams) adbodyParent.getLayoutParams();
        adbodyParentLP.weight = 2.1f;
        // The body row gets weight 2.5 on screens that are not large, instead of 2.1.
        if (!ViewUtils.isLargeScreen()) {
            adbodyParentLP.weight = 2.5f;
        }

        // The same 800 is passed to all four animation calls. The social label and the image frame
        // get different y values: the image frame's value also subtracts position.
        makeTransYAnimation(nativeAdSocialContext, 0, 0, 0, top - scrollY,  800);
        // At 1080 px the icon gets scale values 1 and 0.8333333, an x value of -(1080 - 216) / 2 =
        // -432, and a y value of top - position - scrollY - 162, where 162 = 108 + 72 - 18.
        makeComplexAnimation(iconFrame, 1,0.8333333f,  1,0.8333333f,  0,(int)( - (screenWidth - iconWidghth) / 2),0,top - position - scrollY + (int) -((iconWidghth/2+moreDP - 10 * screenWidth / 300 / 2)),  1,1,  800);
        makeTransYAnimation(imageFrame, 0, 0, 0, 0 - scrollY + top - position, 800);
        makeAlphaAnimation(textFrame, 0.5f, 1f, 800);

    }

    /**
     * Saved-list layout: a white card 157 units of image plus 20 units of text and button, pushed
     * down by moreDp. The icon and the body row are hidden, so only the title and a small button
     * share the bottom strip.
     */
    @Override
    public void resetViewInSavePage() {
        imgBackground.setImageBitmap(null);
        float screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        float lImgSize = 50;
        float textSize = 15;
        float bodySize = 10;
        float btnSize = 12;

        int more = ViewUtils.dpToPx(getContext(), moreDp);

        // At 1080 px the card is 637 px plus the moreDp gap, and the white background covers the
        // 637 px below that gap.
        float cardHeight = 177 * screenWidth / 300 + more;

        float imageWidth = screenWidth;
        float imageTopMargin = more;

        float textLeftMargin = 0;
        float textBottomMargin = 0;

        float btnBottomMargin = 0;
        float btnRightMargin = 0;

        //白色背景
        FrameLayout.LayoutParams realParamsWb = (FrameLayout.LayoutParams) whiteBg.getLayoutParams();
        realParamsWb.width = (int) screenWidth;
        realParamsWb.height = (int) (cardHeight - more);

        whiteBg.setVisibility(View.VISIBLE);
        whiteBg.setLayoutParams(realParamsWb);


        //调整nativeframe
        FrameLayout.LayoutParams realParams = (FrameLayout.LayoutParams) nativeFrame.getLayoutParams();
        realParams.width = (int) screenWidth;
        realParams.height = (int) cardHeight;
        nativeFrame.setLayoutParams(realParams);
        nativeFrame.setBackgroundColor(0x00FFFFFF);

        //调整Image
        FrameLayout.LayoutParams realParams1 = (FrameLayout.LayoutParams) imageFrame.getLayoutParams();
        realParams1.width = (int) imageWidth;
        realParams1.height = (int) (157 * imageWidth / 300);
        realParams1.gravity = Gravity.TOP;
        realParams1.topMargin = (int) imageTopMargin;
        imageFrame.setLayoutParams(realParams1);


        //调整social
        FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) nativeAdSocialContext.getLayoutParams();
        params2.gravity = Gravity.RIGHT | Gravity.TOP;
        params2.topMargin = (int) imageTopMargin;
        nativeAdSocialContext.setLayoutParams(params2);


        //调整icon
        FrameLayout.LayoutParams realParams3 = (FrameLayout.LayoutParams) iconFrame.getLayoutParams();
        realParams3.height = (int) (lImgSize * imageWidth / 300);
        realParams3.width = (int) (lImgSize * imageWidth / 300);
        realParams3.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;


        // The icon would sit half over the bottom edge of the image (565 - 90 = 475 at 1080 px),
        // but it is made invisible on the next lines.
        realParams3.topMargin = realParams1.height - realParams3.height / 2;
        iconFrame.setLayoutParams(realParams3);
        iconFrame.setVisibility(View.INVISIBLE);


        //调整textparent
        FrameLayout.LayoutParams realParams4 = (FrameLayout.LayoutParams) textFrame.getLayoutParams();
        // The title strip is 20 x 200 units (72 x 720 px at 1080) at the bottom-left, beside the
        // 20 x 60 unit button at the bottom-right.
        realParams4.height = (int) (20 * screenWidth / 300);
        realParams4.width = (int) (200 * screenWidth / 300);
        realParams4.gravity = Gravity.LEFT | Gravity.BOTTOM;
        realParams4.leftMargin = (int) textLeftMargin;
        realParams4.bottomMargin = (int) textBottomMargin;

        textFrame.setLayoutParams(realParams4);


        //调整title
        FrameLayout.LayoutParams realParams6 = (FrameLayout.LayoutParams) nativeAdTitle.getLayoutParams();
        realParams6.gravity = Gravity.LEFT | Gravity.TOP;
        nativeAdTitle.setLayoutParams(realParams6);
        nativeAdTitle.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        nativeAdTitle.setTextColor(Color.BLACK);
        nativeAdTitle.setShadowLayer(0, 0, 0, 0x7affffff);
        nativeAdTitle.setTextSize(textSize);
        nativeAdTitle.setTypeface(nativeAdTitle.getTypeface(), Typeface.BOLD);




        //调整body
        FrameLayout.LayoutParams realParams5 = (FrameLayout.LayoutParams) nativeAdBody.getLayoutParams();
        realParams5.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        nativeAdBody.setLayoutParams(realParams5);
        nativeAdBody.setGravity(Gravity.CENTER);
        nativeAdBody.setTextColor(Color.BLACK);
        nativeAdBody.setLines(1);
        nativeAdBody.setTextSize(bodySize);
        nativeAdBody.setShadowLayer(0, 0, 0, Color.TRANSPARENT);

        ////////////////调整标题和body
        adbodyParent.setVisibility(GONE);



        //调整按钮
        FrameLayout.LayoutParams realParams8 = (FrameLayout.LayoutParams) clickFrame.getLayoutParams();
        realParams8.height = (int) (20 * screenWidth / 300);
        realParams8.width = (int) (60 * screenWidth / 300);
        realParams8.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        realParams8.rightMargin = (int) (btnRightMargin);
        realParams8.bottomMargin = (int) (btnBottomMargin);
        clickFrame.setLayoutParams(realParams8);


        nativeAdCallToAction.setBackgroundColor(getColor(0));
        nativeAdCallToAction.setTextSize(btnSize);
        nativeAdCallToAction.setTypeface(nativeAdCallToAction.getTypeface(), Typeface.BOLD);

        this.setLayoutParams(new FrameLayout.LayoutParams((int) screenWidth,  (int) cardHeight));
    }

    /**
     * Maps the download status of an app ad to a button label. Codes 0, 1, 2, 4, 8 and 16 have
     * their own labels. Non-app ads and any other code get the same default label, and a null ad
     * gets an ellipsis.
     */
    public static String getADButtonText(NativeADDataRef ad) {
        if (ad == null) {
            return "……";
        }
        if (ad.isAPP()) {
            switch (ad.getAPPStatus()) {
                case 0:
                    return "下载";
                case 1:
                    return "启动";
                case 4:
                    // Status 4 adds the progress number, so a progress of 37 gives the download
                    // label followed by "37%".
                    return "下载中" + ad.getProgress() + "%";
                case 8:
                    return "安装";
                case 16:
                    return "下载失败";
                case 2:
                    return "更新";
                default:
                    return "详情";
            }
        }
        return "详情";
    }
}
