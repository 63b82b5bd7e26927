/*
 * Builds a focusable popup in code: a column of check boxes with one button among them, filled
 * from stored values through setInitData and shown at a screen position. This object is the click
 * listener for every control. A check box passes its new checked state to the matching callback
 * method. The correction button closes the popup and then asks for the orientation correction. The
 * class stores no setting itself; it only reports the user's changes.
 */
package com.brinedor.beautyui.gpuimage.sample.activity;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.brinedor.fotobeauty.R;

/**
 * The camera settings popup: delay capture, tap-screen capture, the orientation correction and,
 * for a single photo, the automatic beauty switches. Each change goes to the callback.
 */
public class cameraSettingQuickaction implements View.OnClickListener {

    public interface onQuickActionCallback {
        void onDelayCaptureCallback(boolean IsDelayCapture1);

        void onClickScreenCaptureCallback(boolean IsClickScreenCapture1);

        void onCorrectOrientationCallback();

        void onAutoBlemishCallback(boolean isAutoBlemish);

        void onAutoBeautyCallback(boolean isAutoBeauty);

        void onAutoEyebagCallback(boolean isAutoEyebag);
    }

    private final Activity mActivity;
    private final onQuickActionCallback mCallback;
    /**
     * The column, holding the controls top to bottom in the order the constructor adds them.
     */
    private final LinearLayout mContent;
    private final CheckBox mDelayCapture;
    private final CheckBox mClickScreenCapture;
    private final CheckBox mAutoBlemish;
    private final CheckBox mAutoBeauty;
    private final CheckBox mAutoEyebag;
    private final PopupWindow mPopup;

    /**
     * Every view is built once here, so each show reuses the same views and keeps whatever checked
     * states they were last given.
     */
    public cameraSettingQuickaction(Activity activity, onQuickActionCallback callback) {
        mActivity = activity;
        mCallback = callback;
        mContent = new LinearLayout(activity);
        mContent.setOrientation(LinearLayout.VERTICAL);
        mContent.setBackgroundColor(Color.DKGRAY);
        mDelayCapture = addCheckBox(R.id.check_delay_capture, R.string.camera_setting_delay_capture);
        mClickScreenCapture = addCheckBox(R.id.check_click_screen_capture, R.string.camera_setting_click_screen_capture);
        Button correct = new Button(activity);
        correct.setId(R.id.btn_setting_correct);
        correct.setText(R.string.camera_setting_correct);
        correct.setOnClickListener(this);
        mContent.addView(correct);
        // The three beauty switches come after the correction button; setInitData may hide them.
        mAutoBlemish = addCheckBox(R.id.check_auto_blemish, R.string.camera_setting_auto_blemish);
        mAutoBeauty = addCheckBox(R.id.check_auto_beauty, R.string.camera_setting_auto_beauty);
        mAutoEyebag = addCheckBox(R.id.check_auto_eyebag, R.string.camera_setting_auto_eyebag);
        // The last argument makes the popup focusable, so it takes focus from the screen while it
        // is shown.
        mPopup = new PopupWindow(mContent, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    /**
     * Appends a white-text check box to the end of the column, with this object as its listener.
     */
    private CheckBox addCheckBox(int id, int text) {
        CheckBox box = new CheckBox(mActivity);
        box.setId(id);
        box.setText(text);
        box.setTextColor(Color.WHITE);
        // A click listener rather than a checked-change listener, so setChecked calls from
        // setInitData never reach the callback.
        box.setOnClickListener(this);
        mContent.addView(box);
        return box;
    }

    /** Shows the stored switches; the beauty switches apply to single photos only. */
    public void setInitData(boolean isDelayCapture, boolean isClickScreenCapture, boolean isAutoBlemish,
            boolean isAutoBeauty, boolean isAutoEyebag, boolean isOneCapture) {
        // Only the boxes' states change here; no callback fires.
        setIsDelayCapture(isDelayCapture);
        mClickScreenCapture.setChecked(isClickScreenCapture);
        mAutoBlemish.setChecked(isAutoBlemish);
        mAutoBeauty.setChecked(isAutoBeauty);
        mAutoEyebag.setChecked(isAutoEyebag);
        // In series mode the three beauty boxes are hidden but keep their checked state.
        int beautyVisibility = isOneCapture ? View.VISIBLE : View.GONE;
        mAutoBlemish.setVisibility(beautyVisibility);
        mAutoBeauty.setVisibility(beautyVisibility);
        mAutoEyebag.setVisibility(beautyVisibility);
    }

    /**
     * Updates the delay box alone, without calling back.
     */
    public void setIsDelayCapture(boolean isDelayCapture) {
        mDelayCapture.setChecked(isDelayCapture);
    }

    /**
     * x and y are offsets from the window's top-left corner, as the TOP | LEFT gravity sets.
     */
    public void showQuickAction(int x, int y) {
        mPopup.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.TOP | Gravity.LEFT, x, y);
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity. A check box has already toggled when its listener runs,
        // so isChecked gives the state after the click.
        if (v == mDelayCapture) {
            mCallback.onDelayCaptureCallback(mDelayCapture.isChecked());
        } else if (v == mClickScreenCapture) {
            mCallback.onClickScreenCaptureCallback(mClickScreenCapture.isChecked());
        } else if (v == mAutoBlemish) {
            mCallback.onAutoBlemishCallback(mAutoBlemish.isChecked());
        } else if (v == mAutoBeauty) {
            mCallback.onAutoBeautyCallback(mAutoBeauty.isChecked());
        } else if (v == mAutoEyebag) {
            mCallback.onAutoEyebagCallback(mAutoEyebag.isChecked());
        } else {
            // The popup is dismissed before the callback, so it is not left open while the
            // correction runs.
            mPopup.dismiss();
            mCallback.onCorrectOrientationCallback();
        }
    }
}
